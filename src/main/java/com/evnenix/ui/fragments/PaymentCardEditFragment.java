/*
 * Edits a payment card: a number box with a validation stream and year and month expiry spinners,
 * prefilled from a PurchaseMethod passed through newInstance arguments. A register tap checks both
 * validity flags, then asks GmoService for a card token using keys read from shared preferences;
 * on a success code it fetches a CSRF token and sends the first two token values with the card id
 * through ModifyPaymentCardService, and success calls the host's onCardAdded. The register button
 * is disabled on tap and re-enabled on invalid input or in handleError. subscription always holds
 * the newest request stage and is unsubscribed in onDestroyView.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.GetTokenResponse;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.TokenObject;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.ModifyPaymentCardService;
import com.evnenix.data.gmo.CreditCardInformation;
import com.evnenix.data.gmo.GetTokenRequest;
import com.evnenix.data.gmo.GmoService;
import com.evnenix.data.gmo.GmoStatusCode;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.views.CardLimitSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.util.CreditUtil;
import com.evnenix.util.ViewUtil;

import io.karte.android.tracking.Tracker;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Payment card input screen.
 */
public class PaymentCardEditFragment extends BaseFragment implements CardLimitSpinner.CardLimitSelectedListener {
    /**
     * Simple class name, usable as a fragment tag or log tag.
     */
    public static final String TAG = PaymentCardEditFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach; onRegistrationComplete null-checks it.
     */
    private OnFragmentInteractionListener listener;
    @BindView(R.id.credit_number)
    TextBoxItemView creditNumber;
    @BindView(R.id.credit_limit_year)
    CardLimitSpinner creditLimitYear;
    @BindView(R.id.credit_limit_month)
    CardLimitSpinner creditLimitMonth;
    /**
     * These three services are filled by the Dagger binding when onAttach calls inject.
     */
    @Inject
    ModifyPaymentCardService modifyPaymentCardService;
    @Inject
    CsrfTokenService csrfTokenService;
    @Inject
    GmoService gmoService;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.limit_error)
    TextView limitError;
    @BindView(R.id.limit_bar)
    View limitBar;
    private Unbinder unbinder;
    /**
     * limitsValid changes only in updateLimitState, so it stays false until a spinner reports a
     * selection or a failed submit re-checks; numberValid follows the card number validation
     * stream.
     */
    private boolean limitsValid, numberValid;
    /**
     * Read from the arguments in onAttach; when null there is no card to prefill and the card id
     * sent is null.
     */
    private PurchaseMethod purchaseMethod;
    private AnalyticsManager analyticsManager;
    private Subscription subscription;
    /**
     * Created in onCreateView when a context exists, and read at submit time for the GMO key, shop
     * id and hash.
     */
    private SharedPreferenceHelper preferences;

    /**
     * Starting with an empty subscription keeps unsubscribe calls valid before any request.
     */
    public PaymentCardEditFragment() {
        subscription = Subscriptions.empty();
    }

    /**
     * Limits count as valid only when neither spinner is showing its hint; for example a chosen
     * year with the month still on its hint gives false, showing the error text and the
     * error-styled bar.
     */
    private void updateLimitState() {
        // get state
        limitsValid = creditLimitYear.isHintShowing() || creditLimitMonth.isHintShowing() ? false : true;

        // update ui
        if (limitsValid) {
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
     * Each validation status is reduced to a boolean for numberValid; stream errors are ignored,
     * leaving the flag at its last value.
     */
    private void observeCardNumber() {
        creditNumber.validateInputAltThree(getActivity())
                .map(PaymentCardEditFragment::validateNumber)
                .subscribe(this::setNumberValid, PaymentCardEditFragment::ignoreError);
    }

    private void setupViews() {
        creditNumber.setHintAndInputType(getString(R.string.payment_credit_number), InputType.TYPE_CLASS_NUMBER);
        // Each spinner gets its options from CreditUtil plus a hint string, which updateLimitState
        // treats as "not selected".
        creditLimitYear.populate(getActivity(), CreditUtil.getYearOptions(), getString(R.string.payment_credit_year));
        creditLimitMonth.populate(getActivity(), CreditUtil.getMonthOptions(), getString(R.string.payment_credit_month));
        creditLimitYear.setListener(this);
        creditLimitMonth.setListener(this);
        // Prefills number and expiry when a card to edit was passed in.
        if (purchaseMethod != null) {
            creditNumber.setText(purchaseMethod.cardNo);
            creditLimitYear.setSelection(purchaseMethod.limitYear);
            creditLimitMonth.setSelection(purchaseMethod.limitMonth);
        }
    }

    private static Boolean validateNumber(ValidationStatus validationStatus) {
        return ValidationStatus.allValid(validationStatus);
    }

    private void setNumberValid(Boolean isValid) {
        this.numberValid = isValid;
    }

    /**
     * Requires tokenObject.token to hold at least two entries, since the first two are sent;
     * cardId may be null when no card was passed.
     */
    private Observable<CommonResponse> modifyCard(Long cardId, TokenObject tokenObject, CsrfToken token) {
        return modifyPaymentCardService.get(
                token.csrfToken,
                true,
                cardId,
                tokenObject.token.get(0),
                tokenObject.token.get(1)
        );
    }

    /**
     * The argument key must match the one read back in onAttach.
     */
    public static PaymentCardEditFragment newInstance(PurchaseMethod purchaseMethod) {
        Bundle args = new Bundle();
        args.putParcelable("param_purchase_method", purchaseMethod);
        PaymentCardEditFragment fragment = new PaymentCardEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The response content is not inspected; any completed modify call counts as added.
     */
    private void onRegistrationComplete(CommonResponse response) {
        if (listener != null) {
            listener.onCardAdded();
        }
    }

    /**
     * Requests a card token from GMO with the entered card number and expiry, then sends the
     * first two token values to the server together with the sub card id of the card being
     * edited (null when there is none).
     */
    private void submitCard() {

        // The expiry argument is built from both spinner selections, year operand first.
        CreditCardInformation creditCardInformation = new CreditCardInformation(creditNumber.getText(), creditLimitYear.getSelected() + creditLimitMonth.getSelected(), "", "", 2);
        GetTokenRequest request = new GetTokenRequest(creditCardInformation);


        // These values are read from preferences at submit time, so the current stored keys are
        // used for each request.
        String key = preferences.getGmoPublicKey();
        String id = preferences.getGmoShopId();
        String hash = preferences.getGmoPublicKeyHash();
        // No progress dialog is shown here; errors go to handleError, which re-enables the
        // register button.
        subscription = AppObservable.bindFragment(this, gmoService.get(request.buildParams(key, id, hash)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onTokenReceived,
                        this::handleError
                );
    }


    /**
     * On a success code with a token, the CSRF fetch is bound to the fragment, the modify request
     * is built in flatMap on the IO scheduler, and the result comes back on the main thread;
     * subscription is replaced so onDestroyView cancels this second stage. Otherwise the GMO error
     * dialog is shown.
     */
    private void onTokenReceived(GetTokenResponse response) {
        List<String> resultCodes = response.resultCode;
        TokenObject token = response.tokenObject;
        // Null when no PurchaseMethod was passed, and sent as-is to the modify call.
        Long cardId = purchaseMethod == null ? null : purchaseMethod.subCardId;
        if (GmoStatusCode.isSuccess(resultCodes) && token != null) {
            subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                    .observeOn(Schedulers.io())
                    .flatMap(csrfToken -> modifyCard(cardId, token, csrfToken))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onRegistrationComplete,
                            this::handleError
                    );
        } else {
            errorHelper.showGmoErrorDialog();
        }
    }

    /**
     * Error handler for the card number stream; errors are dropped.
     */
    private static void ignoreError(Throwable t) {
        return;
    }

    /**
     * Re-applies the number text and recomputes the expiry state so both error displays update.
     */
    private void showInputError() {
        creditNumber.reapplyText();
        updateLimitState();
    }

    @Override
    public void onSelected() {
        updateLimitState();
    }

    @OnClick(R.id.register)
    public void clickRegister(View v) {
        // On the valid path the button stays disabled; it is re-enabled only on invalid input here
        // or later in handleError.
        ViewUtil.disableTemporarily(v);
        register.setClickable(false);
        register.setEnabled(false);
        if (numberValid && limitsValid) {
            submitCard();
        } else {
            showInputError();
            Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
            register.setClickable(true);
            register.setEnabled(true);
        }

        // Logged after the validity check, on every tap whether valid or not.
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.CREDIT_CARD_ADD.getScreenName(), AnalyticsParameterName.REGISTRATION.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Injection runs after the listener check, so a host that is not a listener throws before
        // any service is injected.
        if (getActivity() != null) {
            CrossRentalApp.from(getActivity()).inject(this);
        }

        // Reads the card passed to newInstance; a fragment created without arguments keeps
        // purchaseMethod null.
        if (getArguments() != null) {
            purchaseMethod = getArguments().getParcelable("param_purchase_method");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_card_edit, container, false);
        unbinder = ButterKnife.bind(this, root);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }


        // Replaces the empty subscription each time the view is created; submitCard and
        // onTokenReceived later replace it again.
        subscription = new CompositeSubscription();


        if (getContext() != null) {
            preferences = new SharedPreferenceHelper(getContext());
        }
        setupViews();
        observeCardNumber();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unsubscribing here drops the latest in-flight GMO or modify request when the view goes
        // away.
        subscription.unsubscribe();
    }

    @Override
    public void onDetach() {
        // The listener is cleared before the base detach runs, unlike the password fragment's
        // order.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.CREDIT_CARD_ADD.getScreenName());
        }
        Tracker.view(KarteViewName.ADD_CREDIT_CARD.getValue(), KarteViewTitle.ADD_CREDIT_CARD.getLabel());
    }

    /**
     * Runs the base error handling and then re-enables the register button disabled in
     * clickRegister.
     */
    @Override
    protected void handleError(Throwable e) {
        super.handleError(e);
        register.setClickable(true);
        register.setEnabled(true);
    }

    /**
     * The host activity must implement this; onAttach throws ClassCastException otherwise.
     */
    public interface OnFragmentInteractionListener {
        void onCardAdded();
    }

}
