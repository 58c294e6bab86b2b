/*
 * Payment-method input screen for a contract flow. The user enters a card number and expiry or
 * picks a carrier, may add a linking code, then confirms. onCreateView reads the entry type and
 * ContractStatus that newInstance packed into the arguments, sets up the fields and starts loading
 * master data, and onResume reloads the stored payment to prefill or lock the fields. On confirm
 * the choice is written into ContractStatus. A payment change goes straight to the host's
 * navigateNext; other flows first run a duplicate-user check and, when a code was entered, an
 * invitation check that may show a coupon dialog before navigating. All network calls are Rx
 * subscriptions held in one CompositeSubscription, cleared on pause and unsubscribed when the view
 * is destroyed.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.DuplicateUser;
import com.evnenix.data.api.responses.InvitationCheckResponse;
import com.evnenix.data.api.responses.Master;
import com.evnenix.data.api.responses.Payment;
import com.evnenix.data.api.services.DuplicateUserService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.db.model.PaymentReference;
import com.evnenix.data.db.model.PaymentTypes;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.parcels.PaymentStatus;
import com.evnenix.data.type.CancelType;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.coupon.CouponIntroductionDialogFragment;
import com.evnenix.ui.views.CardLimitSpinner;
import com.evnenix.ui.views.CarrierListView;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.TextSingleItemView;
import com.evnenix.util.CreditUtil;

import io.karte.android.tracking.Tracker;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to both expiry spinners through onSelected and to the coupon dialog through onConfirm.
 */
public class PaymentInputFragment extends BaseFragment implements
        CardLimitSpinner.CardLimitSelectedListener, CouponIntroductionDialogFragment.CouponIntroductionCallbacks {

    public static final String TAG = PaymentInputFragment.class.getSimpleName();

    @BindView(R.id.credit) RadioButton creditRadio;
    @BindView(R.id.payment_credit) LinearLayout paymentCredit;
    @BindView(R.id.credit_number) TextBoxItemView creditNumber;
    @BindView(R.id.credit_limit_year) CardLimitSpinner creditYear;
    @BindView(R.id.credit_limit_month) CardLimitSpinner creditMonth;
    @BindView(R.id.limit_error) TextView limitError;
    @BindView(R.id.limit_bar) View limitBar;
    @BindView(R.id.carrier_list) CarrierListView carrierList;
    @BindView(R.id.reference) TextView referenceLink;
    @BindView(R.id.invitation_container) ViewGroup invitationContainer;
    @BindView(R.id.invitation_code) TextSingleItemView invitationCode;
    @BindView(R.id.credit_image) ImageView creditImage;
    @BindView(R.id.confirmation) Button confirmation;
    @BindView(R.id.back_page) Button backPage;
    @BindView(R.id.payment_layout) LinearLayout paymentLayout;

    /**
     * Written asynchronously by the card number validation stream. Confirm accepts a card only
     * when this flag and creditLimitValid are both true.
     */
    private boolean creditNumberValid;
    /**
     * Set by updateLimitError. It stays false until both spinners hold a real selection rather
     * than their hint.
     */
    private boolean creditLimitValid;
    /**
     * Set true wherever the code container is shown (new registration, or no stored payment type),
     * otherwise taken from whether the stored cancel type is finished. While it is false,
     * bindPayment copies the stored card details into the fields.
     */
    private boolean invitationHidden;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnPaymentInputListener listener;

    /**
     * Filled by the Dagger graph in onAttach, which runs before onCreateView starts the master
     * load.
     */
    @Inject MasterService masterService;
    @Inject PaymentInfoService paymentInfoService;
    @Inject InvitationCheckService invitationCheckService;
    @Inject DuplicateUserService duplicateUserService;

    /**
     * Created in onCreateView only when an activity is present. bindMaster saves the token through
     * it, and checkInvitation reads the Android id from it.
     */
    SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * Created anew for each view. onPause clears it and onDestroyView unsubscribes it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Kept apart from the composite so onResume can tell whether the master load was cut off.
     * masterLoaded becomes true only in bindMaster.
     */
    private Subscription masterSubscription;
    private boolean masterLoaded;
    /**
     * Parcel from the arguments. It is mutated in place with the payment, the contract code and
     * the promotion flags, then passed to navigateNext.
     */
    private ContractStatus contractStatus;
    private TransitionFromType transitionFrom;

    private Unbinder unbinder;

    private AnalyticsManager analyticsManager;

    /**
     * navigateNext receives the entry type and the updated ContractStatus. onBackPressed2 is
     * called by the back button.
     */
    public interface OnPaymentInputListener {
        void navigateNext(TransitionFromType from, ContractStatus contractStatus);
        void onBackPressed2();
    }

    /**
     * The expiry counts as valid only when neither spinner still shows its hint. For example, a
     * chosen year with the month still on its hint gives false, which shows the error text and the
     * error-styled bar.
     */
    private void updateLimitError() {
        creditLimitValid = !(creditYear.isHintShowing() || creditMonth.isHintShowing());

        if (creditLimitValid) {
            limitError.setVisibility(View.GONE);
            limitBar.setVisibility(View.GONE);
            limitBar.setBackgroundResource(R.drawable.divider);
        } else {
            limitError.setVisibility(View.VISIBLE);
            limitBar.setVisibility(View.VISIBLE);
            limitBar.setBackgroundResource(R.drawable.divider_error);
        }
    }

    /**
     * Resets both flags, then subscribes to the card number validation stream. Each emitted
     * ValidationStatus becomes true only when all of its checks pass, and errors leave the last
     * value in place. This runs after initFields, so the expiry flag starts false even though the
     * spinners are already populated.
     */
    private void bindCreditNumberValidation() {
        creditNumberValid = false;
        creditLimitValid = false;
        creditNumber.validateInputAltThree(getActivity()).map(t -> toValidBoolean(t))
                .subscribe(b -> setCreditNumberValid(b), e -> ignoreError(e));
    }

    /**
     * Sets hints, input types and spinner options, registers this fragment for spinner selections
     * and starts the master load. onCreateView calls it once per view, after the arguments have
     * been read.
     */
    private void initFields() {
        creditNumber.setHintAndInputType(getString(R.string.payment_credit_number), InputType.TYPE_CLASS_NUMBER);
        creditYear.populate(getActivity(), CreditUtil.getYearOptions(), getString(R.string.payment_credit_year));
        creditMonth.populate(getActivity(), CreditUtil.getMonthOptions(), getString(R.string.payment_credit_month));
        invitationCode.setHintAndInputType(getString(R.string.payment_invitation_hint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        creditYear.setListener(this);
        creditMonth.setListener(this);

        loadMaster();

        if(transitionFrom == TransitionFromType.NEW_REGISTRATION){
            // 新規登録の場合は紐付コードを表示
            setInvitationVisibility(View.VISIBLE);
            // bindPayment later overwrites this flag once the stored payment arrives.
            invitationHidden = true;
        }
    }

    /**
     * The subscription is kept in its own field as well as in the composite. This lets onResume
     * restart the load if onPause cleared it before bindMaster ran.
     */
    private void loadMaster() {
        masterLoaded = false;
        masterSubscription = AppObservable.bindFragment(this, masterService.get()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(master -> bindMaster(master), e -> handleError(e));
        subscriptions.add(masterSubscription);
    }

    private static Boolean toValidBoolean(ValidationStatus validationStatus){
        return ValidationStatus.allValid(validationStatus);
    }

    /**
     * Passing an error handler stops RxJava from raising OnErrorNotImplementedException when the
     * validation stream fails.
     */
    private static void ignoreError(Throwable e){
        //EMPTY
    }

    private void setCreditNumberValid(Boolean valid){
        creditNumberValid = valid;
    }

    /**
     * Logs a tap when analytics is available, then opens the reference's target URI with an
     * ACTION_VIEW intent.
     */
    private void openPaymentAbout(PaymentReference paymentReference, View v) {
        if (analyticsManager != null) {
            Bundle bundle =
                    analyticsManager.buildTapBundle(AnalyticsScreenNameType.PAYMENT_SELECT.getScreenName(),
                            AnalyticsParameterName.PAYMENT_ABOUT.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        Intent paymentPage = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentReference.target));
        startActivity(paymentPage);
    }

    /**
     * The entry type is stored as its enum ordinal. For example, ordinal 2 is read back as
     * TransitionFromType.values()[2] in onCreateView. The contract status goes in as a parcelable
     * under ContractStatus.TAG.
     */
    public static PaymentInputFragment newInstance(TransitionFromType from, ContractStatus contractStatus) {
        PaymentInputFragment fragment = new PaymentInputFragment();
        Bundle args = new Bundle();
        args.putInt("from", from.ordinal());
        args.putParcelable(ContractStatus.TAG, contractStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty campaignPopup shows the coupon dialog, whose confirm callback onConfirm then
     * navigates. Otherwise navigation happens at once.
     */
    private void handleInvitationCheck(InvitationCheckResponse response) {
        if (!TextUtils.isEmpty(response.campaignPopup)) {
            CouponIntroductionDialogFragment.show(this, response.campaignPopup, this);
        } else {
            listener.navigateNext(transitionFrom, contractStatus);
        }
    }

    /**
     * Loads the image of each payment type whose code is CARD into the card logo. It then selects
     * credit by default and shows the reference link only when the master provides one.
     */
    private void bindMaster(Master master) {
        masterLoaded = true;
        for (PaymentTypes type : master.paymentTypes) {
            if (type.code.equals("CARD")) {
                Glide.with(getActivity()).load(type.imageUrl).dontAnimate().into(creditImage);
            }
        }

        creditRadio.setChecked(true);
        paymentCredit.setVisibility(View.VISIBLE);

        final PaymentReference paymentReference = master.paymentReference;
        referenceLink.setVisibility(paymentReference == null ? View.GONE : View.VISIBLE);
        if (paymentReference != null) {
            referenceLink.setText(paymentReference.description);
            referenceLink.setOnClickListener((v) -> openPaymentAbout(paymentReference, v));
        }
        // Relies on sharedPreferenceHelper having been created in onCreateView.
        sharedPreferenceHelper.saveGmoToken(master.gmoToken);
    }

    /**
     * When no payment type is stored there is nothing to prefill, so the code field is shown and
     * the method returns before touching any other field. Otherwise the cancel type decides
     * whether the old card number and expiry are copied in.
     */
    private void bindPayment(Payment payment) {
        if(payment.paymentType == null) {
            // 紐付コードを表示
            setInvitationVisibility(View.VISIBLE);
            invitationHidden = true;
            return;
        } else {
            invitationHidden = CancelType.fromCode(payment.canceled).isFinished();
        }

        if(!invitationHidden) {
            // 解約済の場合は前に登録したカード情報を表示しない
            if(!TextUtils.isEmpty(payment.cardNo)) {
                creditNumber.setText(payment.cardNo);
            }
            creditYear.setSelection(payment.limitYear);
            creditMonth.setSelection(payment.limitMonth);
        }

        // Applied after the prefill, so a DURING_CANCEL state locks the fields with their loaded
        // values still in them.
        applyCancelState(payment.canceled);
        applyPaymentType(payment.paymentType, payment.carrierType);
    }

    /**
     * Called on every onResume, so each resume fetches the stored payment again and re-applies it.
     */
    private void loadPaymentInfo() {
        Subscription subs =
                AppObservable.bindFragment(this, paymentInfoService.get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(payment -> bindPayment(payment), e -> handleError(e));

        subscriptions.add(subs);
    }

    /**
     * Used by confirm for every flow except payment change. The result goes to
     * handleDuplicateUser.
     */
    private void checkDuplicateUser() {
        Subscription subs =
                AppObservable.bindFragment(this, duplicateUserService.get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> handleDuplicateUser(user), e -> handleError(e));

        subscriptions.add(subs);
    }

    /**
     * Sends the code, the plan name from contractStatus and the device's Android id, so
     * contractStatus must already hold a plan.
     */
    private void checkInvitation(String invitationCode) {
        Subscription subs =
                AppObservable.bindFragment(this, invitationCheckService.get(invitationCode, contractStatus.getPlan().name(),
                        sharedPreferenceHelper.getAndroidId(getContext())))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> handleInvitationCheck(response), e -> handleError(e));

        subscriptions.add(subs);
    }

    /**
     * Only DURING_CANCEL changes the UI, by locking the inputs. Every other cancel type leaves the
     * fields editable.
     */
    private void applyCancelState(int canceled) {
        CancelType type = CancelType.fromCode(canceled);
        switch (type) {
            case DURING_CANCEL:
                setInputEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * The only caller in this class passes false, and no code here turns the fields back on.
     */
    private void setInputEnabled(boolean isEnabled) {
        creditNumber.setFocusable(isEnabled);
        creditYear.setEnabled(isEnabled);
        creditMonth.setEnabled(isEnabled);
        confirmation.setClickable(isEnabled);
    }

    private void setInvitationVisibility(int visibility) {
        invitationContainer.setVisibility(visibility);
    }

    /**
     * CARD shows the card panel and clears any carrier choice. CARRIER hides the panel and checks
     * the stored carrier. Any other value changes nothing. paymentType must be non-null, which the
     * early return in bindPayment ensures.
     */
    private void applyPaymentType(String paymentType, String carrierCode) {
        if (paymentType.equals("CARD")) {
            creditRadio.setChecked(true);
            paymentCredit.setVisibility(View.VISIBLE);
            carrierList.setUnCheckOtherView(null);
        } else if (paymentType.equals("CARRIER")) {
            creditRadio.setChecked(false);
            paymentCredit.setVisibility(View.GONE);
            carrierList.setCheckCarrier(carrierCode);
        }
    }

    /**
     * Runs after a failed confirm, so the number field re-applies its text and the expiry error is
     * recomputed for display.
     */
    private void resetInputState() {
        creditNumber.reapplyText();
        updateLimitError();
    }

    /**
     * Copies the two promotion flags into contractStatus. It then checks the entered code, or
     * navigates at once when the code field is empty.
     */
    public void handleDuplicateUser(DuplicateUser duplicateUser){
        contractStatus.setFirstMonthFreeFlg(duplicateUser.firstMonthFreeFlg);
        contractStatus.setSubscription39Flg(duplicateUser.subscription39Flg);

        if(!TextUtils.isEmpty(invitationCode.getText())){
            checkInvitation(invitationCode.getText());
        }else{
            listener.navigateNext(transitionFrom, contractStatus);
        }
    }

    /**
     * Called by either expiry spinner on a selection, which keeps creditLimitValid in step with
     * the spinners.
     */
    @Override
    public void onSelected() {
        updateLimitError();
    }

    /**
     * Injection happens here, before onCreateView, so the services are ready when initFields
     * starts loading. A host that does not implement the listener fails at once with a message
     * naming the interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        CrossRentalApp.from(activity).inject(this);

        try {
            listener = (OnPaymentInputListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPaymentInputListener");
        }
    }

    @OnClick(value = R.id.back_page)
    public void onBack() {
        if (analyticsManager != null) {
            Bundle bundle =
                    analyticsManager.buildTapBundle(AnalyticsScreenNameType.PAYMENT_SELECT.getScreenName(),
                            AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        // The listener is null after onDetach, so the callback is skipped then.
        if (null != listener) {
            listener.onBackPressed2();
        }
    }

    /**
     * A card is used only when the number and expiry are valid and the credit radio is checked.
     * Failing that, a checked carrier is used. Otherwise the fields are refreshed and an error
     * toast is shown. An empty code field sets the contract code to the empty string, so an
     * earlier code is not carried over.
     */
    @OnClick(value = R.id.confirmation)
    public void onConfirmationClicked() {
        if (analyticsManager != null) {
            Bundle bundle =
                    analyticsManager.buildTapBundle(AnalyticsScreenNameType.PAYMENT_SELECT.getScreenName(),
                            AnalyticsParameterName.PAYMENT_CONFIRM.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        // clear focus from the input fields
        paymentLayout.requestFocus();

        com.evnenix.data.parcels.PaymentStatus paymentStatus = new com.evnenix.data.parcels.PaymentStatus();

        if(!TextUtils.isEmpty(invitationCode.getText())) {
            contractStatus.setContractCode(invitationCode.getText());
        }else{
            contractStatus.setContractCode("");
        }

        if (creditNumberValid && creditLimitValid && creditRadio.isChecked()) {

            paymentStatus.setPaymentType("CARD");
            paymentStatus.setCardNumber(creditNumber.getText());
            paymentStatus.setLimitYear(creditYear.getSelected());
            paymentStatus.setLimitMonth(creditMonth.getSelected());
            contractStatus.setPaymentStatus(paymentStatus);
            // 支払い方法の変更の場合は別の処理
            if(transitionFrom == TransitionFromType.PAYMENT_CHANGE){
                listener.navigateNext(transitionFrom, contractStatus);
            }else {
                checkDuplicateUser();
            }

        } else if (carrierList.hasCheckedItem()) {
            paymentStatus.setPaymentType("CARRIER");
            paymentStatus.setCarrierName(carrierList.getCheckedCarrier().code);
            contractStatus.setPaymentStatus(paymentStatus);
            // Carriers follow the same routing as cards.
            if(transitionFrom == TransitionFromType.PAYMENT_CHANGE){
                listener.navigateNext(transitionFrom, contractStatus);
            }else {
                checkDuplicateUser();
            }
        } else {
            resetInputState();
            Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: views are bound and the composite created before initFields subscribes.
     * Without arguments no field is set up and the validation stream is never bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment_input, container, false);

        unbinder = ButterKnife.bind(this, v);

        subscriptions = new CompositeSubscription();

        if (this.getActivity() != null) {
            sharedPreferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }

        if(null != getArguments()) {
            // Reverses the ordinal stored by newInstance.
            transitionFrom = TransitionFromType.values()[getArguments().getInt("from")];
            contractStatus = (ContractStatus)getArguments().getParcelable(ContractStatus.TAG);

            initFields();
            bindCreditNumberValidation();
        }
        return v;
    }

    @OnClick(value = R.id.credit)
    public void onCreditClicked() {
        // Clears any carrier choice, so card and carrier are not both selected.
        carrierList.setUnCheckOtherView(null);
        paymentCredit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // An unsubscribed CompositeSubscription cannot take new subscriptions, so onCreateView
        // creates a fresh one for the next view.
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
        // clear unsubscribes the running loads but leaves the composite usable for onResume. It
        // can interrupt the master load, which onResume then restarts.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PAYMENT_SELECT.getScreenName());
        }

        if (transitionFrom == TransitionFromType.PAYMENT_CHANGE) {
            Tracker.view(KarteViewName.UPDATE_PAYMENT_INFO.getValue(),
                    KarteViewTitle.UPDATE_PAYMENT_INFO.getLabel());
        } else {
            Tracker.view(KarteViewName.SELECT_PAYMENT_METHOD.getValue(),
                    KarteViewTitle.SELECT_PAYMENT_METHOD.getLabel());
        }

        // Restarts the master load only if one was started, was unsubscribed, and never delivered.
        // A finished load has masterLoaded set to true, so it is skipped.
        if (masterSubscription != null && masterSubscription.isUnsubscribed() && !masterLoaded) {
            loadMaster();
        }

        // Fetched on every resume, so the prefill reflects the latest stored payment.
        loadPaymentInfo();
    }

    /**
     * When the coupon dialog is confirmed, the dialog is dismissed and the flow continues with the
     * same navigation as when there is no popup.
     */
    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        listener.navigateNext(transitionFrom, contractStatus);
    }
}
