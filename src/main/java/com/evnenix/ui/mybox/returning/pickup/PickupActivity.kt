/*
 * Hosts the pickup return flow and acts as the listener for each of its fragments. It starts with
 * PickupInputFragment, then swaps in fragments for changing, adding or editing an address and for
 * confirming the pickup. Addresses come from the injected AddressService and are pushed into both
 * the input and change-address fragments, which are found by tag, so a reload needs both to be in
 * the fragment manager. Subscriptions share one CompositeSubscription that is cleared on pause and
 * closed on destroy. Finishing the flow opens ReturnCompletedActivity with the pickup return way.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.CodeName
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.services.AddressService
import com.evnenix.data.db.model.ReturnWay
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.fragments.AddressEditFragment
import com.evnenix.ui.mybox.returning.ReturnCompletedActivity
import com.evnenix.ui.mybox.returning.way.ReturnWayType

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class PickupActivity : BaseActivity(),
        PickupInputFragment.OnPickupInputListener,
        PickupChangeAddressFragment.OnPickupChangeAddressListener,
        AddressEditFragment.AddressEditListener,
        PickupConfirmationFragment.OnPickupConfirmationListener {

    private val subscriptions = CompositeSubscription()
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Looked up on every access. The cast to a non-null type throws when no fragment with this tag
     * is in the manager, and here only onAddressChangeRequested adds it.
     */
    private val changeAddressFragment: PickupChangeAddressFragment
        get() = supportFragmentManager
                .findFragmentByTag("PickupChangeAddressFragment") as PickupChangeAddressFragment

    private val inputFragment: PickupInputFragment
        get() = supportFragmentManager
                .findFragmentByTag("PickupInputFragment") as PickupInputFragment

    /**
     * Read lazily from the launching intent; a missing extra gives an empty list.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        intent.getParcelableArrayListExtra(EXTRA_SELECTED_RENTAL_ITEMS) ?: ArrayList()
    }

    @Inject
    lateinit var addressService: AddressService

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onAddAddressClick() {
        // A null address opens the edit screen empty for adding, while onAddressClick passes the
        // tapped address for editing.
        replaceFragment(AddressEditFragment.newInstance(null), false)
        setTitle(R.string.delivery_address_add_title)
    }

    override fun onAddressClick(address: Address) {
        replaceFragment(AddressEditFragment.newInstance(address), false)
        setTitle(R.string.delivery_address_edit_title)
    }

    private fun showAddresses(addresses: List<Address>) {
        inputFragment.setAddresses(addresses)
        changeAddressFragment.setAddresses(addresses)
    }

    private fun loadAddresses() {
        // The list is delivered on the main thread because showAddresses updates fragment views.
        // An error goes to showError instead.
        val subscription = AppObservable.bindActivity(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addresses -> showAddresses(addresses) },
                        { throwable -> showError(throwable) })
        // Tracked so onPause can drop it. A load still running when the activity pauses is never
        // delivered.
        subscriptions.add(subscription)
    }

    override fun onAddressSelected(address: Address, position: Int) {
        inputFragment.showAddress(address, position)
        // Goes back only after the input fragment has been given the chosen address and its
        // position.
        onBackPressed()
    }

    override fun onAddressEdited() {
        // Goes back first, then reloads so the fresh list reaches both tagged fragments when the
        // result arrives on the main thread.
        onBackPressed()
        loadAddresses()
    }

    override fun onPickupConfirmed(pickupDate: CodeName?, pickupTime: CodeName?, address: Address?,
                                   selectedRentalItems: ArrayList<RentalItem>
                                   ) {
        replaceFragmentWithTag(PickupConfirmationFragment.newInstance(pickupDate,
                pickupTime,
                address,
                selectedRentalItems),
                false,
                "PickupConfirmationFragment")
    }

    override fun onAddressChangeRequested(addresses: ArrayList<Address>, position: Int) {
        replaceFragmentWithTag(PickupChangeAddressFragment.newInstance(addresses,
                position),
                false,
                "PickupChangeAddressFragment")
    }

    override fun onReturnCompleted() {
        val way = ReturnWay().apply {
            code = ReturnWayType.YAMATO_PICK_UP.code
            name = ReturnWayType.YAMATO_PICK_UP.label
        }
        val intent = ReturnCompletedActivity.createIntent(this, way)
        // Assigning replaces any flags the intent already had. CLEAR_TOP finishes the activities
        // above an existing ReturnCompletedActivity in the task instead of stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        ButterKnife.bind(this)
        // Injection must come before anything uses addressService, which is lateinit.
        CrossRentalApp.from(this)
                .inject(this)
        analyticsManager = AnalyticsManager(this)
        setupToolbar(toolbar)

        // On recreation the fragment manager restores the tagged input fragment itself, so adding
        // it again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, PickupInputFragment.newInstance(selectedRentalItems),
                            "PickupInputFragment")
                    .commit()
        }

        toolbar.setNavigationOnClickListener {
            analyticsManager?.let { manager ->
                manager.logTapEvent(manager.buildTapBundle(AnalyticsScreenNameType.RETURN_PICKUP.screenName,
                        AnalyticsParameterName.BACK.label))
            }
            onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes everything but keeps the container usable for later loads.
        subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unsubscribe, the container unsubscribes anything added to it at once, so this is
        // the last use.
        subscriptions.unsubscribe()
    }

    companion object {
        private const val EXTRA_SELECTED_RENTAL_ITEMS = "select_items"

        /**
         * The extra key matches the one the lazy selectedRentalItems reads.
         */
        fun createIntent(context: Context, selectedRentalItems: ArrayList<RentalItem>): Intent {
            val intent = Intent(context, PickupActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_RENTAL_ITEMS, selectedRentalItems)
            return intent
        }
    }
}
