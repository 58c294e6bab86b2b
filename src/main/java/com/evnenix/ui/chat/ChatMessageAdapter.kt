/*
 * Renders a chat history as a list of ChatAll rows. Each row appears as a date, a start time, a
 * bot message, the user's message, a selected-item image, a strip of recommended items or a
 * loading placeholder. getItemViewType picks one of seven type numbers from which fields of the
 * row are set, and onCreateViewHolder maps that number to a holder and layout. onBindViewHolder
 * then dispatches on the holder's class to fill it. The listener given to the constructor reaches
 * only the recommended-items rows, where it is handed on to a nested adapter.
 */
package com.evnenix.ui.chat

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
import com.evnenix.data.chat.db.ChatAll
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ListAdapter uses this callback to work out changes whenever a new list is submitted: whole-row
 * equality decides whether two rows are the same item, and id equality decides whether a matched
 * row needs rebinding.
 */
class ChatMessageAdapter(private val listener: ChatRecommendItemAdapter.OnRecommendItemClickListener) : ListAdapter<ChatAll, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatAll>() {
    override fun areItemsTheSame(oldItem: ChatAll, newItem: ChatAll): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ChatAll, newItem: ChatAll): Boolean {
        return oldItem.id == newItem.id
    }
}) {

    // Branch order matters: the first match wins. Type 0 and type 5 both need every content field
    // null and differ only by startNewChatFlag. A row with several content fields set takes the
    // earliest branch, so a bot message beats my message, selected item and recommendations. Type
    // 6 also needs allId null. Any other mix, such as publishAt null with a non-null allId and no
    // content, throws.
    override fun getItemViewType(position: Int): Int {
        val chat = getItem(position)
        return when {
            chat.publishAt != null
                    && chat.botMessage == null
                    && chat.myMessage == null
                    && chat.selectedItemUrl == null
                    && chat.recommendItems == null
                    && chat.startNewChatFlag.not() -> {
                0
            }
            chat.botMessage != null -> {
                1
            }
            chat.myMessage != null -> {
                2
            }
            chat.selectedItemUrl != null -> {
                3
            }
            chat.recommendItems != null -> {
                4
            }
            chat.publishAt != null
                    && chat.botMessage == null
                    && chat.myMessage == null
                    && chat.selectedItemUrl == null
                    && chat.recommendItems == null
                    && chat.startNewChatFlag -> {
                5
            }
            chat.allId == null
                    && chat.publishAt == null
                    && chat.myMessage == null
                    && chat.botMessage == null
                    && chat.selectedItemUrl == null
                    && chat.recommendItems == null -> {
                6
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chat = getItem(position)
        // Dispatch is by holder class, not by view type. ChatLoadingViewHolder has no branch, so a
        // loading row keeps its inflated layout and gets no data.
        when (holder) {
            is ChatDateMessageViewHolder -> holder.bindDate(chat)
            is ChatBotMessageViewHolder -> holder.bindBotMessage(chat)
            is ChatMyMessageViewHolder -> holder.bindMyMessage(chat)
            is ChatMySelectedItemViewHolder -> holder.bindSelectedItem(chat)
            is ChatRecommendItemsViewHolder -> holder.bindRecommendItems(chat, listener)
            is ChatStartTimeMessageViewHolder -> holder.bindStartTime(chat)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Types 0 and 5 inflate the same date layout but use different holders, so the same
        // TextView shows either a calendar date or a clock time.
        return when (viewType) {
            0 -> {
                ChatDateMessageViewHolder(layoutInflater.inflate(R.layout.item_chat_date, parent, false))
            }
            1 -> {
                ChatBotMessageViewHolder(layoutInflater.inflate(R.layout.item_chat_bot_message, parent, false))
            }
            2 -> {
                ChatMyMessageViewHolder(layoutInflater.inflate(R.layout.item_chat_my_message, parent, false))
            }
            3 -> {
                ChatMySelectedItemViewHolder(layoutInflater.inflate(R.layout.item_chat_selected_item, parent, false))
            }
            4 -> {
                ChatRecommendItemsViewHolder(layoutInflater.inflate(R.layout.item_chat_recommend_items, parent, false))
            }
            5 -> {
                ChatStartTimeMessageViewHolder(layoutInflater.inflate(R.layout.item_chat_date, parent, false))
            }
            6 -> {
                ChatLoadingViewHolder(layoutInflater.inflate(R.layout.item_chat_loading, parent, false))
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    class ChatDateMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.date)
        lateinit var date: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindDate(chat: ChatAll) {
            // Only type 0 rows reach here, and that type requires a non-null publishAt. The
            // millisecond timestamp is wrapped in a Date and printed as year, month and day
            // separated by slashes, in the default locale and time zone. A new formatter is built
            // on every bind.
            date.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(chat.publishAt?.let { Date(it) })
        }
    }

    class ChatStartTimeMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.date)
        lateinit var date: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindStartTime(chat: ChatAll) {
            // This uses the same timestamp as bindDate but formats it as 24-hour hours and
            // minutes, so a new-chat row reads like 14:05 rather than a date.
            date.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(chat.publishAt?.let { Date(it) })
        }
    }

    class ChatBotMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.text)
        lateinit var text: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindBotMessage(chat: ChatAll) {
            text.text = chat.botMessage
        }
    }

    class ChatMyMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.text)
        lateinit var text: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindMyMessage(chat: ChatAll) {
            text.text = chat.myMessage
        }
    }

    class ChatMySelectedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image)
        lateinit var image: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindSelectedItem(chat: ChatAll) {
            // Type 3 rows always have selectedItemUrl set. Glide loads it into the image
            // asynchronously, and dontAnimate drops the fade-in, so a recycled row swaps images at
            // once.
            chat.selectedItemUrl.let { Glide.with(itemView.context).load(it).dontAnimate().into(image) }
        }
    }

    class ChatRecommendItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.recycler_view)
        lateinit var recyclerView: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindRecommendItems(chat: ChatAll, listener: ChatRecommendItemAdapter.OnRecommendItemClickListener) {
            // A fresh adapter is made on every bind and gets the full list in its constructor,
            // while the list actually submitted may be shortened below.
            ChatRecommendItemAdapter(listener, chat.recommendItems).also { adapter ->
                recyclerView.adapter = adapter
                // Show at most the first 11 recommended items
                chat.recommendItems?.let {
                    // For example, 15 items give subList(0, 11), which is indices 0 to 10. Exactly
                    // 11 items also go through subList and yield all 11, and 7 items are submitted
                    // whole.
                    if (it.size >= 11) {
                        adapter.submitList(chat.recommendItems?.subList(0, 11))
                    } else {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

    // Holds only the loading layout and is never bound, so it shows whatever that layout defines.
    class ChatLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
