/*
 * Lists up to 50 stored ItemCheck records in a two-column grid and opens the item detail screen
 * when one is tapped.
 */
package com.evnenix.ui.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.activeandroid.query.Select
import com.evnenix.R
import com.evnenix.data.db.model.ItemCheck
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import io.karte.android.tracking.Tracker

class ItemCheckActivity : BaseActivity(), ItemCheckAdapter.OnItemImageAdapterClickListener {

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private lateinit var adapter: ItemCheckAdapter

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ItemCheckActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coordinate_check)
        ButterKnife.bind(this)
        setupToolbar(toolbar)
        // Runs once per creation, so returning to the screen through onResume does not reload the
        // list.
        loadItems()
    }

    override fun onResume() {
        super.onResume()
        // Sends a KARTE view event on every resume, not only on the first display.
        Tracker.view(KarteViewName.CHECKED_ITEM.value, KarteViewTitle.CHECKED_ITEM.label)
    }

    private fun loadItems() {
        // Reads the local ActiveAndroid table synchronously with the newest publishAt first, so
        // the grid holds at most the 50 latest records and is empty when the table is.
        val result = Select().from(ItemCheck::class.java)
                .orderBy("publishAt DESC ")
                .limit(50)
                .execute<ItemCheck>()
        showItems(result)
    }

    private fun showItems(items: List<ItemCheck>) {
        adapter = ItemCheckAdapter(this)
        // Two columns, vertical scrolling, not reversed.
        recyclerView.layoutManager = GridLayoutManager(this@ItemCheckActivity, 2, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    override fun onItemClick(item: ItemCheck) {
        // Only the item id and the beacon go to the detail screen; the other two arguments are
        // passed as null.
        val intent = StyleItemDetailActivity.createIntent(this, item.itemId, null, item.beacon, null)
        startActivity(intent)
    }
}
