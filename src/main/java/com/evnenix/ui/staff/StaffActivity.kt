/*
 * Screen that shows one staff member's profile and a two-column grid of their coordinates, looked
 * up by the staff id passed in the launch intent. onCreate binds views, injects the services and
 * wires the grid. onResume loads page 1 when the adapter is empty, and swipe-to-refresh also
 * reloads page 1. bindStaffDetail fills the header views and either replaces or appends the
 * adapter's list. Favorite taps on a coordinate call the add or delete service and then redraw
 * that one item. Every request is held in a CompositeSubscription that is cleared in onPause and
 * closed for good in onDestroy.
 */
package com.evnenix.ui.staff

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
import com.bumptech.glide.Glide
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.StaffCoord
import com.evnenix.data.api.responses.StaffCoordDetail
import com.evnenix.data.api.responses.StaffCoordRecommendItem
import com.evnenix.data.api.responses.StaffDetail
import com.evnenix.data.api.responses.StaffRecommend
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.StaffCoordStaffDetailService
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.adapters.StaffAdapter
import com.evnenix.ui.views.StyleItemView
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class StaffActivity :
    BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    StaffAdapter.StaffSelectListener,
    StyleItemView.OnStyleItemFavoriteClickListener {

    companion object {
        /**
         * The same key is used by createIntent to write the id and by onCreate to read it back, so
         * both must see the same value.
         */
        @JvmField
        var STAFF_ID_EXTRA = "staf_id"
        fun createIntent(context: Context, staffId: String): Intent {
            val intent = Intent(context, StaffActivity::class.java)
            intent.putExtra(STAFF_ID_EXTRA, staffId)
            return intent
        }
    }

    @Inject
    lateinit var staffCoordStaffDetailService: StaffCoordStaffDetailService
    @Inject
    lateinit var addFavoriteStaffCoordService : AddFavoriteStaffCoordService
    @Inject
    lateinit var deleteFavoriteStaffCoordService : DeleteFavoriteStaffCoordService

    /**
     * clear() in onPause cancels running requests but keeps the composite usable. unsubscribe() in
     * onDestroy shuts it, and in RxJava 1 anything added after that is unsubscribed at once.
     */
    private var subscriptions = CompositeSubscription()

    private var staffId: String = ""

    @BindView(R.id.staff_image)
    lateinit var staffImage: ImageView
    @BindView(R.id.staff_name)
    lateinit var staffName: TextView
    @BindView(R.id.staff_brand)
    lateinit var staffBrand: TextView
    @BindView(R.id.staff_height)
    lateinit var staffHeight: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val adapter = StaffAdapter()

    // recyclerViewのLayoutManager作成
    private fun createLayoutManager(): GridLayoutManager {
        // The span count of 2 sets the column count. Each item takes 1 span, so two items fit side
        // by side.
        val gridLayoutManager = GridLayoutManager(this, 2)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items whose view type is 1000 fill the whole row. For types [1000, x, x], row
                // one holds the first item alone and row two holds the other two.
                val far = recyclerView.adapter?.getItemViewType(position)
                if (far != null && far == 1000) {
                    return 2 // 2列分使う
                }
                return 1
            }
        }
        return gridLayoutManager
    }

    // adapterのセットアップ
    private fun setupAdapter() {
        adapter.setStaffSelectListener(this)
        adapter.setShowEmpty(true)
        adapter.setFavoriteClickListener(this)
    }

    // recyclerViewにadapterとlayoutManagerをセットアップ
    private fun setupRecyclerView(adapter: RecyclerView.Adapter<*>) {
        val layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        // The item count can still change. This only tells RecyclerView that adapter changes do
        // not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.activity_staff)
        ButterKnife.bind(this)
        // The services must be injected here, before onResume calls loadStaffDetail, or the
        // lateinit service fields would throw.
        CrossRentalApp.from(this).inject(this)
        SharedPreferenceHelper(this)

        // A missing extra becomes an empty id, and the request is still sent with it.
        staffId = intent.getStringExtra(STAFF_ID_EXTRA)?:""

        setupToolbar(toolbar)
        setupAdapter()
        setupRecyclerView(adapter)

        swipeRefreshLayout.setOnRefreshListener(this)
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
        // Loads only while the list is empty, so coming back from a detail screen keeps the loaded
        // list instead of fetching again.
        if (!adapter.hasStaffCoords()) {
            loadStaffDetail(1)
            recyclerView.adapter =  adapter
        }
    }

    override fun onRefresh() {
        // A refresh always asks for page 1, so it replaces the whole list rather than adding to
        // it.
        loadStaffDetail(1)
    }

    override fun onFavoriteClickStyle(s: Style, isRemove: Boolean, position: Int) {}

    override fun onFavoriteClickCoord(s: StaffCoord, isRemove: Boolean, position: Int) {
        if (isRemove) {
            // Removing sends the id as a String and adding sends it as a Long, to match the two
            // service signatures.
            removeFavorite(s.id.toString(), position)
        } else {
            addFavorite(s.id, position)
        }
    }

    override fun onFavoriteClickCoordDetail(s: StaffCoordDetail, isRemove: Boolean, position: Int) {}

    override fun onFavoriteClickStyleWithFlag(
        s: Style,
        isRemove: Boolean,
        isLeftHand: Boolean,
        position: Int
    ) {
    }

    override fun onFavoriteClickCoordRecommendItem(
        s: StaffCoordRecommendItem?,
        isRemove: Boolean,
        position: Int
    ) {
    }

    override fun onFavoriteClickRecommend(s: StaffRecommend, isRemove: Boolean, position: Int) {
    }

    override fun onStaffSelected(item: StaffCoord) {
        startActivity(StaffDetailActivity.createIntentWithPreSale(this@StaffActivity, item.id, null, false))
    }

    private fun loadStaffDetail(page: Int) {
        // bindActivity ties the request to this activity. The subscription is stored so onPause
        // and onDestroy can cancel it.
        val subscription = AppObservable.bindActivity(this, staffCoordStaffDetailService.get(staffId, page, 1000))
            .doOnSubscribe {
                ProgressHelper.showProgress(supportFragmentManager, R.string.search_progress)
            }.doOnTerminate {
                ProgressHelper.dismissProgress(supportFragmentManager)
            }.doOnUnsubscribe {
                ProgressHelper.dismissProgress(supportFragmentManager)
                stopRefreshing()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bindStaffDetail(it, page) },
                { showError(it) },
                { stopRefreshing() }
            )
        subscriptions.add(subscription)
    }

    private fun bindStaffDetail(item: StaffDetail, page:Int) {
        Glide.with(this).load(item.staffImageUrl).centerCrop().into(staffImage)
        staffName.text = item.staffName
        staffBrand.text = getString(R.string.staff_detail_brand_shop, item.staffBrand, item.staffShop)
        // A null or empty height hides the line completely rather than showing an empty label.
        if (item.staffHeight.isNullOrEmpty()) {
            staffHeight.visibility = View.GONE
        } else {
            staffHeight.visibility = View.VISIBLE
            staffHeight.text = getString(R.string.staff_detail_height, item.staffHeight)
        }
        // Page 1 replaces the adapter's coordinates and any other page appends. This class only
        // ever asks for page 1.
        when(page){
            1-> adapter.setStaffCoords(item.coords)
            else-> adapter.appendStaffCoords(item.coords)
        }
    }

    override fun showError(error: Throwable) {
        super.showError(error)
        // Runs after the base error handling, so a failed refresh never leaves the spinner
        // turning.
        swipeRefreshLayout.isRefreshing = false
    }

    private fun addFavorite(id: Long, position: Int){
        val subscription = AppObservable.bindActivity(this, addFavoriteStaffCoordService.get(id))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Only the item at position is redrawn. It shows the new favorite state only if
                // the adapter's data already holds it.
                adapter.notifyStaffChangedAt(position)
            }, {
                showError(it)
            })
        subscriptions.add(subscription)
    }

    private fun removeFavorite(id: String, position: Int){
        val subscription = AppObservable.bindActivity(this, deleteFavoriteStaffCoordService.get(id))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                adapter.notifyStaffChangedAt(position)
            }, {
                showError(it)
            }, {
                // Unlike addFavorite, removal also stops the refresh spinner when the request
                // completes.
                stopRefreshing()
            })
        subscriptions.add(subscription)
    }

}
