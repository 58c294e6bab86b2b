/*
 * Shows the user's introduction coupon. onCreate binds views, injects the service, creates the
 * analytics manager and calls loadCoupon. loadCoupon delivers the response on the main thread to
 * bindResponse. bindResponse fills the image, texts and both code labels, then wires four tap
 * handlers: copy and share, each at top and bottom. All four follow one rule: if the response is
 * available they log and act, otherwise they open CouponOutOfTermDialogFragment. The request lives
 * in one CompositeSubscription that onDestroy clears, and onResume reports a view to analytics and
 * the Karte tracker.
 */
package com.evnenix.ui.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.api.responses.UsersCouponIntroductionResponse
import com.evnenix.data.api.services.UsersCouponIntroductionService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.BaseActivity

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class CouponIntroductionActivity : BaseActivity() {
    @Inject
    lateinit var usersCouponIntroductionService: UsersCouponIntroductionService
    @BindView(R.id.top_coupon_introduction_copy)
    lateinit var topCouponIntroductionCopy: TextView
    @BindView(R.id.top_coupon_introduction_code)
    lateinit var topCouponIntroductionCode: TextView
    @BindView(R.id.top_share_button)
    lateinit var topShareButton: Button
    @BindView(R.id.bottom_coupon_introduction_copy)
    lateinit var bottomCouponIntroductionCopy: TextView
    @BindView(R.id.bottom_coupon_introduction_code)
    lateinit var bottomCouponIntroductionCode: TextView
    @BindView(R.id.bottom_share_button)
    lateinit var bottomShareButton: Button
    @BindView(R.id.top_image_view)
    lateinit var topImageView: ImageView
    @BindView(R.id.campaign_text)
    lateinit var campaignText: TextView
    @BindView(R.id.notes_text)
    lateinit var notesText: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    /**
     * Holds the coupon request so onDestroy can unsubscribe it before the views go away.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Created in onCreate; every call uses ?. so nothing is logged while it is null.
     */
    private var analyticsManager: AnalyticsManager? = null

    private fun bindResponse(response: UsersCouponIntroductionResponse) {
        Glide.with(this)
            .load(response.imageUrl)
            .dontAnimate()
            .into(topImageView)
        campaignText.text = response.campaignText
        notesText.text = response.campaignAnnotation
        topCouponIntroductionCode.text = response.introductionCode
        bottomCouponIntroductionCode.text = response.introductionCode
        // Looked up once and captured by both copy handlers.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // isAvailable is read from the response captured when this listener was set, so a tap
        // never re-fetches availability.
        topCouponIntroductionCopy.setOnClickListener {
            if (response.isAvailable) {
                analyticsManager?.logEvent(AnalyticsEventType.TAP_COPY_INTRODUCTION_COUPON.value)
                // Only the introduction code goes to the clipboard; the toast confirms the copy.
                val data = ClipData.newPlainText("label", response.introductionCode)
                clipboardManager.setPrimaryClip(data)
                Toast.makeText(this, R.string.coupon_introduction_text_copy_complete, Toast.LENGTH_SHORT).show()
            } else {
                CouponOutOfTermDialogFragment.show(this@CouponIntroductionActivity)
            }
        }
        // Same behaviour as the top copy label; the two differ only in which view is tapped.
        bottomCouponIntroductionCopy.setOnClickListener {
            if (response.isAvailable) {
                analyticsManager?.logEvent(AnalyticsEventType.TAP_COPY_INTRODUCTION_COUPON.value)
                val data = ClipData.newPlainText("label", response.introductionCode)
                clipboardManager.setPrimaryClip(data)
                Toast.makeText(this, R.string.coupon_introduction_text_copy_complete, Toast.LENGTH_SHORT).show()
            } else {
                CouponOutOfTermDialogFragment.show(this@CouponIntroductionActivity)
            }
        }
        topShareButton.setOnClickListener {
            if (response.isAvailable) {
                // Sharing sends response.shareText, not the bare code.
                analyticsManager?.logEvent(AnalyticsEventType.SHARE_INTRODUCTION_COUPON.value)
                shareText(response.shareText)
            } else {
                CouponOutOfTermDialogFragment.show(this@CouponIntroductionActivity)
            }
        }
        bottomShareButton.setOnClickListener {
            if (response.isAvailable) {
                analyticsManager?.logEvent(AnalyticsEventType.SHARE_INTRODUCTION_COUPON.value)
                shareText(response.shareText)
            } else {
                CouponOutOfTermDialogFragment.show(this@CouponIntroductionActivity)
            }
        }
    }

    private fun shareText(text: String) {
        // Opens the system app chooser for a plain-text share of the given text.
        ShareCompat.IntentBuilder.from(this)
            .setChooserTitle("")
            .setText(text)
            .setType("text/plain")
            .startChooser()
    }

    private fun loadCoupon() {
        // observeOn moves both callbacks to the main thread, which they need because they touch
        // views; the thread the request itself runs on is left to the service.
        subscriptions.add(
            usersCouponIntroductionService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        bindResponse(it)
                    },
                    {
                        // On failure BaseActivity's showError runs and bindResponse never does, so
                        // the copy and share views get no click handlers.
                        showError(it)
                    }
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_introduction)
        ButterKnife.bind(this)
        // Injection must come before loadCoupon, which reads the lateinit service, and binding
        // views must too, since bindResponse writes to them.
        CrossRentalApp.from(this).inject(this)
        analyticsManager = AnalyticsManager(this)
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        loadCoupon()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the share chooser logs another view.
        analyticsManager?.logEvent(AnalyticsEventType.VIEW_INTRODUCTION_COUPON.value)
        KarteViewName.INVITATION_COUPON.value.let { name ->
            Tracker.view(name, KarteViewTitle.INVITATION_COUPON.label)
        }
    }

    override fun onDestroy() {
        // Unsubscribes the pending coupon request so its callbacks never run against a destroyed
        // activity.
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        fun from(context: Context): Intent = Intent(context, CouponIntroductionActivity::class.java)

        /**
         * Gives Java callers a static newIntent that returns the same Intent as from.
         */
        @JvmStatic
        @JvmName("newIntent")
        fun newIntent(context: Context): Intent = from(context)
    }
}
