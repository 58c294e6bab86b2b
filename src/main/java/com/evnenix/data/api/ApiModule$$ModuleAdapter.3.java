package com.evnenix.data.api;

import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.CoordSimilarRecommendService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.ItemSimilarRecommendService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.PlanContractDetailService;
import com.evnenix.data.api.services.RentalFrameCheckService;
import com.evnenix.data.api.services.StaffCoordCoordDetailService;
import com.evnenix.data.api.services.StaffCoordRecommendItemService;
import com.evnenix.data.api.services.StaffCoordRecommendService;
import com.evnenix.data.api.services.StaffCoordStaffDetailService;
import com.evnenix.data.api.services.StaffFavoriteService;
import com.evnenix.data.api.services.StaffRankingService;
import com.evnenix.data.api.services.UsersCouponIntroductionService;
import com.evnenix.data.api.services.UsersDeviceService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.chat.ChatRecommendIdService;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.gmo.GmoService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * Used when the graph is built without an ApiModule instance supplied, so ApiModule must keep an
   * accessible no-argument constructor.
   */
  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.chat.ChatRecommendIdService com.evnenix.data.api.ApiModule.provideChatRecommendIdService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideChatRecommendIdServiceProvidesAdapter extends ProvidesBinding<ChatRecommendIdService> {
    /**
     * Every binding built for one adapter shares this one ApiModule, so any state held in the
     * module is seen by all the services it provides.
     */
    private final ApiModule module;
    /**
     * Null until attach() runs. A get() on a binding that was never linked throws
     * NullPointerException here.
     */
    private Binding<RestAdapter> adapter;

    public ProvideChatRecommendIdServiceProvidesAdapter(ApiModule module) {
      // The second argument marks the binding as a singleton, so the graph calls the provide
      // method once and reuses the service it returns. The key is the bare type name with no
      // qualifier, so injection points must ask for this service unqualified.
      super("com.evnenix.data.chat.ChatRecommendIdService", true, "com.evnenix.data.api.ApiModule", "provideChatRecommendIdService");
      this.module = module;
      // Library bindings are left out of the unused-binding check during full-graph validation, so
      // a service that nothing injects does not fail that check.
      setLibrary(true);
    }

    /**
     * Runs during linking, before any get(). The requested binding may not be linked yet, so only
     * the reference is kept here and the RestAdapter is not built.
     */
    @Override public void attach(Linker linker) {
      // The key text must match, character for character, the key of the provider for the
      // RestAdapter qualified @Named("ChatBotRestAdapter"). A mismatch, even in spacing or the
      // value's case, leaves the binding unresolved, and linking fails with ApiModule named as the
      // requester. The cast is unchecked and holds only while the key names retrofit.RestAdapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the RestAdapter here lets graph validation see this edge, so a missing or cyclic
      // dependency is reported at link time rather than at the first get(). injectMembersBindings
      // stays empty because this binding injects no fields.
      getBindings.add(adapter);
    }

    @Override public ChatRecommendIdService get() {
      // Because the binding is a singleton, this runs at most once per graph, and later injections
      // receive the same ChatRecommendIdService. A failure inside the provide method surfaces at
      // the first injection that needs it, not at link time.
      return module.provideChatRecommendIdService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.chat.ChatActionService com.evnenix.data.api.ApiModule.provideChatActionService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideChatActionServiceProvidesAdapter extends ProvidesBinding<ChatActionService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideChatActionServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.chat.ChatActionService", true, "com.evnenix.data.api.ApiModule", "provideChatActionService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same key as the ChatRecommendIdService binding, so both chat services receive the one
      // RestAdapter bound under ChatBotRestAdapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public ChatActionService get() {
      // Runs at most once per graph. The RestAdapter it receives is the same one
      // ChatRecommendIdService is built from.
      return module.provideChatActionService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.dmp.DmpSendService com.evnenix.data.api.ApiModule.provideDmpSendService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideDmpSendServiceProvidesAdapter extends ProvidesBinding<DmpSendService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDmpSendServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.dmp.DmpSendService", true, "com.evnenix.data.api.ApiModule", "provideDmpSendService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // This is the only binding in this class that asks for DmpRestAdapter. Moving it to another
      // name sends DmpSendService calls through a different RestAdapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public DmpSendService get() {
      // Runs at most once per graph, and it uses the RestAdapter bound under DmpRestAdapter.
      return module.provideDmpSendService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.gmo.GmoService com.evnenix.data.api.ApiModule.provideGmoService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideGmoServiceProvidesAdapter extends ProvidesBinding<GmoService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideGmoServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.gmo.GmoService", true, "com.evnenix.data.api.ApiModule", "provideGmoService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // This is the only binding in this class that asks for GmoRestAdapter. The qualifier alone
      // keeps GmoService off the RestAdapter the other services share.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public GmoService get() {
      // Runs at most once per graph, and it uses the RestAdapter bound under GmoRestAdapter.
      return module.provideGmoService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffCoordRecommendItemService com.evnenix.data.api.ApiModule.provideStaffCoordRecommendItemService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffCoordRecommendItemServiceProvidesAdapter extends ProvidesBinding<StaffCoordRecommendItemService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffCoordRecommendItemServiceProvidesAdapter(ApiModule module) {
      // The key carries no qualifier, so a second unqualified provider of
      // StaffCoordRecommendItemService elsewhere in the graph would clash with this one.
      super("com.evnenix.data.api.services.StaffCoordRecommendItemService", true, "com.evnenix.data.api.ApiModule", "provideStaffCoordRecommendItemService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // From this binding to the last, every service asks for ApiRestAdapter. Changing the key in
      // one binding moves only that service to another RestAdapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffCoordRecommendItemService get() {
      return module.provideStaffCoordRecommendItemService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.DeleteFavoriteStaffCoordService com.evnenix.data.api.ApiModule.provideDeleteFavoriteStaffCoordService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideDeleteFavoriteStaffCoordServiceProvidesAdapter extends ProvidesBinding<DeleteFavoriteStaffCoordService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDeleteFavoriteStaffCoordServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteStaffCoordService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public DeleteFavoriteStaffCoordService get() {
      return module.provideDeleteFavoriteStaffCoordService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.AddFavoriteStaffCoordService com.evnenix.data.api.ApiModule.provideAddFavoriteStaffCoordService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideAddFavoriteStaffCoordServiceProvidesAdapter extends ProvidesBinding<AddFavoriteStaffCoordService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideAddFavoriteStaffCoordServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteStaffCoordService", true, "com.evnenix.data.api.ApiModule", "provideAddFavoriteStaffCoordService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public AddFavoriteStaffCoordService get() {
      return module.provideAddFavoriteStaffCoordService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffFavoriteService com.evnenix.data.api.ApiModule.provideStaffFavoriteService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffFavoriteServiceProvidesAdapter extends ProvidesBinding<StaffFavoriteService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffFavoriteServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffFavoriteService", true, "com.evnenix.data.api.ApiModule", "provideStaffFavoriteService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffFavoriteService get() {
      return module.provideStaffFavoriteService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffRankingService com.evnenix.data.api.ApiModule.provideStaffRankingService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffRankingServiceProvidesAdapter extends ProvidesBinding<StaffRankingService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffRankingServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffRankingService", true, "com.evnenix.data.api.ApiModule", "provideStaffRankingService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffRankingService get() {
      return module.provideStaffRankingService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffCoordRecommendService com.evnenix.data.api.ApiModule.provideStaffCoordRecommendService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffCoordRecommendServiceProvidesAdapter extends ProvidesBinding<StaffCoordRecommendService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffCoordRecommendServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffCoordRecommendService", true, "com.evnenix.data.api.ApiModule", "provideStaffCoordRecommendService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffCoordRecommendService get() {
      return module.provideStaffCoordRecommendService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffCoordStaffDetailService com.evnenix.data.api.ApiModule.provideStaffCoordStaffDetailService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffCoordStaffDetailServiceProvidesAdapter extends ProvidesBinding<StaffCoordStaffDetailService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffCoordStaffDetailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffCoordStaffDetailService", true, "com.evnenix.data.api.ApiModule", "provideStaffCoordStaffDetailService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffCoordStaffDetailService get() {
      return module.provideStaffCoordStaffDetailService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffCoordCoordDetailService com.evnenix.data.api.ApiModule.provideStaffCoordCoordDetailService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffCoordCoordDetailServiceProvidesAdapter extends ProvidesBinding<StaffCoordCoordDetailService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffCoordCoordDetailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffCoordCoordDetailService", true, "com.evnenix.data.api.ApiModule", "provideStaffCoordCoordDetailService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffCoordCoordDetailService get() {
      return module.provideStaffCoordCoordDetailService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.UsersCouponIntroductionService com.evnenix.data.api.ApiModule.provideUsersCouponIntroductionService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideUsersCouponIntroductionServiceProvidesAdapter extends ProvidesBinding<UsersCouponIntroductionService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideUsersCouponIntroductionServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UsersCouponIntroductionService", true, "com.evnenix.data.api.ApiModule", "provideUsersCouponIntroductionService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public UsersCouponIntroductionService get() {
      return module.provideUsersCouponIntroductionService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.PlanContractDetailService com.evnenix.data.api.ApiModule.providePlanContractDetailService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvidePlanContractDetailServiceProvidesAdapter extends ProvidesBinding<PlanContractDetailService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePlanContractDetailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PlanContractDetailService", true, "com.evnenix.data.api.ApiModule", "providePlanContractDetailService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public PlanContractDetailService get() {
      return module.providePlanContractDetailService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.RentalFrameCheckService com.evnenix.data.api.ApiModule.provideRentalFrameCheckService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideRentalFrameCheckServiceProvidesAdapter extends ProvidesBinding<RentalFrameCheckService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideRentalFrameCheckServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalFrameCheckService", true, "com.evnenix.data.api.ApiModule", "provideRentalFrameCheckService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public RentalFrameCheckService get() {
      return module.provideRentalFrameCheckService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.UsersDeviceService com.evnenix.data.api.ApiModule.provideUsersDeviceService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideUsersDeviceServiceProvidesAdapter extends ProvidesBinding<UsersDeviceService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideUsersDeviceServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UsersDeviceService", true, "com.evnenix.data.api.ApiModule", "provideUsersDeviceService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public UsersDeviceService get() {
      return module.provideUsersDeviceService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.CoordSimilarRecommendService com.evnenix.data.api.ApiModule.provideCoordSimilarRecommendService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideCoordSimilarRecommendServiceProvidesAdapter extends ProvidesBinding<CoordSimilarRecommendService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideCoordSimilarRecommendServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.CoordSimilarRecommendService", true, "com.evnenix.data.api.ApiModule", "provideCoordSimilarRecommendService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public CoordSimilarRecommendService get() {
      return module.provideCoordSimilarRecommendService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.ItemSimilarRecommendService com.evnenix.data.api.ApiModule.provideItemSimilarRecommendService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideItemSimilarRecommendServiceProvidesAdapter extends ProvidesBinding<ItemSimilarRecommendService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideItemSimilarRecommendServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ItemSimilarRecommendService", true, "com.evnenix.data.api.ApiModule", "provideItemSimilarRecommendService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public ItemSimilarRecommendService get() {
      return module.provideItemSimilarRecommendService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.PaymentSkipExtensionCancelService com.evnenix.data.api.ApiModule.providePaymentSkipExtensionCancelService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvidePaymentSkipExtensionCancelServiceProvidesAdapter extends ProvidesBinding<PaymentSkipExtensionCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipExtensionCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipExtensionCancelService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The last binding on ApiRestAdapter. A service added to ApiModule needs its own binding
      // class here, with the key of the RestAdapter it should use.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public PaymentSkipExtensionCancelService get() {
      return module.providePaymentSkipExtensionCancelService(adapter.get());
    }
  }
}
