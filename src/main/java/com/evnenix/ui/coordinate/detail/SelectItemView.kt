/*
 * Shows one style item as its name above one SelectItemColorView for each entry in colorList,
 * added in list order so that child i belongs to colorList[i]. The set* methods pick a child by
 * index and pass the rest of the request to that color view. Every lookup casts the child to
 * SelectItemColorView, so selectItemLayout must hold only such views. updateColorViews shows or
 * hides all color views after the first.
 */
package com.evnenix.ui.coordinate.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.parcels.StyleItemSelectIndex

class SelectItemView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    @BindView(R.id.item_name)
    lateinit var itemName: TextView

    @BindView(R.id.select_item_layout)
    lateinit var selectItemLayout: LinearLayout

    /**
     * Starts as an empty StyleItem until bind replaces it; updateColorViews walks its colorList,
     * so before bind it does nothing.
     */
    private var styleItem = StyleItem()

    init {
        inflateLayout()
    }

    /**
     * getSizeIndex() chooses the color view and getItemIndex() chooses the row inside it.
     */
    fun setColorSelected(newIndex: StyleItemSelectIndex, focused: Boolean) {
        val selectItemColorView = selectItemLayout.getChildAt(newIndex.getSizeIndex()) as SelectItemColorView
        selectItemColorView.setSizeSelected(newIndex.getItemIndex(), focused)
    }

    fun bind(
        styleItem: StyleItem,
        itemPosition: Int,
        context: Context,
        selectItemColorViewClickListener: SelectItemColorView.OnSelectItemColorViewClickListener,
        selectItemSizeClickListener: SelectItemSizeView.OnSelectItemSizeClickListener
    ) {
        this.styleItem = styleItem
        itemName.text = styleItem.name
        // The flag passed below is true only when the item has two or more colors.
        val numColors = styleItem.colorList.size
        for ((index, sku) in styleItem.colorList.withIndex()) {
            val selectItemColorView = SelectItemColorView(context)
            selectItemColorView.bind(
                styleItem, itemPosition, sku.color, sku.imageUrl, numColors > 1, index,
                selectItemColorViewClickListener, selectItemSizeClickListener)
            // Children are appended and never removed, so child i matches colorList[i] only if the
            // layout was empty before bind.
            selectItemLayout.addView(selectItemColorView)
        }
    }

    /**
     * Unlike setColorSelected, this passes the whole index on to the color view.
     */
    fun setColorUnselected(oldIndex: StyleItemSelectIndex, unFocused: Boolean) {
        val selectItemColorView = selectItemLayout.getChildAt(oldIndex.getSizeIndex()) as SelectItemColorView
        selectItemColorView.setSizeSelectedByIndex(oldIndex, unFocused)
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_select_item, this, true)
        ButterKnife.bind(this)
    }

    fun setSizeSelected(position: Int, position1: Int, focused: Boolean) {
        val selectItemColorView = selectItemLayout.getChildAt(position) as SelectItemColorView
        selectItemColorView.setSizeFocused(position1, focused)
    }

    /**
     * The highlighted flag is passed on as the argument of setSizeDisabled.
     */
    fun setSizeHighlighted(position: Int, position1: Int, highlighted: Boolean) {
        val selectItemColorView = selectItemLayout.getChildAt(position) as SelectItemColorView
        selectItemColorView.setSizeDisabled(position1, highlighted)
    }

    /**
     * With three colors, children 1 and 2 take the given visibility, for example View.GONE, and
     * child 0 keeps its own.
     */
    fun updateColorViews(visibility: Int) {
        for (i in styleItem.colorList.indices) {
            // The first color view is left as it is
            if (i != 0) {
                val selectItemColorView = selectItemLayout.getChildAt(i) as SelectItemColorView
                selectItemColorView.setLayoutVisibility(visibility)
            }
        }
    }
}
