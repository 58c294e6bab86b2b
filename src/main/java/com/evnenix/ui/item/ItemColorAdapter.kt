/*
 * Shows a style item's color variants as a list of Sku cells, each with an image, a color name and
 * a selection marker. For each position the adapter pairs the Sku with the colorDetails entry at
 * the same index of the StyleItem given at construction. When a cell is tapped, the holder sends
 * the StyleItem, color name, detail and position back through OnItemColorViewClickListener.
 */
package com.evnenix.ui.item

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
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem

class ItemColorAdapter(
    private val styleItem: StyleItem?,
    private val listener: ItemColorViewHolder.OnItemColorViewClickListener
) : ListAdapter<Sku, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sku = getItem(position)
        // Color details are matched to skus by index only; when styleItem or its list is null or
        // shorter, an empty ColorDetail is used, e.g. with 3 details position 4 gets
        // ColorDetail().
        val colorDetail = if ((styleItem?.colorDetails?.size ?: 0) > position) {
            styleItem?.colorDetails?.get(position) ?: ColorDetail()
        } else {
            ColorDetail()
        }
        if (holder is ItemColorViewHolder) {
            // The position passed here is the one at bind time, and it is kept in the click
            // closure.
            holder.bind(sku, styleItem, colorDetail, listener, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =  LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_color, parent, false)
        return ItemColorViewHolder(view)
    }

    class ItemColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.color_image) lateinit var colorImage: ImageView
        @BindView(R.id.color_text) lateinit var colorText: TextView
        @BindView(R.id.select_view) lateinit var selectView: View

        init {
            ButterKnife.bind(this, itemView)
        }

        interface OnItemColorViewClickListener {
            fun onColorClick(styleItem: StyleItem?, colorName: String, colorDetail: ColorDetail?, position: Int)
        }

        fun bind(
            item: Sku,
            styleItem: StyleItem?,
            colorDetail: ColorDetail?,
            listener: OnItemColorViewClickListener,
            position: Int
        ) {
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .into(colorImage)
            colorText.text = item.color
            // The selection marker follows colorSelected on the Sku, so changing the selection
            // means submitting Skus with new flags.
            if (item.colorSelected) {
                selectView.visibility = View.VISIBLE
            } else {
                selectView.visibility = View.GONE
            }
            itemView.setOnClickListener {
                listener.onColorClick(styleItem, item.color, colorDetail, position)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Sku>() {
        override fun areItemsTheSame(oldItem: Sku, newItem: Sku): Boolean {
            // A row is the same color variant when both its color name and its image URL match.
            return oldItem.color == newItem.color && oldItem.imageUrl == newItem.imageUrl
        }

        override fun areContentsTheSame(oldItem: Sku, newItem: Sku) =
           oldItem == newItem
    }
}
