/*
 * Shows the user's contract. On each resume it fetches plan information, fills the text views from
 * the response, builds the ContractStatus that the plan, payment and credit taps pass to the host
 * activity, and decides whether the skip row appears. Skip state comes from SharedPreferenceHelper
 * rather than the response, and a skip tap either opens a skip screen or sends a cancel request
 * that first fetches a CSRF token. Services are injected in onActivityCreated, which Android runs
 * after onCreateView and before onResume, so they are set before loadPlanInformation uses them.
 * All requests share one CompositeSubscription that is cleared on pause and ended with the view.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.PaymentSkipResponse;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.type.LoginType;
import com.evnenix.data.type.SkipType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.skip.PlanSkipActivity;
import com.evnenix.ui.plan.skip.PlanSkipExtensionActivity;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.ViewUtil;

import io.karte.android.tracking.Tracker;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ContractStatusFragment extends BaseFragment {

    public static final String TAG = ContractStatusFragment.class.getSimpleName();

    @BindView(R.id.plan) TextView plan;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.amount) TextView amount;
    @BindView(R.id.next_upgrade_date) TextView nextUpgradeDate;
    @BindView(R.id.future_plan) TextView futurePlan;
    @BindView(R.id.discount_rate) TextView discountRate;
    @BindView(R.id.payment) TextView payment;
    @BindView(R.id.cancellation_layout) RelativeLayout cancellationLayout;
    @BindView(R.id.plan_layout) RelativeLayout planLayout;
    @BindView(R.id.skip_layout) RelativeLayout skipLayout;
    @BindView(R.id.skip_text) TextView skipText;

    /**
     * Filled by the inject call in onActivityCreated and null until then.
     */
    @Inject PlanInformationService planInformationService;
    @Inject PaymentSkipCancelService paymentSkipCancelService;
    @Inject PaymentSkipExtensionCancelService paymentSkipExtensionCancelService;
    @Inject CsrfTokenService csrfTokenService;

    private Unbinder unbinder;

    /**
     * Recreated in each onCreateView, because an unsubscribed CompositeSubscription unsubscribes
     * anything added to it afterwards.
     */
    private CompositeSubscription subscriptions;
    /**
     * Stays null until the first plan response arrives, then is rebuilt on each load.
     */
    private ContractStatus contractStatus;
    private OnContractStatusListener listener;
    private SharedPreferenceHelper preferenceHelper;
    /**
     * Created only when an activity is present at view creation, so every analytics call checks it
     * for null.
     */
    private AnalyticsManager analyticsManager;

    public static ContractStatusFragment newInstance() {
        ContractStatusFragment fragment = new ContractStatusFragment();
        return fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() != null) {
            // Skipped when the fragment has no activity, which leaves the services null.
            CrossRentalApp.from(getActivity()).inject(this);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; otherwise the cast fails and is
            // rethrown with a message naming the activity.
            listener = (ContractStatusFragment.OnContractStatusListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnContractStatusListener");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        subscriptions = new CompositeSubscription();

        if(getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // Runs after binding so skipText and cancellationLayout exist. planLayout is then disabled
        // so a plan change can't be requested before contractStatus is built.
        refreshSkipState();
        planLayout.setEnabled(false);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unlike clear, unsubscribe leaves the composite unusable; the next onCreateView makes a
        // new one.
        subscriptions.unsubscribe();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onPause() {
        super.onPause();
        // clear cancels pending requests but keeps the composite usable, so onResume can add a new
        // load.
        subscriptions.clear();
    }

    @Override public void onResume() {
        super.onResume();

        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName());
        }
        Tracker.view(KarteViewName.CONFIRM_CONTRACT_STATUS.getValue(), KarteViewTitle.CONFIRM_CONTRACT_STATUS.getLabel());

        // Reloads on every resume, so returning from a skip or plan screen shows fresh data.
        loadPlanInformation();
    }

    @OnClick(R.id.cancellation_layout) public void onCancellationClicked() {
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                    AnalyticsParameterName.CONTRACT_PLAN_CANCELLATION.getLabel()
            );
            analyticsManager.logTapEvent(params);
        }

        if(listener != null) {
            listener.onCancellation();
        }
    }

    @OnClick(R.id.plan_layout) public void onPlanChangeClicked() {
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                    AnalyticsParameterName.CONTRACT_PLAN.getLabel()
            );
            analyticsManager.logTapEvent(params);
        }

        if(listener != null) {
            // planLayout is enabled only once contractStatus is built, so this passes the status
            // from the latest load.
            listener.onPlanChange(contractStatus);
        }
    }

    @OnClick(R.id.payment_layout) public void onPaymentChangeClicked() {
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                    AnalyticsParameterName.CONTRACT_PAYMENT.getLabel()
            );
            analyticsManager.logTapEvent(params);
        }

        if(listener != null) {
            // Passes whatever status the last load built.
            listener.onPaymentChange(contractStatus);
        }
    }

    @OnClick(R.id.credit_layout) public void onCreditRegistrationClicked() {
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                    AnalyticsParameterName.CONTRACT_CREDIT_CARD.getLabel()
            );
            analyticsManager.logTapEvent(params);
        }

        if(listener != null) {
            listener.onCreditRegistration(contractStatus);
        }
    }

    @OnClick(R.id.purchase_discount_figure) public void onPurchaseDiscountFigureClicked(View view) {
        ViewUtil.disableTemporarily(view);
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                    AnalyticsParameterName.CONTRACT_PURCHASE_DISCOUNT.getLabel()
            );
            analyticsManager.logTapEvent(params);
        }
        // Opens the help article in whichever app handles ACTION_VIEW for that address.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://faq.rental-shop.example/hc/ja/articles/360002231756"));
        startActivity(intent);
    }

    @OnClick(R.id.skip_layout)
    public void onSkipClicked() {

        // Skip state is read from preferences at tap time, not from the last plan response.
        SkipType skipType = preferenceHelper.getSkipStatus();

        // APPLYING cancels the pending skip, SKIPPING opens the extension screen, EXTENSION
        // cancels the extension, and any other value, including null, opens the skip screen. For
        // example, a stored SKIPPING state starts PlanSkipExtensionActivity and sends no request.
        if(skipType == SkipType.APPLYING) {
            cancelSkip();
        } else if(skipType == SkipType.SKIPPING) {
            startActivity(PlanSkipExtensionActivity.createIntent(requireContext()));
        } else if(skipType == SkipType.EXTENSION) {
            cancelSkipExtension();
        } else {
            startActivity(PlanSkipActivity.createIntent(requireContext()));
        }
    }

    public void refreshSkipState() {

        LoginType loginType = preferenceHelper.getLoginType();

        SkipType skipType = preferenceHelper.getSkipStatus();

        // Uses the same four-way mapping as onSkipClicked, so the label matches what a tap will
        // do; anything other than the three named states shows the none text.
        skipText.setText(skipType == SkipType.APPLYING ? R.string.contract_status_plan_skip_text_applying

                : skipType == SkipType.SKIPPING ? R.string.contract_status_plan_skip_text_skipping

                : skipType == SkipType.EXTENSION ? R.string.contract_status_plan_skip_text_extension

                : R.string.contract_status_plan_skip_text_none);

        // INVISIBLE rather than GONE keeps the row's space, so the layout doesn't shift for
        // cancelled logins.
        cancellationLayout.setVisibility(loginType != LoginType.CANCEL ?
                View.VISIBLE : View.INVISIBLE);
    }

    private void cancelSkip() {

        // The token request runs first, and flatMap feeds its token into the cancel call. Results
        // are handled on the main thread, where views can be touched.
        Subscription subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                .flatMap(this::createPaymentSkipCancelObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSkipCancelResponse, this::handleError);

        // Kept in subscriptions so that a pause or view destruction cancels an in-flight cancel.
        subscriptions.add(subscription);
    }

    private void cancelSkipExtension() {

        // Same token-then-request chain as cancelSkip, aimed at the extension cancel service.
        Subscription subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                .flatMap(this::createPaymentSkipExtensionCancelObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSkipExtensionCancelResponse, this::handleError);

        subscriptions.add(subscription);
    }

    private Observable<PaymentSkipResponse> createPaymentSkipCancelObservable(CsrfToken csrfToken) {
        // Only the token value from the response is forwarded.
        return paymentSkipCancelService.get(csrfToken.csrfToken, "");
    }

    private Observable<PaymentSkipResponse> createPaymentSkipExtensionCancelObservable(CsrfToken csrfToken) {
        return paymentSkipExtensionCancelService.get(csrfToken.csrfToken, "");
    }

    private void onSkipCancelResponse(PaymentSkipResponse response) {

        // code is a field of the response body; a failed request reaches handleError instead and
        // never gets here.
        int code = response.code;

        // On 200 the main screen is started on its COORDINATE tab with the skip-cancel popup, and
        // this activity is finished so Back doesn't return to the stale status. Any other code,
        // such as 400, shows an error dialog with the server message.
        if(code == 200) {
            startActivity(MainActivity.newPopUpIntent(
                requireContext(),
                MainActivity.BottomMenu.COORDINATE,
                true,
                PopUpView.ViewType.SKIP_CANCEL.name()));
            requireActivity().finish();
        } else {
            errorHelper.showErrorDialog(code, response.message);
        }
    }

    private void onSkipExtensionCancelResponse(PaymentSkipResponse response) {

        int code = response.code;

        // Same as onSkipCancelResponse, but shows the extension-cancel popup.
        if(code == 200) {
            startActivity(MainActivity.newPopUpIntent(
                requireContext(),
                MainActivity.BottomMenu.COORDINATE,
                true,
                PopUpView.ViewType.SKIP_EXTENSION_CANCEL.name()));
            requireActivity().finish();
        } else {
            errorHelper.showErrorDialog(code, response.message);
        }
    }

    private void loadPlanInformation() {
        // Not bound with AppObservable like the skip calls, but the subscription is still
        // cancelled through subscriptions on pause.
        Subscription subscription = planInformationService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlanInformationLoaded, this::handleError);
        subscriptions.add(subscription);
    }

    private void onPlanInformationLoaded(PlanResponse planResponse) {
        // getCurrentPlanName yields a string resource id, which is resolved here.
        String planName = getString(planResponse.getCurrentPlanName());

        // Saved before the views are filled, so the stored response and future plan type match
        // what is shown.
        preferenceHelper.savePlanResponse(planResponse);
        preferenceHelper.setFuturePlanType(planResponse.getFuturePlanType());

        plan.setText(planName);
        status.setText(planResponse.status);
        if(getActivity() != null) status.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
        amount.setText(FormatUtil.formatYenWithTaxFromString(planResponse.amountTax));
        // NONE shows the next upgrade date, and APPLYING shows the skip dates in the applying
        // format. Every other state, including SKIPPING and EXTENSION, shows the skip dates in the
        // skipping format.
        nextUpgradeDate.setText(planResponse.getSkipType() == SkipType.NONE ? getString(R.string.contract_status_next_upgrade_date,
                planResponse.nextPaidPlanUpgradeDate)

                : planResponse.getSkipType() == SkipType.APPLYING ? getString(
                        R.string.contract_status_skip_applying_date,
                        planResponse.skipStartDate,
                        planResponse.skipEndDate)

                : getString(
                        R.string.contract_status_skip_skipping_date,
                        planResponse.skipStartDate,
                        planResponse.skipEndDate));

        futurePlan.setText(getString(R.string.contract_status_future_plan, getString(planResponse.getFuturePlanName())));
        discountRate.setText(planResponse.discountRate);
        // Only the exact value "CARD" maps to the credit label; any other value shows the carrier
        // label.
        payment.setText(planResponse.paymentType.equals("CARD") ? R.string.contract_status_payment_credit : R.string.contract_status_payment_carrier);

        // A new object is built on each load, so the listener always gets values from the latest
        // response.
        contractStatus = new ContractStatus();
        contractStatus.setPlan(planResponse.getPlanType());
        contractStatus.setPendingPlan(planResponse.getFuturePlanType());
        contractStatus.setHasDeposit(false);
        // Updatable and extendable both follow subscription39Flg, and cancelable follows
        // changePlanAlertFlg.
        contractStatus.setUpdatable(planResponse.subscription39Flg);
        contractStatus.setExtendable(planResponse.subscription39Flg);
        contractStatus.setCancelable(planResponse.changePlanAlertFlg);
        contractStatus.setNote(planResponse.status);
        contractStatus.setContractNumber(planResponse.nextPaidPlanUpgradeDate);

        // Enabled only now that contractStatus exists.
        planLayout.setEnabled(true);

        LoginType loginType = preferenceHelper.getLoginType();

        // Hidden for CANCEL logins whatever the payment type; otherwise shown only for CARD. For
        // example, a non-cancel login paying by carrier gets GONE.
        skipLayout.setVisibility(loginType == LoginType.CANCEL ?
                View.GONE :
                planResponse.paymentType.equals("CARD") ?
                        View.VISIBLE :
                        View.GONE);
    }

    /**
     * Implemented by the host activity; the three status-taking calls receive the last built
     * ContractStatus.
     */
    public interface OnContractStatusListener {
        void onPlanChange(ContractStatus contractStatus);
        void onPaymentChange(ContractStatus contractStatus);
        void onCancellation();
        void onCreditRegistration(ContractStatus contractStatus);
    }
}
