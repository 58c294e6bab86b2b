/*
 * Shows a list of addresses handed in through the fragment arguments, lets the user pick one, and
 * reports the choice back to the hosting activity. newInstance packs the list and a starting index
 * into the arguments, and onCreateView reads them back. onCreateView also binds the views and
 * seeds both the adapter and selectedPosition with that index. Row taps from PickupAddressAdapter
 * only move selectedPosition or forward an edit request, and the address is handed over only when
 * the select button is pressed. The host activity must implement OnPickupChangeAddressListener
 * before any taps are reported.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.Address
import com.evnenix.ui.fragments.BaseFragment

class PickupChangeAddressFragment : BaseFragment(), PickupAddressAdapter.OnPickupAddressAdapterListener {

    @BindView(R.id.add_address)
    lateinit var addAddress: TextView
    private lateinit var unbinder: Unbinder

    private var analytics: AnalyticsManager? = null

    @BindView(R.id.select) lateinit var select: TextView

    private var listener: OnPickupChangeAddressListener? = null

    /**
     * Index into addresses of the chosen row. It starts from the "position" argument, changes on
     * each adapter row tap, and is reset to 0 by setAddresses when it falls outside a new list.
     */
    private var selectedPosition: Int = 0

    private var addresses: List<Address> = emptyList()

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Read once, on first use; it is 0 when the fragment has no arguments.
     */
    private val position: Int by lazy { arguments?.getInt("position") ?: 0 }

    lateinit var adapter: PickupAddressAdapter
    private var cache: HashMap<Any, Any?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pickup_change_address, container, false)
        unbinder = ButterKnife.bind(this, view)
        analytics = activity?.run {
            AnalyticsManager(this)
        }
        // With no arguments this is an empty list, so nothing is shown and pressing select hands
        // nothing back.
        addresses = arguments?.getParcelableArrayList<Address>("address").orEmpty()

        adapter = PickupAddressAdapter(this)
        // The fragment and the adapter are seeded with the same index so that the highlighted row
        // matches the address sent on select.
        selectedPosition = position
        adapter.updateSelectedPosition(position)
        recyclerView.adapter = adapter
        adapter.submitList(addresses)

        select.setOnClickListener {
            // Without an attached listener the tap is ignored entirely, including its analytics
            // event.
            listener?.let { listener ->
                analytics?.let { it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.PICKUP_ADDRESS.screenName, AnalyticsParameterName.SELECT.label)) }
                // Nothing is handed back while selectedPosition is not a valid index into addresses.
                addresses.getOrNull(selectedPosition)?.let { listener.onAddressSelected(it, selectedPosition) }
            }
        }

        addAddress.setOnClickListener {
            listener?.let { listener ->
                analytics?.let { it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.PICKUP_ADDRESS.screenName, AnalyticsParameterName.PICKUP_RETURN_ADD_ADDRESS.label)) }
                listener.onAddAddressClick()
            }
        }
        return view
    }

    override fun onAddressEditRequested(address: Address) {
        listener?.let { listener ->
            analytics?.let { it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.PICKUP_ADDRESS.screenName, AnalyticsParameterName.CHANGE.label)) }
            listener.onAddressClick(address)
        }
    }

    /**
     * Only remembered here; the activity hears about the choice only when select is pressed.
     */
    override fun onAddressSelectedAt(position: Int) {
        selectedPosition = position
    }

    /**
     * Attaching to an activity that does not implement the listener fails immediately with
     * ClassCastException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity !is OnPickupChangeAddressListener) {
            throw ClassCastException(activity.toString() + " must implement OnPickupChangeAddressListener")
        }
        listener = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        analytics?.logScreenEvent(AnalyticsScreenNameType.PICKUP_ADDRESS.screenName)
    }

    fun clearCache() {
        cache?.clear()
    }

    interface OnPickupChangeAddressListener {
        fun onAddressClick(currentAddress: Address)
        fun onAddressSelected(currentAddress: Address, position: Int)
        fun onAddAddressClick()
    }

    /**
     * Needs onCreateView to have run first, because adapter is lateinit.
     */
    fun setAddresses(address: List<Address>) {
        // Example: with selectedPosition 3, a new list of size 3 has no index 3, so selection
        // falls back to 0; a list of size 4 keeps 3.
        if (address.size <= selectedPosition) {
            selectedPosition = 0
            adapter.updateSelectedPosition(0)
        }
        addresses = address
        adapter.submitList(address)
    }

    companion object {

        /**
         * Builds the fragment with the list under "address" and the starting index under
         * "position", which onCreateView reads back.
         */
        fun newInstance(address: ArrayList<Address>, position: Int): PickupChangeAddressFragment {
            val fragment = PickupChangeAddressFragment()
            val args = Bundle()
            args.putParcelableArrayList("address", address)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
