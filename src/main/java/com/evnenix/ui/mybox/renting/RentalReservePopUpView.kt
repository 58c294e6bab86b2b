/*
 * Inflates the reserve pop-up layout into itself and forwards taps on the overlay, the reserve
 * button and the return button to the one listener registered through
 * setOnRentalReservePopUpListener.
 */
package com.evnenix.ui.mybox.renting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.evnenix.R

class RentalReservePopUpView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_rental_reserve_pop_up, this, true)
    ButterKnife.bind(this)
  }

  @OnClick(R.id.overlay) fun onOverlayClicked() {
    listener?.onOverlayClicked2()
  }

  @OnClick(R.id.reserve_button) fun onReserveClicked() {
    listener?.onReserveClicked2()
  }

  @OnClick(R.id.return_button) fun onReturnClicked() {
    listener?.onReturnClicked2()
  }

  fun setOnRentalReservePopUpListener(listener: OnRentalReservePopUpListener) {
    // Replaces any earlier listener, so only the last one set receives taps.
    this.listener = listener
  }

  interface OnRentalReservePopUpListener {
    fun onReserveClicked2()
    fun onReturnClicked2()
    fun onOverlayClicked2()
  }

  private var listener: OnRentalReservePopUpListener? = null

}
