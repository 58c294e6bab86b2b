/*
 * Hosts the sign-up flow as a chain of fragments in R.id.container: member input, then a check
 * screen, plan selection, payment input and contract confirmation, after which
 * RegistrationCompleteActivity is started. Each fragment reports progress through its listener
 * interface. Each callback sets the toolbar title, records the new screen's tag in fragmentTag and
 * swaps in the next fragment. onBackPressed looks up the current fragment by fragmentTag to decide
 * where back may go and to restore the title of the earlier step. fragmentTag must therefore be
 * updated on every transition, and it survives recreation through the saved-instance bundle.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.parcels.RegistrationProfile;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;
import com.evnenix.ui.fragments.RegistrationCheckFragment;
import com.evnenix.ui.fragments.RegistrationInputFragment;

import io.karte.android.tracking.Tracker;

public class RegistrationActivity extends BaseActivity implements RegistrationInputFragment.OnRegistrationInputListener,
                                                                  RegistrationCheckFragment.RegistrationCheckListener,
                                                                  PaymentInputFragment.OnPaymentInputListener,
                                                                  PlanSelectFragment.OnPlanSelectListener,
                                                                  ConfirmationContractFragment.OnConfirmationContractListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Tag of the fragment now on screen, read by onBackPressed. It stays null until the first
     * transition, because onCreate adds the input fragment without setting it.
     */
    private String fragmentTag;
    private static final String STATE_FRAGMENT_TAG = "fragmentTag";

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    public void onBackPressed2() {
        onBackPressed();
    }

    @Override
    public void navigateNext(TransitionFromType fromType, ContractStatus status) {
        setTitle(R.string.registration_title_confirmation);
        fragmentTag = ConfirmationContractFragment.TAG;
        replaceFragmentWithTag(ConfirmationContractFragment.newInstance(fromType, status), false, fragmentTag);
    }

    @Override
    public void onNoRegistration() {
        startActivity(RegistrationCompleteActivity.createIntent(RegistrationActivity.this));
    }

    @Override
    public void onPlanSelected(ContractStatus contractStatus) {
        setTitle(R.string.registration_title_payment);
        fragmentTag = PaymentInputFragment.TAG;
        // The up arrow is shown on the payment step so the user can return to plan selection;
        // onBackPressed hides it again on the way back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        replaceFragmentWithTag(PaymentInputFragment.newInstance(TransitionFromType.NEW_REGISTRATION , contractStatus), false , fragmentTag);
    }

    @Override
    public void onContractProceed(TransitionFromType fromType) {
        startActivity(RegistrationCompleteActivity.createIntent(RegistrationActivity.this));
    }

    @Override
    public void onRegistrationConfirmed(RegistrationProfile registrationProfile) {
        setTitle(R.string.registration_title_check);
        fragmentTag = RegistrationCheckFragment.TAG;
        replaceFragmentWithTag(RegistrationCheckFragment.newInstance(registrationProfile), false, fragmentTag);
    }

    @Override
    public void onCheckFinished() {
        setTitle(R.string.registration_title_plan);
        // Plan selection is a point of no return: the up arrow is hidden here, and onBackPressed
        // ignores back on this step.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        fragmentTag = PlanSelectFragment.TAG;
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops every
        // back-stack entry, so any earlier input and check entries are dropped.
        getSupportFragmentManager().popBackStack(null, 1);

        replaceFragmentWithTag(PlanSelectFragment.newInstance(TransitionFromType.NEW_REGISTRATION, true), false, fragmentTag);
    }

    @Override
    public void onBackPressed() {
        // Example: on the payment step fragmentTag is PaymentInputFragment.TAG, so the payment
        // branch runs, sets the title and tag back to plan selection, and pops.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment != null && currentFragment instanceof RegistrationInputFragment) {
            // 選択メンバー情報登録画面
            super.onBackPressed();
        } else if (currentFragment != null && currentFragment instanceof RegistrationCheckFragment) {
            // お客様情報入力画面
            Tracker.view(KarteViewName.ENTER_NEWMEMBER_INFO.getValue(), KarteViewTitle.ENTER_NEWMEMBER_INFO.getLabel());
            // Returning from the check screen to input, so the input title is restored before
            // popping.
            setTitle(R.string.registration_title_input);
            super.onBackPressed();
        } else if (currentFragment != null && currentFragment instanceof PlanSelectFragment) {
            // コース選択画面では戻らない
        } else if (currentFragment != null && currentFragment instanceof PaymentInputFragment) {
            // コース選択画面
            Tracker.view(KarteViewName.SELECT_PLAN.getValue(), KarteViewTitle.SELECT_PLAN.getLabel());
            setTitle(R.string.registration_title_plan);
            // The tag moves back to plan selection, so a further back press reaches the branch
            // that does nothing.
            fragmentTag = PlanSelectFragment.TAG;
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            super.onBackPressed();
        } else if (currentFragment != null && currentFragment instanceof ConfirmationContractFragment) {
            // お支払い手段情報入力画面
            Tracker.view(KarteViewName.SELECT_PAYMENT_METHOD.getValue(), KarteViewTitle.SELECT_PAYMENT_METHOD.getLabel());
            setTitle(R.string.registration_title_payment);
            // The tag moves back to the payment step, so a further back press follows the payment
            // branch.
            fragmentTag = PaymentInputFragment.TAG;
            super.onBackPressed();
        } else {
            // Any other or missing fragment gets the default back handling.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        ButterKnife.bind(this);

        setupToolbar(toolbar);

        // Only a fresh start adds the first fragment. After recreation the fragment manager
        // restores the existing fragments itself, and adding again would stack a second input
        // screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, RegistrationInputFragment.newInstance(), RegistrationInputFragment.TAG).commit();
        } else {
            // Restores the current step so onBackPressed keeps working after recreation.
            fragmentTag = savedInstanceState.getString(STATE_FRAGMENT_TAG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString(STATE_FRAGMENT_TAG, fragmentTag);
    }
}
