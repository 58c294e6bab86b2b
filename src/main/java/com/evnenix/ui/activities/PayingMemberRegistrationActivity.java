/*
 * Walks a new member through plan selection, payment input and contract confirmation in one
 * container, then opens the registration-complete screen. currentFragmentTag records which step is
 * showing. Each forward callback sets the title and tag before replacing the fragment.
 * onBackPressed reads the tag to restore the previous step's title and tag and to report a view
 * event, then runs the default back handling.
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
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;

import io.karte.android.tracking.Tracker;

public class PayingMemberRegistrationActivity extends BaseActivity implements PlanSelectFragment.OnPlanSelectListener,
        PaymentInputFragment.OnPaymentInputListener, ConfirmationContractFragment.OnConfirmationContractListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tag of the step on screen, changed by every forward and backward transition. It is null
     * until onPlanSelected first runs, so until then back takes the last branch of onBackPressed.
     */
    private String currentFragmentTag;

    public static Intent createIntent(Context context) {
        return new Intent(context, PayingMemberRegistrationActivity.class);
    }

    /**
     * @brief プラン選択完了時の処理
     *
     * 支払い入力画面を表示する。
     *
     * @param contractStatus ContractStatusパラメータ
     */
    @Override
    public void onPlanSelected(ContractStatus contractStatus) {
        setTitle(R.string.registration_title_payment);
        currentFragmentTag = PaymentInputFragment.TAG;
        // The payment step receives the contract status chosen on the plan step, marked as a new
        // registration.
        replaceFragmentWithTag(PaymentInputFragment.newInstance(TransitionFromType.NEW_REGISTRATION, contractStatus), false, currentFragmentTag);
    }

    @Override
    public void onNoRegistration() {
    }

    /**
     * @brief 契約確認画面を表示する
     *
     * @param from TransitionFromTypeパラメータ
     * @param contractStatus ContractStatusパラメータ
     */
    @Override
    public void navigateNext(TransitionFromType from, ContractStatus contractStatus) {
        setTitle(R.string.registration_title_confirmation);
        currentFragmentTag = ConfirmationContractFragment.TAG;
        replaceFragmentWithTag(ConfirmationContractFragment.newInstance(from, contractStatus), false, currentFragmentTag);
    }

    @Override
    public void onBackPressed2(){
        onBackPressed();
    }

    /**
     * @brief 各画面のバックイベントの処理
     *
     * 支払い入力画面からのバックではプラン選択画面、契約確認画面からのバックでは支払い入力画面のタイトルに戻す。
     * それ以外はそのままバックする。
     */
    @Override
    public void onBackPressed() {
        // Example: on the confirmation step the tag is ConfirmationContractFragment.TAG. Back then
        // reports the payment-method view, sets the payment title and tag, and lets the default
        // back handling uncover the payment fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if ( fragment != null && fragment instanceof PlanSelectFragment) {
            super.onBackPressed();
        } else if ( fragment != null && fragment instanceof PaymentInputFragment ) {
            Tracker.view( KarteViewName.SELECT_PLAN.getValue(), KarteViewTitle.SELECT_PLAN.getLabel() );
            setTitle(R.string.registration_title_plan);
            currentFragmentTag = PlanSelectFragment.TAG;
            super.onBackPressed();
        } else if ( fragment != null && fragment instanceof ConfirmationContractFragment ) {
            Tracker.view( KarteViewName.SELECT_PAYMENT_METHOD.getValue(), KarteViewTitle.SELECT_PAYMENT_METHOD.getLabel() );
            setTitle(R.string.registration_title_payment);
            currentFragmentTag = PaymentInputFragment.TAG;
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @brief 登録完了画面を表示する
     *
     * @param from TransitionFromTypeパラメータ
     */
    @Override
    public void onContractProceed(TransitionFromType from) {
        // This activity is not finished here, so it stays beneath the completion screen.
        startActivity(RegistrationCompleteActivity.createIntent(PayingMemberRegistrationActivity.this));
    }

    /* ------------------------------------------------------------------------- Activity lifecycle implementation-- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        setupToolbar(toolbar);

        // Only on a fresh start. The plan fragment is added under its TAG so findFragmentByTag can
        // find it; currentFragmentTag is left unset here.
        if ( savedInstanceState == null ) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PlanSelectFragment.newInstance(TransitionFromType.NEW_REGISTRATION, false), PlanSelectFragment.TAG)
                    .commit();
        }
    }
}
