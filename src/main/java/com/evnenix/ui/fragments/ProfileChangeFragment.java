/*
 * Fragment that shows the user's profile, lets it be edited and sends the changes. onAttach
 * injects the three services and takes the activity as listener. onCreateView binds views, sets
 * hints and subscribes to the field validators that keep formValid current. onResume loads the
 * user record and fillUserInfo writes it into the fields, resolving gender, prefecture and mail
 * magazine off the main thread. A seven-character postal code triggers an address lookup that
 * overwrites prefecture, city and address; confirm sends every field through updateUserService and
 * reloads the record on success.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.User;
import com.evnenix.data.api.responses.ZipCodeResponse;
import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.UpdateUserService;
import com.evnenix.data.api.services.UserInfoService;
import com.evnenix.data.db.dto.GenderDto;
import com.evnenix.data.db.dto.MailMagazineDto;
import com.evnenix.data.db.dto.PrefectureDto;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.ui.activities.WithdrawActivity;
import com.evnenix.ui.views.GenderSpinner;
import com.evnenix.ui.views.MagazineSpinner;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;
import com.evnenix.util.FormatUtil;

import io.karte.android.tracking.Tracker;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Profile edit screen. The user record is loaded once per instance, nine text fields feed one
 * combined validity flag, and confirm submits only when that flag is true and a prefecture and a
 * mail magazine option are selected.
 */
public class ProfileChangeFragment extends BaseFragment implements DatePickerFragment.OnDateSetListener {

    public static final String TAG = ProfileChangeFragment.class.getSimpleName();

    /**
     * These view fields are assigned when onCreateView binds the layout and nulled by unbind in
     * onDestroyView, so they may only be used while the view exists.
     */
    @BindView(R.id.name_kanji_last)
    TextBoxItemView nameKanjiLast;
    @BindView(R.id.name_kana_last)
    TextBoxItemView nameKanaLast;
    @BindView(R.id.name_kanji_first)
    TextBoxItemView nameKanjiFirst;
    @BindView(R.id.name_kana_first)
    TextBoxItemView nameKanaFirst;
    @BindView(R.id.mail_address)
    TextView mailAddress;
    @BindView(R.id.gender)
    GenderSpinner gender;
    @BindView(R.id.birthday)
    TextBoxItemView birthday;
    @BindView(R.id.postal_code)
    ZipTextBoxItemView postalCode;
    @BindView(R.id.prefecture)
    PrefectureSpinner prefecture;
    @BindView(R.id.city)
    TextBoxItemView city;
    @BindView(R.id.address_after)
    TextBoxItemView addressAfter;
    @BindView(R.id.address_building)
    TextBoxItemView addressBuilding;
    @BindView(R.id.phone_number)
    TextBoxItemView phoneNumber;
    @BindView(R.id.magazine)
    MagazineSpinner magazine;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    @Inject
    UserInfoService userInfoService;

    @Inject
    UpdateUserService updateUserService;

    @Inject
    MasterAddressService masterAddressService;

    /**
     * Created in each onCreateView and holds the network requests. clear on pause cancels pending
     * requests but keeps it usable. unsubscribe on destroy closes it, and RxJava then unsubscribes
     * anything added at once.
     */
    CompositeSubscription subscriptions;

    /**
     * Set from the host activity in onAttach and cleared in onDetach; the mail and password
     * handlers do nothing while it is null.
     */
    private OnProfileChangeListener listener;

    /**
     * Null when the stored profile has no birthday and none was picked; submitUpdate sends it as a
     * compact date string or as null.
     */
    private Date birthdayDate;

    /**
     * Set only when a load succeeds; a load that fails or is cancelled by onPause leaves it false,
     * so the next onResume tries again, while a loaded profile is not reloaded over the user's
     * edits.
     */
    boolean profileLoaded = false;
    /**
     * True while fillUserInfo writes the stored postal code, so that write does not look up the address.
     */
    private boolean fillingUserInfo = false;
    /**
     * Latest combined result of the nine text validators; it stays false until every validator has
     * emitted at least once, because combineLatest waits for all sources.
     */
    boolean formValid = false;

    /**
     * Stays null if no activity is present in onCreateView, hence the null checks before each
     * logging call.
     */
    private AnalyticsManager analyticsManager;

    public interface OnProfileChangeListener {

        void onChangeAddressRequested();

        void onChangePasswordRequested();

    }

    @OnClick(R.id.mail_address)
    public void changeAddress() {
        // The tap is logged only when there is a listener to hand the request to.
        if (listener != null) {
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName(),
                        AnalyticsParameterName.MAIL_ADDRESS_CHANGE.getLabel());
                analyticsManager.logTapEvent(bundle);
            }
            listener.onChangeAddressRequested();
        }
    }

    @OnClick(R.id.password)
    public void changePassword() {
        if (listener != null) {
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName(),
                        AnalyticsParameterName.PASSWORD_CHANGE.getLabel());
                analyticsManager.logTapEvent(bundle);
            }
            listener.onChangePasswordRequested();
        }
    }

    /**
     * The tap is logged even when the input is rejected. The two spinners are not part of the
     * validation stream, so their selections are checked here; submitUpdate reads their codes and
     * relies on this check.
     */
    @OnClick(R.id.confirm)
    public void clickConfirm() {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName(),
                    AnalyticsParameterName.DECISION.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        if (formValid && prefecture.getPrefecture() != null && magazine.getMailMagazine() != null) {
            submitUpdate();
        } else {
            // On rejection each text field re-applies its current text and both spinners refresh
            // their error state before the toast is shown.
            clearErrors();

            Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.exit)
    public void clickExit() {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName(),
                    AnalyticsParameterName.MEMBERS_WITHDRAWAL.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        startActivity(WithdrawActivity.createIntent(getActivity()));
    }

    public ProfileChangeFragment() {
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ProfileChangeFragment.
     */
    public static ProfileChangeFragment newInstance() {
        ProfileChangeFragment fragment = new ProfileChangeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection must happen here, before onResume uses userInfoService.
        CrossRentalApp.from(activity).inject(this);

        try {
            listener = (OnProfileChangeListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, so a host that does not implement the
            // listener fails at attach time.
            throw new ClassCastException(activity.toString() + " must implement OnProfileChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_change, container, false);

        // Views must be bound before initFormHints and setupValidation touch them.
        unbinder = ButterKnife.bind(this, root);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // A fresh composite is needed for each view, since the previous one was unsubscribed in
        // onDestroyView. It is made before initFormHints so the postal code listeners can add
        // lookups to it.
        subscriptions = new CompositeSubscription();
        initFormHints();
        setupValidation();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels in-flight loads, lookups and updates; a cancelled update still hides its
        // progress dialog through doOnUnsubscribe.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(
                    AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName());
        }
        // The analytics screen event and the tracker view are both sent on every resume, not only
        // the first.
        Tracker.view(KarteViewName.CONFIRM_REGISTER_INFO.getValue(), KarteViewTitle.CONFIRM_REGISTER_INFO.getLabel());

        if (!profileLoaded) {
            loadUserInfo();
        }
    }

    /**
     * Public, and also called after a successful update. The request is tied to the fragment
     * through bindFragment. The result reaches fillUserInfo on the main thread, and failures go to
     * BaseFragment's handleError.
     */
    public void loadUserInfo() {
        final Subscription subscription = AppObservable.bindFragment(this, userInfoService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fillUserInfo, this::handleError);

        subscriptions.add(subscription);
    }

    private void showDatePicker() {
        // Passes the current birthdayDate, which may be null, and this fragment as target, so the
        // chosen date comes back through onDateChosen.
        DatePickerFragment.newInstanceWithTarget(birthdayDate, this)
                .show(getFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    private void initFormHints() {
        nameKanjiLast.setHintAndInputType(getString(R.string.registration_hint_kanji_last),
                InputType.TYPE_CLASS_TEXT);
        nameKanaLast.setHintAndInputType(getString(R.string.registration_hint_kana_last),
                InputType.TYPE_CLASS_TEXT);

        nameKanjiFirst.setHintAndInputType(getString(R.string.registration_hint_kanji_first),
                InputType.TYPE_CLASS_TEXT);
        nameKanaFirst.setHintAndInputType(getString(R.string.registration_hint_kana_first),
                InputType.TYPE_CLASS_TEXT);

        birthday.setHintAndInputType(getString(R.string.registration_hint_birthday), InputType.TYPE_CLASS_TEXT);
        // The birthday cannot be typed; it is set only from the date picker or the stored profile.
        birthday.setFocusable(false);

        gender.setGenderOptions(getActivity(), getString(R.string.registration_hint_gender));

        postalCode.setupZipInput(getString(R.string.registration_hint_postal_code),
                InputType.TYPE_CLASS_NUMBER,
                this::onPostalCodeEditorAction,
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Looks up the address each time the text reaches exactly seven
                        // characters, including when deleting back down from eight, but not
                        // while the stored profile is being filled in.
                        if (s.length() == 7 && !fillingUserInfo) {
                            lookupAddress(s.toString());
                        }
                    }
                });

        prefecture.loadPrefectures(getActivity());

        city.setHintAndInputType(getString(R.string.registration_hint_city), InputType.TYPE_CLASS_TEXT);

        addressAfter.setHintAndInputType(getString(R.string.registration_hint_address_after), InputType.TYPE_CLASS_TEXT);
        addressBuilding.setHintAndInputType(getString(R.string.registration_hint_address_building), InputType.TYPE_CLASS_TEXT);

        phoneNumber.setHintAndInputType(getString(R.string.registration_hint_phone), InputType.TYPE_CLASS_PHONE);

        magazine.populate(getActivity());
    }

    /**
     * Runs on the main thread. Text fields are set directly. Gender, prefecture and mail magazine
     * are resolved on the io scheduler and applied to their spinners later; any resolution error
     * is dropped, leaving that spinner as it was.
     */
    private void fillUserInfo(User user) {
        profileLoaded = true;

        nameKanjiLast.setText(user.name1);
        nameKanaLast.setText(user.yomi1);
        nameKanjiFirst.setText(user.name2);
        nameKanaFirst.setText(user.yomi2);
        mailAddress.setText(user.email);

        birthdayDate = user.getBirthday();
        // With no stored birthday the field opens the date picker on click; with one, clicks are
        // removed, so a stored birthday cannot be changed on this screen.
        if (birthdayDate == null) {
            birthday.setText("");
            birthday.setClicks(this::onBirthdayClick);
        } else {
            birthday.setText(FormatUtil.formatDateSpaced(birthdayDate));
            birthday.setClicks(null);
        }

        GenderDto
                .find(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gender::setGender,
                        ProfileChangeFragment::onGenderError);

        // setText runs the TextWatcher synchronously, so the flag only needs to cover this call.
        // Without it, a stored seven-character code would start a lookup whose later result
        // replaces the stored prefecture, city and address set below.
        fillingUserInfo = true;
        postalCode.setText(user.zip);
        fillingUserInfo = false;

        // Check pref.
        Observable.just(user)
                .filter(ProfileChangeFragment::hasPrefecture)
                .flatMap(PrefectureDto::find)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefecture::setPrefecture,
                        ProfileChangeFragment::onPrefectureError);

        city.setText(user.city);
        addressAfter.setText(user.address);
        addressBuilding.setText(user.building);
        phoneNumber.setText(user.tel);

        MailMagazineDto
                .find(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(magazine::setMailMagazine,
                        ProfileChangeFragment::onMagazineError);
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }

    /**
     * Lets fillUserInfo skip the prefecture lookup when pref is null or empty, leaving the spinner
     * unchanged; the Boolean return fits the filter's function type.
     */
    private static Boolean hasPrefecture(User user) {
        return !TextUtils.isEmpty(user.pref);
    }

    /**
     * Each field supplies its own validator variant. combineLatest recomputes the flag from the
     * latest status of all nine whenever any of them emits. Gender, birthday, prefecture and mail
     * magazine are not part of it.
     */
    private void setupValidation() {
        Observable.combineLatest(
                nameKanjiLast.validateInputAltFive(getActivity()),
                nameKanaLast.validateInputAltFour(getActivity()),
                nameKanjiFirst.validateInputAltFive(getActivity()),
                nameKanaFirst.validateInputAltFour(getActivity()),
                postalCode.validateInputAltTen(getActivity()),
                city.validateInputAltTwo(getActivity()),
                addressAfter.validateInput(getActivity()),
                addressBuilding.validateInputAlt(getActivity()),
                phoneNumber.validateInputAltNine(getActivity()),
                ProfileChangeFragment::combineValidation)
                .subscribe(this::setFormValid,
                        ProfileChangeFragment::onValidationError);
    }

    /**
     * Parameters arrive in the order the sources are listed in setupValidation; addressAfter's
     * status is the addressExtra parameter.
     */
    private static Boolean combineValidation(
            ValidationStatus nameKanjiLast,
            ValidationStatus nameKanaLast,
            ValidationStatus nameKanjiFirst,
            ValidationStatus nameKanaFirst,
            ValidationStatus postalCode,
            ValidationStatus city,
            ValidationStatus addressExtra,
            ValidationStatus addressBuilding,
            ValidationStatus phoneNumber) {

        return ValidationStatus.allValid(
                nameKanjiLast,
                nameKanaLast,
                nameKanjiFirst,
                nameKanaFirst,
                postalCode,
                city,
                addressExtra,
                addressBuilding,
                phoneNumber);
    }

    private void setFormValid(Boolean valid) {

        formValid = valid;
    }

    /**
     * Editor action callback on the postal code field.
     * Looks up the address when search is pressed on a 7-digit code.
     */
    private boolean onPostalCodeEditorAction(TextView view, int actionId, KeyEvent event) {
        String zip = view.getText().toString();
        boolean handled = false;

        // Only the search action with exactly seven characters counts. For example, six digits
        // plus search returns false and leaves the action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && zip.length() == 7) {
            lookupAddress(zip);
            handled = true;
        }

        return handled;
    }

    private void lookupAddress(String zipCode) {
        final Subscription subscription = AppObservable.bindFragment(this, masterAddressService.get(zipCode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyZipCode, this::handleError);

        subscriptions.add(subscription);
    }

    private void applyZipCode(ZipCodeResponse response) {
        // Overwrites prefecture, city and the address line with the lookup result; building and
        // phone number stay as typed.
        prefecture.setPrefecture(PrefectureDto.findByName(response.pref));
        city.setText(response.city);
        addressAfter.setText(response.address);
    }

    private void clearErrors() {
        nameKanjiLast.reapplyText();
        nameKanaLast.reapplyText();
        nameKanjiFirst.reapplyText();
        nameKanaFirst.reapplyText();
        postalCode.reapplyText();
        prefecture.refreshError();
        city.reapplyText();
        addressAfter.reapplyText();
        addressBuilding.reapplyText();
        phoneNumber.reapplyText();
        magazine.refreshError();
    }

    /**
     * Arguments are positional, so their order must match UpdateUserService.get. The prefecture
     * and magazine codes are read without null checks, so callers must first make sure both are
     * selected, as clickConfirm does. Progress is shown on subscribe and hidden on termination and
     * on unsubscribe, so the dialog also closes when onPause cancels the request.
     */
    private void submitUpdate() {
        final Subscription subscription = AppObservable.bindFragment(this, updateUserService.get(
                true,
                nameKanjiLast.getText(),
                nameKanjiFirst.getText(),
                nameKanaLast.getText(),
                nameKanaFirst.getText(),
                gender.getGenderCode(),
                birthdayDate == null ? null : FormatUtil.formatDateCompact(birthdayDate),
                postalCode.getText(),
                prefecture.getPrefecture().code,
                city.getText(),
                addressAfter.getText(),
                addressBuilding.getText(),
                phoneNumber.getText(),
                null,
                null,
                magazine.getMailMagazine().code))
                .doOnSubscribe(this::showProgress)
                .doOnTerminate(this::hideProgress)
                .doOnUnsubscribe(this::hideProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::handleError);

        subscriptions.add(subscription);
    }

    /**
     * Reloads the record so the form shows what was stored. fillUserInfo then applies the birthday
     * rule again, so a newly saved birthday becomes locked.
     */
    private void onUpdateSuccess(Object success) {
        Toast.makeText(getActivity(), R.string.registration_change_success, Toast.LENGTH_SHORT).show();
        loadUserInfo();
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    @Override
    public void onDateChosen(Observable<Date> dateObservable) {
        // Errors from the picker's observable are ignored and leave birthdayDate unchanged.
        dateObservable.subscribe(this::setBirthday, ProfileChangeFragment::onBirthdayError);
    }

    @Override
    public void onPickerCancelled() { }

    private void setBirthday(Date date) {
        // Stored for submitUpdate and shown in the spaced display format.
        birthdayDate = date;
        birthday.setText(FormatUtil.formatDateSpaced(date));
    }

    private void onBirthdayClick(View view) {
        showDatePicker();
    }

    ///////////////////////////////////////////////////
    // Error handlers (errors are ignored)
    ///////////////////////////////////////////////////

    private static void onGenderError(Throwable error) {
    }

    /**
     * Like the gender handler, these drop the error. An error in the validation stream ends that
     * stream, after which formValid keeps its last value.
     */
    private static void onPrefectureError(Throwable error) {
    }

    private static void onMagazineError(Throwable error) {
    }

    private static void onValidationError(Throwable error) {
    }

    private static void onBirthdayError(Throwable error) {
    }
}
