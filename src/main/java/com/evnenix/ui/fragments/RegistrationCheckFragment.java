/*
 * Shows the sign-up data collected earlier for review and, on confirm, registers the user and runs
 * a chain of follow-up requests. The profile comes in as a parcelable argument from newInstance,
 * is read in onCreate and rendered in onCreateView, while services are injected in onAttach, where
 * the host activity must also implement RegistrationCheckListener. Confirm sends the register
 * request, then fetches a tracking id, which is reported to Metaps, and the user creation time,
 * with a progress dialog shown throughout. On success it stores login data in shared preferences,
 * sends visitor values to Karte, then loads plan information and Metaps attributes in turn. Every
 * outcome of those last two requests ends in onCheckFinished, and Back calls onBackPressed2.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.MetapsAttributes;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.responses.TrackingResponse;
import com.evnenix.data.api.responses.UserCreatedAt;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.RegisterService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UserCreatedAtService;
import com.evnenix.data.karte.KarteAttribute;
import com.evnenix.data.karte.KarteIdentify;
import com.evnenix.data.karte.KarteMemberType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.RegistrationProfile;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.util.FormatUtil;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RegistrationCheckFragment extends BaseFragment {
    public static final String TAG = RegistrationCheckFragment.class.getSimpleName();

    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView to release the view
     * fields.
     */
    private Unbinder unbinder;
    /**
     * Both helpers are created only when getActivity() is non-null in onCreateView;
     * analyticsManager is null-checked at each use, preferenceHelper is not.
     */
    private SharedPreferenceHelper preferenceHelper;
    private AnalyticsManager analyticsManager;

    /**
     * Filled in onAttach through the object graph, so they are null before the fragment is
     * attached.
     */
    @Inject RegisterService registerService;
    @Inject UserCreatedAtService userCreatedAtService;
    @Inject TrackingIdService trackingIdService;
    @Inject PlanInformationService planInformationService;
    @Inject MetapsAttributesService metapsAttributesService;

    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so code touching them must run between those two calls.
     */
    @BindView(R.id.name_kanji_first) TextView nameKanjiFirst;
    @BindView(R.id.name_kanji_last) TextView nameKanjiLast;
    @BindView(R.id.name_kana_first) TextView nameKanaFirst;
    @BindView(R.id.name_kana_last) TextView nameKanaLast;
    @BindView(R.id.mail_address) TextView mailAddress;
    @BindView(R.id.password) TextView password;
    @BindView(R.id.gender) TextView gender;
    @BindView(R.id.birthday) TextView birthday;
    @BindView(R.id.postal_code) TextView postalCode;
    @BindView(R.id.prefecture) TextView prefecture;
    @BindView(R.id.city) TextView city;
    @BindView(R.id.address_after) TextView addressAfter;
    @BindView(R.id.address_building) TextView addressBuilding;
    @BindView(R.id.phone_number) TextView phoneNumber;
    @BindView(R.id.magazine) TextView magazine;
    @BindView(R.id.confirm) Button confirm;
    @BindView(R.id.back) Button back;

    /**
     * Read from the arguments in onCreate; showProfile and registration dereference it without a
     * check, so instances need to come from newInstance.
     */
    private RegistrationProfile profile;
    /**
     * The host activity, cleared in onDetach; every callback through it is null-checked.
     */
    private RegistrationCheckListener listener;

    /**
     * The host's contract: onCheckFinished ends the registration flow and onBackPressed2 returns
     * to editing.
     */
    public interface RegistrationCheckListener {
        void onCheckFinished();
        void onBackPressed2();
    }

    /**
     * Created with each view, cleared on pause and unsubscribed when the view is destroyed.
     */
    private CompositeSubscription subscriptions;

    /**
     * Holds the registration flow, which keeps running while paused and ends with the view.
     */
    private CompositeSubscription flowSubscriptions;

    /**
     * Stores the profile under RegistrationProfile.TAG, the same key onCreate reads, so the
     * profile is restored when the system recreates the fragment from its arguments.
     */
    public static RegistrationCheckFragment newInstance(RegistrationProfile profile) {
        RegistrationCheckFragment fragment = new RegistrationCheckFragment();
        Bundle args = new Bundle();
        args.putParcelable(RegistrationProfile.TAG, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs before the listener cast, so the service fields are filled even when the
        // host has the wrong type.
        CrossRentalApp.from(activity).inject(this);
        try {
            listener = (RegistrationCheckListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the activity named in the message, so the failing host shows up in the
            // crash.
            throw new ClassCastException(activity.toString() + " must implement RegistrationCheckListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profile = getArguments().getParcelable(RegistrationProfile.TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both composites are created fresh for each view because onDestroyView unsubscribes them,
        // and an unsubscribed RxJava CompositeSubscription immediately cancels anything added to
        // it later.
        subscriptions = new CompositeSubscription();
        flowSubscriptions = new CompositeSubscription();

        if (getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // Runs after bind because it writes into the bound views.
        showProfile();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        subscriptions.unsubscribe();
        // Ending the flow with the view stops later callbacks from touching a fragment whose views
        // are gone.
        flowSubscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels the requests held here but keeps the composite usable after onResume. The
        // registration flow is held in flowSubscriptions and keeps running.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.SIGN_UP_CONFIRM.getScreenName());
        }
        // Sent on every resume, so returning to this screen records another Karte view.
        Tracker.view(KarteViewName.CONFIRM_NEWMEMBER_INFO.getValue(), KarteViewTitle.CONFIRM_NEWMEMBER_INFO.getLabel());
    }

    /**
     * Gender and birthday are optional and fall back to hint strings when null; prefecture and
     * mail magazine are dereferenced directly and must be set.
     */
    private void showProfile() {
        nameKanjiFirst.setText(profile.getLastName());
        nameKanjiLast.setText(profile.getFirstName());
        nameKanaFirst.setText(profile.getKanaLastName());
        nameKanaLast.setText(profile.getKanaFirstName());
        mailAddress.setText(profile.getEmail());
        password.setText(profile.getPassword());
        gender.setText(profile.getGender() == null ?
                getString(R.string.registration_hint_gender) : profile.getGender().name);
        birthday.setText(profile.getBirthday() == null ?
                getString(R.string.registration_hint_birthday) : FormatUtil.formatDateSpaced(profile.getBirthday()));
        postalCode.setText(profile.getZipCode());
        prefecture.setText(profile.getPrefecture().name);
        city.setText(profile.getCity());
        addressAfter.setText(profile.getStreetAddress());
        addressBuilding.setText(profile.getBuilding());
        phoneNumber.setText(profile.getPhoneNumber());
        magazine.setText(profile.getMailMagazine().name);
    }

    /**
     * Logs the tap with the BACK label, then asks the host to return to the input screen.
     */
    @OnClick(R.id.back)
    void fixInput() {
        /**
         * ログイン(新規登録)
         * [event log]
         */
        if (analyticsManager != null) {
            Bundle tapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.SIGN_UP_CONFIRM.getScreenName(),
                    AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(tapBundle);
        }
        if (listener != null) {
            listener.onBackPressed2();
        }
    }

    /**
     * Logs the tap with the PLAN_SELECT label, then starts the registration flow.
     */
    @OnClick(R.id.confirm)
    void registration() {
        /**
         * ログイン(新規登録)
         * [event log]
         */
        if (analyticsManager != null) {
            Bundle tapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.SIGN_UP_CONFIRM.getScreenName(),
                    AnalyticsParameterName.PLAN_SELECT.getLabel());
            analyticsManager.logTapEvent(tapBundle);
        }

        // Stages run in order: register, tracking id (the register result is discarded), Metaps
        // report, creation time. Missing gender or birthday are sent as empty strings. Progress
        // shows on subscribe, and after observeOn the progress dismissal and onUserCreated run on
        // the main thread, while any failure goes to handleError.
        Subscription subscription = AppObservable.bindFragment(this,
                registerService.get(preferenceHelper.getUuid(), true,
                        profile.getEmail(), profile.getPassword(),
                        profile.getLastName(), profile.getFirstName(),
                        profile.getKanaLastName(), profile.getKanaFirstName(),
                        profile.getGender() == null ?
                                "" : profile.getGender().code, profile.getBirthday() == null ?
                                "" : profile.getBirthdayShort(), profile.getZipCode(),
                        profile.getPrefecture().code, profile.getCity(),
                        profile.getStreetAddress(), profile.getBuilding(),
                        profile.getPhoneNumber(),
                        "", "", profile.getMailMagazine().code))
                .flatMap(o -> fetchTrackingId(o))
                .doOnNext(trackingResponse -> trackMetapsRegistration(trackingResponse))
                .flatMap(trackingResponse -> fetchUserCreatedAt(trackingResponse))
                .doOnSubscribe(() -> showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> hideProgress())
                .subscribe(userCreatedAt -> onUserCreated(userCreatedAt), this::handleError);
        // Held in flowSubscriptions rather than subscriptions, so the clear in onPause does not
        // cancel it.
        flowSubscriptions.add(subscription);

    }

    @Override
    public void handleError(final Throwable throwable) {
        super.handleError(throwable);
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    /**
     * The register response is ignored; the request only needs to have succeeded.
     */
    private Observable<TrackingResponse> fetchTrackingId(Object o) {
        return trackingIdService.get();
    }

    private Observable<UserCreatedAt> fetchUserCreatedAt(TrackingResponse trackingResponse) {
        return userCreatedAtService.get();
    }

    private void trackMetapsRegistration(TrackingResponse response) {
        // The tracking id is set as the ORIGINAL_ID profile value before the registration event is
        // tracked.
        Analytics.setUserProfile("ORIGINAL_ID", response.id);
        Analytics.trackEvent(getString(R.string.metaps_category_registration), getString(R.string.metaps_name_free));
    }

    /**
     * Stores login state and profile data, then sends gender and birth data to Karte, each value
     * in its own map and setVisitorValues call. Missing gender or birthday become empty strings,
     * and the formatted birthday is written to both setBirthDate and setBirthDateCopy.
     */
    private void onUserCreated(UserCreatedAt createdAt) {
        if (analyticsManager != null) {
            analyticsManager.logSignUp();
        }
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")); // Adjust レギストレーションイベント計測

        preferenceHelper.setUserCreatedAt(createdAt.createdAt);
        preferenceHelper.setLoginType(LoginType.LOGIN);
        preferenceHelper.setGender(profile.getGender() == null ? "" : profile.getGender().code);
        preferenceHelper.setBirthDate(profile.getBirthday() == null ? "" : profile.getFormattedBirthday());
        final Map<String, Object> valuesBirthDate = new HashMap<>();
        valuesBirthDate.put(KarteAttribute.BIRTH_DATE.getValue(), profile.getBirthday() == null ? "" : profile.getFormattedBirthday());
        Tracker.setVisitorValues(valuesBirthDate);
        preferenceHelper.setBirthDateCopy(profile.getBirthday() == null ? "" : profile.getFormattedBirthday());
        final Map<String, Object> values = new HashMap<>();
        values.put(KarteAttribute.BIRTH_MONTH.getValue(), profile.getBirthday()==null?"":profile.getBirthdayDisplay());
        Tracker.setVisitorValues(values);
        final Map<String, Object> valuesGender = new HashMap<>();
        valuesGender.put(KarteAttribute.GENDER.getValue(), profile.getGender() == null ? "" : profile.getGender().code);
        Tracker.setVisitorValues(valuesGender);
        // Starts the next stage of the flow.
        loadPlanInformation();
    }

    private void loadPlanInformation() {
        // Both the result and the error continue to the Metaps attributes request, so the flow
        // never stops here.
        Subscription subscription = AppObservable.bindFragment(this, planInformationService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(terminateResponse -> onPlanLoaded(terminateResponse), throwable -> onPlanError(throwable));
        flowSubscriptions.add(subscription);
    }

    /**
     * Saves the user id and identifies the visitor with a subscription flag that is true only when
     * the magazine code is "ALLOW". canceledFlg chooses the member type: true sends
     * FREE_PAID_PAST, false sends FREE.
     */
    private void onPlanLoaded(PlanResponse planResponse) {
        preferenceHelper.setUserId(planResponse.userId);
        final boolean mailMagazine = profile.getMailMagazine().code.equals("ALLOW");
        final Map<String, Object> values = new HashMap<>();
        values.put(KarteIdentify.SUBSCRIPTION.getValue(), mailMagazine);
        Tracker.identify(String.valueOf(planResponse.userId), values);

        final Map<String, Object> valuesMember = new HashMap<>();
        if(planResponse.canceledFlg){
            valuesMember.put(KarteAttribute.MEMBER_TYPE.getValue(), KarteMemberType.FREE_PAID_PAST.getValue());
            Tracker.setVisitorValues(valuesMember);
        } else {
            valuesMember.put(KarteAttribute.MEMBER_TYPE.getValue(), KarteMemberType.FREE.getValue());
            Tracker.setVisitorValues(valuesMember);
        }
        loadMetapsAttributes();
    }

    /**
     * Continues to the Metaps request after the fallback, so onCheckFinished is still reached.
     */
    private void onPlanError(Throwable throwable) {
        final Map<String, Object> values = new HashMap<>();
        values.put(KarteAttribute.MEMBER_TYPE.getValue(), KarteMemberType.FREE.getValue());  // API失敗時はフリーを設定する
        Tracker.setVisitorValues(values);
        loadMetapsAttributes();
    }

    private void loadMetapsAttributes() {
        Subscription subscription = AppObservable.bindFragment(this, metapsAttributesService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attributes -> onMetapsLoaded(attributes), throwable -> onMetapsError(throwable));
        flowSubscriptions.add(subscription);
    }

    /**
     * A null result skips storing age and prefecture but still finishes. Age is parsed to an int
     * for preferences ("34" becomes 34) and sent to Karte as the original string.
     */
    private void onMetapsLoaded(MetapsAttributes attributes) {
        if (attributes != null) {
            preferenceHelper.setBirthAge(Integer.parseInt(attributes.age));
            preferenceHelper.setPrefCd(attributes.pref);
            final Map<String, Object> values = new HashMap<>();
            values.put(KarteAttribute.AGE.getValue(), attributes.age);
            Tracker.setVisitorValues(values);

            final Map<String, Object> valuesPref = new HashMap<>();
            valuesPref.put(KarteAttribute.PREF_CD.getValue(), attributes.pref);
            Tracker.setVisitorValues(valuesPref);
        }
        if (listener != null) {
            listener.onCheckFinished();
        }
    }

    /**
     * The flow still finishes on failure, with no attributes stored.
     */
    private void onMetapsError(Throwable throwable) {
        if (listener != null) {
            listener.onCheckFinished();
        }
    }
}
