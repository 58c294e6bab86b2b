/*
 * Hosts the app's main screen. Five tab fragments live under tags named after BottomMenu values
 * and are switched by showTab with hide and show, so hidden tabs keep their state; the intent's
 * extras pick the tab and the data a newly built tab starts with. Search and refine screens open
 * as back-stack overlays in overlay_container, and pickers hand their choice to the refine screen
 * through pickFor. RentalFragment callbacks fill the fields that updateMyBoxBar turns into the MY
 * BOX bar, while the drawer, pop-up and chat bubble depend on network calls held in one
 * CompositeSubscription that onDestroy ends.
 */
package com.evnenix.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.navigation.NavigationView
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.chat.PostChatRecommendAiResponse
import com.evnenix.data.api.responses.PaymentSkipResponse
import com.evnenix.data.api.responses.PlanResponse
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PaymentSkipCancelService
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.ReturnCancelService
import com.evnenix.data.db.model.BrandChild
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.KidsBrandChild
import com.evnenix.data.db.model.MenBrandChild
import com.evnenix.data.db.model.ReservedBrand
import com.evnenix.data.db.model.SizeCondition
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.StockType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.chat.ChatActivity
import com.evnenix.ui.common.PopUpView
import com.evnenix.ui.coordinate.CoordinateFragment
import com.evnenix.ui.favorite.FavoriteFragment
import com.evnenix.ui.fragments.RankingFragment
import com.evnenix.ui.fragments.SearchLimitBrandFragment
import com.evnenix.ui.fragments.SearchLimitCategoryFragment
import com.evnenix.ui.fragments.SearchLimitColorFragment
import com.evnenix.ui.fragments.SearchLimitFragment
import com.evnenix.ui.fragments.SearchLimitSizeFragment
import com.evnenix.ui.item.ItemFragment
import com.evnenix.ui.mybox.RentalFragment
import com.evnenix.ui.mybox.returning.confirmation.ReturnConfirmationFragment
import com.evnenix.ui.search.SearchFragment
import com.evnenix.ui.search.SearchLimitKidsBrandFragment
import com.evnenix.ui.search.SearchLimitMenBrandFragment
import com.evnenix.util.NavigationUtil

import io.karte.android.tracking.Tracker

import it.sephiroth.android.library.bottomnavigation.BottomNavigation

import javax.inject.Inject

import rx.Observable
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Main screen: five bottom tabs switched with show/hide, the drawer, the ITEM header (wearer
 * select), the MY BOX action bar, overlays in overlay_container, the pop-up and the chat-bot bubble.
 */
class MainActivity : BaseActivity(),
    CoordinateFragment.OnChatMessageListener,
    ItemFragment.OnSearchSortListener,
    SearchFragment.OnSearchListener,
    SearchLimitFragment.OnFragmentInteractionListener,
    SearchLimitSizeFragment.OnFragmentInteractionListener,
    SearchLimitCategoryFragment.OnFragmentInteractionListener,
    SearchLimitBrandFragment.OnFragmentInteractionListener,
    SearchLimitColorFragment.OnFragmentInteractionListener,
    SearchLimitKidsBrandFragment.OnKidsBrandLimitListener,
    SearchLimitMenBrandFragment.OnMenBrandLimitListener,
    RentalFragment.OnRentalClickListener,
    ReturnConfirmationFragment.OnReturnConfirmationFragmentListener,
    PopUpView.OnPopUpListener,
    NavigationUtil.NavigationListener {

    /**
     * Tab order is the bottom bar's position order.
     */
    enum class BottomMenu(val analyticsName: AnalyticsParameterName) {
        /**
         * Each entry's name is also its fragment tag, its intent extra and its saved-state value,
         * so renaming an entry stops restored state and existing intents from finding it.
         */
        COORDINATE(AnalyticsParameterName.COORDINATE),
        ITEM(AnalyticsParameterName.ITEM),
        RANKING(AnalyticsParameterName.RANKING),
        FAVORITE(AnalyticsParameterName.FAVORITE),
        MY_BOX(AnalyticsParameterName.MY_BOX)
    }

    /**
     * Filled by CrossRentalApp.from(this).inject(this) in onCreate; reading any of these before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var planInformationService: PlanInformationService
    @Inject lateinit var returnCancelService: ReturnCancelService
    @Inject lateinit var paymentSkipCancelService: PaymentSkipCancelService
    @Inject lateinit var paymentSkipExtensionCancelService: PaymentSkipExtensionCancelService
    @Inject lateinit var csrfTokenService: CsrfTokenService

    /**
     * Bound by ButterKnife.bind in onCreate, which runs before any code below touches a view.
     */
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.drawer_layout) lateinit var drawerLayout: DrawerLayout
    @BindView(R.id.bottom_navigation) lateinit var bottomNavigation: BottomNavigation
    @BindView(R.id.drawer_navigation) lateinit var navigationView: NavigationView
    @BindView(R.id.item_title_layout) lateinit var itemTitleLayout: LinearLayout
    @BindView(R.id.item_title_text) lateinit var itemTitleText: TextView
    @BindView(R.id.item_title_icon_image) lateinit var itemTitleIconImage: ImageView
    @BindView(R.id.item_sort_close) lateinit var itemSortClose: ImageView
    @BindView(R.id.item_select_layout) lateinit var itemSelectLayout: LinearLayout
    @BindView(R.id.my_box_button_layout) lateinit var myBoxButtonLayout: ConstraintLayout
    @BindView(R.id.my_box_cancel_button) lateinit var myBoxCancelButton: TextView
    @BindView(R.id.button_rental_layout) lateinit var buttonRentalLayout: ConstraintLayout
    @BindView(R.id.return_button) lateinit var returnButton: ConstraintLayout
    @BindView(R.id.return_button_text) lateinit var returnButtonText: TextView
    @BindView(R.id.return_status_count) lateinit var returnStatusCount: TextView
    @BindView(R.id.purchase_button) lateinit var purchaseButton: ConstraintLayout
    @BindView(R.id.purchase_button_text) lateinit var purchaseButtonText: TextView
    @BindView(R.id.shipping_rental_layout) lateinit var shippingRentalLayout: ConstraintLayout
    @BindView(R.id.no_cancel_button) lateinit var noCancelButton: TextView
    @BindView(R.id.cancel_button) lateinit var cancelButton: TextView
    @BindView(R.id.return_status_button) lateinit var returnStatusButton: ConstraintLayout
    @BindView(R.id.overlay_container) lateinit var overlayContainer: FrameLayout
    @BindView(R.id.my_box_container) lateinit var myBoxContainer: FrameLayout
    @BindView(R.id.overlay) lateinit var overlay: View
    @BindView(R.id.pop_up) lateinit var popUp: PopUpView
    @BindView(R.id.bot_layout) lateinit var botLayout: LinearLayout
    @BindView(R.id.bot_text_layout) lateinit var botTextLayout: CardView
    @BindView(R.id.bot_text) lateinit var botText: TextView
    @BindView(R.id.return_cancel_button) lateinit var returnCancelButton: TextView
    @BindView(R.id.return_cancel_cancel_button) lateinit var returnCancelCancelButton: TextView

    /**
     * Holds every network subscription this screen starts; onDestroy unsubscribes them all so no
     * reply reaches the views of a destroyed activity.
     */
    private val subscriptions = CompositeSubscription()
    private lateinit var preferenceHelper: SharedPreferenceHelper
    /**
     * Created in onCreate; callers go through ?.let, so any log call made before then is skipped.
     */
    private var analyticsManager: AnalyticsManager? = null
    /**
     * The tab on screen; saved in onSaveInstanceState and checked by updateMyBoxBar so the MY BOX
     * bar shows only on that tab.
     */
    private var currentMenu = BottomMenu.COORDINATE
    /**
     * Wearer shown in the ITEM header; saved with the tab so a recreated activity restores the
     * header text.
     */
    private var wearer = ItemFragment.WearerType.WOMEN
    /** Reserved-brand flag of the refine screen, passed on to its brand and category pickers. */
    private var searchReserved = false

    /**
     * Last chat action reported by CoordinateFragment; these are passed to ChatActivity and stay
     * null until onChatAction runs.
     */
    private var chatActionId: String? = null
    private var chatFrameId: String? = null
    private var chatScenarioId: String? = null
    private var chatResponse: PostChatRecommendAiResponse? = null

    // MY BOX bar state, from RentalFragment's callbacks
    private var myBoxTab = RentalFragment.TabPosition.RENTING
    /**
     * Starts true so the rental buttons stay hidden until RentalFragment reports items.
     */
    private var rentingEmpty = true
    private var hasCancelableItem = false
    /**
     * True while wait-shipping orders are selectable; it swaps the single cancel button for the
     * confirm and keep pair.
     */
    private var selectingOrders = false
    /**
     * Count from onShippingCountChanged; above 0 it allows the return status button on the
     * RETURNING tab.
     */
    private var returnStatusNum = 0
    /** Rental item id whose return the user is about to cancel; null hides the confirm buttons. */
    private var returnCancelId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Views are bound before injection and before the toolbar, drawer and bottom-bar setup
        // below reads them.
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        preferenceHelper = SharedPreferenceHelper(this)
        analyticsManager = AnalyticsManager(this)

        // The title is cleared before the toolbar becomes the action bar, so no default label
        // shows.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // An anonymous toggle adds a SIDE_MENU view event on each drawer opening on top of the
        // usual hamburger behaviour.
        val toggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                Tracker.view(KarteViewName.SIDE_MENU.value, KarteViewTitle.SIDE_MENU.label)
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // syncState draws the navigation icon to match whether the drawer is open.
        toggle.syncState()

        bottomNavigation.setOnMenuItemClickListener(object : BottomNavigation.OnMenuItemSelectionListener {
            override fun onMenuItemSelect(itemId: Int, position: Int, fromUser: Boolean) {
                // position indexes BottomMenu.values(); for example position 4 gives MY_BOX.
                val menu = BottomMenu.values()[position]
                tap(menu.analyticsName.label, AnalyticsScreenNameType.FOOTER_MENU)
                // Tapping the tab already shown only logs the tap; a change switches tabs without
                // rebuilding, so the tab keeps its state.
                if (menu != currentMenu) showTab(menu, false)
            }

            override fun onMenuItemReselect(itemId: Int, position: Int, fromUser: Boolean) {}
        })
        // Confirms a pending return cancel; cancelReturn does nothing while returnCancelId is
        // null.
        returnCancelButton.setOnClickListener { cancelReturn() }
        // The bubble stays hidden until onChatRecommend finds a reply with text.
        botTextLayout.visibility = View.GONE
        // The back key pops overlays one by one; the dim view goes with the last one.
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs after each pop; once the count reaches 0, for example when back removes the
            // only overlay, the dim view and container hide.
            if (supportFragmentManager.backStackEntryCount == 0) setOverlayVisible(false)
        }

        if (savedInstanceState == null) {
            // A fresh start builds the tab named by the launch intent.
            openFromIntent(intent)
        } else {
            // The fragment manager restored the tab fragments; only the selection is set again.
            setWearer(wearerOf(savedInstanceState.getString(EXTRA_WEARER)))
            // rebuild is false, so the tab fragment restored by the fragment manager is shown
            // rather than replaced; a bundle without the key opens COORDINATE.
            showTab(BottomMenu.valueOf(savedInstanceState.getString(EXTRA_MENU) ?: BottomMenu.COORDINATE.name), false)
        }
    }

    /**
     * Reached by CLEAR_TOP callers when the activity is singleTop: the requested tab is rebuilt
     * from the new intent, the others keep their state.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent matters because createTabFragment and createItemFragment read the activity's
        // intent, not this parameter.
        setIntent(intent)
        openFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen redraws the drawer and fetches
        // the plan again.
        setupDrawer()
        requestPlan()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as names; onCreate turns them back with valueOf and wearerOf.
        outState.putString(EXTRA_MENU, currentMenu.name)
        outState.putString(EXTRA_WEARER, wearer.name)
    }

    override fun onDestroy() {
        // Unsubscribing first stops pending plan, token and cancel calls from delivering to a
        // destroyed activity.
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    // ----------- tabs -----------

    private fun openFromIntent(intent: Intent) {
        // A missing extra opens COORDINATE; an extra that names no BottomMenu value makes valueOf
        // throw IllegalArgumentException.
        val menu = intent.getStringExtra(EXTRA_MENU)?.let { BottomMenu.valueOf(it) } ?: BottomMenu.COORDINATE
        // The header follows the intent only when the ITEM tab is requested or no ITEM fragment
        // exists yet; for example a MY_BOX intent without a wearer, sent while the ITEM tab shows
        // MEN, keeps MEN.
        if (menu == BottomMenu.ITEM || itemFragment() == null) setWearer(wearerOf(intent.getStringExtra(EXTRA_WEARER)))
        // Overlays left from before are removed so they don't cover the requested tab.
        closeOverlay()
        // rebuild is true, so the requested tab gets a new fragment built from this intent's
        // extras.
        showTab(menu, true)
        if (intent.getBooleanExtra(EXTRA_SHOW_POP_UP, false)) {
            // The type is read only when the show flag is true; a name that is not a
            // PopUpView.ViewType makes valueOf throw.
            intent.getStringExtra(EXTRA_POP_UP_TYPE)?.let { showPopUp(PopUpView.ViewType.valueOf(it)) }
        }
    }

    /**
     * Shows the tab's fragment and hides the others (the tabs react in onHiddenChanged). rebuild
     * replaces an existing fragment of that tab with one made from the current intent.
     */
    private fun showTab(menu: BottomMenu, rebuild: Boolean) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (other in BottomMenu.values()) {
            // Tabs never opened have no fragment and are skipped.
            val fragment = fm.findFragmentByTag(other.name) ?: continue
            // With rebuild, the requested tab's old fragment is removed in the same transaction
            // that adds its replacement.
            if (other != menu) transaction.hide(fragment) else if (rebuild) transaction.remove(fragment)
        }
        val current = if (rebuild) null else fm.findFragmentByTag(menu.name)
        if (current != null) {
            transaction.show(current)
        } else {
            // MY_BOX has its own container, whose visibility is set below, while the other tabs
            // share R.id.container.
            val containerId = if (menu == BottomMenu.MY_BOX) R.id.my_box_container else R.id.container
            transaction.add(containerId, createTabFragment(menu), menu.name)
        }
        // commit is queued rather than run at once, so a lookup by tag right after this line may
        // not find a fragment added here.
        transaction.commit()

        currentMenu = menu
        // Keeps the bar's highlight in step when the tab changes from code, such as from an intent
        // or restored state.
        bottomNavigation.setSelectedIndex(menu.ordinal, false)
        myBoxContainer.visibility = visibleIf(menu == BottomMenu.MY_BOX)
        botLayout.visibility = visibleIf(menu == BottomMenu.COORDINATE)
        itemTitleLayout.visibility = visibleIf(menu == BottomMenu.ITEM)
        // The sort close button hides on every switch; onSortShown brings it back.
        itemSortClose.visibility = View.GONE
        closeWearerSelect()
        // The bar is recomputed because its visibility also depends on currentMenu, which has just
        // changed.
        updateMyBoxBar()
    }

    private fun createTabFragment(menu: BottomMenu): Fragment = when (menu) {
        // A missing brand id is passed as -1.
        BottomMenu.COORDINATE -> CoordinateFragment.newInstance(intent.getLongExtra(EXTRA_BRAND_ID, -1L).toInt())
        BottomMenu.ITEM -> createItemFragment()
        BottomMenu.RANKING -> RankingFragment.newInstance()
        BottomMenu.FAVORITE -> FavoriteFragment.newInstance()
        // A missing rental tab extra opens the RENTING page.
        BottomMenu.MY_BOX -> RentalFragment.newInstance(intent.getIntExtra(EXTRA_RENTAL_TAB, RentalFragment.TabPosition.RENTING.tab))
    }

    private fun createItemFragment(): ItemFragment {
        val brand = intent.getParcelableExtra<BrandChild>(EXTRA_BRAND)
        val category = intent.getParcelableExtra<CategoryChild>(EXTRA_CATEGORY)
        val color = intent.getParcelableExtra<Color>(EXTRA_COLOR)
        val wearerName = intent.getStringExtra(EXTRA_WEARER)
        // Extras are checked in this order: a brand wins over all others; no brand and no category
        // gives a plain list; a category without a wearer ignores any colour; for example a
        // category and wearer without a colour gives newInstanceForCategoryWearer.
        return when {
            brand != null -> ItemFragment.newInstanceForBrand(brand)
            category == null -> ItemFragment.newInstance()
            wearerName == null -> ItemFragment.newInstanceForCategory(category)
            color == null -> ItemFragment.newInstanceForCategoryWearer(category, wearerName)
            else -> ItemFragment.newInstanceForCategoryColorWearer(category, color, wearerName)
        }
    }

    /**
     * Null until the ITEM tab has been added; callers use ?., so their actions are skipped then.
     */
    private fun itemFragment() = supportFragmentManager.findFragmentByTag(BottomMenu.ITEM.name) as ItemFragment?

    private fun rentalFragment() = supportFragmentManager.findFragmentByTag(BottomMenu.MY_BOX.name) as RentalFragment?

    // ----------- item header (wearer select) -----------

    /** Same rule as ItemFragment: an unknown name is WOMEN, a missing one follows the stored gender. */
    private fun wearerOf(name: String?): ItemFragment.WearerType =
        ItemFragment.WearerType.values().firstOrNull { it.name == name }
            ?: if (name == null && preferenceHelper.gender == PlanResponse.GenderType.MAN.name) ItemFragment.WearerType.MEN
            else ItemFragment.WearerType.WOMEN

    /**
     * Only the field and the header text change; the item list learns of a new wearer separately,
     * through selectWearer or a search callback.
     */
    private fun setWearer(wearer: ItemFragment.WearerType) {
        this.wearer = wearer
        itemTitleText.setText(when (wearer) {
            ItemFragment.WearerType.WOMEN -> R.string.main_wearer_ladies
            ItemFragment.WearerType.MEN -> R.string.main_wearer_mens
            ItemFragment.WearerType.KIDS -> R.string.main_wearer_kids
        })
    }

    /**
     * The tap is logged, the dropdown closes, the header is relabelled, and then the ITEM
     * fragment, if present, searches by the new wearer.
     */
    private fun selectWearer(wearer: ItemFragment.WearerType, label: AnalyticsParameterName) {
        analyticsManager?.let {
            it.logTapEvent(it.buildWearerBundle(AnalyticsScreenNameType.ITEM.screenName, AnalyticsParameterName.WEARER.label, label.label))
        }
        closeWearerSelect()
        setWearer(wearer)
        itemFragment()?.searchByWearer(wearer)
    }

    private fun closeWearerSelect() {
        itemSelectLayout.visibility = View.GONE
        itemTitleIconImage.setImageResource(R.drawable.ic_down_arrow)
    }

    @OnClick(R.id.item_title_layout)
    fun itemTitleClicked() {
        // VISIBLE counts as open, so a tap while open closes the list and restores the down arrow.
        val open = itemSelectLayout.visibility != View.VISIBLE
        itemSelectLayout.visibility = visibleIf(open)
        itemTitleIconImage.setImageResource(if (open) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow)
    }

    @OnClick(R.id.select_ladies)
    fun selectLadiesClicked() = selectWearer(ItemFragment.WearerType.WOMEN, AnalyticsParameterName.WEARER_WOMEN)

    @OnClick(R.id.select_mens)
    fun selectMenClicked() = selectWearer(ItemFragment.WearerType.MEN, AnalyticsParameterName.WEARER_MEN)

    @OnClick(R.id.select_kids)
    fun selectKidsClicked() = selectWearer(ItemFragment.WearerType.KIDS, AnalyticsParameterName.WEARER_KIDS)

    @OnClick(R.id.item_sort_close)
    fun itemSortCloseClicked() {
        // The fragment hides its sort overlay and the close button hides here; onSortDismissed
        // covers the case where the fragment closes it itself.
        itemFragment()?.hideSortOverlay()
        itemSortClose.visibility = View.GONE
    }

    // ----------- ItemFragment.OnSearchSortListener -----------

    override fun onSearchRequested(category: CategoryChild?, brand: BrandChild?, color: Color?, size: SizeCondition?,
                                   stock: StockType?, word: String?, menBrand: MenBrandChild?, kidsBrand: KidsBrandChild?,
                                   reservedBrandEnable: Boolean, wearerType: String, transitionType: String) {
        // Stored before the overlay opens so pickers opened from the refine screen get the same
        // reserved flag.
        searchReserved = reservedBrandEnable
        // WORD opens the word search with the wearer only; any other transition opens the refine
        // screen carrying all current filters.
        if (transitionType == ItemFragment.SearchTransitionType.WORD.name) {
            val fragment = SearchFragment().apply { arguments = Bundle().apply { putString("wearer", wearerType) } }
            openOverlay(fragment, null)
        } else {
            // The tag lets pickFor find the refine screen again while a picker lies on top of it.
            openOverlay(SearchLimitFragment.newInstance(category, brand, color, size, stock?.stockLevel, word, menBrand,
                    kidsBrand, reservedBrandEnable, wearerType, transitionType), SearchLimitFragment.TAG)
        }
    }

    override fun onSortShown() {
        itemSortClose.visibility = View.VISIBLE
    }

    override fun onSortDismissed() {
        itemSortClose.visibility = View.GONE
    }

    // ----------- overlays (search, refine and its pickers, return status) -----------

    private fun setOverlayVisible(visible: Boolean) {
        // The dim view and the container always change together.
        overlay.visibility = visibleIf(visible)
        overlayContainer.visibility = visibleIf(visible)
    }

    /** Every overlay fragment goes on the back stack, so back and closeOverlay remove them. */
    private fun openOverlay(fragment: Fragment, tag: String?) {
        // The keyboard is hidden before the overlay slides in so it doesn't cover the new screen.
        hideKeyboard()
        setOverlayVisible(true)
        // The fragment is added rather than replaced, so the tab underneath keeps its view, and
        // the back-stack entry lets back remove it.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_slid_in_bottom, R.anim.fragment_slid_out_bottom)
                .add(R.id.overlay_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    private fun openPicker(fragment: Fragment) {
        hideKeyboard()
        // Pickers go on top of the refine screen with no tag and no animation; one pop removes the
        // picker and leaves SearchLimitFragment showing.
        supportFragmentManager.beginTransaction().add(R.id.overlay_container, fragment).addToBackStack(null).commit()
    }

    private fun closeOverlay() {
        hideKeyboard()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so all overlays and pickers
        // go at once; the dim view hides here rather than waiting for the back-stack listener.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        setOverlayVisible(false)
    }

    /** Closes the picker and hands its choice to the refine screen under it. */
    private fun pickFor(set: (SearchLimitFragment) -> Unit) {
        hideKeyboard()
        // The pop is queued and the refine screen stays in the manager either way, so the lookup
        // finds it; if it is gone the choice is dropped.
        supportFragmentManager.popBackStack()
        (supportFragmentManager.findFragmentByTag(SearchLimitFragment.TAG) as SearchLimitFragment?)?.let(set)
    }

    private fun searchItems(search: (ItemFragment) -> Unit) {
        // The overlays close first; with no ITEM fragment the search is skipped, and the tab does
        // not change either way.
        closeOverlay()
        itemFragment()?.let(search)
    }

    @OnClick(R.id.overlay)
    fun onOverlayClicked() = closeOverlay()

    // ----------- SearchFragment.OnSearchListener -----------

    override fun onBackClick() = closeOverlay()

    override fun onBrandClick(brandChild: BrandChild) = searchItems { it.searchByBrand(brandChild) }

    override fun onMenBrandClick(menBrandChild: MenBrandChild) = searchItems {
        // The block runs inside let, so the header switches to MEN only when an ITEM fragment
        // exists.
        setWearer(ItemFragment.WearerType.MEN)
        it.searchByMenBrand(menBrandChild)
    }

    override fun onKidsBrandClick(kidsBrandChild: KidsBrandChild) = searchItems {
        setWearer(ItemFragment.WearerType.KIDS)
        it.searchByKidsBrand(kidsBrandChild)
    }

    /**
     * Reserved-brand results are searched the same way as other brands, through the ITEM fragment
     * only.
     */
    override fun onReservedBrandClick(reservedBrand: ReservedBrand) = searchItems { it.searchByReservedBrand(reservedBrand) }

    override fun onCategoryClick(categoryChild: CategoryChild) = searchItems { it.searchByCategory(categoryChild) }

    override fun onColorClick(color: Color) = searchItems { it.searchByColor(color) }

    override fun onSearchQuery(query: String) = searchItems { it.searchByWord(query) }

    // ----------- SearchLimitFragment and its pickers -----------

    override fun openCategoryPicker() = openPicker(SearchLimitCategoryFragment.newInstance(searchReserved))

    override fun openBrandPicker() = openPicker(SearchLimitBrandFragment.newInstance(searchReserved))

    override fun openColorPicker() = openPicker(SearchLimitColorFragment.newInstance())

    override fun openSizePicker() = openPicker(SearchLimitSizeFragment.newInstance())

    override fun openKidsBrandPicker() = openPicker(SearchLimitKidsBrandFragment.newInstance(searchReserved))

    override fun openMenBrandPicker() = openPicker(SearchLimitMenBrandFragment.newInstance(searchReserved))

    override fun applyFilters(category: CategoryChild?, brand: BrandChild?, color: Color?, size: SizeCondition?,
                              stockType: StockType?, word: String?, menBrand: MenBrandChild?, kidsBrand: KidsBrandChild?) =
        searchItems { it.applyFilters(category, brand, color, size, stockType, word, menBrand, kidsBrand) }

    /**
     * The host's only part in a reset is hiding the keyboard.
     */
    override fun resetFilters() = hideKeyboard()

    override fun closeScreen() = closeOverlay()

    /**
     * Each picker result goes to the refine screen's matching setter after the picker is popped.
     */
    override fun onSizeConditionSelected(sizeCondition: SizeCondition) = pickFor { it.setSize(sizeCondition) }

    override fun onCategoryChildSelected(category: CategoryChild) = pickFor { it.setCategory(category) }

    override fun onBrandSelected(brand: BrandChild) = pickFor { it.setBrand(brand) }

    override fun onColorSelected(color: Color) = pickFor { it.setColor(color) }

    override fun onKidsBrandSelected(item: KidsBrandChild) = pickFor { it.setKidsBrand(item) }

    override fun onMenBrandSelected(item: MenBrandChild) = pickFor { it.setMenBrand(item) }

    /**
     * One pop removes the top entry; when that empties the back stack, the back-stack listener
     * hides the dim view.
     */
    override fun onNavigateBack() = supportFragmentManager.popBackStack()

    override fun onNavigationClick() = supportFragmentManager.popBackStack()

    // ----------- MY BOX bar (RentalFragment.OnRentalClickListener) -----------

    private fun updateMyBoxBar() {
        // Each flag needs both the matching MY BOX page and its data; for example on RETURNING
        // with returnCancelId 12 and returnStatusNum 3, cancellingReturn is true and returnStatus
        // false, so only the two confirm buttons show.
        val waitShipping = myBoxTab == RentalFragment.TabPosition.WAIT_SHIPPING && hasCancelableItem
        val renting = myBoxTab == RentalFragment.TabPosition.RENTING && !rentingEmpty
        val returning = myBoxTab == RentalFragment.TabPosition.RETURNING
        val cancellingReturn = returning && returnCancelId != null
        val returnStatus = returning && !cancellingReturn && returnStatusNum > 0
        // On the wait-shipping page the cancel button shows until selection starts, then
        // shippingRentalLayout takes its place.
        myBoxCancelButton.visibility = visibleIf(waitShipping && !selectingOrders)
        shippingRentalLayout.visibility = visibleIf(waitShipping && selectingOrders)
        buttonRentalLayout.visibility = visibleIf(renting)
        returnStatusButton.visibility = visibleIf(returnStatus)
        returnCancelButton.visibility = visibleIf(cancellingReturn)
        returnCancelCancelButton.visibility = visibleIf(cancellingReturn)
        // The outer layout also needs the MY BOX tab, so switching tabs hides the bar without
        // clearing its state, and it returns when MY BOX is shown again.
        myBoxButtonLayout.visibility = visibleIf(currentMenu == BottomMenu.MY_BOX
                && (waitShipping || renting || cancellingReturn || returnStatus))
    }

    override fun onRentalEmptyChanged(isEmpty: Boolean) {
        // Only the renting flag changes; the page and other state are kept.
        rentingEmpty = isEmpty
        updateMyBoxBar()
    }

    /**
     * ReturningFragment passes the id of the rental item whose return-cancel link was tapped; the
     * bar then asks to confirm the cancel.
     */
    override fun onBadgeCountChanged(unreadCount: Int) {
        tap(AnalyticsParameterName.RETURN_CANCEL_CONFIRMATION.label)
        // A non-null id switches the bar from return status to the confirm pair.
        returnCancelId = unreadCount
        updateMyBoxBar()
    }

    override fun onShippingCountChanged(count: Int) {
        returnStatusNum = count
        // The badge shows the raw count, 0 included, but the button hides at 0.
        returnStatusCount.text = count.toString()
        updateMyBoxBar()
    }

    override fun onTabStateChanged(tab: RentalFragment.TabPosition, isWaitShippingTabEmpty: Boolean, isRentingTabEmpty: Boolean,
                                   isReturningTabEmpty: Boolean, hasCancelableItem: Boolean, hasReturnCancelable: Boolean) {
        // The page index decides which button group updateMyBoxBar can show.
        myBoxTab = tab
        rentingEmpty = isRentingTabEmpty
        this.hasCancelableItem = hasCancelableItem
        updateMyBoxBar()
    }

    /** A reload rebuilds the pages, so order selection and a pending return cancel end. */
    override fun onTabStateRefreshed(tab: RentalFragment.TabPosition, isWaitShippingTabEmpty: Boolean, isRentingTabEmpty: Boolean,
                                     isReturningTabEmpty: Boolean, hasCancelableItem: Boolean, hasReturnCancelable: Boolean) {
        selectingOrders = false
        returnCancelId = null
        // Delegating keeps the tab data applied the same way as a plain change.
        onTabStateChanged(tab, isWaitShippingTabEmpty, isRentingTabEmpty, isReturningTabEmpty, hasCancelableItem, hasReturnCancelable)
    }

    @OnClick(R.id.my_box_cancel_button)
    fun onMyBoxCancelButtonClicked() {
        tap(AnalyticsParameterName.ORDER_CANCEL_CONFIRMATION.label)
        // Selection is flagged before the fragment is told, and the flag is set even when no MY
        // BOX fragment exists.
        selectingOrders = true
        // The wait-shipping page is asked to let the user pick orders to cancel.
        rentalFragment()?.run { getWaitShippingFragment().enableSelection() }
        updateMyBoxBar()
    }

    @OnClick(R.id.no_cancel_button)
    fun onNoCancelButtonClicked() {
        tap(AnalyticsParameterName.NONE_CANCEL.label)
        // Leaving selection both turns it off and clears picks, so the next cancel starts with
        // none chosen.
        selectingOrders = false
        rentalFragment()?.run {
            getWaitShippingFragment().disableSelection()
            getWaitShippingFragment().clearSelection()
        }
        updateMyBoxBar()
    }

    @OnClick(R.id.cancel_button)
    fun onCancelButtonClicked(view: View) {
        tap(AnalyticsParameterName.ORDER_CANCEL_CONFIRM.label)
        // The tapped view is passed on to the wait-shipping page's own cancel handler.
        rentalFragment()?.run { getWaitShippingFragment().onCancelButtonClick(view) }
    }

    @OnClick(R.id.return_button)
    fun onRentalButtonClicked() {
        tap(AnalyticsParameterName.RETURN.label)
        // The renting page shows its own return pop-up; the bar only forwards the tap.
        rentalFragment()?.run { getRentingFragment().setupReservePopUp() }
    }

    @OnClick(R.id.purchase_button)
    fun onPurchaseButtonClicked() {
        tap(AnalyticsParameterName.PURCHASE.label)
        rentalFragment()?.run { getRentingFragment().startPurchase() }
    }

    @OnClick(R.id.return_status_button)
    fun onReturnStatusButtonClicked() {
        tap(AnalyticsParameterName.RETURN_STATUS_CODE.label)
        // Return status opens as an untagged overlay; onClose closes it along with any others.
        openOverlay(ReturnConfirmationFragment.newInstance(), null)
    }

    @OnClick(R.id.return_cancel_cancel_button)
    fun onReturnCancelCancelClicked() {
        tap(AnalyticsParameterName.RETURN_CANCEL_CANCEL.label)
        // Clearing the id hides the confirm pair and lets the return status button show again.
        returnCancelId = null
        updateMyBoxBar()
    }

    private fun cancelReturn() {
        // Nothing happens without a pending id, for example on a second tap after a success has
        // cleared it.
        val id = returnCancelId ?: return
        tap(AnalyticsParameterName.RETURN_CANCEL_CONFIRM.label)
        // The single id goes out as a one-element Long list, and bindActivity ties delivery of the
        // reply to this activity.
        subscriptions.add(AppObservable.bindActivity(this, returnCancelService.get(listOf(id.toLong())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the confirm pair hides and the MY BOX pages reload; on error the
                    // id stays, so the user can confirm again.
                    returnCancelId = null
                    updateMyBoxBar()
                    rentalFragment()?.onRefresh()
                }, { e -> showError(e) }))
    }

    // ----------- ReturnConfirmationFragment, PopUpView -----------

    override fun onClose() = closeOverlay()

    private fun showPopUp(type: PopUpView.ViewType) {
        // A completed rental reservation is logged each time that pop-up is shown.
        if (type == PopUpView.ViewType.ORDER_RESERVE) {
            analyticsManager?.logEvent(AnalyticsEventType.COMPLETED_RENTAL_RESERVE.value)
        }
        popUp.updateContent(type)
        // The listener is set on each show so onDismiss hides it whatever triggered it.
        popUp.setOnPopUpListener(this)
        popUp.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        popUp.visibility = View.GONE
    }

    // ----------- chat bot (CoordinateFragment.OnChatMessageListener) -----------

    override fun onChatAction(actionId: String, frameId: String, scenarioId: String) {
        // Kept for the bot icon and bubble taps, which pass them to ChatActivity.
        chatActionId = actionId
        chatFrameId = frameId
        chatScenarioId = scenarioId
    }

    /** The bubble shows the first reply that has a text. */
    override fun onChatRecommend(response: PostChatRecommendAiResponse) {
        chatResponse = response
        // For replies whose texts are null, empty and "Hi", the bubble shows "Hi"; if no reply has
        // text, text is null and the bubble hides.
        val text = response.reply?.proceedScenarioResponse?.replies?.firstOrNull { !it.text.isNullOrEmpty() }?.text
        botText.text = text
        botTextLayout.visibility = visibleIf(!text.isNullOrEmpty())
    }

    @OnClick(R.id.bot_icon)
    fun onBotIconClicked() {
        tap(AnalyticsParameterName.CHAT_ICON.label, AnalyticsScreenNameType.COORDINATE_TIMELINE)
        // The icon opens the chat without the recommended response, unlike a tap on the bubble.
        startActivity(ChatActivity.createIntent(this, chatActionId, chatFrameId, chatScenarioId, null, false))
    }

    @OnClick(R.id.bot_text_layout)
    fun onBotTextClicked() {
        analyticsManager?.let {
            it.logTapEvent(it.buildChatMessageBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName,
                    AnalyticsParameterName.CHAT_MESSAGE.label, botText.text.toString()))
        }
        // The bubble passes the stored response along with the chat ids.
        startActivity(ChatActivity.createIntent(this, chatActionId, chatFrameId, chatScenarioId, chatResponse, true))
    }

    // ----------- drawer (NavigationUtil.NavigationListener) and plan -----------

    private fun setupDrawer() = NavigationUtil.setupNavigationDrawer(this, navigationView, this)

    /**
     * Side menu taps are logged under the SIDE_MENU screen rather than the MY_BOX default.
     */
    override fun trackEvent(eventLabel: String) = tap(eventLabel, AnalyticsScreenNameType.SIDE_MENU)

    override fun openScreen(intent: Intent) = startActivity(intent)

    /**
     * The drawer closes once NavigationUtil reports its navigation done.
     */
    override fun onNavigationFinished() = drawerLayout.closeDrawers()

    /**
     * Both skip cancels share requestSkipCancel and differ only in the pop-up type and the service
     * called.
     */
    override fun showSkipApplying() = requestSkipCancel(PopUpView.ViewType.SKIP_CANCEL) { token ->
        paymentSkipCancelService.get(token, "")
    }

    override fun showSkipExtension() = requestSkipCancel(PopUpView.ViewType.SKIP_EXTENSION_CANCEL) { token ->
        paymentSkipExtensionCancelService.get(token, "")
    }

    /**
     * The cancel call needs a fresh CSRF token. Code 200 shows the pop-up and reloads the plan,
     * which redraws the drawer; other codes show the server's message.
     */
    private fun requestSkipCancel(popUpType: PopUpView.ViewType, cancel: (String) -> Observable<PaymentSkipResponse>) {
        // The drawer closes before the request so the result pop-up or error is not hidden behind
        // it.
        drawerLayout.closeDrawers()
        // The token reply feeds the cancel call, so the cancel starts only after a token arrives,
        // and a failure in either call goes to showError.
        subscriptions.add(AppObservable.bindActivity(this, csrfTokenService.get())
                .flatMap { csrfToken -> cancel(csrfToken.csrfToken) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code == 200) {
                        showPopUp(popUpType)
                        requestPlan()
                    } else {
                        // A reply that arrives with a code other than 200 shows the server's code
                        // and message instead of the pop-up.
                        errorHelper.showErrorDialog(response.code, response.message)
                    }
                }, { e -> showError(e) }))
    }

    /**
     * Stores the plan the way SplashActivity and LoginActivity do, then redraws the drawer. A failure
     * (a guest has no plan) keeps the stored values.
     */
    private fun requestPlan() {
        subscriptions.add(AppObservable.bindActivity(this, planInformationService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ plan ->
                    preferenceHelper.setLoginType(plan.loginType)
                    // Each plan field is written to preferences before the drawer is redrawn.
                    preferenceHelper.setSkipStatus(plan.skipType)
                    preferenceHelper.setPlanType(plan.planType)
                    preferenceHelper.setFuturePlanType(plan.futurePlanType)
                    preferenceHelper.savePlanResponse(plan)
                    preferenceHelper.setUserId(plan.userId)
                    preferenceHelper.setAuthToken(plan.authToken)
                    // setupDrawer runs again here because onResume ran it before this reply
                    // arrived.
                    setupDrawer()
                }, { }))
    }

    /**
     * The screen defaults to MY_BOX; callers from other areas pass their own, for example
     * FOOTER_MENU for the bottom bar.
     */
    private fun tap(label: String, screen: AnalyticsScreenNameType = AnalyticsScreenNameType.MY_BOX) {
        analyticsManager?.let { it.logTapEvent(it.buildTapBundle(screen.screenName, label)) }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    companion object {
        /**
         * Extra keys shared by the factories below and read in openFromIntent, createTabFragment
         * and createItemFragment; the menu and wearer keys also name the saved state values.
         */
        private const val EXTRA_MENU = "bottom_menu"
        private const val EXTRA_SHOW_POP_UP = "show_pop_up"
        private const val EXTRA_POP_UP_TYPE = "pop_up_type"
        private const val EXTRA_RENTAL_TAB = "rental_tab"
        private const val EXTRA_BRAND_ID = "brand_id"
        private const val EXTRA_BRAND = "brand"
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_COLOR = "color"
        private const val EXTRA_WEARER = "wearer"

        /**
         * Every factory builds on this one; the tab travels as its enum name, which openFromIntent
         * turns back with valueOf.
         */
        @JvmStatic
        fun newTabIntent(context: Context, menu: BottomMenu): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_MENU, menu.name)

        /**
         * Returns the same intent as newTabIntent.
         */
        @JvmStatic
        fun newTabIntentOf(context: Context, menu: BottomMenu): Intent = newTabIntent(context, menu)

        /**
         * Returns the same intent as newTabIntent.
         */
        @JvmStatic
        fun createIntent(context: Context, menu: BottomMenu): Intent = newTabIntent(context, menu)

        /** rentalTab is a RentalFragment.TabPosition tab index. */
        @JvmStatic
        fun createIntent(context: Context, menu: BottomMenu, rentalTab: Int): Intent =
            newTabIntent(context, menu).putExtra(EXTRA_RENTAL_TAB, rentalTab)

        /**
         * Returns the same intent as newPopUpIntent; the pop-up shows only when showPopUp is true.
         */
        @JvmStatic
        fun createIntent(context: Context, menu: BottomMenu, showPopUp: Boolean, popUpType: String): Intent =
            newPopUpIntent(context, menu, showPopUp, popUpType)

        /** popUpType is a PopUpView.ViewType name. */
        @JvmStatic
        fun newPopUpIntent(context: Context, menu: BottomMenu, showPopUp: Boolean, popUpType: String): Intent =
            newTabIntent(context, menu).putExtra(EXTRA_SHOW_POP_UP, showPopUp).putExtra(EXTRA_POP_UP_TYPE, popUpType)

        /** Opens the coordinate tab on the brand's page. */
        @JvmStatic
        fun newBrandIntent(context: Context, brandId: Long): Intent =
            newTabIntent(context, BottomMenu.COORDINATE).putExtra(EXTRA_BRAND_ID, brandId)

        /**
         * The ITEM tab built from this intent opens on the brand, since createItemFragment ranks a
         * brand above any category.
         */
        @JvmStatic
        fun newBrandChildIntent(context: Context, menu: BottomMenu, brand: BrandChild): Intent =
            newTabIntent(context, menu).putExtra(EXTRA_BRAND, brand)

        /**
         * Without a wearer extra the ITEM tab opens on the category alone.
         */
        @JvmStatic
        fun newCategoryIntent(context: Context, menu: BottomMenu, category: CategoryChild): Intent =
            newTabIntent(context, menu).putExtra(EXTRA_CATEGORY, category)

        /** wearer is an ItemFragment.WearerType name. */
        @JvmStatic
        fun newCategoryWearerIntent(context: Context, menu: BottomMenu, category: CategoryChild, wearer: String): Intent =
            newCategoryIntent(context, menu, category).putExtra(EXTRA_WEARER, wearer)

        /** A null colour (no stored row) opens the category and wearer only. */
        @JvmStatic
        fun newCategoryColorWearerIntent(context: Context, menu: BottomMenu, category: CategoryChild, color: Color?, wearer: String): Intent =
            newCategoryWearerIntent(context, menu, category, wearer).putExtra(EXTRA_COLOR, color)

        /**
         * Returns the same intent as newCategoryColorWearerIntent.
         */
        @JvmStatic
        fun newCategoryColorIntent(context: Context, menu: BottomMenu, category: CategoryChild, color: Color?, wearer: String): Intent =
            newCategoryColorWearerIntent(context, menu, category, color, wearer)
    }
}
