/*
 * Shows one row per return record in a RecyclerView, using a ListAdapter that diffs each newly
 * submitted list against the current one. Rows are matched by returnId and rebound when the
 * record's equality check reports a change. Every row uses a single holder type whose views are
 * bound through ButterKnife. Each row shows the first item's image, the item count, and labels
 * looked up from the status and return-way codes. Tapping a row that has items passes its record
 * to the callback given to the constructor.
 */
package com.evnenix.ui.mybox.returning.confirmation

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
import com.evnenix.data.api.responses.YamatoStatusesResponse
import com.evnenix.ui.mybox.returning.ReturnYamatoStatusType
import com.evnenix.ui.mybox.returning.way.ReturnWayType

class ReturnConfirmationAdapter(private val onClickItem: (YamatoStatusesResponse) -> Unit) :
    ListAdapter<YamatoStatusesResponse, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<YamatoStatusesResponse>() {
        /**
         * Compares whole records with equals, so a row is redrawn only when that comparison finds
         * a difference.
         */
        override fun areContentsTheSame(oldItem: YamatoStatusesResponse, newItem: YamatoStatusesResponse): Boolean {
            return oldItem == newItem
        }

        /**
         * Matching by returnId means a record whose status changes keeps its row and is animated
         * as a change rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: YamatoStatusesResponse, newItem: YamatoStatusesResponse): Boolean {
            return oldItem.returnId == newItem.returnId
        }
    }) {

    // Only one holder type is ever created, so the first branch always applies.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = getItem(position)
        when (holder) {
            is ReturnItemViewHolder -> holder.bind(response)
        }
    }

    // The viewType is ignored and every row inflates the same layout; attachToRoot is false
    // because the RecyclerView adds the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ReturnItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_confirmation, parent, false))

    // It is an inner class so that row clicks can reach the adapter's onClickItem.
    inner class ReturnItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image)
        lateinit var itemImage: ImageView
        @BindView(R.id.status)
        lateinit var status: TextView
        @BindView(R.id.return_way)
        lateinit var returnWay: TextView
        @BindView(R.id.items)
        lateinit var items: TextView

        init {
            // This must run before bind, since the lateinit view fields are filled only here;
            // reading them earlier throws.
            ButterKnife.bind(this, itemView)
        }

        fun bind(response: YamatoStatusesResponse) {
            // The image, item count and click handler are set only when the return has at least
            // one item. With an empty list those views are cleared.
            if (response.items.isNotEmpty()) {
                // Only the first item's image is shown. A return with 3 items shows items[0]'s
                // image and a count of "3".
                val imageUrl = response.items[0].imageUrl
                Glide.with(itemView.context).load(imageUrl).dontAnimate().into(itemImage)

                // The count is converted to a string before being placed into the format resource.
                items.text = itemView.context.getString(R.string.return_confirmation_format_item_count, response.items.size.toString())
                itemView.setOnClickListener { onClickItem.invoke(response) }
            } else {
                // Holders are recycled, so without clearing, a row could keep the previous
                // record's image, and a stale listener could send the previous record to the
                // callback.
                Glide.with(itemView.context).clear(itemImage)
                items.text = ""
                itemView.setOnClickListener(null)
            }

            // An unrecognised status code sets the status text to an empty string, and so does an
            // unrecognised return way.
            status.text = when (response.yamatoReturnStatus) {
                // Each branch compares the raw status code with a type's code and shows that
                // type's label.
                ReturnYamatoStatusType.WAITING_FOR_SHIPMENT.code -> ReturnYamatoStatusType.WAITING_FOR_SHIPMENT.label
                ReturnYamatoStatusType.ACCEPTED.code -> ReturnYamatoStatusType.ACCEPTED.label
                ReturnYamatoStatusType.DELIVERING.code -> ReturnYamatoStatusType.DELIVERING.label
                ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code -> ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.label
                ReturnYamatoStatusType.WAITING_FOR_CALL.code -> ReturnYamatoStatusType.WAITING_FOR_CALL.label
                else -> ""
            }

            returnWay.text = when (response.returnWay) {
                // Return-way codes are mapped the same way, each code to its matching type's
                // label.
                ReturnWayType.SEVEN_ELEVEN.code -> ReturnWayType.SEVEN_ELEVEN.label
                ReturnWayType.FAMILY_MART.code -> ReturnWayType.FAMILY_MART.label
                ReturnWayType.PUDO_STATION.code -> ReturnWayType.PUDO_STATION.label
                ReturnWayType.YAMATO_SALES_OFFICE.code -> ReturnWayType.YAMATO_SALES_OFFICE.label
                ReturnWayType.YAMATO_PICK_UP.code -> ReturnWayType.YAMATO_PICK_UP.label
                ReturnWayType.INVOICE.code -> ReturnWayType.INVOICE.label
                ReturnWayType.BRING.code -> ReturnWayType.BRING.label
                // Unknown return ways clear the text
                else -> ""
            }
        }
    }
}
