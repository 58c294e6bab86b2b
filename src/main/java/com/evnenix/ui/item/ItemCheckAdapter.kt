/*
 * Feeds ItemCheck records to a RecyclerView as image cells, loading each image URL with Glide and
 * reporting taps to the listener given at construction.
 */
package com.evnenix.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.db.model.ItemCheck
import com.evnenix.ui.views.FixedRatioImageView

/**
 * アイテム画像のadapter
 */
class ItemCheckAdapter(private val listener: OnItemImageAdapterClickListener) :
        ListAdapter<ItemCheck, RecyclerView.ViewHolder>(DiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemCheck = getItem(position)
        // onCreateViewHolder only creates ItemImageViewHolder, so this check passes for every
        // holder.
        if (holder is ItemImageViewHolder) {
            holder.bind(itemCheck, listener)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =  LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_image, parent, false)
        return ItemImageViewHolder(view)
    }

    class ItemImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.item_image_view) lateinit var itemImageView: FixedRatioImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: ItemCheck, listener: OnItemImageAdapterClickListener) {
            Glide.with(itemView.context)
                    .load(item.imageUrl)
                    .into(itemImageView)
            // The listener is set again on each bind because recycled holders are bound to new
            // items.
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }
    interface OnItemImageAdapterClickListener {
        fun onItemClick(item: ItemCheck)
    }

    /**
     * Lets submitList work out which rows were inserted, removed or changed, so that only those
     * rows are rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<ItemCheck>() {
        override fun areItemsTheSame(oldItem: ItemCheck, newItem: ItemCheck): Boolean {
            // Identity is the itemId, so two records with the same id count as one row and are
            // only rebound when equals reports a change.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: ItemCheck, newItem: ItemCheck) =
           oldItem == newItem
    }
}
