package com.evnenix.data.api;
import com.evnenix.data.api.services.AddFavoriteAnnounceService;
import com.evnenix.data.api.services.AddFavoriteRestockService;
import com.evnenix.data.api.services.BrandMasterService;
import com.evnenix.data.api.services.BrandStyleListService;
import com.evnenix.data.api.services.DeleteFavoriteAnnounceService;
import com.evnenix.data.api.services.DeleteFavoriteRestockService;
import com.evnenix.data.api.services.DeletePaymentCardService;
import com.evnenix.data.api.services.FavoriteAnnounceService;
import com.evnenix.data.api.services.FavoriteRestockService;
import com.evnenix.data.api.services.InstagramRankingService;
import com.evnenix.data.api.services.ModifyPaymentCardService;
import com.evnenix.data.api.services.PaymentCalcService;
import com.evnenix.data.api.services.PaymentCardService;
import com.evnenix.data.api.services.PresaleStyleListService;
import com.evnenix.data.api.services.PurchaseExecService;
import com.evnenix.data.api.services.PurchaseHistoryService;
import com.evnenix.data.api.services.PurchaseMethodService;
import com.evnenix.data.api.services.RegisterPaymentService;
import com.evnenix.data.api.services.RentalCampaignService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

/**
 * A {@link dagger.internal.ModuleAdapter} implementation for {@link com.evnenix.data.api.ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * Binding that builds PurchaseHistoryService by passing the shared RestAdapter to
   * ApiModule.providePurchaseHistoryService. Every other nested class has the same shape; only the
   * service type, key string and provider method differ.
   */
  public static final class ProvidePurchaseHistoryServiceProvidesAdapter
      extends ProvidesBinding<PurchaseHistoryService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePurchaseHistoryServiceProvidesAdapter(ApiModule module) {
      // The arguments are the provided key (the service's fully qualified name, with no
      // qualifier), the singleton flag, the declaring module and the provider method name. Dagger
      // uses the last two to name the provider in its messages.
      super("com.evnenix.data.api.services.PurchaseHistoryService", true, "com.evnenix.data.api.ApiModule", "providePurchaseHistoryService");
      this.module = module;
      // As a library binding, Dagger's full-graph check does not report it as unused when nothing
      // injects this service.
      setLibrary(true);
    }

    /**
     * Runs during linking, before any get(); it fills the only field get() depends on.
     */
    @Override
    public void attach(Linker linker) {
      // Every adapter in this file passes this same key, so all services are built from one
      // RestAdapter binding qualified with @Named("ApiRestAdapter"). Keep the qualifier value and
      // type in this string in step with the parameter of the ApiModule provider method. The cast
      // is unchecked under erasure, so a mismatch shows up only when get() runs.
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseHistoryServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Registering the RestAdapter binding here lets Dagger's graph validation see and check
        // this dependency. Dropping it hides the edge from that check. injectMembersBindings stays
        // empty because these services receive no member injection.
        getBindings.add(adapter);
    }

    /**
     * Each call delegates to the module method. Any caching comes from the singleton flag, not
     * from this class.
     */
    @Override
    public PurchaseHistoryService get() {
      // adapter stays null until attach has run, so calling get() before linking throws
      // NullPointerException. The RestAdapter is read on each call; the singleton flag passed to
      // super is what asks Dagger to reuse the first service built.
      return module.providePurchaseHistoryService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for PaymentCalcService via providePaymentCalcService.
   */
  public static final class ProvidePaymentCalcServiceProvidesAdapter
      extends ProvidesBinding<PaymentCalcService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentCalcServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentCalcService", true, "com.evnenix.data.api.ApiModule", "providePaymentCalcService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentCalcServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public PaymentCalcService get() {
      return module.providePaymentCalcService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for PurchaseExecService via providePurchaseExecService.
   */
  public static final class ProvidePurchaseExecServiceProvidesAdapter
      extends ProvidesBinding<PurchaseExecService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePurchaseExecServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PurchaseExecService", true, "com.evnenix.data.api.ApiModule", "providePurchaseExecService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseExecServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public PurchaseExecService get() {
      return module.providePurchaseExecService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for PurchaseMethodService via providePurchaseMethodService.
   */
  public static final class ProvidePurchaseMethodServiceProvidesAdapter
      extends ProvidesBinding<PurchaseMethodService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePurchaseMethodServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PurchaseMethodService", true, "com.evnenix.data.api.ApiModule", "providePurchaseMethodService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseMethodServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public PurchaseMethodService get() {
      return module.providePurchaseMethodService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for DeletePaymentCardService via
   * provideDeletePaymentCardService.
   */
  public static final class ProvideDeletePaymentCardServiceProvidesAdapter
      extends ProvidesBinding<DeletePaymentCardService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDeletePaymentCardServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeletePaymentCardService", true, "com.evnenix.data.api.ApiModule", "provideDeletePaymentCardService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeletePaymentCardServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public DeletePaymentCardService get() {
      return module.provideDeletePaymentCardService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for ModifyPaymentCardService via
   * provideModifyPaymentCardService.
   */
  public static final class ProvideModifyPaymentCardServiceProvidesAdapter
      extends ProvidesBinding<ModifyPaymentCardService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideModifyPaymentCardServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ModifyPaymentCardService", true, "com.evnenix.data.api.ApiModule", "provideModifyPaymentCardService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideModifyPaymentCardServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public ModifyPaymentCardService get() {
      return module.provideModifyPaymentCardService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for PaymentCardService via providePaymentCardService.
   */
  public static final class ProvidePaymentCardServiceProvidesAdapter
      extends ProvidesBinding<PaymentCardService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentCardServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentCardService", true, "com.evnenix.data.api.ApiModule", "providePaymentCardService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentCardServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public PaymentCardService get() {
      return module.providePaymentCardService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for DeleteFavoriteRestockService via
   * provideDeleteFavoriteRestockService.
   */
  public static final class ProvideDeleteFavoriteRestockServiceProvidesAdapter
      extends ProvidesBinding<DeleteFavoriteRestockService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDeleteFavoriteRestockServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteRestockService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteRestockService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public DeleteFavoriteRestockService get() {
      return module.provideDeleteFavoriteRestockService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for AddFavoriteRestockService. Its class and method names use
   * the spelling "provice", and the module method called in get() is spelled the same way.
   */
  public static final class ProviceAddFavoriteRestockServiceProvidesAdapter
      extends ProvidesBinding<AddFavoriteRestockService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProviceAddFavoriteRestockServiceProvidesAdapter(ApiModule module) {
      // This method name string is spelled exactly as the module method called in get(),
      // proviceAddFavoriteRestockService. Change both together if either is renamed.
      super("com.evnenix.data.api.services.AddFavoriteRestockService", true, "com.evnenix.data.api.ApiModule", "proviceAddFavoriteRestockService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProviceAddFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public AddFavoriteRestockService get() {
      return module.proviceAddFavoriteRestockService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for FavoriteRestockService via provideFavoriteRestockService.
   */
  public static final class ProvideFavoriteRestockServiceProvidesAdapter
      extends ProvidesBinding<FavoriteRestockService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideFavoriteRestockServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.FavoriteRestockService", true, "com.evnenix.data.api.ApiModule", "provideFavoriteRestockService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public FavoriteRestockService get() {
      return module.provideFavoriteRestockService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for RegisterPaymentService via provideRegisterPaymentService.
   */
  public static final class ProvideRegisterPaymentServiceProvidesAdapter
      extends ProvidesBinding<RegisterPaymentService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideRegisterPaymentServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RegisterPaymentService", true, "com.evnenix.data.api.ApiModule", "provideRegisterPaymentService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideRegisterPaymentServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public RegisterPaymentService get() {
      return module.provideRegisterPaymentService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for PresaleStyleListService via
   * providePresaleStyleListService.
   */
  public static final class ProvidePresaleStyleListServiceProvidesAdapter
      extends ProvidesBinding<PresaleStyleListService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePresaleStyleListServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PresaleStyleListService", true, "com.evnenix.data.api.ApiModule", "providePresaleStyleListService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePresaleStyleListServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public PresaleStyleListService get() {
      return module.providePresaleStyleListService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for DeleteFavoriteAnnounceService via
   * provideDeleteFavoriteAnnounceService.
   */
  public static final class ProvideDeleteFavoriteAnnounceServiceProvidesAdapter
      extends ProvidesBinding<DeleteFavoriteAnnounceService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDeleteFavoriteAnnounceServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteAnnounceService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteAnnounceService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public DeleteFavoriteAnnounceService get() {
      return module.provideDeleteFavoriteAnnounceService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for AddFavoriteAnnounceService via
   * provideAddFavoriteAnnounceService.
   */
  public static final class ProvideAddFavoriteAnnounceServiceProvidesAdapter
      extends ProvidesBinding<AddFavoriteAnnounceService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideAddFavoriteAnnounceServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteAnnounceService", true, "com.evnenix.data.api.ApiModule", "provideAddFavoriteAnnounceService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideAddFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public AddFavoriteAnnounceService get() {
      return module.provideAddFavoriteAnnounceService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for FavoriteAnnounceService via
   * provideFavoriteAnnounceService.
   */
  public static final class ProvideFavoriteAnnounceServiceProvidesAdapter
      extends ProvidesBinding<FavoriteAnnounceService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideFavoriteAnnounceServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.FavoriteAnnounceService", true, "com.evnenix.data.api.ApiModule", "provideFavoriteAnnounceService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public FavoriteAnnounceService get() {
      return module.provideFavoriteAnnounceService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for InstagramRankingService via
   * provideInstagramRankingService.
   */
  public static final class ProvideInstagramRankingServiceProvidesAdapter
      extends ProvidesBinding<InstagramRankingService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideInstagramRankingServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.InstagramRankingService", true, "com.evnenix.data.api.ApiModule", "provideInstagramRankingService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInstagramRankingServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public InstagramRankingService get() {
      return module.provideInstagramRankingService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for BrandStyleListService via provideBrandStyleListService.
   */
  public static final class ProvideBrandStyleListServiceProvidesAdapter
      extends ProvidesBinding<BrandStyleListService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideBrandStyleListServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.BrandStyleListService", true, "com.evnenix.data.api.ApiModule", "provideBrandStyleListService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideBrandStyleListServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public BrandStyleListService get() {
      return module.provideBrandStyleListService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for BrandMasterService via provideBrandMasterService.
   */
  public static final class ProvideBrandMasterServiceProvidesAdapter
      extends ProvidesBinding<BrandMasterService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideBrandMasterServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.BrandMasterService", true, "com.evnenix.data.api.ApiModule", "provideBrandMasterService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideBrandMasterServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public BrandMasterService get() {
      return module.provideBrandMasterService(adapter.get());
    }
  }

  /**
   * Same shape as the first adapter, for RentalCampaignService via provideRentalCampaignService.
   */
  public static final class ProvideRentalCampaignServiceProvidesAdapter
      extends ProvidesBinding<RentalCampaignService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideRentalCampaignServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalCampaignService", true, "com.evnenix.data.api.ApiModule", "provideRentalCampaignService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideRentalCampaignServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(adapter);
    }

    @Override
    public RentalCampaignService get() {
      return module.provideRentalCampaignService(adapter.get());
    }
  }

}
