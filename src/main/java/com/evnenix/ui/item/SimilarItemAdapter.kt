/*
 * Shows ResultItem entries as tappable cards and reports taps to a listener. As a ListAdapter it
 * takes whole lists and lets DiffUtil work out changes, matching rows by id and then by full
 * equality. Every row uses one layout and one holder type, which fills in the image, brand and new
 * badge and passes clicks to the adapter's listener.
 */
package com.evnenix.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.api.responses.ResultItem
import com.evnenix.ui.views.FixedRatioImageView

class SimilarItemAdapter(
    private val listener: OnSimilarItemAdapterClickListener
) : ListAdapter<ResultItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ResultItem>() {
    /**
     * Rows are matched by id, so an item whose other fields change but keeps its id is updated in
     * place, not removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean {
        // Uses ResultItem's equals to decide whether a matched row must be rebound.
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleItem = getItem(position)
        // Only one holder type is ever created below, so this branch handles every row.
        when (holder) {
            is ChangeWearItemViewHolder -> {
                holder.bind(styleItem, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_style_item, parent, false)
        // The viewType is ignored; each row gets the same layout and holder.
        return ChangeWearItemViewHolder(view)
    }

    class ChangeWearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.style_image_view)
        lateinit var styleImageView: FixedRatioImageView

        @BindView(R.id.style_brand)
        lateinit var styleBrandTextView: TextView

        @BindView(R.id.new_text)
        lateinit var newText: TextView

        @BindView(R.id.model_height)
        lateinit var modelHeight: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: ResultItem, listener: OnSimilarItemAdapterClickListener) {
            val context = itemView.context
            Glide.with(context).load(item.imageUrl).into(styleImageView)

            styleBrandTextView.text = item.brandName

            // Both branches set visibility because holders are recycled; without the else, a badge
            // shown for one item would stay visible for the next.
            if (item.newly) {
                newText.visibility = View.VISIBLE
            } else {
                newText.visibility = View.GONE
            }

            modelHeight.visibility = View.GONE

            // The listener is replaced on each bind, so a recycled view reports the item it now
            // shows.
            itemView.setOnClickListener { listener.onItemClicked(item) }
        }
    }

    interface OnSimilarItemAdapterClickListener {
        fun onItemClicked(resultItem: ResultItem)
    }
}
