/*
 * Shows one recommended reply as a card with a title, a nested list of the reply's actions and a
 * button for its options. The constructor inflates the layout into this view and binds the fields.
 * The caller then calls bind with a reply and two listeners. Taps on list items go to the
 * adapter's listener, and a tap on the button hands reply.options to the view's own listener.
 */
package com.evnenix.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.api.chat.RecommendAiOptions
import com.evnenix.data.api.chat.RecommendAiReplies

class ChatItemSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.button)
    lateinit var button: TextView

    interface OnChatItemSelectViewClickListener {
        fun onOptionSelected(options: RecommendAiOptions)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_item_select, this, true)
        // Binding has to come after the inflate, because the annotated fields are looked up among
        // the children just attached to this layout.
        ButterKnife.bind(this)
    }

    fun bind(
        reply: RecommendAiReplies,
        recyclerListener: ChatSelectImageAdapter.OnSelectItemClickListener,
        buttonListener: OnChatItemSelectViewClickListener
    ) {
        title.text = reply.title
        ChatSelectImageAdapter(listener = recyclerListener, title = reply.title).also { adapter ->
            recyclerView.adapter = adapter
            adapter.submitList(reply.actions)
        }
        button.text = reply.options.text
        button.setOnClickListener { buttonListener.onOptionSelected(reply.options) }
    }

}
