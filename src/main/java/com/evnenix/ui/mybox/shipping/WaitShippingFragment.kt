/*
 * Shows the rental items still waiting to ship, taken from its arguments bundle, and lets the user
 * select some and cancel them. enableSelection and disableSelection switch the adapter's rows
 * between selectable and plain layouts; checkbox changes come back through onSelectChanged and
 * fill the selected list, while row taps log analytics and open the item detail screen.
 * onCancelButtonClick sends the selected ids through RentalCancelService, and on success clears
 * the selection, shows a popup and asks the parent to refresh. Both lists survive recreation
 * through Pikkel state delegates, and the fragment must sit inside a RentalFragment, which it
 * casts its parent to.
 */
package com.evnenix.ui.mybox.shipping

import android.app.Activity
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
import com.evnenix.data.api.services.RentalCancelService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.common.RentalListItemView.OnRentalSelectClickListener
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.OnRentalItemClickListener
import com.evnenix.ui.mybox.RentalFragment
import com.evnenix.util.ViewUtil
import io.karte.android.tracking.Tracker
import java.util.Locale
import javax.inject.Inject
import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.Subscriptions

class WaitShippingFragment : BaseFragment(), OnRentalSelectClickListener, Pikkel by PikkelDelegate() {
    @Inject lateinit var rentalCancelService: RentalCancelService

    @BindView(R.id.empty_layout) lateinit var emptyLayout: NestedScrollView
    @BindView(R.id.item_layout) lateinit var itemLayout: RelativeLayout
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView

    /**
     * Restored from saved state in onCreate, but replaced from the arguments in every onCreateView
     * whenever arguments exist.
     */
    private var waitShippingItemList: ArrayList<RentalItem> by state(arrayListOf())
    /**
     * Holds the same item objects as waitShippingItemList; it is emptied by clearSelection, which
     * runs after a successful cancel.
     */
    private var selectedWaitShippingItemList: ArrayList<RentalItem> by state(arrayListOf())

    private lateinit var unbinder: Unbinder
    private var adapter: WaitShippingAdapter? = null
    /**
     * Starts empty so onDestroyView can unsubscribe even if no cancel was ever sent.
     */
    private var subscription: Subscription = Subscriptions.empty()
    /**
     * Starts true because a fragment that is never hidden gets no onHiddenChanged call.
     */
    private var visibleToUser = true
    private var analyticsManager: AnalyticsManager? = null

    /**
     * The analytics event is skipped when analyticsManager is still null, but the detail screen
     * opens either way.
     */
    private val itemClickListener = object : OnRentalItemClickListener {
        override fun onRentalItemClick(item: RentalItem) {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.MY_BOX.screenName,
                    AnalyticsParameterName.ITEM_CONTENT.label,
                    item.itemId.toLong()))
            }

            startActivity(
                StyleItemDetailActivity.createIntent(activity,
                    item.itemId.toLong(),
                    item.sku.toLong(),
                    null, null)
            )
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs before onCreate, so rentalCancelService is set before any view or cancel
        // code uses it.
        CrossRentalApp.from(activity).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView so the state-backed lists hold their saved values when the view
        // is built.
        restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wait_shipping, container, false)
        unbinder = ButterKnife.bind(this, view)

        analyticsManager = activity?.let { AnalyticsManager(it) };

        // A missing key yields an empty list, which leads to the empty layout below.
        arguments?.apply {
            waitShippingItemList = getParcelableArrayList(WAIT_SHIPPING_ITEM_LIST) ?: arrayListOf()
        }

        // With no items no adapter is created, so enableSelection and disableSelection do nothing
        // through their null-safe calls.
        if (waitShippingItemList.size == 0) {
            itemLayout.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } else {
            itemLayout.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE

            // The adapter gets this same list instance, so positions reported to onSelectChanged
            // index straight into waitShippingItemList.
            adapter = WaitShippingAdapter(waitShippingItemList).apply {
                setItemClickListener(itemClickListener)
            }
            adapter?.setSelectClickListener(this)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }

        return view
    }

    fun enableSelection() {
        adapter?.setSelectionMode(true)
    }

    fun disableSelection() {
        adapter?.setSelectionMode(false)
    }

    fun onCancelButtonClick(view: View) {
        ViewUtil.disableTemporarily(view)

        if (selectedWaitShippingItemList.size == 0) {
            return
        }

        requestCancel()
    }

    fun clearSelection() {
        selectedWaitShippingItemList.clear()
    }

    override fun onCancelClick(position: Int) {}

    override fun onPickupCancelClick(position: Int) {}

    /**
     * For example, selecting row 2 adds waitShippingItemList[2] and deselecting it removes the
     * first equal entry; two selects of the same row without a deselect add two copies.
     */
    override fun onSelectChanged(position: Int, selected: Boolean) {
        if (selected) {
            selectedWaitShippingItemList.add(waitShippingItemList[position])
        } else {
            selectedWaitShippingItemList.remove(waitShippingItemList[position])
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unbinder.unbind()
        // Unsubscribing keeps a pending cancel from calling back after the views are unbound.
        subscription.unsubscribe()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Tracker.view(KarteViewName.RENTALBOX_WAITING.value, KarteViewTitle.RENTALBOX_WAITING.label)
        }
        // Read by onResume so the view event is sent on resume only while this fragment is not
        // hidden.
        visibleToUser = !hidden
    }

    override fun onResume() {
        super.onResume()
        // The view event needs both this fragment and the parent RentalFragment to be showing.
        val visible: Boolean = (parentFragment as RentalFragment).isShowing

        if (visibleToUser && visible) {
            Tracker.view(KarteViewName.RENTALBOX_WAITING.value, KarteViewTitle.RENTALBOX_WAITING.label)
        }
    }

    private fun requestCancel() {
        // bindFragment ties delivery to this fragment, and results come on the main thread because
        // onCancelCompleted reads resources and calls into the parent.
        subscription = AppObservable.bindFragment(this, rentalCancelService.get(buildCancelIds()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCancelCompleted() }) { e -> this.handleCancelError(e) }
    }

    // Builds the indexed "cancelIds[n]" request parameters from the selected items.
    private fun buildCancelIds(): Map<String, Long> {
        val map = hashMapOf<String, Long>()
        // With two selected items of ids 10 and 42 the map is cancelIds[0]=10 and cancelIds[1]=42;
        // the Japan locale keeps the formatted index in ASCII digits whatever the device locale.
        for (index in 0 until selectedWaitShippingItemList.size) {
            val key = String.format(Locale.JAPAN, "cancelIds[%d]", index)
            map[key] = selectedWaitShippingItemList[index].id.toLong()
        }
        return map
    }

    private fun handleCancelError(e: Throwable) {
        errorHelper.handleError(e)
    }

    private fun onCancelCompleted() {
        // Emptied first so a later cancel press does not resend the ids just cancelled.
        clearSelection()
        val title = getString(R.string.pop_up_title_order_cancel)
        val fragment = parentFragment as RentalFragment
        // The popup gets only the cancel title, with an empty message.
        fragment.showPopUp(title, "")
        fragment.onRefresh()
    }

    override fun onYamatoLinkClick() {
    }

    companion object {
        private const val WAIT_SHIPPING_ITEM_LIST = "wait_shipping_item_list"

        /**
         * Stores the list under WAIT_SHIPPING_ITEM_LIST, which onCreateView reads back each time
         * the view is built.
         */
        fun newInstance(waitShippingItemList: ArrayList<RentalItem>): WaitShippingFragment {
            val fragment = WaitShippingFragment()
            val args = Bundle()
            args.putParcelableArrayList(WAIT_SHIPPING_ITEM_LIST, waitShippingItemList)
            fragment.arguments = args
            return fragment
        }
    }
}
