/*
 * Binds CoordCheck records into the grid cells of the checked-coordinates screen and forwards a
 * tap on a cell to the listener. Submitted lists are diffed by coordId for identity and by equals
 * for content. Each holder loads the image, hides the brand and new labels, and shows the model
 * height only when a usable value is stored.
 */
package com.evnenix.ui.coordinate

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
import com.evnenix.data.db.model.CoordCheck
import com.evnenix.ui.views.FixedRatioImageView

class CoordinateCheckAdapter(private val listener: OnItemImageAdapterClickListener) :
    ListAdapter<CoordCheck, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CoordCheck>() {
        override fun areContentsTheSame(oldItem: CoordCheck, newItem: CoordCheck): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CoordCheck, newItem: CoordCheck): Boolean {
            // Records are matched by coordId, so two records with the same coordId are treated as
            // the same cell.
            return oldItem.coordId == newItem.coordId
        }
    }) {

    interface OnItemImageAdapterClickListener {
        fun onItemImageClick(coordCheck: CoordCheck)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coordCheck = getItem(position)
        if (holder is ItemImageViewHolder) {
            holder.bind(coordCheck, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_style_item, parent, false)
        return ItemImageViewHolder(view)
    }

    class ItemImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.style_image_view)
        lateinit var styleImageView: FixedRatioImageView

        @BindView(R.id.style_brand)
        lateinit var styleBrandTextView: TextView

        @BindView(R.id.new_text)
        lateinit var newText: TextView

        @BindView(R.id.model_height)
        lateinit var modelHeightTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(coordCheck: CoordCheck, listener: OnItemImageAdapterClickListener) {
            Glide.with(itemView.context)
                .load(coordCheck.imageUrl)
                .into(styleImageView)

            // The cell layout has brand and new labels that this screen does not fill, so they are
            // hidden on every bind.
            styleBrandTextView.visibility  = View.GONE
            newText.visibility =  View.GONE

            val height = coordCheck.modelHeight
            // The height is hidden when it is null, empty, or the literal text "null". A value
            // such as "165" is formatted through staff_detail_height and shown.
            if (height.isNullOrEmpty()) {
                modelHeightTextView.visibility = View.GONE
            } else if (coordCheck.modelHeight == "null") {
                modelHeightTextView.visibility = View.GONE
            } else {
                modelHeightTextView.text = itemView.context.getString(R.string.staff_detail_height, coordCheck.modelHeight)
                modelHeightTextView.visibility = if (height.isNotEmpty()) { View.VISIBLE } else { View.GONE }
            }

            // The lambda captures this bind's record, so a recycled cell always reports the record
            // it currently shows.
            itemView.setOnClickListener { listener.onItemImageClick(coordCheck) }
        }
    }
}
