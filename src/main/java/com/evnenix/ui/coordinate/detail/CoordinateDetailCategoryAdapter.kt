/*
 * Shows each CategoryColor as a row with a category label and a color label, and passes a tap on
 * either label to the listener along with the wearer string given at construction. ListAdapter
 * diffs each submitted list on a background thread using the callback below. onCreateViewHolder
 * inflates one row holder, and onBindViewHolder hands that row's item, the wearer and the listener
 * to the holder, which sets the texts and both click handlers.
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
import com.evnenix.data.api.responses.CategoryColor

class CoordinateDetailCategoryAdapter(private val wearer: String, private val listener: OnCoordinateDetailCategoryListener) : androidx.recyclerview.widget.ListAdapter<CategoryColor, androidx.recyclerview.widget.RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CategoryColor>() {
    override fun areContentsTheSame(oldItem: CategoryColor, newItem: CategoryColor): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows are matched across list updates by categoryCode alone; areContentsTheSame then uses
     * equality to decide whether a matched row must be rebound.
     */
    override fun areItemsTheSame(oldItem: CategoryColor, newItem: CategoryColor): Boolean {
        return oldItem.categoryCode == newItem.categoryCode
    }
}) {

    interface OnCoordinateDetailCategoryListener {
        fun onCategoryClicked(categoryCode: String, categoryName: String, wearer: String)

        fun onColorClicked(categoryCode: String, categoryName: String, colorGroupId: Int, colorName: String, wearer: String)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val categoryColor = getItem(position)
        // onCreateViewHolder only ever returns this holder type, so the check just guards the
        // cast.
        if (holder is CoordinateDetailCategoryViewHolder) {
            holder.bind(wearer, categoryColor, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_coordinate_detail_category, parent, false)
        return CoordinateDetailCategoryViewHolder(view)
    }

    class CoordinateDetailCategoryViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        @BindView(R.id.detail_category)
        var detailCategory: TextView? = null
        @BindView(R.id.detail_color)
        var detailColor: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * The click handlers capture this item, so rebinding a recycled holder replaces them with
         * handlers for the new item.
         */
        fun bind(wearer: String, categoryColor: CategoryColor, listener: OnCoordinateDetailCategoryListener) {
            detailCategory!!.text = categoryColor.categoryName
            detailColor!!.text = categoryColor.colorName
            detailCategory!!.setOnClickListener {
                listener.onCategoryClicked(
                    categoryColor.categoryCode,
                    categoryColor.categoryName,
                    wearer)
            }
            // colorGroupId is forced non-null only when the color label is tapped, so a null id
            // fails at tap time rather than while binding.
            detailColor!!.setOnClickListener {
                listener.onColorClicked(
                    categoryColor.categoryCode,
                    categoryColor.categoryName,
                    categoryColor.colorGroupId!!,
                    categoryColor.colorName,
                    wearer)
            }
        }
    }
}
