/*
 * Lists items similar to a given style item and colour in a three-column grid, fetched from
 * ItemSimilarRecommendService. The style item and colour detail arrive as parcelable extras from
 * createIntent and fall back to empty objects when absent. Each onResume and each pull-to-refresh
 * requests page 1 with a page size of 20, filtered by brand, category, colour group, out-of-stock
 * sizes and wearer. A response either fills the adapter or, when empty, swaps the grid for a
 * placeholder image and text. Subscriptions are collected so onPause cancels in-flight loads and
 * onDestroy ends the collection; tapping a result opens its detail screen.
 */
package com.evnenix.ui.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.ItemSimilarRecommend
import com.evnenix.data.api.responses.ResultItem
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.ItemSimilarRecommendService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.ProgressHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import io.karte.android.tracking.Tracker
import java.util.Locale
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class SimilarItemActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
                            SimilarItemAdapter.OnSimilarItemAdapterClickListener {
    @BindView(R.id.image) lateinit var image: ImageView
    @Inject lateinit var itemSimilarRecommendService: ItemSimilarRecommendService
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.swipe_refresh_layout) lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.text) lateinit var text: TextView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private lateinit var adapter: SimilarItemAdapter
    /**
     * clear() in onPause keeps this container reusable for the next onResume, whereas after
     * unsubscribe() in onDestroy any later add is unsubscribed immediately.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private var styleItem: StyleItem = StyleItem()
    private var colorDetail: ColorDetail = ColorDetail()

    companion object {
        @JvmStatic fun createIntent(context: Context, styleItem: StyleItem, colorDetail: ColorDetail): Intent {
            val intent = Intent(context, SimilarItemActivity::class.java)
            intent.putExtra(styleItemKey, styleItem)
            intent.putExtra(colorDetailKey, colorDetail)
            return intent
        }

        @JvmField var colorDetailKey = "color_detail"
        @JvmField var styleItemKey = "style_item"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_similar_item)

        ButterKnife.bind(this)
        // Injection must run before onResume triggers loadSimilarItems, which dereferences the
        // lateinit service.
        CrossRentalApp.from(this).inject(this)

        // Missing extras fall back to default objects, so the request still goes out using their
        // default field values.
        styleItem = intent.getParcelableExtra(styleItemKey) ?: StyleItem()
        colorDetail = intent.getParcelableExtra(colorDetailKey) ?: ColorDetail()

        setupToolbar(toolbar)

        swipeRefreshLayout.setOnRefreshListener(this)

        adapter = SimilarItemAdapter(this)
        recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen-view event on every resume, including on return from the detail screen.
        Tracker.view(KarteViewName.SIMILAR_ITEM.value, KarteViewTitle.SIMILAR_ITEM.label)

        // Reloading on every resume pairs with onPause clearing subscriptions: a load cancelled by
        // leaving the screen is restarted on return.
        loadSimilarItems(1)
    }

    override fun onRefresh() {
        loadSimilarItems(1)
    }

    override fun onItemClicked(item: ResultItem) {
        startActivity(StyleItemDetailActivity.createIntent(this, item.id, null, null, null))
    }

    // Stock-out sizes are sent as indexed query parameters: size[0], size[1], ...
    private fun buildSizeParams(): Map<String, String> {
        // With stockoutSizeSets ["S", "M"] this returns {size[0]=S, size[1]=M}, and an empty list
        // gives an empty map; Locale.JAPAN only fixes how the index digits are formatted.
        val stockoutSizeSets = colorDetail.stockoutSizeSets
        val sizeSets = mutableMapOf<String, String>()

        for (i in stockoutSizeSets.indices) {
            val key = String.format(Locale.JAPAN, "size[%d]", i)
            sizeSets[key] = stockoutSizeSets[i]
        }

        return sizeSets
    }

    private fun hideRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * A null or empty resultList leaves the adapter's previous list in place but hides it behind
     * the empty-state image and text.
     */
    private fun showResults(response: ItemSimilarRecommend) {
        val similarItems = response.resultList

        if (similarItems == null || similarItems.isEmpty()) {
            recyclerView.visibility = View.GONE
            image.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
        } else {
            adapter.submitList(response.resultList)
            recyclerView.visibility = View.VISIBLE
            image.visibility = View.GONE
            text.visibility = View.GONE
        }
    }

    /**
     * The page argument is forwarded unchanged; both callers pass 1, and the page size is fixed at
     * 20.
     */
    private fun loadSimilarItems(page: Int) {
        // bindActivity ties the request to this activity. The progress dialog appears on subscribe
        // and is dismissed on unsubscribe, which follows completion, error, or the clear() in
        // onPause.
        val subscription = AppObservable.bindActivity(this, itemSimilarRecommendService.get(
                page,
                20,
                styleItem.brandId,
                styleItem.categoryId,
                colorDetail.colorGroupId,
                buildSizeParams(),
                styleItem.wearer))
                .doOnSubscribe { ProgressHelper.showProgress(supportFragmentManager, R.string.search_progress) }
                .doOnUnsubscribe { ProgressHelper.dismissProgress(supportFragmentManager) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            showResults(response)
                        },
                        { error ->
                            showError(error)
                            hideRefreshing()
                        },
                        {
                            // Completion and error both stop the pull-to-refresh indicator;
                            // errors also go to showError.
                            hideRefreshing()
                        })
        subscriptions.add(subscription)
    }
}
