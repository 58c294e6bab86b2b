/*
 * Shows a return-pickup form: the user's address from the address service, plus date and time
 * spinners filled from the collect-date service, and passes the choices to the host activity.
 * onCreateView starts the address request and onResume starts the date request; both deliver on
 * the main thread into showAddresses and showCollectDates. Choosing a date refills the time
 * spinner. The selected date, time, address list and position live in fields that onNextClicked
 * reads. onPause cancels all requests and notes whether the address request was still pending so
 * onResume can restart it.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.CodeName
import com.evnenix.data.api.responses.CollectDate
import com.evnenix.data.api.responses.CollectDateResponse
import com.evnenix.data.api.responses.CollectTime
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.services.AddressService
import com.evnenix.data.api.services.CollectDateService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.fragments.CustomDialogFragment
import io.karte.android.tracking.Tracker
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class PickupInputFragment : BaseFragment() {

    /**
     * The host activity must implement this, because onAttach casts it and throws otherwise.
     */
    interface OnPickupInputListener {
        /**
         * Receives the whole list and the position captured when the current address was shown.
         */
        fun onAddressChangeRequested(addresses: ArrayList<Address>, selectedPosition: Int)
        fun onPickupConfirmed(selectedDate: CodeName?, selectedTime: CodeName?,
                              address: Address?, selectedRentalItems: ArrayList<RentalItem>)
    }

    @BindView(R.id.name) internal lateinit var nameText: TextView
    @BindView(R.id.address) internal lateinit var addressText: TextView
    @BindView(R.id.tel) internal lateinit var telText: TextView
    @BindView(R.id.address_change) internal lateinit var addressChange: TextView

    @BindView(R.id.date) internal lateinit var dateSpinner: Spinner
    @BindView(R.id.time) internal lateinit var timeSpinner: Spinner

    @BindView(R.id.date_change) internal lateinit var dateChange: TextView
    @BindView(R.id.time_change) internal lateinit var timeChange: TextView

    @Inject internal lateinit var collectDateService: CollectDateService
    @Inject internal lateinit var addressService: AddressService

    private lateinit var unbinder: Unbinder
    private var listener: OnPickupInputListener? = null
    private var analyticsManager: AnalyticsManager? = null
    private var addresses: ArrayList<Address>? = null
    /**
     * Read lazily from the "select_items" argument that newInstance stores; with no arguments or
     * no entry, it is an empty list.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {arguments?.getParcelableArrayList<RentalItem>("select_items") ?: arrayListOf()}
    private val subscriptions = CompositeSubscription()
    private var addressSubscription: Subscription? = null
    /**
     * True when a pause cancelled an address request that had not yet finished, so onResume must
     * request again even though addresses is still null.
     */
    private var addressesInterrupted = false

    private var selectedDate: CodeName? = null
    private var selectedTime: CodeName? = null
    /**
     * Index into addresses used by showAddresses and onNextClicked; showAddress updates it.
     */
    private var selectedPosition: Int = 0

    companion object {
        /**
         * Stores the items under the same "select_items" key that selectedRentalItems reads.
         */
        fun newInstance(selectedRentalItems: ArrayList<RentalItem>): PickupInputFragment {
            val fragment = PickupInputFragment()
            val args = Bundle()
            args.putParcelableArrayList("select_items", selectedRentalItems)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adapter entries follow the order of dates, so a spinner position indexes dates directly. The
     * spinner is disabled, and the date_change text calls performClick on it.
     */
    private fun populateDateSpinner(dates: List<CollectDate>) {
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dates.forEach {
            adapter.add(it.name)
        }
        dateSpinner.setAdapter(adapter);
        dateSpinner.setEnabled(false);
        dateSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            // Copies the chosen date's name and code into a fresh CodeName, stores it as the
            // selection, then rebuilds the time spinner from that date's times.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager
                            .buildDayBundle(AnalyticsScreenNameType.RETURN_PICKUP.screenName, AnalyticsParameterName.PICKUP_RETURN_CHANGE_DAY.label,
                                    dates[position].name))
                }
                val cn = CodeName()
                cn.name = dates[position].name
                cn.code = dates[position].code
                setSelectedDate(cn)
                // Replaces the time adapter, so the time choice follows the newly chosen date.
                populateTimeSpinner(dates[position].times)
            }
        }

        dateChange.setOnClickListener {
            dateSpinner.performClick()
        }
    }

    /**
     * Same pattern as the date spinner; position indexes times, and a selection only updates
     * selectedTime.
     */
    private fun populateTimeSpinner(times: List<CollectTime>) {
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        times.forEach {
            adapter.add(it.name)
        }
        timeSpinner.setAdapter(adapter);
        timeSpinner.setEnabled(false);
        timeSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                analyticsManager?.let { manager ->
                    manager.logTapEvent(manager
                            .buildTimeBundle(AnalyticsScreenNameType.RETURN_PICKUP.screenName, AnalyticsParameterName.PICKUP_RETURN_CHANGE_TIME.label,
                                    times[position].name))
                }
                val cn = CodeName()
                cn.name = times[position].name
                cn.code = times[position].code
                setSelectedTime(cn)
            }
        }

        timeChange.setOnClickListener {
            timeSpinner.performClick()
        }
    }

    /**
     * The new list replaces the field even when it is null; a null list just leaves the view
     * unchanged.
     */
    private fun showAddresses(new: ArrayList<Address>?) {
        addresses = new
        if (addresses == null) {
            return
        }
        if (addresses!!.isEmpty()) {
            // An empty list shows a non-cancelable dialog, aimed back at this fragment with
            // request code 3000, and no address is shown.
            CustomDialogFragment.Builder()
                    .setMessage(R.string.error_rental_address_empty)
                    .setPositiveButton(android.R.string.ok)
                    .setRequestCode(3000)
                    .setTargetFragment(3000, this)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .build()
                    .show(requireFragmentManager(), null);
        } else {
            // Reuses the last chosen position, so a reload keeps the user's address choice. A
            // position past the end of a shorter list falls back to the first address.
            if (selectedPosition >= addresses!!.size) selectedPosition = 0
            showAddress(addresses!![selectedPosition], selectedPosition)
        }
    }

    private fun showCollectDates(response: CollectDateResponse) {
        populateDateSpinner(response.dates)
        // When the response holds a date, the time spinner is filled with the first date's times
        // before any date selection fires.
        response.dates.firstOrNull()?.let { populateTimeSpinner(it.times) }
    }

    /**
     * The subscription is also kept on its own so onPause can test whether it was still running.
     * bindFragment ties delivery to this fragment.
     */
    private fun loadAddresses() {
        val sub = AppObservable.bindFragment(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ new -> showAddresses(new) },
                            { throwable -> handleError(throwable) })

        addressSubscription = sub
        subscriptions.add(sub)
    }

    /**
     * No separate handle is kept because onResume always requests the dates again.
     */
    private fun loadCollectDates() {
        val sub = AppObservable.bindFragment(this, collectDateService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ new -> showCollectDates(new) },
                            { throwable -> handleError(throwable) })
        subscriptions.add(sub)
    }

    /**
     * Each call replaces the click listener, so the listener always reports the address shown
     * last, with the position captured here.
     */
    fun showAddress(address: Address, position: Int) {
        selectedPosition = position
        nameText.text = getString(R.string.order_name_tail, address.name)
        addressText.text = address.zip + "\n" + address.address
        telText.text = address.tel
        addressChange.setOnClickListener {
            if (listener == null) {
                return@setOnClickListener
            }
            analyticsManager?.let { manager ->
                manager.logTapEvent(manager
                        .buildTapBundle(AnalyticsScreenNameType.RETURN_PICKUP.screenName, AnalyticsParameterName.PICKUP_RETURN_CHANGE_ADDRESS.label)
                )
            }
            if (addresses == null || listener == null) {
                return@setOnClickListener
            }
            listener?.onAddressChangeRequested(addresses!!, position)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Injection must happen here, before onCreateView uses addressService and
        // collectDateService.
        CrossRentalApp.from(activity).inject(this)

        // A host that does not implement the interface fails here, and the rethrown error names
        // the activity.
        try {
            listener = activity as OnPickupInputListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnPickupInputListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pickup_input, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Stays null when no activity is present, and every logging call is then skipped.
        analyticsManager = activity?.let { AnalyticsManager(it) }
        loadAddresses()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views become unusable after unbinding, so the cleared subscriptions can no longer write
        // to them.
        unbinder.unbind()
        // clear() keeps the composite usable for requests from a recreated view.
        subscriptions.clear()
    }

    @OnClick(R.id.next_button)
    fun onNextClicked() {
        if (listener == null) {
            return
        }

        analyticsManager?.let { manager ->
            manager.logTapEvent(manager
                    .buildTapBundle(AnalyticsScreenNameType.RETURN_PICKUP.screenName, AnalyticsParameterName.NEXT.label))
        }

        // The address is null when no list has arrived. For example, with three addresses and
        // selectedPosition 1, the second address is sent along with the current date, time and
        // items.
        listener?.onPickupConfirmed(selectedDate, selectedTime, addresses?.get(selectedPosition), selectedRentalItems)
    }

    fun setSelectedDate(selectedDate: CodeName?) {
        this.selectedDate = selectedDate
    }

    fun setSelectedTime(selectedTime: CodeName?) {
        this.selectedTime = selectedTime
    }

    /**
     * Copies into a new list but does not refresh the views or check selectedPosition against the
     * new size.
     */
    fun setAddresses(addresses: List<Address>) {
        this.addresses = ArrayList(addresses)
    }

    override fun onPause() {
        super.onPause()
        // Only an existing subscription that is not yet unsubscribed counts as pending. For
        // example, a pause before the first response sets this to true, while a pause after
        // delivery sets it to false.
        addressesInterrupted = addressSubscription?.isUnsubscribed == false
        // Cancels both the address and date requests, so nothing is delivered while paused.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_PICKUP.screenName)
        Tracker.view(KarteViewName.RETURN_PICKUP_SERVICE.value, KarteViewTitle.RETURN_PICKUP_SERVICE.label)

        // Dates are fetched on every resume, which rebuilds both spinners and resets the date and
        // time selection.
        loadCollectDates()
        // Reloads once a list has been received, or when a pause cancelled a pending request. The
        // first request comes from onCreateView.
        if (addresses != null || addressesInterrupted) {
            loadAddresses()
        }
    }
}
