/*
 * Registration form screen that collects name, mail, password, gender, birthday, address, phone
 * and mail-magazine choice into a RegistrationProfile and hands it to the hosting activity.
 * onAttach injects the address service and casts the activity to OnRegistrationInputListener.
 * onCreateView binds the views, creates the subscription set and analytics manager, and then
 * configures inputs in setupViews and wires validation in bindValidation, so views must be bound
 * before either runs. Validation streams from the text boxes write their values into the profile
 * and combine into formValid, which onConfirmClicked checks together with profile.isComplete
 * before passing the profile on. A seven-character postal code triggers an address lookup whose
 * result prefills prefecture, city and street.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.ZipCodeResponse;
import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.db.dto.PrefectureDto;
import com.evnenix.data.db.model.Gender;
import com.evnenix.data.db.model.MailMagazine;
import com.evnenix.data.db.model.Prefecture;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.RegistrationProfile;
import com.evnenix.ui.views.MagazineSpinner;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;
import com.evnenix.util.FormatUtil;

import io.karte.android.tracking.Tracker;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import static android.text.InputType.TYPE_CLASS_NUMBER;
import static android.text.InputType.TYPE_CLASS_PHONE;
import static android.text.InputType.TYPE_CLASS_TEXT;
import static android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
import static android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
import static android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;
import static android.widget.Toast.LENGTH_SHORT;

/**
 * Implements the date picker, prefecture spinner and magazine spinner callbacks itself, so those
 * widgets report straight into the shared profile.
 */
public class RegistrationInputFragment extends BaseFragment
                                       implements DatePickerFragment.OnDateSetListener,
                                                  PrefectureSpinner.PrefectureSpinnerListener,
                                                  MagazineSpinner.MagazineSpinnerListener
{

  public static final String TAG = RegistrationInputFragment.class.getSimpleName();

  @BindView(R.id.scroll_view) ScrollView scrollView;

  @BindView(R.id.name_kanji_last) TextBoxItemView editNameKanjiLast;
  @BindView(R.id.name_kana_last) TextBoxItemView editNameKanaLast;
  @BindView(R.id.name_kanji_first) TextBoxItemView editNameKanjiFirst;
  @BindView(R.id.name_kana_first) TextBoxItemView editNameKanaFirst;
  @BindView(R.id.mail_address) TextBoxItemView editMail;
  @BindView(R.id.password) TextBoxItemView editPass;

  @BindView(R.id.gender_group) RadioGroup genderGroup;
  @BindView(R.id.male) RadioButton male;
  @BindView(R.id.female) RadioButton female;
  @BindView(R.id.no_response) RadioButton noResponse;

  @BindView(R.id.birthday) TextBoxItemView editBirthday;

  @BindView(R.id.postal_code) ZipTextBoxItemView editPostalCode;
  @BindView(R.id.prefecture) PrefectureSpinner spinnerPrefecture;
  @BindView(R.id.city) TextBoxItemView editCity;
  @BindView(R.id.address_after) TextBoxItemView editAddressAfter;
  @BindView(R.id.address_building) TextBoxItemView editAddressBuilding;

  @BindView(R.id.phone_number) TextBoxItemView editPhoneNumber;

  @BindView(R.id.magazine) MagazineSpinner spinnerMagazine;

  @BindView(R.id.link) TextView linkText;

  @BindView(R.id.confirm) Button buttonConfirm;
  @BindView(R.id.back) Button buttonBack;

  /**
   * Set by the Dagger adapter during onAttach and used only by lookupPostalCode.
   */
  @Inject MasterAddressService masterAddressService;

  /**
   * Last date delivered by the picker, null until one is chosen, and passed back to
   * DatePickerFragment.newInstanceWithTarget when the picker reopens.
   */
  private Date birthday;
  /**
   * Latest combined result of both validation groups; it is reset to false in bindValidation and
   * overwritten by setFormValid on each emission.
   */
  private boolean formValid;
  /**
   * Receives every field as it changes; this object itself is what onRegistrationConfirmed
   * receives.
   */
  private RegistrationProfile profile = new RegistrationProfile();

  /**
   * Holds postal-code lookups; it is cleared in onPause and unsubscribed in onDestroyView.
   */
  private CompositeSubscription subscriptions;
  private Unbinder unbinder;
  private AnalyticsManager analyticsManager;

  /**
   * Host activity, set in onAttach and nulled in onDetach, which is why every call through it is
   * null-checked.
   */
  OnRegistrationInputListener listener;

  // ====================================================================================================================
  // UI event handlers
  private void onBirthdayClicked(View view) {
    showDatePicker();
  }

  /**
   * Maps the checked button to a Gender row by list position: male takes index 1 and female index
   * 0 of the list from loadGenders, so the order of that query's result decides which gender is
   * stored. No response clears the gender, and changes from any other group are ignored.
   */
  private void onGenderChecked(List genders, RadioGroup group, int checkedId) {
    if (group == genderGroup) {
      switch (checkedId) {
        case R.id.male:
          profile.setGender((Gender) genders.get(1));
          break;
        case R.id.female:
          profile.setGender((Gender) genders.get(0));
          break;
        case R.id.no_response:
          profile.clearGender();
          break;
      }
    }
  }

  /**
   * Looks up the address only when the keyboard search action fires on exactly seven characters,
   * e.g. 1234567 triggers a lookup while 123456 does not. Returning true consumes the action, and
   * false leaves it to default handling.
   */
  private boolean onPostalCodeEditorAction(TextView view, int actionId, KeyEvent event) {
    String value = view.getText().toString();
    if (actionId == IME_ACTION_SEARCH && value.length() == 7) {
      lookupPostalCode(value);
      return true;
    }

    return false;
  }

  /**
   * Logs the tap first, then proceeds only if the streamed validation reports valid and the
   * profile reports complete. Otherwise it shows the input-error toast and calls clearErrors.
   */
  private void onConfirmClicked(View view) {
      if (analyticsManager != null){
          Bundle bundle = analyticsManager.buildTapBundle(
                  AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName(),
                  AnalyticsParameterName.CONFIRM.getLabel());
          analyticsManager.logTapEvent(bundle);
      }

    if (formValid && profile.isComplete()) {
      proceedToConfirm();
    } else {
      Toast.makeText(getActivity(), R.string.error_input, LENGTH_SHORT).show();
      clearErrors();
    }
  }

  /**
   * Logs the tap and leaves back navigation to the host's onBackPressed2; after onDetach nothing
   * happens.
   */
  private void onBackClicked(View view) {
      if (analyticsManager != null){
          Bundle bundle = analyticsManager.buildTapBundle(
                  AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName(),
                  AnalyticsParameterName.BACK.getLabel());
          analyticsManager.logTapEvent(bundle);
      }
    if (listener != null) {
      listener.onBackPressed2();
    }
  }

  // ====================================================================================================================
  // Helpers
  private void proceedToConfirm() {
    if (listener != null) {
      listener.onRegistrationConfirmed(profile);
    }
    scrollView.fullScroll(View.FOCUS_UP);
  }

  /**
   * Each map key is compiled as a regular expression and only its first match in text is wrapped
   * in a ClickableSpan that opens the key's URL. Keys with regex metacharacters therefore match as
   * patterns, not literally.
   */
  private SpannableString buildLinkedText(String text, Map<String, String> links) {
    SpannableString spannable = new SpannableString(text);
    for (final Map.Entry<String, String> entry : links.entrySet()) {
      final int start, end;

      Pattern patt = Pattern.compile(entry.getKey());
      Matcher matcher = patt.matcher(text);
      if (matcher.find()) {
        start = matcher.start();
        end = matcher.end();
      } else {
        // With no match, start and end are both 0, so an empty span is still attached at the start
        // of the text.
        start = end = 0;
      }

      // SPAN_INCLUSIVE_INCLUSIVE lets the span grow over text inserted at either edge.
      spannable.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
          String agreementPath = "https://rental.example/agreement.html";
          String clickedUrl = entry.getValue();

          // The analytics label is picked by comparing the clicked URL with the agreement URL; any
          // other URL is logged as the privacy policy.
          if (clickedUrl.equals(agreementPath)){
              if (analyticsManager != null){
                  Bundle bundle = analyticsManager.buildTapBundle(
                          AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName(),
                          AnalyticsParameterName.TERMS_OF_SERVICE.getLabel());
                  analyticsManager.logTapEvent(bundle);
              }
          }
          else {
              if (analyticsManager != null){
                  Bundle bundle = analyticsManager.buildTapBundle(
                          AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName(),
                          AnalyticsParameterName.PRIVACY_POLICY.getLabel());
                  analyticsManager.logTapEvent(bundle);
              }
          }

          // Opens the URL through whatever activity handles ACTION_VIEW for it.
          Uri uri = Uri.parse(entry.getValue());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent);
        }
      }, start, end, SPAN_INCLUSIVE_INCLUSIVE);
    }

    return spannable;
  }

  /**
   * Runs after a failed confirm: every text box except birthday re-applies its text, and both
   * spinners refresh their error state.
   */
  private void clearErrors() {
    editNameKanaLast.reapplyText();
    editNameKanaFirst.reapplyText();
    editNameKanjiLast.reapplyText();
    editNameKanjiFirst.reapplyText();
    editMail.reapplyText();
    editPass.reapplyText();

    editPostalCode.reapplyText();
    spinnerPrefecture.refreshError();
    editCity.reapplyText();
    editAddressAfter.reapplyText();
    editAddressBuilding.reapplyText();
    editPhoneNumber.reapplyText();

    spinnerMagazine.refreshError();
  }

  // ====================================================================================================================
  // About rendering of data
  private void setBirthday(Date date) {
    birthday = date;
    editBirthday.setText(FormatUtil.formatDateSpaced(birthday));
    profile.setBirthday(birthday);
  }

  /**
   * Turns the agreement and privacy-policy phrases inside the explanatory string into links. Those
   * phrases must occur in registration_explain, or their spans come out empty. LinkMovementMethod
   * is what lets the TextView pass taps to the spans.
   */
  private void setupTermsLink(TextView linkText) {
    String link = getString(R.string.registration_explain);

    Map<String, String> linksMap = new HashMap<>();
    linksMap.put(getString(R.string.registration_agreement), "https://rental.example/agreement.html");
    linksMap.put(getString(R.string.registration_privacy_policy), "https://www.company.example/privacy/");

    linkText.setText(buildLinkedText(link, linksMap));
    linkText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setupViews() {

    // Mail, password
    editMail.setHintAndInputType(getString(R.string.registration_hint_mail), TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    editPass.setHintAndInputType(getString(R.string.registration_hint_password), TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD);

    // Birthday
    editBirthday.setHintAndInputType(getString(R.string.registration_hint_birthday), TYPE_CLASS_TEXT);
    // The birthday box opens the date picker on click instead of relying on typing.
    editBirthday.setClicks(this::onBirthdayClicked);

    // Name
    editNameKanjiLast.setHintAndInputType(getString(R.string.registration_hint_kanji_last), TYPE_CLASS_TEXT);
    editNameKanaLast.setHintAndInputType(getString(R.string.registration_hint_kana_last), TYPE_CLASS_TEXT);
    editNameKanjiFirst.setHintAndInputType(getString(R.string.registration_hint_kanji_first), TYPE_CLASS_TEXT);
    editNameKanaFirst.setHintAndInputType(getString(R.string.registration_hint_kana_first), TYPE_CLASS_TEXT);

    // Gender
    noResponse.setChecked(true);
    // The list is loaded once and captured by the lambda, so onGenderChecked always indexes this
    // same list.
    final List<Gender> genders = loadGenders();
    genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(genders, group, checkedId));

    // Zip
    editPostalCode.setupZipInput(
      getString(R.string.registration_hint_postal_code),
      TYPE_CLASS_NUMBER,
      this::onPostalCodeEditorAction,
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {
          // Reaching seven characters, by typing or pasting, starts a lookup without the search
          // key.
          if (s.length() == 7) {
            lookupPostalCode(s.toString());
          }
        }
      });

    // Prefecture
    spinnerPrefecture.loadPrefecturesWithSelection(getActivity(), getString(R.string.registration_hint_prefecture));
    // Chosen prefectures come back through onPrefectureSelected.
    spinnerPrefecture.setListener(this);

    // Address
    editCity.setHintAndInputType(getString(R.string.registration_hint_city), TYPE_CLASS_TEXT);
    editAddressAfter.setHintAndInputType(getString(R.string.registration_hint_address_after), TYPE_CLASS_TEXT);
    editAddressBuilding.setHintAndInputType(getString(R.string.registration_hint_address_building), TYPE_CLASS_TEXT);

    // Phone
    editPhoneNumber.setHintAndInputType(getString(R.string.registration_hint_phone), TYPE_CLASS_PHONE);

    // Magazines
    spinnerMagazine.populate(getActivity());
    // Chosen magazines come back through onMagazineSelected.
    spinnerMagazine.setListener(this);

    // Terms link
    setupTermsLink(linkText);
  }

  /**
   * Prefills from the lookup result: the prefecture is resolved by its name via
   * PrefectureDto.findByName, while city and street text are set directly.
   */
  private void fillAddress(ZipCodeResponse address) {
    spinnerPrefecture.setPrefecture(PrefectureDto.findByName(address.pref));
    editCity.setText(address.city);
    editAddressAfter.setText(address.address);
  }


  // ====================================================================================================================
  // About getting data from UI
  private List<Gender> loadGenders() {
    // ActiveAndroid runs this query synchronously on the calling thread, here the main thread
    // during onCreateView. No order is given, so row order comes from the database.
    return new Select().from(Gender.class).execute();
  }

  private void saveNameAndMailFields(String lastName, String kanaLastName, String firstName, String kanaFirstName, String email, String password) {
    profile.setLastName(lastName);
    profile.setKanaLastName(kanaLastName);
    profile.setFirstName(firstName);
    profile.setKanaFirstName(kanaFirstName);
    profile.setEmail(email);
    profile.setPassword(password);
  }

  private void saveAddressFields(String zipCode, String city, String streetAddress, String building, String phoneNumber) {
    profile.setZipCode(zipCode);
    profile.setCity(city);
    profile.setStreetAddress(streetAddress);
    // The street value is stored twice, as streetAddress and as address.
    profile.setAddress(streetAddress);
    profile.setBuilding(building);
    profile.setPhoneNumber(phoneNumber);
  }

  /**
   * Combiner for the first group. It is called with the latest status of all six fields whenever
   * any of them emits, copies every value into the profile whether valid or not, and then returns
   * whether all six are valid.
   */
  private Boolean validateNameAndMail(ValidationStatus lastNameValidator,
                                      ValidationStatus kanaLastNameValidator,
                                      ValidationStatus firstNameValidator,
                                      ValidationStatus kanaFirstNameValidator,
                                      ValidationStatus emailValidator,
                                      ValidationStatus passwordValidator)
  {
    saveNameAndMailFields(
      lastNameValidator.name, kanaLastNameValidator.name,
      firstNameValidator.name, kanaFirstNameValidator.name,
      emailValidator.name, passwordValidator.name);

    return ValidationStatus.allValid(
      emailValidator, passwordValidator,
      lastNameValidator, kanaLastNameValidator,
      firstNameValidator, kanaFirstNameValidator);
  }

  /**
   * Combiner for the second group; like validateNameAndMail, it saves all five values before
   * reporting whether all are valid.
   */
  private Boolean validateAddress(ValidationStatus zipValidity,
                                  ValidationStatus cityValidity,
                                  ValidationStatus streetValidity,
                                  ValidationStatus buildingValidity,
                                  ValidationStatus phoneNumberValidity)
  {
    saveAddressFields(
      zipValidity.name, cityValidity.name,
      streetValidity.name,
      buildingValidity.name,
      phoneNumberValidity.name);

    return ValidationStatus.allValid(
      zipValidity, cityValidity, streetValidity,
      buildingValidity, phoneNumberValidity);
  }

  /**
   * The form counts as valid only when both groups are.
   */
  private static Boolean combineValidity(Boolean first, Boolean second) {
    return first && second;
  }

  private void setFormValid(Boolean valid) {
    formValid = valid;
  }

  /**
   * An error ends the validation stream silently, and formValid then keeps its last value.
   */
  private static void onValidationError(Throwable error) {
  }

  /**
   * combineLatest emits only after every source has emitted at least once, so each group stays
   * silent, and formValid stays false, until all its fields have produced a status.
   */
  private void bindValidation() {
    Observable<Boolean> firstPage = Observable.combineLatest(
      editNameKanjiLast.validateInputAltFive(getActivity()),
      editNameKanaLast.validateInputAltFour(getActivity()),
      editNameKanjiFirst.validateInputAltFive(getActivity()),
      editNameKanaFirst.validateInputAltFour(getActivity()),
      editMail.validateInputAltSeven(getActivity()),
      editPass.validateInputAltEight(getActivity()),

      this::validateNameAndMail);

    // Page two
    Observable<Boolean> secondPage = Observable.combineLatest(
      editPostalCode.validateInputAltTen(getActivity()),
      editCity.validateInputAltTwo(getActivity()),
      editAddressAfter.validateInput(getActivity()),
      editAddressBuilding.validateInputAlt(getActivity()),
      editPhoneNumber.validateInputAltNine(getActivity()),

      this::validateAddress);

    // Event handlers
    formValid = false;
    // This subscription is made directly and is not added to subscriptions, so onPause and
    // onDestroyView do not touch it.
    Observable
      .combineLatest(firstPage, secondPage, RegistrationInputFragment::combineValidity)
      .subscribe(
        this::setFormValid,
        RegistrationInputFragment::onValidationError);

    buttonConfirm.setOnClickListener(this::onConfirmClicked);
    buttonBack.setOnClickListener(this::onBackClicked);
  }

  /**
   * Date stream errors are ignored, leaving birthday unchanged.
   */
  private static void onDateError(Throwable error) {
  }

  /**
   * Does nothing without a fragment manager. The picker targets this fragment, which gets either
   * onDateChosen or onPickerCancelled back.
   */
  private void showDatePicker() {
    if (getFragmentManager() != null) {
      DatePickerFragment picker = DatePickerFragment.newInstanceWithTarget(birthday, this);
      picker.show(getFragmentManager(), DatePickerFragment.class.getSimpleName());
    }
  }

  // ====================================================================================================================
  // Constructors
  public static RegistrationInputFragment newInstance() {
    RegistrationInputFragment instance = new RegistrationInputFragment();
    return instance;
  }

  public RegistrationInputFragment() {
  }

  // ====================================================================================================================
  // Listener interfaces
  @Override
  public void onPickerCancelled() {
    editBirthday.setText("");
  }

  /**
   * The picker delivers the date as an Observable, and each emitted date goes through setBirthday.
   */
  @Override
  public void onDateChosen(Observable<Date> dateObservable) {
    dateObservable.subscribe(
      this::setBirthday,
      RegistrationInputFragment::onDateError);
  }

  @Override
  public void onPrefectureSelected(Prefecture prefecture) {
    profile.setPrefecture(prefecture);
  }

  /**
   * While analytics is available, magazine must be non-null because its name is logged before it
   * is stored.
   */
  @Override
  public void onMagazineSelected(MailMagazine magazine) {
      if (analyticsManager != null) {
          Bundle bundle = analyticsManager.buildMailMagazineBundle(
                  AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName(),
                  AnalyticsParameterName.MAIL_MAGAZINE.getLabel(),
                  magazine.name);
          analyticsManager.logTapEvent(bundle);
      }

    profile.setMailMagazine(magazine);
  }

  // ====================================================================================================================
  // Lifecycle
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

      CrossRentalApp.from(activity).inject(this);

    try {
      listener = (OnRegistrationInputListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement RegistrationInputListener");
    }
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The order matters: ButterKnife fills the view fields that setupViews and bindValidation use,
     * and subscriptions must exist before any lookup adds to it. analyticsManager stays null
     * without an activity, and each analytics call checks for that.
     */
    @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View root = layoutInflater.inflate(R.layout.fragment_registration_input, viewGroup, false);
    unbinder = ButterKnife.bind(this, root);

    subscriptions = new CompositeSubscription();
    if(getActivity() != null) {
      analyticsManager = new AnalyticsManager(getActivity());
    }

    setupViews();
    bindValidation();

    return root;
  }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        subscriptions.unsubscribe();
    }

  /**
   * Dropping the host reference here is what the null checks before listener calls guard against.
   */
  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * clear cancels lookups in flight but, unlike unsubscribe, leaves the set usable for lookups
   * after resume.
   */
  @Override
  public void onPause() {
    super.onPause();
    subscriptions.clear();
  }

  /**
   * Logs the screen view to analytics, when available, and to the Karte Tracker on every resume.
   */
  @Override
  public void onResume() {
    super.onResume();
      if (analyticsManager != null) {
          analyticsManager.logScreenEvent(AnalyticsScreenNameType.SIGN_UP_INPUT.getScreenName());
      }
    Tracker.view(KarteViewName.ENTER_NEWMEMBER_INFO.getValue(),
            KarteViewTitle.ENTER_NEWMEMBER_INFO.getLabel());
  }

  /**
   * The lookup is bound to the fragment with AppObservable.bindFragment and delivered on the main
   * thread. It is registered in subscriptions so that pause or view destruction cancels it, and
   * failures go to the inherited handleError.
   */
  private void lookupPostalCode(String postalCode) {
    Subscription query = AppObservable
      .bindFragment(this, masterAddressService.get(postalCode))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::fillAddress, this::handleError);

    subscriptions.add(query);
  }

  // ====================================================================================================================
  // Related interfaces
  public interface OnRegistrationInputListener {
    public void onRegistrationConfirmed(RegistrationProfile profile);
    public void onBackPressed2();
  }

}
