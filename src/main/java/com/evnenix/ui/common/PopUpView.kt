/*
 * Shows a pop-up message whose title, comment and logo are filled in by updateContent from one of
 * several ViewType values, using text from app resources. The layout is inflated into this
 * LinearLayout and its views are bound in init, so the bound fields are ready once construction
 * ends. Taps on the close button and on the overlay both go to the single registered
 * OnPopUpListener, which decides how to dismiss the pop-up; with no listener set, those taps do
 * nothing.
 */
package com.evnenix.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evnenix.R

class PopUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives both close-button and overlay taps through onDismiss; the view does not hide
     * itself.
     */
    interface OnPopUpListener {

        fun onDismiss()
    }

    enum class ViewType {
        FAVORITE,
        ORDER,
        ORDER_RESERVE,
        PURCHASE,
        SKIP,
        SKIP_EXTENSION,
        SKIP_CANCEL,
        SKIP_EXTENSION_CANCEL,
    }

    @BindView(R.id.pop_up_logo)
    lateinit var logo: ImageView

    @BindView(R.id.pop_up_title)
    lateinit var title: TextView

    @BindView(R.id.pop_up_comment)
    lateinit var comment: TextView

    @BindView(R.id.pop_up_close)
    lateinit var close: Button

    /**
     * Holds the listener from the latest setOnPopUpListener call; null until then, so clicks are
     * ignored.
     */
    private var listener: OnPopUpListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pop_up, this, true)
        ButterKnife.bind(this)
    }

    /**
     * Each branch touches only some views, so visibilities set by an earlier call can remain.
     */
    fun updateContent(type: ViewType) {
        when (type) {
            // Only this branch changes the logo's visibility; other types leave it as the layout
            // or an earlier call set it.
            ViewType.FAVORITE -> {
                logo.visibility = View.VISIBLE
                comment.visibility = View.VISIBLE
                title.text = context.getString(R.string.pop_up_title_favorite)
                comment.text = context.getText(R.string.pop_up_comment_favorite)
            }
            // Both order types show the same order title and comment.
            ViewType.ORDER, ViewType.ORDER_RESERVE -> {
                comment.visibility = View.VISIBLE
                title.text = context.getString(R.string.pop_up_title_order)
                comment.text = context.getText(R.string.pop_up_comment_order)
            }
            ViewType.PURCHASE -> {
                comment.visibility = View.VISIBLE
                title.text = context.getString(R.string.pop_up_title_purchase)
                comment.text = context.getText(R.string.pop_up_comment_purchase)
            }
            ViewType.SKIP -> {
                comment.visibility = View.VISIBLE
                title.text = context.getString(R.string.pop_up_title_skip)
                comment.text = context.getText(R.string.pop_up_comment_skip)
            }
            ViewType.SKIP_EXTENSION -> {
                comment.visibility = View.VISIBLE
                title.text = context.getString(R.string.pop_up_title_skip_extension)
                comment.text = context.getText(R.string.pop_up_comment_skip_extension)
            }
            // Cancel types hide the comment and put the cancel message, read from a comment
            // string, into the title.
            ViewType.SKIP_CANCEL -> {
                comment.visibility = View.GONE
                title.text = context.getText(R.string.pop_up_comment_skip_cancel)
            }
            ViewType.SKIP_EXTENSION_CANCEL -> {
                comment.visibility = View.GONE
                title.text = context.getText(R.string.pop_up_comment_skip_extension_cancel)
            }
        }
    }

    @OnClick(R.id.pop_up_close)
    fun onCloseClicked() {
        listener?.onDismiss()
    }

    @OnClick(R.id.pop_up_overlay)
    fun onOverlayClicked() {
        listener?.onDismiss()
    }

    /**
     * Replaces any previous listener; only one is held at a time.
     */
    fun setOnPopUpListener(listener: OnPopUpListener) {
        this.listener = listener
    }
}
