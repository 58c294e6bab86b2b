/*
 * Builds one SelectItemView per item of the Style passed in the arguments and keeps the checked
 * sku of each item in selections. The rental button turns those into OrderItems. The item views
 * report checks, size taps, restock and favorite taps through the two view listener interfaces.
 * The fragment answers by updating the child at the same position in styleItems, so child order
 * must match style.items order. Restock and favorite taps call the injected services and change
 * the view only after the request succeeds. Those requests live in subscriptions, so pausing or
 * destroying the view cancels them.
 */
package com.evnenix.ui.coordinate.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.CommonResponse
import com.evnenix.data.api.responses.OrderItem
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.AddFavoriteItemAllService
import com.evnenix.data.api.services.AddFavoriteRestockService
import com.evnenix.data.api.services.DeleteFavoriteItemAllService
import com.evnenix.data.api.services.DeleteFavoriteRestockService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.parcels.StyleItemSelectIndex
import com.evnenix.data.type.SkipType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.order.OrderActivity

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.Observable
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Bottom sheet for renting a whole coordinate: one SelectItemView per item, at most one checked
 * size per item, and the checked skus go to OrderActivity. The host activity must implement
 * OnStyleDetailSelectListener.
 */
class StyleDetailSelectFragment : BaseFragment(), SelectItemColorView.OnSelectItemColorViewClickListener,
    SelectItemSizeView.OnSelectItemSizeClickListener {

    /**
     * onClose is sent from the close icon. onSkipTypeSelected replaces the order flow whenever the
     * stored skip status is not NONE.
     */
    interface OnStyleDetailSelectListener {
        fun onClose()
        fun onSkipTypeSelected(skipType: SkipType)
    }

    /**
     * Holds only SelectItemView children, added in style.items order, so child index equals item
     * position; itemView depends on this.
     */
    @BindView(R.id.style_items)
    lateinit var styleItems: LinearLayout

    /**
     * The four favorite and restock services are injected in onAttach, before any view callback
     * can use them.
     */
    @Inject
    lateinit var addFavoriteItemAllService: AddFavoriteItemAllService
    @Inject
    lateinit var deleteFavoriteItemAllService: DeleteFavoriteItemAllService
    @Inject
    lateinit var addFavoriteRestockService: AddFavoriteRestockService
    @Inject
    lateinit var deleteFavoriteRestockService: DeleteFavoriteRestockService

    /**
     * Set in onAttach from the host activity.
     */
    private var listener: OnStyleDetailSelectListener? = null
    /**
     * A placeholder until onCreateView reads the style from the arguments, falling back to an
     * empty Style.
     */
    private var style = Style()
    private lateinit var unbinder: Unbinder
    /**
     * Both helpers are created in onCreateView. Before that they are null, and onRentalClicked
     * then treats the skip status as NONE.
     */
    private var preferenceHelper: SharedPreferenceHelper? = null
    private var analyticsManager: AnalyticsManager? = null
    /**
     * clear in onPause cancels in-flight requests but keeps the container usable. unsubscribe in
     * onDestroyView ends it.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Item position -> checked sku and the place of its row. The index is filled the way
     * SelectItemView reads it: sizeIndex is the color row, itemIndex the size row.
     */
    private val selections = HashMap<Int, Pair<Sku, StyleItemSelectIndex>>()

    companion object {
        @JvmField
        val TAG: String = StyleDetailSelectFragment::class.java.simpleName

        // Bundle keys shared by newInstance and onCreateView.
        private var styleKey = "style"
        private var preSaleKey = "pre_sale"

        // Puts the style under styleKey and the preSale flag under preSaleKey in the arguments.
        @JvmStatic
        fun newInstance(style: Style, preSale: Boolean): StyleDetailSelectFragment {
            val fragment = StyleDetailSelectFragment()
            val args = Bundle()
            args.putParcelable(styleKey, style)
            args.putBoolean(preSaleKey, preSale)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injection runs first so the services exist. The cast then fails with a message naming the
     * activity if it does not implement the listener.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        CrossRentalApp.from(activity).inject(this)
        try {
            listener = activity as OnStyleDetailSelectListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnStyleDetailSelectListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_style_detail_select, container, false)
        // Binding must come first: styleItems is read below to add the item views.
        unbinder = ButterKnife.bind(this, view)
        preferenceHelper = SharedPreferenceHelper(requireActivity())
        analyticsManager = AnalyticsManager(requireActivity())
        style = arguments?.getParcelable(styleKey) ?: Style()
        // Binding checks the first in-stock size of each model-wear color through onItemChecked.
        selections.clear()
        // Stale picks from an earlier view are cleared just above, so the bind calls start from an
        // empty map.
        style.items.forEachIndexed { i, item ->
            val itemView = SelectItemView(requireContext())
            itemView.bind(item, i, requireContext(), this, this)
            styleItems.addView(itemView)
        }
        return view
    }

    /**
     * Releases the bound views and drops pending requests, so no success callback reaches a
     * released view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.unsubscribe()
    }

    /**
     * A favorite or restock request still running at pause is dropped; its success callback never
     * runs, and the item view keeps its old state.
     */
    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    /**
     * Screen events go to both the analytics manager and Karte each time the fragment resumes, not
     * only on first show.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.COORDINATE_SIZE_COLOR.screenName)
        Tracker.view(KarteViewName.SELECT_SKU_COORDE.value, KarteViewTitle.SELECT_SKU_COORDE.label)
    }

    @OnClick(R.id.close_icon)
    internal fun onCloseClicked() {
        listener?.onClose()
    }

    /**
     * A skip state other than NONE goes to the host instead. Items with no checked size are left
     * out; with none checked nothing happens.
     */
    @OnClick(R.id.rental_button)
    fun onRentalClicked() {
        // With no helper yet the status counts as NONE, and the order flow runs.
        val skipType = preferenceHelper?.skipStatus ?: SkipType.NONE
        if (skipType != SkipType.NONE) {
            listener?.onSkipTypeSelected(skipType)
            return
        }
        val orderItems = ArrayList<OrderItem>()
        // Walks items in style order and keeps only those with a pick. Example: three items with
        // picks for positions 0 and 2 give two order items, in that order.
        style.items.forEachIndexed { i, item ->
            selections[i]?.let {
                val orderItem = OrderItem()
                orderItem.name = item.name
                orderItem.price = item.price
                orderItem.brandName = item.brandName
                orderItem.sku = it.first
                orderItems.add(orderItem)
            }
        }
        // With no pick at all the tap does nothing.
        if (orderItems.isEmpty()) {
            return
        }
        // A style without an id passes 0.
        startActivity(OrderActivity.createIntent(requireContext(), orderItems, false, style.id?.toInt() ?: 0))
    }

    /**
     * Removes this fragment with a bottom slide animation. commit is asynchronous, so the fragment
     * is still attached right after this returns.
     */
    fun dismissFragment() {
        parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_slid_in_bottom, R.anim.fragment_slid_out_bottom)
                .remove(this)
                .commit()
    }

    /**
     * Relies on child index matching item position; any other child type at that index throws
     * ClassCastException.
     */
    private fun itemView(itemPosition: Int) = styleItems.getChildAt(itemPosition) as SelectItemView

    /**
     * Example: color row 1 and size row 3 give sizeIndex 1 and itemIndex 3.
     */
    private fun selectIndex(colorPosition: Int, sizePosition: Int) = StyleItemSelectIndex().apply {
        sizeIndex = colorPosition
        itemIndex = sizePosition
    }

    // The view passes (item, color, size) positions, whatever its parameter names say.
    override fun onItemChecked(styleItem: StyleItem, sku: Sku, colorIndex: Int, itemIndex: Int, skuIndex: Int) {
        // Keyed by item position, so a later check for the same item overwrites the earlier one.
        selections[colorIndex] = Pair(sku, selectIndex(itemIndex, skuIndex))
    }

    /**
     * selected is the row's state before the tap: a checked row is unchecked, any other row
     * replaces the item's checked one.
     */
    override fun onSizeSelected(styleItem: StyleItem, sku: Sku, itemPosition: Int, colorPosition: Int, position: Int, selected: Boolean) {
        // Dropping the old pick first keeps at most one per item. Example: item 0 has color 1,
        // size 2 checked, and the user taps unchecked color 0, size 1; the old row is unchecked,
        // the new one checked and stored. Tapping the already checked row only unchecks it,
        // leaving item 0 with no pick.
        selections.remove(itemPosition)?.let { itemView(itemPosition).setColorUnselected(it.second, false) }
        if (!selected) {
            val index = selectIndex(colorPosition, position)
            itemView(itemPosition).setColorSelected(index, true)
            selections[itemPosition] = Pair(sku, index)
        }
    }

    override fun onRestockClicked(id: Long, registered: Boolean, colorIndex: Int, positionColor: Int, position: Int) {
        // A registered restock is deleted, with the id sent as a string; otherwise it is added.
        val request = if (registered) deleteFavoriteRestockService.get(id.toString()) else addFavoriteRestockService.get(id)
        // The highlight flips only on success. A failure goes to handleError and leaves the row
        // unchanged.
        send(request) { itemView(colorIndex).setSizeHighlighted(positionColor, position, !registered) }
    }

    override fun onFavoriteToggled(id: Long, favorite: Boolean, colorIndex: Int, positionColor: Int, position: Int) {
        // A favorite is deleted when set and added when not, for the whole item id.
        val request = if (favorite) deleteFavoriteItemAllService.get(id) else addFavoriteItemAllService.get(id)
        // On success the size row's selected state becomes the reverse of the old favorite flag.
        send(request) { itemView(colorIndex).setSizeSelected(positionColor, position, !favorite) }
    }

    /**
     * The request is bound to this fragment and added to subscriptions, so pause and view
     * destruction cancel it. Callbacks are moved to the main thread because they touch views.
     */
    private fun send(request: Observable<CommonResponse>, onSuccess: () -> Unit) {
        subscriptions.add(AppObservable.bindFragment(this, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess() }, { e -> handleError(e) }))
    }

    /**
     * Passes the new visibility to the item view at that position, which shows or hides its color
     * rows.
     */
    override fun onOpenCloseToggled(visibility: Int, itemIndex: Int) {
        itemView(itemIndex).updateColorViews(visibility)
    }
}
