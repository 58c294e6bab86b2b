/*
 * Hosts a three-step plan registration flow in one container: plan selection, then payment input,
 * then contract confirmation. onCreate places the plan selection fragment only on first creation.
 * Each fragment's listener callback swaps in the next step through replaceFragmentWithTag and sets
 * the toolbar title. currentTag records which step is on screen, and onBackPressed uses it to
 * restore the previous step's title, send a Karte view event and move currentTag back before
 * handing the navigation itself to the superclass. Confirming the contract opens the
 * registration-complete screen.
 */
package com.evnenix.ui.plan.register

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.parcels.ContractStatus
import com.evnenix.data.type.TransitionFromType
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.RegistrationCompleteActivity
import com.evnenix.ui.fragments.ConfirmationContractFragment
import com.evnenix.ui.fragments.PaymentInputFragment
import com.evnenix.ui.fragments.PlanSelectFragment

import io.karte.android.tracking.Tracker

class PlanRegisterActivity : BaseActivity(),
    PlanSelectFragment.OnPlanSelectListener,
    PaymentInputFragment.OnPaymentInputListener,
    ConfirmationContractFragment.OnConfirmationContractListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Tag of the step currently shown; onCreate does not set it, so it stays null until the first
     * forward step.
     */
    private var currentTag: String? = null

    override fun onPlanSelected(contractStatus: ContractStatus) {
        setTitle(R.string.registration_title_payment)
        currentTag = PaymentInputFragment.TAG
        // The same tag names the fragment and is kept in currentTag, which onBackPressed later
        // looks up.
        replaceFragmentWithTag(
            PaymentInputFragment.newInstance(
                TransitionFromType.NEW_REGISTRATION,
                contractStatus
            ), false, currentTag!!
        )
    }

    override fun navigateNext(transitionFrom: TransitionFromType, contractStatus: ContractStatus) {
        setTitle(R.string.registration_title_confirmation)
        currentTag = ConfirmationContractFragment.TAG
        replaceFragmentWithTag(
            ConfirmationContractFragment.newInstance(
                transitionFrom,
                contractStatus
            ), false, currentTag!!
        )
    }

    /**
     * Delegates to onBackPressed so the tag and title bookkeeping there also applies.
     */
    override fun onBackPressed2() {
        onBackPressed()
    }

    override fun onNoRegistration() {}

    override fun onBackPressed() {
        // Each branch sets currentTag to the step the back press returns to; for example, from
        // ConfirmationContractFragment it becomes PaymentInputFragment.TAG with the payment title,
        // so a second back press matches the PaymentInputFragment branch.
        when (supportFragmentManager.findFragmentByTag(currentTag)) {
            is PlanSelectFragment -> {
                super.onBackPressed()
            }
            is PaymentInputFragment -> {
                Tracker.view(KarteViewName.SELECT_PLAN.value, KarteViewTitle.SELECT_PLAN.label)
                setTitle(R.string.registration_title_plan)
                currentTag = PlanSelectFragment.TAG
                super.onBackPressed()
            }
            is ConfirmationContractFragment -> {
                Tracker.view(
                    KarteViewName.SELECT_PAYMENT_METHOD.value,
                    KarteViewTitle.SELECT_PAYMENT_METHOD.label
                )
                setTitle(R.string.registration_title_payment)
                currentTag = PaymentInputFragment.TAG
                super.onBackPressed()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_register)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        // Skipped when restoring state, so fragments restored by the fragment manager are not
        // replaced by a fresh plan selection.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PlanSelectFragment.newInstance(TransitionFromType.NEW_REGISTRATION, false),
                    PlanSelectFragment.TAG
                )
                .commit()
        }
        setupToolbar(toolbar)
    }

    override fun onContractProceed(transitionFrom: TransitionFromType) {
        startActivity(RegistrationCompleteActivity.createIntent(this))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(
            context, PlanRegisterActivity::class.java
        )
    }
}
