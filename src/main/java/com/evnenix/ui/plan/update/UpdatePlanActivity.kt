/*
 * Runs the plan-change flow as three fragment screens in one container: plan select, payment input
 * and contract confirmation. Plan data is fetched from PlanInformationService, copied into a
 * shared ContractStatus and used to build the first screen; each listener callback then swaps in
 * the next screen, sets the title and records currentTag. onBackPressed reads currentTag to
 * restore the previous screen's title and tracked view before the default back handling runs. The
 * load is tied to the lifecycle through one CompositeSubscription that is cleared on pause and
 * retried on resume if plan data has not yet arrived.
 */
package com.evnenix.ui.plan.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.PlanResponse
import com.evnenix.data.api.services.PlanInformationService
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
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class UpdatePlanActivity : BaseActivity(), PlanSelectFragment.OnPlanSelectListener, PaymentInputFragment.OnPaymentInputListener, ConfirmationContractFragment.OnConfirmationContractListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var planInformationService: PlanInformationService

    /**
     * Filled in by showPlanSelect and handed to PlanSelectFragment; the later screens get the
     * status passed back through the listener callbacks instead.
     */
    private var contractStatus = ContractStatus()
    /**
     * Holds the plan load; clear() in onPause leaves it reusable for a retry, while unsubscribe()
     * in onDestroy ends it for good.
     */
    private var subscriptions = CompositeSubscription()
    /**
     * This is set on forward navigation and on back presses, and restored after recreation. It is
     * never set when the first plan-select screen is added.
     */
    private var currentTag: String? = null
    /**
     * Set once plan data arrives; onResume uses it to decide whether a load cut off by onPause
     * must be started again.
     */
    private var planLoaded = false
    /**
     * Kept so that a load restarted from onResume still knows the activity was recreated and does
     * not add a second plan-select screen.
     */
    private var restoredState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_plan)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        setupToolbar(toolbar)

        // Restores the screen tag so back presses after recreation still find the visible
        // fragment; it is null on a first launch.
        currentTag = savedInstanceState?.getString(KEY_CURRENT_TAG)
        restoredState = savedInstanceState
        loadPlanInformation(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_TAG, currentTag)
    }

    override fun onResume() {
        super.onResume()
        // The subscription check stops a second load when onResume follows the one started in
        // onCreate; once onPause has cleared the set and the plan is still missing, it is fetched
        // again.
        if (!planLoaded && !subscriptions.hasSubscriptions()) {
            loadPlanInformation(restoredState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // Cancels an in-flight load so its result is not delivered while paused; the composite
        // stays usable for the reload in onResume.
        subscriptions.clear()
    }

    private fun loadPlanInformation(savedInstanceState: Bundle?) {
        subscriptions.add(
                planInformationService.get()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( { showPlanSelect(it, savedInstanceState) }, { onPlanLoadError(it) } )
        )
    }

    override fun onNoRegistration() {
        //do nothing
    }

    /**
     * Plan Select
     */
    private fun showPlanSelect(response: PlanResponse, savedInstanceState: Bundle?) {
        planLoaded = true
        // Response fields are copied into the shared status that the plan-select screen is built
        // from.
        contractStatus.plan = response.planType
        contractStatus.pendingPlan = response.futurePlanType
        contractStatus.setHasDeposit(false)
        contractStatus.isExtendable = response.subscription39Flg
        contractStatus.isCancelable = response.changePlanAlertFlg
        contractStatus.setNote(getString(R.string.plan_select_status_paying_member))
        contractStatus.contractNumber = response.nextPaidPlanUpgradeDate

        // After recreation the fragment manager restores the existing screens itself, so the
        // plan-select fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            val fragment = PlanSelectFragment.newInstanceWithStatus(TransitionFromType.PLAN_UPDATE, false, contractStatus)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, PlanSelectFragment.TAG)
                    .commit()
        }
    }

    override fun onPlanSelected(contractStatus: ContractStatus) {
        // The title and currentTag are updated before the swap so that onBackPressed can tell
        // which screen is showing.
        setTitle(R.string.registration_title_payment)
        currentTag = PaymentInputFragment.TAG
        val fragment = PaymentInputFragment.newInstance(TransitionFromType.PLAN_UPDATE, contractStatus)
        replaceFragmentWithTag(fragment, false, PaymentInputFragment.TAG)
    }

    private fun onPlanLoadError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * Confirmation Contract
     */
    override fun navigateNext(transitionFromType: TransitionFromType, contractStatus: ContractStatus) {
        // Same bookkeeping as onPlanSelected: title and tag first, then the confirmation screen
        // replaces the payment screen.
        setTitle(R.string.registration_title_confirmation)
        currentTag = ConfirmationContractFragment.TAG
        val fragment = ConfirmationContractFragment.newInstance(transitionFromType, contractStatus)
        replaceFragmentWithTag(fragment, false, ConfirmationContractFragment.TAG)
    }

    /**
     * Routes fragment-triggered back presses through onBackPressed so the title, tag and tracked
     * view stay in step.
     */
    override fun onBackPressed2() {
        onBackPressed()
    }

    /**
     * Starts the completion screen without finishing this activity.
     */
    override fun onContractProceed(transitionFromType: TransitionFromType) {
        val intent = RegistrationCompleteActivity.createIntent(this)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Each branch below restores the title, tag and tracked view of the screen being returned
        // to; for example, leaving confirmation sets the payment title and currentTag to
        // PaymentInputFragment.TAG.
        val fragment = supportFragmentManager.findFragmentByTag(currentTag)

        // On the plan-select screen nothing is restored; only the default back handling runs.
        if (fragment != null && fragment is PlanSelectFragment) {
            super.onBackPressed()
        } else if (fragment != null && fragment is PaymentInputFragment) {
            Tracker.view(KarteViewName.SELECT_PLAN.value, KarteViewTitle.SELECT_PLAN.label)
            setTitle(R.string.registration_title_plan)
            currentTag = PlanSelectFragment.TAG
            super.onBackPressed()
        } else if (fragment != null && fragment is ConfirmationContractFragment) {
            Tracker.view(KarteViewName.SELECT_PAYMENT_METHOD.value, KarteViewTitle.SELECT_PAYMENT_METHOD.label)
            setTitle(R.string.registration_title_payment)
            currentTag = PaymentInputFragment.TAG
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_CURRENT_TAG = "current_tag"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, UpdatePlanActivity::class.java)
        }
    }
}
