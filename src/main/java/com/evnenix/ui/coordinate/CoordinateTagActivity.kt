/*
 * Shows the search results for one tag name, taken from the launch intent, as a two-column grid.
 * The grid holds either styles or staff coordinates, chosen from the first result's dataType.
 * loadSearchResults fetches a page, showSearchResults swaps in the matching adapter and replaces
 * or appends its rows, and the favorite callbacks add or remove favorites and then refresh the
 * clicked row. Every request goes into one CompositeSubscription, which onPause clears. searchPage
 * and resumeSearchPage carry an interrupted load over to the next onResume. Each resume also sends
 * page-view tracking to the DMP and chat-action services.
 */
package com.evnenix.ui.coordinate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.api.chat.GetChatActionResponse
import com.evnenix.data.api.responses.CommonResponse
import com.evnenix.data.api.responses.CommonStatusResponse
import com.evnenix.data.api.responses.SearchResponse
import com.evnenix.data.api.responses.StaffCoord
import com.evnenix.data.api.responses.StaffCoordDetail
import com.evnenix.data.api.responses.StaffCoordRecommendItem
import com.evnenix.data.api.responses.StaffRecommend
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.AddFavoriteStyleService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStyleService
import com.evnenix.data.api.services.SearchService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.dmp.DmpPageViewType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.adapters.SearchStaffAdapter
import com.evnenix.ui.adapters.SearchStyleAdapter
import com.evnenix.ui.listener.StaffCoordDetailSelectedListener
import com.evnenix.ui.listener.StyleSelectedListener
import com.evnenix.ui.staff.StaffDetailActivity
import com.evnenix.ui.views.StyleItemView

import javax.inject.Inject

import kotlin.properties.ReadWriteProperty

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Acts as its own pull-to-refresh listener, its own Pikkel state holder and the favorite-click
 * listener for both adapters.
 */
class CoordinateTagActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, Pikkel, StyleItemView.OnStyleItemFavoriteClickListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Filled by CrossRentalApp.from(this).inject(this) in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var searchService: SearchService

    @Inject
    lateinit var addFavoriteStyleService: AddFavoriteStyleService
    @Inject
    lateinit var deleteFavoriteStyleService: DeleteFavoriteStyleService
    @Inject
    lateinit var addFavoriteStaffCoordService: AddFavoriteStaffCoordService
    @Inject
    lateinit var deleteFavoriteStaffCoordService: DeleteFavoriteStaffCoordService
    @Inject
    lateinit var dmpSendService: DmpSendService
    @Inject
    lateinit var chatActionService: ChatActionService

    /**
     * Created in onCreate, so every use goes through ?. and falls back when it is still null.
     */
    private var preferenceHelper: SharedPreferenceHelper? = null
    private var analyticsManager: AnalyticsManager? = null

    private val pikkelDelegate = PikkelDelegate()
    /**
     * Backed by pikkelDelegate, so its value lives in pikkelBundle and is saved with the instance
     * state.
     */
    private var tagName: String? by createPikkelProperty(null)
    /**
     * The page of the load currently in flight, where 0 means none. onPause copies it into
     * resumeSearchPage so onResume can reissue that load.
     */
    private var searchPage = 0
    private var resumeSearchPage = 0
    /**
     * clear() in onPause cancels pending requests but keeps the composite usable. unsubscribe() in
     * onDestroy makes any later add unsubscribe immediately.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Both adapters live as long as the activity, so switching between them keeps their data.
     */
    private val styleAdapter = SearchStyleAdapter()
    private val staffAdapter = SearchStaffAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coordinate_tag)

        // Views must be bound and services injected before setupToolbar and loadSearchResults use
        // them.
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        restorePikkelState(savedInstanceState)
        preferenceHelper = SharedPreferenceHelper(this)
        analyticsManager = AnalyticsManager(this)


        // Assigned after the Pikkel restore, so the intent value overrides any saved one. It is
        // null when the extra is absent.
        tagName = intent.getStringExtra(tagNameExtra)

        setupToolbar(toolbar)
        swipeRefreshLayout.setOnRefreshListener(this)

        title = tagName


        // Loads page 1 only while the style adapter reports no styles. The style adapter is
        // attached now so the grid has an adapter until showSearchResults replaces it.
        if (!styleAdapter.hasStyles()) {
            loadSearchResults(1)
            recyclerView.adapter = styleAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    /**
     * clear() unsubscribes before completion, so the doOnTerminate reset never runs. That is why
     * the progress dialog is dismissed here. For example, pausing during a page-1 load leaves
     * resumeSearchPage at 1 and searchPage at 0.
     */
    override fun onPause() {
        super.onPause()
        resumeSearchPage = searchPage
        subscriptions.clear()
        if (searchPage != 0) {
            searchPage = 0
            ProgressHelper.dismissProgress(supportFragmentManager)
        }
    }

    /**
     * resumeSearchPage is zeroed before reloading, so each interrupted load is reissued once.
     * Tracking is sent on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        if (resumeSearchPage != 0) {
            val page = resumeSearchPage
            resumeSearchPage = 0
            loadSearchResults(page)
        }
        sendDmpTag()
        sendChatTag()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savePikkelState(outState)
    }

    private fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * An empty resultList falls back to the style list. Otherwise the first item decides:
     * "staff_coord" shows staff details, and anything else shows styles. Page 1 replaces the rows
     * and later pages append, so page 2 of a style result adds to the existing styles.
     */
    private fun showSearchResults(response: SearchResponse, page: Int) {
        if (response.resultList.size == 0) {
            setupStyleList()
            applyAdapter(styleAdapter)
            if (page == 1) {
                styleAdapter.setStyles(response.styles)
            } else {
                styleAdapter.appendStyles(response.styles)
            }
        } else {
            val firstItem = response.resultList[0]
            val type = firstItem.dataType
            if (type == "staff_coord") {
                setupStaffList()
                applyAdapter(staffAdapter)
                if (page == 1) {
                    staffAdapter.setStaffDetails(response.staffCoordDetails)
                } else {
                    staffAdapter.addStaffDetails(response.staffCoordDetails)
                }
            } else {
                setupStyleList()
                applyAdapter(styleAdapter)
                if (page == 1) {
                    styleAdapter.setStyles(response.styles)
                } else {
                    styleAdapter.appendStyles(response.styles)
                }
            }
        }
    }

    /**
     * The position is captured at click time, and on success only that row is refreshed. Errors go
     * to showError.
     */
    private fun addStaffCoordFavorite(id: Long, position: Int) {
        val subscription = AppObservable.bindActivity(this, addFavoriteStaffCoordService.get(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<CommonResponse> {
                            staffAdapter.refreshItem(position)
                        },
                        Action1<Throwable> { e -> showError(e) }
                )
        subscriptions.add(subscription)
    }

    private fun addStyleFavorite(id: Long, position: Int) {
        val subscription = AppObservable.bindActivity(this, addFavoriteStyleService.get(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<CommonResponse> {
                            styleAdapter.notifyStyleChangedAt(position)
                        },
                        Action1<Throwable> { e -> showError(e) }
                )
        subscriptions.add(subscription)
    }

    /**
     * Unlike the add methods, the remove methods also stop the refresh spinner on completion. The
     * favorite id is passed as a string.
     */
    private fun removeStaffCoordFavorite(favoriteId: String, position: Int) {
        val subscription = AppObservable.bindActivity(this, deleteFavoriteStaffCoordService.get(favoriteId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<CommonStatusResponse> {
                            staffAdapter.refreshItem(position)
                        },
                        Action1<Throwable> { e -> showError(e) },
                        Action0 { stopRefreshing() }
                )
        subscriptions.add(subscription)
    }

    private fun removeStyleFavorite(favoriteId: String, position: Int) {
        val subscription = AppObservable.bindActivity(this, deleteFavoriteStyleService.get(favoriteId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<CommonResponse> {
                            styleAdapter.notifyStyleChangedAt(position)
                        },
                        Action1<Throwable> { e -> showError(e) },
                        Action0 { stopRefreshing() }
                )
        subscriptions.add(subscription)
    }

    /**
     * The color-validation flag defaults to false when no preference helper exists. searchPage is
     * set before subscribing, so a pause during the request can see it.
     */
    private fun loadSearchResults(page: Int) {
        val flag = preferenceHelper?.isColorValidationFlag ?: false
        searchPage = page
        // Requests up to 1000 items for "WOMEN" filtered by tagName. The progress dialog appears
        // when the subscription starts.
        val subscription = AppObservable.bindActivity(this,
                searchService.get(null, page, 1000, "WOMEN", tagName, "", "", null, "", "", "", "", false, flag))
                .doOnSubscribe(Action0 { ProgressHelper.showProgress(supportFragmentManager, R.string.search_progress) })
                .doOnTerminate(Action0 {
                    // Runs on both success and error, so a finished load is never reissued by
                    // onPause and onResume.
                    searchPage = 0
                    ProgressHelper.dismissProgress(supportFragmentManager)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<SearchResponse> { response -> showSearchResults(response, page) },
                        Action1<Throwable> { e -> showError(e) },
                        Action0 { stopRefreshing() }
                )

        subscriptions.add(subscription)
    }

    /**
     * Passes null as the third argument of createIntent.
     */
    private fun openStaffDetail(detail: StaffCoordDetail) {
        val intent = StaffDetailActivity.createIntent(this, detail.id, null)
        startActivity(intent)
    }

    private fun openStyleDetail(style: Style) {
        val intent = StyleDetailActivity.createIntent(this, style.id, style.beacon)
        startActivity(intent)
    }

    /**
     * Drops the last three digits of the millisecond count to get whole seconds, so "12345678"
     * becomes "12345". A null helper yields the string "null" for userId and an empty uuid. The
     * response and errors are both ignored.
     */
    private fun sendChatTag() {
        // Current time in seconds
        var time = System.currentTimeMillis().toString()
        time = time.substring(0, time.length - 3)
        val uuid = preferenceHelper?.uuid ?: ""
        val userId = preferenceHelper?.userId.toString()
        val subscription = AppObservable.bindActivity(this,
                chatActionService.get(userId, uuid, time, DmpPageViewType.COORDINATE_TAG_TIMELINE.value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<GetChatActionResponse> { },
                        Action1<Throwable> { }
                )
        subscriptions.add(subscription)
    }

    /**
     * Sends a PAGE_VIEW event for the tag timeline with the raw millisecond timestamp. The result
     * is discarded and failures are swallowed.
     */
    private fun sendDmpTag() {
        val timestamp = System.currentTimeMillis()
        val userId = preferenceHelper?.userId.toString()
        val uuid = preferenceHelper?.uuid ?: ""
        val dmpRequest = DmpRequest(
                timestamp =  timestamp,
                schema =  DmpSchemaType.PAGE_VIEW.value,
                actionType =  DmpPageViewType.COORDINATE_TAG_TIMELINE.value,
                userId =  userId,
                tracking =  uuid
        )
        val map = dmpRequest.toMap()

        val subscription = AppObservable.bindActivity(this, dmpSendService.get(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1<String> { },
                        Action1<Throwable> { },
                        Action0 { }
                )
        subscriptions.add(subscription)
    }

    /**
     * The lookup reads whichever adapter is attached at layout time, so it works for both lists.
     * With two columns, a view type of 1000 spans 2 and every other type spans 1.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 1000 span both columns
            override fun getSpanSize(position: Int): Int {
                val typeAdapter = recyclerView.adapter
                val type = typeAdapter?.getItemViewType(position)
                return if (type == 1000) 2 else 1
            }
        })
        return layoutManager
    }

    /**
     * Called on every response, so the style adapter's listeners and empty view are set before its
     * rows change.
     */
    private fun setupStyleList() {
        styleAdapter.setStyleSelectedListener(StyleSelectedListener { style -> openStyleDetail(style) })
        styleAdapter.setShowEmpty(true)
        styleAdapter.setFavoriteClickListener(this)
    }

    /**
     * Each call installs a fresh grid layout manager along with the adapter, so switching lists
     * resets the layout.
     */
    private fun applyAdapter(adapter: RecyclerView.Adapter<*>) {
        val layoutManager = createGridLayoutManager()
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }


    private fun setupStaffList() {
        staffAdapter.setDetailSelectedListener(StaffCoordDetailSelectedListener { detail -> openStaffDetail(detail) })
        staffAdapter.setShowEmpty(true)
        staffAdapter.setFavoriteClickListener(this)
    }

    /**
     * Left empty because this screen only shows style and staff-coordinate-detail items.
     */
    override fun onFavoriteClickCoord(item: StaffCoord, isFavorite: Boolean, position: Int) {

    }

    /**
     * isFavorite is the item's current state: true removes the favorite by its string id, and
     * false adds it by its numeric id.
     */
    override fun onFavoriteClickCoordDetail(item: StaffCoordDetail, isFavorite: Boolean, position: Int) {
        if (isFavorite) {
            removeStaffCoordFavorite(item.id.toString(), position)
        } else {
            addStaffCoordFavorite(item.id, position)
        }
    }

    override fun onFavoriteClickCoordRecommendItem(
        item: StaffCoordRecommendItem?,
        isFavorite: Boolean,
        position: Int
    ) {

    }

    override fun onFavoriteClickRecommend(item: StaffRecommend, isFavorite: Boolean, position: Int) {

    }

    /**
     * Analytics are logged only when a style is added, not when it is removed.
     */
    override fun onFavoriteClickStyle(item: Style, isFavorite: Boolean, position: Int) {
        if (isFavorite) {
            removeStyleFavorite(item.id.toString(), position)
        } else {
            analyticsManager?.logAddFavoriteCoorde(item.brandName, item.title)
            addStyleFavorite(item.id, position)
        }
    }

    override fun onFavoriteClickStyleWithFlag(
        item: Style,
        isFavorite: Boolean,
        isShowingForCompare: Boolean,
        position: Int
    ) {

    }

    /**
     * Pull-to-refresh always reloads page 1, which replaces the current rows.
     */
    override fun onRefresh() {
        loadSearchResults(1)
    }

    /**
     * Also stops the pull-to-refresh spinner, which the error path of each request relies on.
     */
    override fun showError(e: Throwable) {
        super.showError(e)
        swipeRefreshLayout.isRefreshing = false
    }

    fun restorePikkelState(savedInstanceState: Bundle?) {
        pikkelDelegate.restoreInstanceState(savedInstanceState)
    }

    fun savePikkelState(outState: Bundle) {
        pikkelDelegate.saveInstanceState(outState)
    }

    override val pikkelBundle: Bundle
        get() = pikkelDelegate.pikkelBundle

    /**
     * Registers a property whose value is kept in pikkelDelegate's bundle, starting from
     * initialValue.
     */
    fun <T> createPikkelProperty(initialValue: T): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.state(initialValue)
    }

    companion object {

        /**
         * The same key is written by createIntent and read by onCreate.
         */
        @JvmField
        var tagNameExtra = "tag_name"

        @JvmStatic
        fun createIntent(context: Context, tagName: String): Intent {
            val intent = Intent(context, CoordinateTagActivity::class.java)
            intent.putExtra(tagNameExtra, tagName)
            return intent
        }
    }
}
