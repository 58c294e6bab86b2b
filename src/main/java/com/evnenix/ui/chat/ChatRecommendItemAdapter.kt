/*
 * A ListAdapter that renders recommended items as cards with an image, a brand name and an
 * optional item name. Items arrive through submitList and are diffed by itemId. The recommendItems
 * list given to the constructor is used only by the overlay click, which reports it whole. The
 * card at position ITEM_DISPLAY_COUNT shows an overlay that opens the full list; every other card
 * reports its own itemId and isCoorde flag.
 */
package com.evnenix.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.db.model.RecommendItem

class ChatRecommendItemAdapter(
    private val listener: OnRecommendItemClickListener,
    private val recommendItems: ArrayList<RecommendItem>?
) : ListAdapter<RecommendItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RecommendItem>() {
    /**
     * A matching itemId marks the same item, so DiffUtil can move it instead of removing and
     * re-adding it; content equality then decides whether it needs a rebind.
     */
    override fun areItemsTheSame(oldItem: RecommendItem, newItem: RecommendItem): Boolean =
            oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: RecommendItem, newItem: RecommendItem): Boolean = oldItem == newItem
}) {
    interface OnRecommendItemClickListener {
        fun onRecommendItemClick(itemId: Long, isStyle: Boolean)
        fun onRecommendListClick(recommendItemList: ArrayList<RecommendItem>?)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommendItem = getItem(position)
        // The item at this position is covered by an overlay that opens the whole list
        val showOverlay = position == ITEM_DISPLAY_COUNT
        // The check is equality, not >=: with 12 items only index 10 shows the overlay, and index
        // 11 is drawn as an ordinary clickable card.
        if (holder is ChatRecommendItemViewHolder) {
            holder.bind(recommendItem, showOverlay, recommendItems, listener)
        }
    }

    // There is only one view type, so viewType is ignored and every row uses the same layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_recommend_item, parent, false)
        return ChatRecommendItemViewHolder(view)
    }

    class ChatRecommendItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image)
        lateinit  var image: ImageView

        @BindView(R.id.title)
        lateinit  var title: TextView

        @BindView(R.id.text)
        lateinit  var text: TextView

        @BindView(R.id.overlay)
        lateinit  var overlay: ConstraintLayout

        @BindView(R.id.layout)
        lateinit  var layout: ConstraintLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Holders are recycled, so overlay visibility is set in both branches to clear the state
         * left by a previous binding.
         */
        fun bind(recommendItem: RecommendItem, showOverlay: Boolean, recommendItemList: ArrayList<RecommendItem>?, listener: OnRecommendItemClickListener) {
            Glide.with(itemView.context).load(recommendItem.thumbnailImageUrl).dontAnimate().into(image)
            title.text = recommendItem.blandName
            text.text = recommendItem.itemName
            // An empty item name hides the text view with GONE, so it takes up no space in the
            // card.
            text.visibility = if (recommendItem.itemName.isNotEmpty()) View.VISIBLE else View.GONE
            if (showOverlay) {
                overlay.visibility = View.VISIBLE
                overlay.setOnClickListener {
                    listener.onRecommendListClick(recommendItemList)
                }
            } else {
                // The id and flag are copied into locals so the click reports the values from this
                // binding.
                val itemId = recommendItem.itemId
                val isCoorde = recommendItem.isCoorde
                overlay.visibility = View.GONE
                layout.setOnClickListener {
                    listener.onRecommendItemClick(itemId, isCoorde)
                }
            }
        }
    }

    companion object {
        /**
         * A zero-based position, so the overlay sits on the eleventh item.
         */
        private const val ITEM_DISPLAY_COUNT = 10
    }
}
