/*
 * Shows rental items in a RecyclerView using ListAdapter, which diffs each submitted list on a
 * background thread. Rows count as the same item when their ids match and are redrawn only when
 * the items are not equal. Each row is a RentalListItemView filled by bindReserveItem.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.common.RentalListItemView

class PickupConfirmAdapter : ListAdapter<RentalItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RentalItem>() {
    override fun areItemsTheSame(oldItem: RentalItem, newItem: RentalItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: RentalItem, newItem: RentalItem) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type check skips binding for any holder that is not a RentalItemViewHolder.
        if (holder is RentalItemViewHolder) holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RentalListItemView(parent.context)
        return RentalItemViewHolder(view)
    }

    inner class RentalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This cast always holds, because onCreateViewHolder builds every row as a
         * RentalListItemView.
         */
        private val listItemView: RentalListItemView = itemView as RentalListItemView

        fun bind(rentalItem: RentalItem) {
            listItemView.bindReserveItem(rentalItem, false)
        }
    }
}
