package com.evnenix.data.api;

import com.evnenix.data.api.services.AddFavoriteItemAllService;
import com.evnenix.data.api.services.DeleteFavoriteItemAllService;
import com.evnenix.data.api.services.DuplicateUserService;
import com.evnenix.data.api.services.InstagramDetailService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.ItemNewRecommendDetailService;
import com.evnenix.data.api.services.ItemRankingService;
import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionService;
import com.evnenix.data.api.services.PaymentSkipService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.ReturnPickupCancelService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UserRegisterYamatoService;
import com.evnenix.data.api.services.YamatoCodeService;
import com.evnenix.data.api.services.YamatoSettlementService;
import com.evnenix.data.api.services.YamatoStatusesService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

/**
 * Binding adapters for the API service providers of ApiModule. Each one requests the
 * named RestAdapter and hands it to the matching provide method of ApiModule.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * Provides PaymentSkipExtensionService through ApiModule.providePaymentSkipExtensionService.
   * Every nested adapter below follows this same pattern and differs only in service type, key
   * string and provide method name, so a change made to one usually belongs in all of them.
   */
  public static final class ProvidePaymentSkipExtensionServiceProvidesAdapter extends ProvidesBinding<PaymentSkipExtensionService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipExtensionServiceProvidesAdapter(ApiModule module) {
      // The key is the service's fully qualified class name with no qualifier, so injection points
      // must ask for the plain type. The true flag marks the binding as a singleton, so the graph
      // keeps the first instance returned. The last two strings name the module class and method
      // that describe this binding, and they must be updated if providePaymentSkipExtensionService
      // is renamed.
      super("com.evnenix.data.api.services.PaymentSkipExtensionService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipExtensionService");
      this.module = module;
      // Library bindings are not reported as unused when the whole graph is validated, so this
      // service may go uninjected without an error.
      setLibrary(true);
    }

    /**
     * This must run before getDependencies and get. Until it runs, adapter is null, so get would
     * throw NullPointerException and getDependencies would add null to the set.
     */
    @Override
    public void attach(Linker linker) {
      // The key must match the Named value ApiRestAdapter and the type retrofit.RestAdapter
      // exactly, since any other spelling names a different key. The cast is unchecked, so a
      // binding of another type only fails later, with ClassCastException inside get.
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipExtensionServiceProvidesAdapter.class.getClassLoader());
    }

    /**
     * This reports the RestAdapter binding as a provision dependency so graph checks can see it.
     * Nothing goes into injectMembersBindings because this binding injects no fields.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    /**
     * The provide method runs on every call, with the RestAdapter taken from the attached binding.
     * Any reuse of one instance comes from the singleton flag, not from this method. Exceptions
     * thrown by the provide method pass straight to the caller.
     */
    @Override
    public PaymentSkipExtensionService get() {
      return module.providePaymentSkipExtensionService(adapter.get());
    }
  }

  /**
   * This uses the same pattern as the adapter above, for PaymentSkipCancelService through
   * providePaymentSkipCancelService. It is a singleton library binding built on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvidePaymentSkipCancelServiceProvidesAdapter extends ProvidesBinding<PaymentSkipCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentSkipCancelService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipCancelService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipCancelServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public PaymentSkipCancelService get() {
      return module.providePaymentSkipCancelService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for PaymentSkipService through providePaymentSkipService. It is a
   * singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvidePaymentSkipServiceProvidesAdapter extends ProvidesBinding<PaymentSkipService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentSkipService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public PaymentSkipService get() {
      return module.providePaymentSkipService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for ReturnPickupCancelService through
   * provideReturnPickupCancelService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideReturnPickupCancelServiceProvidesAdapter extends ProvidesBinding<ReturnPickupCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideReturnPickupCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ReturnPickupCancelService", true, "com.evnenix.data.api.ApiModule", "provideReturnPickupCancelService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideReturnPickupCancelServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public ReturnPickupCancelService get() {
      return module.provideReturnPickupCancelService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for YamatoCodeService through provideYamatoCodeService. It is a
   * singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideYamatoCodeServiceProvidesAdapter extends ProvidesBinding<YamatoCodeService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideYamatoCodeServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.YamatoCodeService", true, "com.evnenix.data.api.ApiModule", "provideYamatoCodeService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoCodeServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public YamatoCodeService get() {
      return module.provideYamatoCodeService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for YamatoSettlementService through
   * provideYamatoSettlementService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideYamatoSettlementServiceProvidesAdapter extends ProvidesBinding<YamatoSettlementService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideYamatoSettlementServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.YamatoSettlementService", true, "com.evnenix.data.api.ApiModule", "provideYamatoSettlementService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoSettlementServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public YamatoSettlementService get() {
      return module.provideYamatoSettlementService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for YamatoStatusesService through provideYamatoStatusesService. It
   * is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideYamatoStatusesServiceProvidesAdapter extends ProvidesBinding<YamatoStatusesService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideYamatoStatusesServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.YamatoStatusesService", true, "com.evnenix.data.api.ApiModule", "provideYamatoStatusesService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoStatusesServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public YamatoStatusesService get() {
      return module.provideYamatoStatusesService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for UserRegisterYamatoService through
   * provideUserRegisterYamatoService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideUserRegisterYamatoServiceProvidesAdapter extends ProvidesBinding<UserRegisterYamatoService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideUserRegisterYamatoServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UserRegisterYamatoService", true, "com.evnenix.data.api.ApiModule", "provideUserRegisterYamatoService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideUserRegisterYamatoServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public UserRegisterYamatoService get() {
      return module.provideUserRegisterYamatoService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for ItemNewRecommendDetailService through
   * provideItemNewRecommendDetailService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideItemNewRecommendDetailServiceProvidesAdapter extends ProvidesBinding<ItemNewRecommendDetailService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideItemNewRecommendDetailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ItemNewRecommendDetailService", true, "com.evnenix.data.api.ApiModule", "provideItemNewRecommendDetailService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideItemNewRecommendDetailServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public ItemNewRecommendDetailService get() {
      return module.provideItemNewRecommendDetailService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for DuplicateUserService through provideDuplicateUserService. It
   * is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideDuplicateUserServiceProvidesAdapter extends ProvidesBinding<DuplicateUserService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDuplicateUserServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DuplicateUserService", true, "com.evnenix.data.api.ApiModule", "provideDuplicateUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDuplicateUserServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public DuplicateUserService get() {
      return module.provideDuplicateUserService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for InvitationCheckService through provideInvitationCheckService.
   * It is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideInvitationCheckServiceProvidesAdapter extends ProvidesBinding<InvitationCheckService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideInvitationCheckServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.InvitationCheckService", true, "com.evnenix.data.api.ApiModule", "provideInvitationCheckService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInvitationCheckServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public InvitationCheckService get() {
      return module.provideInvitationCheckService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for PlanInformationService through providePlanInformationService.
   * It is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvidePlanInformationServiceProvidesAdapter extends ProvidesBinding<PlanInformationService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePlanInformationServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PlanInformationService", true, "com.evnenix.data.api.ApiModule", "providePlanInformationService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePlanInformationServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public PlanInformationService get() {
      return module.providePlanInformationService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for DeleteFavoriteItemAllService through
   * provideDeleteFavoriteItemAllService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideDeleteFavoriteItemAllServiceProvidesAdapter extends ProvidesBinding<DeleteFavoriteItemAllService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDeleteFavoriteItemAllServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteItemAllService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteItemAllService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteItemAllServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public DeleteFavoriteItemAllService get() {
      return module.provideDeleteFavoriteItemAllService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for AddFavoriteItemAllService through
   * provideAddFavoriteItemAllService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideAddFavoriteItemAllServiceProvidesAdapter extends ProvidesBinding<AddFavoriteItemAllService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideAddFavoriteItemAllServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteItemAllService", true, "com.evnenix.data.api.ApiModule", "provideAddFavoriteItemAllService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideAddFavoriteItemAllServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public AddFavoriteItemAllService get() {
      return module.provideAddFavoriteItemAllService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for MetapsAttributesService through
   * provideMetapsAttributesService. It is a singleton library binding on the ApiRestAdapter
   * RestAdapter.
   */
  public static final class ProvideMetapsAttributesServiceProvidesAdapter extends ProvidesBinding<MetapsAttributesService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideMetapsAttributesServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.MetapsAttributesService", true, "com.evnenix.data.api.ApiModule", "provideMetapsAttributesService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideMetapsAttributesServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public MetapsAttributesService get() {
      return module.provideMetapsAttributesService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for InstagramDetailService through provideInstagramDetailService.
   * It is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideInstagramDetailServiceProvidesAdapter extends ProvidesBinding<InstagramDetailService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideInstagramDetailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.InstagramDetailService", true, "com.evnenix.data.api.ApiModule", "provideInstagramDetailService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInstagramDetailServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public InstagramDetailService get() {
      return module.provideInstagramDetailService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for MasterAddressService through provideMasterAddressService. It
   * is a singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideMasterAddressServiceProvidesAdapter extends ProvidesBinding<MasterAddressService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideMasterAddressServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.MasterAddressService", true, "com.evnenix.data.api.ApiModule", "provideMasterAddressService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideMasterAddressServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public MasterAddressService get() {
      return module.provideMasterAddressService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for TrackingIdService through provideTrackingIdService. It is a
   * singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideTrackingIdServiceProvidesAdapter extends ProvidesBinding<TrackingIdService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideTrackingIdServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.TrackingIdService", true, "com.evnenix.data.api.ApiModule", "provideTrackingIdService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideTrackingIdServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public TrackingIdService get() {
      return module.provideTrackingIdService(adapter.get());
    }
  }

  /**
   * This uses the same pattern, for ItemRankingService through provideItemRankingService. It is a
   * singleton library binding on the ApiRestAdapter RestAdapter.
   */
  public static final class ProvideItemRankingServiceProvidesAdapter extends ProvidesBinding<ItemRankingService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideItemRankingServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ItemRankingService", true, "com.evnenix.data.api.ApiModule", "provideItemRankingService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideItemRankingServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public ItemRankingService get() {
      return module.provideItemRankingService(adapter.get());
    }
  }
}
