/*
 * Shows the rental items passed in its arguments as a list, or an empty layout when there are
 * none, as a child of a RentalFragment. The list arrives through newInstance arguments and is also
 * kept as Pikkel state, restored in onCreate and saved in onSaveInstanceState. Row callbacks from
 * ReturningAdapter log analytics taps and then open an item detail screen, open an external web
 * page, or send a pickup cancel request whose success asks the parent to refresh. Three methods
 * cast parentFragment to RentalFragment, so the fragment must be hosted inside one. Screen-view
 * tracking fires when the fragment is unhidden, or on resume while both it and the parent are
 * showing.
 */
package com.evnenix.ui.mybox.returning

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.services.ReturnPickupCancelService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.common.RentalListItemView
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.OnRentalItemClickListener
import com.evnenix.ui.mybox.RentalFragment
import io.karte.android.tracking.Tracker
import javax.inject.Inject
import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * The Pikkel delegate supplies state(), restoreInstanceState and saveInstanceState used below.
 */
class ReturningFragment : BaseFragment(), RentalListItemView.OnRentalSelectClickListener, Pikkel by PikkelDelegate() {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.item_layout)
    lateinit var itemLayout: RelativeLayout

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: NestedScrollView

    /**
     * Assigned in onCreateView and released in onDestroyView, so the bound views are valid only
     * between those two calls.
     */
    private lateinit var unbinder: Unbinder

    /**
     * Filled by the injection started in onAttach, before any view or click code can use it.
     */
    @Inject
    lateinit var rentalPickupCancelService: ReturnPickupCancelService

    /**
     * Stays null when the list is empty, because it is only created in the non-empty branch of
     * onCreateView.
     */
    private var adapter: ReturningAdapter? = null

    // Kept in the Pikkel state bundle
    private var returningItemList: ArrayList<RentalItem> by state(ArrayList())
    private var itemSubscription: Subscription = Subscriptions.empty()
    /**
     * Collects the pickup cancel subscriptions added by cancelPickup.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Null until onCreateView, so every logging call uses ?.let and skips logging if a tap arrives
     * earlier.
     */
    private var analyticsManager: AnalyticsManager? = null
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Starts true and follows onHiddenChanged, so the first onResume can track the view before any
     * hide event.
     */
    private var visible = true
    /**
     * Logs the tap with the item id widened to Long, then opens the detail screen with the item id
     * and sku, both as Long.
     */
    private var itemClickListener = OnRentalItemClickListener { item ->
        analyticsManager?.let {
            it.logTapEvent(
                    it.buildItemBundle(
                            AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.ITEM_CONTENT.label,
                            item.itemId.toLong()
                    )
            )
        }

        startActivity(
                StyleItemDetailActivity.createIntent(activity,
                        item.itemId.toLong(), item.sku.toLong(), null, null)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injects in onAttach so rentalPickupCancelService is set before onCreate and onCreateView
        // run.
        CrossRentalApp.from(activity).inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Loads Pikkel-tracked properties such as returningItemList. The bundle is null on first
        // creation.
        restoreInstanceState(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_returning, container, false)
        unbinder = ButterKnife.bind(this, view)
        analyticsManager = activity?.let { AnalyticsManager(it) }

        // Arguments override any restored state each time the view is built. A missing key gives
        // an empty list.
        arguments?.let {
            returningItemList = it.getParcelableArrayList(RETURNING_ITEM_LIST) ?: ArrayList()
        }
        // For example, newInstance with three items shows the list, and newInstance with an empty
        // list shows only the empty layout.
        if (returningItemList.size == 0) {
            itemLayout.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } else {
            itemLayout.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE

            adapter = ReturningAdapter(returningItemList)
            adapter?.let {
                it.setItemClickListener(itemClickListener)
                // The fragment receives select, cancel, link and pickup-cancel callbacks from each
                // row.
                it.setSelectClickListener(this)
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }

        return view
    }

    override fun onSelectChanged(position: Int, selected: Boolean) {

    }

    /**
     * Forwards the row position to the parent's badge handling.
     */
    override fun onCancelClick(position: Int) {
        (parentFragment as RentalFragment).notifyBadgeCount(position)
    }

    /**
     * Logs the tap, then leaves the app through an ACTION_VIEW intent for the fixed service page.
     */
    override fun onYamatoLinkClick() {
        analyticsManager?.let {
            it.logTapEvent(
                    it.buildTapBundle(
                            AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.YAMATO_SERVICE_SITE_TRANSITION.label
                    )
            )
        }

        startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(YAMATO_SERVICE_URL)
        ))
    }

    override fun onPickupCancelClick(position: Int) {
        analyticsManager?.let {
            it.logTapEvent(
                    it.buildTapBundle(
                            AnalyticsScreenNameType.MY_BOX.screenName,
                            AnalyticsParameterName.TEL_CANCEL.label
                    )
            )
        }

        // Logging happens before the request, so the tap is recorded whether or not the cancel
        // succeeds.
        cancelPickup(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pikkel state is written after the superclass saves, into the same bundle.
        saveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding before any later view access matters, because the bound view fields must not
        // be used after this call.
        unbinder.unbind()
        itemSubscription.unsubscribe()
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Tracks only when the fragment becomes shown, not when it is hidden.
        if (!hidden) {
            Tracker.view(KarteViewName.RENTALBOX_RETURN.value, KarteViewTitle.RENTALBOX_RETURN.label)
        }
        visible = !hidden
    }

    override fun onResume() {
        super.onResume()

        // Both this fragment and the parent must be visible, so a resume behind a hidden tab is
        // not tracked.
        val visibleParent = (parentFragment as RentalFragment).isShowing
        if (visible && visibleParent) {
            Tracker.view(KarteViewName.RENTALBOX_RETURN.value, KarteViewTitle.RENTALBOX_RETURN.label)
        }
    }

    private fun cancelPickup(index : Int) {
        // The adapter position itself is sent, as a one-element list converted to Long. For
        // example, position 2 becomes [2L].
        val targets = listOf(index)
        // bindFragment ties delivery to this fragment's lifecycle, and observeOn moves results to
        // the main thread before the UI is touched.
        val subscription = AppObservable.bindFragment(this, rentalPickupCancelService.get(targets.map { it.toLong() }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the parent reloads its data, which can rebuild this fragment's
                    // list.
                    refreshParentFragment()
                },
                {
                    // Errors go to the BaseFragment handler instead of updating the list.
                    handleError(it)
                })
        // Kept in the composite so the request can be managed together with the others.
        subscriptions.add(subscription)
    }

    private fun refreshParentFragment() {
        (parentFragment as RentalFragment).onRefresh()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        private val RETURNING_ITEM_LIST = "returning_item_list"
        private val YAMATO_SERVICE_URL = "http://www.kuronekoyamato.co.jp/ytc/center/servicecenter_list.html"

        /**
         * The list is stored as a parcelable array list under RETURNING_ITEM_LIST, so RentalItem
         * must be Parcelable, and onCreateView reads it back.
         */
        fun newInstance(returningItemList: ArrayList<RentalItem>): ReturningFragment {
            val fragment = ReturningFragment()

            val bundle = Bundle()
            bundle.putParcelableArrayList(RETURNING_ITEM_LIST, returningItemList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
