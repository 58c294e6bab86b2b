/*
 * Lists candidate replacement items for a coordinate and reports which one the user taps. The
 * adapter diffs submitted StyleItem lists and creates one ChangeWearItemViewHolder per row. It
 * passes each item and the listener to bind. bind fills in the image and text, builds a size and
 * stock label for each size of the item's most similar color, and sets a click handler. That
 * handler passes the item along with a CategoryColor built from that color.
 */
package com.evnenix.ui.coordinate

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
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType
import com.evnenix.util.FormatUtil

class ChangeWearItemAdapter(private val listener: OnChangeWearItemListener) :
    ListAdapter<StyleItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StyleItem>() {
        /**
         * Rows whose ids match but whose items differ by equals are rebound in place, not removed
         * and inserted again.
         */
        override fun areContentsTheSame(oldItem: StyleItem, newItem: StyleItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is the id alone, so two entries that share an id are treated as one row when
         * the lists are diffed.
         */
        override fun areItemsTheSame(oldItem: StyleItem, newItem: StyleItem): Boolean {
            return oldItem.id == newItem.id
        }
    }) {


    interface OnChangeWearItemListener {
        fun onItemClick(styleItem: StyleItem, coordinateCateogoryColor: CategoryColor)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleItem = getItem(position)
        // Only the holder type created in onCreateViewHolder is bound; any other holder is left
        // unchanged.
        if (holder is ChangeWearItemViewHolder) {
            holder.bind(styleItem, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_change_wear_item, parent, false)
        return ChangeWearItemViewHolder(view)
    }

    class ChangeWearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item_image)
        lateinit var itemImage: ImageView

        @BindView(R.id.item_name)
        lateinit var itemName: TextView

        @BindView(R.id.brand_name)
        lateinit var brandName: TextView

        @BindView(R.id.color)
        lateinit var color: TextView

        @BindView(R.id.size)
        lateinit var sizeGroup: ViewGroup
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(styleItem: StyleItem, listener: OnChangeWearItemListener) {
            Glide.with(itemView.context)
                .load(styleItem.imageUrl)
                .dontAnimate()
                .into(itemImage)
            itemName.text = styleItem.name
            brandName.text = styleItem.brandName
            color.text = styleItem.mostSimilerItemColor

            val skuList = styleItem.getSizeList(styleItem.mostSimilerItemColor)
            val inflater = LayoutInflater.from(itemView.context)
            // Holders are recycled, so labels from the previously bound item must be cleared here,
            // or they would pile up in front of the new ones.
            sizeGroup.removeAllViews()
            for (sku in skuList) {
                // Stock is looked up by the same color the size list came from, so each label
                // matches a size of that color.
                val stock = styleItem.getSku(styleItem.mostSimilerItemColor, sku.size).stock
                val stockType = StockType.fromLevel(stock)
                val textView =
                    inflater.inflate(R.layout.view_text_size_stock, sizeGroup, false) as TextView
                textView.text =
                    FormatUtil.joinWords(sku.size, stockType!!.getPartsDetailText(itemView.context))
                // Out-of-stock sizes get a filled light gray background, and every other stock
                // level gets the gray frame.
                if (stockType == StockType.NO_STOCK) {
                    textView.setBackgroundResource(R.color.background_frame_light_gray)
                } else {
                    textView.setBackgroundResource(R.drawable.gray_frame_background)
                }
                sizeGroup.addView(textView)
            }

            // クリック時に渡すカラー情報を作成する
            val groupID = styleItem.colorDetails[0].colorGroupId
            // Pairs the group id of the first color detail with the name of the most similar
            // color.
            val categoryColor = CategoryColor()
            categoryColor.colorGroupId = groupID
            categoryColor.colorName = styleItem.mostSimilerItemColor

            // The handler captures this bind's item and color, and replaces any handler left from
            // an earlier bind of the recycled view.
            itemView.setOnClickListener { listener.onItemClick(styleItem, categoryColor) }
        }
    }
}
