/*
 * Shows the color and size choices for one style item and turns taps on them into favorite,
 * restock-notice and rental requests. newInstance packs the item and a reserve flag into the
 * arguments. onCreateView reads them back and adds one color view per non-empty color, and those
 * views call back through the OnItemSelectSizeClickListener methods. A favorite or restock tap
 * sends one server request and updates the matching size only on success. A rental tap checks the
 * stored skip status, fetches addresses, gets a CSRF token and an advertising ID, sends the rental
 * request and then opens OrderActivity. All requests share one CompositeSubscription that is
 * cleared on pause and when the view is destroyed, so a response that arrives after that is
 * dropped.
 */
package com.evnenix.ui.item.detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsEventType
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.OrderItem
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.AddFavoriteItemAllService
import com.evnenix.data.api.services.AddFavoriteRestockService
import com.evnenix.data.api.services.AddressService
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.DeleteFavoriteItemAllService
import com.evnenix.data.api.services.DeleteFavoriteRestockService
import com.evnenix.data.api.services.RentalExecService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.SkipType
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.error.ErrorDialogFragment
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.order.OrderActivity

import io.karte.android.tracking.Tracker

import java.io.IOException

import javax.inject.Inject

import rx.Subscription
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Also serves as the callback for the error dialog shown when the user has no address; its two
 * buttons are handled by onFirstButtonClick and onSecondButtonClick.
 */
class ItemDetailSelectFragment : BaseFragment(), ItemDetailSelectSizeView.OnItemSelectSizeClickListener, ErrorDialogFragment.ErrorCallbacks {

    /**
     * Must be implemented by the host activity; onAttach casts the activity to it.
     */
    interface OnItemDetailSelectListener {
        fun onCloseRequested()
        fun onSkipRequested(skipType: SkipType)
        fun onFavoriteChanged(isFavorite: Boolean)
    }

    @BindView(R.id.color_group)
    lateinit var colorGroup: ViewGroup

    @Inject
    lateinit var rentalExecService: RentalExecService
    @Inject
    lateinit var csrfTokenService: CsrfTokenService
    @Inject
    lateinit var addFavoriteItemAllService: AddFavoriteItemAllService
    @Inject
    lateinit var deleteFavoriteItemAllService: DeleteFavoriteItemAllService
    @Inject
    lateinit var addFavoriteRestockService: AddFavoriteRestockService
    @Inject
    lateinit var deleteFavoriteRestockService: DeleteFavoriteRestockService
    @Inject
    lateinit var addressService: AddressService

    /**
     * Set in onAttach to the host activity. Every call goes through ?., so nothing is sent while
     * it is null.
     */
    private var listener: OnItemDetailSelectListener? = null
    /**
     * Holds an empty StyleItem until onCreateView replaces it from the arguments. childIndexOf and
     * buildOrderItems read it, so they see the real item only after the view has been created.
     */
    private var styleItem = StyleItem()
    private lateinit var unbinder: Unbinder
    private var preferenceHelper: SharedPreferenceHelper? = null
    private var analyticsManager: AnalyticsManager? = null
    /**
     * Holds every in-flight request. clear() unsubscribes them but leaves the container usable, so
     * requests started after onResume can still be added.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Copied from the rental max flag argument. When true, rentals are sent with the RESERVE order
     * method and logged under the reserve events.
     */
    private var reserveMode = false

    companion object {
        private var styleItemKey = "style_item"
        private var rentalMaxFlagKey = "rental_max_flag"

        /**
         * The style item travels as a Parcelable and the flag as a boolean in the arguments
         * bundle, which the fragment framework keeps when it re-creates the fragment. That is why
         * onCreateView reads them from there.
         */
        @JvmStatic
        fun newInstance(styleItem: StyleItem, rentalMaxFlag: Boolean): ItemDetailSelectFragment {
            val fragment = ItemDetailSelectFragment()
            val args = Bundle()
            args.putParcelable(styleItemKey, styleItem)
            args.putBoolean(rentalMaxFlagKey, rentalMaxFlag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection happens here, before onCreateView, so the service fields are set before any
        // request can be made.
        CrossRentalApp.from(activity).inject(this)
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming the activity.
            listener = activity as OnItemDetailSelectListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnItemDetailSelectListener")
        }

    }

    @OnClick(R.id.close_image)
    internal fun onCloseClicked() {
        analyticsManager?.let {
            it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.CLOSE.label))
        }
        listener?.onCloseRequested()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item_detail_select, container, false)
        unbinder = ButterKnife.bind(this, view)
        // The helpers are created only when an activity is present. Later analytics calls use ?.
        // and do nothing without one, and the skip status falls back to SkipType.NONE.
        activity?.let { activity ->
            preferenceHelper = SharedPreferenceHelper(activity)
            analyticsManager = AnalyticsManager(activity)
        }
        arguments?.let { bundle ->
            styleItem = bundle.getParcelable<StyleItem>(styleItemKey) ?: StyleItem()
            reserveMode = bundle.getBoolean(rentalMaxFlagKey)
        }
        // The index passed on is the position in the full color list, including skipped entries
        styleItem.colorList.forEachIndexed { i, sku ->
            if (!sku.color.isNullOrEmpty()) {
                // Colors that are null or empty get no view, so colorGroup can have fewer children
                // than colorList has entries; childIndexOf maps from one to the other.
                val view: ItemDetailSelectColorView? = context?.let { ItemDetailSelectColorView(it) }
                view?.bindTo(styleItem, sku.color, sku.imageUrl, i, reserveMode, this)
                colorGroup.addView(view)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        // Clearing here as well as in onPause drops any request started after resume, so its
        // callback never touches views that are no longer bound.
        subscriptions.clear()
    }

    override fun onPause() {
        super.onPause()
        // Pending favorite, restock and rental requests are dropped when the fragment pauses,
        // including one started just before leaving for another screen, and their success handlers
        // do not run.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName)
        Tracker.view(KarteViewName.SELECT_SKU_ITEM.value, KarteViewTitle.SELECT_SKU_ITEM.label)
    }

    override fun onRestockClick(item: StyleItem, itemId: Long, checked: Boolean, colorIndex: Int, sizeIndex: Int) {
        // checked is the state the size currently shows. True means a notice is already set, so
        // the tap removes it; false means the tap adds one.
        if (checked) {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.RESTOCK_DELETE.label, itemId))
            }
            // The delete service is given the ID as a string, while the add service takes the
            // Long.
            removeRestockFavorite(itemId.toString(), colorIndex, sizeIndex)
        } else {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.RESTOCK_ADD.label, itemId))
                it.logApplyRestock(item.brandName, item.name)
            }
            addRestockFavorite(itemId, colorIndex, sizeIndex)
        }
    }

    override fun onFavoriteClick(item: StyleItem, itemId: Long, checked: Boolean, colorIndex: Int, sizeIndex: Int) {
        // Same toggle as onRestockClick: true removes the favorite and false adds it.
        if (checked) {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.FAVORITE_DELETE.label, itemId))
            }
            removeFavoriteItem(itemId, colorIndex, sizeIndex)
        } else {
            analyticsManager?.let {
                it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.FAVORITE_ADD.label, itemId))
                it.logAddFavoriteItem(item.brandName, item.name)
            }
            addFavoriteItem(itemId, colorIndex, sizeIndex)
        }
    }

    override fun onRentalClick(sku: Sku) {
        // With no preference helper the status counts as NONE. SKIPPING, APPLYING and EXTENSION
        // hand control to the host instead of renting, and any other value does nothing.
        val skipType = preferenceHelper?.skipStatus ?: SkipType.NONE
        when (skipType) {
            SkipType.SKIPPING -> listener?.onSkipRequested(SkipType.SKIPPING)
            SkipType.APPLYING -> listener?.onSkipRequested(SkipType.APPLYING)
            SkipType.EXTENSION -> listener?.onSkipRequested(SkipType.EXTENSION)
            SkipType.NONE -> fetchAddressesThenProceed(sku)
            else -> {}
        }
    }

    /**
     * The size is marked selected and the host told only after the server call succeeds; on error
     * the view is left as it was. colorIndex is mapped to a child index of colorGroup by skipping
     * entries with no color.
     */
    private fun addFavoriteItem(itemId: Long, colorIndex: Int, sizeIndex: Int) {
        // bindFragment ties delivery to this fragment's lifecycle, and the result is observed on
        // the main thread because the handler changes views.
        val subscription: Subscription = AppObservable.bindFragment(this, addFavoriteItemAllService.get(itemId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (colorGroup.getChildAt(childIndexOf(colorIndex)) as ItemDetailSelectColorView).setSizeSelected(sizeIndex, true)
                    listener?.onFavoriteChanged(true)
                }, { e -> handleError(e) })
        subscriptions.add(subscription)
    }

    /**
     * Mirrors addFavoriteItem: on success the size is marked not selected and the host is told the
     * item is no longer a favorite.
     */
    private fun removeFavoriteItem(itemId: Long, colorIndex: Int, sizeIndex: Int) {
        val subscription: Subscription = AppObservable.bindFragment(this, deleteFavoriteItemAllService.get(itemId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (colorGroup.getChildAt(childIndexOf(colorIndex)) as ItemDetailSelectColorView).setSizeSelected(sizeIndex, false)
                    listener?.onFavoriteChanged(false)
                }, { e -> handleError(e) })
        subscriptions.add(subscription)
    }

    /**
     * Unlike a favorite, a restock change toggles the size's enabled state and does not notify the
     * host.
     */
    private fun addRestockFavorite(itemId: Long, colorIndex: Int, sizeIndex: Int) {
        val subscription: Subscription = AppObservable.bindFragment(this, addFavoriteRestockService.get(itemId)) //入荷通知申し込み
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (colorGroup.getChildAt(childIndexOf(colorIndex)) as ItemDetailSelectColorView).setSizeEnabled(sizeIndex, true)
                }, { e -> handleError(e) })
        subscriptions.add(subscription)
    }

    private fun removeRestockFavorite(itemId: String, colorIndex: Int, sizeIndex: Int) {
        val subscription: Subscription = AppObservable.bindFragment(this, deleteFavoriteRestockService.get(itemId)) //入荷通知解除
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (colorGroup.getChildAt(childIndexOf(colorIndex)) as ItemDetailSelectColorView).setSizeEnabled(sizeIndex, false)
                }, { e -> handleError(e) })
        subscriptions.add(subscription)
    }

    /**
     * Counts the non-empty colors before colorIndex. For example, with colors red, empty and blue,
     * colorIndex 2 takes the first two entries, counts one and returns child 1, which is the blue
     * view.
     */
    private fun childIndexOf(colorIndex: Int): Int =
            styleItem.colorList.take(colorIndex).count { !it.color.isNullOrEmpty() }

    /**
     * Errors here go to errorHelper with this fragment as the callbacks, while favorite and
     * restock errors go through handleError.
     */
    private fun fetchAddressesThenProceed(sku: Sku) {
        val subscription = AppObservable.bindFragment(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addresses ->
                    checkAddressAndRent(sku, addresses)
                }, { error -> errorHelper.handleErrorWithCallbacks(error, this@ItemDetailSelectFragment) })
        subscriptions.add(subscription)
    }

    private fun checkAddressAndRent(sku: Sku, addressList: ArrayList<Address>) {
        // With no address, a dialog is shown whose second button hint is empty. Otherwise the
        // first address in the list is used for the rental.
        if (addressList.isEmpty()) {
            val title = getString(R.string.error_default_rental_title)
            val message = getString(R.string.error_rental_address_empty)
            val yesHint = getString(R.string.error_default_button)
            ErrorDialogFragment.show(this, title, message, yesHint, "", this)
        } else {
            submitRental(sku, addressList[0])
        }
    }

    private fun submitRental(sku: Sku, address: Address) {
        val orderItems = buildOrderItems(sku)
        if (orderItems.size == 0) {
            return
        }
        // Joins the SKU IDs with commas and then drops the trailing comma; a single SKU with ID 12
        // gives "12," and then "12".
        val skuIds_sb = StringBuilder()
        orderItems.forEach {
            skuIds_sb.append(it.sku.id).append(",")
        }
        val skuIds: String = skuIds_sb.substring(0,skuIds_sb.length-1)

        // The enum constant's name, RESERVE or RENTAL, is sent as the order method.
        val orderMethod = if (reserveMode) StyleItem.OrderMethod.RESERVE.name else StyleItem.OrderMethod.RENTAL.name

        // The advertising ID is read off the main thread before the rental request is sent
        val rentalHeader = AppObservable.bindFragment(this, csrfTokenService.get())
                .observeOn(Schedulers.io())
                .map({
                    // The token response is turned into a RentalHeader together with the
                    // advertising ID. This map runs on the io scheduler because loadAdvertisingId
                    // blocks.
                    RentalHeader().apply {
                        csrfToken = it.csrfToken
                        advertisingId = loadAdvertisingId()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap({
                    // Sends the token, the advertising ID, the SKU list, each field of the chosen
                    // address and the order method. The remaining literal arguments are the same
                    // for every rental.
                    rentalExecService.get(it.csrfToken, it.advertisingId, skuIds, address.addressId,
                            address.name1, address.name2, address.zip, address.pref, address.city,
                            address.address, address.building, address.tel,
                            "00000000", "TIME01", false, orderMethod,0)
                })
        // Progress is shown when the chain is subscribed and dismissed on both success and error
        // through doOnTerminate.
        val subscription: Subscription = rentalHeader
                .doOnSubscribe({ ProgressHelper.showProgress(fragmentManager, R.string.registration_progress) })
                .doOnTerminate({ ProgressHelper.dismissProgress(fragmentManager) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({proceedToOrder(sku)}, { e ->
                    analyticsManager?.let {
                        // A failed request logs a reserve or normal denial event before the shared
                        // error handling runs.
                        if (reserveMode) {
                            it.logEvent(AnalyticsEventType.DENIED_RENTAL_RESERVE.value)
                        } else {
                            it.logEvent(AnalyticsEventType.DENIED_RENTAL.value)
                        }
                    }
                    errorHelper.handleErrorWithCallbacks(e, this@ItemDetailSelectFragment)
                })
        subscriptions.add(subscription)
    }

    /**
     * The order item list is rebuilt from the current styleItem rather than reused from
     * submitRental.
     */
    private fun proceedToOrder(sku: Sku) {
        analyticsManager?.let {
            if (reserveMode) {
                it.logEvent(AnalyticsEventType.SELECTED_SKU_RENTAL_RESERVE.value)
            } else {
                it.logTapEvent(it.buildItemDetailPurchaseBundle(AnalyticsScreenNameType.ITEM_SIZE_COLOR.screenName, AnalyticsParameterName.MY_BOX_ADD.label, sku.id))
            }
        }
        // Without a context the order screen is not opened, although the analytics event above has
        // already been logged.
        context?.let { context ->
            val intent = OrderActivity.createIntent(context, buildOrderItems(sku), reserveMode, 0)
            startActivity(intent)
        }
    }

    /**
     * Removes this fragment with slide animations, and does nothing if no fragment manager is
     * attached.
     */
    fun closeWithAnimation() {
        fragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.fragment_slid_in_bottom,
                        R.anim.fragment_slid_out_bottom)
                ?.remove(this@ItemDetailSelectFragment)
                ?.commit()
    }

    /**
     * Returns a list with exactly one item, holding the given SKU plus the name, price and brand
     * copied from styleItem.
     */
    private fun buildOrderItems(sku: Sku): ArrayList<OrderItem> {
        val orderItems = ArrayList<OrderItem>()
        val orderItem = OrderItem()
        orderItem.name = styleItem.name
        orderItem.price = styleItem.price
        orderItem.brandName = styleItem.brandName
        orderItem.sku = sku
        orderItems.add(orderItem)
        return orderItems
    }

    // Returns null when the advertising ID cannot be obtained
    private fun loadAdvertisingId(): String? {
        try {
            // requireActivity throws if the fragment is detached. Exception types other than the
            // three caught ones reach submitRental's Rx error handler.
            return AdvertisingIdClient.getAdvertisingIdInfo(requireActivity()).id
        } catch (e1: IOException) {
        } catch (e1: GooglePlayServicesRepairableException) {
        } catch (e1: GooglePlayServicesNotAvailableException) {
        }
        return null
    }

    /**
     * Carries the token and the advertising ID from the io-thread map step to the flatMap that
     * sends the rental request.
     */
    private class RentalHeader {
        var csrfToken: String? = null
        var advertisingId: String? = null
    }

    override fun onFirstButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Opens a fixed web page in whichever app handles ACTION_VIEW, then dismisses the dialog.
     */
    override fun onSecondButtonClick(dialog: Dialog) {
        val uri = Uri.parse("https://wp01.rental-shop.example/rentalreserve/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
        dialog.dismiss()
    }
}
