/*
 * Shows a screen explaining a payment skip extension and sends the skip request when the user
 * confirms. onCreate fills two descriptions from dates kept in SharedPreferenceHelper, rendering
 * each localized string as HTML. Pressing the procedures button fetches a CSRF token and passes it
 * to the skip-extension service. A 200 code opens MainActivity and closes this screen, and any
 * other code shows an error dialog. Each request is held in one CompositeSubscription, which is
 * released in onDestroy.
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
import com.evnenix.data.api.responses.CsrfToken
import com.evnenix.data.api.responses.PaymentSkipResponse
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PaymentSkipExtensionService
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.common.PopUpView
import com.evnenix.ui.main.MainActivity

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PlanSkipExtensionActivity : BaseActivity() {

    @Inject lateinit var csrfTokenService: CsrfTokenService
    @Inject lateinit var paymentSkipExtensionService: PaymentSkipExtensionService
    @BindView(R.id.first_description) lateinit var firstDescription: TextView
    @BindView(R.id.second_description) lateinit var secondDescription: TextView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    private var mSubscriptions = CompositeSubscription()
    private var sharedPreferenceHelper: SharedPreferenceHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_skip_extension)
        // Views are bound right after setContentView, because the toolbar and text fields below
        // are read at once.
        ButterKnife.bind(this)
        // Dagger fills the two services here, and requestSkip needs them before it can run.
        CrossRentalApp.from(this).inject(this)
        sharedPreferenceHelper = SharedPreferenceHelper(this)
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // When no start date is stored, an empty string fills the format placeholder, so the
        // sentence renders with a blank date.
        val dateString = sharedPreferenceHelper?.skipExtensionStartDate ?: ""
        // API 24 and later take the flags overload of fromHtml; older releases only have the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            firstDescription.text = Html.fromHtml(
                    getString(R.string.plan_skip_extension_first_description, dateString), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            firstDescription.text = Html.fromHtml(
                    getString(R.string.plan_skip_extension_first_description, dateString))
        }
        val paidExpectedDate = sharedPreferenceHelper?.paidRedumeExpectedDate ?: ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            secondDescription.text = Html.fromHtml(
                    getString(R.string.plan_skip_extension_second_description, paidExpectedDate), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            secondDescription.text = Html.fromHtml(
                    getString(R.string.plan_skip_extension_second_description, paidExpectedDate))
        }
    }

    @OnClick(R.id.procedures_button) fun onProceduresButtonClicked() = requestSkip()

    private fun requestSkip() {
        // The token request runs first, and observeOn(io) moves the dependent service call onto
        // the IO scheduler. Results then switch to the main thread so the callbacks can touch
        // views and start activities.
        mSubscriptions.add(csrfTokenService.get()
                .observeOn(Schedulers.io())
                .flatMap { csrfToken: CsrfToken -> paymentSkipExtensionService.get(csrfToken.csrfToken, "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: PaymentSkipResponse -> handleSkipResponse(response) },
                        { error: Throwable -> showError(error) }))
    }

    private fun handleSkipResponse(response: PaymentSkipResponse) {
        val code = response.code
        // Only a body code of exactly 200 counts as success; every other value goes to errorHelper
        // with the server message.
        if (code == 200) {
            startActivity(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE, true,
                    PopUpView.ViewType.SKIP_EXTENSION.name))
            finish()
        } else {
            errorHelper.showErrorDialog(code, response.message)
        }
    }

    override fun onDestroy() {
        // Unsubscribing drops any request still in flight, so no callback reaches a destroyed
        // activity.
        mSubscriptions.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, PlanSkipExtensionActivity::class.java)
    }
}
