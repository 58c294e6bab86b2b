/*
 * Shows a list of RecommendAiActions as tappable image rows. Each row loads its image from the
 * action's label and shows the action's text below it only when that text is non-empty. Every row
 * shares the single title given to the constructor. A tap sends the whole action together with
 * that title to the listener. Diffing keys rows on the action's data field and then compares the
 * whole action with equals.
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
import com.evnenix.data.api.chat.RecommendAiActions

class ChatSelectImageAdapter(private val listener: OnSelectItemClickListener, private val title: String) : ListAdapter<RecommendAiActions, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<RecommendAiActions>() {
        /**
         * Two actions with equal data count as the same row, even if their label or text differ,
         * and only areContentsTheSame then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: RecommendAiActions, newItem: RecommendAiActions) =
            oldItem.data == newItem.data
        override fun areContentsTheSame(oldItem: RecommendAiActions, newItem: RecommendAiActions) = oldItem == newItem
    }) {

    interface OnSelectItemClickListener {
        fun onSelectItemClick(actions: RecommendAiActions, title: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        getItem(position).let { item ->
            if (holder is ChatSelectImageViewHolder) {
                // The same constructor title goes to every row.
                holder.bind(item, listener, title)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ChatSelectImageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_chat_select_image, parent, false)
    )

    class ChatSelectImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.layout)
        lateinit var layout: ConstraintLayout

        @BindView(R.id.image)
        lateinit var image: ImageView

        @BindView(R.id.text)
        lateinit var text: TextView

        fun bind(actions: RecommendAiActions, listener: OnSelectItemClickListener, title: String) {
            // The label value, not the text, is the image source handed to Glide.
            Glide.with(itemView.context).load(actions.label).dontAnimate()
                .into(image)
            // Both branches set visibility because holders are recycled: a row hidden for an empty
            // text must be made visible again when it is rebound with a non-empty one.
            if (actions.text.isNotEmpty()) {
                text.visibility = View.VISIBLE
                text.text = actions.text
            } else {
                // GONE rather than INVISIBLE, so the hidden text takes up no space in the row
                // layout.
                text.visibility = View.GONE
            }
            layout.setOnClickListener {
                listener.onSelectItemClick(actions, title)
            }
        }
    }
}
