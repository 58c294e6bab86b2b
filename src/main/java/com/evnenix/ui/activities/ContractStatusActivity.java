/*
 * Screen that shows the contract status and walks through changing the plan or payment method. It
 * starts with ContractStatusFragment. A plan change stacks PlanSelectFragment, then
 * PaymentInputFragment, then ConfirmationContractFragment; a payment change goes straight to
 * PaymentInputFragment and then confirmation. currentFragmentTag and isPaymentChange record the
 * step and the flow and are saved across recreation, so onBackPressed can log the matching
 * analytics tap, report the right tracking view and restore the title as it pops. A finished plan
 * change opens a completion screen, and a finished payment change shows a dialog that leads to the
 * main screen.
 */
package com.evnenix.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.ContractStatusFragment;
import com.evnenix.ui.fragments.CustomDialogFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;
import com.evnenix.ui.main.MainActivity;

import io.karte.android.tracking.Tracker;

public class ContractStatusActivity extends BaseActivity implements ContractStatusFragment.OnContractStatusListener, PlanSelectFragment.OnPlanSelectListener,
        PaymentInputFragment.OnPaymentInputListener, ConfirmationContractFragment.OnConfirmationContractListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * onPaymentChange sets this true and onPlanSelected sets it false. It tells back from the
     * payment step whether the previous screen is the status screen or plan select.
     */
    private boolean isPaymentChange;
    private AnalyticsManager analyticsManager;
    /**
     * Tag of the top step in the flow; it stays null until the first step is pushed.
     */
    private String currentFragmentTag;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContractStatusActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_status);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        setupToolbar(toolbar);

        // On a first start the status fragment is added without a back stack entry. On recreation
        // the fragments are restored by the fragment manager, so only the two flow fields are read
        // back.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            String fragmentName = ContractStatusFragment.TAG;
            Fragment fragment = ContractStatusFragment.newInstance();
            ft.add(R.id.container, fragment, fragmentName).commit();
        } else {
            currentFragmentTag = savedInstanceState.getString("current_fragment_tag");
            isPaymentChange = savedInstanceState.getBoolean("is_payment_change");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_fragment_tag", currentFragmentTag);
        outState.putBoolean("is_payment_change", isPaymentChange);
    }

    @Override
    public void onCreditRegistration(ContractStatus status) {
        // Card registration is done in a separate activity that receives the current status.
        startActivity(PaymentCardActivity.createIntentWithStatus(this, status));
    }

    @Override
    public void onNoRegistration() {
    }

    @Override
    public void onPlanChange(ContractStatus status) {
        // Each step sets its own title here because onBackPressed restores titles by hand.
        setTitle(R.string.registration_title_plan);

        currentFragmentTag = PlanSelectFragment.TAG;
        replaceFragmentWithTag(PlanSelectFragment.newInstanceWithStatus(TransitionFromType.PLAN_CHANGE, true, status), false, currentFragmentTag);
    }

    @Override
    public void onCancellation() {
        // Opens the cancellation page in the in-app web view, with the cancellation title.
        String url = "https://service.example/web/register-cancel";

        startActivity(WebViewActivity
                .createIntent(this, url, getString(R.string.title_activity_monthly_cancel)));
    }

    @Override
    public void onPlanSelected(ContractStatus status) {
        setTitle(R.string.registration_title_payment);
        currentFragmentTag = PaymentInputFragment.TAG;
        // false marks the plan flow, so back from the payment step returns to plan select.
        isPaymentChange = false;

        replaceFragmentWithTag(PaymentInputFragment.newInstance(TransitionFromType.PLAN_CHANGE, status), false, currentFragmentTag);
    }

    @Override
    public void navigateNext(TransitionFromType which, ContractStatus status) {
        // which is passed on to confirmation, so that onContractProceed later knows which flow
        // finished.
        setTitle(R.string.registration_title_confirmation);

        currentFragmentTag = ConfirmationContractFragment.TAG;
        replaceFragmentWithTag(ConfirmationContractFragment.newInstance(which, status), false, currentFragmentTag);
    }

    @Override
    public void onBackPressed2() {
        onBackPressed();
    }

    @Override
    public void onPaymentChange(ContractStatus status) {
        setTitle(R.string.registration_title_payment);
        currentFragmentTag = PaymentInputFragment.TAG;
        // Plan select is skipped; true makes back from the payment step return to the status
        // screen.
        isPaymentChange = true;

        replaceFragmentWithTag(PaymentInputFragment.newInstance(TransitionFromType.PAYMENT_CHANGE, status), false, currentFragmentTag);
    }

    @Override
    public void onContractProceed(TransitionFromType which) {
        // Any value other than PLAN_CHANGE is handled as a payment change. The dialog can't be
        // cancelled and stays when the app is in the background, so the user must press OK, which
        // arrives in onPositive with request code 2525.
        if (which == TransitionFromType.PLAN_CHANGE) {
            // monthly成功.
            startActivity(PlanChangeCompleteActivity.createIntent(this));
        } else {
            // Payment変更成功.
            new CustomDialogFragment.Builder()
                    .setMessageText(getString(R.string.payment_change_complete_text))
                    .setPositiveButton(android.R.string.ok)
                    .setRequestCode(2525)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .build()
                    .show(getSupportFragmentManager(), "tag_dialog");
        }
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle args) {
        // This replaces the base handling entirely, so the error helper is not told about positive
        // presses here. Only request code 2525 acts; other codes do nothing.
        switch (requestCode) {
            case 2525:
                // transition to main screen.
                startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finds the top step through the recorded tag. Example in the plan flow: on confirmation,
        // back logs a plan-confirm tap, reports the payment-method view, sets the payment title
        // and moves the tag to PaymentInputFragment. Back again, with isPaymentChange false,
        // reports plan select and moves the tag to PlanSelectFragment. Back again reports the
        // status view and restores the status title.
        Fragment paymentFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);

        if (paymentFragment != null && paymentFragment instanceof PlanSelectFragment) {

            // [b] Analytics Click: Back Event Tracking.
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PLAN_SELECT.getScreenName(),
                        AnalyticsParameterName.BACK.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            Tracker.view(KarteViewName.CONFIRM_CONTRACT_STATUS.getValue(),
                    KarteViewTitle.CONFIRM_CONTRACT_STATUS.getLabel());

            setTitle(R.string.contract_status_toolbar_title);
            // The tag keeps PlanSelectFragment.TAG, but once the pop has run that fragment is
            // gone, so the next back falls to the last branch.
            super.onBackPressed();

        } else if (paymentFragment != null && paymentFragment instanceof PaymentInputFragment) {

            // [b] Analytics Click: Back Event Tracking.
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PAYMENT_SELECT.getScreenName(),
                        AnalyticsParameterName.BACK.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            if (isPaymentChange) {
                Tracker.view(KarteViewName.CONFIRM_CONTRACT_STATUS.getValue(),
                        KarteViewTitle.CONFIRM_CONTRACT_STATUS.getLabel());
                setTitle(R.string.contract_status_toolbar_title);
            } else {
                Tracker.view(KarteViewName.SELECT_PLAN.getValue(),
                        KarteViewTitle.SELECT_PLAN.getLabel());
                setTitle(R.string.registration_title_plan);
                // Only the plan flow moves the tag back. In the payment flow the tag stays and the
                // pop returns to the status screen.
                currentFragmentTag = PlanSelectFragment.TAG;
            }
            super.onBackPressed();

        } else if (paymentFragment != null && paymentFragment instanceof ConfirmationContractFragment) {

            // [b] Analytics Click: Back Event Tracking.
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PLAN_CONFIRM.getScreenName(),
                        AnalyticsParameterName.BACK.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            Tracker.view(KarteViewName.SELECT_PAYMENT_METHOD.getValue(),
                    KarteViewTitle.SELECT_PAYMENT_METHOD.getLabel());
            setTitle(R.string.registration_title_payment);
            currentFragmentTag = PaymentInputFragment.TAG;

            super.onBackPressed();

        } else {

            // [b] Analytics Click: Back Event Tracking.
            if (analyticsManager != null) {
                // Reached on the status screen itself: it logs a contract-status back tap and
                // leaves the rest to the base handling.
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.CONTRACT_STATUS.getScreenName(),
                        AnalyticsParameterName.BACK.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            super.onBackPressed();
        }
    }
}
