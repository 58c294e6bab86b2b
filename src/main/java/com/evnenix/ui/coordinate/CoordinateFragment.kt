package com.evnenix.ui.coordinate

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
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.activeandroid.query.Select
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.chat.GetChatActionResponse
import com.evnenix.data.api.chat.PostChatRecommendAiResponse
import com.evnenix.data.api.responses.BrandMasterResponse
import com.evnenix.data.api.services.BrandMasterService
import com.evnenix.data.api.services.InformationService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.chat.ChatMessage
import com.evnenix.data.chat.ChatPayload
import com.evnenix.data.chat.ChatRecommendIdService
import com.evnenix.data.chat.ChatRecommendRequest
import com.evnenix.data.db.dto.InformationDto
import com.evnenix.data.db.model.BrandMaster
import com.evnenix.data.db.model.Information
import com.evnenix.data.dmp.DmpPageViewType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.DailyUpdateHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.InformationActivity
import com.evnenix.ui.adapters.ListPagerAdapter
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.util.FormatUtil
import com.evnenix.util.InformationUtil
import com.velnelio.android.ui.view.loop.tab.RecyclerTabLayout
import com.velnelio.android.ui.view.loop.viewpager.backport.InfiniteLoopViewPager

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CoordinateFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    @Inject
    lateinit var brandMasterService: BrandMasterService

    @Inject
    lateinit var chatActionService: ChatActionService

    @Inject
    lateinit var chatRecommendIdService: ChatRecommendIdService

    @Inject
    lateinit var dmpSendService: DmpSendService

    @Inject
    lateinit var informationService: InformationService

    private var analyticsManager: AnalyticsManager? = null

    private lateinit var unbinder: Unbinder

    private var listPagerAdapter: ListPagerAdapter? = null

    private var chatMessageListener: OnChatMessageListener? = null

    private var sharedPreferenceHelper: SharedPreferenceHelper? = null

    private var count: Int = 0

    private lateinit var countTextView: TextView

    private lateinit var countLayout: LinearLayout

    private lateinit var plusTextView: TextView

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: RecyclerTabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: InfiniteLoopViewPager

    private var analyticsTabName = AnalyticsParameterName.TAB_ALL.label
    private var tabKey = "all"
    private var tabTitle = "ALL"

    interface OnChatMessageListener {
        fun onChatRecommend(response: PostChatRecommendAiResponse)
        fun onChatAction(actionId: String, frameId: String, scenarioId: String)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private var subscriptions = CompositeSubscription()

    private var isVisible = true

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    /**
     * Tab 0 is ALL, tabs 1 through brandCount are brands at adapter index position - 1, and tab
     * brandCount + 1 is pre-sale. With 3 brands, tab 2 is brand index 1 and tab 4 is pre-sale.
     */
    private fun selectTab(position: Int) {
        if (position == 0) {
            analyticsManager?.let {
                it.logTapEvent(it.buildBrandNameBundle(
                    AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName,
                    AnalyticsParameterName.TAB.label,
                    AnalyticsParameterName.TAB_ALL.label
                ))
            }

            Tracker.view(KarteViewName.COORDE_LIST.value + "all", KarteViewTitle.COORDE_LIST.label + "ALL")

            analyticsTabName = AnalyticsParameterName.TAB_ALL.label
            tabKey = "all"
            tabTitle = "ALL"
        } else if (position == (listPagerAdapter!!.brandCount + 1)) {
            analyticsManager?.let {
                it.logTapEvent(it.buildBrandNameBundle(
                    AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName,
                    AnalyticsParameterName.TAB.label,
                    AnalyticsParameterName.TAB_PRE_SALE.label
                ))
            }
            analyticsTabName = AnalyticsParameterName.TAB_PRE_SALE.label
        } else {
            analyticsManager?.let { manager ->
                val brandId = listPagerAdapter?.getBrandId(position - 1) ?: ""
                val brandName = listPagerAdapter?.getBrandName(position - 1) ?: ""

                manager.logTapEvent(manager.buildBrandNameBundle(
                    AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName,
                    AnalyticsParameterName.TAB.label,
                    brandName
                ))

                // An empty brand name falls back to the ALL labels, so a missing brand still
                // reports as the ALL tab.
                analyticsTabName = brandName.ifEmpty { AnalyticsParameterName.TAB_ALL.label }

                Tracker.view(KarteViewName.COORDE_LIST.value + brandId, KarteViewTitle.COORDE_LIST.label + brandName)

                tabKey = brandId.ifEmpty { "all" }
                tabTitle = brandName.ifEmpty { "ALL" }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection must run before any @Inject service is used.
        CrossRentalApp.from(activity).inject(this)
        try {
            // The host activity has to implement OnChatMessageListener. If it does not, attaching
            // fails right away with a message naming the activity.
            chatMessageListener = activity as OnChatMessageListener
        } catch (ignored: ClassCastException) {
            throw ClassCastException("$activity must implement OnChatMessageListener")
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_coordinate, menu)

        val menuItem = menu.findItem(R.id.action_information)
        // A custom action view takes the place of the default item view, so taps reach the click
        // listener below rather than onOptionsItemSelected. Both paths log the same tap event and
        // open the same screen.
        MenuItemCompat.setActionView(menuItem, R.layout.item_menu_bell)
        countTextView = menuItem.actionView.findViewById(R.id.count_text_view)
        countLayout = menuItem.actionView.findViewById(R.id.count_layout)
        plusTextView = menuItem.actionView.findViewById(R.id.plus_text_view)

        // This applies the count stored when the menu is built.
        updateCountBadge(count)

        menuItem.actionView.setOnClickListener {
            analyticsManager?.let {
                it.logTapEvent(it.buildTapBundle(
                    AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName,
                    AnalyticsParameterName.INFO.label
                ))
            }
            startActivity(InformationActivity.createIntent(activity))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_coordinate, container, false)
        unbinder = ButterKnife.bind(this, view)

        val activity = activity
        if (activity != null) {
            sharedPreferenceHelper = SharedPreferenceHelper(activity)
        }

        val context = requireContext()
        analyticsManager = AnalyticsManager(context)

        // The pager must have its adapter before the tab layout is attached to it.
        setupViewPager()
        setupTabLayout(viewPager)

        // The brand from the arguments is applied only on first creation, so a restored pager
        // position is not overwritten.
        if (savedInstanceState == null) {
            val bundle = arguments
            if (bundle != null) {
                val brandId = bundle.getInt(BRAND_ID_KEY, -1)
                // Brand ids of 0 or less, including the -1 default, select the ALL tab.
                val index = if (brandId > 0) findBrandTabIndex(brandId) else 0
                if (index != 0) {
                    viewPager.setCurrentItem(index)
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.clear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing the fragment again is treated like a new page view, so the current tab is logged
        // and chat actions are refreshed.
        if (!hidden) {
            analyticsManager?.logViewCoordeList(analyticsTabName)
            Tracker.view(KarteViewName.COORDE_LIST.value + tabKey, KarteViewTitle.COORDE_LIST.label + tabTitle)
            requestChatAction()
        }
        // onResume reads this flag, so a hidden fragment does not log a page view or request a
        // chat action when it resumes.
        isVisible = !hidden
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_information) {
            analyticsManager?.let {
                it.logTapEvent(
                    it.buildTapBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.screenName, AnalyticsParameterName.INFO.label)
                )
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
        if (isVisible) {
            Tracker.view(KarteViewName.COORDE_LIST.value + tabKey, KarteViewTitle.COORDE_LIST.label + tabTitle)
            requestChatAction()
        }
        // This requires the helper created in onCreateView, which is only set when an activity is
        // present.
        val interval = sharedPreferenceHelper!!.informationLoading
        // A network fetch runs at most once an hour. Between fetches the unread count comes from
        // the local store.
        if (InformationUtil.isOverOneHour(interval, System.currentTimeMillis())) {
            requestInformation()
        } else {
            checkInformation()
        }
        if (DailyUpdateHelper.needsDailyUpdate(activity)) {
            requestBrandMaster()
        }
        sendDmpTag()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            analyticsManager?.logViewCoordeList(analyticsTabName)
        }
    }

    private fun checkInformation() {
        val subscription = AppObservable.bindFragment(this, InformationDto.findNew())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .count()
            .subscribe(
                { integer -> setCount(integer) },
                { throwable -> handleError(throwable) },
                { }
            )
        subscriptions.add(subscription)
    }

    private fun loadBrandMasters(): List<BrandMaster> {
        return Select().from(BrandMaster::class.java).execute()
    }

    /**
     * Returns the tab position for a brand id, which is its list index plus 1 because tab 0 is
     * ALL. Returns 0 when the id is not found, so the pager stays on ALL.
     */
    private fun findBrandTabIndex(brandId: Int): Int {
        val brandMasters = loadBrandMasters()
        var index = 0
        for (master in brandMasters) {
            val id = master.id
            if (id != null && id == brandId) {
                index = brandMasters.indexOf(master) + 1
                break
            }
        }
        return index
    }

    private fun setupTabLayout(viewPager: InfiniteLoopViewPager) {
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun setupViewPager() {
        listPagerAdapter = ListPagerAdapter(childFragmentManager, resources, loadBrandMasters())
        viewPager.setLoopAdapter(listPagerAdapter ?: ListPagerAdapter(childFragmentManager, resources, loadBrandMasters()), childFragmentManager)
        viewPager.addOnPageChangeListener(this)
    }

    private fun setCount(count: Int) {
        this.count = count
        if (::countLayout.isInitialized) updateCountBadge(count)
    }

    /**
     * The update time is recorded only after a successful save. A failed fetch leaves
     * needsDailyUpdate true, so the next resume tries again.
     */
    private fun saveBrandMaster(brandMasterResponse: BrandMasterResponse) {
        brandMasterResponse.save()
        DailyUpdateHelper.recordUpdateTime(activity)
    }

    /**
     * Only the first action is used. Its ids are passed to the host and also sent with the
     * recommend request, and the response goes back to the host.
     */
    private fun handleChatAction(getChatActionResponse: GetChatActionResponse) {
        if (getChatActionResponse.actions.firstOrNull() != null) {
            val actionId: String = getChatActionResponse.actions.get(0).actionId
            val frameId: String = getChatActionResponse.actions.get(0).frameId
            val scenarioId: String = getChatActionResponse.actions.get(0).scenarioId

            chatMessageListener?.onChatAction(actionId, frameId, scenarioId)

            val uuid: String = sharedPreferenceHelper?.uuid ?: ""
            val userId: String = sharedPreferenceHelper?.userId.toString()
            val authToken: String? = sharedPreferenceHelper?.authToken

            val payload = ChatPayload(authToken).toMap()
            val message = ChatMessage(null, null, null, null).toMap()
            val request = ChatRecommendRequest(actionId, frameId, scenarioId, null, userId, uuid, payload, message).toMap()

            val subscription = AppObservable.bindFragment(this, chatRecommendIdService.get(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> dispatchChatRecommend(response) },
                    { throwable -> handleError(throwable) }
                )
            subscriptions.add(subscription)
        }
    }

    private fun dispatchChatRecommend(postChatRecommendAiResponse: PostChatRecommendAiResponse) {
        chatMessageListener?.onChatRecommend(postChatRecommendAiResponse)
    }

    /**
     * Recording the load time here restarts the one-hour window that onResume checks before
     * fetching again.
     */
    private fun updateInformationCount(count: Int) {
        sharedPreferenceHelper?.setInformationLoading(System.currentTimeMillis())
        setCount(count)
    }

    /**
     * Errors are dropped here; the retry comes from the daily-update check.
     */
    private fun requestBrandMaster() {
        val subscription = AppObservable.bindFragment(this, brandMasterService.get())
            .subscribe(
                { brandMasterResponse -> saveBrandMaster(brandMasterResponse) },
                { }
            )
        subscriptions.add(subscription)
    }

    private fun requestChatAction() {
        // current time in seconds
        var currentDate = System.currentTimeMillis().toString()
        // Dropping the last three digits of the millisecond string gives whole seconds, e.g.
        // "1234567890123" becomes "1234567890".
        currentDate = currentDate.substring(0, currentDate.length - 3)
        val uuid: String = sharedPreferenceHelper?.uuid ?: ""
        val userId: String = sharedPreferenceHelper?.userId.toString()
        val subscription = AppObservable.bindFragment(this,
            chatActionService.get(userId, uuid, currentDate, DmpPageViewType.COORDINATE_TIMELINE.value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { chatActionResponse -> handleChatAction(chatActionResponse) },
                { e -> handleError(e) }
            )
        subscriptions.add(subscription)
    }

    /**
     * The last load time is sent as the "since" value only once it has been set (greater than 0);
     * otherwise null is passed. The fetched list is saved, then all stored items are reloaded, and
     * only the unread ones are counted.
     */
    private fun requestInformation() {
        val interval = sharedPreferenceHelper!!.informationLoading
        val subscription = AppObservable.bindFragment(this, informationService.get(if (interval > 0) FormatUtil.formatTimestamp(sharedPreferenceHelper!!.informationLoading) else null))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { list: List<Information> ->
                InformationDto.save(list)
                InformationDto.findAll()
            }
            .filter { information: Information -> !information.read }
            .count()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { integer -> updateInformationCount(integer) },
                { throwable -> handleError(throwable) },
                { }
            )
        subscriptions.add(subscription)
    }

    /**
     * The page-view tag is sent without waiting on the result; both the response and any error are
     * ignored.
     */
    private fun sendDmpTag() {
        val timestamp = System.currentTimeMillis()
        val schema = DmpSchemaType.PAGE_VIEW.value
        val pageViewType = DmpPageViewType.COORDINATE_TIMELINE.value
        val userId: String = sharedPreferenceHelper?.userId.toString()
        val tracking: String = sharedPreferenceHelper?.uuid ?: ""
        val request = DmpRequest(timestamp, schema = schema, actionType = pageViewType, userId = userId, tracking = tracking).toMap()
        val subscription = AppObservable.bindFragment(this, dmpSendService.get(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: String -> },
                { _: Throwable -> },
                { }
            )
        subscriptions.add(subscription)
    }

    /**
     * A count of 0 hides the badge but keeps its space. Counts from 1 to 30 are shown as they are.
     * Anything above 30 shows 30 with the plus mark.
     */
    private fun updateCountBadge(count: Int) {
        if (count == 0) {
            countLayout.visibility = View.INVISIBLE
        } else if (count in 1..30) {
            countLayout.visibility = View.VISIBLE
            plusTextView.visibility = View.GONE
            countTextView.text = count.toString()
        } else {
            countLayout.visibility = View.VISIBLE
            plusTextView.visibility = View.VISIBLE
            countTextView.text = 30.toString()
        }
    }

    companion object {

        private val BRAND_ID_KEY = "brand_id"

        /**
         * The brand id is stored in the arguments so onCreateView can open the matching brand tab.
         */
        fun newInstance(brandId: Int): CoordinateFragment {
            val fragment = CoordinateFragment()
            val bundle = Bundle()
            bundle.putInt(BRAND_ID_KEY, brandId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
