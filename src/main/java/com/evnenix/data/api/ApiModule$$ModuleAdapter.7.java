package com.evnenix.data.api;
import com.evnenix.data.api.services.AddFavoriteItemService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.DeleteFavoriteItemService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.FavoriteItemService;
import com.evnenix.data.api.services.FavoriteStyleService;
import com.evnenix.data.api.services.LoginService;
import com.evnenix.data.api.services.OrderHistoryService;
import com.evnenix.data.api.services.PaymentHistoryService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.api.services.PointService;
import com.evnenix.data.api.services.RegisterCreditService;
import com.evnenix.data.api.services.RegisterService;
import com.evnenix.data.api.services.RentalService;
import com.evnenix.data.api.services.UpdateAddressService;
import com.evnenix.data.api.services.UpdateEmailService;
import com.evnenix.data.api.services.UpdatePasswordService;
import com.evnenix.data.api.services.UpdateUserService;
import com.evnenix.data.api.services.UserInfoService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

/**
 * Holds one nested binding per service type that ApiModule provides. All twenty share one shape,
 * so a change to how the RestAdapter is looked up has to be repeated in every one.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  // The returned value is produced by calling the matching provideX on the module using the requested RestAdapter dependency.
  public static final class ProvideRegisterCreditServiceProvidesAdapter extends ProvidesBinding<RegisterCreditService> {
    private final ApiModule module;
    /**
     * Stays null until attach runs. Calling get before attach throws NullPointerException.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideRegisterCreditServiceProvidesAdapter(ApiModule module) {
      // The first argument must be the exact fully qualified service type, or injection points
      // asking for RegisterCreditService will not match this binding. The true flag asks Dagger to
      // treat the binding as a singleton, so the provide method is not called again on every
      // injection. The last two arguments name the module and method that back the binding.
      super("com.evnenix.data.api.services.RegisterCreditService", true, "com.evnenix.data.api.ApiModule", "provideRegisterCreditService");
      this.module = module;
      // Library mode stops Dagger from reporting this binding as unused when nothing in the graph
      // asks for the service.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key carries the Named ApiRestAdapter qualifier. Without it, or with a different name,
      // this would point at another RestAdapter binding or at none.
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the RestAdapter here lets the graph check that it is bound before any get call.
      // injectMembersBindings is left untouched because nothing here is member-injected.
      getBindings.add(restAdapter);
    }

    @Override
    public RegisterCreditService get() {
      // The RestAdapter is read from its binding on each call and handed to the module's provide
      // method, which builds the service from it.
      return module.provideRegisterCreditService(restAdapter.get());
    }
  }

  /**
   * Same shape as the RegisterCreditService binding. The key, the generic type and the provide
   * method name must all say UpdateAddressService, or the type ends up bound to the wrong
   * provider.
   */
  public static final class ProvideUpdateAddressServiceProvidesAdapter extends ProvidesBinding<UpdateAddressService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUpdateAddressServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UpdateAddressService", true, "com.evnenix.data.api.ApiModule", "provideUpdateAddressService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UpdateAddressService get() {
      return module.provideUpdateAddressService(restAdapter.get());
    }
  }

  /**
   * Follows the same pattern for PaymentInfoService. Its key string and its generic type must stay
   * in step.
   */
  public static final class ProvidePaymentInfoServiceProvidesAdapter extends ProvidesBinding<PaymentInfoService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePaymentInfoServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentInfoService", true, "com.evnenix.data.api.ApiModule", "providePaymentInfoService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public PaymentInfoService get() {
      return module.providePaymentInfoService(restAdapter.get());
    }
  }

  /**
   * The AddressService binding. It uses the same Named ApiRestAdapter adapter as every other
   * binding in this module.
   */
  public static final class ProvideAddressServiceProvidesAdapter extends ProvidesBinding<AddressService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAddressServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddressService", true, "com.evnenix.data.api.ApiModule", "provideAddressService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AddressService get() {
      return module.provideAddressService(restAdapter.get());
    }
  }

  /**
   * The UpdateUserService binding. The method name passed to super must match the method called in
   * get.
   */
  public static final class ProvideUpdateUserServiceProvidesAdapter extends ProvidesBinding<UpdateUserService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUpdateUserServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UpdateUserService", true, "com.evnenix.data.api.ApiModule", "provideUpdateUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UpdateUserService get() {
      return module.provideUpdateUserService(restAdapter.get());
    }
  }

  /**
   * The UpdatePasswordService binding, built the same way from the shared qualified RestAdapter.
   */
  public static final class ProvideUpdatePasswordServiceProvidesAdapter extends ProvidesBinding<UpdatePasswordService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUpdatePasswordServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UpdatePasswordService", true, "com.evnenix.data.api.ApiModule", "provideUpdatePasswordService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UpdatePasswordService get() {
      return module.provideUpdatePasswordService(restAdapter.get());
    }
  }

  /**
   * The UpdateEmailService binding. It is a singleton and library binding like the rest.
   */
  public static final class ProvideUpdateEmailServiceProvidesAdapter extends ProvidesBinding<UpdateEmailService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUpdateEmailServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UpdateEmailService", true, "com.evnenix.data.api.ApiModule", "provideUpdateEmailService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UpdateEmailService get() {
      return module.provideUpdateEmailService(restAdapter.get());
    }
  }

  /**
   * The UserInfoService binding. get depends on attach having set restAdapter first.
   */
  public static final class ProvideUserInfoServiceProvidesAdapter extends ProvidesBinding<UserInfoService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUserInfoServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.UserInfoService", true, "com.evnenix.data.api.ApiModule", "provideUserInfoService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UserInfoService get() {
      return module.provideUserInfoService(restAdapter.get());
    }
  }

  /**
   * The PointService binding, following the same pattern with no further dependencies.
   */
  public static final class ProvidePointServiceProvidesAdapter extends ProvidesBinding<PointService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePointServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PointService", true, "com.evnenix.data.api.ApiModule", "providePointService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public PointService get() {
      return module.providePointService(restAdapter.get());
    }
  }

  /**
   * The PaymentHistoryService binding. Renaming the module method requires changing both the super
   * argument and the call in get.
   */
  public static final class ProvidePaymentHistoryServiceProvidesAdapter extends ProvidesBinding<PaymentHistoryService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePaymentHistoryServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentHistoryService", true, "com.evnenix.data.api.ApiModule", "providePaymentHistoryService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public PaymentHistoryService get() {
      return module.providePaymentHistoryService(restAdapter.get());
    }
  }

  /**
   * The OrderHistoryService binding, built the same way as the payment history binding above.
   */
  public static final class ProvideOrderHistoryServiceProvidesAdapter extends ProvidesBinding<OrderHistoryService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideOrderHistoryServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.OrderHistoryService", true, "com.evnenix.data.api.ApiModule", "provideOrderHistoryService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public OrderHistoryService get() {
      return module.provideOrderHistoryService(restAdapter.get());
    }
  }

  /**
   * The RentalService binding. Its only dependency is the qualified RestAdapter.
   */
  public static final class ProvideRentalServiceProvidesAdapter extends ProvidesBinding<RentalService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideRentalServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RentalService", true, "com.evnenix.data.api.ApiModule", "provideRentalService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public RentalService get() {
      return module.provideRentalService(restAdapter.get());
    }
  }

  /**
   * The AddFavoriteItemService binding. Each favorite add and delete type has its own binding, so
   * the keys must not be swapped between them.
   */
  public static final class ProvideAddFavoriteItemServiceProvidesAdapter extends ProvidesBinding<AddFavoriteItemService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAddFavoriteItemServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteItemService", true, "com.evnenix.data.api.ApiModule", "provideAddFavoriteItemService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AddFavoriteItemService get() {
      return module.provideAddFavoriteItemService(restAdapter.get());
    }
  }

  /**
   * The AddFavoriteStyleService binding, paired with the delete binding below.
   */
  public static final class ProvideAddFavoriteStyleServiceProvidesAdapter extends ProvidesBinding<AddFavoriteStyleService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAddFavoriteStyleServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteStyleService", true, "com.evnenix.data.api.ApiModule", "provideAddFavoriteStyleService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AddFavoriteStyleService get() {
      return module.provideAddFavoriteStyleService(restAdapter.get());
    }
  }

  /**
   * The DeleteFavoriteStyleService binding. Its key differs from the add binding only by the type
   * name.
   */
  public static final class ProvideDeleteFavoriteStyleServiceProvidesAdapter extends ProvidesBinding<DeleteFavoriteStyleService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideDeleteFavoriteStyleServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteStyleService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteStyleService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public DeleteFavoriteStyleService get() {
      return module.provideDeleteFavoriteStyleService(restAdapter.get());
    }
  }

  /**
   * The DeleteFavoriteItemService binding, following the same pattern.
   */
  public static final class ProvideDeleteFavoriteItemServiceProvidesAdapter extends ProvidesBinding<DeleteFavoriteItemService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideDeleteFavoriteItemServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeleteFavoriteItemService", true, "com.evnenix.data.api.ApiModule", "provideDeleteFavoriteItemService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public DeleteFavoriteItemService get() {
      return module.provideDeleteFavoriteItemService(restAdapter.get());
    }
  }

  /**
   * The FavoriteItemService binding. Its key must stay distinct from AddFavoriteItemService and
   * DeleteFavoriteItemService.
   */
  public static final class ProvideFavoriteItemServiceProvidesAdapter extends ProvidesBinding<FavoriteItemService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideFavoriteItemServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.FavoriteItemService", true, "com.evnenix.data.api.ApiModule", "provideFavoriteItemService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public FavoriteItemService get() {
      return module.provideFavoriteItemService(restAdapter.get());
    }
  }

  /**
   * The FavoriteStyleService binding, following the same pattern.
   */
  public static final class ProvideFavoriteStyleServiceProvidesAdapter extends ProvidesBinding<FavoriteStyleService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideFavoriteStyleServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.FavoriteStyleService", true, "com.evnenix.data.api.ApiModule", "provideFavoriteStyleService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public FavoriteStyleService get() {
      return module.provideFavoriteStyleService(restAdapter.get());
    }
  }

  /**
   * The LoginService binding, built from the same RestAdapter as the services used after login.
   */
  public static final class ProvideLoginServiceProvidesAdapter extends ProvidesBinding<LoginService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideLoginServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.LoginService", true, "com.evnenix.data.api.ApiModule", "provideLoginService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public LoginService get() {
      return module.provideLoginService(restAdapter.get());
    }
  }

  /**
   * The RegisterService binding. It is the last binding, and a new service needs a class like this
   * with a matching key and provide method.
   */
  public static final class ProvideRegisterServiceProvidesAdapter extends ProvidesBinding<RegisterService> {
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideRegisterServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RegisterService", true, "com.evnenix.data.api.ApiModule", "provideRegisterService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public RegisterService get() {
      return module.provideRegisterService(restAdapter.get());
    }
  }
}
