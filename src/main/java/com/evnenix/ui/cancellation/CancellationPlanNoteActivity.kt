/*
 * Presents the notes a user must acknowledge before cancelling a plan, then submits the
 * cancellation and routes the user onward. On each resume it loads plan details to fill the date
 * and description texts and to learn whether the plan is paid by card. Four check images act as
 * toggles, and updateNextButton enables the next button only while all four are selected. Pressing
 * it fetches a CSRF token, posts the cancellation, and on success either shows the skip offer or
 * opens MonthlyCancellationActivity; the same SkipPopUpView also shows errors and reports the
 * user's choice back through the listener methods.
 */
package com.evnenix.ui.cancellation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.PlanResponse
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.RegisterCancelService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.SkipType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.MonthlyCancellationActivity
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.plan.skip.PlanSkipActivity
import com.evnenix.ui.plan.skip.SkipPopUpView
import com.evnenix.util.FormatUtil

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Implements the pop-up's listener so each pop-up choice lands back here; every callback hides the
 * pop-up before acting.
 */
class CancellationPlanNoteActivity : BaseActivity(), SkipPopUpView.OnSkipPopUpListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.date_text)
    lateinit var dateText: TextView

    @BindView(R.id.first_description)
    lateinit var firstDescription: TextView

    @BindView(R.id.skip_pop_up)
    lateinit var skipPopUp: SkipPopUpView

    @BindView(R.id.first_check)
    lateinit var firstCheck: ImageView

    @BindView(R.id.second_check)
    lateinit var secondCheck: ImageView

    @BindView(R.id.third_check)
    lateinit var thirdCheck: ImageView

    @BindView(R.id.fourth_check)
    lateinit var fourthCheck: ImageView

    @BindView(R.id.next_button)
    lateinit var nextButton: Button

    @Inject
    lateinit var planInformationService: PlanInformationService

    @Inject
    lateinit var registerCancelService: RegisterCancelService

    @Inject
    lateinit var csrfTokenService: CsrfTokenService

    /**
     * Holds the plan-load and cancel requests; cleared on pause so no result reaches a hidden
     * screen, and unsubscribed for good on destroy.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Set only by bindPlanInfo and false until a plan response arrives, so a cancellation that
     * succeeds before that, or after a failed load, takes the non-card branch in
     * showSkipOrMonthlyCancellation.
     */
    private var isCardPayment: Boolean = false

    private var sharedPreferenceHelper: SharedPreferenceHelper? = null

    private var analyticsManager: AnalyticsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation_plan_note)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        sharedPreferenceHelper = SharedPreferenceHelper(this)
        analyticsManager = AnalyticsManager(this)
        this.setupToolbar(toolbar)
        // All four checks start unselected; until the first toggle calls updateNextButton, the
        // next button keeps whatever state the layout gives it.
        firstCheck!!.isSelected = false
        secondCheck!!.isSelected = false
        thirdCheck!!.isSelected = false
        fourthCheck!!.isSelected = false
        // Back navigation logs a tap with the screen name and the BACK label, then runs the normal
        // back behaviour.
        toolbar!!.setNavigationOnClickListener {
            analyticsManager?.logTapEvent(analyticsManager!!.buildTapBundle(
                    AnalyticsScreenNameType.PLAN_CANCELLATION.screenName,
                    AnalyticsParameterName.BACK.label
            ))
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // clear, unlike unsubscribe in onDestroy, leaves the container usable so onResume can add
        // a fresh plan request.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the texts and isCardPayment whenever the user comes
        // back, for example from PlanSkipActivity.
        loadPlanInformation()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.PLAN_CANCELLATION.screenName)
        analyticsManager?.logEvent(AnalyticsEventType.VIEW_PLAN_CANCELLATION_COMPLETE.value)
        Tracker.view(KarteViewName.CANCELLATION.value, KarteViewTitle.CANCELLATION.label)
    }

    @OnClick(R.id.first_check)
    fun onFirstCheckClicked() {
        firstCheck!!.isSelected = !firstCheck!!.isSelected
        updateNextButton()
    }

    @OnClick(R.id.second_check)
    fun onSecondCheckClicked() {
        secondCheck!!.isSelected = !secondCheck!!.isSelected
        updateNextButton()
    }

    @OnClick(R.id.third_check)
    fun onThirdCheckClicked() {
        thirdCheck!!.isSelected = !thirdCheck!!.isSelected
        updateNextButton()
    }

    @OnClick(R.id.fourth_check)
    fun onFourthCheckClicked() {
        fourthCheck!!.isSelected = !fourthCheck!!.isSelected
        updateNextButton()
    }

    @OnClick(R.id.next_button)
    fun onNextButtonClicked() {
        // Where the user goes next is decided in showSkipOrMonthlyCancellation, only after the
        // request succeeds.
        registerCancel()
    }

    @OnClick(R.id.skip_plan_button)
    fun onSkipPlanButtonClicked() {
        analyticsManager?.logEvent(AnalyticsEventType.CLICK_CONTINUE_EVNENIX.value)
        // Leaves the flow for MainActivity's COORDINATE tab with the activities above it cleared,
        // and finishes this screen; onContinueClicked does the same without the analytics event.
        skipPopUp!!.visibility = View.GONE
        val intent = Intent(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Same tap log and destination as the non-card branch of showSkipOrMonthlyCancellation; this
     * activity is not finished, so back returns here.
     */
    override fun onGoCancellationClicked() {
        skipPopUp!!.visibility = View.GONE
        analyticsManager?.logTapEvent(analyticsManager!!.buildTapBundle(
                AnalyticsScreenNameType.PLAN_CANCELLATION.screenName,
                AnalyticsParameterName.PLAN_CANCELLATION_TRANSITION.label
        ))
        startActivity(MonthlyCancellationActivity.createIntent(this))
    }

    override fun onSkipClicked() {
        skipPopUp!!.visibility = View.GONE
        startActivity(PlanSkipActivity.createIntent(this))
    }

    override fun onContinueClicked() {
        skipPopUp!!.visibility = View.GONE
        val intent = Intent(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onOverlayDismissed() {
        // Dismissing the overlay only hides it; no navigation or request follows.
        skipPopUp!!.visibility = View.GONE
    }

    private fun updateNextButton() {
        // Example: with three of four checks selected, the button shows the next_none text with
        // the deep_white_lin_frame background and is disabled; selecting the fourth switches it to
        // the next text with text_white on background_frame_black and enables it.
        if (firstCheck!!.isSelected
                && secondCheck!!.isSelected
                && thirdCheck!!.isSelected
                && fourthCheck!!.isSelected) {
            nextButton!!.text = getString(R.string.cancellation_plan_note_button_next)
            nextButton!!.setTextColor(ContextCompat.getColor(this, R.color.text_white))
            nextButton!!.setBackgroundResource(R.color.background_frame_black)
            nextButton!!.isEnabled = true
        } else {
            nextButton!!.text = getString(R.string.cancellation_plan_note_button_next_none)
            nextButton!!.setTextColor(ContextCompat.getColor(this, R.color.text_title_black))
            nextButton!!.setBackgroundResource(R.drawable.deep_white_lin_frame)
            nextButton!!.isEnabled = false
        }
    }

    private fun showErrorPopUp(throwable: Throwable) {
        val message = getErrorMessage(throwable)
        // An empty message from getErrorMessage leaves nothing to put in the pop-up, so showError
        // handles the failure instead.
        if (message.isNotEmpty()) {
            skipPopUp!!.visibility = View.VISIBLE
            skipPopUp!!.showViewType(SkipPopUpView.SkipViewType.CANCELLATION_ERROR, message)
            skipPopUp!!.setOnSkipPopUpListener(this)
        } else {
            showError(throwable)
        }
    }

    private fun showSkipOrMonthlyCancellation() {
        // A missing helper counts as SkipType.NONE. Example: status NONE with paymentType CARD
        // shows the CANCELLATION_CHECK pop-up; any other status, or a non-card plan, goes straight
        // to MonthlyCancellationActivity with a tap log.
        val skipType = sharedPreferenceHelper?.skipStatus ?: SkipType.NONE
        // Card payers who have not skipped yet are offered a skip before cancelling
        if (skipType == SkipType.NONE && isCardPayment) {
            skipPopUp!!.visibility = View.VISIBLE
            skipPopUp!!.showViewType(SkipPopUpView.SkipViewType.CANCELLATION_CHECK)
            skipPopUp!!.setOnSkipPopUpListener(this)
        } else {
            skipPopUp!!.visibility = View.GONE
            analyticsManager?.logTapEvent(analyticsManager!!.buildTapBundle(
                    AnalyticsScreenNameType.PLAN_CANCELLATION.screenName,
                    AnalyticsParameterName.PLAN_CANCELLATION_TRANSITION.label
            ))
            startActivity(MonthlyCancellationActivity.createIntent(this))
        }
    }

    private fun loadPlanInformation() {
        // Results are delivered on the main thread so bindPlanInfo can set views; a failure goes
        // to showError and leaves the earlier texts and isCardPayment unchanged.
        subscriptions.add(planInformationService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { bindPlanInfo(it) }, Action1 { showError(it) }))
    }

    private fun bindPlanInfo(leaf: PlanResponse) {
        // An exact, case-sensitive comparison with PAYMENT_CARD; any other value, including null,
        // means a non-card plan.
        isCardPayment = leaf.paymentType == PAYMENT_CARD
        // dateText gets the month-day formatted upgrade date plus remaining days as text, while
        // firstDescription below receives the unformatted upgrade date.
        val date = FormatUtil.formatMonthDay(leaf.nextPaidPlanUpgradeDate)
        dateText!!.text = getString(R.string.cancellation_plan_note_text_description,
                date,
                leaf.remainingDays.toString())
        // From API 24 fromHtml takes a mode flag; older devices only have the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            firstDescription!!.text = Html.fromHtml(
                    getString(R.string.cancellation_plan_note_first_description,
                            leaf.nextPaidPlanUpgradeDate),
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            firstDescription!!.text = Html.fromHtml(
                    getString(R.string.cancellation_plan_note_first_description,
                            leaf.nextPaidPlanUpgradeDate))
        }
    }

    private fun registerCancel() {
        // The token request is bound to this activity, and flatMap passes its csrfToken into the
        // cancel call, so cancelling starts only after a token arrives; a failure in either step
        // goes to showErrorPopUp, and success continues on the main thread.
        subscriptions.add(AppObservable.bindActivity(this, csrfTokenService!!.get())
                .flatMap { token -> registerCancelService!!.get(token.csrfToken, emptyMap(), "", false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { showSkipOrMonthlyCancellation() }, Action1 { showErrorPopUp(it) }))
    }

    companion object {

        private val PAYMENT_CARD = "CARD"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CancellationPlanNoteActivity::class.java)
        }
    }
}
