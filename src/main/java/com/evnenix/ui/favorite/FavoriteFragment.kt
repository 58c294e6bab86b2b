package com.evnenix.ui.favorite

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.tabs.TabLayout
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.FavoriteItem
import com.evnenix.data.api.responses.StaffFavorite
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.services.AddFavoriteItemService
import com.evnenix.data.api.services.AddFavoriteRestockService
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.AddFavoriteStyleService
import com.evnenix.data.api.services.DeleteFavoriteItemService
import com.evnenix.data.api.services.DeleteFavoriteRestockService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStyleService
import com.evnenix.data.api.services.FavoriteItemService
import com.evnenix.data.api.services.FavoriteRestockService
import com.evnenix.data.api.services.FavoriteStyleService
import com.evnenix.data.api.services.InformationService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.StaffFavoriteService
import com.evnenix.data.db.dto.InformationDto
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.helper.TabScrollEventHelper
import com.evnenix.ui.activities.InformationActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.adapters.FavoriteItemAdapter
import com.evnenix.ui.adapters.FavoriteStaffAdapter
import com.evnenix.ui.adapters.FavoriteStyleAdapter
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.FavoriteItemSelectedListener
import com.evnenix.ui.listener.StaffSelectedListener
import com.evnenix.ui.listener.StyleSelectedListener
import com.evnenix.ui.listener.TabVisibilityListener
import com.evnenix.ui.staff.StaffDetailActivity
import com.evnenix.ui.views.GridPartsItemView
import com.evnenix.ui.views.GridStyleItemView
import com.evnenix.util.FormatUtil
import com.evnenix.util.InformationUtil
import io.karte.android.tracking.Tracker
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class FavoriteFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    GridStyleItemView.OnFavoriteClickListener,
    GridPartsItemView.OnFavoriteClickListener {

    companion object {

        fun newInstance(): FavoriteFragment {
            return FavoriteFragment()
        }
    }

    @Inject
    lateinit var favoriteStyleService: FavoriteStyleService

    @Inject
    lateinit var favoriteItemService: FavoriteItemService

    @Inject
    lateinit var favoriteStaffService: StaffFavoriteService

    @Inject
    lateinit var favoriteRestockService: FavoriteRestockService

    @Inject
    lateinit var addFavoriteStyleService: AddFavoriteStyleService

    @Inject
    lateinit var deleteFavoriteStyleService: DeleteFavoriteStyleService

    @Inject
    lateinit var addFavoriteItemService: AddFavoriteItemService

    @Inject
    lateinit var deleteFavoriteItemService: DeleteFavoriteItemService

    @Inject
    lateinit var addFavoriteRestockService: AddFavoriteRestockService

    @Inject
    lateinit var deleteFavoriteRestockService: DeleteFavoriteRestockService

    @Inject
    lateinit var addFavoriteStaffCoordService: AddFavoriteStaffCoordService

    @Inject
    lateinit var deleteFavoriteStaffCoordService: DeleteFavoriteStaffCoordService

    @Inject
    lateinit var planInformationService: PlanInformationService

    @Inject
    lateinit var informationService: InformationService

    private val styleAdapter = FavoriteStyleAdapter()

    private val itemAdapter = FavoriteItemAdapter(FavoriteItemAdapter.EmptyType.ITEM)

    private val staffAdapter = FavoriteStaffAdapter()

    private val restockAdapter = FavoriteItemAdapter(FavoriteItemAdapter.EmptyType.RESTOCK)

    private var preferenceHelper: SharedPreferenceHelper? = null

    private var tabVisibilityListener: TabVisibilityListener? = null

    private lateinit var unbinder: Unbinder

    private val subscriptions = CompositeSubscription()

    private var analyticsManager: AnalyticsManager? = null

    private var currentTab = FavoriteTab.ITEM

    private var trackOnResume = true

    private var count: Int = 0

    private lateinit var countTextView: TextView
    private lateinit var countLayout: LinearLayout
    private lateinit var plusTextView: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        CrossRentalApp.from(activity).inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        unbinder = ButterKnife.bind(this, view)

        activity?.let {
            preferenceHelper = SharedPreferenceHelper(it)
            analyticsManager = AnalyticsManager(it)
        }

        setupTabs()

        styleAdapter.setListener(object : StyleSelectedListener {
            override fun onStyleSelected(style: Style) {
                openStyleDetail(style)
            }
        })

        styleAdapter.setFavoriteClickListener(this)


        itemAdapter.setListener(object : FavoriteItemSelectedListener {
            override fun onFavoriteItemSelected(item: FavoriteItem) {
                openItemDetail(item)
            }
        })

        itemAdapter.setFavoriteClickListener(this)

        restockAdapter.setListener(object : FavoriteItemSelectedListener {
            override fun onFavoriteItemSelected(item: FavoriteItem) {
                openItemDetail(item)
            }
        })

        restockAdapter.setFavoriteClickListener(this)

        staffAdapter.setListener(object : StaffSelectedListener {
            override fun onStaffSelected(favorite: StaffFavorite) {
                openStaffDetail(favorite)
            }
        })

        staffAdapter.setFavoriteClickListener(this)

        recyclerView.adapter = itemAdapter
        val layoutManager = GridLayoutManager(activity, 2)
        // Rows of view type 1000 in the favorite adapters span both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                recyclerView.adapter?.let {
                    if (it is FavoriteStyleAdapter && it.getItemViewType(position) == 1000) {
                        return 2
                    } else if (it is FavoriteItemAdapter && it.getItemViewType(position) == 1000) {
                        return 2
                    } else if (it is FavoriteStaffAdapter && it.getItemViewType(position) == 1000) {
                        return 2
                    }
                }
                return 1
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tabVisibilityListener?.onTabVisibilityChanged(TabScrollEventHelper.getTabScrollState(dy))
            }
        })

        swipeRefreshLayout.setOnRefreshListener(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.clear()
        tabVisibilityListener = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_coordinate, menu)

        val menuItem = menu.findItem(R.id.action_information)

        MenuItemCompat.setActionView(menuItem, R.layout.item_menu_bell)

        countTextView = menuItem.actionView.findViewById(R.id.count_text_view)
        countLayout = menuItem.actionView.findViewById(R.id.count_layout)
        plusTextView = menuItem.actionView.findViewById(R.id.plus_text_view)

        updateCountBadge(count)

        menuItem.actionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                analyticsManager?.let {
                    it.logTapEvent(it.buildTapBundle(
                            AnalyticsScreenNameType.FAVORITE.screenName,
                            AnalyticsParameterName.INFO.label))
                }
                startActivity(InformationActivity.createIntent(activity))
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_information) {
            analyticsManager?.let {
                it.logTapEvent(it.buildTapBundle(
                        AnalyticsScreenNameType.FAVORITE.screenName,
                        AnalyticsParameterName.INFO.label))
            }
            startActivity(InformationActivity.createIntent(activity))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()

    }

    override fun onResume() {
        super.onResume()

        val loadTimestamp = preferenceHelper?.informationLoading as Long
        if (InformationUtil.isOverOneHour(loadTimestamp, System.currentTimeMillis())) {
            requestInformation()
        } else {
            checkInformation()
        }

        if (trackOnResume) {
            when (currentTab) {
                FavoriteTab.STYLE -> Tracker.view(KarteViewName.FAVORITE_COORDE.value, KarteViewTitle.FAVORITE_COORDE.label)
                FavoriteTab.ITEM -> Tracker.view(KarteViewName.FAVORITE_ITEM.value, KarteViewTitle.FAVORITE_ITEM.label)
                FavoriteTab.STAFF -> Tracker.view(KarteViewName.FAVORITE_STAFF_COORDE.value, KarteViewTitle.FAVORITE_STAFF_COORDE.label)
                FavoriteTab.RESTOCK -> Tracker.view(KarteViewName.FAVORITE_RESTOCK.value, KarteViewTitle.FAVORITE_RESTOCK.label)
            }
        }

        swipeRefreshLayout.setRefreshing(false)
    }

    override fun onStart() {
        super.onStart()
        if (!styleAdapter.hasStyles()) {
            loadFavorites()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            when (currentTab) {
                FavoriteTab.STYLE -> Tracker.view(KarteViewName.FAVORITE_COORDE.value, KarteViewTitle.FAVORITE_COORDE.label)
                FavoriteTab.ITEM -> Tracker.view(KarteViewName.FAVORITE_ITEM.value, KarteViewTitle.FAVORITE_ITEM.label)
                FavoriteTab.STAFF -> Tracker.view(KarteViewName.FAVORITE_STAFF_COORDE.value, KarteViewTitle.FAVORITE_STAFF_COORDE.label)
                FavoriteTab.RESTOCK -> Tracker.view(KarteViewName.FAVORITE_RESTOCK.value, KarteViewTitle.FAVORITE_RESTOCK.label)
            }
        }
        trackOnResume = !hidden
    }

    override fun onRefresh() {
        loadFavorites()
    }

    override fun onStyleFavoriteClick(id: Long, isFavorite: Boolean, position: Int) {

        if (isFavorite) {
            analyticsManager?.let {
                it.logTapEvent(it.buildCoordinateBundle(
                        AnalyticsScreenNameType.FAVORITE.screenName,
                        AnalyticsParameterName.FAVORITE_DELETE.label,
                        id))
            }
            deleteFavoriteStyle(id.toString(), position)
        } else {
            analyticsManager?.let {
                it.logTapEvent(it.buildCoordinateBundle(
                        AnalyticsScreenNameType.FAVORITE.screenName,
                        AnalyticsParameterName.FAVORITE_ADD.label,
                        id))
            }
            addFavoriteStyle(id, position)
        }
    }

    override fun onStaffFavoriteClick(id: Long, isFavorite: Boolean, position: Int) {

        if (isFavorite) {
            deleteFavoriteStaffCoord(id.toString(), position)
        } else {
            addFavoriteStaffCoord(id, position)
        }
    }

    override fun onFavoriteClick(id: Long, isFavorite: Boolean, position: Int, type: FavoriteItemAdapter.EmptyType) {

        when (type) {
            FavoriteItemAdapter.EmptyType.ITEM -> {
                if (isFavorite) {
                    analyticsManager?.let {
                        it.logTapEvent(it.buildItemBundle(
                                AnalyticsScreenNameType.FAVORITE.screenName,
                                AnalyticsParameterName.FAVORITE_DELETE.label,
                                id))
                    }
                    deleteFavoriteItem(id.toString(), position)
                } else {
                    analyticsManager?.let {
                        it.logTapEvent(it.buildItemBundle(
                                AnalyticsScreenNameType.FAVORITE.screenName,
                                AnalyticsParameterName.FAVORITE_ADD.label,
                                id))
                    }
                    addFavoriteItem(id, position)
                }
            }
            FavoriteItemAdapter.EmptyType.RESTOCK -> {
                if (isFavorite) {
                    analyticsManager?.let {
                        it.logTapEvent(it.buildItemBundle(
                                AnalyticsScreenNameType.FAVORITE.screenName,
                                AnalyticsParameterName.RESTOCK_DELETE.label,
                                id))
                    }
                    deleteFavoriteRestock(id.toString(), position)
                } else {
                    analyticsManager?.let {
                        it.logTapEvent(it.buildItemBundle(
                                AnalyticsScreenNameType.FAVORITE.screenName,
                                AnalyticsParameterName.RESTOCK_ADD.label,
                                id))
                    }
                    addFavoriteRestock(id, position)
                }
            }
            FavoriteItemAdapter.EmptyType.PRESALE -> {}
        }
    }

    private fun setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorite_item))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorite_style))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorite_staff))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorite_restock))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.text.toString()) {
                    getString(R.string.favorite_item) -> {
                        currentTab = FavoriteTab.ITEM
                        recyclerView.setAdapter(itemAdapter)
                        analyticsManager?.let {
                            it.logTapEvent(it.buildTabBundle(
                                    AnalyticsScreenNameType.FAVORITE.screenName,
                                    AnalyticsParameterName.TAB.label,
                                    AnalyticsParameterName.TAB_ITEM.label))
                        }
                        Tracker.view(KarteViewName.FAVORITE_ITEM.value, KarteViewTitle.FAVORITE_ITEM.label)
                    }
                    getString(R.string.favorite_style) -> {
                        currentTab = FavoriteTab.STYLE
                        recyclerView.setAdapter(styleAdapter)
                        analyticsManager?.let {
                            it.logTapEvent(it.buildTabBundle(
                                    AnalyticsScreenNameType.FAVORITE.screenName,
                                    AnalyticsParameterName.TAB.label,
                                    AnalyticsParameterName.TAB_COORDINATE.label))
                        }
                        Tracker.view(KarteViewName.FAVORITE_COORDE.value, KarteViewTitle.FAVORITE_COORDE.label)
                    }
                    getString(R.string.favorite_staff) -> {
                        currentTab = FavoriteTab.STAFF
                        recyclerView.setAdapter(staffAdapter)
                        Tracker.view(KarteViewName.FAVORITE_STAFF_COORDE.value, KarteViewTitle.FAVORITE_STAFF_COORDE.label)
                    }
                    getString(R.string.favorite_restock) -> {
                        currentTab = FavoriteTab.RESTOCK
                        recyclerView.setAdapter(restockAdapter)
                        Tracker.view(KarteViewName.FAVORITE_RESTOCK.value, KarteViewTitle.FAVORITE_RESTOCK.label)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    private enum class FavoriteTab {
        ITEM,
        STYLE,
        STAFF,
        RESTOCK
    }

    override fun handleError(e: Throwable) {
        super.handleError(e)
        swipeRefreshLayout.setRefreshing(false)
    }

    private fun stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false)
    }

    private fun checkInformation() {

        val sub = AppObservable.bindFragment(this, InformationDto.findNew())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .count()
                .subscribe(this::setCount,
                        this::handleError,
                        { })

        subscriptions.add(sub)
    }

    private fun setCount(count: Int) {
        this.count = count
        if (::countLayout.isInitialized) updateCountBadge(count)
    }

    private fun onInformationChecked(count: Int) {
        preferenceHelper?.setInformationLoading(System.currentTimeMillis())
        setCount(count)
    }

    private fun updateCountBadge(count: Int) {
        if (count == 0) {
            countLayout.setVisibility(View.INVISIBLE)
        } else {
            if (count in 1..30) {
                countLayout.setVisibility(View.VISIBLE)
                plusTextView.setVisibility(View.GONE)
                countTextView.setText(count.toString())
            } else {
                countLayout.setVisibility(View.VISIBLE)
                plusTextView.setVisibility(View.VISIBLE)
                countTextView.setText(30.toString())
            }
        }
    }

    private fun loadFavorites() {

        val styleObservable = favoriteStyleService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { styles ->
                    styleAdapter.setStyles(styles)
                    styleAdapter.setShowEmpty(true)
                }
                .doOnError { throwable -> handleError(throwable) }

        val itemObservable = favoriteItemService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { items ->
                    itemAdapter.setItems(items)
                    itemAdapter.setShowEmpty(true)
                }
                .doOnError { throwable -> handleError(throwable) }

        val restockObservable = favoriteRestockService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { items ->
                    restockAdapter.setItems(items)
                    restockAdapter.setShowEmpty(true)
                }
                .doOnError { throwable -> handleError(throwable) }


        val staffObservable = favoriteStaffService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { favorites ->
                    staffAdapter.setItems(favorites)
                    staffAdapter.setShowEmpty(true)
                }
                .doOnError { throwable -> handleError(throwable) }

        val sub = AppObservable.bindFragment(this, styleObservable)
                .flatMap {
                    itemObservable
                }
                .flatMap {
                    restockObservable
                }
                .flatMap {
                    staffObservable
                }
                .subscribe(
                        { },
                        { throwable -> handleError(throwable) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun addFavoriteStyle(styleId: Long, position: Int) {

        val sub = AppObservable.bindFragment(this, addFavoriteStyleService.get(styleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ commonResponse ->
                    styleAdapter.refreshItem(position)
                },
                        { this.handleError(it) })

        subscriptions.add(sub)
    }

    private fun addFavoriteStaffCoord(coordId: Long, position: Int) {
        val sub = AppObservable.bindFragment(this, addFavoriteStaffCoordService.get(coordId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ commonResponse ->
                    staffAdapter.refreshItem(position)
                },
                        { this.handleError(it) })

        subscriptions.add(sub)
    }

    private fun addFavoriteRestock(itemId: Long, position: Int) {

        val sub = AppObservable.bindFragment(this, addFavoriteRestockService.get(itemId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ commonResponse ->
                    restockAdapter.refreshItem(position)
                },
                        { this.handleError(it) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun addFavoriteItem(itemId: Long, position: Int) {

        val sub = AppObservable.bindFragment(this, addFavoriteItemService.get(itemId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ commonResponse ->
                    itemAdapter.refreshItem(position)
                },
                        { this.handleError(it) })

        subscriptions.add(sub)
    }

    private fun deleteFavoriteStyle(styleId: String, position: Int) {

        val sub = AppObservable.bindFragment(this, deleteFavoriteStyleService.get(styleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    styleAdapter.refreshItem(position)
                },
                        { this.handleError(it) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun deleteFavoriteStaffCoord(favoriteId: String, position: Int) {
        val sub = AppObservable.bindFragment(this, deleteFavoriteStaffCoordService.get(favoriteId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    staffAdapter.refreshItem(position)
                },
                        { this.handleError(it) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun deleteFavoriteRestock(favoriteId: String, position: Int) {

        val sub = AppObservable.bindFragment(this, deleteFavoriteRestockService.get(favoriteId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    restockAdapter.refreshItem(position)
                },
                        { this.handleError(it) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun deleteFavoriteItem(favoriteId: String, position: Int) {

        val sub = AppObservable.bindFragment(this, deleteFavoriteItemService.get(favoriteId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    itemAdapter.refreshItem(position)
                },
                        { this.handleError(it) },
                        { stopRefreshing() })

        subscriptions.add(sub)
    }

    private fun requestInformation() {
        val timestamp = preferenceHelper?.informationLoading as Long

        var formattedTimestamp: String? = null
        if (timestamp > 0) {
            formattedTimestamp = FormatUtil.formatTimestamp(preferenceHelper?.informationLoading as Long)
        }

        // Store the fetched information, then count the unread entries
        val sub = AppObservable.bindFragment(this, informationService.get(formattedTimestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { informations ->
                    InformationDto.save(informations)
                    InformationDto.findAll()
                }
                .filter { info -> !info.read }
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { count -> onInformationChecked(count) },
                        { throwable -> handleError(throwable) },
                        { })

        subscriptions.add(sub)
    }

    private fun openItemDetail(item: FavoriteItem) {

        if (!item.soldOut) {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(
                        AnalyticsScreenNameType.FAVORITE.screenName,
                        AnalyticsParameterName.ITEM_CONTENT.label,
                        item.itemId))
            }

            val intent = StyleItemDetailActivity.createIntent(activity, item.itemId, item.id, null, null)
            startActivity(intent)
        }
    }

    private fun openStyleDetail(style: Style) {

        if (!style.soldOut) {
            analyticsManager?.let {
                it.logTapEvent(it.buildCoordinateBundle(
                        AnalyticsScreenNameType.FAVORITE.screenName,
                        AnalyticsParameterName.COORDINATE_CONTENT.label,
                        style.id))
            }

            val intent = StyleDetailActivity.createIntent(activity, style.id, null)
            startActivity(intent)
        }
    }

    private fun openStaffDetail(favorite: StaffFavorite) {
        if (!favorite.soldOutFlg) {
            val intent = StaffDetailActivity.createIntentWithPreSale(activity, favorite.staffCoordinateId, null, false)
            startActivity(intent)
        }
    }
}
