/*
 * Explains a plan skip to the user and submits it on request. onCreate binds views, injects the
 * services and fills two descriptions with dates read from SharedPreferenceHelper. Pressing the
 * procedures button runs requestSkip, which first fetches a CSRF token, then sends the skip
 * request with it and handles the response on the main thread. On code 200, handleSkipResponse
 * records the member type with Karte for the stored plan, opens MainActivity and finishes; other
 * codes show an error dialog. Requests are collected in one CompositeSubscription that onDestroy
 * clears.
 */
package com.evnenix.ui.plan.skip

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.PaymentSkipResponse
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PaymentSkipService
import com.evnenix.data.karte.KarteAttribute
import com.evnenix.data.karte.KarteMemberType
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.PlanType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.common.PopUpView
import com.evnenix.ui.main.MainActivity

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PlanSkipActivity : BaseActivity() {

    @Inject
    lateinit var csrfTokenService: CsrfTokenService

    @Inject
    lateinit var paymentSkipService: PaymentSkipService

    @BindView(R.id.first_description)
    lateinit var firstDescription: TextView

    @BindView(R.id.second_description)
    lateinit var secondDescription: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var preferenceHelper: SharedPreferenceHelper? = null

    /**
     * Holds each in-flight skip request so onDestroy can unsubscribe them and no response reaches
     * a destroyed activity.
     */
    private val subscriptions = CompositeSubscription()

    private fun handleSkipResponse(response: PaymentSkipResponse) {
        when (response.code) {
            // 成功
            200 -> {
                // The stored plan type picks the Karte member type: LIGHT and BASIC map to their
                // own skip values, and any other value, including null, maps to SKIP_PREMIUM.
                when (preferenceHelper?.planType) {
                    PlanType.LIGHT ->
                        Tracker.setVisitorValues(mapOf(KarteAttribute.MEMBER_TYPE.value to KarteMemberType.SKIP_LIGHT.value))
                    PlanType.BASIC ->
                        Tracker.setVisitorValues(mapOf(KarteAttribute.MEMBER_TYPE.value to KarteMemberType.SKIP_BASIC.value))
                    else ->
                        Tracker.setVisitorValues(mapOf(KarteAttribute.MEMBER_TYPE.value to KarteMemberType.SKIP_PREMIUM.value))
                }
                startActivity(
                    MainActivity.createIntent(
                        this,
                        MainActivity.BottomMenu.COORDINATE,
                        true,
                        PopUpView.ViewType.SKIP.name
                    )
                )
                // Finishing removes the skip screen so that back navigation from MainActivity does
                // not return to it.
                finish()
            }
            // 失敗
            else -> {
                // Any code other than 200 ends here, with the response's own code and message
                // passed to the error dialog.
                errorHelper.showErrorDialog(response.code, response.message)
            }
        }
    }

    private fun requestSkip() {
        // flatMap feeds the token result into the skip request, so the skip call starts only after
        // a token arrives; an error from either call goes to showError.
        subscriptions.add(csrfTokenService.get()
            .observeOn(Schedulers.io())
            .flatMap {
                paymentSkipService.get(it.csrfToken, "")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    handleSkipResponse(it)
                },
                {
                    showError(it)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_skip)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)

        // Created before the descriptions are filled because both dates come from it.
        preferenceHelper = SharedPreferenceHelper(this)

        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val firstDate = preferenceHelper?.skipStartDate ?: ""
        // The Html.fromHtml overload with flags exists from API 24; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            firstDescription.text =
                Html.fromHtml(
                    getString(
                        R.string.plan_skip_first_description,
                        firstDate
                    ), Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            firstDescription.text =
                Html.fromHtml(getString(R.string.plan_skip_first_description, firstDate))
        }

        val secondDate = preferenceHelper?.paidRedumeExpectedDate ?: ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            secondDescription.text =
                Html.fromHtml(
                    getString(
                        R.string.plan_skip_second_description,
                        secondDate
                    ), Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            secondDescription.text =
                Html.fromHtml(getString(R.string.plan_skip_second_description, secondDate))
        }
    }

    @OnClick(R.id.procedures_button)
    fun onProceduresButtonClicked() {
        requestSkip()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on creation, so each return to this screen is counted
        // again.
        Tracker.view(KarteViewName.SKIP_PLAN.value, KarteViewTitle.SKIP_PLAN.label)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(
            context, PlanSkipActivity::class.java
        )
    }
}
