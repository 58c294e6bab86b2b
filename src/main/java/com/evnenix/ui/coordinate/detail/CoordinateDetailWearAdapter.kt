/*
 * Lists ModelWearingItem entries as read-only rows that show the item name and its stock status
 * text. The adapter inflates one row holder per view and binds the item at each position.
 * ListAdapter diffs new lists with the callback below. No click handling is attached to the rows.
 */
package com.evnenix.ui.coordinate.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.api.responses.ModelWearingItem

class CoordinateDetailWearAdapter : androidx.recyclerview.widget.ListAdapter<ModelWearingItem, androidx.recyclerview.widget.RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ModelWearingItem>() {
    override fun areContentsTheSame(oldItem: ModelWearingItem, newItem: ModelWearingItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows are matched by itemName, so two entries that share a name are treated as the same row
     * when lists are diffed; contents are compared by equality.
     */
    override fun areItemsTheSame(oldItem: ModelWearingItem, newItem: ModelWearingItem): Boolean {
        return oldItem.itemName == newItem.itemName
    }

}) {
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val wear = getItem(position)
        if (holder is CoordinateDetailWearViewHolder) {
            holder.bind(wear)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_coordinate_detail_wear, parent, false)
        return CoordinateDetailWearViewHolder(view)
    }

    class CoordinateDetailWearViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        @BindView(R.id.name)
        var name: TextView? = null
        @BindView(R.id.stock)
        var stock: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * The labels are filled in by ButterKnife.bind in init; stockStatus is shown as given,
         * with no mapping.
         */
        fun bind(modelWearingItem: ModelWearingItem) {
            name!!.text = modelWearingItem.itemName
            stock!!.text = modelWearingItem.stockStatus
        }
    }
}
