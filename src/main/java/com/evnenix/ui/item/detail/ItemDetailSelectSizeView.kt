/*
 * A list row for one size of an item: it inflates its layout into itself, then bindTo chooses a
 * pre-sale, out-of-stock or in-stock presentation from the Sku and StockType and routes clicks to
 * an optional listener. The restock and favorite clicks first report the Sku's current flag, then
 * flip that flag on the same Sku object. The two update methods only redraw the icon or button
 * colour, so the caller keeps them matched to the Sku.
 */
package com.evnenix.ui.item.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.R
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType
import com.evnenix.util.FormatUtil

class ItemDetailSelectSizeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  LinearLayout(context, attrs, defStyleAttr) {

  interface OnItemSelectSizeClickListener {
    fun onRestockClick(styleItem: StyleItem, skuId: Long, flag: Boolean, formerGroupIndex: Int, formerItemIndex: Int)
    fun onFavoriteClick(styleItem: StyleItem, skuId: Long, flag: Boolean, formerGroupIndex: Int, formerItemIndex: Int)
    fun onRentalClick(sku: Sku)
  }

  @BindView(R.id.size_stock)
  lateinit var sizeStock: TextView
  @BindView(R.id.favorite_icon)
  lateinit var favoriteIcon: ImageView
  @BindView(R.id.favorite_layout)
  lateinit var favoriteLayout: LinearLayout
  @BindView(R.id.rental_button)
  lateinit var rentalButton: TextView
  @BindView(R.id.restock_button)
  lateinit var restockButton: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_item_detail_select_size, this, true)
    ButterKnife.bind(this)
  }

  fun bindTo(
    item: StyleItem, size: String, stock: StockType, sku: Sku, itemGroupIndex: Int,
    itemIndex: Int, isReservation: Boolean, listener: OnItemSelectSizeClickListener?
  ) {

    // Pre-sale SKUs show the scheduled arrival date beside the size and hide both buttons,
    // whatever the stock type.
    if (sku.preSales) {
      sizeStock.text = FormatUtil.formatSlashPair(size, sku.scheduledArrivalDate)
      rentalButton.visibility = View.GONE
      restockButton.visibility = View.GONE
    } else {
      sizeStock.text = FormatUtil.formatSlashPair(size, stock.getSearchLimitText(context))

      // Only NO_STOCK offers a restock request; any other stock type offers rental, or reservation
      // when isReservation is true.
      if (stock == StockType.NO_STOCK) {
        rentalButton.visibility = View.GONE
        restockButton.visibility = View.VISIBLE
        // Pink marks a restock request already registered; light black marks none.
        restockButton.setBackgroundResource(if (sku.restockRegistered) R.color.background_frame_pink else R.color.background_frame_light_black)
        // The listener gets the flag as it was before the tap, so taps on an unregistered SKU
        // report false, then true, then false.
        restockButton.setOnClickListener { listener?.onRestockClick(item, sku.id, sku.restockRegistered, itemGroupIndex, itemIndex)
          sku.restockRegistered = !sku.restockRegistered }
      } else {
        restockButton.visibility = View.GONE
        rentalButton.visibility = View.VISIBLE
        rentalButton.text = if (isReservation) context.getString(R.string.parts_detail_reserve_button) else context.getString(R.string.parts_detail_rental_button)
        rentalButton.setBackgroundResource(R.color.background_frame_black)
        rentalButton.setOnClickListener { listener?.onRentalClick(sku) }
      }
    }

    // This runs for every branch above, so each row shows its favorite state.
    favoriteIcon.setImageResource(if (sku.favoriteFlg) R.drawable.heart_on else R.drawable.heart_off)
    favoriteLayout.setOnClickListener {
      listener?.onFavoriteClick(item, sku.id, sku.favoriteFlg, itemGroupIndex, itemIndex)
      // Flip the local state after the listener has been told the previous one
      sku.favoriteFlg = !sku.favoriteFlg
    }
  }

  /**
   * Only the icon changes; sku.favoriteFlg is left as it is.
   */
  fun updateFavoriteIcon(itemSku: Boolean) {
    favoriteIcon.setImageResource(if (itemSku) R.drawable.heart_on else R.drawable.heart_off)
  }

  /**
   * Uses the same colour rule as bindTo but does not change sku.restockRegistered.
   */
  fun updateRestockButton(be: Boolean) {
    restockButton.setBackgroundResource(if (be) R.color.background_frame_pink else R.color.background_frame_light_black)
  }
}
