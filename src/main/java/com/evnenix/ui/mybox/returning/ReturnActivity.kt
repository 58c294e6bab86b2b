/*
 * Runs the whole return flow in one activity. It starts with ReturnSelectFragment and swaps in the
 * date, address, address-edit and check fragments as each one calls back through the listener
 * interfaces it implements. The return way, delivery date and time, and address chosen in those
 * fragments are kept in Pikkel state fields and pushed back into the select fragment, which is
 * found by its tag. Confirming the items opens PickupActivity for the YAMATO_PICK_UP way and
 * ReturnCheckFragment for any other way; the final confirmation opens ReturnCompletedActivity.
 */
package com.evnenix.ui.mybox.returning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.R
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.CodeName
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.db.model.ReturnWay
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.fragments.AddressEditFragment
import com.evnenix.ui.fragments.DeliveryAddressFragment
import com.evnenix.ui.fragments.DeliveryDateFragment
import com.evnenix.ui.fragments.ReturnCheckFragment
import com.evnenix.ui.fragments.ReturnSelectFragment
import com.evnenix.ui.mybox.returning.invoice.InvoiceActivity
import com.evnenix.ui.mybox.returning.pickup.PickupActivity
import com.evnenix.ui.mybox.returning.way.ReturnWayType

class ReturnActivity : BaseActivity(), ReturnSelectFragment.ReturnSelectListener, ReturnCheckFragment.ReturnCheckListener,
    DeliveryDateFragment.OnDeliveryDateListener, DeliveryAddressFragment.OnDeliveryAddressListener,
    AddressEditFragment.AddressEditListener, Pikkel by PikkelDelegate() {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    /**
     * These fields survive recreation only because onSaveInstanceState calls saveInstanceState and
     * onCreate calls restoreInstanceState.
     */
    private var returnWay by state<ReturnWay?>(null)
    private var deliveryDate by state<CodeName?>(null)
    private var deliveryTime by state<CodeName?>(null)
    private var defaultDeliveryDate by state<CodeName?>(null)
    private var defaultDeliveryTime by state<CodeName?>(null)
    private var deliveryAddress by state<Address?>(null)

    /**
     * Looked up by ReturnSelectFragment.TAG on each access. If no fragment has that tag the cast
     * throws, so callers depend on onCreate having added it under that tag.
     */
    private val returnSelectFragment: ReturnSelectFragment
        get() = supportFragmentManager.findFragmentByTag(ReturnSelectFragment.TAG) as ReturnSelectFragment

    // バックスタックの数に応じてタイトルを切り替える
    private fun updateTitle() {
        val manager = supportFragmentManager
        // With 0 or 1 back stack entries the select title is shown; with 2 or more the delivery
        // address title is shown.
        if (manager.backStackEntryCount < 2) {
            setTitle(R.string.title_activity_return_select)
        } else {
            setTitle(R.string.delivery_address_title)
        }
    }

    override fun onRentalItemsSelected(selectedRentalItems: ArrayList<RentalItem>) {
        val intent = InvoiceActivity.newIntent(this, selectedRentalItems)
        startActivity(intent)
    }

    override fun onReturnWayChanged(way: ReturnWay) {
        returnWay = way
    }

    override fun onAddressEdited() {
        onBackPressed()
    }

    // 指定された日時をselectFragmentにセット
    override fun onDeliveryDateSelected(useDefault: Boolean, date: CodeName?, time: CodeName?) {
        // When useDefault is true the date and time arguments are ignored and the stored default
        // pair is copied instead.
        if (useDefault) {
            deliveryDate = defaultDeliveryDate
            deliveryTime = defaultDeliveryTime
        } else {
            deliveryDate = date
            deliveryTime = time
        }
        // The same values are later passed to DeliveryDateFragment and ReturnCheckFragment, so all
        // three stay in sync.
        returnSelectFragment.setDateTime(deliveryDate, deliveryTime)
    }

    override fun onSelectionComplete() {
        onBackPressed()
    }

    override fun onBack() {
    }

    // 配送先リスト(fragment)に移動
    override fun onAddressesRequested(addresses: ArrayList<Address>) {
        replaceFragment(DeliveryAddressFragment.newInstance(addresses, true), true)
        setTitle(R.string.delivery_address_title)
    }

    override fun onAddAddress() {
        replaceFragment(AddressEditFragment.newInstance(null), false)
        setTitle(R.string.title_activity_profile)
    }

    override fun onAddressEdit(address: Address) {
        replaceFragment(AddressEditFragment.newInstance(address), false)
        setTitle(R.string.title_activity_profile)
    }

    override fun onAddressChosen(address: Address) {
        deliveryAddress = address
        returnSelectFragment.setAddress(deliveryAddress)
    }

    override fun onDateTimeRequested(date: ArrayList<CodeName>, time: ArrayList<CodeName>) {
        // The current selection is passed along with the option lists.
        replaceFragment(DeliveryDateFragment.newInstance(date, time, deliveryDate, deliveryTime), true)
        setTitle(R.string.delivery_date_title)
    }

    // 戻るボタン押下 -> タイトル変更して
    override fun onBackPressed() {
        super.onBackPressed()
        // The title is recomputed after the pop because the fragment whose switch set it may now
        // be gone.
        updateTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_select)
        ButterKnife.bind(this)
        // Restores the Pikkel fields written by saveInstanceState in onSaveInstanceState.
        restoreInstanceState(savedInstanceState)

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragments, and replacing them here would rebuild the select screen and lose its state.
        if (savedInstanceState == null && intent != null) {
            val rentalItemList = intent.getParcelableArrayListExtra<RentalItem>(EXTRA_RENTAL_ITEMS)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ReturnSelectFragment.newInstance(rentalItemList), ReturnSelectFragment.TAG)
                .commit()
        }
        setupToolbar(toolbar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onReturnWayConfirmed(returnWay: ReturnWay) {
        val intent = ReturnCompletedActivity.createIntent(this, returnWay)
        // With CLEAR_TOP, if the completed screen is already in the task, the activities above it
        // are closed rather than a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onRentalItemsConfirmed(selectedRentalItems: ArrayList<RentalItem>) {
        // ヤマト集荷ならPickup画面へ
        if (returnWay?.code == ReturnWayType.YAMATO_PICK_UP.code) {
            val intent = PickupActivity.createIntent(this, selectedRentalItems)
            startActivity(intent)
        } else { replaceFragment(ReturnCheckFragment.newInstance(selectedRentalItems, returnWay, deliveryDate, deliveryTime, deliveryAddress), false)
            setTitle(R.string.title_activity_return_check)}
    }

    companion object {
        @JvmField
        var EXTRA_RENTAL_ITEMS = "RENTAL"

        /**
         * Puts the list under EXTRA_RENTAL_ITEMS, the key onCreate reads to build the select
         * fragment.
         */
        fun createIntent(context: Context, rentalItemList: ArrayList<RentalItem>): Intent {
            val intent = Intent(context, ReturnActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_RENTAL_ITEMS, rentalItemList)
            return intent
        }
    }
}
