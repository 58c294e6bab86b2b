/*
 * Startup screen that loads app-wide data before deciding where to send the user. On each resume
 * it reads the Google advertising id through Adjust and registers the device with the backend.
 * Whether registration succeeds or fails, it then fetches master, search, delivery, brand,
 * attribute, plan and tracking data in parallel, storing each result and pushing user properties
 * to the analytics trackers. Once every request has answered and at least one second has passed,
 * it routes on the text of a push notification. Without one, it routes to the tutorial or the main
 * screen. onPause cancels pending loads.
 */
package com.evnenix.ui.activities;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsUserPropertyParameter;
import com.evnenix.data.api.responses.BrandMasterResponse;
import com.evnenix.data.api.responses.Delivery;
import com.evnenix.data.api.responses.Master;
import com.evnenix.data.api.responses.MetapsAttributes;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.responses.SearchMaster;
import com.evnenix.data.api.responses.TrackingResponse;
import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.BrandMasterService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UsersDeviceService;
import com.evnenix.data.karte.KarteAttribute;
import com.evnenix.data.karte.KarteMemberType;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.DailyUpdateHelper;
import com.evnenix.helper.FcmHelper;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.register.PlanRegisterActivity;
import com.metaps.analytics.Analytics;
import com.metaps.common.Metaps;

import io.karte.android.tracking.Tracker;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class SplashActivity extends BaseActivity {

    @Inject
    PlanInformationService planInformationService;
    @Inject
    MasterService masterService;
    @Inject
    SearchMasterService searchMasterService;
    @Inject
    DeliveryDateService deliveryDateService;
    @Inject
    BrandMasterService brandMasterService;
    @Inject
    TrackingIdService trackingIdService;
    @Inject
    MetapsAttributesService metapsAttributesService;
    @Inject
    UsersDeviceService usersDeviceService;

    /**
     * Starts empty so the first unsubscribe in loadInitialData does nothing; afterwards holds the
     * current zipped load so it can be cancelled on pause or replaced.
     */
    Subscription loadSubscription = Subscriptions.empty();
    /**
     * Holds device-registration requests; onPause clears it and the next onResume adds to it
     * again.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Stays empty when Adjust reports no id, because setGoogleAdId ignores null; registerDevice
     * sends it as it is.
     */
    String googleAdId = "";
    private AnalyticsManager analyticsManager;

    /**
     * Builds a two-level back stack with the coordinate tab of MainActivity under
     * StyleDetailActivity, so Back from the detail lands on the tab instead of leaving the app.
     */
    private Intent[] buildCoordinateIntents(Long id) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        taskStackBuilder.addNextIntent(StyleDetailActivity.createIntent(this, id, null));
        return taskStackBuilder.getIntents();
    }

    /**
     * Same back-stack pattern for an item push: the item tab sits below StyleItemDetailActivity,
     * which gets both the style id and the item id.
     */
    private Intent[] buildItemIntents(Long id, Long itemsId) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.ITEM));
        taskStackBuilder.addNextIntent(StyleItemDetailActivity.createIntent(this, id, itemsId, null, null));
        return taskStackBuilder.getIntents();
    }

    /**
     * Bridges Adjust's callback into the Completable created in onResume; completing the emitter
     * is what lets registerDevice run.
     */
    private void fetchGoogleAdId(Context context, CompletableEmitter emitter) {
        Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                setGoogleAdId(googleAdId);
                emitter.onComplete();
            }
        });
    }

    private static void setOriginalIdProfile(TrackingResponse trackingResponse) {
        Analytics.setUserProfile("ORIGINAL_ID", trackingResponse.id);
    }

    /**
     * Fallback for a failed tracking request: an empty response lets the zip go on, and because
     * onErrorReturn comes after doOnNext it is never passed to setOriginalIdProfile.
     */
    private static TrackingResponse emptyTrackingResponse(Throwable throwable) {
        return new TrackingResponse();
    }

    /**
     * Zip combiner: each value has already been stored by its own doOnNext, so the arguments only
     * mark that all sources answered; they are ignored and true is returned.
     */
    private static Boolean combineResults(
            Master masterResponse,
            SearchMaster searchMaster,
            Delivery deliveryResponse,
            BrandMasterResponse brandMasterResponse,
            MetapsAttributes metapsAttributes,
            PlanResponse planResponse,
            TrackingResponse trackingResponse,
            Long i
    ) {
        return true;
    }

    /**
     * Runs on the io scheduler inside the zip; saves the master model and copies its default menu
     * message and token into preferences.
     */
    private void saveMaster(Master response) {
        response.save();
        sharedPreferenceHelper.setMenuDefaultMessage(response.defaultMessage);
        sharedPreferenceHelper.saveGmoToken(response.gmoToken);
    }

    private static void saveSearchMaster(SearchMaster response) {
        response.save();
    }

    private static void saveDeliveryTime(Delivery response) {
        response.saveTime();
    }

    /**
     * The update time is recorded only after the brand master save has returned.
     */
    private void saveBrandMaster(BrandMasterResponse response) {
        response.save();
        DailyUpdateHelper.recordUpdateTime(this);
    }

    private static MetapsAttributes emptyMetapsAttributes(Throwable throwable) {
        return new MetapsAttributes();
    }

    /**
     * Copies the plan fields into preferences and, when the analytics manager exists, sets user
     * properties from the plan. It then identifies the user to the Tracker by userId and sends
     * visitor values.
     */
    private void savePlanInformation(PlanResponse planResponse) {
        sharedPreferenceHelper.setLoginType(planResponse.getLoginType());
        sharedPreferenceHelper.setSkipStatus(planResponse.getSkipType());
        sharedPreferenceHelper.setPlanType(planResponse.getPlanType());
        sharedPreferenceHelper.setFuturePlanType(planResponse.getFuturePlanType());
        sharedPreferenceHelper.savePlanResponse(planResponse);
        sharedPreferenceHelper.setUserId(planResponse.userId);
        sharedPreferenceHelper.setAuthToken(planResponse.authToken);
        if (analyticsManager != null) {
            // firstMonthFreeFlg wins over memberType; otherwise memberType is compared with the
            // enum names. For example, flag false and memberType "PAY" give PAY's value, and any
            // unmatched string gives NONE.
            String memberType = planResponse.firstMonthFreeFlg ? AnalyticsUserPropertyParameter.FIRST_MONTH_FREE.getValue() :
                    planResponse.memberType.equals(PlanResponse.MemberType.FREE.name()) ? AnalyticsUserPropertyParameter.FREE.getValue() :
                            planResponse.memberType.equals(PlanResponse.MemberType.PAY.name()) ? AnalyticsUserPropertyParameter.PAY.getValue() :
                                    planResponse.memberType.equals(PlanResponse.MemberType.VIP.name()) ? AnalyticsUserPropertyParameter.VIP.getValue() : AnalyticsUserPropertyParameter.NONE.getValue();
            analyticsManager.setMemberType(memberType);
            analyticsManager.setContractPlan(planResponse.currentPlan);
            analyticsManager.setPaymentType(planResponse.paymentType);
            analyticsManager.setContractStatus(planResponse.contractState);
            analyticsManager.setGender(planResponse.gender);
        }
        // Each visitor value below is sent in its own single-entry map; birth date, birth month
        // and gender are read from preferences, not from this response.
        Tracker.identify(planResponse.userId.toString());
        Map<String, String> birthDateStyle = new HashMap<>();
        birthDateStyle.put(KarteAttribute.BIRTH_DATE.getValue(), sharedPreferenceHelper.getBirthDate());
        Tracker.setVisitorValues(birthDateStyle);
        Map<String, String> birthDateMonth = new HashMap<>();
        birthDateMonth.put(KarteAttribute.BIRTH_MONTH.getValue(), sharedPreferenceHelper.getBirthDateCopy());
        Tracker.setVisitorValues(birthDateMonth);
        Map<String, String> gender = new HashMap<>();
        gender.put(KarteAttribute.GENDER.getValue(), sharedPreferenceHelper.getGender());
        Tracker.setVisitorValues(gender);
        String karteMemberType = planResponse.getKarteMemberType();
        Map<String, String> memberTypeStyle = new HashMap<>();
        memberTypeStyle.put(KarteAttribute.MEMBER_TYPE.getValue(), karteMemberType);
        Tracker.setVisitorValues(memberTypeStyle);
    }

    /**
     * An unauthorized error drops the stored login type; any error yields an empty PlanResponse so
     * the other loads still finish and routing goes ahead.
     */
    private PlanResponse handlePlanError(Throwable throwable) {
        if (errorHelper.isUnauthorized(throwable)) sharedPreferenceHelper.clearLoginType();
        return new PlanResponse();
    }

    private void loadInitialData() {
        // Cancels a load still in flight, for example one started by an earlier resume, before
        // starting another.
        loadSubscription.unsubscribe();
        // zip emits once each source has produced one item, and the one-second timer keeps the
        // splash up at least that long. Saves run on the io scheduler, and routing runs on the
        // main thread. An error from master, search master, delivery or brand master ends the load
        // in showError. The last three services substitute empty responses instead. Each doOnNext
        // sits before its onErrorReturn, so fallback objects are never saved.
        loadSubscription = Observable
                .zip(
                        masterService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> this.saveMaster(response)),
                        searchMasterService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> saveSearchMaster(response)),
                        deliveryDateService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> saveDeliveryTime(response)),
                        brandMasterService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> saveBrandMaster(response)),
                        metapsAttributesService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> saveMetapsAttributes(response))
                                .onErrorReturn(SplashActivity::emptyMetapsAttributes),
                        planInformationService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> savePlanInformation(response))
                                .onErrorReturn((throwable) -> handlePlanError(throwable)),
                        trackingIdService.get().observeOn(Schedulers.io())
                                .doOnNext((response) -> setOriginalIdProfile(response))
                                .onErrorReturn(SplashActivity::emptyTrackingResponse),
                        Observable.timer(1, TimeUnit.SECONDS),
                        SplashActivity::combineResults
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> routeByPushNotification(next), this::showError);
    }

    /**
     * A failed registration does not hold up startup; the data load runs anyway.
     */
    private void onDeviceRegisterError(Throwable throwable) {
        loadInitialData();
    }

    private void onDeviceRegistered(TransitionResponse response) {
        loadInitialData();
    }

    /**
     * Sends the UUID from preferences, the ad id from fetchGoogleAdId, the Adjust id (empty when
     * null) and the Android ID. The request is bound to this activity and tracked in
     * subscriptions.
     */
    private void registerDevice() {
        String adid = Adjust.getAdid();
        if (adid == null) {
            adid = "";
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        subscriptions.add(
                AppObservable.bindActivity(this, usersDeviceService.get(sharedPreferenceHelper.getUuid(), googleAdId, adid, androidId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onDeviceRegistered(response), exception -> onDeviceRegisterError(exception))
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection has to happen before onResume, which calls the injected services.
        CrossRentalApp.from(this).inject(this);
        FcmHelper.startListenerIfAvailable(this);
        // Created here because onResume and the load callbacks read and write it.
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        analyticsManager = new AnalyticsManager(this);
        // set application id
        Metaps.initialize(this, getString(R.string.metaps_application_id));
    }

    @Override
    protected void onPause() {
        super.onPause();
        loadSubscription.unsubscribe();
        // clear unsubscribes pending registrations but leaves the composite usable for the next
        // onResume.
        subscriptions.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration waits for the ad-id lookup and runs on completion or on error, so startup
        // continues either way.
        Completable.create(emitter -> {
            fetchGoogleAdId(this, emitter);
                })
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        registerDevice();
                    }

                    @Override
                    public void onComplete() {
                        registerDevice();
                    }
                });

        // 会話画面シナリオIDを消す
        sharedPreferenceHelper.clearChatScenarioId();
        if (sharedPreferenceHelper.isUserAgentOutdated()) {
            // ユーザーエージェントが古い場合は更新
            sharedPreferenceHelper.updateUserAgent();
            // ユーザーエージェントを更新した際に値を保存
            sharedPreferenceHelper.setUserAgentUpdateCode();
        }
    }

    /**
     * A null id from Adjust leaves the previous value, which starts as empty.
     */
    private void setGoogleAdId(String googleAdId) {
        if (googleAdId != null) {
            this.googleAdId = googleAdId;
        }
    }

    /**
     * Null responses are skipped. The age string is parsed to an int for preferences and sent
     * unchanged to the Tracker and to Analytics together with the other attributes.
     */
    private void saveMetapsAttributes(MetapsAttributes response) {
        if (response == null) {
            return;
        }
        sharedPreferenceHelper.setBirthAge(Integer.parseInt(response.age));
        sharedPreferenceHelper.setPrefCd(response.pref);
        Map<String, String> age = new HashMap<>();
        age.put(KarteAttribute.AGE.getValue(), response.age);
        Tracker.setVisitorValues(age);
        Map<String, String> prefCd = new HashMap<>();
        prefCd.put(KarteAttribute.PREF_CD.getValue(), response.pref);
        Tracker.setVisitorValues(prefCd);
        Analytics.setAttribute("available", response.available);
        Analytics.setAttribute("member_type", response.member_type);
        Analytics.setAttribute("gender", response.gender);
        Analytics.setAttribute("pref", response.pref);
        Analytics.setAttribute("age", response.age);
        Analytics.setAttribute("favorite", response.favorite);
        Analytics.setAttribute("purchase", response.purchase);
        Analytics.setAttribute("return", response.returns);
    }

    /**
     * finish removes the splash so that Back does not return to it.
     */
    private void openMainActivity() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        finish();
    }

    private void openTutorial() {
        startActivity(TutorialActivity.createIntent(this));
        finish();
    }

    /**
     * Receives the zip result but reads only the push notification text. The bare scheme is
     * matched exactly; the other branches match substrings in order, and the first match wins.
     */
    private void routeByPushNotification(Object response) {
        String dataUrl = Analytics.getPushNotificationCustomText();
        if (dataUrl != null){
            if (dataUrl.equals("evnenix://")){
                openMainActivity();
            }
            else if (dataUrl.contains("evnenix://coord?id=")){
                String[] coordId = dataUrl.split("=", 0);
                startActivities(buildCoordinateIntents(Long.parseLong(coordId[1])));
                finish();
            } else if (dataUrl.contains("evnenix://item?id=")){
                String[] itemId = dataUrl.split("=", 0);
                String[] styleId = itemId[1].split("&", 0);
                startActivities(buildItemIntents(Long.parseLong(styleId[0]), Long.parseLong(itemId[2])));
                finish();
            } else if (dataUrl.contains("evnenix://rentalbox")){
                startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.MY_BOX));
                finish();
            } else if (dataUrl.contains("evnenix://brand?id=")){
                // Same split as the coordinate case: the part after = is the brand id.
                String[] brandId = dataUrl.split("=", 0);
                startActivity(MainActivity.newBrandIntent(this, Long.parseLong(brandId[1])));
                finish();
            } else if (dataUrl.contains("evnenix://plan-register")){
                LoginType loginType = sharedPreferenceHelper.getLoginType();
                // FREE goes to the login screen and LOGIN to plan registration, while VIP,
                // CONTRACT and CANCEL go to the main tab; any other type starts nothing and leaves
                // the splash open.
                switch (loginType) {
                    case FREE:
                        startActivity(LoginActivity.createIntent(this, true));
                        finish();
                        break;
                    case LOGIN:
                        startActivity(PlanRegisterActivity.createIntent(this));
                        finish();
                        break;
                    case VIP:
                    case CONTRACT:
                    case CANCEL:
                        openMainActivity();
                        break;
                    default:
                        break;
                }
            } else if (dataUrl.contains("evnenix://webview?url=")){
                // Everything after the prefix, including any further query text, becomes the URL
                // opened in the web view.
                String url = dataUrl.replace("evnenix://webview?url=", "");
                startActivity(WebViewActivity.createIntent(this, url, ""));
                finish();
            } else {
                // Push text that matches no branch falls back to the main tab.
                openMainActivity();
            }
        }else{
            // With no push text, a first launch records the version code, tags the visitor's
            // member type as NONE and shows the tutorial; otherwise the main tab opens.
            if (sharedPreferenceHelper.isFirstLaunch()) {
                sharedPreferenceHelper.setVersionCode();
                Map<String, String> customTextStyle = new HashMap<>();
                customTextStyle.put(KarteAttribute.MEMBER_TYPE.getValue(), KarteMemberType.NONE.getValue());
                Tracker.setVisitorValues(customTextStyle);
                openTutorial();
            } else {
                openMainActivity();
            }
        }
    }
}
