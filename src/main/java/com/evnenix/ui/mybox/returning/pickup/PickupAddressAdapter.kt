/*
 * Shows the saved addresses as a single-choice list with an edit link on each row. The ListAdapter
 * diffs new lists by addressId for identity and by equals for contents. selectedPosition marks the
 * one checked row, starting at 0. Tapping a row's check image calls selectAt, which records the
 * position, tells the listener and rebinds every row. The change text sends that row's address to
 * the listener for editing.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.R
import com.evnenix.data.api.responses.Address

class PickupAddressAdapter constructor(val listener: OnPickupAddressAdapterListener) :
    ListAdapter<Address, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Address>() {
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem.addressId == newItem.addressId
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }
    }) {

    interface OnPickupAddressAdapterListener {
        fun onAddressSelectedAt(position: Int)
        fun onAddressEditRequested(address: Address)
    }

    // This is an index into the current list, not an addressId, so it is not adjusted when a new
    // list is submitted. updateSelectedPosition sets it without redrawing, which leaves any
    // refresh to the caller.
    private var selectedPosition = 0

    private fun selectAt(position: Int) {
        selectedPosition = position
        listener.onAddressSelectedAt(position)
        // Every row is rebound so the old checked row turns back to check_off. For example, with
        // row 0 checked, tapping row 2 redraws row 0 unchecked and row 2 checked.
        this.notifyDataSetChanged()
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = getItem(position)
        val selected = position == selectedPosition
        when (holder) {
            is PickupAddressViewHolder -> holder.bind(address, selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PickupAddressViewHolder(inflater.inflate(R.layout.item_pickup_adress, parent, false))
    }

    inner class PickupAddressViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.select)
        @JvmField
        var selectImage: ImageView? = null

        @BindView(R.id.name)
        @JvmField
        var nameText: TextView? = null

        @BindView(R.id.address)
        @JvmField
        var addressText: TextView? = null

        @BindView(R.id.tel)
        @JvmField
        var telText: TextView? = null

        @BindView(R.id.change)
        @JvmField
        var changeText: TextView? = null

        // Bound after the fields are initialized so the bound views are not reset
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(address: Address, selected: Boolean) {
            nameText!!.text = itemView.context.getString(R.string.order_name_tail, address.name)
            addressText!!.text = address.zip + "\n" + address.address
            telText!!.text = address.tel
            selectImage!!.setImageResource(if (selected) R.drawable.check_on else R.drawable.check_off)
            selectImage!!.setOnClickListener {
                // adapterPosition is read at click time, not captured at bind time. NO_POSITION,
                // as for a row being removed, is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) selectAt(adapterPosition)
            }
            // The address is captured when the row is bound, so the listener gets the item shown
            // at that moment.
            changeText!!.setOnClickListener { listener.onAddressEditRequested(address) }
        }
    }
}
