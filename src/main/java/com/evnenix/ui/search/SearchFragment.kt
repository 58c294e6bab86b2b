/*
 * Search screen fragment that lists selectable categories, brands, colors and reserved brands from
 * a locally stored search master. For the women wearer type it also shows a toolbar search box
 * with suggestions fetched from the server. onCreateView binds the views, builds the toolbar and
 * starts the master fetch; the fetched master is saved and then read back through ActiveAndroid
 * queries to fill the expandable list. Taps on list children, suggestions and submitted queries
 * are logged to analytics and forwarded to the host activity through OnSearchListener. Each
 * network call is held in its own Subscription field and cancelled on pause and destroy, while
 * onResume sends the DMP and chat page-view tags again and restarts an interrupted master fetch.
 */
package com.evnenix.ui.search

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.database.MatrixCursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.activeandroid.Model
import com.activeandroid.query.Select
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.SearchMaster
import com.evnenix.data.api.responses.SearchSuggest
import com.evnenix.data.api.services.SearchMasterService
import com.evnenix.data.api.services.SearchSuggestService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.db.model.Brand
import com.evnenix.data.db.model.BrandChild
import com.evnenix.data.db.model.Category
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.KidsBrand
import com.evnenix.data.db.model.KidsBrandChild
import com.evnenix.data.db.model.MenBrand
import com.evnenix.data.db.model.MenBrandChild
import com.evnenix.data.db.model.ReservedBrand
import com.evnenix.data.dmp.DmpPageViewType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.adapters.SearchExpandableAdapter
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.item.ItemFragment

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/**
 * Also serves as the child-click listener of its own expandable list.
 */
class SearchFragment : BaseFragment(), ExpandableListView.OnChildClickListener {

    //region field

    private lateinit var unbinder: Unbinder
    @BindView(R.id.expandable_list_search)
    lateinit var expandableListView: ExpandableListView
    @BindView(R.id.toolbar_search)
    lateinit var toolbar: Toolbar

    /**
     * Read from the "wearer" argument in onCreateView, falling back to WOMEN when the argument is
     * absent or null; it decides which lists are built and whether the toolbar search exists.
     */
    private var wearerType: String = ItemFragment.WearerType.WOMEN.name
    /**
     * Only set up for the WOMEN wearer type and stays null otherwise, so every use goes through a
     * safe call.
     */
    private var searchView: SearchView? = null
    /**
     * Host activity, cast in onAttach; every tap, back press and query is forwarded here.
     */
    private var listener: OnSearchListener? = null
    /**
     * Created in onCreateView only when the fragment has an activity, so analytics calls made
     * before that, or without one, are skipped by the safe calls.
     */
    private var analyticsManager: AnalyticsManager? = null
    /**
     * Last suggestion response. onSuggestionClick indexes its words list by adapter position, so
     * it must be replaced together with the cursor, as showSuggestions does.
     */
    var suggest: SearchSuggest = SearchSuggest()
    private var suggestionsAdapter: CursorAdapter? = null
    private var expandableAdapter: SearchExpandableAdapter? = null
    /**
     * Starting each subscription as Subscriptions.empty() lets the lifecycle methods call
     * isUnsubscribed and unsubscribe before any request has been made, without null checks.
     */
    private var masterSubscription: Subscription = Subscriptions.empty()
    /**
     * Set by onPause when the master fetch was still running, and cleared by onResume, which then
     * fetches again.
     */
    private var masterInterrupted: Boolean = false
    private var suggestSubscription: Subscription = Subscriptions.empty()
    private var dmpSubscription: Subscription = Subscriptions.empty()
    private var chatSubscription: Subscription = Subscriptions.empty()
    private var cache: HashMap<*, *>? = null
    @Inject
    lateinit var searchMasterService: SearchMasterService
    @Inject
    lateinit var searchSuggestService: SearchSuggestService
    @Inject
    lateinit var dmpSendService: DmpSendService
    /**
     * Built in onCreateView with the activity; the tag senders read uuid and userId from it.
     */
    private var preferenceHelper: SharedPreferenceHelper? = null
    @Inject
    lateinit var chatActionService: ChatActionService

    //endregion

    //region interface

    interface OnSearchListener {
        fun onBackClick()
        fun onBrandClick(brandChild: BrandChild)
        fun onMenBrandClick(menBrandChild: MenBrandChild)
        fun onKidsBrandClick(kidsBrandChild: KidsBrandChild)
        fun onReservedBrandClick(reservedBrand: ReservedBrand)
        fun onCategoryClick(categoryChild: CategoryChild)
        fun onColorClick(color: Color)
        fun onSearchQuery(query: String)
    }

    //endregion

    //region listener

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // The adapter's child is cast to the ActiveAndroid Model base type, and the when below
        // then picks a branch by its concrete class.
        val model = expandableAdapter?.getChild(groupPosition, childPosition) as Model
        // Each branch logs an analytics tap under the SEARCH screen name before forwarding: brand
        // types log the brand name, categories the category name and colors the color group name.
        when (model) {
            is CategoryChild -> {
                analyticsManager?.let {
                    it.logTapEvent(it.buildCategoryBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.CATEGORY.label, model.categoryName))
                }
                listener?.onCategoryClick(model)
            }
            is BrandChild -> {
                analyticsManager?.let {
                    it.logTapEvent(it.buildBrandNameBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.BRAND.label, model.brandName))
                }
                listener?.onBrandClick(model)
            }
            is Color -> {
                analyticsManager?.let {
                    it.logTapEvent(it.buildColorBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.COLOR.label, model.colorGroupName))
                }
                listener?.onColorClick(model)
            }
            is MenBrandChild -> {
                analyticsManager?.let {
                    it.logTapEvent(it.buildBrandNameBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.BRAND.label, model.brandName))
                }
                listener?.onMenBrandClick(model)
            }
            is KidsBrandChild -> {
                analyticsManager?.let {
                    it.logTapEvent(it.buildBrandNameBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.BRAND.label, model.brandName))
                }
                listener?.onKidsBrandClick(model)
            }
            is ReservedBrand -> {
                analyticsManager?.let {
                    // Reserved brands are logged under the RESTOCK parameter label rather than
                    // BRAND, though the value is still the brand name.
                    it.logTapEvent(it.buildBrandNameBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.RESTOCK.label, model.brandName))
                }
                listener?.onReservedBrandClick(model)
            }
            else -> return false
        }
        // Returning true marks the click as handled; unknown child types return false above, so
        // the list keeps its default handling.
        return true
    }

    /**
     * Attached in setupSuggestionAdapter. Both callbacks return true, which tells SearchView the
     * event is handled so it takes no action of its own on the suggestion.
     */
    private val selectSuggestion: SearchView.OnSuggestionListener = object : SearchView.OnSuggestionListener {
        override fun onSuggestionSelect(position: Int): Boolean {
            return true
        }

        override fun onSuggestionClick(position: Int): Boolean {
            listener?.let {
                // position is the row index in the suggestion cursor, which showSuggestions builds
                // in the same order as suggest.words. For example, with words ["coat", "dress"] a
                // tap on row 1 sends "dress".
                it.onSearchQuery(suggest.words[position])
            }
            return true
        }
    }

    //endregion

    //region override

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs before the listener cast, so the @Inject services are set by the time
        // onCreateView starts the master fetch.
        CrossRentalApp.from(activity).inject(this)
        try {
            // A host that does not implement OnSearchListener fails here at attach time with a
            // ClassCastException naming the activity, not later on a tap.
            listener = activity as OnSearchListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnSearchSortListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        unbinder = ButterKnife.bind(this, view)
        activity?.let {
            preferenceHelper = SharedPreferenceHelper(it)
            analyticsManager = AnalyticsManager(it)
        }
        // Navigation is set up for every wearer type, while the search menu below is set up only
        // for WOMEN.
        setupNavigation()
        arguments?.let {
            wearerType = it.getString("wearer") ?: ItemFragment.WearerType.WOMEN.name

        }
        if (wearerType == ItemFragment.WearerType.WOMEN.name) setupToolbarSearch()
        // The master is fetched on a fresh creation, and also on a restored one when the list has
        // no header views.
        if (savedInstanceState == null || expandableListView.headerViewsCount == 0) {
            fetchSearchMaster()
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder.unbind()
        // Cancels every request still pending, so no callback is delivered after the fragment is
        // destroyed.
        masterSubscription.unsubscribe()
        if (!suggestSubscription.isUnsubscribed) suggestSubscription.unsubscribe()
        if (!dmpSubscription.isUnsubscribed) dmpSubscription.unsubscribe()
        if (!chatSubscription.isUnsubscribed) chatSubscription.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels in-flight requests. onResume sends the DMP and chat tags again, so each
        // resume produces a fresh pair. A master fetch cut short here is started again on resume.
        if (!masterSubscription.isUnsubscribed) masterInterrupted = true
        masterSubscription.unsubscribe()
        if (!suggestSubscription.isUnsubscribed) suggestSubscription.unsubscribe()
        if (!dmpSubscription.isUnsubscribed) dmpSubscription.unsubscribe()
        if (!chatSubscription.isUnsubscribed) chatSubscription.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Screen-view events for analytics and Karte are sent on every resume, not only the first.
        analyticsManager?.let { it.logScreenEvent(AnalyticsScreenNameType.SEARCH.screenName) }
        Tracker.view(KarteViewName.SEARCH.value, KarteViewTitle.SEARCH.label)
        // The flag is cleared before fetching again, so a later resume with no pause in between
        // starts no extra fetch.
        if (masterInterrupted) {
            masterInterrupted = false
            fetchSearchMaster()
        }
        sendDmpTag()
        sendChatTag()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs when the view is torn down; clearCache does nothing while cache is null.
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    //endregion

    //region private

    private fun setupExpandableList() {
        // A new adapter is built each time a master arrives, replacing any earlier one on the
        // list.
        expandableAdapter = SearchExpandableAdapter(activity, wearerType)
        if (wearerType == ItemFragment.WearerType.WOMEN.name) {
            // Each list is read from the local ActiveAndroid tables, which saveMasterAndRefresh
            // fills from the fetched master just before this call.
            expandableAdapter?.setCategories(Select().from(Category::class.java).execute())
            expandableAdapter?.setBrands(Select().from(Brand::class.java).execute())
            expandableAdapter?.setColors(Select().from(Color::class.java).execute())
            val brands = Select().from(ReservedBrand::class.java).execute<ReservedBrand>()
            // An all-selection entry is inserted at index 0, so reserved-brand child 0 is that
            // entry and the stored reserved brands start at 1.
            brands.add(0, ReservedBrand.newInstanceAllSelection(activity))
            expandableAdapter?.setReservedBrands(brands)
        } else if (wearerType == ItemFragment.WearerType.MEN.name) {
            expandableAdapter?.setMenBrands(Select().from(MenBrand::class.java).execute())
        } else if (wearerType == ItemFragment.WearerType.KIDS.name) {
            expandableAdapter?.setKidsBrands(Select().from(KidsBrand::class.java).execute())
        }
        // Child taps go to onChildClick above.
        expandableListView.setOnChildClickListener(this)
        expandableListView.setAdapter(expandableAdapter)
    }

    private fun setupToolbarSearch() {
        toolbar.inflateMenu(R.menu.menu_search)
        activity?.let {
            // The searchable configuration of the host activity's component is handed to the
            // SearchView.
            val searchManager = it.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val menuItem = toolbar.menu.findItem(R.id.search)
            searchView = menuItem.actionView as SearchView
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(it.componentName))
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every text change requests suggestions, and requestSuggest cancels the
                    // previous request so only the result for the latest text is shown.
                    requestSuggest(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    analyticsManager?.let {
                        it.logSearch(query)
                    }
                    listener?.onSearchQuery(query)
                    return true
                }
            })
            // Expanding the view and then clearing focus shows the text box open without giving it
            // input focus.
            searchView?.setIconified(false)
            searchView?.clearFocus()
        }
        // Called after the SearchView exists; the adapter is attached to it inside a safe call.
        setupSuggestionAdapter()
    }

    private fun setupSuggestionAdapter() {
        //設定
        val from = arrayOf("keyword")
        // The "keyword" column of each cursor row is shown in the text1 view of the platform
        // single-line list item.
        val to = intArrayOf(android.R.id.text1)
        // The adapter starts with a null cursor, and showSuggestions later swaps in a cursor of
        // results.
        suggestionsAdapter = SimpleCursorAdapter(activity,
                android.R.layout.simple_list_item_1,
                null,
                from,
                to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER)
        searchView?.let {
            it.setSuggestionsAdapter(suggestionsAdapter)
            it.setOnSuggestionListener(selectSuggestion)
        }
    }

    private fun setupNavigation() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            analyticsManager?.let {
                it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.SEARCH.screenName, AnalyticsParameterName.BACK.label))
            }
            listener?.onBackClick()
        }
    }

    //endregion

    //region network action

    private fun fetchSearchMaster() {
        // bindFragment ties delivery to the fragment's lifecycle. Results are observed on the main
        // thread, where saveMasterAndRefresh touches the list view, and errors go to handleError.
        masterSubscription = AppObservable.bindFragment(this, searchMasterService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchMaster -> saveMasterAndRefresh(searchMaster) },
                        { throwable -> handleError(throwable) })
    }

    private fun requestSuggest(newText: String) {
        if (!suggestSubscription.isUnsubscribed) suggestSubscription.unsubscribe()
        // Empty text is filtered out, so clearing the box sends no request and leaves the last
        // suggestions in place; errors are dropped by the empty handler.
        suggestSubscription = Observable.just(newText)
                .filter { s -> s.length > 0 }
                .flatMap { searchSuggestService.get(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchSuggest -> showSuggestions(searchSuggest) },
                        {})
    }

    private fun sendChatTag() {
        val currentTimeMillis = System.currentTimeMillis().toString()
        // Dropping the last three digits turns milliseconds into whole seconds as text; for
        // example, "123456789012" becomes "123456789".
        val timeStamp = currentTimeMillis.substring(0, currentTimeMillis.length - 3)
        val uuid = preferenceHelper?.uuid ?: ""
        // If preferenceHelper is null, the safe call yields null and toString turns it into the
        // text "null".
        val userId = preferenceHelper?.userId.toString()
        // The response and the error are both ignored; the subscription is kept only so onPause
        // and onDestroy can cancel it.
        chatSubscription = AppObservable.bindFragment(this, chatActionService.get(userId, uuid, timeStamp, DmpPageViewType.SEARCH.value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                },
                        { error ->

                        })
    }


    private fun sendDmpTag() {
        // Unlike the chat tag, the DMP timestamp is sent as raw milliseconds.
        val timestamp = System.currentTimeMillis()
        val schema = DmpSchemaType.PAGE_VIEW.value
        val actionType = DmpPageViewType.SEARCH.value
        val userId = preferenceHelper?.userId.toString()
        val tracking = preferenceHelper?.uuid ?: ""
        val request = DmpRequest(timestamp = timestamp,
                schema = schema,
                actionType = actionType,
                userId = userId,
                tracking = tracking)
        // request.toMap() is the sent payload. All three callbacks are empty, so the result is not
        // used.
        dmpSubscription = AppObservable.bindFragment(this, dmpSendService.get(request.toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ },
                        { },
                        { })
    }
    //endregion

    //region function

    private fun saveMasterAndRefresh(searchMaster: SearchMaster) {
        // Saving first matters, because setupExpandableList reads its lists back from the local
        // tables rather than from searchMaster.
        searchMaster.save()
        setupExpandableList()
    }

    private fun showSuggestions(suggestResult: SearchSuggest) {
        // CursorAdapter requires an "_id" column, and "keyword" is the column
        // setupSuggestionAdapter maps to text.
        val cursor = MatrixCursor(arrayOf("_id", "keyword"))
        // addRow copies the values, so one two-element array is refilled for each word.
        val suggestions = arrayOfNulls<String>(2)
        for (i in suggestResult.words.indices) {
            // The row index doubles as the _id and matches the word's position in
            // suggestResult.words.
            suggestions[0] = Integer.toString(i)
            suggestions[1] = suggestResult.words[i]
            cursor.addRow(suggestions)
        }
        suggest = suggestResult
        // changeCursor swaps in the new rows and closes the previous cursor.
        suggestionsAdapter?.changeCursor(cursor)
    }

    //endregion

    companion object
}
