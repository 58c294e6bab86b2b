package com.evnenix.data.api;
import com.evnenix.data.api.services.ArnRegisterService;
import com.evnenix.data.api.services.CollectDateService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeactivateService;
import com.evnenix.data.api.services.DeleteAddressService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.DeliveryTimeService;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.api.services.NotificationGetService;
import com.evnenix.data.api.services.NotificationService;
import com.evnenix.data.api.services.RegisterCancelService;
import com.evnenix.data.api.services.RentalCancelService;
import com.evnenix.data.api.services.RentalCheckService;
import com.evnenix.data.api.services.RentalExecService;
import com.evnenix.data.api.services.ReturnCancelService;
import com.evnenix.data.api.services.ReturnExecService;
import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.SearchService;
import com.evnenix.data.api.services.SearchSuggestService;
import com.evnenix.data.api.services.UserCreatedAtService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

/**
 * Dagger 1 adapter for ApiModule. Each nested class wraps one provider method that builds a
 * service from the shared named RestAdapter. All of them follow one pattern, so a new provider in
 * ApiModule needs a matching class here with its key, method-name string and getter kept in step.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * Provides DeliveryTimeService through provideDeliveryTimeService. The notes on this class apply
   * to every adapter below, which differ only in service type and method name.
   */
  public static final class ProvideDeliveryTimeServiceProvidesAdapter extends ProvidesBinding<DeliveryTimeService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideDeliveryTimeServiceProvidesAdapter(ApiModule module) {
      // The first argument is the key this binding answers to and must equal the service's fully
      // qualified name. The true marks it a singleton, so the graph reuses one instance instead of
      // calling the module method on every request. The last two strings name the module class and
      // method that supply it, and they must follow any rename in ApiModule.
      super("com.evnenix.data.api.services.DeliveryTimeService", true, "com.evnenix.data.api.ApiModule", "provideDeliveryTimeService");
      this.module = module;
      // A library binding is exempt from Dagger's unused-binding check, so a service that nothing
      // injects does not fail full-graph validation.
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      // Every adapter in this file asks for the same key: a RestAdapter qualified with
      // @Named("ApiRestAdapter"). All services therefore share one adapter binding. The qualifier
      // text and type in this string must match that binding's exact spelling. The cast is
      // unchecked, so a binding of another type would only show up as a ClassCastException inside
      // get().
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      // Reporting the RestAdapter binding lets the graph link and check it before this one.
      // injectableBindings is left untouched because the service has no injected members.
      getBindings.add(adapter);
    }
    /**
     * adapter stays null until attach has run, so calling get before linking throws
     * NullPointerException. Each call passes the current RestAdapter to the module method. Reuse
     * of the result comes from the singleton flag, not from this code.
     */
    @Override public DeliveryTimeService get() {
      return module.provideDeliveryTimeService(adapter.get());
    }
  }

  /**
   * Binds NotificationGetService to provideNotificationGetService. It is separate from the
   * NotificationService binding below, and each key resolves independently.
   */
  public static final class ProvideNotificationGetServiceProvidesAdapter extends ProvidesBinding<NotificationGetService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideNotificationGetServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.NotificationGetService", true, "com.evnenix.data.api.ApiModule", "provideNotificationGetService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public NotificationGetService get() {
      return module.provideNotificationGetService(adapter.get());
    }
  }

  /**
   * The method is named provideNotificationUserService, but the key is NotificationService, so
   * injection sites ask for NotificationService. The method-name string must keep the User
   * spelling to match ApiModule.
   */
  public static final class ProvideNotificationUserServiceProvidesAdapter extends ProvidesBinding<NotificationService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideNotificationUserServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.NotificationService", true, "com.evnenix.data.api.ApiModule", "provideNotificationUserService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public NotificationService get() {
      return module.provideNotificationUserService(adapter.get());
    }
  }

  /**
   * Binds UserCreatedAtService to provideUserCreatedAtService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideUserCreatedAtServiceProvidesAdapter extends ProvidesBinding<UserCreatedAtService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideUserCreatedAtServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UserCreatedAtService", true, "com.evnenix.data.api.ApiModule", "provideUserCreatedAtService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public UserCreatedAtService get() {
      return module.provideUserCreatedAtService(adapter.get());
    }
  }

  /**
   * Binds RentalCheckService to provideRentalCheckService as a singleton library binding.
   */
  public static final class ProvideRentalCheckServiceProvidesAdapter extends ProvidesBinding<RentalCheckService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideRentalCheckServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalCheckService", true, "com.evnenix.data.api.ApiModule", "provideRentalCheckService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalCheckService get() {
      return module.provideRentalCheckService(adapter.get());
    }
  }

  /**
   * Binds ArnRegisterService to provideArnRegisterService. The key string and the getter's type
   * must name the same interface.
   */
  public static final class ProvideArnRegisterServiceProvidesAdapter extends ProvidesBinding<ArnRegisterService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideArnRegisterServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ArnRegisterService", true, "com.evnenix.data.api.ApiModule", "provideArnRegisterService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ArnRegisterService get() {
      return module.provideArnRegisterService(adapter.get());
    }
  }

  /**
   * Binds InformationService to provideInformationService, using the same shared RestAdapter key.
   */
  public static final class ProvideInformationServiceProvidesAdapter extends ProvidesBinding<InformationService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideInformationServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.InformationService", true, "com.evnenix.data.api.ApiModule", "provideInformationService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public InformationService get() {
      return module.provideInformationService(adapter.get());
    }
  }

  /**
   * Searvice is spelled this way both in ApiModule's method and in the string below, and the two
   * must change together. The key stays SearchService.
   */
  public static final class ProvideSearchSearviceProvidesAdapter extends ProvidesBinding<SearchService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideSearchSearviceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.SearchService", true, "com.evnenix.data.api.ApiModule", "provideSearchSearvice");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public SearchService get() {
      return module.provideSearchSearvice(adapter.get());
    }
  }

  /**
   * Binds SearchSuggestService to provideSearchSuggestService. It is distinct from the
   * SearchService key even though it shares the adapter.
   */
  public static final class ProvideSearchSuggestServiceProvidesAdapter extends ProvidesBinding<SearchSuggestService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideSearchSuggestServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.SearchSuggestService", true, "com.evnenix.data.api.ApiModule", "provideSearchSuggestService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public SearchSuggestService get() {
      return module.provideSearchSuggestService(adapter.get());
    }
  }

  /**
   * Binds SearchMasterService to provideSearchMasterService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideSearchMasterServiceProvidesAdapter extends ProvidesBinding<SearchMasterService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideSearchMasterServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.SearchMasterService", true, "com.evnenix.data.api.ApiModule", "provideSearchMasterService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public SearchMasterService get() {
      return module.provideSearchMasterService(adapter.get());
    }
  }

  /**
   * Binds ReturnExecService to provideReturnExecService as a singleton library binding.
   */
  public static final class ProvideReturnExecServiceProvidesAdapter extends ProvidesBinding<ReturnExecService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideReturnExecServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ReturnExecService", true, "com.evnenix.data.api.ApiModule", "provideReturnExecService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ReturnExecService get() {
      return module.provideReturnExecService(adapter.get());
    }
  }

  /**
   * Binds ReturnCancelService to provideReturnCancelService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideReturnCancelServiceProvidesAdapter extends ProvidesBinding<ReturnCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideReturnCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.ReturnCancelService", true, "com.evnenix.data.api.ApiModule", "provideReturnCancelService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ReturnCancelService get() {
      return module.provideReturnCancelService(adapter.get());
    }
  }

  /**
   * Binds RentalCancelService to provideRentalCancelService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideRentalCancelServiceProvidesAdapter extends ProvidesBinding<RentalCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideRentalCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalCancelService", true, "com.evnenix.data.api.ApiModule", "provideRentalCancelService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalCancelService get() {
      return module.provideRentalCancelService(adapter.get());
    }
  }

  /**
   * Binds RentalExecService to provideRentalExecService as a singleton library binding.
   */
  public static final class ProvideRentalExecServiceProvidesAdapter extends ProvidesBinding<RentalExecService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideRentalExecServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalExecService", true, "com.evnenix.data.api.ApiModule", "provideRentalExecService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalExecService get() {
      return module.provideRentalExecService(adapter.get());
    }
  }

  /**
   * Binds DeactivateService to provideDeactivateService, using the same shared RestAdapter key.
   */
  public static final class ProvideDeactivateServiceProvidesAdapter extends ProvidesBinding<DeactivateService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideDeactivateServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeactivateService", true, "com.evnenix.data.api.ApiModule", "provideDeactivateService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeactivateService get() {
      return module.provideDeactivateService(adapter.get());
    }
  }

  /**
   * Binds RegisterCancelService to provideRegisterCancelService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideRegisterCancelServiceProvidesAdapter extends ProvidesBinding<RegisterCancelService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideRegisterCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RegisterCancelService", true, "com.evnenix.data.api.ApiModule", "provideRegisterCancelService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RegisterCancelService get() {
      return module.provideRegisterCancelService(adapter.get());
    }
  }

  /**
   * Binds CollectDateService to provideCollectDateService as a singleton library binding.
   */
  public static final class ProvideCollectDateServiceProvidesAdapter extends ProvidesBinding<CollectDateService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideCollectDateServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.CollectDateService", true, "com.evnenix.data.api.ApiModule", "provideCollectDateService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public CollectDateService get() {
      return module.provideCollectDateService(adapter.get());
    }
  }

  /**
   * Binds DeliveryDateService to provideDeliveryDateService. It is separate from the
   * DeliveryTimeService binding at the top.
   */
  public static final class ProvideDeliveryDateServiceProvidesAdapter extends ProvidesBinding<DeliveryDateService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideDeliveryDateServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeliveryDateService", true, "com.evnenix.data.api.ApiModule", "provideDeliveryDateService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeliveryDateService get() {
      return module.provideDeliveryDateService(adapter.get());
    }
  }

  /**
   * Binds CsrfTokenService to provideCsrfTokenService. As a singleton, every injection site shares
   * one instance per graph.
   */
  public static final class ProvideCsrfTokenServiceProvidesAdapter extends ProvidesBinding<CsrfTokenService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideCsrfTokenServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.CsrfTokenService", true, "com.evnenix.data.api.ApiModule", "provideCsrfTokenService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public CsrfTokenService get() {
      return module.provideCsrfTokenService(adapter.get());
    }
  }

  /**
   * Binds DeleteAddressService to provideDeleteAddressService, using the same shared RestAdapter
   * key.
   */
  public static final class ProvideDeleteAddressServiceProvidesAdapter extends ProvidesBinding<DeleteAddressService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideDeleteAddressServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteAddressService", true, "com.evnenix.data.api.ApiModule", "provideDeleteAddressService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeleteAddressService get() {
      return module.provideDeleteAddressService(adapter.get());
    }
  }
}
