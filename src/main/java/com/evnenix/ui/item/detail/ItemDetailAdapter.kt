/*
 * Feeds a RecyclerView with one ItemDetailColorView per SKU in colorList, so the list length
 * decides the row count. Each bind pairs the SKU at a position with the style item's color detail
 * at the same position and passes both, along with the shared click listener, to the view's
 * bindTo.
 */
package com.evnenix.ui.item.detail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem

internal class ItemDetailAdapter(
        private val colorList: List<Sku>,
        private val styleItem: StyleItem?,
        private val listener: ItemDetailColorView.OnItemDetailColorViewClickListener
) : RecyclerView.Adapter<ItemDetailAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemDetailAdapter.ItemViewHolder, position: Int) {
        // Position indexes both colorList and the style item's colorDetails, so the two lists are
        // paired by order; a null styleItem or colorDetails gives a null detail.
        val colorDetail = styleItem?.colorDetails?.get(position)
        holder.bind(
                styleItem = styleItem,
                color = colorList[position].color,
                image = colorList[position].imageUrl,
                colorDetail = colorDetail,
                listener = listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDetailAdapter.ItemViewHolder {
        return ItemDetailAdapter.ItemViewHolder(ItemDetailColorView(parent.context))
    }

    override fun getItemCount() = colorList.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var colorView = itemView as ItemDetailColorView

        fun bind(
                styleItem: StyleItem?,
                color: String,
                image: String,
                colorDetail: ColorDetail?,
                listener: ItemDetailColorView.OnItemDetailColorViewClickListener) {
            colorView.bindTo(styleItem, color, image, colorDetail, listener)
        }
    }
}
