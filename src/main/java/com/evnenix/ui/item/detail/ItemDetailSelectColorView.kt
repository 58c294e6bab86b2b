/*
 * Shows one color of an item with its image, name and a row of ItemDetailSelectSizeView entries,
 * one per size in the style item's size list for that color. bindTo appends the size entries in
 * list order and passes each entry's index as itemIndex alongside the color's index, so callbacks
 * can locate the pair. setSizeSelected and setSizeEnabled later reach those entries by the same
 * child index to update their favorite icon or restock button.
 */
package com.evnenix.ui.item.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType

internal class ItemDetailSelectColorView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.color_image)
    lateinit var colorImage: ImageView

    @BindView(R.id.color_text)
    lateinit var colorText: TextView

    @BindView(R.id.size)
    lateinit var sizeGroup: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_detail_select_color, this, true)
        ButterKnife.bind(this)
    }

    fun bindTo(styleItem: StyleItem, color: String, image: String, colorIndex: Int,
               skuFavoriteState: Boolean,
               listener: ItemDetailSelectSizeView.OnItemSelectSizeClickListener?) {
        Glide.with(context)
                .asBitmap()
                .load(image)
                .dontAnimate()
                .into(colorImage)

        colorText.text = color
        styleItem.getSizeList(color).forEachIndexed { index, it ->
            val view = ItemDetailSelectSizeView(context)
            val sku = styleItem.getSku(color, it.size)
            val stockType = StockType.fromLevel(sku.stock)

            // skuFavoriteState is passed as isReservation for every size, so all entries of this
            // color start in the same state.
            view.bindTo(
                    item = styleItem,
                    size = it.size,
                    stock = stockType,
                    sku = sku,
                    itemGroupIndex = colorIndex,
                    itemIndex = index,
                    isReservation = skuFavoriteState,
                    listener = listener)

            sizeGroup.addView(view)
        }
    }

    fun setSizeSelected(index: Int, isSelected: Boolean) {
        // The index must be the size's position from bindTo, since the children were added in that
        // order.
        val view = sizeGroup.getChildAt(index)
        (view as ItemDetailSelectSizeView).updateFavoriteIcon(isSelected)
    }

    fun setSizeEnabled(index: Int, isEnabled: Boolean) {
        val view = sizeGroup.getChildAt(index)
        (view as ItemDetailSelectSizeView).updateRestockButton(isEnabled)
    }
}
