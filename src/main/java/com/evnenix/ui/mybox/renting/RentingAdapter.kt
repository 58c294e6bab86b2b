/*
 * Puts a RentalBannerView at adapter position 0 and one RentalListItemView for each RentalItem
 * after it, so every item position is its list index plus one. The listeners are stored on the
 * adapter, and onBindViewHolder hands the current one to each holder it binds.
 */
package com.evnenix.ui.mybox.renting

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.common.RentalListItemView
import com.evnenix.ui.listener.OnRentalItemClickListener

class RentingAdapter(
  private val itemList: ArrayList<RentalItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Set through setItemClickListener before the adapter is attached, so the first binds already
   * receive it.
   */
  private var itemClickListener: OnRentalItemClickListener? = null
  fun setItemClickListener(listener: OnRentalItemClickListener) {
    this.itemClickListener = listener
  }

  private var bannerClickListener: RentalBannerView.OnRentalBannerClickListener? = null
  fun setBannerClickListener(listener: RentalBannerView.OnRentalBannerClickListener) {
    this.bannerClickListener = listener
  }

  /**
   * The extra row is the banner, so an empty list still gives a count of 1.
   */
  override fun getItemCount() = itemList.size + 1

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is RentingBannerViewHolder -> holder.bind(bannerClickListener)
      is ItemViewHolder -> {
        // Position 0 is the banner, so adapter position 3 maps to itemList[2].
        val item = itemList[position - 1]
        holder.bind(item, itemClickListener)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    if (viewType == TYPE_ITEM_BANNER) {
      // The banner view's own init decides whether it is visible, so this row may show nothing.
      RentingBannerViewHolder(RentalBannerView(parent.context))
    } else {
      ItemViewHolder(RentalListItemView(parent.context))
    }

  override fun getItemViewType(position: Int) =
    if (position == 0) TYPE_ITEM_BANNER else TYPE_ITEM

  class RentingBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This cast holds because onCreateViewHolder builds this holder only around a
     * RentalBannerView.
     */
    private val bannerView = itemView as RentalBannerView
    fun bind(listener: RentalBannerView.OnRentalBannerClickListener?) {
      bannerView.setOnRentalBannerClickListener(listener)
    }
  }

  class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Likewise, onCreateViewHolder builds this holder only around a RentalListItemView.
     */
    private val rentalItemView: RentalListItemView = itemView as RentalListItemView
    fun bind(item: RentalItem, listener: OnRentalItemClickListener?) {
      rentalItemView.bindGiftItem(item)
      rentalItemView.setListener(listener)
    }
  }

  companion object {
    /**
     * Returned by getItemViewType and compared in onCreateViewHolder, so the two must stay
     * different.
     */
    private const val TYPE_ITEM_BANNER = 0
    private const val TYPE_ITEM = 1
  }
}
