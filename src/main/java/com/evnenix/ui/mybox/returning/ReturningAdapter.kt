/*
 * Backs a RecyclerView of rental items with a single row type, and each holder gets a
 * RentalListItemView built in code. Every bind passes the item and the listeners the adapter holds
 * at that moment, so listeners set later reach only rows bound after that.
 */
package com.evnenix.ui.mybox.returning

import android.view.View
import android.view.ViewGroup
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.common.RentalListItemView
import com.evnenix.ui.listener.OnRentalItemClickListener

class ReturningAdapter(private val itemList: ArrayList<RentalItem>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private var itemClickListener: OnRentalItemClickListener? = null
    private var selectClickListener: RentalListItemView.OnRentalSelectClickListener? = null

    /**
     * Every row has the same type, so onCreateViewHolder never needs its type argument.
     */
    override fun getItemViewType(position: Int): Int = 1

    /**
     * Reads the list passed in, so changes to it appear once the adapter is notified.
     */
    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is bound, since onCreateViewHolder creates no other kind.
        when (holder) {
            is ItemViewHolder -> {
                val item = itemList[position]
                holder.bind(item, itemClickListener, selectClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val itemView = RentalListItemView(parent.context)
        return ItemViewHolder(itemView)
    }

    class ItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder always passes a RentalListItemView.
         */
        private val itemRentalView = itemView as RentalListItemView

        fun bind(item: RentalItem, itemListener: OnRentalItemClickListener?, selectListener: RentalListItemView.OnRentalSelectClickListener?) {
            itemRentalView.bindReturnItem(item, selectListener)
            itemRentalView.setListener(itemListener)
        }
    }

    fun setItemClickListener(listener: OnRentalItemClickListener) {
        itemClickListener = listener
    }

    fun setSelectClickListener(listener: RentalListItemView.OnRentalSelectClickListener) {
        selectClickListener = listener
    }
}
