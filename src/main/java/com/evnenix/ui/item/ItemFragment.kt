/*
 * Shows a three-column grid of style items from a server search, driven by filter fields that the
 * Pikkel delegate saves and restores with the instance state. Public search methods and click
 * handlers change those fields and then call requestSearch, which cancels any running search,
 * calls SearchService and shows page one of the result. The host activity must implement
 * OnSearchSortListener, which is cast in onAttach and receives the refine, word and sort-overlay
 * events. On resume and visibility changes the fragment also sends analytics, Karte, chat and DMP
 * view events. All of these requests are cancelled in onPause.
 */
package com.evnenix.ui.item

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.PlanResponse
import com.evnenix.data.api.responses.SearchResponse
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.SearchService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.db.model.BrandChild
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.KidsBrandChild
import com.evnenix.data.db.model.MenBrandChild
import com.evnenix.data.db.model.ReservedBrand
import com.evnenix.data.db.model.SizeCondition
import com.evnenix.data.dmp.DmpPageViewType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.StockType
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.adapters.SearchStyleAdapter
import com.evnenix.ui.adapters.SearchStyleItemAdapter
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.util.ViewUtil
import io.karte.android.tracking.Tracker
import javax.inject.Inject
import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/**
 * Fields that use the state delegate are written into the bundle by saveInstanceState and read
 * back by restoreInstanceState. Plain fields such as tab and trackOnResume go back to their
 * initial values when the fragment is recreated.
 */
class ItemFragment : BaseFragment(), Pikkel by PikkelDelegate(), SwipeRefreshLayout.OnRefreshListener {

    @Inject internal lateinit var searchService: SearchService
    @Inject internal lateinit var dmpSendService: DmpSendService
    @Inject internal lateinit var chatActionService: ChatActionService
    @BindView(R.id.color_switch) internal lateinit var colorSwitch: ImageView
    @BindView(R.id.overlay) internal lateinit var overlay: View
    @BindView(R.id.recycler_view) internal lateinit var recyclerView: RecyclerView
    @BindView(R.id.refine_count) internal lateinit var refineCount: TextView
    @BindView(R.id.swipe_refresh_layout) internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.word_text) internal lateinit var wordText: TextView
    @BindView(R.id.sort_button) internal lateinit var sortButton: TextView
    @BindView(R.id.sort_select_layout) internal lateinit var sortSelectLayout: ConstraintLayout

    /**
     * Created in onCreateView only when a context is available. Until then, code that reads it
     * falls back to defaults, such as true for the color flag or an empty uuid.
     */
    private var prefs: SharedPreferenceHelper? = null
    private lateinit var unbinder: Unbinder
    private var filterCount = 0
    private var analytics: AnalyticsManager? = null

    private var category: CategoryChild? by state(null)
    private var brand: BrandChild? by state(null)
    private var color: Color? by state(null)
    private var word: String? by state(null)
    private var stock: StockType? by state(null)
    private var size: SizeCondition? by state(null)
    private var reservedBrand: ReservedBrand? by state(null)
    private var menBrand: MenBrandChild? by state(null)
    private var kidsBrand: KidsBrandChild? by state(null)
    private var reservedBrandEnable: Boolean by state(false)
    private var wearer by state(WearerType.WOMEN)
    /**
     * These start as empty subscriptions, so unsubscribe and isUnsubscribed can be called before
     * any request has been made.
     */
    private var searchSubscription: Subscription = Subscriptions.empty()
    private var dmpSubscription: Subscription = Subscriptions.empty()
    private var chatSubscription: Subscription = Subscriptions.empty()
    private var sortListener: OnSearchSortListener? = null

    private val styleAdapter = SearchStyleAdapter()
    private val itemAdapter = SearchStyleItemAdapter()
    /**
     * Its code is sent with every search. It is changed only by the two sort selections.
     */
    private var tab: ItemTab = ItemTab.RECOMMEND
    /**
     * Set from the hidden flag in onHiddenChanged. While the fragment is hidden, onResume skips
     * the chat and Karte view events, but it still sends the DMP tag.
     */
    private var trackOnResume: Boolean = true

    /**
     * The grid has three spans, and the lookup asks itemAdapter for each position. So one
     * type-1000 cell (two spans) plus one normal cell (one span) fill a row, and three normal
     * cells fill a row.
     */
    private fun createLayoutManager(): GridLayoutManager {
        val layoutManger = GridLayoutManager(activity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // view type 1000 takes two columns
                override fun getSpanSize(position: Int): Int
                        = if (itemAdapter.getItemViewType(position) != 1000) 1 else 2

            }
        }
        return layoutManger
    }

    private fun setupItemListener() {
        itemAdapter.setItemSelectedListener {
            openItemDetail(it)
        }
        itemAdapter.setShowEmpty(true)
    }

    private fun setupRecyclerView(adapter: RecyclerView.Adapter<*>) {
        val layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun hideRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Page 1 replaces the contents of both adapters and any other page appends to them. Only
     * itemAdapter is attached to the list. styleAdapter is only read in onResume, to decide
     * whether a fresh search is needed.
     */
    private fun showSearchResult(response: SearchResponse, page: Int) {
        if (page == 1) {
            itemAdapter.setStyleItems(response.items)
            styleAdapter.setStyles(response.styles)
            recyclerView.adapter = itemAdapter
        } else {
            itemAdapter.appendStyleItems(response.items)
            styleAdapter.appendStyles(response.styles)
            recyclerView.adapter = itemAdapter
        }
    }

    /**
     * Clears every filter and the reserved-brand flag. It does not touch wearer, tab or the stored
     * color flag, so those carry over into the next search.
     */
    private fun resetSearchFilters() {
        category = null
        brand = null
        color = null
        word = null
        stock = null
        size = null
        reservedBrand = null
        menBrand = null
        kidsBrand = null
        reservedBrandEnable = false
        wordText.text = getString(R.string.search_hint)
    }

    /**
     * Builds the query from the current filter fields and replaces any search still in flight. The
     * result goes to showSearchResult and errors go to handleError.
     */
    private fun requestSearch(page: Int, showProgress: Boolean, tab: ItemTab) {
        val categoryId = category?.categoryId
        var brandId = brand?.brandId
        val colorId = color?.colorGroupId
        val stockLevel = stock?.toLevelString()
        val sizeId = size?.conditionId
        val wearerType = wearer.name

        // Only one brand id is sent, chosen in this order: brand, then reservedBrand, then
        // menBrand, then kidsBrand. For example, if brand is null and menBrand is set, the id of
        // menBrand is sent even when kidsBrand is also set.
        if (brandId == null) {
            (reservedBrand?.brandId)?.let {
                brandId = it
            }
        }

        if (brandId == null) {
            menBrand?.let { brandId = it.brandId }
        }
        if (brandId == null) {
            kidsBrand?.let { brandId = it.brandId }
        }

        // The badge is updated before the request, so it shows the new filters even if the search
        // later fails.
        updateRefineCount()

        // The child fragment manager is captured only while the fragment is added. When it is not,
        // the progress dialog is neither shown nor dismissed.
        val fm: FragmentManager? = if (isAdded) childFragmentManager else null

        // Cancelling the previous search first stops a slower, older response from overwriting the
        // newer one. It also fires that search's doOnUnsubscribe, which dismisses its progress
        // dialog.
        searchSubscription.unsubscribe()
        searchSubscription = AppObservable.bindFragment(this,
            searchService.get(
                null,
                page,
                1000,
                wearerType,
                "",
                categoryId,
                brandId,
                colorId,
                word,
                stockLevel,
                tab.code,
                sizeId,
                reservedBrandEnable,
                prefs?.isColorValidationFlag ?:true
            ))
            .doOnSubscribe {
                if (showProgress) {
                    fm?.let { ProgressHelper.showProgress(it, R.string.search_progress) }
                }
            }
            .doOnUnsubscribe {
                // RxJava 1 unsubscribes after onCompleted or onError and when onPause cancels the
                // search. So the dialog is dismissed on success, on failure and on cancellation.
                fm?.let { ProgressHelper.dismissProgress(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSearchResult(it, page)
            }, {
                handleError(it)
            }, {
                // Clears the swipe spinner on success. On failure, the overridden handleError
                // clears it instead.
                hideRefreshing()
            })
    }

    /**
     * Logs a tap with the item id only if analytics was created in onCreateView, then opens the
     * detail screen with the item id and color code.
     */
    private fun openItemDetail(item: StyleItem) {
        analytics?.let {
            val bundle = it.buildListItemBundle(
                    AnalyticsScreenNameType.ITEM.screenName,
                    AnalyticsParameterName.ITEM_CONTENT.label,
                    item.id
            )
            it.logTapEvent(bundle)
        }
        val intent = StyleItemDetailActivity.createIntent(activity, item.id, null, null, item.colorCode)
        startActivity(intent)
    }

    /**
     * The last three digits are dropped from the millisecond time string, giving seconds; for
     * example "12345678" becomes "12345". If prefs or userId is null, the Kotlin nullable toString
     * sends the text "null". Errors are ignored by the empty onError, which also stops RxJava 1
     * from throwing OnErrorNotImplementedException.
     */
    private fun sendChatTag() {
        val time = System.currentTimeMillis().toString()
        val realTime = time.substring(0, time.length - 3)
        val uuid = prefs?.uuid ?: ""
        val userId = (prefs?.userId).toString()

        // The subscription is replaced without cancelling the previous one. Only the latest one is
        // cancelled in onPause.
        chatSubscription = AppObservable.bindFragment(this,
            chatActionService.get(userId, uuid, realTime, DmpPageViewType.ITEM_TIMELINE.value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    /**
     * Sends a page-view record for the item timeline on every resume. Unlike the chat tag, its
     * timestamp stays in milliseconds. The empty handlers ignore results and errors.
     */
    private fun sendDmpTag() {
        val timestamp = System.currentTimeMillis()
        val schema = DmpSchemaType.PAGE_VIEW.value
        val actionType = DmpPageViewType.ITEM_TIMELINE.value
        val userId = (prefs?.userId).toString()
        val tracking = prefs?.uuid ?: ""

        val map = DmpRequest(
            timestamp = timestamp,
            schema = schema,
            actionType = actionType,
            userId = userId,
            tracking = tracking
        ).toMap()

        dmpSubscription = AppObservable.bindFragment(this,
            dmpSendService.get(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}, {})
    }

    /**
     * Counts each non-null filter, plus the word only when it is not empty; reservedBrand is not
     * counted. For example, a category and an empty word give 1, and a brand, a color and the word
     * "dress" give 3.
     */
    private fun updateRefineCount() {
        filterCount = 0
        category?.let { filterCount++ }
        brand?.let { filterCount++ }
        color?.let { filterCount++ }
        kidsBrand?.let { filterCount++ }
        menBrand?.let { filterCount++ }
        size?.let { filterCount++ }
        stock?.let { filterCount++ }

        word?.let {
            if (it.isNotEmpty()) {
                filterCount++
            }
        }
        refineCount.text = filterCount.toString()
    }

    fun hideSortOverlay() {
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
    }

    /**
     * A pull-to-refresh reloads page 1 with the current tab and filters.
     */
    override fun onRefresh() {
        requestSearch(1, true, tab)
    }

    /**
     * Replaces all of the caller's filters at once. The reserved brand is dropped and wearer stays
     * unchanged. The search field shows the hint when the word is null or empty.
     */
    fun applyFilters(category: CategoryChild?,
                     brand: BrandChild?,
                     color: Color?,
                     size: SizeCondition?,
                     stock: StockType?,
                     word: String?,
                     menBrand: MenBrandChild?,
                     kidsBrand: KidsBrandChild?) {

        this.category = category
        this.brand = brand
        this.color = color
        this.size = size
        this.stock = stock
        this.word = word
        this.menBrand = menBrand
        this.kidsBrand = kidsBrand
        this.reservedBrand = null
        reservedBrandEnable = false

        wordText.text = if (word.isNullOrEmpty()) getString(R.string.search_hint) else word

        requestSearch(1, true, tab)
    }

    /**
     * Each searchBy method clears the other filters first, so the new search uses only the given
     * filter, plus the current wearer and tab.
     */
    fun searchByBrand(brand: BrandChild) {
        resetSearchFilters()
        this.brand = brand
        requestSearch(1, true, tab)
    }

    fun searchByCategory(category: CategoryChild) {
        resetSearchFilters()
        this.category = category
        requestSearch(1, true, tab)
    }

    fun searchByColor(color: Color) {
        resetSearchFilters()
        this.color = color
        requestSearch(1, true, tab)
    }

    /**
     * Also sets wearer to KIDS, so later searches stay on kids until another method changes
     * wearer.
     */
    fun searchByKidsBrand(kidsBrand: KidsBrandChild) {
        resetSearchFilters()
        this.kidsBrand = kidsBrand
        wearer = WearerType.KIDS
        requestSearch(1, true, tab)
    }

    fun searchByMenBrand(menBrand: MenBrandChild) {
        resetSearchFilters()
        this.menBrand = menBrand
        wearer = WearerType.MEN
        requestSearch(1, true, tab)
    }

    /**
     * This is the only path that sets reservedBrandEnable, which is sent to the server with the
     * reserved brand's id.
     */
    fun searchByReservedBrand(reservedBrand: ReservedBrand) {
        resetSearchFilters()
        this.reservedBrand = reservedBrand
        reservedBrandEnable = true
        requestSearch(1, true, tab)
    }

    fun searchByWord(word: String) {
        resetSearchFilters()
        this.word = word
        wordText.text = word
        requestSearch(1, true, tab)
    }

    /**
     * Also hides the sort overlay and tells the host that it was dismissed, because changing the
     * wearer can happen while the overlay is open.
     */
    fun searchByWearer(wearer: WearerType) {
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        sortListener?.onSortDismissed()
        resetSearchFilters()
        this.wearer = wearer
        requestSearch(1, true, tab)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Injection runs here, before onCreateView or any search uses the services. A host that does
     * not implement OnSearchSortListener fails at once with a message naming the activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        CrossRentalApp.from(activity).inject(this)
        try {
            sortListener = activity as OnSearchSortListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnSearchSortListener")
        }
    }

    /**
     * The stored flag is set to the negation of the switch's old state, and then the switch is
     * flipped, so both end up equal. This runs before requestSearch because the search reads the
     * stored flag.
     */
    @OnClick(R.id.color_layout)
    internal fun onColorButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        prefs?.isColorValidationFlag = !colorSwitch.isSelected
        colorSwitch.isSelected = !colorSwitch.isSelected
        requestSearch(1, true, tab)
    }

    /**
     * Restores the delegated filter fields before onCreateView runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
    }

    /**
     * Runs each time the view is recreated. When arguments exist, category, brand and color are
     * re-read from them, replacing restored values; a key that is not present yields null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item, container, false)
        unbinder = ButterKnife.bind(this, view)

        context?.let {
            prefs = SharedPreferenceHelper(it)
            analytics = AnalyticsManager(it)
        }

        arguments?.let {
            category = it.getParcelable("category")
            brand = it.getParcelable("brand")
            color = it.getParcelable("color")

            // A known wearer name maps to its type, and any other string gives WOMEN. A missing
            // key falls back to the stored gender: MEN if it equals the MAN name, otherwise WOMEN.
            wearer = it.getString("wearer")?.let {
                when(it) {
                    WearerType.MEN.name -> WearerType.MEN
                    WearerType.KIDS.name -> WearerType.KIDS
                    WearerType.WOMEN.name -> WearerType.WOMEN
                    else -> WearerType.WOMEN
                }
            } ?: if (prefs?.gender == PlanResponse.GenderType.MAN.name) {
                WearerType.MEN
            } else {
                WearerType.WOMEN
            }
        }

        // The let runs on the fragment itself only when there are no arguments, and applies the
        // same gender fallback.
        arguments ?: let {
            wearer = if (prefs?.gender == PlanResponse.GenderType.MAN.name) {
                WearerType.MEN
            } else {
                WearerType.WOMEN
            }
        }

        // The switch reflects the stored color flag, which is true when prefs is missing.
        val colorState = prefs?.isColorValidationFlag ?: true
        colorSwitch.isSelected = colorState

        setupItemListener()
        setupRecyclerView(itemAdapter)

        swipeRefreshLayout.setOnRefreshListener(this)

        return view
    }

    /**
     * Unbinds the ButterKnife views. The searches are bound to the fragment through AppObservable
     * and are also cancelled in onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Called for show and hide transactions. Each change closes the sort overlay. Showing the
     * fragment logs the list view with the current tab's label and sends the Karte and chat
     * events. The trackOnResume flag keeps a resume while hidden from sending them.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        if (!hidden) {
            val type = if (tab == ItemTab.NEW) {
                getString(R.string.item_new)
            } else {
                getString(R.string.item_recommend)
            }

            analytics?.logViewItemList(type)
            Tracker.view(KarteViewName.ITEM_LIST.value, KarteViewTitle.ITEM_LIST.label)
            sendChatTag()
        }

        trackOnResume = !hidden
    }

    @OnClick(R.id.overlay)
    internal fun onOverlayClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        sortListener?.onSortDismissed()
    }

    /**
     * Cancels all three requests. Cancelling the search also dismisses its progress dialog through
     * doOnUnsubscribe.
     */
    override fun onPause() {
        super.onPause()
        searchSubscription.unsubscribe()
        if (!dmpSubscription.isUnsubscribed) {
            dmpSubscription.unsubscribe()
        }
        if (!chatSubscription.isUnsubscribed) {
            chatSubscription.unsubscribe()
        }
    }

    /**
     * Closes the overlay and passes the current filters to the host with the REFINE transition.
     * reservedBrandEnable is always passed as false and reservedBrand is not passed.
     */
    @OnClick(R.id.refine_layout)
    internal fun onRefineButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        sortListener?.onSortDismissed()

        analytics?.let {
            val bundle = it.buildTapBundle(
                    AnalyticsScreenNameType.ITEM.screenName,
                    AnalyticsParameterName.REFINE.label)
            it.logTapEvent(bundle)
        }

        sortListener?.onSearchRequested(category, brand, color, size, stock, word, menBrand, kidsBrand, false, wearer.name, SearchTransitionType.REFINE.name)
    }

    /**
     * A search runs only when both adapters are empty, so returning to the screen keeps the loaded
     * results. The sort label is set from tab before that search runs.
     */
    override fun onResume() {
        super.onResume()
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        updateRefineCount()
        // If results are already loaded, a spinner left over from an interrupted refresh is
        // cleared instead of reloading.
        if (!styleAdapter.hasStyles() && !itemAdapter.hasStyleItems()) {
            sortButton.text = if (tab == ItemTab.RECOMMEND) getString(R.string.item_recommend) else getString(R.string.item_new)
            requestSearch(1, true, tab)
        } else {
            swipeRefreshLayout.isRefreshing = false
        }

        if (trackOnResume) {
            sendChatTag()
            Tracker.view(KarteViewName.ITEM_LIST.value, KarteViewTitle.ITEM_LIST.label)
        }

        sendDmpTag()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    /**
     * tab is set before requestSearch because the request reads the tab passed in here.
     */
    @OnClick(R.id.select_new)
    internal fun onSelectNewClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        sortButton.text = getString(R.string.item_new)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        tab = ItemTab.NEW
        requestSearch(1, true, tab)
        sortListener?.onSortDismissed()
    }

    @OnClick(R.id.select_recommend)
    internal fun onSelectRecommendClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        sortButton.text = getString(R.string.item_recommend)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        tab = ItemTab.RECOMMEND
        requestSearch(1, true, tab)
        sortListener?.onSortDismissed()
    }

    /**
     * Opens the sort choices over a dimming overlay. Clicking the overlay, picking a sort or
     * starting a refine or word search closes it again.
     */
    @OnClick(R.id.sort_layout)
    internal fun onSortButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)

        analytics?.let {
            val bundle = it.buildTapBundle(
                    AnalyticsScreenNameType.ITEM.screenName,
                    AnalyticsParameterName.SORT.label)
            it.logTapEvent(bundle)
        }

        sortSelectLayout.visibility = View.VISIBLE
        overlay.visibility = View.VISIBLE
        sortListener?.onSortShown()
    }

    @OnClick(R.id.word_layout)
    internal fun onWordLayoutClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        sortListener?.onSortDismissed()
        sortListener?.onSearchRequested(category, brand, color, size, stock, word, menBrand, kidsBrand, false, wearer.name, SearchTransitionType.WORD.name)
    }

    /**
     * Runs the base error handling, then stops the swipe spinner, which the search's onCompleted
     * never reaches on failure.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * This can be called before onCreateView. The early return avoids reading the lateinit bound
     * views, which would throw UninitializedPropertyAccessException.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view == null) return
        sortSelectLayout.visibility = View.GONE
        overlay.visibility = View.GONE
        if (isVisibleToUser) {
            val type = if (tab == ItemTab.NEW) {
                getString(R.string.item_new)
            } else {
                getString(R.string.item_recommend)
            }

            analytics?.logViewItemList(type)
        }
    }

    /**
     * Implemented by the host activity. It receives the current filters when the user asks to
     * refine or edit the word, and is told when the sort overlay opens or closes.
     */
    interface OnSearchSortListener {
        fun onSearchRequested(category: CategoryChild?,
                              brand: BrandChild?,
                              color: Color?,
                              size: SizeCondition?,
                              stock: StockType?,
                              word: String?,
                              menBrand: MenBrandChild?,
                              kidsBrand: KidsBrandChild?,
                              reservedBrandEnable: Boolean,
                              wearerType: String,
                              transitionType: String)
        fun onSortDismissed()
        fun onSortShown()
    }

    /**
     * The factories store the values under the keys read in onCreateView. The wearer string should
     * be a WearerType name, because any other value falls back to WOMEN.
     */
    companion object {
        fun newInstance(): ItemFragment {
            return ItemFragment()
        }

        fun newInstanceForCategory(category: CategoryChild): ItemFragment {
            val itemFragment = ItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("category", category)
            itemFragment.arguments = bundle
            return itemFragment
        }

        fun newInstanceForCategoryWearer(category: CategoryChild, wearer: String): ItemFragment {
            val itemFragment = ItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("category", category)
            bundle.putString("wearer", wearer)
            itemFragment.arguments = bundle
            return itemFragment
        }

        fun newInstanceForCategoryColorWearer(category: CategoryChild, color: Color, wearer: String): ItemFragment {
            val itemFragment = ItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("category", category)
            bundle.putParcelable("color", color)
            bundle.putString("wearer", wearer)
            itemFragment.arguments = bundle
            return itemFragment
        }

        fun newInstanceForBrand(brand: BrandChild): ItemFragment {
            val itemFragment = ItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("brand", brand)
            itemFragment.arguments = bundle
            return itemFragment
        }
    }

    /**
     * Its name is passed to the host to say which control started the search.
     */
    enum class SearchTransitionType {
        WORD,
        REFINE
    }

    /**
     * The code string, not the enum name, is sent to SearchService as the tab value.
     */
    enum class ItemTab(val code: String) {
        NEW("1"),
        RECOMMEND("6")
    }

    /**
     * The name is sent as the wearer type and is matched against the "wearer" argument in
     * onCreateView.
     */
    enum class WearerType {
        WOMEN,
        MEN,
        KIDS
    }
}
