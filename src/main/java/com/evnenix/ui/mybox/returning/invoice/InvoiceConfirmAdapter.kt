/*
 * Lists the rental items on the invoice confirmation screen, each drawn by a RentalListItemView.
 * As a ListAdapter, it takes new lists through submitList and works out row changes on a
 * background thread using the callback below.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.common.RentalListItemView

class InvoiceConfirmAdapter: ListAdapter<RentalItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RentalItem>() {
    /**
     * Rows count as the same item when their ids match, and as unchanged when the items are equal,
     * so an equal item with the same id is not rebound.
     */
    override fun areItemsTheSame(oldItem: RentalItem, newItem: RentalItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RentalItem, newItem: RentalItem): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RentalItemViewHolder(RentalListItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only one holder type is ever created, so any other holder is left unbound.
        when(holder) {
            is RentalItemViewHolder -> holder.bindItem(item)
        }
    }

    inner class RentalItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val rentalListItemView = itemView as RentalListItemView

        fun bindItem(rentalItem: RentalItem) = rentalListItemView.bindReserveItem(rentalItem, false)
    }

}
