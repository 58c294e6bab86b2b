/*
 * Shows a fixed list of rental items, each in a RentalListItemView built in code, and switches
 * every row between a selectable layout and a plain reserve layout. The selection flag and both
 * listeners live in the adapter and are handed to each holder in bind. setSelectionMode rebinds
 * all rows through notifyDataSetChanged, but the listener setters do not rebind, so they only
 * reach rows bound after they are set.
 */
package com.evnenix.ui.mybox.shipping

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.common.RentalListItemView
import com.evnenix.ui.common.RentalListItemView.OnRentalSelectClickListener
import com.evnenix.ui.listener.OnRentalItemClickListener

class WaitShippingAdapter constructor(private val items: List<RentalItem>) : RecyclerView.Adapter<WaitShippingAdapter.ItemViewHolder>() {
    private var itemClickListener: OnRentalItemClickListener? = null
    private var selectionMode: Boolean = false
    private var selectClickListener: OnRentalSelectClickListener? = null

    fun setSelectionMode(
        selectionMode: Boolean,
    ) {
        this.selectionMode = selectionMode
        // Rebinding every row makes the new mode appear at once; rows already on screen would
        // otherwise keep their old layout until recycled.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ItemViewHolder {
        return ItemViewHolder(RentalListItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ItemViewHolder,
                                  position: Int) {
        holder.bind(items[position], itemClickListener, selectClickListener, position, selectionMode)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(listener: OnRentalItemClickListener) {
        itemClickListener = listener
    }

    fun setSelectClickListener(listener: OnRentalSelectClickListener) {
        selectClickListener = listener
    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder in this adapter only creates
         * RentalListItemView rows.
         */
        private val rentalView = itemView as RentalListItemView

        fun bind(item: RentalItem,
                 itemClickListener: OnRentalItemClickListener?,
                 selectClickListener: OnRentalSelectClickListener?,
                 position: Int,
                 selectionMode: Boolean,
        ) {
            // Only the selectable layout receives the position, which the select listener reports
            // back so the owner can index its own list.
            if (selectionMode) {
                rentalView.bindRentalItem(item, false, position, selectClickListener, true)
            } else {
                rentalView.bindReserveItem(item, true)
            }
            // Set on every bind in either mode, so a recycled view carries this adapter's current
            // click listener.
            rentalView.setListener(itemClickListener)
        }
    }
}
