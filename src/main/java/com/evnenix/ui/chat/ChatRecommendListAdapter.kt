/*
 * Shows recommended items as list rows, each with a thumbnail, the item's blandName as title and
 * its item name as text. ListAdapter compares each submitted list with the previous one through
 * the DiffUtil callback below and updates only rows that changed. onCreateViewHolder inflates one
 * row layout, onBindViewHolder hands the current item and the constructor's listener to the
 * holder, and a tap on a row sends that item's id and isCoorde flag back through the listener.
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

class ChatRecommendListAdapter(private val listener: OnChatRecommendListAdapterListener) : ListAdapter<RecommendItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<RecommendItem>() {
        /**
         * Rows are matched by itemId, so an item whose fields change but whose id stays the same
         * is redrawn in place rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: RecommendItem, newItem: RecommendItem) =
            oldItem.itemId == newItem.itemId
        /**
         * Called only for pairs that already share an itemId, and it relies on RecommendItem's own
         * equals to decide whether the row must be rebound.
         */
        override fun areContentsTheSame(oldItem: RecommendItem, newItem: RecommendItem) = oldItem == newItem
    }) {

    interface OnChatRecommendListAdapterListener {
        fun onRecommendClick(itemId: Long, isCoorde: Boolean)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        getItem(position).let { item ->
            if (holder is ChatRecommendViewHolder) {
                // onCreateViewHolder only ever creates this holder type, so the check passes for
                // every row.
                holder.bind(item, listener)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ChatRecommendViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_chat_recommend_list, parent, false)
    )

    class ChatRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Fills the lateinit view fields from the inflated row, and bind reads them later.
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.layout)
        lateinit var layout: ConstraintLayout

        @BindView(R.id.image)
        lateinit var image: ImageView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.text)
        lateinit var text: TextView

        fun bind(item: RecommendItem, listener: OnChatRecommendListAdapterListener) {
            // dontAnimate skips Glide's fade-in, so a recycled row shows its new thumbnail
            // straight away.
            Glide.with(itemView.context).load(item.thumbnailImageUrl).dontAnimate()
                .into(image)
            title.text = item.blandName
            text.text = item.itemName
            // The click handler is set again on every bind, so a recycled row always reports the
            // item it currently shows.
            layout.setOnClickListener {
                listener.onRecommendClick(item.itemId, item.isCoorde)
            }
        }
    }
}
