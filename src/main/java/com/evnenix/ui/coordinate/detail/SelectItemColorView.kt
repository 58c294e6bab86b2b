/*
 * A LinearLayout that shows one color of a StyleItem: its image and name, one SelectItemSizeView
 * per size of that color, and an open/close button for the color that matches the item's
 * modelWearColor. bind must run once before the setters, since they address size views by their
 * position in sizeLayout, which follows the order of getSizeList. The color's size area (layout)
 * is shown for the model-wear color and hidden for the others. setLayoutVisibility later changes
 * only the others, so the parent can expand and collapse every non-model-wear color through the
 * toggle callback.
 */
package com.evnenix.ui.coordinate.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.parcels.StyleItemSelectIndex
import com.evnenix.data.type.StockType

class SelectItemColorView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @BindView(R.id.color_image)
    lateinit var colorImage: ImageView

    @BindView(R.id.color_text)
    lateinit var colorText: TextView

    @BindView(R.id.layout)
    lateinit var layout: LinearLayout

    @BindView(R.id.size_layout)
    lateinit var sizeLayout: LinearLayout

    @BindView(R.id.open_close_layout)
    lateinit var openCloseButton: LinearLayout

    @BindView(R.id.open_close_icon)
    lateinit var openCloseIcon: ImageView

    @BindView(R.id.open_close_text)
    lateinit var openCloseText: TextView

    /**
     * Set by bind when this view's color is the model-wear color; it stops setLayoutVisibility
     * from hiding that color.
     */
    var modelWearColorFlg: Boolean = false
    /**
     * Holds the toggle state; it starts at 0, which equals View.VISIBLE.
     */
    var visible: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_select_color, this, true)
        ButterKnife.bind(this)
    }

    interface OnSelectItemColorViewClickListener {
        fun onOpenCloseToggled(visibility: Int, itemIndex: Int)
    }

    fun bind(styleItem: StyleItem, itemIndex: Int, color: String, image: String, isModelWear: Boolean, colorIndex: Int, colorViewListener: OnSelectItemColorViewClickListener, sizeListener: SelectItemSizeView.OnSelectItemSizeClickListener) {
        Glide.with(this.context).asBitmap().load(image).centerCrop().into(colorImage)
        colorText.text = color

        // Counts the sizes so that each size view knows its child position, which the setters
        // below receive as targetIndex.
        var sizeIndex = 0
        styleItem.getSizeList(color).forEach { size ->
            val sku = styleItem.getSku(color, size.size)
            val stockType = StockType.fromLevel(sku.stock)
            val sizeChartView = SelectItemSizeView(context)
            sizeChartView.bindSize(size.size, stockType, sku)
            sizeChartView.bindFavorite(sku, itemIndex, colorIndex, sizeIndex, sizeListener)
            sizeLayout.addView(sizeChartView)

            // The test does not depend on size, so every pass sets the same visibility; an empty
            // size list leaves layout and the flag untouched.
            if (styleItem.modelWearColor == color) {
                layout.visibility = View.VISIBLE
                modelWearColorFlg = true
                if (isModelWear) {
                    openCloseButton.visibility = View.VISIBLE
                    // Example: the first tap sees visible as 0 (VISIBLE), shows the close text and
                    // the minus icon, reports VISIBLE to the listener, and then flips visible to
                    // GONE; the next tap does the reverse.
                    openCloseButton.setOnClickListener {
                        openCloseText.text =
                            if (visible == View.VISIBLE) context.getString(R.string.style_detail_close)
                            else context.getString(R.string.style_detail_open)
                        openCloseIcon.setImageResource(if (visible == View.VISIBLE) R.drawable.ic_check_icon_minus
                            else R.drawable.ic_check_icon_plus)
                        colorViewListener.onOpenCloseToggled(visible, itemIndex)
                        visible = if (visible == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                } else {
                    openCloseButton.visibility = View.GONE
                }
                sizeChartView.bindSku(styleItem, sku, stockType, itemIndex, colorIndex, sizeIndex, true, sizeListener)
            } else {
                layout.visibility = View.GONE
                sizeChartView.bindSku(styleItem, sku, stockType, itemIndex, colorIndex, sizeIndex, false, sizeListener)
            }
            sizeIndex++
        }
    }

    fun setSizeDisabled(targetIndex: Int, isDisabled: Boolean) {
        // getChildAt returns null for an index outside the added sizes, and the cast then throws.
        val itemView = sizeLayout.getChildAt(targetIndex) as SelectItemSizeView
        itemView.setRestockHighlight(isDisabled)
    }

    fun setLayoutVisibility(visibility: Int) {
        if (!modelWearColorFlg) layout.visibility = visibility
    }

    fun setSizeSelected(targetIndex: Int, isSelected: Boolean) {
        val itemView = sizeLayout.getChildAt(targetIndex) as SelectItemSizeView
        itemView.setChecked(isSelected)
    }

    fun setSizeSelectedByIndex(oldSizeIndex: StyleItemSelectIndex, isSelected: Boolean) {
        // Uses the itemIndex field of the given StyleItemSelectIndex as the child position.
        val itemView = sizeLayout.getChildAt(oldSizeIndex.itemIndex) as SelectItemSizeView
        itemView.setChecked(isSelected)
    }

    fun setSizeFocused(targetIndex: Int, isFocused: Boolean) {
        val itemView = sizeLayout.getChildAt(targetIndex) as SelectItemSizeView
        itemView.setFavorite(isFocused)
    }
}
