/*
 * A card view for one rental item. It inflates view_rental_item into itself, binds its child
 * views, and keeps one RentalItem in a Pikkel-backed state property. setEditMode stores an item
 * and uses its order status to show either the overlay or the matching cancel button. Cancel
 * clicks pass the stored item to the listener. Saved state wraps the superclass state and the item
 * in one Bundle.
 */
package com.evnenix.ui.mybox

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.R
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.type.OrderStatusType
import kotlin.properties.ReadWriteProperty

/**
 * 予約or貸し出し中の商品用のView。
 */
class RentalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Pikkel {

    /**
     * Set by ButterKnife.bind inside inflateLayout, which init calls, so these are usable once
     * construction finishes.
     */
    @BindView(R.id.cancel_button) lateinit var cancelButton: Button
    @BindView(R.id.date_layout) lateinit var dateLayout: LinearLayout
    @BindView(R.id.date_text_view) lateinit var dateTextView: TextView
    @BindView(R.id.item_image_view) lateinit var itemImageView: ImageView
    @BindView(R.id.label_date_view) lateinit var labelDateView: TextView
    @BindView(R.id.overlay_view) lateinit var overlayView: ImageView
    @BindView(R.id.parts_card) lateinit var partsCard: RelativeLayout
    @BindView(R.id.title_view) lateinit var titleView: TextView
    @BindView(R.id.color_text_view) lateinit var colorTextView: TextView
    @BindView(R.id.size_text_view) lateinit var sizeTextView: TextView
    @BindView(R.id.unit_text_view) lateinit var unitTextView: TextView

    /**
     * Must be declared before rentalItemDelegate, because property initializers run in order and
     * createPikkelProperty reads this delegate.
     */
    private val pikkelDelegate = PikkelDelegate()
    override val pikkelBundle: Bundle get() = pikkelDelegate.pikkelBundle

    /**
     * Starts as an empty RentalItem, so the cancel listener and onSaveInstanceState have an item
     * even before setEditMode.
     */
    private val rentalItemDelegate = createPikkelProperty(RentalItem())
    private var rentalItem: RentalItem by rentalItemDelegate

    init {
        inflateLayout()
    }

    fun <T> createPikkelProperty(initial: T): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.state(initial)
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_rental_item, this, true)
        ButterKnife.bind(this)
    }

    /**
     * The lambda reads rentalItem when the click happens, so the listener gets the item most
     * recently stored by setEditMode or restored from state, not the one present at registration.
     */
    fun setOnCancelClickListener(listener: OnCancelClickListener) {
        cancelButton.setOnClickListener { view ->
            listener.onCancelClick(view, rentalItem)
        }
    }

    fun setEditMode(item: RentalItem) {
        // The status is parsed before the item is stored, so if parsing fails the previously
        // stored item stays in place.
        val orderStatusType = OrderStatusType.valueOf(item.orderStatus)
        rentalItem = item
        if (orderStatusType.isShippable()) {
            overlayView.visibility = View.GONE
            // Button state comes from the stored rentalItem, which now holds item.
            updateButtons()
        } else {
            overlayView.visibility = View.VISIBLE
        }
    }

    /**
     * Order cancellation is checked first, so an item that allows both gets the cancel-order
     * label. When neither applies, nothing changes and the views keep their earlier visibility.
     */
    fun updateButtons() {
        if (rentalItem.isRentalCancelable()) {
            cancelButton.visibility = View.VISIBLE
            cancelButton.setText(R.string.rental_cancel_order)
            colorTextView.visibility = View.GONE
            sizeTextView.visibility = View.GONE
            titleView.visibility = View.GONE
        } else if (rentalItem.isReturnCancelable()) {
            cancelButton.visibility = View.VISIBLE
            cancelButton.setText(R.string.rental_cancel_return)
            colorTextView.visibility = View.GONE
            sizeTextView.visibility = View.GONE
            titleView.visibility = View.GONE
        }
    }

    /**
     * Expects the Bundle built by onSaveInstanceState, and the cast fails on anything else. If the
     * item entry is missing, a fresh RentalItem is used.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        state as Bundle
        super.onRestoreInstanceState(state.getParcelable("parcelable_state"))
        rentalItem = state.getParcelable("rental_item") ?: RentalItem()
    }

    /**
     * The keys here must match the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable("parcelable_state", superState)
        bundle.putParcelable("rental_item", rentalItem)
        return bundle
    }

    /**
     * Clickability goes to partsCard only; this view's own clickable flag is left untouched.
     */
    override fun setClickable(clickable: Boolean) {
        partsCard.isClickable = clickable
    }

    interface OnCancelClickListener {
        fun onCancelClick(view: View, rentalItem: RentalItem)
    }

    fun setListener(listener: View.OnClickListener) {
    }

    companion object
}
