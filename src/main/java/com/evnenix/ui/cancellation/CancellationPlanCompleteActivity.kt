/*
 * Shows the screen reached after a plan cancellation and offers two ways on: the toolbar's close
 * icon returns to the main screen's COORDINATE tab, and the re_signing view opens a web page
 * inside WebViewActivity. Each resume logs a view event to analytics and to the tracker.
 * analyticsManager is created in onCreate after view binding, so the click handlers can use it.
 */
package com.evnenix.ui.cancellation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.WebViewActivity
import com.evnenix.ui.main.MainActivity

import io.karte.android.tracking.Tracker

class CancellationPlanCompleteActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var analyticsManager: AnalyticsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation_plan_complete)
        ButterKnife.bind(this)
        analyticsManager = AnalyticsManager(this)
        this.setupToolbar(toolbar)

        toolbar!!.setNavigationIcon(R.drawable.close)
        toolbar!!.setNavigationOnClickListener {
            val intent = Intent(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE))
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and
            // closes the activities above it, instead of stacking a new copy over this flow;
            // finish() then removes this screen as well.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    @OnClick(R.id.re_signing)
    fun onFourthCheckClicked() {
        analyticsManager?.logEvent(AnalyticsEventType.CLICK_HOW_TO_RE_SIGNING.value)
        // Logs the click first, then opens WebViewActivity on a fixed URL with the monthly-cancel
        // title string.
        startActivity(WebViewActivity.createIntent(
                this,
                "https://faq.rental.example/hc/ja/articles/360002231596",
                getString(R.string.title_activity_monthly_cancel)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first display, so a view is counted
        // each time.
        analyticsManager?.logEvent(AnalyticsEventType.VIEW_PLAN_CANCELLATION.value)
        Tracker.view(KarteViewName.CANCELLATION_COMPLETE.value, KarteViewTitle.CANCELLATION_COMPLETE.label)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CancellationPlanCompleteActivity::class.java)
        }
    }
}
