/*
 * Registers with a Dagger 1 object graph the providers for four HTTP stacks, named Api, Gmo, Dmp
 * and ChatBot, and for the service interfaces built on top of them. getBindings hands the graph
 * one ProvidesBinding per key. In each binding, attach asks the Linker for the keys its provider
 * method needs, getDependencies reports those keys to the graph's checks, and get calls the
 * matching ApiModule method with the resolved values. The named Endpoint and OkHttpClient bindings
 * feed four named RestAdapter bindings, and each service binding turns one of those RestAdapters
 * into a service. Every binding passes true as its singleton flag, so all services that request
 * the same RestAdapter key share one adapter instance per graph. Linking must run attach on a
 * binding before its get is called.
 */
package com.evnenix.data.api;

import android.app.Application;

import com.evnenix.data.api.services.AddFavoriteAnnounceService;
import com.evnenix.data.api.services.AddFavoriteItemAllService;
import com.evnenix.data.api.services.AddFavoriteItemService;
import com.evnenix.data.api.services.AddFavoriteRestockService;
import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.ArnRegisterService;
import com.evnenix.data.api.services.BrandMasterService;
import com.evnenix.data.api.services.BrandStyleListService;
import com.evnenix.data.api.services.CollectDateService;
import com.evnenix.data.api.services.CoordSimilarRecommendService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeactivateService;
import com.evnenix.data.api.services.DeleteAddressService;
import com.evnenix.data.api.services.DeleteFavoriteAnnounceService;
import com.evnenix.data.api.services.DeleteFavoriteItemAllService;
import com.evnenix.data.api.services.DeleteFavoriteItemService;
import com.evnenix.data.api.services.DeleteFavoriteRestockService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.DeletePaymentCardService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.DeliveryTimeService;
import com.evnenix.data.api.services.DuplicateUserService;
import com.evnenix.data.api.services.FavoriteAnnounceService;
import com.evnenix.data.api.services.FavoriteItemService;
import com.evnenix.data.api.services.FavoriteRestockService;
import com.evnenix.data.api.services.FavoriteStyleService;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.api.services.InstagramDetailService;
import com.evnenix.data.api.services.InstagramRankingService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.ItemNewRecommendDetailService;
import com.evnenix.data.api.services.ItemRankingService;
import com.evnenix.data.api.services.ItemSimilarRecommendService;
import com.evnenix.data.api.services.LoginCheckService;
import com.evnenix.data.api.services.LoginService;
import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.ModifyPaymentCardService;
import com.evnenix.data.api.services.NotificationGetService;
import com.evnenix.data.api.services.NotificationService;
import com.evnenix.data.api.services.OrderHistoryService;
import com.evnenix.data.api.services.PartsDetailService;
import com.evnenix.data.api.services.PaymentCalcService;
import com.evnenix.data.api.services.PaymentCardService;
import com.evnenix.data.api.services.PaymentHistoryService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionService;
import com.evnenix.data.api.services.PaymentSkipService;
import com.evnenix.data.api.services.PlanContractDetailService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.PointService;
import com.evnenix.data.api.services.PresaleStyleListService;
import com.evnenix.data.api.services.PurchaseExecService;
import com.evnenix.data.api.services.PurchaseHistoryService;
import com.evnenix.data.api.services.PurchaseMethodService;
import com.evnenix.data.api.services.RegisterCancelService;
import com.evnenix.data.api.services.RegisterCreditService;
import com.evnenix.data.api.services.RegisterPaymentService;
import com.evnenix.data.api.services.RegisterService;
import com.evnenix.data.api.services.RentalCampaignService;
import com.evnenix.data.api.services.RentalCancelService;
import com.evnenix.data.api.services.RentalCheckService;
import com.evnenix.data.api.services.RentalExecService;
import com.evnenix.data.api.services.RentalFrameCheckService;
import com.evnenix.data.api.services.RentalService;
import com.evnenix.data.api.services.ReturnCancelService;
import com.evnenix.data.api.services.ReturnExecService;
import com.evnenix.data.api.services.ReturnPickupCancelService;
import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.SearchService;
import com.evnenix.data.api.services.SearchSuggestService;
import com.evnenix.data.api.services.StaffCoordCoordDetailService;
import com.evnenix.data.api.services.StaffCoordRecommendItemService;
import com.evnenix.data.api.services.StaffCoordRecommendService;
import com.evnenix.data.api.services.StaffCoordStaffDetailService;
import com.evnenix.data.api.services.StaffFavoriteService;
import com.evnenix.data.api.services.StaffRankingService;
import com.evnenix.data.api.services.StyleDetailService;
import com.evnenix.data.api.services.StyleItemRecommendService;
import com.evnenix.data.api.services.StyleListService;
import com.evnenix.data.api.services.StyleRankingService;
import com.evnenix.data.api.services.StyleRecommendService;
import com.evnenix.data.api.services.StyleWearService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UpdateAddressService;
import com.evnenix.data.api.services.UpdateEmailService;
import com.evnenix.data.api.services.UpdatePasswordService;
import com.evnenix.data.api.services.UpdateUserService;
import com.evnenix.data.api.services.UserCreatedAtService;
import com.evnenix.data.api.services.UserInfoService;
import com.evnenix.data.api.services.UserRegisterYamatoService;
import com.evnenix.data.api.services.UsersCouponIntroductionService;
import com.evnenix.data.api.services.UsersDeviceService;
import com.evnenix.data.api.services.YamatoCodeService;
import com.evnenix.data.api.services.YamatoSettlementService;
import com.evnenix.data.api.services.YamatoStatusesService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.chat.ChatRecommendIdService;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.gmo.GmoService;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import retrofit.Endpoint;
import retrofit.RestAdapter;

/**
 * Adapter that the Dagger 1 runtime pairs with ApiModule. Its constructor hands over the module's
 * metadata, getBindings registers the providers by key, and newModule builds a module instance
 * when the graph has to create one itself. The adapter keeps no state of its own. Each nested
 * binding stores the module instance it was constructed with and calls that instance's provider
 * method.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Empty, so this module adds no entry-point classes to the graph. Its bindings are reached only
   * when another binding or an entry point requests one of their keys.
   */
  private static final String[] INJECTS = new String[] {

  };

  /**
   * Empty, so building the graph performs no static-field injection on behalf of this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };

  /**
   * No included modules. Several bindings request the plain Gson, Application and OkHttpClient
   * keys, which getBindings does not contribute. Some module in the same graph has to bind those
   * keys, or linking reports them as missing.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApiModule$$ModuleAdapter() {
    // Arguments in order: the module class, the entry points, the static injections, overrides
    // false, the includes, complete false and library true. With overrides false, a key also bound
    // by another module is a duplicate error rather than a replacement. With complete false, keys
    // the module needs but does not bind, such as Gson, are tolerated when the module is checked
    // on its own. With library true, bindings that nothing injects are not reported as unused.
    super(com.evnenix.data.api.ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Contributes 117 keys to the graph's binding map: 11 for the network stacks, then the service
   * interfaces. Every binding receives the same module instance, so all provider methods run on
   * one ApiModule object. The order of contributions does not matter, because the linker resolves
   * by key string. Adding a key that is already present, here or in another non-overriding module,
   * makes graph creation fail with a duplicate-binding error.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    // Key format: the qualifier annotation rendered as text, a slash, then the fully qualified
    // type. Every requestBinding call for this key must spell the string identically. For example,
    // ProvideApiRestAdapterProvidesAdapter.attach asks for exactly this text to get its Endpoint.
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", new ProvideApiEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient", new ProvideApiClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", new ProvideApiRestAdapterProvidesAdapter(module));
    // The Gmo stack contributes a client key and a RestAdapter key but no Endpoint key. Its
    // adapter provider receives no Endpoint argument.
    map.contributeProvidesBinding("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient", new ProvideGmoClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", new ProvideGmoRestAdapterProvidesAdapter(module));
    // The Dmp stack mirrors the Api one, with an endpoint, a client and an adapter under their own
    // names. Dmp requests therefore never use the ApiClient or ApiRestAdapter singletons.
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", new ProvideDmpEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient", new ProvideDmpClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", new ProvideDmpRestAdapterProvidesAdapter(module));
    // The ChatBot stack also has three keys, but its RestAdapter binding requests only the
    // endpoint and the client, not Gson or Application.
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", new ProvideChatBotEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient", new ProvideChatBotClientProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", new ProvideChatBotRestAdapterProvidesAdapter(module));
    // From here on the keys carry no qualifier, only the fully qualified interface name. An
    // injection point that asks for the bare interface type receives the matching binding. An
    // injection point that adds a Named qualifier, or asks for an implementation type, asks for a
    // different key and misses it.
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleListService", new ProvideStyleListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleDetailService", new ProvideStyleDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.PartsDetailService", new ProvidePartsDetailServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleRecommendService", new ProvideStyleRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleItemRecommendService", new ProvideStyleItemRecommendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.api.services.StyleWearService", new ProvideStyleWearServiceProvidesAdapter(module));
    // The key names StyleRankingService, while the nested class and the provider method carry
    // another name. The graph matches only the key string, so renaming the nested class has no
    // effect on what gets injected.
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
    // The last four keys lie outside the services package. They are the only service keys here
    // whose bindings request a RestAdapter other than ApiRestAdapter: the Gmo adapter for the
    // first, the Dmp adapter for the second, and the ChatBot adapter for both chat keys.
    map.contributeProvidesBinding("com.evnenix.data.gmo.GmoService", new ProvideGmoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.dmp.DmpSendService", new ProvideDmpSendServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.chat.ChatActionService", new ProvideChatActionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.evnenix.data.chat.ChatRecommendIdService", new ProvideChatRecommendIdServiceProvidesAdapter(module));
  }

  /**
   * The graph calls this when it must create ApiModule itself, for example when another module
   * lists ApiModule among its includes. A module instance passed to the graph directly skips this.
   * The returned object is the one handed to getBindings.
   */
  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  /**
   * Binds the chat action interface to the ChatBot RestAdapter rather than the Api one, so its
   * calls run over the ChatBot endpoint and client. Like every binding here it is a singleton: the
   * graph calls get once and hands the resulting service to every injection point that asks for
   * this key.
   */
  public static final class ProvideChatActionServiceProvidesAdapter extends ProvidesBinding<ChatActionService>  {
    /**
     * The module instance passed in from getBindings. All bindings hold the same reference, so any
     * state kept on ApiModule is shared between their provider calls.
     */
    private final ApiModule module;
    /**
     * Null until attach runs. get depends on the linker having attached this binding first;
     * otherwise adapter.get() throws a NullPointerException.
     */
    private Binding<RestAdapter> adapter;

    public ProvideChatActionServiceProvidesAdapter(ApiModule module) {
      // The arguments are the key (identical to the one used in getBindings), singleton true, then
      // the module class name and the provider method name. Dagger uses the last two only in
      // binding descriptions and error messages.
      super("com.evnenix.data.chat.ChatActionService", true, "com.evnenix.data.api.ApiModule", "provideChatActionService");
      this.module = module;
      // Library mode keeps graph validation from reporting this binding when nothing in the graph
      // injects the service.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Asks the linker for the ChatBot RestAdapter binding. The binding returned may not be
      // linked yet; the linker finishes linking it before any get runs. ApiModule.class is named
      // as the requester in missing-binding errors, and the class loader is used to find adapters
      // for keys not yet known. The cast is unchecked, so a key bound to some other type would
      // fail with a ClassCastException only when get runs.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the RestAdapter as the one provision dependency, for the graph's cycle detection
      // and unused-binding analysis. injectMembersBindings stays untouched because the service
      // needs no member injection.
      getBindings.add(adapter);
    }

    @Override
    public ChatActionService get() {
      // After its first creation, adapter.get() returns the cached ChatBot RestAdapter, so this
      // call only runs provideChatActionService. Because this binding is cached too, that normally
      // happens once per graph.
      return module.provideChatActionService(adapter.get());
    }
  }

  /**
   * Gives GmoService its own RestAdapter, built from GmoHttpClient, Gson and Application with no
   * Endpoint binding. No other binding in this module reads the Gmo adapter key.
   */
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
      // The key text must equal the one contributed for ProvideGmoRestAdapterProvidesAdapter. A
      // single differing character makes linking report a missing binding; it does not fall back
      // to the Api adapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public GmoService get() {
      // The first call here triggers, through the Gmo adapter binding, creation of the Gmo client
      // from the plain OkHttpClient, then the Gmo RestAdapter, and finally this service.
      return module.provideGmoService(adapter.get());
    }
  }

  /**
   * Provides InformationService from ApiRestAdapter, the key that each binding in the services
   * package requests. The Api endpoint, ApiClient, Gson and Application are resolved once and
   * reused by all of those services.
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
      // This ApiRestAdapter key string recurs in each services-package binding. Because that
      // adapter binding is a singleton, the services it feeds all wrap one shared RestAdapter.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds the SearchService key. The method name given to super and the method called in get are
   * the same identifier, so error messages name the method that actually runs. A rename of the
   * module method breaks compilation of get, but a change to the string alone compiles and only
   * alters messages.
   */
  public static final class ProvideSearchSearviceProvidesAdapter extends ProvidesBinding<SearchService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideSearchSearviceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.SearchService", true, "com.evnenix.data.api.ApiModule", "provideSearchSearvice");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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

  /**
   * Provides AddressService from the shared Api adapter. Like the other single-dependency
   * bindings, it holds two fields: the module, and the adapter binding that is filled in at
   * attach.
   */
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public AddressService get() {
      return module.provideAddressService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.chat.ChatRecommendIdService com.evnenix.data.api.ApiModule.provideChatRecommendIdService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideChatRecommendIdServiceProvidesAdapter extends ProvidesBinding<ChatRecommendIdService> {
    /**
     * Second consumer of the ChatBot RestAdapter. Because that adapter binding is a singleton,
     * this service and ChatActionService wrap the same RestAdapter instance.
     */
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideChatRecommendIdServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.chat.ChatRecommendIdService", true, "com.evnenix.data.api.ApiModule", "provideChatRecommendIdService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the ChatBot key, not ApiRestAdapter. Both keys resolve to RestAdapter, so
      // switching the string would still compile and link, but it would move this service onto the
      // Api stack's endpoint and client.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public ChatRecommendIdService get() {
      return module.provideChatRecommendIdService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.dmp.DmpSendService com.evnenix.data.api.ApiModule.provideDmpSendService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideDmpSendServiceProvidesAdapter extends ProvidesBinding<DmpSendService> {
    /**
     * Sole consumer of the Dmp RestAdapter, whose provider receives the Dmp endpoint, the Dmp
     * client, Gson and Application.
     */
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideDmpSendServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.dmp.DmpSendService", true, "com.evnenix.data.api.ApiModule", "provideDmpSendService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolving this key pulls in the whole Dmp chain: DmpEndpoint, DmpClient (which itself
      // needs the plain OkHttpClient), Gson and Application.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public DmpSendService get() {
      return module.provideDmpSendService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.StaffCoordRecommendItemService com.evnenix.data.api.ApiModule.provideStaffCoordRecommendItemService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideStaffCoordRecommendItemServiceProvidesAdapter extends ProvidesBinding<StaffCoordRecommendItemService> {
    /**
     * Provides StaffCoordRecommendItemService through ApiRestAdapter. If no other Api service has
     * been requested yet, its first get builds the Api stack.
     */
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvideStaffCoordRecommendItemServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.StaffCoordRecommendItemService", true, "com.evnenix.data.api.ApiModule", "provideStaffCoordRecommendItemService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public StaffCoordRecommendItemService get() {
      // When this get runs before any other Api service, the endpoint, the ApiClient and the
      // RestAdapter are created here in dependency order; later services only reuse them.
      return module.provideStaffCoordRecommendItemService(adapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} for {@code @Provides com.evnenix.data.api.services.DeleteFavoriteStaffCoordService com.evnenix.data.api.ApiModule.provideDeleteFavoriteStaffCoordService(retrofit.RestAdapter)}.
   *
   * <p>Also used to create the {@code ModuleAdapter}.
   */
  public static final class ProvideDeleteFavoriteStaffCoordServiceProvidesAdapter extends ProvidesBinding<DeleteFavoriteStaffCoordService> {
    /**
     * Same wiring as the add counterpart below. Both resolve ApiRestAdapter, so add and delete
     * calls for staff coordinates go through one RestAdapter and one ApiClient.
     */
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
    /**
     * Singleton flag true means the linker wraps this binding in a caching layer. Concurrent first
     * requests therefore still run provideAddFavoriteStaffCoordService only once, under that
     * wrapper's lock.
     */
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
    /**
     * If provideStaffFavoriteService throws, the exception propagates out of get and nothing is
     * cached, so the next request for StaffFavoriteService calls the module method again.
     */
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
    /**
     * StaffRankingService has its own key, separate from the StyleRankingService key bound further
     * down. Neither ranking interface can satisfy an injection point that asks for the other.
     */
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
    /**
     * Provides StaffCoordRecommendService. The RestAdapter it receives is the same instance the
     * item-recommend binding above receives, because both request the one Api adapter key.
     */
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
    /**
     * Binds StaffCoordStaffDetailService. The binding passes the result of
     * provideStaffCoordStaffDetailService through without checking it. Under the caching wrapper,
     * a null returned once would be cached and handed to every injection point.
     */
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
    /**
     * Provides StaffCoordCoordDetailService. Its constructor arguments differ from its neighbours
     * only in the key and method name, so adding a new Api service means copying this shape and
     * registering the same key string in getBindings.
     */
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
    /**
     * Supplies UsersCouponIntroductionService. attach must stay free of side effects beyond
     * requesting keys, because the linker may call it while other bindings are still unlinked.
     */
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
    /**
     * Provides PlanContractDetailService from ApiRestAdapter. Bindings have no per-call arguments,
     * so every consumer gets a service configured only by the shared adapter and the module
     * method.
     */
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
    /**
     * Binds RentalFrameCheckService. The unchecked cast in attach means a wrong key type would
     * surface only as a ClassCastException inside get, not while linking.
     */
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
    /**
     * Provides UsersDeviceService. With overrides false, another module that also binds this key
     * causes a duplicate error instead of silently replacing this provider.
     */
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
    /**
     * Binds CoordSimilarRecommendService to the Api adapter. It is independent of the item-similar
     * binding that follows except for sharing that adapter.
     */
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
    /**
     * Provides ItemSimilarRecommendService. Because library is true, leaving this service unused
     * in the app raises no validation error.
     */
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
    /**
     * First of four payment-skip bindings, all resolving ApiRestAdapter, so skip, cancel,
     * extension and extension-cancel calls share one RestAdapter.
     */
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipExtensionCancelServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipExtensionCancelService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override public PaymentSkipExtensionCancelService get() {
      return module.providePaymentSkipExtensionCancelService(adapter.get());
    }
  }

  /**
   * Provides PaymentSkipExtensionService. This and the neighbouring bindings pass their own class
   * literal's loader to requestBinding instead of calling getClass().
   */
  public static final class ProvidePaymentSkipExtensionServiceProvidesAdapter extends ProvidesBinding<PaymentSkipExtensionService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePaymentSkipExtensionServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PaymentSkipExtensionService", true, "com.evnenix.data.api.ApiModule", "providePaymentSkipExtensionService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Because the nested class is final, getClass() always returns this class, so this
      // class-literal form yields the same loader as the getClass() form used elsewhere.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipExtensionServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public PaymentSkipExtensionService get() {
      return module.providePaymentSkipExtensionService(adapter.get());
    }
  }

  /**
   * Provides PaymentSkipCancelService with the same single dependency. getDependencies adds only
   * to the provision set, because nothing is member-injected into the service.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipCancelServiceProvidesAdapter.class.getClassLoader());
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
   * Binds PaymentSkipService. Its get runs the module method only when the caching wrapper holds
   * no instance yet; afterwards the wrapper answers without calling in here.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentSkipServiceProvidesAdapter.class.getClassLoader());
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
   * Provides ReturnPickupCancelService. Requesting it forces the Api chain to link, so a missing
   * Gson or Application binding is reported even though this class never names them.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideReturnPickupCancelServiceProvidesAdapter.class.getClassLoader());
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
   * First of four bindings for Yamato-named services, all over ApiRestAdapter. Their keys differ
   * only in the interface name, so each must match its getBindings entry exactly.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoCodeServiceProvidesAdapter.class.getClassLoader());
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
   * Provides YamatoSettlementService. The module name and method strings given to super are for
   * messages only; they play no part in resolving keys.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoSettlementServiceProvidesAdapter.class.getClassLoader());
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
   * Binds YamatoStatusesService. get calls adapter.get() each time it runs; the adapter binding's
   * own cache keeps that cheap after the first creation.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideYamatoStatusesServiceProvidesAdapter.class.getClassLoader());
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
   * Provides UserRegisterYamatoService. Dependencies are requested in attach rather than in the
   * constructor because the linker creates bindings before all keys are known.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideUserRegisterYamatoServiceProvidesAdapter.class.getClassLoader());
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
   * Binds ItemNewRecommendDetailService to the Api adapter. The binding exposes the interface type
   * only, so consumers cannot ask for the concrete object the module returns.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideItemNewRecommendDetailServiceProvidesAdapter.class.getClassLoader());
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
   * Provides DuplicateUserService. Its field is named adapter, like most bindings here; the field
   * name has no link to the key requested.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDuplicateUserServiceProvidesAdapter.class.getClassLoader());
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
   * Supplies InvitationCheckService. Like its neighbours it adds the adapter to getBindings
   * exactly once; adding it twice would be harmless because the parameter is a Set.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInvitationCheckServiceProvidesAdapter.class.getClassLoader());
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
   * Provides PlanInformationService from ApiRestAdapter, with singleton semantics that make the
   * service's lifetime equal to the graph's.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePlanInformationServiceProvidesAdapter.class.getClassLoader());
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
   * Delete half of the all-items favorite pair. It shares the Api adapter with the add half that
   * follows, so both see the same client configuration.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteItemAllServiceProvidesAdapter.class.getClassLoader());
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
   * Add half of the all-items favorite pair. Both halves are separate singleton keys, so each
   * service is created independently on first request.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideAddFavoriteItemAllServiceProvidesAdapter.class.getClassLoader());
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
   * Provides MetapsAttributesService. The name is used as it stands in the key, the method string
   * and the call, so all three must change together.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideMetapsAttributesServiceProvidesAdapter.class.getClassLoader());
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
   * Binds InstagramDetailService over the Api adapter. Only the key string ties it to its
   * registration in getBindings.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInstagramDetailServiceProvidesAdapter.class.getClassLoader());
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
   * Provides MasterAddressService. A failure in the Api RestAdapter provider surfaces here as an
   * exception from adapter.get(), before the module method is called.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideMasterAddressServiceProvidesAdapter.class.getClassLoader());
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
   * Binds TrackingIdService. Nothing in the binding distinguishes it from other services; what the
   * service does is decided entirely by provideTrackingIdService.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideTrackingIdServiceProvidesAdapter.class.getClassLoader());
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
   * Provides ItemRankingService, a key distinct from the style and staff ranking keys, so each
   * ranking injection point receives its own interface.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideItemRankingServiceProvidesAdapter.class.getClassLoader());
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

  /**
   * Binds PurchaseHistoryService. The class header is split across two lines, which changes
   * nothing about its behaviour.
   */
  public static final class ProvidePurchaseHistoryServiceProvidesAdapter
      extends ProvidesBinding<PurchaseHistoryService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProvidePurchaseHistoryServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.PurchaseHistoryService", true, "com.evnenix.data.api.ApiModule", "providePurchaseHistoryService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseHistoryServiceProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The deeper indentation has no effect; only one dependency is reported, as in the other
        // service bindings.
        getBindings.add(adapter);
    }

    @Override
    public PurchaseHistoryService get() {
      return module.providePurchaseHistoryService(adapter.get());
    }
  }

  /**
   * Provides PaymentCalcService. It is one of four purchase-related bindings in a row that all
   * resolve the same Api adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentCalcServiceProvidesAdapter.class.getClassLoader());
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
   * Supplies PurchaseExecService. Its singleton wrapper synchronises the first creation, so
   * parallel first requests get one service instance.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseExecServiceProvidesAdapter.class.getClassLoader());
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
   * Binds PurchaseMethodService with ApiRestAdapter as its only dependency.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePurchaseMethodServiceProvidesAdapter.class.getClassLoader());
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
   * Provides DeletePaymentCardService. It is one of three card bindings (delete, modify, list)
   * that share the Api adapter and ApiClient.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeletePaymentCardServiceProvidesAdapter.class.getClassLoader());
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
   * Binds ModifyPaymentCardService. As with the other card bindings, requesting it before attach
   * would dereference a null adapter field.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideModifyPaymentCardServiceProvidesAdapter.class.getClassLoader());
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
   * Provides PaymentCardService, the listing member of the card trio, created lazily on first
   * injection.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePaymentCardServiceProvidesAdapter.class.getClassLoader());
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
   * Delete member of the restock trio. It resolves ApiRestAdapter like the add and list members
   * below it.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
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
   * Binds AddFavoriteRestockService. The key is the interface name while the class name, method
   * string and called method use another spelling; only the key affects injection, and the method
   * string and call must agree for messages to match.
   */
  public static final class ProviceAddFavoriteRestockServiceProvidesAdapter
      extends ProvidesBinding<AddFavoriteRestockService>  {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;

    public ProviceAddFavoriteRestockServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.AddFavoriteRestockService", true, "com.evnenix.data.api.ApiModule", "proviceAddFavoriteRestockService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProviceAddFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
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
   * Provides FavoriteRestockService. All three restock keys are independent singletons built on
   * one shared adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideFavoriteRestockServiceProvidesAdapter.class.getClassLoader());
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
   * Binds RegisterPaymentService to the Api adapter. Its provider is called with nothing but that
   * adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideRegisterPaymentServiceProvidesAdapter.class.getClassLoader());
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
   * Provides PresaleStyleListService. Because the binding is created eagerly in getBindings but
   * the service only in get, an unused key costs just this small object.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvidePresaleStyleListServiceProvidesAdapter.class.getClassLoader());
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
   * Delete member of the announce trio. It shares ApiRestAdapter with the add and list members
   * that follow.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideDeleteFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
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
   * Binds AddFavoriteAnnounceService. Its dependency list matches what get dereferences, so graph
   * checks reflect the real call.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideAddFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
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
   * Provides FavoriteAnnounceService, completing the announce trio on the same adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideFavoriteAnnounceServiceProvidesAdapter.class.getClassLoader());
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
   * Binds InstagramRankingService over ApiRestAdapter. It is separate from the detail binding
   * earlier, though both wrap the same adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideInstagramRankingServiceProvidesAdapter.class.getClassLoader());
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
   * Provides BrandStyleListService. It is paired with the brand master binding below, and both use
   * the Api stack.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideBrandStyleListServiceProvidesAdapter.class.getClassLoader());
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
   * Binds BrandMasterService. A consumer needing both brand services receives two singletons
   * backed by one RestAdapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideBrandMasterServiceProvidesAdapter.class.getClassLoader());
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
   * Provides RentalCampaignService from ApiRestAdapter, with the usual attach-then-get order.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, ProvideRentalCampaignServiceProvidesAdapter.class.getClassLoader());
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

  /**
   * Provides DeliveryTimeService. This block and those following it drop the blank lines and name
   * the second getDependencies parameter injectableBindings; parameter names do not affect the
   * override.
   */
  public static final class ProvideDeliveryTimeServiceProvidesAdapter extends ProvidesBinding<DeliveryTimeService> {
    private final ApiModule module;
    private Binding<RestAdapter> adapter;
    public ProvideDeliveryTimeServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.DeliveryTimeService", true, "com.evnenix.data.api.ApiModule", "provideDeliveryTimeService");
      this.module = module;
      setLibrary(true);
    }
    @Override public void attach(Linker linker) {
      // Uses getClass().getClassLoader(), which for this final class is the same loader as its
      // class literal's.
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeliveryTimeService get() {
      return module.provideDeliveryTimeService(adapter.get());
    }
  }

  /**
   * Binds NotificationGetService. It is a different key from NotificationService below, so the two
   * are never interchangeable at injection points.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public NotificationGetService get() {
      return module.provideNotificationGetService(adapter.get());
    }
  }

  /**
   * The key is NotificationService while the class and method carry another name; injection
   * matches the key, and the method string only labels diagnostics.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public NotificationService get() {
      return module.provideNotificationUserService(adapter.get());
    }
  }

  /**
   * Provides UserCreatedAtService over the Api adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public UserCreatedAtService get() {
      return module.provideUserCreatedAtService(adapter.get());
    }
  }

  /**
   * Binds RentalCheckService. Like every service binding, it stays unlinked until something in the
   * graph requests its key.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalCheckService get() {
      return module.provideRentalCheckService(adapter.get());
    }
  }

  /**
   * Provides ArnRegisterService. It resolves ApiRestAdapter, so it uses the same HTTP client as
   * the login and registration services.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ArnRegisterService get() {
      return module.provideArnRegisterService(adapter.get());
    }
  }

  /**
   * Binds SearchSuggestService. It is one of three search keys, each with its own singleton on the
   * shared adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public SearchSuggestService get() {
      return module.provideSearchSuggestService(adapter.get());
    }
  }

  /**
   * Provides SearchMasterService, independent of the suggest and search bindings except for the
   * adapter they share.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public SearchMasterService get() {
      return module.provideSearchMasterService(adapter.get());
    }
  }

  /**
   * Binds ReturnExecService. It and ReturnCancelService below are separate singletons over the
   * same adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ReturnExecService get() {
      return module.provideReturnExecService(adapter.get());
    }
  }

  /**
   * Provides ReturnCancelService with ApiRestAdapter as its only dependency.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public ReturnCancelService get() {
      return module.provideReturnCancelService(adapter.get());
    }
  }

  /**
   * Binds RentalCancelService. Its neighbour RentalExecService uses the same adapter, so both
   * calls go through one client.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalCancelService get() {
      return module.provideRentalCancelService(adapter.get());
    }
  }

  /**
   * Provides RentalExecService. Like every provider here, the module method receives only the
   * RestAdapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RentalExecService get() {
      return module.provideRentalExecService(adapter.get());
    }
  }

  /**
   * Binds DeactivateService over the Api adapter. It is created on first request and then reused
   * for the life of the graph.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeactivateService get() {
      return module.provideDeactivateService(adapter.get());
    }
  }

  /**
   * Provides RegisterCancelService. This key differs from RegisterService, so the two bindings
   * never conflict.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public RegisterCancelService get() {
      return module.provideRegisterCancelService(adapter.get());
    }
  }

  /**
   * Binds CollectDateService. It is paired with DeliveryDateService below, and both resolve
   * ApiRestAdapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public CollectDateService get() {
      return module.provideCollectDateService(adapter.get());
    }
  }

  /**
   * Provides DeliveryDateService, which is also separate from DeliveryTimeService above despite
   * the related names.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeliveryDateService get() {
      return module.provideDeliveryDateService(adapter.get());
    }
  }

  /**
   * Binds CsrfTokenService to the same adapter as the services that follow, so they all share
   * ApiClient.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public CsrfTokenService get() {
      return module.provideCsrfTokenService(adapter.get());
    }
  }

  /**
   * Provides DeleteAddressService. Together with the address and update-address bindings, it is
   * one of three address keys on the Api adapter.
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
      adapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
      getBindings.add(adapter);
    }
    @Override public DeleteAddressService get() {
      return module.provideDeleteAddressService(adapter.get());
    }
  }

  // The returned value is produced by calling the matching provideX on the module using the requested RestAdapter dependency.
  public static final class ProvideRegisterCreditServiceProvidesAdapter extends ProvidesBinding<RegisterCreditService> {
    /**
     * Here the dependency field is named restAdapter instead of adapter. This and the bindings
     * following it use that name; the behaviour is unchanged.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideRegisterCreditServiceProvidesAdapter(ApiModule module) {
      super("com.evnenix.data.api.services.RegisterCreditService", true, "com.evnenix.data.api.ApiModule", "provideRegisterCreditService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The same ApiRestAdapter key as elsewhere; the different field name does not create a
      // separate dependency.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public RegisterCreditService get() {
      return module.provideRegisterCreditService(restAdapter.get());
    }
  }

  /**
   * Provides UpdateAddressService. attach stores the requested binding in restAdapter, which get
   * then dereferences.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds PaymentInfoService, resolved through ApiRestAdapter and cached after the first get.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides UpdateUserService. It is one of three profile-update keys (user, password, email) on
   * the shared adapter.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds UpdatePasswordService. Its provider receives the adapter and nothing else.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides UpdateEmailService with the same single dependency as the other update bindings.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds UserInfoService. An exception in the Api chain reaches the caller here, and the next
   * request tries again.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides PointService from ApiRestAdapter.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds PaymentHistoryService, a separate key from the purchase and order history services.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides OrderHistoryService over the Api adapter, created lazily.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds RentalService. It is the base rental key, distinct from the rental check, exec and
   * cancel keys above.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides AddFavoriteItemService. It is one of four style and item favorite bindings that share
   * the Api adapter.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds AddFavoriteStyleService with ApiRestAdapter as its sole dependency.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides DeleteFavoriteStyleService, the counterpart of the add binding above.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds DeleteFavoriteItemService. It is separate from the all-items delete key earlier in the
   * class.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides FavoriteItemService, the list key for item favorites.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds FavoriteStyleService, the list key for style favorites.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Provides LoginService. It shares ApiClient with LoginCheckService further down, because both
   * resolve ApiRestAdapter.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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
   * Binds RegisterService over the Api adapter. It is the last of the restAdapter-named bindings.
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
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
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

	/**
	 * Provides the Api Endpoint, which has no dependencies. The class overrides neither attach nor
	 * getDependencies, so the base Binding no-ops apply and linking this key requests nothing.
	 * Only the Api RestAdapter binding consumes this key.
	 */
	public static final class ProvideApiEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideApiEndpointProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideApiEndpoint");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			// Calls provideApiEndpoint with no arguments. As a singleton, the Endpoint is created
			// on first use and then shared.
			return module.provideApiEndpoint();
		}
	}

	/**
	 * Derives the named ApiClient from the unqualified OkHttpClient key. The Gmo, Dmp and ChatBot
	 * client bindings request that same plain key, so all four named clients start from one base
	 * instance if that base is bound as a singleton.
	 */
	public static final class ProvideApiClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideApiClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideApiClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Requests the plain key. Asking for the ApiClient key here instead would make the
			// binding depend on itself, which the graph's cycle check rejects.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			// The result of provideApiClient is cached as the ApiClient singleton and reaches only
			// the Api RestAdapter.
			return module.provideApiClient(client.get());
		}
	}

	/**
	 * Builds the Api RestAdapter from four bindings. Each services-package binding requests this
	 * key, which makes it the hub of the Api stack.
	 */
	public static final class ProvideApiRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideApiRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideApiRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Must equal the ApiEndpoint string registered in getBindings.
			endpoint = (Binding<Endpoint>)
					linker.requestBinding("@javax.inject.Named(value=ApiEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			// Requests the named ApiClient, not the plain OkHttpClient, so the client given to the
			// adapter is the one returned by provideApiClient.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("@javax.inject.Named(value=ApiClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			// Gson and Application are plain keys that the Gmo and Dmp adapters also request. All
			// three adapters receive the same instances when those keys are bound as singletons.
			gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.requestBinding("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			// Reports all four dependencies. If one were omitted, attach would still link it, but
			// cycle detection and unused-binding analysis would no longer see it.
			getBindings.add(endpoint);
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// Worked trace: the first request for, say, StyleListService links this binding, and
			// its get runs provideApiEndpoint, then provideApiClient on the plain client, then
			// provideApiRestAdapter, and finally provideStyleListService. A later LoginService
			// request finds this adapter cached and only runs provideLoginService. The argument
			// order matches the provider's parameters; since the four types differ, a misordering
			// would not compile.
			return module.provideApiRestAdapter(endpoint.get(), client.get(), gson.get(), app.get());
		}
	}

	/**
	 * Builds the Gmo client from the plain OkHttpClient. The key value says GmoHttpClient even
	 * though the class and method say GmoClient; only the key is matched.
	 */
	public static final class ProvideGmoClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideGmoClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideGmoClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// The same unqualified base client that the other named clients start from.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			// Cached as the GmoHttpClient singleton and consumed only by the Gmo RestAdapter.
			return module.provideGmoClient(client.get());
		}
	}

	/**
	 * Builds the Gmo RestAdapter from the Gmo client, Gson and Application. No Endpoint is
	 * requested, unlike the Api and Dmp adapters.
	 */
	public static final class ProvideGmoRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideGmoRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=GmoRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideGmoRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Must spell GmoHttpClient exactly as registered in getBindings; a mismatch is
			// reported as a missing binding.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("@javax.inject.Named(value=GmoHttpClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.requestBinding("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// The argument order client, Gson, Application matches provideGmoRestAdapter; the
			// three types differ, so a misordering would fail to compile.
			return module.provideGmoRestAdapter(client.get(), gson.get(), app.get());
		}
	}

	/**
	 * Provides the Dmp Endpoint with no dependencies, like the Api endpoint binding. Only the Dmp
	 * adapter requests it.
	 */
	public static final class ProvideDmpEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideDmpEndpointProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideDmpEndpoint");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			// As a singleton, the Endpoint returned here is the one the Dmp adapter keeps for its
			// lifetime.
			return module.provideDmpEndpoint();
		}
	}

	/**
	 * Builds the DmpClient from the plain OkHttpClient, separately from ApiClient, so settings
	 * applied to one do not reach the other's instance.
	 */
	public static final class ProvideDmpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideDmpClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideDmpClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// The unqualified base client key, shared with the other named client bindings.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			// Its only consumer is the Dmp RestAdapter binding.
			return module.provideDmpClient(client.get());
		}
	}

	/**
	 * Builds the Dmp RestAdapter with the same four kinds of dependency as the Api adapter, each
	 * drawn from Dmp-named keys except Gson and Application.
	 */
	public static final class ProvideDmpRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;
		private Binding<Gson> gson;
		private Binding<Application> app;

		public ProvideDmpRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=DmpRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideDmpRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			endpoint = (Binding<Endpoint>)
					linker.requestBinding("@javax.inject.Named(value=DmpEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			// Requests the DmpClient key, so Dmp traffic uses its own client rather than
			// ApiClient.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("@javax.inject.Named(value=DmpClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
			gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
			app = (Binding<Application>)
					linker.requestBinding("android.app.Application", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(endpoint);
			getBindings.add(client);
			getBindings.add(gson);
			getBindings.add(app);
		}

		@Override
		public RestAdapter get() {
			// The first call builds DmpEndpoint and DmpClient if they are not cached yet, then the
			// adapter, which DmpSendService then receives.
			return module.provideDmpRestAdapter(endpoint.get(), client.get(), gson.get(), app.get());
		}
	}

	/**
	 * Provides the ChatBot Endpoint with no dependencies. Only the ChatBot adapter requests it.
	 */
	public static final class ProvideChatBotEndpointProvidesAdapter extends ProvidesBinding<Endpoint> {
		private final ApiModule module;

		public ProvideChatBotEndpointProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotEndpoint");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public Endpoint get() {
			return module.provideChatBotEndpoint();
		}
	}

	/**
	 * Builds ChatBotClient from the plain OkHttpClient, in parallel with the other named clients.
	 */
	public static final class ProvideChatBotClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
		private final ApiModule module;
		private Binding<OkHttpClient> client;

		public ProvideChatBotClientProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotClient");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// Requests the same unqualified base key as the other client bindings.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(client);
		}

		@Override
		public OkHttpClient get() {
			// Cached as the ChatBotClient singleton and passed only to the ChatBot RestAdapter.
			return module.provideChatBotClient(client.get());
		}
	}

	/**
	 * Builds the ChatBot RestAdapter from just the endpoint and the client. It is the only adapter
	 * here that requests neither Gson nor Application.
	 */
	public static final class ProvideChatBotRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
		private final ApiModule module;
		private Binding<Endpoint> endpoint;
		private Binding<OkHttpClient> client;

		public ProvideChatBotRestAdapterProvidesAdapter(ApiModule module) {
			super("@javax.inject.Named(value=ChatBotRestAdapter)/retrofit.RestAdapter", true,
					"com.evnenix.data.api.ApiModule", "provideChatBotRestAdapter");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			endpoint = (Binding<Endpoint>)
					linker.requestBinding("@javax.inject.Named(value=ChatBotEndpoint)/retrofit.Endpoint", ApiModule.class,
							getClass().getClassLoader());
			// Requests the ChatBotClient key, so the chat services run on a client separate from
			// the Api one.
			client = (Binding<OkHttpClient>)
					linker.requestBinding("@javax.inject.Named(value=ChatBotClient)/com.squareup.okhttp.OkHttpClient",
							ApiModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(endpoint);
			getBindings.add(client);
		}

		@Override
		public RestAdapter get() {
			// No Gson or Application is passed, so this adapter is set up only from its endpoint
			// and client and whatever provideChatBotRestAdapter configures itself. Both chat
			// services receive the cached result.
			return module.provideChatBotRestAdapter(endpoint.get(), client.get());
		}
	}

	/**
	 * Provides StyleListService over ApiRestAdapter. This and the style bindings that follow are
	 * tab-indented, which does not change behaviour.
	 */
	public static final class ProvideStyleListServiceProvidesAdapter extends ProvidesBinding<StyleListService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleListServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleListService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleListService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			// The requested key is identical to the one used by the other services, so this
			// service shares the cached Api adapter.
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleListService get() {
			return module.provideStyleListService(adapter.get());
		}
	}

	/**
	 * Binds StyleDetailService. It is one of several style keys whose singletons all wrap the same
	 * RestAdapter.
	 */
	public static final class ProvideStyleDetailServiceProvidesAdapter extends ProvidesBinding<StyleDetailService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleDetailServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleDetailService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleDetailService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleDetailService get() {
			return module.provideStyleDetailService(adapter.get());
		}
	}

	/**
	 * Provides PartsDetailService, requesting the Api adapter in attach and dereferencing it in
	 * get.
	 */
	public static final class ProvidePartsDetailServiceProvidesAdapter extends ProvidesBinding<PartsDetailService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvidePartsDetailServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.PartsDetailService", true,
					"com.evnenix.data.api.ApiModule", "providePartsDetailService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public PartsDetailService get() {
			return module.providePartsDetailService(adapter.get());
		}
	}

	/**
	 * Binds StyleRecommendService. It is separate from the style-item recommend key below, so each
	 * interface gets its own instance.
	 */
	public static final class ProvideStyleRecommendServiceProvidesAdapter extends ProvidesBinding<StyleRecommendService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleRecommendServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleRecommendService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleRecommendService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleRecommendService get() {
			return module.provideStyleRecommendService(adapter.get());
		}
	}

	/**
	 * Provides StyleItemRecommendService over the Api adapter.
	 */
	public static final class ProvideStyleItemRecommendServiceProvidesAdapter extends ProvidesBinding<StyleItemRecommendService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleItemRecommendServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleItemRecommendService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleItemRecommendService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleItemRecommendService get() {
			return module.provideStyleItemRecommendService(adapter.get());
		}
	}

	/**
	 * Binds StyleWearService with ApiRestAdapter as its only dependency.
	 */
	public static final class ProvideStyleWearServiceProvidesAdapter extends ProvidesBinding<StyleWearService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideStyleWearServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleWearService", true,
					"com.evnenix.data.api.ApiModule", "provideStyleWearService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleWearService get() {
			return module.provideStyleWearService(adapter.get());
		}
	}

	/**
	 * Registered under the StyleRankingService key while named differently. get returns the
	 * module's ranking service typed as StyleRankingService.
	 */
	public static final class ProvideRankingServiceProvidesAdapter extends ProvidesBinding<StyleRankingService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideRankingServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.StyleRankingService", true,
					"com.evnenix.data.api.ApiModule", "provideRankingService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public StyleRankingService get() {
			// The declared return type StyleRankingService must match what provideRankingService
			// returns, or this line fails to compile.
			return module.provideRankingService(adapter.get());
		}
	}

	/**
	 * Provides MasterService. It is a distinct key from SearchMasterService, BrandMasterService
	 * and MasterAddressService.
	 */
	public static final class ProvideMasterServiceProvidesAdapter extends ProvidesBinding<MasterService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideMasterServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.MasterService", true,
					"com.evnenix.data.api.ApiModule", "provideMasterService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public MasterService get() {
			return module.provideMasterService(adapter.get());
		}
	}

	/**
	 * Binds LoginCheckService, the last binding in the class, over the same Api adapter as
	 * LoginService.
	 */
	public static final class ProvideLoginCheckServiceProvidesAdapter extends ProvidesBinding<LoginCheckService> {
		private final ApiModule module;
		private Binding<RestAdapter> adapter;

		public ProvideLoginCheckServiceProvidesAdapter(ApiModule module) {
			super("com.evnenix.data.api.services.LoginCheckService", true,
					"com.evnenix.data.api.ApiModule", "provideLoginCheckService");
			this.module = module;
			setLibrary(true);
		}

		@Override
		public void attach(Linker linker) {
			adapter = (Binding<RestAdapter>)
					linker.requestBinding("@javax.inject.Named(value=ApiRestAdapter)/retrofit.RestAdapter", ApiModule.class,
							getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
			getBindings.add(adapter);
		}

		@Override
		public LoginCheckService get() {
			// Like the others, the first call runs provideLoginCheckService and the graph's cache
			// serves every later request.
			return module.provideLoginCheckService(adapter.get());
		}
	}
}
