/*
 * A RelativeLayout that holds bound views for one wear item and forwards clicks to listeners,
 * passing the item, sku and category color it stores. The listeners read these nullable fields
 * when the click fires, not when they are registered.
 */
package com.evnenix.ui.coordinate.detail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.evnenix.R
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.ui.listener.OnStyleItemClickListener

class WearItemView protected constructor() : RelativeLayout(null) {
    @BindView(R.id.item_layout)
    lateinit var itemLayout: RelativeLayout
    @BindView(R.id.brand_name)
    lateinit var brandName: TextView
    @BindView(R.id.color)
    lateinit var color: TextView
    @BindView(R.id.item_image)
    lateinit var itemImage: ImageView
    @BindView(R.id.item_name)
    lateinit var itemName: TextView
    @BindView(R.id.select)
    lateinit var itemSelectButton: ImageView
    @BindView(R.id.item_change)
    lateinit var itemChangeButton: TextView
    @BindView(R.id.size)
    lateinit var sizeGroup: ViewGroup
    /**
     * Nullable, and handed to listeners as they are, so receivers must handle null.
     */
    private var styleItem: StyleItem? = null
    private var sku: Sku? = null
    private var categoryColor: CategoryColor? = null

    /**
     * itemLayout is lateinit, so calling this before the views are bound throws
     * UninitializedPropertyAccessException. A null listener makes clicks do nothing.
     */
    fun setOnStyleItemClickListener(listener: OnStyleItemClickListener?) {
        itemLayout.setOnClickListener {
            listener?.onStyleItemClick(styleItem, sku)
        }
    }

    /**
     * Same binding precondition as above; only a click on the change button reaches the listener.
     */
    fun setOnWearItemViewClickListener(listener: OnWearItemViewClickListener?) {
        itemChangeButton.setOnClickListener {
            listener?.onItemClick(styleItem, categoryColor)
        }
    }

    interface OnWearItemViewClickListener {
        fun onItemClick(styleItem: StyleItem?, categoryColor: CategoryColor?)
    }
}
