/*
 * Shows search results as a two-column grid that the user can switch between a style list and an
 * item list, and rebuilds the query whenever the filters change. The filter values live in
 * Pikkel-backed properties, which are seeded from the launch intent on first creation and restored
 * from the saved state after that. performSearch reads these values, calls SearchService, and
 * passes each response to handleSearchResponse, which fills both adapters, picks the tab and sets
 * the hit count. Refine and sort screens are stacked as fragments in overlay_container. Their
 * callbacks either forward a pick to the SearchLimitFragment found by tag, or store the filters
 * and search again from page 1.
 */
package com.evnenix.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.google.android.material.tabs.TabLayout
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.SearchResponse
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.SearchService
import com.evnenix.data.db.model.BrandChild
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.KidsBrandChild
import com.evnenix.data.db.model.MenBrandChild
import com.evnenix.data.db.model.ReservedBrand
import com.evnenix.data.db.model.SizeCondition
import com.evnenix.data.db.model.SortCondition
import com.evnenix.data.type.StockType
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.adapters.SearchStyleAdapter
import com.evnenix.ui.adapters.SearchStyleItemAdapter
import com.evnenix.ui.fragments.SearchLimitBrandFragment
import com.evnenix.ui.fragments.SearchLimitCategoryFragment
import com.evnenix.ui.fragments.SearchLimitColorFragment
import com.evnenix.ui.fragments.SearchLimitFragment
import com.evnenix.ui.fragments.SearchLimitSizeFragment
import com.evnenix.ui.fragments.SearchLimitSortFragment
import com.evnenix.ui.item.ItemFragment
import com.evnenix.ui.listener.StyleItemSelectedListener
import com.evnenix.ui.listener.StyleSelectedListener
import com.evnenix.util.ViewUtil

import javax.inject.Inject

import kotlin.properties.ReadWriteProperty

import rx.Observable
import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.subscriptions.Subscriptions

/**
 * Acts as the listener for every refine and sort overlay fragment, so each picker reports back
 * here rather than to its parent fragment.
 */
class SearchListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, SearchLimitFragment.OnFragmentInteractionListener, SearchLimitCategoryFragment.OnFragmentInteractionListener, SearchLimitBrandFragment.OnFragmentInteractionListener, SearchLimitColorFragment.OnFragmentInteractionListener, SearchLimitSizeFragment.OnFragmentInteractionListener, SearchLimitSortFragment.OnFragmentInteractionListener, Pikkel {
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    @BindView(R.id.overlay_container)
    lateinit var overlayContainer: FrameLayout

    /**
     * Set by CrossRentalApp injection in onCreate, so it cannot be used before that call.
     */
    @Inject
    lateinit var searchService: SearchService

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    /**
     * Stays null until onCreate runs; performSearch then treats a null helper as a
     * color-validation flag of true.
     */
    private var preferenceHelper: SharedPreferenceHelper? = null
    @BindView(R.id.refine_button) lateinit var refineButton: TextView
    @BindView(R.id.button_divider) lateinit var buttonDivider: TextView
    @BindView(R.id.sort_button) lateinit var sortButton: TextView
    @BindView(R.id.result_number) lateinit var resultTextView: TextView
    @BindView(R.id.swipe_refresh) lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.tabs) lateinit var tabLayout: TabLayout

    /**
     * Must be declared before the delegated properties below, because their initializers call
     * pikkelProperty, which reads this field as the instance is built.
     */
    private val pikkelDelegate = PikkelDelegate()

    /**
     * このactivityで使うpikkelState
     */
    private var category by pikkelProperty<CategoryChild?>(null)
    private var brand by pikkelProperty<BrandChild?>(null)
    private var color by pikkelProperty<Color?>(null)
    private var tagName by pikkelProperty<String?>(null)
    private var word by pikkelProperty<String?>(null)
    private var stock by pikkelProperty<StockType?>(null)
    private var sort by pikkelProperty<SortCondition?>(null)
    private var size by pikkelProperty<SizeCondition?>(null)
    private var reservedBrand by pikkelProperty<ReservedBrand?>(null)
    private var menBrand by pikkelProperty<MenBrandChild?>(null)
    private var kidsBrand by pikkelProperty<KidsBrandChild?>(null)
    /**
     * Only createReservedBrandIntent sets this to true; it is passed to the brand and category
     * pickers, to the refine screen and to the search call.
     */
    private var reservedBrandEnable by pikkelProperty<Boolean>(false)

    /**
     * Starts empty, so the first unsubscribe in performSearch or onPause does nothing; each new
     * search replaces it after cancelling the previous one.
     */
    private var subscription: Subscription = Subscriptions.empty()

    /**
     * Both adapters are created once per activity instance and always receive the same response,
     * so switching tabs only swaps which one the RecyclerView shows.
     */
    val styleAdapter: SearchStyleAdapter = SearchStyleAdapter()
    val styleItemAdapter: SearchStyleItemAdapter = SearchStyleItemAdapter()

    /**
     * Routes taps on a style or an item to its detail screen and makes both adapters show their
     * empty state when they have no rows.
     */
    private fun initAdapterListeners() {
        styleAdapter.setStyleSelectedListener(object : StyleSelectedListener {
            override fun onStyleSelected(style: Style) {
                openStyleDetail(style)
            }
        })
        styleAdapter.setShowEmpty(true)

        styleItemAdapter.setItemSelectedListener(object : StyleItemSelectedListener {
            override fun onStyleItemSelected(item: StyleItem) {
                openStyleItemDetail(item)
            }
        })
        styleItemAdapter.setShowEmpty(true)
    }

    /**
     * Fixed size is allowed because row count changes come only from adapter updates, not from the
     * RecyclerView's own size.
     */
    private fun setupRecyclerView(adapter: RecyclerView.Adapter<*>) {
        val gridLayoutManager = createGridLayoutManager()
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
    }

    /**
     * The item tab is selected before the listener is added, so that first select does not swap
     * adapters; onCreate then sets styleItemAdapter itself to match.
     */
    private fun setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorite_style))
        val tab = tabLayout.newTab().setText(R.string.favorite_item)
        tabLayout.addTab(tab)
        tab.select()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs are told apart by their visible text, so any tab whose text is not the
                // favorite_style string shows the item adapter.
                if (tab.text == (getString(R.string.favorite_style))) {
                    recyclerView.setAdapter(styleAdapter)
                } else {
                    recyclerView.setAdapter(styleItemAdapter)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Calling select on the tab that is already selected lands here, so the adapter that
            // is shown stays as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    private fun stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Page 1 replaces both lists and refreshes the title, while any later page appends to them and
     * keeps the current title.
     */
    private fun handleSearchResponse(response: SearchResponse, page: Int) {
        if (page == 1) {
            styleItemAdapter.setStyleItems(response.items)
            styleAdapter.setStyles(response.styles)
            updateTitle()
        } else {
            styleItemAdapter.appendStyleItems(response.items)
            styleAdapter.appendStyles(response.styles)
        }

        // The style tab wins whenever any styles exist; otherwise the item tab is chosen, and the
        // tab listener then installs the matching adapter.
        if (styleAdapter.hasStyles()) {
            tabLayout.getTabAt(0)?.select()
        } else {
            tabLayout.getTabAt(1)?.select()
        }
        resultTextView.setText(response.numFounds.toString())
    }

    /**
     * Pops only the top entry, for example a brand picker stacked on the refine screen, and does
     * nothing when the stack is empty.
     */
    private fun popOverlayFragment() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Builds one query from the current filter state. The gender is MEN when a men brand is set,
     * then KIDS when a kids brand is set, and WOMEN otherwise.
     */
    private fun performSearch(page: Int) {
        val categoryId: String? = this.category?.categoryId
        var brandId: String? = this.brand?.brandId
        val colorGroupId: Int? = this.color?.colorGroupId
        val stockLevel = this.stock?.toLevelString()
        val sortId = this.sort?.conditionId
        val sizeId = this.size?.conditionId
        val gender = if (menBrand != null) "MEN" else if (kidsBrand != null) "KIDS" else "WOMEN"
        // The brand id is taken from the first non-null source in this order: brand,
        // reservedBrand, menBrand, kidsBrand. If both brand and menBrand are set, only brand's id
        // is sent.
        if (brandId == null && reservedBrand != null) {
            brandId = reservedBrand?.brandId
        }
        if (brandId == null && menBrand != null) {
            brandId = menBrand?.brandId
        }
        if (brandId == null && kidsBrand != null) {
            brandId = kidsBrand?.brandId
        }
        val tagName = this.tagName
        val word = this.word
        val reservedBrandEnable = this.reservedBrandEnable

        // Cancels any search still running, so a late response from an older query cannot
        // overwrite the newer results.
        subscription.unsubscribe()
        // Progress is shown on subscribe and dismissed on unsubscribe. The dismiss runs after
        // completion or error, on a new search, and in onPause.
        subscription = AppObservable.bindActivity(this, searchService[null, page, 1000, gender, tagName, categoryId, brandId, colorGroupId, word, stockLevel, sortId, sizeId, reservedBrandEnable, preferenceHelper?.isColorValidationFlag() ?: true]).doOnSubscribe({
            ProgressHelper.showProgress(supportFragmentManager, R.string.search_progress)
        }).doOnUnsubscribe({
            ProgressHelper.dismissProgress(supportFragmentManager)
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<SearchResponse>({
            handleSearchResponse(it, page)
        }), Action1<Throwable>({
            showError(it)
        }), Action0 {
            stopRefreshing()
        })
    }

    private fun openStyleDetail(style: Style) {
        startActivity(StyleDetailActivity.createIntent(this, style.id, style.beacon))
    }

    private fun openStyleItemDetail(item: StyleItem) {
        startActivity(StyleItemDetailActivity.createIntent(this, item.id, null, null, null))
    }

    /**
     * The two pipelines below run synchronously on the same ordered filter list, so builder is
     * complete before setTitle runs.
     */
    private fun updateTitle() {
        val builder = StringBuilder("")
        // Nulls and empty strings are dropped and each remaining filter is mapped to its display
        // name; take(1) keeps only the first one. Errors are ignored.
        Observable.just(word, tagName, category, brand, color, stock, size, reservedBrand, menBrand, kidsBrand).filter { it != null }.filter { it !is String || it.isNotEmpty() }.map(object : Func1<Any?, String> {
            override fun call(obj: Any?): String {
                return when (obj) {
                    is CategoryChild ->
                        obj.categoryName
                    is BrandChild ->
                        obj.brandName
                    is Color ->
                        obj.colorGroupName
                    is StockType ->
                        obj.getSearchLimitText(this@SearchListActivity)
                    is SizeCondition ->
                        obj.sizeName
                    is ReservedBrand ->
                        obj.brandName
                    is MenBrandChild ->
                        obj.brandName
                    is KidsBrandChild ->
                        obj.brandName
                    else -> obj.toString()
                }
            }
        }).take(1).subscribe(Action1<String>({
            builder.append(it)
        }), Action1<Throwable>({

        }))

        // Skips the first label and prefixes each later one with a comma. For example, word
        // "shirt", a brand named "A" and a color named "Red" give "shirt, A, Red".
        Observable.just(word, tagName, category, brand, color, stock, size, reservedBrand, menBrand, kidsBrand).filter { it != null }.filter { it !is String || it.isNotEmpty() }.map(object : Func1<Any?, String> {
            override fun call(obj: Any?): String {
                return when (obj) {
                    is CategoryChild ->
                        obj.categoryName
                    is BrandChild ->
                        obj.brandName
                    is Color ->
                        obj.colorGroupName
                    is StockType ->
                        obj.getSearchLimitText(this@SearchListActivity)
                    is SizeCondition ->
                        obj.sizeName
                    is ReservedBrand ->
                        obj.brandName
                    is MenBrandChild ->
                        obj.brandName
                    is KidsBrandChild ->
                        obj.brandName
                    else -> obj.toString()
                }
            }
        }).skip(1).map(object : Func1<String, String> {
            override fun call(obj: String?): String {
                return ", ${obj}"
            }
        }).subscribe(Action1<String>({
            builder.append(it)
        }), Action1<Throwable>({

        }))

        // With no filters set, builder stays empty and the title is just the search_result string.
        setTitle(getString(R.string.search_result) + builder.toString())
    }

    /**
     * Builds a two-column grid whose span sizes follow the view types of whichever adapter is
     * showing at the time.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Looks up the adapter that is current when the span is measured, so the same lookup
            // keeps working after a tab switch.
            override fun getSpanSize(i: Int): Int {
                val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
                val integer: Int? = adapter?.getItemViewType(i)
                // view type 1000 takes the full row
                return if (integer == null || integer != 1000) 1 else 2
            }
        })
        return layoutManager
    }

    /**
     * Added on top of the refine fragment with add, so popping the back stack later shows refine
     * again with its state intact.
     */
    override fun openBrandPicker() {
        hideKeyboard()
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, SearchLimitBrandFragment.newInstance(reservedBrandEnable)).addToBackStack(null).commit()
    }

    override fun resetFilters() {
        hideKeyboard()
    }

    override fun openCategoryPicker() {
        hideKeyboard()
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, SearchLimitCategoryFragment.newInstance(reservedBrandEnable)).addToBackStack(null).commit()
    }

    override fun openKidsBrandPicker() {

    }

    override fun onNavigateBack() {
        supportFragmentManager.popBackStack()
    }

    override fun openSizePicker() {
        hideKeyboard()
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, SearchLimitSizeFragment.newInstance()).addToBackStack(null).commit()
    }

    override fun closeScreen() {
        closeRefine()
    }

    /**
     * Assumes the refine fragment is still stacked under the picker under SearchLimitFragment.TAG;
     * the cast throws if it is missing.
     */
    override fun onBrandSelected(brand: BrandChild) {
        popOverlayFragment()
        (supportFragmentManager.findFragmentByTag(SearchLimitFragment.TAG) as SearchLimitFragment).setBrand(brand)
    }

    override fun onColorSelected(color: Color) {
        popOverlayFragment()
        (supportFragmentManager.findFragmentByTag(SearchLimitFragment.TAG) as SearchLimitFragment).setColor(color)
    }

    override fun showError(e: Throwable) {
        super.showError(e)
        swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * The sort picker is opened straight from the sort button, so a choice here applies at once
     * and runs a new search instead of going through refine.
     */
    override fun onSortConditionSelected(sortCondition: SortCondition) {
        popOverlayFragment()
        sort = sortCondition
        sortButton.setText(sortCondition.sortConditionName)
        overlayContainer.setVisibility(View.INVISIBLE)
        performSearch(1)
    }

    override fun onCategoryChildSelected(category: CategoryChild) {
        popOverlayFragment()
        (supportFragmentManager.findFragmentByTag(SearchLimitFragment.TAG) as SearchLimitFragment).setCategory(category)
    }

    /**
     * Order matters: views must be bound and the service injected before use, and the Pikkel state
     * must be restored before the intent check below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        restorePikkelState(savedInstanceState)

        preferenceHelper = SharedPreferenceHelper(this)

        val intent = intent
        // Intent extras are read only on first creation, so after a restore the filters the user
        // changed are not reset to the launch values.
        if (savedInstanceState == null) {
            category = intent.getParcelableExtra(categoryExtra)
            brand = intent.getParcelableExtra(brandExtra)
            color = intent.getParcelableExtra(colorExtra)
            tagName = intent.getStringExtra(tagNameExtra)
            word = intent.getStringExtra(wordExtra)
            reservedBrand = intent.getParcelableExtra(reservedBrandExtra)
            menBrand = intent.getParcelableExtra(menBrandExtra)
            kidsBrand = intent.getParcelableExtra(kidsBrandExtra)
            reservedBrandEnable = intent.getBooleanExtra(reservedBrandEnableExtra, false)
        }

        setupToolbar(toolbar)

        setupTabs()
        initAdapterListeners()
        // Starts with the item adapter to match the item tab that setupTabs selected.
        setupRecyclerView(styleItemAdapter)

        swipeRefreshLayout.setOnRefreshListener(this)
        updateTitle()
        // When a men or kids brand opened this screen, the refine button and its divider are
        // hidden, leaving only sort.
        buttonDivider.setVisibility(if (menBrand == null && kidsBrand == null) View.VISIBLE else View.GONE)
        refineButton.setVisibility(if (menBrand != null || kidsBrand != null) View.GONE else View.VISIBLE)
    }

    /**
     * Stopping the search here also dismisses the progress dialog through doOnUnsubscribe, before
     * the activity leaves the foreground.
     */
    override fun onPause() {
        subscription.unsubscribe()
        stopRefreshing()
        super.onPause()
    }

    /**
     * Opens the refine screen seeded with the current filters; the temporary disable guards
     * against a double tap adding the fragment twice.
     */
    @OnClick(R.id.refine_button)
    internal fun onRefineButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        val stockLevel = stock?.getStockLevel()
        overlayContainer.setVisibility(View.VISIBLE)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = SearchLimitFragment.newInstance(category, brand, color, size, stockLevel, word, null, null, reservedBrandEnable, ItemFragment.WearerType.WOMEN.name, "")
        val tag = SearchLimitFragment.TAG
        // Registered under SearchLimitFragment.TAG, which is the tag the picker callbacks use
        // later to find this fragment.
        transaction.replace(R.id.overlay_container, fragment, tag).addToBackStack(tag).commit()
    }

    /**
     * Searches only when both adapters are empty, so coming back from a detail screen keeps the
     * loaded results, while a recreated activity with new adapters loads again.
     */
    override fun onResume() {
        super.onResume()
        if (!styleAdapter.hasStyles() && !styleItemAdapter.hasStyleItems())
            performSearch(1)
    }

    /**
     * Writes the Pikkel-backed filters into outState, which onCreate restores through
     * restorePikkelState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savePikkelState(outState)
    }

    override fun onRefresh() {
        performSearch(1)
    }

    @OnClick(R.id.sort_button)
    internal fun onSortButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        overlayContainer.setVisibility(View.VISIBLE)
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, SearchLimitSortFragment.newInstance()).addToBackStack(null).commit()
    }

    override fun onSizeConditionSelected(size: SizeCondition) {
        popOverlayFragment()
        (supportFragmentManager.findFragmentByTag(SearchLimitFragment.TAG) as SearchLimitFragment).setSize(size)
    }

    /**
     * Pops the refine fragment, stores the chosen filters and searches from page 1. The tagName,
     * reservedBrand, menBrand and kidsBrand fields keep their values.
     */
    override fun applyFilters(category: CategoryChild?, brand: BrandChild?, color: Color?, size: SizeCondition?, stock: StockType?, word: String?, menBrand: MenBrandChild?, kidsBrand: KidsBrandChild?) {
        hideKeyboard()
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
        }
        this.category = category
        this.brand = brand
        this.color = color
        this.size = size
        this.stock = stock
        this.word = word
        overlayContainer.setVisibility(View.INVISIBLE)
        performSearch(1)
    }

    override fun openColorPicker() {
        hideKeyboard()
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, SearchLimitColorFragment.newInstance()).addToBackStack(null).commit()
    }

    /**
     * A tap on the overlay outside a fragment pops one back stack entry and hides the overlay.
     */
    @OnClick(R.id.overlay_container)
    internal fun closeRefine() {
        hideKeyboard()
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
        }
        overlayContainer.setVisibility(View.INVISIBLE)
    }

    override fun openMenBrandPicker() {

    }

    /**
     * These keys link the factory methods below to the extras onCreate reads back; each factory
     * sets just one filter.
     */
    companion object {
        @JvmField var categoryExtra: String = "category"
        @JvmField var brandExtra: String = "brand"
        @JvmField var colorExtra: String = "color"
        @JvmField var menBrandExtra: String = "men_brand"
        @JvmField var kidsBrandExtra: String = "kids_brand"
        @JvmField var tagNameExtra: String = "tag_name"
        @JvmField var wordExtra: String = "word"
        @JvmField var reservedBrandExtra: String = "reserved_brand"
        @JvmField var reservedBrandEnableExtra: String = "reserved_brand_enable"

        @JvmStatic
        fun createBrandIntent(context: Context, brand: BrandChild): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(brandExtra, brand)
            return intent
        }

        @JvmStatic
        fun createCategoryIntent(context: Context, category: CategoryChild): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(categoryExtra, category)
            return intent
        }

        @JvmStatic
        fun createColorIntent(context: Context, color: Color): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(colorExtra, color)
            return intent
        }

        @JvmStatic
        fun createKidsBrandIntent(context: Context, kidsBrandChild: KidsBrandChild): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(kidsBrandExtra, kidsBrandChild)
            return intent
        }

        @JvmStatic
        fun createMenBrandIntent(context: Context, menBrandChild: MenBrandChild): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(menBrandExtra, menBrandChild)
            return intent
        }

        /**
         * Also turns on reservedBrandEnable, so that flag is true only for screens started through
         * this factory.
         */
        @JvmStatic
        fun createReservedBrandIntent(context: Context, reservedBrand: ReservedBrand): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(SearchListActivity.reservedBrandExtra, reservedBrand)
            intent.putExtra(SearchListActivity.reservedBrandEnableExtra, true)
            return intent
        }

        @JvmStatic
        fun createWordIntent(context: Context, word: String): Intent {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra(SearchListActivity.wordExtra, word)
            return intent
        }
    }

    /**
     * The bundle the Pikkel delegates keep their values in; savePikkelState and restorePikkelState
     * move it in and out of the saved state.
     */
    override val pikkelBundle: Bundle
        get() = pikkelDelegate.pikkelBundle

    fun restorePikkelState(state: Bundle?) {
        return pikkelDelegate.restoreInstanceState(state)
    }

    /**
     * Each call creates one delegate bound to pikkelDelegate, so every property declared through
     * it is saved and restored along with the others.
     */
    fun <T> pikkelProperty(initialValue: T): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.state(initialValue)
    }

    fun savePikkelState(outState: Bundle) {
        pikkelDelegate.saveInstanceState(outState)
    }
}
