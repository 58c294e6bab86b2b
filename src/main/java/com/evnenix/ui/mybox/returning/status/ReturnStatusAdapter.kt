/*
 * A RecyclerView ListAdapter that shows ReturnItem rows using a single layout and a single holder
 * type. The DiffUtil callback matches rows by orderId and redraws a matched row when the items are
 * no longer equal. onCreateViewHolder inflates item_return_status, and bindItem loads the image
 * with Glide and fills the text fields, passing color and size through FormatUtil.
 */
package com.evnenix.ui.mybox.returning.status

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
import com.evnenix.data.api.responses.ReturnItem
import com.evnenix.util.FormatUtil

class ReturnStatusAdapter : ListAdapter<ReturnItem, RecyclerView.ViewHolder>(
        object: DiffUtil.ItemCallback<ReturnItem>() {
            override fun areContentsTheSame(oldItem: ReturnItem, newItem: ReturnItem): Boolean {
                return oldItem == newItem
            }

            /**
             * Identity is orderId alone. An item that keeps its orderId but differs by equals is
             * rebound in place, while an item with a new orderId counts as a removal plus an
             * insertion.
             */
            override fun areItemsTheSame(oldItem: ReturnItem, newItem: ReturnItem): Boolean {
                return oldItem.orderId == newItem.orderId
            }
        }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only ever creates ReturnStatusItemViewHolder, so this branch always
        // matches. Any other holder type would be left unbound.
        when(holder) {
            is ReturnStatusItemViewHolder -> holder.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ReturnStatusItemViewHolder(layoutInflater.inflate(R.layout.item_return_status, parent, false))
    }

    inner class ReturnStatusItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Binding in init works even though the fields are declared below it, because lateinit
         * fields have no initializer that would run afterwards and overwrite the bound views.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.item_image)
        lateinit var itemImage: ImageView
        @BindView(R.id.item_name)
        lateinit var itemName: TextView
        @BindView(R.id.brand_name)
        lateinit var brandName: TextView
        @BindView(R.id.color)
        lateinit var color: TextView
        @BindView(R.id.size)
        lateinit var size: TextView

        fun bindItem(item: ReturnItem) {
            // dontAnimate turns off Glide's transition when the loaded image is shown in
            // itemImage.
            Glide.with(itemView.context)
                    .load(item.imageUrl)
                    .dontAnimate()
                    .into(itemImage)

            itemName.text = item.name
            brandName.text = item.brandName
            color.text = FormatUtil.formatColor(item.color)
            size.text = FormatUtil.formatSize(item.size)
        }
    }
}
