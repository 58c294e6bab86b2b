package com.evnenix.ui.mybox

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.responses.YamatoStatusesResponse
import com.evnenix.data.api.services.InformationService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.RentalService
import com.evnenix.data.api.services.YamatoStatusesService
import com.evnenix.data.db.dto.InformationDto
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.InformationActivity
import com.evnenix.ui.activities.LoginActivity
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.mybox.renting.RentingFragment
import com.evnenix.ui.mybox.shipping.WaitShippingFragment
import com.evnenix.util.FormatUtil
import com.evnenix.util.InformationUtil
import com.evnenix.util.ViewUtil

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class RentalFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        TabLayout.OnTabSelectedListener {

    private lateinit var unbinder: Unbinder

    @Inject
    lateinit var rentalService: RentalService

    @Inject
    lateinit var planInformationService: PlanInformationService

    @Inject
    lateinit var informationService: InformationService

    @Inject
    lateinit var yamatoStatusesService: YamatoStatusesService

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.login_layout)
    lateinit var loginLayout: RelativeLayout

    @BindView(R.id.login_image)
    lateinit var loginImage: ImageView

    @BindView(R.id.tabs)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewpager)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.popup_title)
    lateinit var popUpTitle: TextView

    @BindView(R.id.popup_comment)
    lateinit var popUpComment: TextView

    @BindView(R.id.card_view)
    lateinit var cardView: CardView

    private lateinit var countLayout: LinearLayout
    private lateinit var countTextView: TextView
    private lateinit var plusTextView: TextView

    private var rentalItems = ArrayList<RentalItem>()
    private var returnItems = ArrayList<RentalItem>()
    private var shippingItems = ArrayList<RentalItem>()
    private var listener: OnRentalClickListener? = null
    private var preferenceHelper: SharedPreferenceHelper? = null

    private val subscriptions = CompositeSubscription()
    private var unreadCount: Int = 0

    /**
     * True from onRefresh until the next successful applyRentalItems.
     */
    private var reloadPending: Boolean = false
    private var hasCancelableItem: Boolean = false
    private var hasReturnCancelable: Boolean = false
    private var hasReserved: Boolean = false

    private var pagerAdapter: RentalViewPagerAdapter? = null

    private var analyticsManager: AnalyticsManager? = null

    private var karteTracked = false
    var isShowing = true
        private set

    /**
     * Default tab when no arguments are given.
     */
    private var tab = TabPosition.RENTING.tab

    enum class TabPosition(val tab: Int) {
        WAIT_SHIPPING(0),
        RENTING(1),
        RETURNING(2);

        companion object {
            /**
             * Any index other than 0 or 1, negatives included, maps to RETURNING.
             */
            fun fromIndex(index: Int): TabPosition {
                return when(index) {
                    0 -> WAIT_SHIPPING
                    1 -> RENTING
                    else -> RETURNING
                }
            }
        }
    }

    companion object {

        val screenName: String
            get() = "Rental"

        /**
         * position is a tab index matching TabPosition: 0, 1 or 2.
         */
        fun newInstance(position: Int): RentalFragment {
            val fragment = RentalFragment()
            val bundle = Bundle()
            bundle.putInt("tab_position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnRentalClickListener {
        fun onRentalEmptyChanged(isEmpty: Boolean)

        fun onBadgeCountChanged(unreadCount: Int)

        fun onShippingCountChanged(count: Int)

        fun onTabStateChanged(
                tab: TabPosition,
                isWaitShippingTabEmpty: Boolean,
                isRentingTabEmpty: Boolean,
                isReturningTabEmpty: Boolean,
                hasCancelableItem: Boolean,
                hasReturnCancelable: Boolean
        )

        fun onTabStateRefreshed(
                tab: TabPosition,
                isWaitShippingTabEmpty: Boolean,
                isRentingTabEmpty: Boolean,
                isReturningTabEmpty: Boolean,
                hasCancelableItem: Boolean,
                hasReturnCancelable: Boolean
        )
    }

    @OnClick(R.id.login_button)
    internal fun loginButtonClicked(view: View) {
        ViewUtil.disableTemporarily(view)
        startActivity(LoginActivity.createIntent(requireActivity(), false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Injection must happen here, before onCreateView uses the services.
        CrossRentalApp.from(activity).inject(this)

        try {
            // A host that does not implement the listener fails at attach rather than at first
            // callback.
            listener = activity as OnRentalClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnRentalClickListener")
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_coordinate, menu)

        val counter = menu.findItem(R.id.action_information)
        // A custom action view takes clicks itself, so the logging and launch in
        // onOptionsItemSelected are repeated in the listener below.
        counter.setActionView(R.layout.item_menu_bell)
        counter.actionView.let {
            countTextView = it.findViewById(R.id.count_text_view)
            countLayout = it.findViewById(R.id.count_layout)
            plusTextView = it.findViewById(R.id.plus_text_view)
            // The count may arrive before the menu exists, so the badge is drawn from the last
            // stored value.
            updateBadge(unreadCount)
        }

        counter.actionView.setOnClickListener {
            analyticsManager?.let { manager ->
                manager.logTapEvent(manager.buildTapBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                        AnalyticsParameterName.INFO.label))
            }
            startActivity(InformationActivity.createIntent(activity))
        }
    }

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_rental, viewGroup, false)
        unbinder = ButterKnife.bind(this, view)
        // Reset for each new view, so the event is repeated only once the prompt appears again.
        karteTracked = false

        activity?.let {
            preferenceHelper = SharedPreferenceHelper(it)
            analyticsManager = AnalyticsManager(it)
        }

        swipeRefreshLayout.setOnRefreshListener(this)

        // Without arguments the tab stays RENTING. With arguments but no key, getInt gives 0, i.e.
        // WAIT_SHIPPING.
        arguments?.let { bundle ->
            tab = bundle.getInt("tab_position")
        }

        requestRentalData()

        val activity = activity
        if (activity is BaseActivity) {
            activity.showAppSpot(R.string.metaps_spot_rental_box)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are unbound with the view; the fragment itself may outlive it.
        unbinder.unbind()

        subscriptions.clear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && karteTracked) {
            Tracker.view(KarteViewName.RENTALBOX_APPLICATION.value,
                    KarteViewTitle.RENTALBOX_APPLICATION.label)
        }
        isShowing = !hidden
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_information -> {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager.buildTapBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.INFO.label))
                }
                startActivity(InformationActivity.createIntent(activity))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        if (isShowing && karteTracked) {
            Tracker.view(KarteViewName.RENTALBOX_APPLICATION.value,
                    KarteViewTitle.RENTALBOX_APPLICATION.label)
        }

        // Relies on preferenceHelper set in onCreateView; casting a null result to Long throws.
        val lastLoadingTimeStamp = preferenceHelper?.informationLoading as Long
        if (InformationUtil.isOverOneHour(lastLoadingTimeStamp, System.currentTimeMillis())) {
            //1時間以上経過している場合は通信して更新する
            requestInformation()
        } else {
            //1時間以内であれば保存済みのお知らせから件数を取得する
            checkInformation()
        }
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Only stops the spinner. reloadPending is not reset here, so after a failed pull-to-refresh,
     * tab selections stay ignored for state until a later load reaches applyRentalItems.
     */
    override fun handleError(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // While a refresh is pending the stored tab is kept, so a rebuilt pager returns to the tab
        // the user had open. Analytics are still logged.
        if (! reloadPending) {
            this.tab = tab.position
            listener?.onTabStateChanged(TabPosition.fromIndex(
                    this.tab),
                    shippingItems.size == 0,
                    rentalItems.size == 0,
                    returnItems.size == 0,
                    hasCancelableItem, hasReturnCancelable)
        }

        val text = tab.text.toString().replace(Regex("\\(\\d+\\)$"), "")

        when(text) {
            getString(R.string.wait_shipping_tab) -> {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager.buildTabBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.TAB.label, AnalyticsParameterName.TAB_WAIT_SHIPPING.label))
                }
            }
            getString(R.string.renting_tab) -> {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager.buildTabBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.TAB.label, AnalyticsParameterName.TAB_RENTAL.label))
                }
            }
            getString(R.string.returning_tab) -> {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager.buildTabBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.TAB.label, AnalyticsParameterName.TAB_RETURN.label))
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * The flag is set before the requests so the resulting load is treated as a refresh.
     */
    override fun onRefresh() {
        reloadPending = true

        reloadWaitShipping()
        requestRentalData()
    }

    /**
     * The card fades in over 1000 ms, holds 2000 ms, fades out over 500 ms, then is set GONE:
     * about 3.5 s in all.
     */
    fun showPopUp(title: String, comment: String) {
        cardView.visibility = View.VISIBLE
        popUpTitle.text = title
        popUpComment.text = comment

        val animationForGradually = AlphaAnimation(0f, 1f).apply {
            duration = 1000
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    val animatorForGradually = AlphaAnimation(1f, 0f).apply {
                        duration = 500
                        startOffset = 2000
                        // Keeps the card transparent between the end of the fade and the GONE
                        // call.
                        fillAfter = true
                        setAnimationListener(object: Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {

                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                cardView.visibility = View.GONE
                            }
                        })
                    }
                    cardView.startAnimation(animatorForGradually)
                }
            })
        }

       cardView.startAnimation(animationForGradually)


    }

    fun getRentingFragment(): RentingFragment {
        // pagerAdapter is null until setupViewPager runs, and casting null to a non-null type
        // throws. Call this only after a load has built the pager.
        return pagerAdapter?.findFragmentAt(1) as RentingFragment
    }

    /**
     * Same precondition as getRentingFragment: page 0 must exist.
     */
    fun getWaitShippingFragment(): WaitShippingFragment {
        return pagerAdapter?.findFragmentAt(0) as WaitShippingFragment
    }

    fun notifyBadgeCount(newCount: Int) {
        listener?.onBadgeCountChanged(newCount)
    }

    private fun checkInformation() {
        val subscription = AppObservable.bindFragment(
                this, InformationDto.findNew()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .count()
                .subscribe(
                        { integer -> setUnreadCount(integer!!) },
                        { throwable -> handleError(throwable!!) },
                {})

        subscriptions.add(
                subscription)
    }

    private fun setupViewPager() {
        pagerAdapter = RentalViewPagerAdapter(
                this, rentalItems, returnItems, shippingItems, hasReserved)

        viewPager.adapter = pagerAdapter
        viewPager.setCurrentItem(tab, false)
        // With three pages, a limit of 2 keeps every page created whichever one is current.
        viewPager.offscreenPageLimit = 2
        tabLayout.addOnTabSelectedListener(this)

        // Positions follow TabPosition: 0 wait-shipping, 1 renting, anything else returning. A
        // non-empty list adds its size, e.g. 3 renting items give "<renting label>(3)".
        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            when(position) {
                0 -> {
                    if (shippingItems.size != 0) {
                       tab.setText("${requireContext().getString(R.string.wait_shipping_tab)}(${shippingItems.size})")
                    } else {
                        tab.setText(requireContext().getString(R.string.wait_shipping_tab))
                    }
                }

                1 -> {
                    if (rentalItems.size != 0) {
                        tab.setText("${requireContext().getString(R.string.renting_tab)}(${rentalItems.size})")
                    } else {
                        tab.setText(requireContext().getString(R.string.renting_tab))
                    }
                }
                else -> {
                    if (returnItems.size != 0) {
                        tab.setText("${requireContext().getString(R.string.returning_tab)}(${returnItems.size})")
                    } else {
                        tab.setText(requireContext().getString(R.string.returning_tab))
                    }
                }
            }
        }
        TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()
        // Sent after every rebuild, so the host always sees the counts of the latest load.
        listener?.onTabStateChanged(TabPosition.fromIndex(
                tab), shippingItems.size == 0, rentalItems.size == 0, returnItems.size == 0, hasCancelableItem, hasReturnCancelable)
    }

    // ----------- API call methods ---------------

    private fun showLoginPrompt(throwable: Throwable) {
        // Non-auth errors leave the layout unchanged. An auth error hides the list, reports it as
        // empty and sends the view event.
        if (errorHelper.isUnauthorized(throwable)){
            val requestBuilder = Glide.with(this).load(R.drawable.rentalboxlogin).centerCrop()
            requestBuilder.into(loginImage)
            loginLayout.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            listener?.onRentalEmptyChanged(true)

            Tracker.view(KarteViewName.RENTALBOX_APPLICATION.value, KarteViewTitle.RENTALBOX_APPLICATION.label)
            // Lets onResume and onHiddenChanged resend the view event, but only after the login
            // prompt has been shown for this view.
            karteTracked = true
        }
    }

    private fun reportError(throwable: Throwable) {
        errorHelper.handleError(throwable)
    }

    /**
     * Starting the shipping-status request here means it follows each load that reaches the third
     * handler.
     */
    private fun hideLoginLayout() {
        loginLayout.visibility = View.GONE
        requestYamatoStatuses()
    }

    /**
     * The lists are cleared first, so repeated loads never duplicate entries. Items with a null
     * displayType are skipped, but they still count toward hasReserved.
     */
    private fun applyRentalItems(items: List<RentalItem>) {
        clearItems()
        // Computed over every item before sorting, so unsorted items count too.
        hasReserved = items.any { rentalItem -> rentalItem.reserveFlg }
        for (item in items) {
            when(item.displayType ?: continue) {
                RentalItem.DisplayType.PREPARATION -> shippingItems.add(item)
                // Shipped and confirm items are always cancelable. Reserved items below are
                // cancelable only when reserveStatus equals CANCELABLE's name.
                RentalItem.DisplayType.SHIPMENT,RentalItem.DisplayType.CONFIRM -> {
                    shippingItems.add(item)
                    hasCancelableItem = true
                }
                RentalItem.DisplayType.RENTAL -> rentalItems.add(item)
                RentalItem.DisplayType.RETURN -> {
                    returnItems.add(item)
                    if (item.returnCancelFlg) {
                        hasReturnCancelable = true
                    }
                }
                RentalItem.DisplayType.RESERVE -> {
                    shippingItems.add(item)
                    if (item.reserveStatus == RentalItem.ReserveStatus.CANCELABLE.name) {
                        hasCancelableItem = true
                    }
                }
                else -> {}
            }
        }
        // The empty flag reflects only the renting list. Wait-shipping or returning items alone
        // still report empty.
        listener?.onRentalEmptyChanged(rentalItems.size == 0)

        // onTabStateRefreshed is sent only for loads started by onRefresh. reloadPending is
        // cleared only after setupViewPager, so tab selections raised while the tabs are rebuilt
        // neither move the stored tab nor notify the listener.
        if (reloadPending) {
            listener?.onTabStateRefreshed(TabPosition.fromIndex(
                    tab), shippingItems.size == 0, rentalItems.size == 0, returnItems.size == 0, hasCancelableItem, hasReturnCancelable)
        }
        setupViewPager()
        reloadPending = false
    }

    /**
     * Plan failures go to showLoginPrompt, which reacts only to auth errors. Rental failures are
     * reported. hideLoginLayout is the third handler and also starts the shipping-status request.
     */
    private fun requestRentalData() {
        val planInformationObservable = planInformationService.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError{ throwable -> showLoginPrompt(throwable) }

        val rentalObservable = rentalService.get()
                .doOnError{ throwable -> reportError(throwable) }
                .observeOn(AndroidSchedulers.mainThread())

                val subscription = AppObservable.bindFragment(this, planInformationObservable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { rentalObservable }
                        .subscribe(
                                { responses -> applyRentalItems(responses!!) },
                                { throwable -> handleError(throwable!!) },
                                { hideLoginLayout() })

                subscriptions.add(
                        subscription)
    }

    private fun requestInformation() {
        val lastLoadingTimeStamp = preferenceHelper?.informationLoading as Long
        var timeStampText: String? = null

        // A stored time of 0 or less sends no since-time, so the service is asked without a lower
        // bound.
        if (lastLoadingTimeStamp > 0) {
            timeStampText = FormatUtil.formatTimestamp(preferenceHelper?.informationLoading as Long)
        }

        // The unread check runs over findAll's result, so earlier stored notices count as well as
        // the newly fetched ones.
        val subscription = AppObservable.bindFragment(this, informationService.get(timeStampText))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { informationList ->
                    InformationDto.save(informationList)
                    InformationDto.findAll()
                }
                .filter { information -> !information.read }
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { integer ->
                            saveInformationCount(integer!!)
                        },
                        { throwable -> handleError(throwable!!) },
                {}
                )

        subscriptions.add(
                subscription)
    }

    /**
     * 0 hides the badge but keeps its space. Counts above 30, or negative, show "30" with the plus
     * sign: 45 gives "30+", 7 gives "7".
     */
    private fun updateBadge(count: Int) {
        if (count == 0) {
            countLayout.visibility = View.INVISIBLE
        } else if (1 > count || 30 < count) {
            countLayout.visibility = View.VISIBLE
            plusTextView.visibility = View.VISIBLE
            countTextView.text = 30.toString()
        } else {
            countLayout.visibility = View.VISIBLE
            plusTextView.visibility = View.GONE
            countTextView.text = count.toString()
        }
    }

    /**
     * Stores the value and redraws the badge once the options menu has made its views; until then
     * the badge is drawn from unreadCount when the menu is created.
     */
    private fun setUnreadCount(count: Int) {
        unreadCount = count
        if (::countLayout.isInitialized) updateBadge(count)
    }

    /**
     * The load time is stored only here, after a successful fetch. A failed request leaves it
     * unchanged, and the next resume past the hour tries again.
     */
    private fun saveInformationCount(count: Int) {
        preferenceHelper?.informationLoading = System.currentTimeMillis()
        setUnreadCount(count)
    }

    private fun requestYamatoStatuses() {

        val subscription = AppObservable.bindFragment(this, yamatoStatusesService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { yamatoStatuses -> showYamatoStatuses(yamatoStatuses!!) },
                        { throwable -> handleError(throwable!!) })

        subscriptions.add(
                subscription)
    }

    /**
     * Restores the list hidden by the login prompt. The shipping count is the number of status
     * entries returned.
     */
    private fun showYamatoStatuses(yamatoStatuses: List<YamatoStatusesResponse>) {
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false

        val waitShippingCount = yamatoStatuses.size
        listener?.onShippingCountChanged(waitShippingCount)
    }

    private fun clearItems() {
        rentalItems.clear()
        returnItems.clear()
        shippingItems.clear()
        hasCancelableItem = false
        hasReturnCancelable = false
    }

    private fun reloadWaitShipping() {
        // Clears the wait-shipping selection before the data behind it is replaced.
        (pagerAdapter?.findFragmentAt(0) as? WaitShippingFragment)?.clearSelection()
    }

}
