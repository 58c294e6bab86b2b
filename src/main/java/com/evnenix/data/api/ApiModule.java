/*
 * Builds the app's networking object graph with Dagger 1. Four Retrofit 1 RestAdapter instances
 * are defined, each with its own clone of an injected OkHttpClient and its own base URL, and every
 * service interface is then bound to exactly one of them. Most services go through
 * "ApiRestAdapter", whose interceptor stamps each request with uuid and User-Agent headers from
 * SharedPreferenceHelper. DmpSendService, GmoService and the two chat services use separate
 * adapters with different hosts, headers or JSON settings. Each binding is @Singleton, so Dagger
 * builds every adapter and service proxy once per graph, on first injection, and the order of
 * methods in the class has no effect.
 */
package com.evnenix.data.api;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.evnenix.helper.SharedPreferenceHelper;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * complete = false lets this module depend on bindings it does not provide itself: here, the plain
 * OkHttpClient, Gson and Application taken as parameters, which another module in the graph must
 * supply. library = true stops Dagger from reporting provided bindings that no injection site
 * uses, so a service provider can stay here even when nothing injects its interface.
 */
@dagger.Module(
        complete = false,
        library = true
)
public final class ApiModule {
    private static final boolean MOCK_AVAILABLE = false;

    /**
     * Reads the JVM system property "api.endpoint" and falls back to the literal URL when it is
     * unset. Because the binding is a singleton, the property is read only once, when the endpoint
     * is first needed; setting it afterwards does not change a graph that is already built. A
     * fixed endpoint returns the same base URL every time, and each service method's relative path
     * is appended to it.
     */
    @Provides @Singleton @Named("ApiEndpoint") Endpoint provideApiEndpoint() {
        return Endpoints.newFixedEndpoint(System.getProperty("api.endpoint", "https://api.rental.example/api/v1"));
    }

    /**
     * Takes the shared OkHttpClient bound elsewhere and returns a clone, so the main adapter gets
     * its own client object, and settings changed on this copy, such as timeouts, stay off the
     * shared client and off the other adapters' clones.
     */
    @Provides @Singleton @Named("ApiClient") OkHttpClient provideApiClient(OkHttpClient client) {
        return client.clone();
    }

    /**
     * Assembles the main adapter that nearly every service provider below depends on. The Gson
     * used here is the injected instance, so any type adapters or naming policy configured on it
     * apply to every request and response body of these services. The chat adapter further down
     * does not share it.
     */
    @Provides @Singleton @Named("ApiRestAdapter")
    RestAdapter provideApiRestAdapter(@Named("ApiEndpoint") Endpoint endpoint,
                                      @Named("ApiClient") OkHttpClient client,
                                      Gson gson,Application application) {

        // One helper is created per adapter, at build time. The interceptor lambda captures it, so
        // it lives as long as the singleton adapter.
        SharedPreferenceHelper helper = new SharedPreferenceHelper(application);

        // OkClient adapts the OkHttp 2 client to Retrofit 1's Client interface, and GsonConverter
        // both serializes request bodies and parses responses. LogLevel.NONE means Retrofit writes
        // no request or response logs for this adapter.
        return new RestAdapter.Builder().setClient(new OkClient(client))
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(facade -> {
                    // Both headers are added to every call of every service bound to
                    // ApiRestAdapter, and a single call cannot opt out. A service that must not
                    // send them needs a different adapter, as DmpSendService and GmoService have.
                    facade.addHeader("uuid",helper.getUuid());
                    facade.addHeader("User-Agent", helper.getUserAgent());
                })
                .build();
    }

    @Provides @Singleton DmpSendService provideDmpSendService(@Named("DmpRestAdapter") RestAdapter adapter){
        return adapter.create(DmpSendService.class);
    }

    /**
     * Differs from ApiRestAdapter in endpoint and client, and in having no request interceptor, so
     * requests through it carry neither the uuid nor the User-Agent header set there. It shares
     * the injected Gson, so JSON bodies are encoded the same way as for the main API.
     */
    @Provides @Singleton @Named("DmpRestAdapter")
    RestAdapter provideDmpRestAdapter(@Named("DmpEndpoint") Endpoint dmpEndpoint, @Named("DmpClient") OkHttpClient dmpClient, Gson gson,Application application) {

        SharedPreferenceHelper helper = new SharedPreferenceHelper(application);

        return new RestAdapter.Builder().setClient(new OkClient(dmpClient))
                .setEndpoint(dmpEndpoint)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();
    }

    /**
     * Same override rule as the main endpoint, under the property "dmp.endpoint": the property is
     * read once when the singleton is created, and the literal URL is used when it is unset.
     */
    @Provides @Singleton @Named("DmpEndpoint") Endpoint provideDmpEndpoint() {
        return Endpoints.newFixedEndpoint(System.getProperty("dmp.endpoint", "https://inhale.dmp.example"));
    }
    /**
     * A separate clone gives DMP traffic its own client object, starting from whatever settings
     * the shared client has when this singleton is first created.
     */
    @Provides @Singleton @Named("DmpClient") OkHttpClient provideDmpClient(OkHttpClient client) {
        return client.clone();
    }

    /**
     * Fixed chat base URL, overridable by the "chatbot.endpoint" system property if it is set
     * before first use.
     */
    @Provides @Singleton @Named("ChatBotEndpoint") Endpoint provideChatBotEndpoint() {
        return Endpoints.newFixedEndpoint(System.getProperty("chatbot.endpoint", "https://delivery.chatbot.example"));
    }
    /**
     * Clone dedicated to the chat adapter, following the same per-adapter pattern as the API, DMP
     * and GMO clients.
     */
    @Provides
    @Singleton
    @Named("ChatBotClient")
    OkHttpClient provideChatBotClient(OkHttpClient client) {
        return client.clone();
    }

    /**
     * Unlike the other adapters, this one takes neither the injected Gson nor Application: it
     * builds its own Gson and sets a constant header, so nothing here depends on stored
     * preferences. ChatActionService and ChatRecommendIdService are the services bound to it.
     */
    @Provides
    @Singleton
    @Named("ChatBotRestAdapter")
    RestAdapter provideChatBotRestAdapter(@Named("ChatBotEndpoint") Endpoint endpoint, @Named("ChatBotClient") OkHttpClient chatBotClient) {

        // serializeNulls makes Gson write null fields instead of dropping them. For an object
        // whose text field is null, the body contains "text":null, where a Gson built without this
        // option omits the key entirely. This Gson also has no custom type adapters registered, so
        // every type is handled by Gson's defaults.
        Gson gson = new GsonBuilder().serializeNulls().create();

        return new RestAdapter.Builder().setClient(new OkClient(chatBotClient))
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(request -> request.addHeader("X-AppId", "YOUR_APP_ID"))
                .build();
    }

    /**
     * Every provider below follows one pattern. restAdapter.create builds a Retrofit proxy for the
     * service interface, and each call on that proxy is sent through the adapter named in the
     * parameter, using its endpoint, client, converter and headers. Since the binding is a
     * singleton, all injection sites share one proxy. Retrofit 1 accepts only interfaces in create
     * and throws IllegalArgumentException otherwise, at the moment Dagger first builds the
     * binding.
     */
    @Provides @Singleton ItemRankingService provideItemRankingService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ItemRankingService.class);
    }

    /**
     * Dagger 1 keys a binding by its return type and qualifier, not by the method name, so this
     * method supplies StyleRankingService whatever the method is called. Renaming the method
     * changes nothing, while changing the return type changes what is bound.
     */
    @Provides @Singleton StyleRankingService provideRankingService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleRankingService.class);
    }

    /**
     * Item, style and staff rankings are three distinct bindings on the same adapter, and each
     * injection site receives only the interface it asks for.
     */
    @Provides @Singleton StaffRankingService provideStaffRankingService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffRankingService.class);
    }

    @Provides @Singleton SearchService provideSearchSearvice(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(SearchService.class);
    }

    @Provides @Singleton SearchMasterService provideSearchMasterService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(SearchMasterService.class);
    }

    @Provides @Singleton StaffCoordRecommendService provideStaffCoordRecommendService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffCoordRecommendService.class);
    }

    /**
     * The StaffCoord providers here and just below differ only in interface. All of them resolve
     * to the same singleton ApiRestAdapter, so they share one endpoint and one cloned client, and
     * that client's settings apply to all of them together.
     */
    @Provides @Singleton
    StaffCoordStaffDetailService provideStaffCoordStaffDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffCoordStaffDetailService.class);
    }
    @Provides @Singleton
    StaffCoordRecommendItemService provideStaffCoordRecommendItemService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffCoordRecommendItemService.class);
    }


    @Provides @Singleton StaffCoordCoordDetailService provideStaffCoordCoordDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffCoordCoordDetailService.class);
    }

    @Provides @Singleton StaffFavoriteService provideStaffFavoriteService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StaffFavoriteService.class);
    }

    @Provides @Singleton PaymentInfoService providePaymentInfoService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentInfoService.class);
    }
    @Provides @Singleton InformationService provideInformationService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(InformationService.class);
    }

    @Provides @Singleton NotificationGetService provideNotificationGetService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(NotificationGetService.class);
    }

    /**
     * The return type NotificationService is what Dagger binds. It is a separate key from
     * NotificationGetService above, so the two coexist and each injection site receives the proxy
     * for the interface it names.
     */
    @Provides @Singleton NotificationService provideNotificationUserService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(NotificationService.class);
    }

    @Provides @Singleton LoginService provideLoginService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(LoginService.class);
    }

    @Provides @Singleton CsrfTokenService provideCsrfTokenService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(CsrfTokenService.class);
    }

    @Provides @Singleton StyleDetailService provideStyleDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleDetailService.class);
    }

    @Provides @Singleton StyleItemRecommendService provideStyleItemRecommendService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleItemRecommendService.class);
    }

    @Provides @Singleton StyleRecommendService provideStyleRecommendService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleRecommendService.class);
    }

    @Provides @Singleton InstagramRankingService provideInstagramRankingService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(InstagramRankingService.class);
    }

    @Provides @Singleton InstagramDetailService provideInstagramDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(InstagramDetailService.class);
    }

    @Provides @Singleton UserInfoService provideUserInfoService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UserInfoService.class);
    }

    @Provides @Singleton UserCreatedAtService provideUserCreatedAtService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UserCreatedAtService.class);
    }

    @Provides @Singleton UsersDeviceService provideUsersDeviceService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UsersDeviceService.class);
    }

    @Provides @Singleton RegisterService provideRegisterService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RegisterService.class);
    }

    @Provides @Singleton UsersCouponIntroductionService provideUsersCouponIntroductionService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UsersCouponIntroductionService.class);
    }

    @Provides @Singleton DuplicateUserService provideDuplicateUserService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DuplicateUserService.class);
    }

    @Provides @Singleton InvitationCheckService provideInvitationCheckService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(InvitationCheckService.class);
    }

    @Provides @Singleton LoginCheckService provideLoginCheckService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(LoginCheckService.class);
    }

    @Provides @Singleton BrandMasterService provideBrandMasterService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(BrandMasterService.class);
    }

    @Provides @Singleton PresaleStyleListService providePresaleStyleListService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PresaleStyleListService.class);
    }

    @Provides @Singleton StyleListService provideStyleListService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleListService.class);
    }

    @Provides @Singleton BrandStyleListService provideBrandStyleListService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(BrandStyleListService.class);
    }

    @Provides @Singleton MasterService provideMasterService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(MasterService.class);
    }

    /**
     * Payment card, address and their delete operations each get their own interface binding.
     * Because they share the adapter, a change to ApiRestAdapter's converter or headers affects
     * all of them at once.
     */
    @Provides @Singleton PaymentCardService providePaymentCardService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentCardService.class);
    }

    @Provides @Singleton DeletePaymentCardService provideDeletePaymentCardService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeletePaymentCardService.class);
    }

    @Provides @Singleton AddressService provideAddressService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddressService.class);
    }

    @Provides @Singleton DeleteAddressService provideDeleteAddressService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteAddressService.class);
    }

    @Provides @Singleton MasterAddressService provideMasterAddressService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(MasterAddressService.class);
    }

    @Provides @Singleton PaymentCalcService providePaymentCalcService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentCalcService.class);
    }

    @Provides @Singleton PlanInformationService providePlanInformationService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PlanInformationService.class);
    }

    @Provides @Singleton CollectDateService provideCollectDateService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(CollectDateService.class);
    }

    @Provides @Singleton PurchaseMethodService providePurchaseMethodService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PurchaseMethodService.class);
    }

    @Provides @Singleton PurchaseExecService providePurchaseExecService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PurchaseExecService.class);
    }

    /**
     * The rental services, here and the exec, frame check and cancel ones further down, all go
     * through ApiRestAdapter. None of them has its own adapter or headers.
     */
    @Provides @Singleton RentalService provideRentalService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalService.class);
    }

    @Provides @Singleton RentalCheckService provideRentalCheckService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalCheckService.class);
    }

    @Provides @Singleton RentalCampaignService provideRentalCampaignService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalCampaignService.class);
    }

    @Provides @Singleton UserRegisterYamatoService provideUserRegisterYamatoService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UserRegisterYamatoService.class);
    }

    @Provides @Singleton YamatoCodeService provideYamatoCodeService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(YamatoCodeService.class);
    }

    @Provides @Singleton YamatoSettlementService provideYamatoSettlementService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(YamatoSettlementService.class);
    }

    @Provides @Singleton PaymentHistoryService providePaymentHistoryService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentHistoryService.class);
    }

    @Provides @Singleton RegisterPaymentService provideRegisterPaymentService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RegisterPaymentService.class);
    }

    @Provides @Singleton PurchaseHistoryService providePurchaseHistoryService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PurchaseHistoryService.class);
    }

    @Provides @Singleton ReturnExecService provideReturnExecService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ReturnExecService.class);
    }

    @Provides @Singleton ReturnPickupCancelService provideReturnPickupCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ReturnPickupCancelService.class);
    }

    @Provides @Singleton OrderHistoryService provideOrderHistoryService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(OrderHistoryService.class);
    }

    @Provides @Singleton RentalExecService provideRentalExecService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalExecService.class);
    }

    /**
     * The four payment skip services are separate bindings. Injecting one does not create the
     * others, since Dagger builds each singleton only when it is first requested.
     */
    @Provides @Singleton PaymentSkipService providePaymentSkipService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentSkipService.class);
    }

    @Provides @Singleton PaymentSkipExtensionService providePaymentSkipExtensionService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentSkipExtensionService.class);
    }

    @Provides @Singleton PaymentSkipExtensionCancelService providePaymentSkipExtensionCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentSkipExtensionCancelService.class);
    }

    @Provides @Singleton PaymentSkipCancelService providePaymentSkipCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PaymentSkipCancelService.class);
    }

    @Provides @Singleton YamatoStatusesService provideYamatoStatusesService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(YamatoStatusesService.class);
    }

    @Provides @Singleton RentalFrameCheckService provideRentalFrameCheckService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalFrameCheckService.class);
    }

    @Provides @Singleton RegisterCreditService provideRegisterCreditService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RegisterCreditService.class);
    }

    @Provides @Singleton PartsDetailService providePartsDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PartsDetailService.class);
    }

    @Provides @Singleton StyleWearService provideStyleWearService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(StyleWearService.class);
    }

    @Provides @Singleton RentalCancelService provideRentalCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RentalCancelService.class);
    }

    /**
     * The favorites providers for item, style, staff coord, announce and restock each bind a
     * separate interface on ApiRestAdapter. The add and delete variants are separate proxies, so
     * code that both adds and removes a favorite injects two services.
     */
    @Provides @Singleton FavoriteItemService provideFavoriteItemService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(FavoriteItemService.class);
    }

    @Provides @Singleton AddFavoriteItemService provideAddFavoriteItemService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteItemService.class);
    }

    @Provides @Singleton DeleteFavoriteItemService provideDeleteFavoriteItemService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteItemService.class);
    }

    @Provides @Singleton AddFavoriteItemAllService provideAddFavoriteItemAllService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteItemAllService.class);
    }

    @Provides @Singleton DeleteFavoriteItemAllService provideDeleteFavoriteItemAllService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteItemAllService.class);
    }

    @Provides @Singleton FavoriteStyleService provideFavoriteStyleService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(FavoriteStyleService.class);
    }

    @Provides @Singleton AddFavoriteStyleService provideAddFavoriteStyleService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteStyleService.class);
    }

    @Provides @Singleton DeleteFavoriteStyleService provideDeleteFavoriteStyleService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteStyleService.class);
    }

    @Provides @Singleton AddFavoriteStaffCoordService provideAddFavoriteStaffCoordService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteStaffCoordService.class);
    }

    @Provides @Singleton DeleteFavoriteStaffCoordService provideDeleteFavoriteStaffCoordService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteStaffCoordService.class);
    }

    @Provides @Singleton FavoriteAnnounceService provideFavoriteAnnounceService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(FavoriteAnnounceService.class);
    }

    @Provides @Singleton AddFavoriteAnnounceService provideAddFavoriteAnnounceService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteAnnounceService.class);
    }

    @Provides @Singleton DeleteFavoriteAnnounceService provideDeleteFavoriteAnnounceService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteAnnounceService.class);
    }

    /**
     * DeliveryDateService and DeliveryTimeService use the main API adapter, not the GMO or DMP
     * ones.
     */
    @Provides @Singleton DeliveryDateService provideDeliveryDateService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeliveryDateService.class);
    }

    @Provides @Singleton DeliveryTimeService provideDeliveryTimeService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeliveryTimeService.class);
    }

    @Provides @Singleton SearchSuggestService provideSearchSuggestService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(SearchSuggestService.class);
    }

    @Provides @Singleton ModifyPaymentCardService provideModifyPaymentCardService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ModifyPaymentCardService.class);
    }

    @Provides @Singleton UpdateUserService provideUpdateUserService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UpdateUserService.class);
    }

    @Provides @Singleton UpdateAddressService provideUpdateAddressService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UpdateAddressService.class);
    }

    @Provides @Singleton UpdatePasswordService provideUpdatePasswordService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UpdatePasswordService.class);
    }

    @Provides @Singleton UpdateEmailService provideUpdateEmailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(UpdateEmailService.class);
    }

    @Provides @Singleton DeactivateService provideDeactivateService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeactivateService.class);
    }

    /**
     * From here on, check the qualifier on each provider, because GmoService, ChatActionService
     * and ChatRecommendIdService use adapters other than ApiRestAdapter.
     */
    @Provides @Singleton ItemNewRecommendDetailService provideItemNewRecommendDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ItemNewRecommendDetailService.class);
    }

    /**
     * GmoService is bound to GmoRestAdapter, so its calls go to the base URL from
     * SharedPreferenceHelper and carry no uuid or User-Agent header from the main interceptor.
     */
    @Provides @Singleton GmoService provideGmoService(@Named("GmoRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(GmoService.class);
    }

    /**
     * Unlike the other adapters, the endpoint here is a string from helper.getGmoEndPoint(), not a
     * named Endpoint binding, and there is no system-property override. It is read once, when the
     * singleton is built; if the stored value changes afterwards, GmoService keeps using the old
     * base URL for the life of the graph. Retrofit 1's builder throws when the string is null or
     * blank, so with no stored value, building GmoService fails on first injection.
     */
    @Provides @Singleton @Named("GmoRestAdapter")
    RestAdapter provideGmoRestAdapter(@Named("GmoHttpClient") OkHttpClient client, Gson gson,Application application) {

        SharedPreferenceHelper helper = new SharedPreferenceHelper(application);

        // Shares the injected Gson with the main and DMP adapters and, like DMP, sets no request
        // interceptor.
        return new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setEndpoint(helper.getGmoEndPoint())
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();
    }

    /**
     * The qualifier string "GmoHttpClient" must match the one on provideGmoRestAdapter's parameter
     * exactly, since Dagger 1 compares qualifiers by their value.
     */
    @Provides @Singleton @Named("GmoHttpClient")
    OkHttpClient provideGmoClient(OkHttpClient client) {
        return client.clone();
    }

    /**
     * Back on ApiRestAdapter: the similar-recommendation services for coords and for items.
     */
    @Provides @Singleton CoordSimilarRecommendService provideCoordSimilarRecommendService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(CoordSimilarRecommendService.class);
    }

    @Provides @Singleton ItemSimilarRecommendService provideItemSimilarRecommendService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ItemSimilarRecommendService.class);
    }

    @Provides @Singleton ArnRegisterService provideArnRegisterService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ArnRegisterService.class);
    }

    @Provides @Singleton DeleteFavoriteRestockService provideDeleteFavoriteRestockService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(DeleteFavoriteRestockService.class);
    }

    @Provides @Singleton FavoriteRestockService provideFavoriteRestockService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(FavoriteRestockService.class);
    }

    @Provides @Singleton RegisterCancelService provideRegisterCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(RegisterCancelService.class);
    }

    /**
     * ChatActionService goes through the chat adapter, so its request bodies include null fields,
     * and each call carries X-AppId but not the uuid header.
     */
    @Provides @Singleton ChatActionService provideChatActionService(@Named("ChatBotRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ChatActionService.class);
    }

    /**
     * Shares the chat adapter with ChatActionService; the two are bound as separate singletons on
     * it.
     */
    @Provides @Singleton ChatRecommendIdService provideChatRecommendIdService(@Named("ChatBotRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ChatRecommendIdService.class);
    }

    /**
     * MetapsAttributesService uses ApiRestAdapter again, even though it sits between the chat and
     * return providers.
     */
    @Provides @Singleton MetapsAttributesService provideMetapsAttributesService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(MetapsAttributesService.class);
    }

    @Provides @Singleton ReturnCancelService provideReturnCancelService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(ReturnCancelService.class);
    }

    @Provides @Singleton PlanContractDetailService providePlanContractDetailService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PlanContractDetailService.class);
    }

    @Provides @Singleton TrackingIdService provideTrackingIdService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(TrackingIdService.class);
    }

    @Provides @Singleton PointService providePointService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(PointService.class);
    }

    /**
     * Dagger binds this by its AddFavoriteRestockService return type, so the method name has no
     * effect on injection. It pairs with FavoriteRestockService and DeleteFavoriteRestockService
     * above, all on ApiRestAdapter.
     */
    @Provides @Singleton AddFavoriteRestockService proviceAddFavoriteRestockService(@Named("ApiRestAdapter") RestAdapter restAdapter) {
        return restAdapter.create(AddFavoriteRestockService.class);
    }
}
