/*
 * Shows one color of an item: its image loaded through Glide, its name, one row per size with its
 * stock wording, and a recommend link. The view inflates its layout and binds its child views in
 * init, so the lateinit fields are filled before bindTo can be called. Each bindTo call rebuilds
 * the size rows from the style item and routes link clicks to the listener with the same style
 * item and color detail.
 */
package com.evnenix.ui.item.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType
import com.evnenix.util.FormatUtil

internal class ItemDetailColorView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.color_image)
    lateinit var colorImage: ImageView

    @BindView(R.id.color_text)
    lateinit var colorText: TextView

    @BindView(R.id.size)
    lateinit var sizeGroup: ViewGroup

    @BindView(R.id.item_search)
    lateinit var itemSearch: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_detail_color, this, true)
        ButterKnife.bind(this)
    }

    fun bindTo(styleItem: StyleItem?, color: String, image: String, colorDetail: ColorDetail?,
               listener: OnItemDetailColorViewClickListener) {
        Glide.with(context)
                .asBitmap()
                .load(image)
                .dontAnimate()
                .into(colorImage)

        colorText.text = color

        // Without a styleItem, no size rows are added and sizeGroup is left empty.
        sizeGroup.removeAllViews()
        styleItem?.let { styleItem ->
            // サイズごとの販売状況
            val inflater = LayoutInflater.from(context)
            styleItem.getSizeList(color).forEach {
                // The stock level of the SKU for this color and size is mapped to a StockType,
                // which supplies both the row text and its background.
                val stockType = StockType.fromLevel(styleItem.getSku(color, it.size).stock)
                // The row is inflated with sizeGroup as parent but not attached, so its layout
                // params come from sizeGroup; addView below attaches it.
                val sizeStockView = inflater.inflate(R.layout.view_text_size_stock, sizeGroup, false) as TextView

                sizeStockView.text = FormatUtil.joinWords(it.size, stockType.getPartsDetailText(context))
                if (stockType == StockType.NO_STOCK) {
                    sizeStockView.setBackgroundResource(R.color.background_frame_light_gray)
                } else {
                    sizeStockView.setBackgroundResource(R.drawable.gray_frame_background)
                }

                sizeGroup.addView(sizeStockView)
            }
        }

        colorDetail?.let {
            // When colorDetail is null, the link's visibility is not touched and keeps whatever it
            // had before.
            itemSearch.visibility = if (it.isDisplayRecommendLink) VISIBLE else GONE
        }

        itemSearch.setOnClickListener {
            listener.onColorClick(styleItem, colorDetail)
        }
    }

    internal interface OnItemDetailColorViewClickListener {

        fun onColorClick(styleItem: StyleItem?, colorDetail: ColorDetail?)
    }
}
