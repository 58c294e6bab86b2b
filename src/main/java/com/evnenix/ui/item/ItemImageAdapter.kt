/*
 * Turns a list of image URL strings into grid cells that load each image with Glide and report
 * taps by position. ListAdapter diffs each submitted list using the inline callback, which treats
 * two entries as the same item, with the same content, only when the strings are equal.
 * onCreateViewHolder inflates a cell, and onBindViewHolder passes the URL, its position and the
 * listener to the holder.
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
import com.evnenix.ui.views.FixedRatioImageView

class ItemImageAdapter(private val listener: ItemImageAdapter.OnItemImageAdapterClickListener)
    : ListAdapter<String, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<String>() {
    /**
     * Identity is the URL string itself, so duplicate URLs in one list cannot be told apart by the
     * diff.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = newItem == oldItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = newItem == oldItem

}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.view_item_image, parent, false)
        return ItemImageViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = getItem(position)
        if (holder is ItemImageViewHolder) {
            holder.bind(url, position, listener)
        }
    }

    class ItemImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item_image_view) lateinit var itemImageView: FixedRatioImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The click listener is replaced on every bind, so a recycled view reports the position it
         * was most recently bound at.
         */
        fun bind(imageUrl: String, position: Int, listener: OnItemImageAdapterClickListener) {
            Glide.with(itemView.context).load(imageUrl).into(itemImageView)
            itemView.setOnClickListener {
                listener.onImageClicked(position)
            }
        }
    }

    interface OnItemImageAdapterClickListener {
        fun onImageClicked(position: Int)
    }
}
