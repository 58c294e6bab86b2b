/*
 * A pop-up layout whose close button and backdrop both report a skip to a registered listener; the
 * view itself hides nothing, so the listener decides what dismissal means.
 */
package com.evnenix.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.evnenix.R

class ItemReservePopUpView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates with attachToRoot true so the layout's children become children of this view,
        // and binds afterwards so the @OnClick handlers find close_button and pop_up_layout.
        LayoutInflater.from(context).inflate(R.layout.view_item_reserve_pop_up, this, true)
        ButterKnife.bind(this)
    }

    /**
     * Until setOnSkipPopUpListener is called, both clicks do nothing.
     */
    private var skipPopUpListener: OnItemReservePopUpListener? = null

    @OnClick(R.id.close_button)
    fun onCloseClicked() {
        skipPopUpListener?.onSkipPopUp()
    }


    @OnClick(R.id.pop_up_layout)
    fun onOverlayClicked() {
        skipPopUpListener?.onSkipPopUp()
    }

    fun setOnSkipPopUpListener(skipPopUpListener: OnItemReservePopUpListener) {
        this.skipPopUpListener = skipPopUpListener
    }

    interface OnItemReservePopUpListener {
        fun onSkipPopUp()
    }
}
