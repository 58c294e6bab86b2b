/*
 * Renders one row for rental and order lists by inflating view_rental_list_item into this
 * RelativeLayout and filling its children from an OrderItem or a RentalItem. There is one bind
 * method per list mode: order, return, price, selectable rental, gift and reserve. Each sets
 * texts, visibilities, a Glide image and click handlers, but only for the views that mode touches,
 * so anything another bind changed on the same instance stays as it was. The rentalItem field
 * holds the last item stored by a bind and is read by the row click handler that setListener
 * installs. The selected flag is shared between bindRentalItem and the check tap handler. Taps on
 * check, cancel, pickup cancel and the Yamato link are reported through
 * OnRentalSelectClickListener.
 */
package com.evnenix.ui.common

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.OrderItem
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.responses.RentalItem.DisplayType
import com.evnenix.data.api.responses.RentalItem.ReserveStatus
import com.evnenix.ui.listener.OnRentalItemClickListener
import com.evnenix.ui.mybox.returning.ReturnYamatoStatusType
import com.evnenix.util.FormatUtil

class RentalListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.item_layout)
    lateinit var itemLayout: RelativeLayout
    @BindView(R.id.present_layout)
    lateinit var presentLayout: LinearLayout
    @BindView(R.id.present_date)
    lateinit var presentDate: TextView
    @BindView(R.id.auto_cancel_text)
    lateinit var autoCancelText: TextView
    @BindView(R.id.reserve_text)
    lateinit var reserveText: TextView
    @BindView(R.id.item_small_image)
    lateinit var itemSmallImage: ImageView
    @BindView(R.id.item_image)
    lateinit var itemImage: ImageView
    @BindView(R.id.item_name)
    lateinit var itemName: TextView
    @BindView(R.id.brand_name)
    lateinit var brandName: TextView
    @BindView(R.id.size)
    lateinit var size: TextView
    @BindView(R.id.color)
    lateinit var color: TextView
    @BindView(R.id.parts_select)
    lateinit var partsSelect: ImageView
    @BindView(R.id.item_status)
    lateinit var itemStatus: TextView
    @BindView(R.id.small_item_status)
    lateinit var smallItemStatus: TextView
    @BindView(R.id.price_layout)
    lateinit var priceLayout: RelativeLayout
    @BindView(R.id.proper_price)
    lateinit var properPrice: TextView
    @BindView(R.id.price_unit)
    lateinit var priceUnit: TextView
    @BindView(R.id.price)
    lateinit var price: TextView
    @BindView(R.id.discount)
    lateinit var discount: TextView
    @BindView(R.id.cancel)
    lateinit var cancelIcon: ImageView
    @BindView(R.id.color_size_layout)
    lateinit var colorSizeLayout: LinearLayout
    @BindView(R.id.count)
    lateinit var count: TextView
    @BindView(R.id.yamato_link)
    lateinit var yamatoLink: TextView
    @BindView(R.id.pickup_cancel_button)
    lateinit var pickupCancelButton: TextView
    @BindView(R.id.none_cancel_text)
    lateinit var noneCancelText: TextView
    @BindView(R.id.overlay)
    lateinit var overlay: View

    /**
     * Starts as an empty RentalItem so that setListener's handler always has a non-null item to
     * report. bindOrderItem and bindPriceItem do not update it, so after those calls a row tap
     * reports whatever item was stored earlier.
     */
    private var rentalItem: RentalItem = RentalItem()
    private var itemClickListener: OnClickListener? = null
    /**
     * Holds the state the next tap on the check will apply. It starts true, so the first tap shows
     * check_on and reports true. bindRentalItem resets it.
     */
    private var selected = true

    init {
        // attachToRoot is true, so the layout's views become direct children of this view, which
        // makes their ids findable from here.
        LayoutInflater.from(context).inflate(R.layout.view_rental_list_item, this, true)
        // Must run after inflate, because it looks up the bound ids among the children that
        // inflate just added.
        ButterKnife.bind(this)
    }

    /**
     * Row actions are reported to the owner through this callback. The ids passed are
     * RentalItem.id of the bound item, and the position is the list index given to bindRentalItem.
     */
    interface OnRentalSelectClickListener {
        /**
         * チェックマークをタップ時
         * @param position リストのIndex
         */
        fun onSelectChanged(position: Int, selected: Boolean)

        /**
         * 返却キャンセルをタップ時
         * @param id rentalId
         */
        fun onCancelClick(id: Int)

        /**
         * 集荷予約キャンセルをタップ時
         * @param id rentalId
         */
        fun onPickupCancelClick(id: Int)

        /**
         * YamatoURLをタップ時
         */
        fun onYamatoLinkClick()
    }

    fun bindOrderItem(orderItem: OrderItem) {
        itemName.text = orderItem.name
        brandName.text = orderItem.brandName
        // Color and size are joined into the color view by FormatUtil.formatColorAndSize, which is
        // why the separate size view is hidden below.
        color.text = FormatUtil.formatColorAndSize(orderItem.sku.color, orderItem.sku.size)
        presentLayout.visibility = View.GONE
        presentDate.visibility = View.GONE
        cancelIcon.visibility = View.GONE
        size.visibility = View.GONE
        itemImage.visibility = View.VISIBLE
        // dontAnimate stops Glide's crossfade, so a replaced image appears at once.
        Glide.with(context).load(orderItem.sku.imageUrl).dontAnimate().into(itemImage)
    }

    /**
     * 返送予定リストアイテム
     *
     * @param rentalItem
     */
    fun bindReturnItem(rentalItem: RentalItem, selectListener: OnRentalSelectClickListener?) {
        // Stored so that the row click handler from setListener reports this item.
        this.rentalItem = rentalItem

        // The when below compares the raw yamatoReturnStatus with each type's code. A non-null
        // status that matches none of them leaves presentDate, the color/size views and the pickup
        // button as the previous bind left them.
        val shipmentWait = ReturnYamatoStatusType.WAITING_FOR_SHIPMENT
        val accept = ReturnYamatoStatusType.ACCEPTED
        val deliver = ReturnYamatoStatusType.DELIVERING
        val processReturn = ReturnYamatoStatusType.IN_PROCESS_OF_RETURN
        val waitCall = ReturnYamatoStatusType.WAITING_FOR_CALL
        // Reset before the branch, because only the WAITING_FOR_CALL branch hides the brand and
        // shows the link. Without this, a row that was once bound to that status would keep those
        // changes for every later status.
        brandName.visibility = View.VISIBLE
        yamatoLink.visibility = View.GONE
        rentalItem.yamatoReturnStatus?.let {
            when (it) {
                // The first four branches differ only in the label. Each shows color and size and
                // hides the pickup cancel button.
                shipmentWait.code -> {
                    presentDate.text = shipmentWait.label
                    colorSizeLayout.visibility = View.VISIBLE
                    color.text = FormatUtil.formatColor(rentalItem.itemColor)
                    size.text = FormatUtil.formatSize(rentalItem.itemSize)
                    pickupCancelButton.visibility = View.GONE
                }
                accept.code -> {
                    presentDate.text = accept.label
                    colorSizeLayout.visibility = View.VISIBLE
                    color.text = FormatUtil.formatColor(rentalItem.itemColor)
                    size.text = FormatUtil.formatSize(rentalItem.itemSize)
                    pickupCancelButton.visibility = View.GONE
                }
                deliver.code -> {
                    presentDate.text = deliver.label
                    colorSizeLayout.visibility = View.VISIBLE
                    color.text = FormatUtil.formatColor(rentalItem.itemColor)
                    size.text = FormatUtil.formatSize(rentalItem.itemSize)
                    pickupCancelButton.visibility = View.GONE
                }
                processReturn.code -> {
                    presentDate.text = processReturn.label
                    colorSizeLayout.visibility = View.VISIBLE
                    color.text = FormatUtil.formatColor(rentalItem.itemColor)
                    size.text = FormatUtil.formatSize(rentalItem.itemSize)
                    pickupCancelButton.visibility = View.GONE
                }
                waitCall.code -> {
                    presentDate.text = waitCall.label
                    // The brand is hidden only in this branch. It is made visible again before
                    // the status is checked.
                    brandName.visibility = View.GONE
                    colorSizeLayout.visibility = View.GONE
                    yamatoLink.visibility = View.VISIBLE
                    // Or-ing the flag in keeps the other paint flags on this view.
                    yamatoLink.paintFlags = yamatoLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // The listener captured here is the one passed to this call. Binding again
                    // with another listener replaces this handler.
                    yamatoLink.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (selectListener != null) {
                                selectListener.onYamatoLinkClick()
                            }
                        }
                    })
                    pickupCancelButton.visibility = View.VISIBLE
                    // The lambda captures the rentalItem parameter, so the id reported is that of
                    // the item bound at this call.
                    pickupCancelButton.setOnClickListener { view ->
                        if (selectListener != null) {
                            selectListener.onPickupCancelClick(rentalItem.id)
                        }
                    }
                }
            }
        }
        // A missing status gets the default label from resources and the same color and size
        // layout as the shipping statuses.
        if (rentalItem.yamatoReturnStatus == null) {
            presentDate.text = context.getString(R.string.return_item_default_status_value)
            colorSizeLayout.visibility = View.VISIBLE
            color.text = FormatUtil.formatColor(rentalItem.itemColor)
            size.text = FormatUtil.formatSize(rentalItem.itemSize)
            pickupCancelButton.visibility = View.GONE
        }
        itemName.text = rentalItem.itemName
        brandName.text = rentalItem.brandName

        // returnCancelFlg alone decides whether the cancel icon is shown. A tap reports
        // onCancelClick with the item's id.
        if (rentalItem.returnCancelFlg) {
            cancelIcon.visibility = View.VISIBLE
            cancelIcon.setOnClickListener { view ->
                if (selectListener != null) {
                    selectListener.onCancelClick(rentalItem.id)
                }
            }
        } else {
            cancelIcon.visibility = View.GONE
        }
        itemImage.visibility = View.VISIBLE
        // Return rows use the large image, so the small one is hidden. bindRentalItem does the
        // reverse.
        itemSmallImage.visibility = View.GONE
        Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemImage)

        if (itemClickListener != null) {
            itemLayout.setOnClickListener(itemClickListener)
        }

        // These views are shown by other modes and are hidden here so that a row bound earlier in
        // another mode does not keep them.
        noneCancelText.visibility = View.GONE
        partsSelect.visibility = View.GONE
        overlay.visibility = View.GONE
    }

    /**
     * 価格表示リストアイテム
     *
     * @param rentalItem
     * @param isSelectMode 選択モード、通常モード
     */
    fun bindPriceItem(rentalItem: RentalItem, isSelectMode: Boolean) {
        // Unlike the other RentalItem binds, this one does not store rentalItem in the field.
        itemName.text = rentalItem.itemName
        brandName.text = rentalItem.brandName
        color.text = FormatUtil.formatColorAndSize(rentalItem.itemColor, rentalItem.itemSize)
        presentLayout.visibility = View.GONE
        presentDate.visibility = View.GONE
        cancelIcon.visibility = View.GONE
        size.visibility = View.GONE
        priceLayout.visibility = View.VISIBLE
        // Or-ing adds strike-through without dropping the other paint flags. Repeating the call on
        // a rebound row changes nothing.
        properPrice.paintFlags = properPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        properPrice.text = FormatUtil.formatYen(rentalItem.properPriceTax)
        // For example, properPriceTax 5000 and priceTax 4000 shows the struck 5000 with the price
        // and unit in light pink. Equal prices hide the struck price and use dark black.
        properPrice.visibility = if (rentalItem.properPriceTax == rentalItem.priceTax) View.GONE else View.VISIBLE
        price.text = FormatUtil.formatYen(rentalItem.priceTax)
        price.setTextColor(ContextCompat.getColor(context, if (rentalItem.properPriceTax == rentalItem.priceTax) R.color.text_mid_dark_black else R.color.text_light_pink))
        priceUnit.setTextColor(ContextCompat.getColor(context, if (rentalItem.properPriceTax == rentalItem.priceTax) R.color.text_mid_dark_black else R.color.text_light_pink))
        discount.text = FormatUtil.formatDiscountPercent(rentalItem.discountRate)
        // A discountRate of 0 or less hides the badge, while its text is still set.
        discount.visibility = if (rentalItem.discountRate > 0) View.VISIBLE else View.GONE
        // Select mode shows the check and the small image and hides the count. Normal mode does
        // the opposite.
        if (isSelectMode) {
            partsSelect.visibility = View.VISIBLE
            itemSmallImage.visibility = View.VISIBLE
            itemImage.visibility = View.GONE
            Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemSmallImage)
            count.visibility = View.GONE
        } else {
            partsSelect.visibility = View.GONE
            itemSmallImage.visibility = View.GONE
            itemImage.visibility = View.VISIBLE
            Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemImage)
            count.visibility = View.VISIBLE
        }
    }

    /**
     * 選択用リストアイテム
     *
     * @param rentalItem
     * @param isGift
     * @param position
     * @param selectListener
     */
    fun bindRentalItem(rentalItem: RentalItem, isGift: Boolean, position: Int, selectListener: OnRentalSelectClickListener?, isCountdown: Boolean) {
        this.rentalItem = rentalItem
        //プレゼント時のみ
        if (isGift) {
            // Only the text is set in this branch. The visibility of presentLayout and presentDate
            // is left as it is.
            presentDate.text = context.getString(R.string.my_box_gift_date, rentalItem.giftDays)
        } else {
            presentLayout.visibility = View.GONE
            presentDate.visibility = View.GONE
        }

        itemName.text = rentalItem.itemName
        brandName.text = rentalItem.brandName
        color.text = FormatUtil.formatColor(rentalItem.itemColor)
        size.text = FormatUtil.formatSize(rentalItem.itemSize)
        // PREPARATION always shows the shipment no-cancel text. RETURN shows the cancel icon when
        // returnCancelFlg is set and otherwise the return no-cancel text. Every other type hides
        // both.
        when (rentalItem.displayType) {
            DisplayType.PREPARATION -> {
                noneCancelText.visibility = View.VISIBLE
                noneCancelText.text = context.getString(R.string.my_box_shipment_none_cancel)
                cancelIcon.visibility = View.GONE
            }
            DisplayType.RETURN -> {
                if (rentalItem.returnCancelFlg) {
                    noneCancelText.visibility = View.GONE
                    cancelIcon.visibility = View.VISIBLE
                    // タップしても何もしない
                    cancelIcon.setOnClickListener { }
                } else {
                    noneCancelText.visibility = View.VISIBLE
                    noneCancelText.text = context.getString(R.string.my_box_return_none_cancel)
                    cancelIcon.visibility = View.GONE
                }
            }
            else -> {
                noneCancelText.visibility = View.GONE
                cancelIcon.visibility = View.GONE
            }
        }
        itemImage.visibility = View.GONE
        itemSmallImage.visibility = View.VISIBLE
        Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemSmallImage)

        //ステータスはマイボックスのみ表示
        if (isCountdown) {
            itemStatus.visibility = View.GONE
            smallItemStatus.visibility = View.VISIBLE
            // RESERVE maps to the cancel label when reserveStatus is AUTOCANCEL and to the reserve
            // label otherwise. Types not listed get an empty string. When isCountdown is false,
            // the status views and autoCancelText keep their previous state.
            val status = when (rentalItem.displayType) {
                DisplayType.SHIPMENT, DisplayType.CONFIRM -> {
                    context.getString(R.string.my_box_status_shipment)
                }
                DisplayType.PREPARATION -> {
                    context.getString(R.string.my_box_status_preparation)
                }
                DisplayType.RESERVE -> {
                    // reserveStatus is a string, so it is compared with the enum constant's name.
                    if (rentalItem.reserveStatus == ReserveStatus.AUTOCANCEL.name) {
                        context.getString(R.string.my_box_status_cancel)
                    } else {
                        context.getString(R.string.my_box_status_reserve)
                    }
                }
                else -> ""
            }
            smallItemStatus.text = status
            autoCancelText.visibility = if (rentalItem.displayType == DisplayType.RESERVE && rentalItem.reserveStatus == ReserveStatus.AUTOCANCEL.name) View.VISIBLE else View.GONE
        }

        if (itemClickListener != null) {
            itemLayout.setOnClickListener(itemClickListener)
        }

        //選択できない場合はチェックを非表示
        val parts = when (rentalItem.displayType) {
            DisplayType.PREPARATION -> View.INVISIBLE
            DisplayType.RETURN -> if (rentalItem.returnCancelFlg) View.VISIBLE else View.INVISIBLE
            DisplayType.RESERVE -> if (rentalItem.reserveStatus == ReserveStatus.CANCELABLE.name) View.VISIBLE else View.INVISIBLE
            else -> {
                View.VISIBLE
            }
        }
        partsSelect.visibility = parts
        // Every bind restarts the toggle. The check shows check_off and the next tap will apply
        // true.
        selected = true
        setSelectImage(false)

        // Trace: the first tap shows check_on, reports (position, true) and flips selected to
        // false. The second tap shows check_off, reports false and flips it back. position is
        // captured at bind time.
        partsSelect.setOnClickListener { v ->
            if (rentalItem.displayType != DisplayType.PREPARATION) {
                setSelectImage(selected)
                if (selectListener != null) {
                    selectListener.onSelectChanged(position, selected)
                }
                selected = !selected
            }
        }

        // The overlay is VISIBLE in exactly the cases where the check above is INVISIBLE, so rows
        // that cannot be selected are dimmed.
        val overLayVisibility = when (rentalItem.displayType) {
            DisplayType.PREPARATION -> View.VISIBLE
            DisplayType.RETURN -> if (rentalItem.returnCancelFlg) View.GONE else View.VISIBLE
            DisplayType.RESERVE -> if (rentalItem.reserveStatus == ReserveStatus.CANCELABLE.name) View.GONE else View.VISIBLE
            else -> {
                View.GONE
            }
        }
        overlay.visibility = overLayVisibility
    }

    /**
     * ギフトアイテム
     *
     * @param rentalItem
     */
    fun bindGiftItem(rentalItem: RentalItem) {
        this.rentalItem = rentalItem

        // Only the text is set. Whether presentLayout and presentDate are visible depends on their
        // current state.
        presentDate.text = context.getString(R.string.my_box_gift_date, rentalItem.giftDays)
        itemName.text = rentalItem.itemName
        brandName.text = rentalItem.brandName
        color.text = FormatUtil.formatColor(rentalItem.itemColor)
        size.text = FormatUtil.formatSize(rentalItem.itemSize)
        // Gift rows cannot be selected or cancelled, so the check and cancel icon are hidden and
        // the large image is used.
        partsSelect.visibility = View.GONE
        cancelIcon.visibility = View.GONE
        itemImage.visibility = View.VISIBLE
        itemSmallImage.visibility = View.GONE
        Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemImage)

        if (itemClickListener != null) {
            itemLayout.setOnClickListener(itemClickListener)
        }
    }

    /**
     * 予約アイテム
     *
     * @param rentalItem
     */
    fun bindReserveItem(rentalItem: RentalItem, isCountdown: Boolean) {
        this.rentalItem = rentalItem

        // Only the container is hidden here. presentDate's own visibility is not touched.
        presentLayout.visibility = View.GONE
        itemName.text = rentalItem.itemName
        brandName.text = rentalItem.brandName
        color.text = FormatUtil.formatColor(rentalItem.itemColor)
        size.text = FormatUtil.formatSize(rentalItem.itemSize)
        partsSelect.visibility = View.GONE
        noneCancelText.visibility = View.GONE
        cancelIcon.visibility = View.GONE
        itemImage.visibility = View.VISIBLE
        itemSmallImage.visibility = View.GONE

        if (isCountdown) {
            itemStatus.visibility = View.VISIBLE
            smallItemStatus.visibility = View.GONE
            // For RESERVE, reserveText and autoCancelText below are complementary. AUTOCANCEL
            // shows only the auto-cancel text, and any other reserve status shows only
            // reserveText.
            reserveText.visibility = if (rentalItem.displayType == DisplayType.RESERVE && rentalItem.reserveStatus != ReserveStatus.AUTOCANCEL.name) View.VISIBLE else View.GONE

            val status = when (rentalItem.displayType) {
                DisplayType.SHIPMENT, DisplayType.CONFIRM -> {
                    context.getString(R.string.my_box_status_shipment)
                }
                DisplayType.PREPARATION -> {
                    context.getString(R.string.my_box_status_preparation)
                }
                DisplayType.RESERVE -> {
                    if (rentalItem.reserveStatus == ReserveStatus.AUTOCANCEL.name) {
                        context.getString(R.string.my_box_status_cancel)
                    } else {
                        context.getString(R.string.my_box_status_reserve)
                    }
                }
                else -> ""
            }
            itemStatus.text = status

            // CANCELABLE shows the cancel deadline, and other RESERVE statuses show
            // autoCancelTime. For AUTOCANCEL the text is still set, but the view was hidden above.
            // Non-RESERVE types get an empty string.
            reserveText.text = if (rentalItem.displayType == DisplayType.RESERVE) {
                if (rentalItem.reserveStatus == ReserveStatus.CANCELABLE.name) {
                    context.getString(R.string.my_box_reserve_text_reserve_cancel, rentalItem.reserveCancelDeadline)
                } else {
                    context.getString(R.string.my_box_reserve_text_reserve, rentalItem.autoCancelTime)
                }
            } else ""

            autoCancelText.visibility = if (rentalItem.displayType == DisplayType.RESERVE && rentalItem.reserveStatus == ReserveStatus.AUTOCANCEL.name) View.VISIBLE else View.GONE
        }

        Glide.with(context).load(rentalItem.itemImageUrl).dontAnimate().into(itemImage)

        // Reserve rows are never dimmed, whatever their displayType.
        overlay.visibility = View.GONE

        if (itemClickListener != null) {
            itemLayout.setOnClickListener(itemClickListener)
        }
    }

    /**
     * アイテム選択時のListenerを設定する
     *
     * @param listener アイテム選択時のリスナ
     */
    fun setListener(listener: OnRentalItemClickListener?) {
        // This replaces any listener already on itemLayout. The rentalItem field is read at tap
        // time, so the item reported is the one most recently stored by a bind. A later bind that
        // sets itemClickListener on itemLayout replaces this handler in turn.
        itemLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.onRentalItemClick(rentalItem)
            }
        })
    }

    /**
     * The parameter shadows the selected field, so the image follows the argument only. true gives
     * check_on and false gives check_off.
     */
    fun setSelectImage(selected: Boolean) {
        this.partsSelect.setImageResource(
                if (selected) {
                    R.drawable.check_on
                } else {
                    R.drawable.check_off
                }
        )
    }

}
