/*
 * Runs a multi-screen order flow. createIntent puts the order items, the reserve flag and the
 * coordinate id into extras, and onCreate reads them back with the same keys. onCreate also shows
 * the reserve pop-up in reserve mode and adds the first fragment. Fragment callbacks swap in the
 * address list and address editor screens, change the title, and keep the chosen delivery date,
 * time and address in Pikkel-backed state that is saved and restored with the instance state.
 * After an address edit, the address list is reloaded from addressService and pushed to both
 * fragments; onPause cancels that load.
 */
package com.evnenix.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.CodeName
import com.evnenix.data.api.responses.OrderItem
import com.evnenix.data.api.services.AddressService
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.common.PopUpView
import com.evnenix.ui.fragments.AddressEditFragment
import com.evnenix.ui.fragments.DeliveryAddressFragment
import com.evnenix.ui.fragments.OrderCheckFragment
import com.evnenix.ui.fragments.OrderSelectFragment
import com.evnenix.ui.item.ItemReservePopUpView
import com.evnenix.ui.main.MainActivity

import javax.inject.Inject

import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.Subscriptions

class OrderActivity : BaseActivity(), OrderSelectFragment.OnOrderSelectListener,
        DeliveryAddressFragment.OnDeliveryAddressListener, OrderCheckFragment.OnOrderCheckListener,
        AddressEditFragment.AddressEditListener, ItemReservePopUpView.OnItemReservePopUpListener, Pikkel {

    companion object {
        @JvmField
        val TAG = OrderActivity::class.java.simpleName

        @JvmField
        var RENTAL_MAX_FLAG_EXTRA = "rental_max_flag"

        @JvmField
        var COORDINATE_ID_EXTRA = "coordinate_id"

        /**
         * onCreate reads back each extra under the same key, so changing a key here means changing
         * it there too; missing extras fall back to false and 0.
         */
        fun createIntent(context: Context, orderItems: ArrayList<OrderItem>, rentalMaxFlag: Boolean,
                         coordinateId: Int): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putParcelableArrayListExtra(TAG, orderItems)
            intent.putExtra(RENTAL_MAX_FLAG_EXTRA, rentalMaxFlag)
            intent.putExtra(COORDINATE_ID_EXTRA, coordinateId)
            return intent
        }
    }

    /**
     * Chooses whether the reserve pop-up is shown and which pop-up type MainActivity receives when
     * the flow completes.
     */
    private var reserveMode: Boolean = false

    private var coordinateId: Int = 0

    /**
     * Stays null until onCreate; every analytics call goes through ?.apply, so a null manager
     * skips logging.
     */
    private var analyticsManager: AnalyticsManager? = null

    @BindView(R.id.item_reserve_pop_up)
    lateinit var itemReservePopUpView: ItemReservePopUpView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Declared before the delegated properties below because their initializers call state(),
     * which forwards to this delegate while the object is still being constructed.
     */
    private val pikkelDelegate = PikkelDelegate()

    // Kept across recreation in the instance state through Pikkel
    @Suppress("unused")
    private var deliveryDate: CodeName? by state(null)

    @Suppress("unused")
    private var deliveryTime: CodeName? by state(null)

    @Suppress("unused")
    private var address: Address? by state(null)

    /**
     * Filled by CrossRentalApp.from(this).inject(this) in onCreate; it is only read later, from
     * onAddressEdited.
     */
    @Inject
    lateinit var addressService: AddressService

    /**
     * Starts out as an empty subscription, so onPause can unsubscribe safely even if no address
     * load has started yet.
     */
    private var subscription: Subscription = Subscriptions.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        ButterKnife.bind(this)
        // Hands the saved state to the Pikkel delegate, paired with saveInstanceState in onSaveInstanceState, so
        // the delegated properties survive recreation.
        restoreInstanceState(savedInstanceState)

        CrossRentalApp.from(this).inject(this)
        analyticsManager = AnalyticsManager(this)

        // May be null if the intent carried no items; in that case no first fragment is added
        // below.
        val orderItems = intent.getParcelableArrayListExtra<OrderItem>(TAG)
        reserveMode = intent.getBooleanExtra(RENTAL_MAX_FLAG_EXTRA, false)
        coordinateId = intent.getIntExtra(COORDINATE_ID_EXTRA, 0)

        if (reserveMode) {
            itemReservePopUpView.visibility = View.VISIBLE
            itemReservePopUpView.setOnSkipPopUpListener(this)
        } else {
            itemReservePopUpView.visibility = View.GONE
        }

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy under the same tag.
        if (orderItems != null && savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction().add(R.id.container,
                            OrderSelectFragment.newInstance(orderItems, reserveMode, coordinateId),
                            OrderSelectFragment.TAG)
                    .commit()
        }
        setupToolbar(toolbar)
    }

    override fun onPause() {
        // Unsubscribing here stops an address reload that is still running from calling
        // setAddresses after the activity has paused.
        subscription.unsubscribe()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the Pikkel-backed deliveryDate, deliveryTime and address into outState, to be
        // read back by restoreInstanceState in onCreate.
        saveInstanceState(outState)
    }

    /**
     * Updates the addresses in the OrderSelectFragment and the DeliveryAddressFragment
     *
     * @param addresses the addresses to set
     */
    private fun setAddresses(addresses: List<Address>) {
        // Both lookups use non-null casts, so both fragments must be registered under their tags
        // when the reload result arrives.
        findOrderSelectFragment().setAddresses(addresses)
        findDeliveryAddressFragment().updateAddresses(addresses)
    }

    fun returnToOrderSelect() {
        // The title is updated only after the pop, because updateTitle decides from the number of
        // back stack entries that remain.
        supportFragmentManager.popBackStack()
        updateTitle()
        findOrderSelectFragment().checkRental()
    }

    override fun onDeliveryDaySelected(code: CodeName) {
        deliveryDate = code
    }

    override fun onDeliveryTimeSelected(codeName: CodeName) {
        deliveryTime = codeName
    }

    override fun onSelectionComplete() {
        // Goes back through onBackPressed, so the title and the back analytics event are updated
        // too.
        onBackPressed()
    }

    override fun onAddressesRequested(addresses: ArrayList<Address>) {
        analyticsManager?.apply {
            this.logTapEvent(this.buildTapBundle(AnalyticsScreenNameType.ORDER_CONTENT.screenName,
                    AnalyticsParameterName.DELIVERY_ADDRESS.label))
        }
        // The current address is passed as the preselection. The fragment is registered under its
        // TAG so that findDeliveryAddressFragment can find it later.
        replaceFragmentWithTag(DeliveryAddressFragment.newInstanceWithSelection(addresses, true, address),
                true, DeliveryAddressFragment.TAG)
        setTitle(R.string.delivery_address_title)
    }

    override fun onAddAddress() {
        // A null argument opens the editor for a new address, while onAddressEdit passes the
        // existing address to edit.
        replaceFragment(AddressEditFragment.newInstance(null), false)
        setTitle(R.string.delivery_address_add_title)
    }

    override fun onAddressEdit(address: Address) {
        replaceFragment(AddressEditFragment.newInstance(address), false)
        setTitle(R.string.delivery_address_edit_title)
    }

    override fun onAddressEdited() {
        onBackPressed()
        // The editor is closed first, then the full address list is fetched again and delivered on
        // the main thread to setAddresses; errors go to showError. The handle is stored so that
        // onPause can cancel it.
        subscription = AppObservable.bindActivity(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.setAddresses(it) }) { showError(it) }
    }

    override fun onAddressChosen(address: Address) {
        // Kept in Pikkel state so that it survives recreation and becomes the preselection when
        // the delivery address list is opened again.
        this.address = address
        address.name
        findOrderSelectFragment().setSelectedAddress(address)
    }

    override fun onSkipPopUp() {
        analyticsManager?.apply {
            this.logEvent(AnalyticsEventType.CHECKED_RENTAL_RESERVE.value)
        }
        // Hides the pop-up after logging; it is not shown again until onCreate runs in reserve
        // mode.
        itemReservePopUpView.visibility = View.GONE
    }

    override fun onRentalCompleted() {
        // Both branches open the COORDINATE tab of MainActivity with true; the only difference is
        // the pop-up type name, ORDER_RESERVE in reserve mode and ORDER otherwise.
        if (reserveMode) {
            startActivity(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.ORDER_RESERVE.name))
        } else {
            startActivity(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.ORDER.name))
        }
    }

    override fun onOrderCompleted() {
        // Order completion takes the same path as rental completion.
        onRentalCompleted()
    }

    override fun onBack() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the pop, updateTitle sets the title from the remaining depth.
        updateTitle()
    }

    /**
     * Helper method to find DeliveryAddressFragment
     *
     * @return DeliveryAddressFragment
     */
    private fun findDeliveryAddressFragment(): DeliveryAddressFragment {
        // Throws if no fragment is registered under the tag, because the cast is to a non-null
        // type.
        return supportFragmentManager.findFragmentByTag(DeliveryAddressFragment.TAG) as DeliveryAddressFragment
    }

    /**
     * Helper method to find OrderSelectFragment
     *
     * @return OrderSelectFragment
     */
    private fun findOrderSelectFragment(): OrderSelectFragment {
        return supportFragmentManager.findFragmentByTag(OrderSelectFragment.TAG) as OrderSelectFragment
    }

    /**
     * Updates the title and sends analytic
     * based on the current fragment stack count
     */
    private fun updateTitle() {
        val fragmentManager = supportFragmentManager
        // Fewer than two entries means the order input screen: for example, a count of 0 or 1 sets
        // order_title_input and logs BACK for ORDER_CONTENT, while a count of 2 or more sets the
        // delivery address title and logs BACK for DELIVERY_ADDRESS_DESIGNATE.
        if (fragmentManager.backStackEntryCount < 2) {
            setTitle(R.string.order_title_input)
            analyticsManager?.apply {
                this.logTapEvent(this.buildTapBundle(AnalyticsScreenNameType.ORDER_CONTENT.screenName,
                        AnalyticsParameterName.BACK.label))
            }
        } else {
            setTitle(R.string.delivery_address_title)
            analyticsManager?.apply {
                this.logTapEvent(this.buildTapBundle(AnalyticsScreenNameType.DELIVERY_ADDRESS_DESIGNATE.screenName,
                        AnalyticsParameterName.BACK.label))
            }
        }
    }

    /**
     * Each `by state(...)` property above registers with the delegate through this call.
     */
    override fun <T> state(initialValue: T) = pikkelDelegate.state(initialValue)

    override val pikkelBundle: Bundle
        get() = pikkelDelegate.pikkelBundle

    /**
     * Called from onCreate after super.onCreate, so the delegated properties hold their saved
     * values before any fragment callback reads them.
     */
    override fun restoreInstanceState(bundle: Bundle?) = pikkelDelegate.restoreInstanceState(bundle)

    override fun saveInstanceState(bundle: Bundle?) = pikkelDelegate.saveInstanceState(bundle)
}
