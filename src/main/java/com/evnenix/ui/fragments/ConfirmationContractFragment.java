/*
 * Shows a plan contract for review and registers its payment when the user confirms. onCreateView
 * fills the status block from the arguments. onResume runs an optional invitation check and then
 * loads the contract detail and monthly fees, and it uses the services that onActivityCreated
 * injected after the view was built. A confirm tap loads the current payment info and picks one of
 * three registration paths: carrier, card as stored, or card with a fresh GMO token. Each path
 * goes through runRegistration, which gets a CSRF token, registers, reloads plan information,
 * reloads Metaps attributes and finally resolves the transition. The chain shares the subscription
 * field, the canConfirm guard and couponIntroductionId.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.ContractDetail;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.GetTokenResponse;
import com.evnenix.data.api.responses.InvitationCheckResponse;
import com.evnenix.data.api.responses.MetapsAttributes;
import com.evnenix.data.api.responses.MonthlyFee;
import com.evnenix.data.api.responses.Payment;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.responses.TokenObject;
import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.api.services.PlanContractDetailService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.RegisterPaymentService;
import com.evnenix.data.gmo.CreditCardInformation;
import com.evnenix.data.gmo.GetTokenRequest;
import com.evnenix.data.gmo.GmoService;
import com.evnenix.data.gmo.GmoStatusCode;
import com.evnenix.data.karte.KarteAttribute;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.type.LoginType;
import com.evnenix.data.type.PlanType;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.plan.register.ConfirmationInfoDialogFragment;
import com.evnenix.util.FormatUtil;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the info dialog callbacks so the dialog opened from the info text's clickable span
 * can call onLinkClicked back on this fragment.
 */
public class ConfirmationContractFragment extends BaseFragment implements ConfirmationInfoDialogFragment.ConfirmationInfoDialogCallbacks {

    public static final String TAG = ConfirmationContractFragment.class.getSimpleName();

    /**
     * These views are bound in onCreateView and released in onDestroyView; they are only valid
     * between those two calls.
     */
    @BindView(R.id.status) TextView status;
    @BindView(R.id.update) TextView update;
    @BindView(R.id.card_number_layout) RelativeLayout cardNumberLayout;
    @BindView(R.id.payment) TextView payment;
    @BindView(R.id.card_number) TextView cardNumber;
    @BindView(R.id.expiration_layout) RelativeLayout expirationLayout;
    @BindView(R.id.expiration) TextView expiration;
    @BindView(R.id.plan) TextView plan;
    @BindView(R.id.month_fee_layout) LinearLayout monthFeeLayout;
    @BindView(R.id.return_fee) TextView returnFee;
    @BindView(R.id.invitation_code_layout) RelativeLayout invitationCodeLayout;
    @BindView(R.id.invitation_code) TextView invitationCode;
    @BindView(R.id.info) TextView info;
    @BindView(R.id.confirmation_button) Button confirmationButton;

    /**
     * Filled in onActivityCreated, which runs after onCreateView, so these are null while the view
     * is being built and only usable from onResume onward.
     */
    @Inject CsrfTokenService csrfTokenService;
    @Inject PaymentInfoService paymentInfoService;
    @Inject GmoService gmoService;
    @Inject InvitationCheckService invitationCheckService;
    @Inject PlanContractDetailService planContractDetailService;
    @Inject MetapsAttributesService metapsAttributesService;
    @Inject RegisterPaymentService registerPaymentService;
    @Inject PlanInformationService planInformationService;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; every call site null-checks it
     * because async results can arrive after detach.
     */
    private OnConfirmationContractListener listener;
    private Unbinder unbinder;
    /**
     * Starts as a CompositeSubscription but each load method replaces it with the Subscription of
     * the request it just started, so onDestroyView cancels only the most recent request.
     */
    private Subscription subscription;
    /**
     * Restored in onCreateView from the ordinal stored by newInstance.
     */
    private TransitionFromType transitionFrom;
    private ContractStatus contractStatus;
    /**
     * Guards against a second registration from repeated taps. This class only ever sets it to
     * false, so one instance registers at most once, and after a registration error further taps are ignored.
     */
    private boolean canConfirm = true;
    /**
     * Stays 0 until an invitation check replaces it with the server's coupon introduction id; it
     * is then sent with the contract-detail request and every registration request.
     */
    private Long couponIntroductionId = 0L;
    /**
     * Created in onCreateView only when an activity is present; later callers such as the
     * registration helpers use it without a null check.
     */
    private SharedPreferenceHelper sharedPreferenceHelper;
    private AnalyticsManager analyticsManager;

    /**
     * Implemented by the host activity: onContractProceed moves on after registration, and
     * onBackPressed2 handles the back button.
     */
    public interface OnConfirmationContractListener {
        void onContractProceed(TransitionFromType from);

        void onBackPressed2();
    }

    /**
     * Stores the transition source as an enum ordinal under "from". onCreateView maps it back
     * through TransitionFromType.values(), so an ordinal of 2 becomes values()[2] and depends on
     * the constant order.
     */
    public static ConfirmationContractFragment newInstance(TransitionFromType transitionFrom, ContractStatus contractStatus) {
        ConfirmationContractFragment fragment = new ConfirmationContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", transitionFrom.ordinal());
        bundle.putParcelable(ContractStatus.TAG, contractStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection happens here, after onCreateView; if there is no activity the service fields stay
     * null.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            CrossRentalApp.from(getActivity()).inject(this);
        }
    }

    /**
     * Views must be bound before showContractStatus runs, because that method writes into them;
     * contractStatus is only set when arguments exist.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirmation_contract, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        subscription = new CompositeSubscription();
        if (getActivity() != null) {
            sharedPreferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }
        if (getArguments() != null) {
            transitionFrom = TransitionFromType.values()[getArguments().getInt("from")];
            contractStatus = getArguments().getParcelable(ContractStatus.TAG);
            showContractStatus();
        }
        return rootView;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnConfirmationContractListener) activity;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the host, so a host activity missing the listener
            // interface fails as soon as it attaches.
            throw new ClassCastException(activity.toString() + " must implement OnConfirmationContractListener");
        }
    }

    /**
     * Runs on every resume, so the invitation check and contract detail reload each time the
     * screen returns. With a contract code the detail load is chained after the invitation check;
     * without one it starts directly.
     */
    @Override public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PLAN_CONFIRM.getScreenName());
        }
        Tracker.view(
            KarteViewName.CONFIRM_APPLICATION_CONTENTS.getValue(),
            KarteViewTitle.CONFIRM_APPLICATION_CONTENTS.getLabel()
        );
        if (!TextUtils.isEmpty(contractStatus.getContractCode())) {
            checkInvitationCode(contractStatus.getContractCode());
        } else {
            loadContractDetail();
        }
    }

    /**
     * canConfirm is cleared before any work starts, so a second tap during the asynchronous chain
     * does nothing.
     */
    @OnClick(R.id.confirmation_button) public void onConfirmationClicked() {
        if (canConfirm) {
            canConfirm = false;
            if(analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PLAN_CONFIRM.getScreenName(),
                        AnalyticsParameterName.CONTRACT_CONFIRM.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }
            loadPaymentInfo();
        }
    }

    @OnClick(R.id.back) public void onBackClicked() {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.PLAN_CONFIRM.getScreenName(),
                    AnalyticsParameterName.BACK.getLabel()
            );
            analyticsManager.logTapEvent(bundle);
        }
        if (listener != null) {
            listener.onBackPressed2();
        }
    }

    /**
     * Releases the bound views and cancels whichever request the subscription field currently
     * holds.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        subscription.unsubscribe();
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Used as the error handler for the payment-info and GMO-token requests, so a failure there
     * keeps the confirm button inactive.
     */
    @Override public void handleError(Throwable e) {
        super.handleError(e);
        // A failure in the registration chain leaves the confirm button inactive for this instance.
        canConfirm = false;
    }

    public void onContractError(Throwable e) {
        // The registration chain's error path goes through the overridden handleError, which
        // already clears canConfirm.
        handleError(e);
        canConfirm = false;
    }

    @Override public void onLinkClicked(Dialog dialog) {
        // Opens the support request page in an external handler with ACTION_VIEW, then closes the
        // dialog that triggered it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/ja/requests/new"));
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * 画面
     */
    private void showContractStatus() {
        // Updatable contracts get the subscription label in light pink; all others get the
        // paying-member label in light black.
        if (contractStatus.isUpdatable()){
            status.setText(getString(R.string.plan_select_status_subscription_39));
            if (getActivity() != null) {
                status.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_pink));
            }
        } else {
            status.setText(getString(R.string.plan_select_status_paying_member));
            if (getActivity() != null) {
                status.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
            }
        }
        update.setText(contractStatus.getContractNumber());
        // Only the "CARD" payment type shows the card number and expiry rows; any other type is
        // labelled as carrier payment and those rows keep their layout visibility.
        if (contractStatus.getPaymentStatus().getPaymentType().equals("CARD")) {
            payment.setText(R.string.confirmation_contract_payment_credit);
            cardNumberLayout.setVisibility(View.VISIBLE);
            cardNumber.setText(contractStatus.getPaymentStatus().getCardNumber());
            expirationLayout.setVisibility(View.VISIBLE);
            // The format string receives the month first and then the year.
            expiration.setText(getString(R.string.confirmation_contract_expiration_date,
                    contractStatus.getPaymentStatus().getLimitMonth(),
                    contractStatus.getPaymentStatus().getLimitYear()));
        } else {
            payment.setText(R.string.confirmation_contract_payment_carrier);
        }
        // Builds the info text from three pieces; only the middle one, flagged true, gets a
        // clickable span.
        List<Pair<String, Boolean>> infoString = new ArrayList<>();
        infoString.add(new Pair<>(getString(R.string.confirmation_contract_info_text_start), false));
        infoString.add(new Pair<>(getString(R.string.confirmation_contract_info_text_link), true));
        infoString.add(new Pair<>(getString(R.string.confirmation_contract_info_text_end), false));
        SpannableStringBuilder modInfoString = new SpannableStringBuilder();
        // index tracks where the current piece starts. For pieces of length 5, 4 and 6, the link
        // span covers offsets 5 to 9.
        int index = 0;
        for (Pair<String, Boolean> info: infoString) {
            modInfoString.append(info.first);
            if (info.second) {
                final ConfirmationContractFragment fragment = this;
                modInfoString.setSpan(new ClickableSpan() {
                    @Override public void onClick(View widget) {
                        // Passes this fragment as both the host and the callback receiver, which
                        // is how onLinkClicked is reached.
                        ConfirmationInfoDialogFragment.show(fragment, fragment);
                    }
                }, index, index + info.first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = index + info.first.length();
        }
        info.setText(modInfoString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        info.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * ロード処理
     */
    private void loadPaymentInfo() {
        final ConfirmationContractFragment fragment = this;
        // Fetches the payment currently on record; onPaymentInfoLoaded compares it with
        // contractStatus to pick a registration path.
        subscription = AppObservable.bindFragment(fragment, paymentInfoService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fragment::onPaymentInfoLoaded,
                        fragment::handleError
                );
    }

    private void checkInvitationCode (String contractCode) {
        final ConfirmationContractFragment fragment = this;
        // Sends the contract code, the plan's enum name and the device id. Errors go to
        // super::handleError, which skips this class's override, so canConfirm is left unchanged.
        subscription = AppObservable.bindFragment(fragment, invitationCheckService
                .get(contractCode, contractStatus.getPlan().name(), sharedPreferenceHelper.getAndroidId(getContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fragment::onInvitationChecked,
                        super::handleError
                );
    }

    private void loadContractDetail() {
        // Sends an empty string when there is no contract code, along with the current
        // couponIntroductionId (0 unless the invitation check set one).
        String contractCode = "";
        if(!TextUtils.isEmpty(contractStatus.getContractCode())) {
            contractCode = contractStatus.getContractCode();
        }
        final ConfirmationContractFragment fragment = this;
        subscription = AppObservable.bindFragment(fragment, planContractDetailService
                .get(contractCode, contractStatus.getPlan().name(), couponIntroductionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fragment::showContractDetail,
                        super::handleError
                );
    }

    /**
     * Both outcomes lead to handleTransitionResult, so a failure to load the attributes does not
     * stop the registration from finishing.
     */
    private void loadMetapsAttributes(final TransitionResponse response) {
        final ConfirmationContractFragment fragment = this;
        subscription = AppObservable.bindFragment(fragment, metapsAttributesService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        attrs -> fragment.onMetapsAttributesLoaded(response, attrs),
                        throwable -> fragment.onMetapsAttributesError(response, throwable)
                );
    }

    /**
     * Success and failure both go on to loadMetapsAttributes with the same registration response.
     */
    private void loadPlanInformation(final TransitionResponse response) {
        final ConfirmationContractFragment fragment = this;
        subscription = AppObservable.bindFragment(fragment, planInformationService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        planResponse -> fragment.onPlanInformationLoaded(response, planResponse),
                        throwable -> fragment.onPlanInformationError(response, throwable)
                );
    }

    /**
     * paymentService maps a header to one of the three register calls. The CSRF token result is
     * moved to the io scheduler before map, because createPaymentHeader blocks on the
     * advertising-id lookup. flatMap runs the register call, the progress dialog spans the
     * subscription, and the result returns to the main thread for loadPlanInformation or
     * onContractError.
     */
    private void runRegistration(Func1<RegisterPaymentHeader, Observable<TransitionResponse>> paymentService) {
        final ConfirmationContractFragment fragment = this;
        planInformationService.get()
                .doOnNext(planResponse -> fragment.saveUserPreferences(planResponse))
                .doOnError(ConfirmationContractFragment::ignoreError);
        subscription = AppObservable.bindFragment(fragment, csrfTokenService.get())
                .observeOn(Schedulers.io())
                .map(fragment::createPaymentHeader)
                .flatMap(paymentService)
                .doOnSubscribe(fragment::showProgress)
                .doOnTerminate(fragment::hideProgress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fragment::loadPlanInformation,
                        fragment::onContractError
                );
    }

    /**
     * Carrier registration: sends "CARRIER", the plan's enum name and the carrier name, with empty
     * strings in the card token slots.
     */
    private Observable<TransitionResponse> registerCarrierPayment(RegisterPaymentHeader header) {
        return registerPaymentService.get(
                header.csrfToken,
                header.advertisingId,
                "CARRIER",
                true,
                contractStatus.getContractCode(),
                contractStatus.getPlan().name(),
                contractStatus.getPaymentStatus().getCarrierName(),
                "",
                "",
                couponIntroductionId,
                sharedPreferenceHelper.getAndroidId(getContext())
        );
    }

    /**
     * Card registration that reuses the card already on record: planCode comes from registerCard
     * and every token slot is empty.
     */
    private Observable<TransitionResponse> registerCardPayment(String planCode, RegisterPaymentHeader header) {
        return registerPaymentService.get(
                header.csrfToken,
                header.advertisingId,
                "CARD",
                true,
                contractStatus.getContractCode(),
                planCode,
                "",
                "",
                "",
                couponIntroductionId,
                sharedPreferenceHelper.getAndroidId(getContext())
        );
    }

    /**
     * Card registration with a new GMO token: reads the first two entries of tokenObject.token, so
     * the list must hold at least two.
     */
    private Observable<TransitionResponse> registerCardPaymentWithToken(String planCode, TokenObject tokenObject, RegisterPaymentHeader header) {
        return registerPaymentService.get(
                header.csrfToken,
                header.advertisingId,
                "CARD",
                true,
                contractStatus.getContractCode(),
                planCode,
                "",
                tokenObject.token.get(0),
                tokenObject.token.get(1),
                couponIntroductionId,
                sharedPreferenceHelper.getAndroidId(getContext())
        );
    }

    /**
     * Copies login type, skip status, plan types, the full response, user id and auth token into
     * preferences.
     */
    private void saveUserPreferences(PlanResponse response) {
        sharedPreferenceHelper.setLoginType(response.getLoginType());
        sharedPreferenceHelper.setSkipStatus(response.getSkipType());
        sharedPreferenceHelper.setPlanType(response.getPlanType());
        sharedPreferenceHelper.setFuturePlanType(response.getFuturePlanType());
        sharedPreferenceHelper.savePlanResponse(response);
        sharedPreferenceHelper.setUserId(response.userId);
        sharedPreferenceHelper.setAuthToken(response.authToken);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private void registerCarrier() {
        final ConfirmationContractFragment fragment = this;
        runRegistration(header -> fragment.registerCarrierPayment(header));
    }

    private void registerCard() {
        // An extendable, cancelable BASIC contract registers under "SUBSCRIPTION_39"; any other
        // plan, or a BASIC plan missing either flag, uses the plan's enum name.
        String plan = contractStatus.isExtendable() && contractStatus.isCancelable() && contractStatus.getPlan() == PlanType.BASIC
                ? "SUBSCRIPTION_39"
                : contractStatus.getPlan().name();
        final ConfirmationContractFragment fragment = this;
        runRegistration(header -> fragment.registerCardPayment(plan, header));
    }

    /**
     * Runs inside the io-thread map step; the advertising id may be null when it can't be read.
     */
    private RegisterPaymentHeader createPaymentHeader(CsrfToken csrfToken) {
        return new RegisterPaymentHeader(
            csrfToken.csrfToken,
            getAdvertisingId()
        );
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        // The fragment may already be detached when the chain terminates, so the fragment manager
        // is checked first.
        if (getFragmentManager() != null) {
            ProgressHelper.dismissProgress(getFragmentManager());
        }
    }

    /**
     * GMOトークン取得結果
     */
    private void onGmoTokenReceived(GetTokenResponse response) {
        // A failure result code or a missing token shows the GMO error dialog and stops. No
        // registration runs, and canConfirm stays false from the tap.
        List<String> resultCode = response.resultCode;
        TokenObject tokenObject = response.tokenObject;
        if (!GmoStatusCode.isSuccess(resultCode) ||
                tokenObject == null) {
            errorHelper.showGmoErrorDialog();
            return;
        }
        // Same plan-code rule as registerCard.
        String plan = contractStatus.isExtendable() && contractStatus.isCancelable() && contractStatus.getPlan() == PlanType.BASIC
                ? "SUBSCRIPTION_39"
                : contractStatus.getPlan().name();
        final ConfirmationContractFragment fragment = this;
        runRegistration(header -> fragment.registerCardPaymentWithToken(plan, tokenObject, header));
    }

    private void onInvitationChecked(InvitationCheckResponse response) {
        // The coupon id is kept for the detail and registration requests; a non-empty message is
        // shown instead of the raw code.
        couponIntroductionId = response.couponIntroductionId;
        String code = response.invitationCode;
        String message = response.message;
        invitationCodeLayout.setVisibility(View.VISIBLE);
        invitationCode.setText(!TextUtils.isEmpty(message) ? message : code);
        // showContractDetail runs after this and overwrites the invitation row with
        // detail.couponCode, hiding the row if that value is empty.
        loadContractDetail();
    }

    private void showContractDetail(ContractDetail detail) {
        // Combines the plan's display name resource with detail.frame.
        plan.setText(getString(R.string.confirmation_contract_plan_format,
                    getString(contractStatus.getPlan().nameResId), detail.frame));
        returnFee.setText(detail.returnFee);
        // Clears old rows first so repeated loads from onResume don't stack duplicate month-fee
        // rows.
        monthFeeLayout.removeAllViews();
        for (MonthlyFee monthlyFee: detail.monthlyFee) {
            TextView monthlyFeeLabel = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_month_fee_gext, monthFeeLayout, false);
            monthlyFeeLabel.setText(getString(R.string.confirmation_contract_month_fee_format,
                    monthlyFee.month, monthlyFee.price));
            monthFeeLayout.addView(monthlyFeeLabel);
        }
        invitationCodeLayout.setVisibility(TextUtils.isEmpty(detail.couponCode) ? View.GONE : View.VISIBLE);
        invitationCode.setText(detail.couponCode);
    }

    private void onPaymentInfoLoaded(Payment paymentInfo) {
        // Treated as a changed card when the server reports no payment type, or when the card
        // number, expiry year or expiry month differs from contractStatus. For example, a null
        // paymentType counts as changed even if every card field matches.
        boolean isChangedCard = (paymentInfo.paymentType == null || !contractStatus.getPaymentStatus().getCardNumber().equals(paymentInfo.cardNo)
                || !contractStatus.getPaymentStatus().getLimitYear().equals(paymentInfo.limitYear) || !contractStatus.getPaymentStatus().getLimitMonth().equals(paymentInfo.limitMonth));
        // A changed card needs a fresh GMO token, an unchanged card registers directly, and any
        // non-card type goes through the carrier path.
        if (contractStatus.getPaymentStatus().getPaymentType().equals("CARD")) {
            if (isChangedCard) {
                requestGmoToken();
            } else {
                registerCard();
            }
        } else {
            registerCarrier();
        }
    }

    private void handleTransitionResult(TransitionResponse transitionResponse) {
        // On completion the login type becomes CONTRACT and cached plan data is cleared. Card
        // payments then advance through the listener, while carrier payments only show a toast.
        if (transitionResponse.tranComplete) {
            Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            sharedPreferenceHelper.setLoginType(LoginType.CONTRACT);
            sharedPreferenceHelper.clearPlanData();
            if (contractStatus.getPaymentStatus().getPaymentType().equals("CARD")) {
                if (listener != null) {
                    listener.onContractProceed(transitionFrom);
                }
            } else {
                // キャリア決済
                Toast.makeText(getActivity(), R.string.payment_update_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the transaction is not complete, the listener is told first, then the hand-off
            // URL is opened in WebViewActivity as a POST.
            if (listener != null) {
                listener.onContractProceed(transitionFrom);
            }
            // 外部遷移
            String postUrl = transitionResponse.tranTakeOver.startUrl;
            // The hand-off params are copied into a new HashMap for the intent.
            HashMap<String, String> postParams = new HashMap<>(transitionResponse.tranTakeOver.params);
            if (getActivity() != null) {
                Intent intent = WebViewActivity.createPostIntent(getActivity(), postUrl, postParams);
                startActivity(intent);
            }
        }
    }

    private void onPlanInformationLoaded(TransitionResponse transitionResponse, PlanResponse response) {
        // ログイン情報保存
        sharedPreferenceHelper.setLoginType(response.getLoginType());
        sharedPreferenceHelper.setSkipStatus(response.getSkipType());
        sharedPreferenceHelper.setPlanType(response.getPlanType());
        sharedPreferenceHelper.setFuturePlanType(response.getFuturePlanType());
        sharedPreferenceHelper.savePlanResponse(response);
        sharedPreferenceHelper.setUserId(response.userId);
        sharedPreferenceHelper.setAuthToken(response.authToken);
        // ロガー有効&登録の場合イベントログを送る
        if (analyticsManager != null && transitionFrom == TransitionFromType.NEW_REGISTRATION) {
            String guestId = FormatUtil.formatNowTimestamp();
            analyticsManager.logRegistrationPayMember(response.userId, guestId);
        }
        // userId must be non-null here because toString is called on it.
        Tracker.identify(response.userId.toString());
        String karteMemberType = response.getKarteMemberType();
        Map<String, String> values = new HashMap<>();
        values.put(KarteAttribute.MEMBER_TYPE.getValue(), karteMemberType);
        Tracker.setVisitorValues(values);
        loadMetapsAttributes(transitionResponse);
    }

    /**
     * Logs with the user id already stored in preferences, then continues the chain as on success.
     */
    private void onPlanInformationError(TransitionResponse transitionResponse, Throwable throwable) {
        // ロガー有効&登録の場合イベントログを送る
        if (analyticsManager != null && transitionFrom == TransitionFromType.NEW_REGISTRATION) {
            String guestId = FormatUtil.formatNowTimestamp();
            analyticsManager.logRegistrationPayMember(sharedPreferenceHelper.getUserId(), guestId);
        }
        loadMetapsAttributes(transitionResponse);
    }

    private void onMetapsAttributesLoaded(TransitionResponse transitionResponse, MetapsAttributes attrs) {
        // A null attrs skips the preference and attribute writes but still resolves the
        // transition. attrs.age must be a decimal integer string, or parseInt throws.
        if (attrs != null) {
            sharedPreferenceHelper.setBirthAge(Integer.parseInt(attrs.age));
            sharedPreferenceHelper.setPrefCd(attrs.pref);

            Analytics.setAttribute("available", attrs.available);
            Analytics.setAttribute("member_type", attrs.member_type);
            Analytics.setAttribute("gender", attrs.gender);
            Analytics.setAttribute("pref", attrs.pref);
            Analytics.setAttribute("age", attrs.age);
            Analytics.setAttribute("favorite", attrs.favorite);
            Analytics.setAttribute("purchase", attrs.purchase);
            // The "return" attribute is filled from the returns field.
            Analytics.setAttribute("return", attrs.returns);
        }
        handleTransitionResult(transitionResponse);
    }

    private void onMetapsAttributesError(TransitionResponse transitionResponse, Throwable throwable) {
        handleTransitionResult(transitionResponse);
    }

    private void requestGmoToken() {
        // The expiry is the stored year followed directly by the month, with no separator.
        CreditCardInformation creditCardInformation = new CreditCardInformation(
                contractStatus.getPaymentStatus().getCardNumber(),
                contractStatus.getPaymentStatus().getLimitYear() + contractStatus.getPaymentStatus().getLimitMonth(),
                "",
                "",
                2);
        GetTokenRequest req = new GetTokenRequest(creditCardInformation);
        // The GMO public key, shop id and key hash come from preferences and are turned into
        // request params by GetTokenRequest.
        String publicKey = sharedPreferenceHelper.getGmoPublicKey();
        String shopId = sharedPreferenceHelper.getGmoShopId();
        String publicKeyHash = sharedPreferenceHelper.getGmoPublicKeyHash();
        Map<String, String> params = req.buildParams(publicKey, shopId, publicKeyHash);
        final ConfirmationContractFragment fragment = this;
        subscription = AppObservable.bindFragment(fragment, gmoService.get(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fragment::onGmoTokenReceived,
                        fragment::handleError
                );
    }

    /**
     * Blocks on Play Services, so callers must stay off the main thread; runRegistration calls it
     * on the io scheduler. Returns null when there is no activity or Play Services can't provide
     * the id.
     */
    public String getAdvertisingId() {
        String advertisingId = null;
        try {
            if (getActivity() != null) {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(getActivity()).getId();
            }
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // 取得できない場合はnullを返す
        }
        return advertisingId;
    }

    /**
     * Model
     */
    private class RegisterPaymentHeader {
        /**
         * Carries the CSRF token and advertising id from the map step to whichever register call
         * flatMap runs.
         */
        String csrfToken;
        String advertisingId;

        public RegisterPaymentHeader(String csrfToken, String advertisingId) {
            this.csrfToken = csrfToken;
            this.advertisingId = advertisingId;
        }
    }
}
