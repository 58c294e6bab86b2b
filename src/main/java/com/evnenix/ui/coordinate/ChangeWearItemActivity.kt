/*
 * Lets the user pick a replacement for one item in a coordinate. It takes a StyleItem, a
 * CategoryColor and a position index from the launching Intent, asks CoordSimilarRecommendService
 * for similar items, and lists them in a RecyclerView. Each resume fetches page 1 again, and each
 * pause cancels any running request through the shared CompositeSubscription. Picking an item
 * returns it to the caller with resultCode; if nothing similar is found, a placeholder image and
 * text replace the list.
 */
package com.evnenix.ui.coordinate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.CoordSimilarRecommend
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.CoordSimilarRecommendService
import com.evnenix.helper.ProgressHelper
import com.evnenix.ui.activities.BaseActivity
import java.util.Locale
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ChangeWearItemActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, ChangeWearItemAdapter.OnChangeWearItemListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recycler_similar_items)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.no_default_image)
    lateinit var image: ImageView

    @BindView(R.id.no_default_text)
    lateinit var text: TextView

    private lateinit var adapter: ChangeWearItemAdapter

    /**
     * Position passed in by the caller and echoed back unchanged in the result; 0 when the extra
     * is missing.
     */
    private var index = 0

    /**
     * Replaced in onCreate by the Intent extra when present; otherwise this empty default feeds
     * the request.
     */
    private var styleItem = StyleItem()

    private var categoryColor = CategoryColor()

    @Inject
    lateinit var coordSimilarRecommendService: CoordSimilarRecommendService

    /**
     * onPause clears this so it can be reused; onDestroy unsubscribes it for good.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_wear_item)
        ButterKnife.bind(this)
        // Injection must happen here, before onResume reads coordSimilarRecommendService.
        CrossRentalApp.from(this).inject(this)

        intent.getParcelableExtra<StyleItem>(styleItemKey)?.let { styleItem = it }
        intent.getParcelableExtra<CategoryColor>(categoryColorExtraKey)?.let { categoryColor = it }
        index = intent.getIntExtra(indexKey, 0)

        setupToolbar(toolbar)

        swipeRefreshLayout.setOnRefreshListener(this)

        adapter = ChangeWearItemAdapter(this)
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
        loadSimilarItems(1)
    }

    override fun onRefresh() {
        loadSimilarItems(1)
    }

    /**
     * The chosen item, its color and the unchanged index tell the caller which slot to replace.
     */
    override fun onItemClick(styleItem: StyleItem, categoryColor: CategoryColor) {
        val result = Intent()
        result.putExtra(itemKey, styleItem)
        result.putExtra(categoryColorResultKey, categoryColor)
        result.putExtra(positionKey, index)
        setResult(ChangeWearItemActivity.resultCode, result)
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    /**
     * Requests up to 20 results for the given page, matching brand, category, selected color
     * group, wearer and out-of-stock sizes. A progress dialog shows from subscribe until the
     * stream ends, and results, errors and completion are handled on the main thread.
     */
    private fun loadSimilarItems(page: Int) {
        val subscription = AppObservable.bindActivity(this, coordSimilarRecommendService.get(page, 20, styleItem.brandId, styleItem.categoryId, categoryColor.colorGroupId,
            buildSizeMap(), styleItem.wearer))
            .doOnSubscribe { ProgressHelper.showProgress(supportFragmentManager, R.string.search_progress) }
            .doOnTerminate { ProgressHelper.dismissProgress(supportFragmentManager) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommend -> showSimilarItems(recommend) },
                { e ->
                    hideRefreshing()
                    // Errors stop the refresh spinner before being reported through showError.
                    showError(e)
                },
                { hideRefreshing() })
        subscriptions.add(subscription)
    }

    // Out-of-stock sizes of the selected color, keyed as "size[i]"
    private fun buildSizeMap(): Map<String, String> {
        // Collects the color details whose group matches the selected one; only the first match's
        // sizes are used below.
        val sizeSets = arrayListOf<ColorDetail>()
        styleItem.colorDetails.forEach {
            if (it.colorGroupId == categoryColor.colorGroupId) {
                sizeSets.add(it)
            }
        }
        val sizeMap = hashMapOf<String, String>()
        sizeSets.takeIf { it.isNotEmpty() }?.apply {
            this[0].stockoutSizeSets?.takeIf { it.isNotEmpty() }?.let { list ->
                for (i in 0 until list.size) {
                    // A fixed locale keeps the key format independent of the device; for stockout
                    // sizes ["S", "L"] the map becomes size[0]=S, size[1]=L.
                    val key = String.format(Locale.JAPAN, "size[%d]", i)
                    val value = list[i]
                    sizeMap[key] = value
                }
            }
        }
        return sizeMap
    }

    private fun showSimilarItems(recommend: CoordSimilarRecommend) {
        // Copies each result's mostSimilerItemColor into modelWearColor on the same objects; a
        // null or empty list yields null.
        val list = recommend.resultList.takeIf { !it.isNullOrEmpty() }?.map {
            it.apply {
                modelWearColor = mostSimilerItemColor
            }
        }

        // Null or empty results hide the list and show the placeholder image and text instead.
        if (list.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            image.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
        } else {
            adapter.submitList(list)
            recyclerView.visibility = View.VISIBLE
            image.visibility = View.GONE
            text.visibility = View.GONE
        }
    }

    private fun hideRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    companion object {

        /**
         * Result code sent with a chosen item; a back press returns RESULT_OK with no data
         * instead.
         */
        @JvmField
        var resultCode = 3001
        @JvmField
        var itemKey = "item"
        @JvmField
        var categoryColorResultKey = "category_color"
        @JvmField
        var positionKey = "position"

        @JvmField
        var styleItemKey = "style_item"
        /**
         * Same string as categoryColorResultKey, so the launch extra and the result extra share
         * one key name.
         */
        @JvmField
        var categoryColorExtraKey = "category_color"
        @JvmField
        var indexKey = "index"

        /**
         * Builds the launch Intent with the three extras that onCreate reads.
         */
        fun createIntent(context: Context, styleItem: StyleItem, categoryColor: CategoryColor, index: Int): Intent {
            val intent = Intent(context, ChangeWearItemActivity::class.java)
            intent.putExtra(styleItemKey, styleItem)
            intent.putExtra(categoryColorExtraKey, categoryColor)
            intent.putExtra(indexKey, index)
            return intent
        }
    }
}
