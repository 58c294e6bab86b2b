/*
 * Shows a form for a name, postal code, prefecture, city, street address, building and phone,
 * optionally prefilled from an Address passed through newInstance, and sends it to
 * UpdateAddressService. A seven-character postal code, typed or confirmed with the search key,
 * triggers a MasterAddressService lookup whose result fills the prefecture, city and address. The
 * validation streams of all seven text fields are combined into the formValid flag, which the add
 * button checks before submitting; on success the hosting activity, which must implement
 * AddressEditListener, is notified. Network subscriptions live in a CompositeSubscription created
 * in onCreateView and unsubscribed in onDestroyView.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.ZipCodeResponse;
import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.UpdateAddressService;
import com.evnenix.data.db.dto.PrefectureDto;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;

import io.karte.android.tracking.Tracker;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Lets the user input a delivery address.
 */
public class AddressEditFragment extends BaseFragment {

  /**
   * Implemented by the hosting activity and called from onSaved once the update request succeeds.
   */
  public interface AddressEditListener {
    void onAddressEdited();
  }

  @BindView(R.id.name_last) TextBoxItemView nameLast;
  @BindView(R.id.name_first) TextBoxItemView nameFirst;
  @BindView(R.id.zip) ZipTextBoxItemView zip;
  @BindView(R.id.pref) PrefectureSpinner pref;
  @BindView(R.id.city) TextBoxItemView city;
  @BindView(R.id.address) TextBoxItemView address;
  @BindView(R.id.building) TextBoxItemView building;
  @BindView(R.id.phone) TextBoxItemView phone;

  @BindView(R.id.add) Button add;

  /**
   * Filled through CrossRentalApp.inject in onAttach, so both services are set before onCreateView
   * can start a request.
   */
  @Inject MasterAddressService masterAddressService;
  @Inject UpdateAddressService updateAddressService;

  private AddressEditListener listener;

  /**
   * Address read from the "ADDRESS" argument; when non-null the form is prefilled from it and
   * buildAddress writes the edits back into this same object.
   */
  private Address savedAddress;

  private Unbinder unbinder;
  /**
   * Created anew in each onCreateView and unsubscribed in onDestroyView, so requests still running
   * when the view goes away no longer deliver results.
   */
  CompositeSubscription subscriptions;

  /**
   * Latest combined result of the field validators; reset to false in setupValidation and changed
   * afterwards only by that method's subscription.
   */
  private boolean formValid;

  /**
   * Stays null if the fragment had no activity when its view was created, so every use is
   * null-checked.
   */
  private AnalyticsManager analyticsManager;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Injection runs first so the services are present for every later callback.
    CrossRentalApp.from(activity).inject(this);

    // Fails fast when the activity does not implement the listener, rethrowing with a message that
    // names the activity.
    try {
      listener = (AddressEditListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement AddressEditListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The key must match the one newInstance writes.
      savedAddress = getArguments().getParcelable("ADDRESS");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_address_edit, container, false);
    // Kept for onDestroyView, which calls unbind on it.
    unbinder = ButterKnife.bind(this, view);
    // Must exist before setupInputs and fillForm, because lookups started while the form is being
    // set up are added to it.
    subscriptions = new CompositeSubscription();

    if(getActivity()!=null) {
      analyticsManager = new AnalyticsManager(getActivity());
    }
    // Inputs are configured, then validation is subscribed, then saved values are written, so the
    // validators are already listening when the prefilled text arrives.
    setupInputs();
    setupValidation();
    if (savedAddress != null) {
      fillForm();
    }

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Views are released and pending requests cancelled here; onCreateView rebinds the views and
    // creates a new CompositeSubscription if the view is built again.
    unbinder.unbind();
    subscriptions.unsubscribe();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Nulled so that onSaved, which checks for null, does not notify an activity the fragment has
    // left.
    listener = null;
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (analyticsManager != null) {
      analyticsManager.logScreenEvent(AnalyticsScreenNameType.DELIVERY_ADDRESS_INPUT.getScreenName());
    }
    // Each resume also records a screen view with the Karte tracker, alongside the analytics event
    // above.
    Tracker.view(KarteViewName.ADD_ADDRESS.getValue(), KarteViewTitle.ADD_ADDRESS
      .getLabel());
  }

  private void setupInputs() {
    nameLast.setHintAndInputType(getString(R.string.registration_hint_kanji_last), InputType.TYPE_CLASS_TEXT);
    nameFirst.setHintAndInputType(getString(R.string.registration_hint_kanji_first), InputType.TYPE_CLASS_TEXT);
    zip.setupZipInput(getString(R.string.registration_hint_postal_code), InputType.TYPE_CLASS_NUMBER,
      this::onZipEditorAction, new TextWatcher() {
        @Override public void afterTextChanged(Editable s) {
          // A lookup fires whenever the text is exactly seven characters long; for example typing
          // the seventh digit of "1234567" sends that code, while six or eight characters send
          // nothing.
          if (s.length() == 7) {
            lookupZip(s.toString());
          }
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
    pref.loadPrefecturesWithSelection(getActivity(), getString(R.string.registration_hint_prefecture));
    city.setHintAndInputType(getString(R.string.registration_hint_city), InputType.TYPE_CLASS_TEXT);
    address.setHintAndInputType(getString(R.string.registration_hint_address_after), InputType.TYPE_CLASS_TEXT);
    building.setHintAndInputType(getString(R.string.registration_hint_address_building),
      InputType.TYPE_CLASS_TEXT);
    phone.setHintAndInputType(getString(R.string.registration_hint_phone), InputType.TYPE_CLASS_PHONE);

    add.setOnClickListener(this::onAddClick);
  }

  private static Boolean allValid(ValidationStatus nameLastVS, ValidationStatus nameFirstVS,
                                  ValidationStatus zipVS, ValidationStatus cityVS,
                                  ValidationStatus addressVS, ValidationStatus buildingVS,
                                  ValidationStatus phoneVS) {
    // Adapts the seven-argument combiner to ValidationStatus.allValid so it can be passed as a
    // method reference to combineLatest.
    return ValidationStatus.allValid(nameLastVS, nameFirstVS, zipVS, cityVS,
      addressVS, buildingVS, phoneVS);
  }

  private void setValid(Boolean valid) {
    formValid = valid;
  }

  /**
   * Errors from the validation streams are discarded; combineLatest terminates on an error, so
   * formValid then keeps its last value.
   */
  private static void ignoreError(Throwable error) {
  }

  private void setupValidation() {
    Observable<ValidationStatus> nameLastVS = nameLast.validateInputAltFive(getActivity());
    Observable<ValidationStatus> nameFirstVS = nameFirst.validateInputAltFive(getActivity());
    Observable<ValidationStatus> zipVS = zip.validateInputAltTen(getActivity());
    Observable<ValidationStatus> cityVS = city.validateInputAltTwo(getActivity());
    Observable<ValidationStatus> addressVS = address.validateInput(getActivity());
    Observable<ValidationStatus> buildingVS = building.validateInputAlt(getActivity());
    Observable<ValidationStatus> phoneVS = phone.validateInputAltNine(getActivity());

    // combineLatest emits only after every one of the seven streams has produced a value, so the
    // form counts as invalid until then.
    formValid = false;
    // Each field uses its own validateInput variant, whose rules live in the view classes, so the
    // pairing of field and variant must be kept when editing this list.
    Observable.combineLatest(nameLastVS, nameFirstVS, zipVS, cityVS, addressVS, buildingVS,
      phoneVS, AddressEditFragment::allValid).subscribe(this::setValid,
      AddressEditFragment::ignoreError);
  }

  private void fillForm() {
    nameLast.setText(savedAddress.name1);
    nameFirst.setText(savedAddress.name2);
    zip.setText(savedAddress.zip);
    // Drops the lookup fired by setting the zip, so the saved city and address are kept.
    subscriptions.clear();
    pref.setPrefecture(PrefectureDto.findByCode(savedAddress.pref));
    city.setText(savedAddress.city);
    address.setText(savedAddress.address);
    building.setText(savedAddress.building);
    phone.setText(savedAddress.tel);
  }

  private boolean onZipEditorAction(TextView v, int actionId, KeyEvent event) {
    String zipCode = v.getText().toString();
    // Only the search action with exactly seven characters triggers a lookup; returning true
    // consumes the action, and any other case returns false so default handling runs.
    if (actionId == EditorInfo.IME_ACTION_SEARCH && zipCode.length() == 7) {
      lookupZip(zipCode);
      return true;
    }
    return false;
  }

  private void onAddClick(View view) {

   submitAddress();
  }

  private void showProgress() {
    ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
  }

  private void hideProgress() {
    ProgressHelper.dismissProgress(getFragmentManager());
  }

  /**
   * Creates a new instance of this fragment with the address passed in.
   *
   * @param addr an address
   * @return a new fragment with the address passed
   */
  public static AddressEditFragment newInstance(Address addr) {
    AddressEditFragment fragment = new AddressEditFragment();
    Bundle args = new Bundle();
    // A null addr leaves savedAddress null in onCreate, so the form starts empty and buildAddress
    // creates a new Address.
    args.putParcelable("ADDRESS", addr);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The response value is not read; each successful emission notifies the listener.
   */
  private void onSaved(Object result) {
    if (listener != null) {
      listener.onAddressEdited();
    }
  }

  private void applyZipResponse(ZipCodeResponse response) {
    // Matches the prefecture by the name in the response, whereas fillForm matches the stored
    // value by code.
    pref.setPrefecture(PrefectureDto.findByName(response.pref));
    city.setText(response.city);
    address.setText(response.address);
  }

  private Address buildAddress() {
    // Edits the saved address in place when one was passed, so its addressId is sent with the
    // update; otherwise a new Address is filled.
    Address addr = savedAddress;
    if (addr == null) {
      addr = new Address();
    }
    addr.name1 = nameLast.getText();
    addr.name2 = nameFirst.getText();
    addr.zip = zip.getText();
    // A prefecture must be selected here, since the spinner's result is dereferenced without a
    // check.
    addr.pref = pref.getPrefecture().code;
    addr.city = city.getText();
    addr.address = address.getText();
    addr.building = building.getText();
    addr.tel = phone.getText();
    return addr;
  }

  /**
   * The progress dialog is shown on subscribe and hidden on completion or error; results and
   * errors are delivered on the main thread to onSaved and handleError.
   */
  private void updateAddress() {
    // Reads the current field values, so this must run while the views are still bound.
    final Address addr = buildAddress();
    // The subscription is added to subscriptions, so the call on it in onDestroyView reaches this
    // request.
    final Subscription sub = AppObservable.bindFragment(this, updateAddressService.get(true,
      addr.addressId, addr.name1, addr.name2, addr.zip,
      addr.pref, addr.city, addr.address, addr.building, addr.tel))
      .doOnSubscribe(this::showProgress)
      .doOnTerminate(this::hideProgress)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onSaved, this::handleError);
    subscriptions.add(sub);
  }

  private void lookupZip(String zipCode) {
    // The lookup goes through AppObservable.bindFragment like the update call, with results on the
    // main thread and errors sent to handleError.
    Subscription sub = AppObservable.bindFragment(this, masterAddressService.get(zipCode))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::applyZipResponse, this::handleError);
    // Registered so that fillForm's clear and onDestroyView's unsubscribe can cancel it.
    subscriptions.add(sub);
  }

  /**
   * Called only from submitAddress when the form is invalid; it runs reapplyText on each text box
   * and refreshError on the spinner, in form order.
   */
  private void clearInputs() {
    nameLast.reapplyText();
    nameFirst.reapplyText();
    zip.reapplyText();
    pref.refreshError();
    city.reapplyText();
    address.reapplyText();
    building.reapplyText();
    phone.reapplyText();
  }

  private void submitAddress() {
    // The tap is logged whether or not the form is valid.
    if (analyticsManager != null) {
      Bundle bundle = analyticsManager.buildTapBundle(
        AnalyticsScreenNameType.DELIVERY_ADDRESS_INPUT.getScreenName(),
        AnalyticsParameterName.REGISTRATION.getLabel());
      analyticsManager.logTapEvent(bundle);
    }

    // When false, nothing is sent; the fields are refreshed and a short error toast is shown.
    if (formValid) {
      updateAddress();
    } else {
      clearInputs();
      Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Widens BaseFragment's protected method to public and forwards to it, so errors from both
   * requests reach the ErrorHelper that BaseFragment creates in onCreate.
   */
  @Override public void handleError(Throwable error) {
    super.handleError(error);
  }
}
