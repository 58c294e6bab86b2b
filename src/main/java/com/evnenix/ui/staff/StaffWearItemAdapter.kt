/*
 * Shows staff wear items in a RecyclerView, one row per StaffItem. Each row is paired by position
 * with a CategoryColor from a separately supplied list, so setCategoryColors must hold at least as
 * many entries as the submitted items before rows bind. Each row shows the name, brand, color, an
 * optional wear size, a recommendation label, a select icon and one stock chip per size. Row taps
 * go to OnStaffItemClickListener, while change and select clicks go to
 * OnStaffWearItemViewClickListener along with the adapter position at click time.
 */
package com.evnenix.ui.staff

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
import com.evnenix.data.api.responses.StaffItem
import com.evnenix.data.api.responses.StaffItemDetail
import com.evnenix.data.type.StockType
import com.evnenix.ui.listener.OnStaffItemClickListener
import com.evnenix.util.FormatUtil

class StaffWearItemAdapter(private val onStaffItemClickListener: OnStaffItemClickListener,
                           private val onStaffWearItemViewClickListener: OnStaffWearItemViewClickListener) : ListAdapter<StaffItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StaffItem>() {
    /**
     * Rows are matched by id, so an updated item with the same id is rebound in place rather than
     * treated as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: StaffItem, newItem: StaffItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Relies on StaffItem's equals, so any difference it detects causes the row to rebind.
     */
    override fun areContentsTheSame(oldItem: StaffItem, newItem: StaffItem): Boolean {
        return oldItem == newItem
    }
}) {

    // Read by position alongside the item list but not part of the diff, so replacing it alone
    // does not refresh rows already on screen.
    private var categoryColors: List<CategoryColor> = emptyList()

    // Triggers no notify call, so set it before submitting items for the first bind to see it.
    fun setCategoryColors(categoryColors: List<CategoryColor>) {
        this.categoryColors = categoryColors
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Throws if the colors list is shorter than the item list; with 3 items and 2 colors,
        // binding position 2 fails.
        val categoryColor = categoryColors[position]
        if (holder is WearItemViewHolder) {
            holder.bind(item, categoryColor, position, onStaffItemClickListener, onStaffWearItemViewClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type, and the row is inflated without attaching so RecyclerView
        // supplies its layout params.
        return WearItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_wear_item, parent, false))
    }

    class WearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Fills the @BindView fields; they are lateinit with no initializers, so nothing
            // overwrites them after this block runs.
            ButterKnife.bind(this, itemView)
        }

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

        fun bind(staffItem: StaffItem,
                 categoryColor: CategoryColor,
                 position: Int,
                 onStaffItemClickListener: OnStaffItemClickListener,
                 onWearItemViewClickListener: OnStaffWearItemViewClickListener) {
            itemName.text = staffItem.name
            brandName.text = staffItem.brandName
            color.text = categoryColor.colorName
            // An ordinary item whose color has size "M" shows the formatted size; a similar or
            // change item, or a null or empty size, hides it.
            if (staffItem.isSimilarItem || staffItem.change || categoryColor.size.isNullOrEmpty()) {
                wearSize.visibility = View.GONE
            } else {
                wearSize.visibility = View.VISIBLE
                wearSize.text = itemView.context.getString(R.string.style_detail_format_wear_size, categoryColor.size)
            }

            // Similar takes precedence over change, so an item with both flags gets the pink
            // suggestion text.
            if (staffItem.isSimilarItem) {
                recommendText.text = itemView.context.getString(R.string.style_detail_change_suggestion)
                recommendText.visibility = View.VISIBLE
                recommendText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light_pink))
                changeText.text = itemView.context.getString(R.string.style_detail_change_item_other)
            } else if (staffItem.change) {
                recommendText.text = itemView.context.getString(R.string.style_detail_change_select)
                recommendText.visibility = View.VISIBLE
                recommendText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light_black))
                changeText.text = itemView.context.getString(R.string.style_detail_change_item)
            } else {
                // Every branch sets both label views because holders are recycled and would
                // otherwise keep the previous row's state.
                recommendText.visibility = View.GONE
                changeText.text = itemView.context.getString(R.string.style_detail_change_item)
            }

            // Loading into the same ImageView lets Glide replace any load still pending from the
            // row this holder showed before.
            val requestBuilder = Glide.with(itemView.context)
                    .load(staffItem.imageUrl)
                    .dontAnimate()
            requestBuilder.into(itemImage)
            itemSelectButton.setImageResource(if (staffItem.select) R.drawable.check_on else R.drawable.check_off)
            itemSelectButton.setOnClickListener {
                // The icon flips against the bound staffItem.select, which this listener never
                // changes, so the new state reaches the data only through onSelectChanged with the
                // adapter position at click time.
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemSelectButton.setImageResource(if (!staffItem.select) R.drawable.check_on else R.drawable.check_off)
                onWearItemViewClickListener.onSelectChanged(currentPosition, !staffItem.select)
            }

            // A recycled holder still holds the previous row's chips, so they are cleared before
            // adding this row's.
            sizeGroup.removeAllViews()
            val sizeList = staffItem.getSizeList(categoryColor.colorName)
            val inflater = LayoutInflater.from(itemView.context)
            sizeList.forEach { staffItemDetail ->
                // サイズとstock
                val stockType = StockType.fromLevel(staffItem.getSku(categoryColor.colorName, staffItemDetail.size).stock)
                // Inflated with sizeGroup for its layout params but not attached, so it is styled
                // before addView.
                val view = inflater.inflate(R.layout.view_text_size_stock, sizeGroup, false) as TextView
                view.text = FormatUtil.joinWords(staffItemDetail.size, stockType.getPartsDetailText(itemView.context))
                // Out-of-stock chips get a flat light gray background and the others get a gray
                // frame.
                if (stockType == StockType.NO_STOCK) {
                    view.setBackgroundResource(R.color.background_frame_light_gray)
                } else {
                    view.setBackgroundResource(R.drawable.gray_frame_background)
                }
                sizeGroup.addView(view)
            }
            // Recomputes stock for the same sizes; a single out-of-stock size is enough to show
            // the change button.
            val hasOutOfStockSize = sizeList.any {
                StockType.fromLevel(staffItem.getSku(categoryColor.colorName, it.size).stock) == StockType.NO_STOCK
            }

            // An item with every size in stock and none of the three flags set hides the button.
            if (hasOutOfStockSize || staffItem.isSimilarItem || staffItem.change || staffItem.isDisplaySimilarLink) {
                itemChangeButton.visibility = View.VISIBLE
            } else {
                itemChangeButton.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Passes an empty StaffItemDetail, so tapping the row selects no particular size.
                onStaffItemClickListener.onStaffItemClick(staffItem, StaffItemDetail())
            }

            itemChangeButton.setOnClickListener {
                // Read at click time because the row may have moved since bind; clicks during
                // removal or before layout give NO_POSITION and are ignored.
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onWearItemViewClickListener.onChangeClick(staffItem, categoryColor, currentPosition)
            }
        }
    }

    // Positions given to these callbacks are the adapter positions at click time.
    interface OnStaffWearItemViewClickListener {
        fun onChangeClick(item: StaffItem, categoryColor: CategoryColor, position: Int)
        /**
         * isSelect is the negation of the bound select value, so until the item is rebound with
         * updated data, repeated clicks send the same value.
         */
        fun onSelectChanged(position: Int, isSelect: Boolean)
    }
}
