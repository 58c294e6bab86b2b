/*
 * Shows a three-column grid of image URLs passed in through the launching intent, and opens the
 * zoom screen at the tapped position. createIntent stores the list as an extra. The lazy imageUrls
 * reads it back. onCreate binds the views and submits that list to ItemImageAdapter, which calls
 * onImageClicked with the index of the tapped cell.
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
import com.evnenix.R
import com.evnenix.ui.activities.BaseActivity

class ItemImageActivity : BaseActivity(), ItemImageAdapter.OnItemImageAdapterClickListener {
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private lateinit var adapter: ItemImageAdapter

    /**
     * Read once, on first access; a missing extra yields an empty list, so the grid shows nothing
     * and no click can reach onImageClicked.
     */
    private val imageUrls: ArrayList<String> by lazy {
        intent.getStringArrayListExtra(ZoomItemActivity.imageUrlsKey) ?: arrayListOf<String>()
    }

    companion object {
        @JvmStatic fun createIntent(context: Context, imageUrls: ArrayList<String>): Intent {
            val intent = Intent(context, ItemImageActivity::class.java)
            intent.putStringArrayListExtra(imageUrlsKey, imageUrls)
            return intent
        }

        @JvmField var imageUrlsKey = "image_urls"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_item_image)

        // Binding must come before setupToolbar and the RecyclerView setup, because the lateinit
        // view fields stay unset until then.
        ButterKnife.bind(this)
        setupToolbar(toolbar)

        adapter = ItemImageAdapter(this)

        recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        adapter.submitList(imageUrls)
    }

    /**
     * The adapter position doubles as an index into imageUrls because that same list was submitted
     * to the adapter.
     */
    override fun onImageClicked(position: Int) {
        startActivity(ZoomItemActivity.createIntent(this, imageUrls, position))
    }
}
