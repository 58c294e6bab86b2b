/*
 * Shows a reusable pop-up overlay whose title, body and three buttons are rewritten for one of
 * five modes, and passes button and overlay taps to a single listener. The init block inflates the
 * layout into this ConstraintLayout and then binds the views, so showViewType can write to them
 * right after construction. showViewType stores the mode in viewType, and the click handlers read
 * it back. Only in CANCELLATION_CHECK does a tap log an analytics event, but each button tap still
 * reaches the listener whatever the mode.
 */
package com.evnenix.ui.plan.skip

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.helper.SharedPreferenceHelper

class SkipPopUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.text)
    lateinit var text: TextView

    @BindView(R.id.first_button)
    lateinit var firstButton: Button

    @BindView(R.id.second_button)
    lateinit var secondButton: Button

    @BindView(R.id.third_button)
    lateinit var thirdButton: Button

    /**
     * Starts as CANCELLATION_CHECK, so taps made before any showViewType call log the
     * cancellation-check events even though the texts are still the layout's own.
     */
    private var viewType: SkipViewType = SkipViewType.CANCELLATION_CHECK
    /**
     * Only one listener is held; setting another replaces it, and while it is null the taps do
     * only their analytics logging.
     */
    private var skipListener: OnSkipPopUpListener? = null
    private var analyticsManager: AnalyticsManager? = null

    enum class SkipViewType {
        CANCELLATION_CHECK, CANCELLATION_ERROR, SKIP_APPLYING, SKIP, SKIP_EXTENSION_APPLYING
    }

    interface OnSkipPopUpListener {
        fun onGoCancellationClicked()
        fun onSkipClicked()
        fun onOverlayDismissed()
        fun onContinueClicked()
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_skip_pop_up, this, true)
        // Binding must follow the inflate with attachToRoot true, because the ids are looked up
        // among this view's own children; the lateinit view fields are filled here.
        ButterKnife.bind(this)
        analyticsManager = AnalyticsManager(getContext())
    }

    @OnClick(R.id.first_button)
    fun onFirstButtonClicked() {
        when (viewType) {
            SkipViewType.CANCELLATION_CHECK -> {
                analyticsManager?.logEvent(AnalyticsEventType.CLICK_POPUP_CONTINUE_EVNENIX.value)
            }
            else -> {
            }
        }
        // Called in every mode, not just CANCELLATION_CHECK, so the first button always reports
        // onContinueClicked.
        skipListener?.onContinueClicked()
    }

    @OnClick(R.id.second_button)
    fun onSecondButtonClicked() {
        when (viewType) {
            SkipViewType.CANCELLATION_CHECK -> {
                analyticsManager?.logEvent(AnalyticsEventType.CLICK_POPUP_PLAN_SKIP.value)
            }
            else -> {
            }
        }
        skipListener?.onSkipClicked()
    }

    @OnClick(R.id.third_button)
    fun onWhiteButtonClicked() {
        when (viewType) {
            SkipViewType.CANCELLATION_CHECK -> {
                analyticsManager?.logEvent(AnalyticsEventType.CLICK_GO_CANCELLATION.value)
            }
            else -> {
            }
        }
        // The third button is also visible in SKIP_APPLYING and SKIP_EXTENSION_APPLYING, and there
        // it reports onGoCancellationClicked as well.
        skipListener?.onGoCancellationClicked()
    }

    @OnClick(R.id.overlay)
    fun onOverlayClicked() {
        // Unlike the buttons, the overlay tap logs nothing in any mode.
        skipListener?.onOverlayDismissed()
    }

    /**
     * viewType is stored before the texts change, so later taps branch on the new mode. message is
     * read only for CANCELLATION_ERROR, where it becomes the body as given; with the default empty
     * string that body is blank.
     */
    fun showViewType(type: SkipViewType, message: String = "") {
        val sharedPreferenceHelper = SharedPreferenceHelper(context)
        viewType = type
        when (type) {
            SkipViewType.CANCELLATION_CHECK -> {
                title.text = context.getString(R.string.skip_pop_up_cancellation_check_title)
                // getText keeps any styling in the string resource, while the titles use getString
                // and get plain text.
                text.text = context.getText(R.string.skip_pop_up_cancellation_check_text)
                firstButton.text = context.getText(R.string.skip_pop_up_cancellation_check_first_button)
                secondButton.text = context.getText(R.string.skip_pop_up_cancellation_check_second_button)
                // Visibility is set in every branch because the same view can switch between
                // modes; for example, after CANCELLATION_ERROR hides both buttons, this branch
                // brings them back. The first button's visibility is never changed.
                secondButton.visibility = View.VISIBLE
                thirdButton.text = context.getText(R.string.skip_pop_up_cancellation_check_third_button)
                thirdButton.visibility = View.VISIBLE
            }
            SkipViewType.CANCELLATION_ERROR -> {
                // Logged each time this mode is shown, so showing it twice logs twice.
                analyticsManager?.logEvent(AnalyticsEventType.VIEW_PLAN_CANCELLATION_ERROR.value)
                title.text = context.getString(R.string.skip_pop_up_cancellation_error_title)
                text.text = message
                firstButton.text = context.getString(R.string.skip_pop_up_cancellation_error_first_button)
                secondButton.visibility = View.GONE
                thirdButton.visibility = View.GONE
            }
            SkipViewType.SKIP_APPLYING -> {
                title.text = context.getString(R.string.skip_pop_up_skip_applying_title)
                text.text = context.getText(R.string.skip_pop_up_skip_applying_text)
                firstButton.text = context.getText(R.string.skip_pop_up_skip_applying_black_button)
                secondButton.visibility = View.GONE
                thirdButton.text = context.getText(R.string.skip_pop_up_skip_applying_white_button)
                thirdButton.visibility = View.VISIBLE
            }
            SkipViewType.SKIP -> {
                title.text = context.getString(R.string.skip_pop_up_skip_title)
                val date = sharedPreferenceHelper.getPaidRedumeDate()
                // The flagged Html.fromHtml exists only from API 24 (N), so older versions use the
                // one-argument form. The date is formatted into the string before parsing, so it
                // is parsed as HTML together with the resource text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text.text = Html.fromHtml(context.getString(R.string.skip_pop_up_skip_text, date), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    text.text = Html.fromHtml(context.getString(R.string.skip_pop_up_skip_text, date))
                }
                firstButton.text = context.getText(R.string.skip_pop_up_skip_black_button)
                secondButton.visibility = View.GONE
                thirdButton.visibility = View.GONE
            }
            SkipViewType.SKIP_EXTENSION_APPLYING -> {
                title.text = context.getString(R.string.skip_pop_up_skip_extension_applying_title)
                val date = sharedPreferenceHelper.getPaidRedumeDate()
                val skippedDate = sharedPreferenceHelper.getPaidRedumeExpectedDate()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // date and skippedDate fill the format arguments in that order, so swapping
                    // them swaps their places in the shown text.
                    text.text = Html.fromHtml(context.getString(R.string.skip_pop_up_skip_extension_applying_text, date, skippedDate), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    text.text = Html.fromHtml(context.getString(R.string.skip_pop_up_skip_extension_applying_text, date, skippedDate))
                }
                firstButton.text = context.getText(R.string.skip_pop_up_skip_extension_applying_black_button)
                secondButton.visibility = View.GONE
                thirdButton.text = context.getText(R.string.skip_pop_up_skip_extension_applying_white_button)
                thirdButton.visibility = View.VISIBLE
            }
        }

    }

    fun setOnSkipPopUpListener(listener: OnSkipPopUpListener) {
        this.skipListener = listener
    }
}
