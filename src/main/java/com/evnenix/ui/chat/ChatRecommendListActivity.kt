/*
 * An activity that shows a list of recommended items in a two-column grid. The list arrives as a
 * parcelable ArrayList extra built by newIntent. onCreate binds the views, reads the extra and
 * passes it to ChatRecommendListAdapter. Taps come back through onRecommendClick, which opens a
 * style detail screen or an item detail screen depending on the flag.
 */
package com.evnenix.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.R
import com.evnenix.data.db.model.RecommendItem
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity

class ChatRecommendListActivity : BaseActivity(), ChatRecommendListAdapter.OnChatRecommendListAdapterListener {

    /**
     * Replaced once in onCreate, and stays empty when the extra is absent.
     */
    private var recommendItems: List<RecommendItem> = emptyList()

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_recommend_list)
        ButterKnife.bind(this)
        // A missing or null extra falls back to an empty list, so the grid shows nothing and does
        // not fail.
        recommendItems = intent.getParcelableArrayListExtra(KEY_RECOMMEND_ITEM_LIST) ?: arrayListOf()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val adapter = ChatRecommendListAdapter(this)
        val layoutManager = createGridLayoutManager()
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter.submitList(recommendItems)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every position spans one of the two columns, so items fill rows of two; for example, 5 items
     * make three rows, and the last row is half empty.
     */
    private fun createGridLayoutManager(): GridLayoutManager =
            GridLayoutManager(this, 2).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                })
            }

    /**
     * A true flag opens the style detail screen; otherwise the item detail screen opens with its
     * extra arguments passed as null.
     */
    override fun onRecommendClick(id: Long, isStyle: Boolean) {
        if (isStyle) {
            startActivity(StyleDetailActivity.createIntent(this, id, null))
        } else {
            startActivity(StyleItemDetailActivity.createIntent(this, id, null, null, null))
        }
    }

    companion object {
        /**
         * The same key is used to write the list in newIntent and to read it in onCreate.
         */
        private const val KEY_RECOMMEND_ITEM_LIST = "key_recommend_item_list"

        /**
         * The list is sent as a parcelable extra, which requires RecommendItem to be Parcelable
         * for getParcelableArrayListExtra to read it back.
         */
        fun newIntent(context: Context, recommendItems: ArrayList<RecommendItem>?): Intent =
            Intent(context, ChatRecommendListActivity::class.java).apply {
                putExtra(KEY_RECOMMEND_ITEM_LIST, recommendItems)
            }
    }
}
