package com.evnenix.data.api;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.api.services.SearchService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.gmo.GmoService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {

  /**
   * Contributes 117 bindings: 11 named infrastructure bindings and 106 service bindings. Every
   * adapter shares the same module instance, so all provider calls run against one ApiModule.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    // Three Endpoint, three OkHttpClient and four RestAdapter bindings share a type and differ
    // only by the Named value. The qualifier is therefore part of the key, and dropping or
    // renaming it here would merge or break those bindings.
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", new ProvideApiEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient", new ProvideApiClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", new ProvideApiRestAdapterProvidesAdapter(module));
    // The Gmo group has a client and a rest adapter but no Endpoint key of its own, unlike the
    // Api, Dmp and ChatBot groups above and below it.
    map.contributeProvidesBinding("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient", new ProvideGmoClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", new ProvideGmoRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", new ProvideDmpEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient", new ProvideDmpClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", new ProvideDmpRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", new ProvideChatBotEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient", new ProvideChatBotClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", new ProvideChatBotRestAdapterProvidesAdapter(module));
    // From here on, keys are bare interface names with no qualifier. Only one binding per service
    // type can exist, and two lines with the same key would conflict.
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleListService", new ProvideStyleListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleDetailService", new ProvideStyleDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PartsDetailService", new ProvidePartsDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleRecommendService", new ProvideStyleRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleItemRecommendService", new ProvideStyleItemRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleWearService", new ProvideStyleWearServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleRankingService", new ProvideRankingServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.LoginCheckService", new ProvideLoginCheckServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.MasterService", new ProvideMasterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RegisterService", new ProvideRegisterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.LoginService", new ProvideLoginServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.FavoriteStyleService", new ProvideFavoriteStyleServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.FavoriteItemService", new ProvideFavoriteItemServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteItemService", new ProvideDeleteFavoriteItemServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", new ProvideDeleteFavoriteStyleServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteStyleService", new ProvideAddFavoriteStyleServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteItemService", new ProvideAddFavoriteItemServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalService", new ProvideRentalServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.OrderHistoryService", new ProvideOrderHistoryServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentHistoryService", new ProvidePaymentHistoryServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PointService", new ProvidePointServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UserInfoService", new ProvideUserInfoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UpdateEmailService", new ProvideUpdateEmailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UpdatePasswordService", new ProvideUpdatePasswordServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UpdateUserService", new ProvideUpdateUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddressService", new ProvideAddressServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentInfoService", new ProvidePaymentInfoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UpdateAddressService", new ProvideUpdateAddressServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RegisterCreditService", new ProvideRegisterCreditServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteAddressService", new ProvideDeleteAddressServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.CsrfTokenService", new ProvideCsrfTokenServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeliveryDateService", new ProvideDeliveryDateServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.CollectDateService", new ProvideCollectDateServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RegisterCancelService", new ProvideRegisterCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeactivateService", new ProvideDeactivateServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalExecService", new ProvideRentalExecServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalCancelService", new ProvideRentalCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ReturnCancelService", new ProvideReturnCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ReturnExecService", new ProvideReturnExecServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.SearchMasterService", new ProvideSearchMasterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.SearchSuggestService", new ProvideSearchSuggestServiceProvidesAdapter(module));
    // The adapter and provider method keep the spelling "Searvice" while the key is SearchService.
    // Only the key string has to match injection sites, so renaming the adapter alone does not
    // change resolution.
    map.contributeProvidesBinding("com.evnenix.data.api.services.SearchService", new ProvideSearchSearviceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.InformationService", new ProvideInformationServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ArnRegisterService", new ProvideArnRegisterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalCheckService", new ProvideRentalCheckServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UserCreatedAtService", new ProvideUserCreatedAtServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.NotificationService", new ProvideNotificationUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.NotificationGetService", new ProvideNotificationGetServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeliveryTimeService", new ProvideDeliveryTimeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalCampaignService", new ProvideRentalCampaignServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.BrandMasterService", new ProvideBrandMasterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.BrandStyleListService", new ProvideBrandStyleListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.InstagramRankingService", new ProvideInstagramRankingServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.FavoriteAnnounceService", new ProvideFavoriteAnnounceServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteAnnounceService", new ProvideAddFavoriteAnnounceServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteAnnounceService", new ProvideDeleteFavoriteAnnounceServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PresaleStyleListService", new ProvidePresaleStyleListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RegisterPaymentService", new ProvideRegisterPaymentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.FavoriteRestockService", new ProvideFavoriteRestockServiceProvidesAdapter(module));
    // The adapter class name here starts with "Provice", not "Provide". The key string is what the
    // graph matches on, not the class name.
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteRestockService", new ProviceAddFavoriteRestockServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteRestockService", new ProvideDeleteFavoriteRestockServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentCardService", new ProvidePaymentCardServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ModifyPaymentCardService", new ProvideModifyPaymentCardServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeletePaymentCardService", new ProvideDeletePaymentCardServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PurchaseMethodService", new ProvidePurchaseMethodServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PurchaseExecService", new ProvidePurchaseExecServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentCalcService", new ProvidePaymentCalcServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PurchaseHistoryService", new ProvidePurchaseHistoryServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ItemRankingService", new ProvideItemRankingServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.TrackingIdService", new ProvideTrackingIdServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.MasterAddressService", new ProvideMasterAddressServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.InstagramDetailService", new ProvideInstagramDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.MetapsAttributesService", new ProvideMetapsAttributesServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteItemAllService", new ProvideAddFavoriteItemAllServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteItemAllService", new ProvideDeleteFavoriteItemAllServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PlanInformationService", new ProvidePlanInformationServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.InvitationCheckService", new ProvideInvitationCheckServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DuplicateUserService", new ProvideDuplicateUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ItemNewRecommendDetailService", new ProvideItemNewRecommendDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UserRegisterYamatoService", new ProvideUserRegisterYamatoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.YamatoStatusesService", new ProvideYamatoStatusesServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.YamatoSettlementService", new ProvideYamatoSettlementServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.YamatoCodeService", new ProvideYamatoCodeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ReturnPickupCancelService", new ProvideReturnPickupCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentSkipService", new ProvidePaymentSkipServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentSkipCancelService", new ProvidePaymentSkipCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentSkipExtensionService", new ProvidePaymentSkipExtensionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", new ProvidePaymentSkipExtensionCancelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.ItemSimilarRecommendService", new ProvideItemSimilarRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.CoordSimilarRecommendService", new ProvideCoordSimilarRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UsersDeviceService", new ProvideUsersDeviceServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.RentalFrameCheckService", new ProvideRentalFrameCheckServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PlanContractDetailService", new ProvidePlanContractDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.UsersCouponIntroductionService", new ProvideUsersCouponIntroductionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffCoordCoordDetailService", new ProvideStaffCoordCoordDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffCoordStaffDetailService", new ProvideStaffCoordStaffDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffCoordRecommendService", new ProvideStaffCoordRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffRankingService", new ProvideStaffRankingServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffFavoriteService", new ProvideStaffFavoriteServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", new ProvideAddFavoriteStaffCoordServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", new ProvideDeleteFavoriteStaffCoordServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StaffCoordRecommendItemService", new ProvideStaffCoordRecommendItemServiceProvidesAdapter(module));
    // The last four keys live outside the api.services package, but they are still provided by
    // this same module.
    map.contributeProvidesBinding("com.evnenix.data.gmo.GmoService", new ProvideGmoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.dmp.DmpSendService", new ProvideDmpSendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.chat.ChatActionService", new ProvideChatActionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.chat.ChatRecommendIdService", new ProvideChatRecommendIdServiceProvidesAdapter(module));
  }

  /**
   * Builds ChatActionService from the ChatBot rest adapter rather than the main API one. Changing
   * the key in attach would send this service's calls to a different backend.
   */
  public static final class ProvideChatActionServiceProvidesAdapter extends ProvidesBinding<ChatActionService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideChatActionServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.chat.ChatActionService", true, "com.evnenix.data.api.ApiModule", "provideChatActionService");
      this.module = module;
      // Marks the binding as library, so graph analysis does not report it as unused when no
      // injection site in the app asks for it.
      setLibrary(true);
    }

    /**
     * Until this runs, adapter is null. Both getDependencies and get rely on attach having been
     * called first.
     */
    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Declares the rest adapter as the only dependency, so graph validation can check that it
     * exists and can detect cycles. The provider method has no injected members, which is why
     * injectMembersBindings is left untouched.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    /**
     * Calls the module method with whatever the rest adapter binding yields. No caching happens in
     * this method itself, and each call reaches the module.
     */
    @Override
    public ChatActionService get() {
      return module.provideChatActionService(adapter.get());
    }
  }

  public static final class ProvideGmoServiceProvidesAdapter extends ProvidesBinding<GmoService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideGmoServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.gmo.GmoService", true, "com.evnenix.data.api.ApiModule", "provideGmoService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Left empty by skipping attach, this set would hold null instead of the rest adapter
      // binding.
      getBindings.add(adapter);
    }

    @Override
    public GmoService get() {
      // Throws NullPointerException if attach has not run, since adapter would still be null.
      return module.provideGmoService(adapter.get());
    }
  }

  /**
   * InformationService, SearchService and AddressService below all share the ApiRestAdapter
   * binding, so they use one adapter configuration.
   */
  public static final class ProvideInformationServiceProvidesAdapter extends ProvidesBinding<InformationService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideInformationServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.InformationService", true, "com.evnenix.data.api.ApiModule", "provideInformationService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public InformationService get() {
      return module.provideInformationService(adapter.get());
    }
  }

  /**
   * The key names SearchService, but the adapter class and provider method keep the "Searvice"
   * spelling. Renaming only one side breaks the reflective method-name reference in the super
   * call.
   */
  public static final class ProvideSearchSearviceProvidesAdapter extends ProvidesBinding<SearchService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideSearchSearviceProvidesAdapter(ApiModule module) {
      // "provideSearchSearvice" here has to match the name of the module method called in get.
      super("com.evnenix.data.api.services.SearchService", true, "com.evnenix.data.api.ApiModule", "provideSearchSearvice");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the same ApiRestAdapter key as the information and address adapters.
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public SearchService get() {
      return module.provideSearchSearvice(adapter.get());
    }
  }

  public static final class ProvideAddressServiceProvidesAdapter extends ProvidesBinding<AddressService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideAddressServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddressService", true, "com.evnenix.data.api.ApiModule", "provideAddressService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.k("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public AddressService get() {
      // The returned service is whatever provideAddressService builds from the rest adapter. No
      // null check is applied to the result here.
      return module.provideAddressService(adapter.get());
    }
  }
}
