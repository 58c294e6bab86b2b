/*
 * Shows a list of StyleItem rows in a RecyclerView and pairs each row with the CategoryColor at
 * the same index from a separate list given through setCategoryColors. Binding fills in the text,
 * the wear size, the recommendation label, the Glide image, the selection icon and one stock chip
 * per size, then wires the clicks. The adapter stores no selection or change state of its own:
 * clicks go out through OnStyleItemClickListener and OnWearItemViewClickListener, and only the
 * next bind with new data shows a persistent change. DiffUtil treats items with the same id as the
 * same row.
 */
package com.evnenix.ui.coordinate.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType
import com.evnenix.ui.listener.OnStyleItemClickListener
import com.evnenix.util.FormatUtil

class WearItemAdapter(
    private val onStyleItemClickListener: OnStyleItemClickListener,
    private val onWearItemViewClickListener: OnWearItemViewClickListener
) : ListAdapter<StyleItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Indexed by adapter position, so this list must line up with the submitted items and be at
     * least as long; otherwise onBindViewHolder throws IndexOutOfBoundsException.
     */
    private var categoryColors: List<CategoryColor> = listOf()

    interface OnWearItemViewClickListener {
        fun onSelectionChanged(position: Int, selected: Boolean)
        fun onChangeItemClick(styleItem: StyleItem, categoryColor: CategoryColor, position: Int)
    }

    /**
     * Replacing the list sends no notify call, so rows already bound keep their old colors until
     * they are bound again.
     */
    fun setCategoryColors(categoryColors: List<CategoryColor>) {
        this.categoryColors = categoryColors
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleItem = getItem(position)
        val categoryColor = categoryColors[position]
        // onCreateViewHolder only creates WearItemViewHolder, so this check always passes for
        // holders from this adapter.
        if (holder is WearItemViewHolder) {
            holder.bind(
                styleItem,
                categoryColor,
                position,
                onStyleItemClickListener,
                onWearItemViewClickListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WearItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_wear_item,
                parent,
                false
            )
        )

    class WearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item_layout)
        lateinit var itemLayout: RelativeLayout
        @BindView(R.id.item_image)
        lateinit var itemImage: ImageView
        @BindView(R.id.recommend_text)
        lateinit var recommendText: TextView
        @BindView(R.id.item_name)
        lateinit var itemName: TextView
        @BindView(R.id.brand_name)
        lateinit var brandName: TextView
        @BindView(R.id.color)
        lateinit var color: TextView
        @BindView(R.id.wear_size)
        lateinit var wearSize: TextView
        @BindView(R.id.size)
        lateinit var sizeGroup: ViewGroup
        @BindView(R.id.select)
        lateinit var itemSelectButton: ImageView
        @BindView(R.id.item_change)
        lateinit var itemChangeButton: ConstraintLayout
        @BindView(R.id.change_text)
        lateinit var changeText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(
            styleItem: StyleItem,
            categoryColor: CategoryColor,
            position: Int,
            onStyleItemClickListener: OnStyleItemClickListener,
            onWearItemViewClickListener: OnWearItemViewClickListener
        ) {
            itemName.text = styleItem.name
            brandName.text = styleItem.brandName
            color.text = categoryColor.colorName

            // The wear size appears only for a plain item (neither similar nor changed) whose size
            // is not null or empty; in every other case it is hidden, because a recycled holder
            // may still show it.
            if (!styleItem.isSimilarItem && !styleItem.change && !categoryColor.size.isNullOrEmpty()) {
                wearSize.visibility = View.VISIBLE
                wearSize.text = itemView.context.getString(
                    R.string.style_detail_format_wear_size,
                    categoryColor.size
                )
            } else {
                wearSize.visibility = View.GONE
            }

            when {
                // The branches are tried in order, so an item with both isSimilarItem and change
                // set shows the pink suggestion label and the other-item change label. Each branch
                // sets visibility, and the label branches also set color, because holders are
                // reused.
                styleItem.isSimilarItem -> {
                    recommendText.text =
                        itemView.context.getString(R.string.style_detail_change_suggestion)
                    recommendText.visibility = View.VISIBLE
                    recommendText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_light_pink)
                    )
                    changeText.text = itemView.context.getString(R.string.style_detail_change_item_other)
                }
                styleItem.change -> {
                    recommendText.text = itemView.context.getString(R.string.style_detail_change_select)
                    recommendText.visibility = View.VISIBLE
                    recommendText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.text_light_black)
                    )
                    changeText.text = itemView.context.getString(R.string.style_detail_change_item)
                }
                else -> {
                    recommendText.visibility = View.GONE
                    changeText.text = itemView.context.getString(R.string.style_detail_change_item)
                }
            }

            Glide.with(itemView.context)
                .load(styleItem.imageUrl)
                .centerCrop()
                .into(itemImage)

            // select
            itemSelectButton.setImageResource(
                if (styleItem.select) R.drawable.check_on else R.drawable.check_off
            )

            // Flips the icon and reports the negated value, but leaves styleItem.select unchanged.
            // The new state reaches the data only through onSelectionChanged. The position reported
            // is the row's current adapter position at click time.
            itemSelectButton.setOnClickListener {
                val currentPosition = adapterPosition
                // NO_POSITION means the row is no longer tied to an adapter position, for example
                // while it is being removed, so the click is dropped and no icon flips.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemSelectButton.setImageResource(
                    if (!styleItem.select) R.drawable.check_on else R.drawable.check_off
                )
                onWearItemViewClickListener.onSelectionChanged(currentPosition, !styleItem.select)
            }

            // The chips from an earlier bind of this recycled holder must be cleared, or sizes
            // would pile up across items.
            sizeGroup.removeAllViews()
            val sizeList = styleItem.getSizeList(categoryColor.colorName)
            val inflater = LayoutInflater.from(itemView.context)
            sizeList.forEach { sku ->
                val stock = styleItem.getSku(categoryColor.colorName, sku.size).stock
                val stockType = StockType.fromLevel(stock)

                val sizeStock = inflater.inflate(
                    R.layout.view_text_size_stock,
                    sizeGroup,
                    false
                ) as TextView

                sizeStock.text = FormatUtil.joinWords(
                    sku.size,
                    stockType.getPartsDetailText(itemView.context)
                )

                if (stockType == StockType.NO_STOCK) {
                    sizeStock.setBackgroundResource(R.color.background_frame_light_gray)
                } else {
                    sizeStock.setBackgroundResource(R.drawable.gray_frame_background)
                }

                sizeGroup.addView(sizeStock)
            }

            // True if at least one size for this color is NO_STOCK. For example, sizes S in stock
            // and M with no stock give true, and the change button is shown.
            val hasNoStock = sizeList.any {
                StockType.fromLevel(styleItem.getSku(categoryColor.colorName, it.size).stock) ==
                        StockType.NO_STOCK
            }

            // The change button appears if any one of the four conditions holds. It is hidden only
            // for an in-stock, non-similar, unchanged item that has no similar link.
            itemChangeButton.visibility =
                if (hasNoStock || styleItem.isSimilarItem || styleItem.change || styleItem.isDisplaySimilarLink) View.VISIBLE
                else View.GONE

            // A click on the whole row passes a newly built Sku() and not a chosen size.
            itemView.setOnClickListener {
                onStyleItemClickListener.onStyleItemClick(styleItem, Sku())
            }

            itemChangeButton.setOnClickListener {
                // Same position guard as the select button. styleItem and categoryColor are the
                // values captured at bind time, while the position is read when the click happens.
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onWearItemViewClickListener.onChangeItemClick(styleItem, categoryColor, currentPosition)
            }
        }
    }

    companion object {
        /**
         * Rows match by id, and == on StyleItem decides whether a matched row is bound again. A
         * flag change such as select only refreshes the row if it changes equality.
         */
        val diffCallback = object : DiffUtil.ItemCallback<StyleItem>() {
            override fun areItemsTheSame(oldItem: StyleItem, newItem: StyleItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: StyleItem, newItem: StyleItem) =
                oldItem == newItem
        }
    }
}
