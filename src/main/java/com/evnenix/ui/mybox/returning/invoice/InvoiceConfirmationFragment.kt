/*
 * Shows an invoice barcode and the rental items picked for return, asks the user to confirm, and
 * then calls the return API with those items and that barcode. Both values come in through the
 * arguments Bundle built by newInstance. The confirm button opens a dialog whose positive answer
 * reaches onPositive and then sendReturnRequest. The response goes to processTransition, which
 * sends one DMP tag per item and logs analytics. It then either tells the hosting activity the
 * return is complete or opens a web view to continue. Every Rx subscription goes into one
 * CompositeSubscription that onDestroyView clears.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.responses.TransitionResponse
import com.evnenix.data.api.services.ReturnExecService
import com.evnenix.data.dmp.DmpActionType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.WebViewActivity
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.fragments.CustomDialogFragment
import com.evnenix.ui.mybox.returning.way.ReturnWayType
import io.karte.android.tracking.Tracker
import javax.inject.Inject
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class InvoiceConfirmationFragment : BaseFragment() {
    private val barcodeNumber: String by lazy {
        arguments?.getString(INVOICE_KEY) ?: ""
    }

    /**
     * Read lazily on first use and an empty list when the key is absent, which makes
     * sendReturnRequest return without a call. The same list instance feeds the adapter, the
     * request and processTransition.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        arguments?.getParcelableArrayList<RentalItem>(SELECT_ITEMS) ?: arrayListOf()
    }

    /**
     * Holds the return request and every DMP tag call. clear() in onDestroyView unsubscribes them
     * all but leaves the container usable if the view is created again.
     */
    private val subscriptions = CompositeSubscription()

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.in_vice_text_view)
    lateinit var inVoiceText: TextView

    @Inject
    lateinit var returnExecService: ReturnExecService

    private var sharedPreferenceHelper: SharedPreferenceHelper? = null

    private var analyticsManager: AnalyticsManager? = null

    /**
     * Set in onAttach to the hosting activity and told whether the return finished or needs a
     * takeover step.
     */
    private var listener: OnInvoiceConfirmationListener? = null

    private lateinit var unbinder: Unbinder

    @Inject lateinit var dmpSendService: DmpSendService

    interface OnInvoiceConfirmationListener {
        fun onTakeOverStarted()
        fun onReturnCompleted()
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the lazy argument readers.
         */
        private const val INVOICE_KEY = "barcode_number"
        private const val SELECT_ITEMS = "select_items"
        /**
         * Used both as the dialog request code and as the target code, so onPositive can tell this
         * dialog's answer apart.
         */
        private const val REQUEST_CODE_RETURN_CONFIRM_DIALOG = 4800

        fun newInstance(barcodeNumber: String, selectedRentalItems: ArrayList<RentalItem>) =
                InvoiceConfirmationFragment().apply {
                    arguments = Bundle().apply {
                        putString(INVOICE_KEY, barcodeNumber)
                        putParcelableArrayList(SELECT_ITEMS, selectedRentalItems)
                    }
                }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs before any view exists, so returnExecService and dmpSendService are set
        // before a click can use them.
        CrossRentalApp.from(activity).inject(this)
        try {
            // The cast throws if the activity lacks the interface, and it is rethrown with a
            // message naming the activity.
            listener = activity as OnInvoiceConfirmationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnInvoiceConfirmationListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_invoice_confirmation, container, false)

        // Binding must come before the uses of inVoiceText and recyclerView below. The Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)

        val activity = activity
        // Without an activity both helpers stay null, and later calls made through them are
        // skipped by the safe-call operator.
        if (activity != null) {
            sharedPreferenceHelper = SharedPreferenceHelper(activity)
            analyticsManager = AnalyticsManager(activity)
        }

        inVoiceText.text = barcodeNumber

        val invoiceConfirmationAdapter = InvoiceConfirmAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = invoiceConfirmationAdapter

        // The list shows exactly the items that sendReturnRequest will send.
        invoiceConfirmationAdapter.submitList(selectedRentalItems)

        return view
    }

    @OnClick(R.id.return_confirm_button)
    fun onReturnConfirmClicked() {
        // The tap is logged before the dialog opens, whether or not the user later confirms.
        analyticsManager?.let {
            it.logTapEvent(
                    it.buildTapBundle(
                            AnalyticsScreenNameType.SHIPMENT_CONFIRM.screenName,
                            AnalyticsParameterName.SHIPPING_COMPLETE.label
                    )
            )
        }

        // The dialog cannot be cancelled, so it ends only through its buttons, and only the
        // positive one leads to the request.
        CustomDialogFragment.Builder()
                .setMessage(R.string.invoice_confirmation_confirm_dialog_text)
                .setRequestCode(REQUEST_CODE_RETURN_CONFIRM_DIALOG)
                .setTargetFragment(REQUEST_CODE_RETURN_CONFIRM_DIALOG, this)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .setPositiveButton(R.string.invoice_confirmation_confirm_dialog_ok)
                .setNegativeButton(R.string.invoice_confirmation_confirm_dialog_cancel)
                .build().show(requireFragmentManager(), "confirm_dialog")
    }

    override fun onPositive(dialog: Dialog, requestCode: Int, data: Bundle?) {
        super.onPositive(dialog, requestCode, data)

        // After the super call, other request codes get no action here.
        when (requestCode) {
            REQUEST_CODE_RETURN_CONFIRM_DIALOG -> {
                sendReturnRequest()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before unbinding stops pending callbacks such as processTransition from running
        // after the view is gone.
        subscriptions.clear()
        unbinder.unbind()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both screen events are logged each time the fragment comes back
        // to the front.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.SHIPMENT_CONFIRM.screenName)
        Tracker.view(KarteViewName.SHIPPING_CONFIRM.value, KarteViewTitle.SHIPPING_CONFIRM.label)
    }

    /**
     * 返却実行APIを発行する
     */
    private fun sendReturnRequest() {
        // This guard is needed because with no items the builder stays empty and substring(0, -1)
        // below would throw.
        if (selectedRentalItems.size == 0) return
        val itemIds = StringBuilder()
        for (rentalItem in selectedRentalItems) {
            itemIds.append(rentalItem.id)
            itemIds.append(",")
        }
        // Drops the trailing comma. For example, ids 12 and 34 build "12,34," and become "12,34".
        val itemIdsStr = itemIds.substring(0, itemIds.length - 1)

        // bindFragment ties delivery to this fragment. The progress dialog appears on subscribe
        // and is dismissed on success and on error alike, and results are handled on the main
        // thread.
        val subscription = AppObservable.bindFragment(
                this,
                returnExecService.get(
                        itemIdsStr,
                        ReturnWayType.INVOICE.code,
                        null, null, null, null, null, null, null, null, null, null,
                        true,
                        barcodeNumber
                )
        )
                .doOnSubscribe { ProgressHelper.showProgress(fragmentManager, R.string.registration_progress) }
                .doOnTerminate { ProgressHelper.dismissProgress(fragmentManager) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processTransition(it)
                }, { handleError(it) })
        // Tracked so onDestroyView cancels an unfinished request.
        subscriptions.add(subscription)
    }

    private fun processTransition(response: TransitionResponse) {
        // Makes one DMP call per selected item, and each call is added to subscriptions.
        selectedRentalItems.forEach { sendDmpTag(it.id.toString()) }
        // The brand and item name lists are logged in their toString form, for example "[A, B]".
        val brandNames = selectedRentalItems.map { it.brandName }
        val itemNames = selectedRentalItems.map { it.itemName }
        analyticsManager?.logEcommercePurchase(AnalyticsParameterName.SALES_RETURN.label, AnalyticsManager.Value)
        // 返却申し込み DM
        analyticsManager?.logApplyReturn(ReturnWayType.INVOICE.label)
        // 返却完了 DM
        analyticsManager?.logCompletedReturn(brandNames.toString(), itemNames.toString())

        // tranComplete picks the path. If it is true, the activity hears that the return is
        // complete. Otherwise the activity is told the takeover started, and WebViewActivity opens
        // through createPostIntent with startUrl and a copy of tranTakeOver.params.
        if (response.tranComplete) {
            listener?.onReturnCompleted()
        } else {
            listener?.onTakeOverStarted()
            val startUrl = response.tranTakeOver.startUrl
            val params = HashMap<String, String>(response.tranTakeOver.params)
            val intent = WebViewActivity.createPostIntent(requireContext(), startUrl, params)
            startActivity(intent)
        }
    }

    /**
     * Sends one return action event for the given item id, with the current time in milliseconds
     * and the stored user id and uuid.
     */
    fun sendDmpTag(id: String) {
        val timeStamp = System.currentTimeMillis()
        val schema = DmpSchemaType.ACTION.value
        val action = DmpActionType.RETURN.value
        val uid = sharedPreferenceHelper?.userId.toString()
        // An empty tracking value is sent when there is no helper or no uuid.
        val udid = sharedPreferenceHelper?.uuid ?: ""

        // Runs on the IO scheduler. Both handlers are empty, so the outcome has no effect on the
        // screen.
        val subscription = AppObservable.bindFragment(
                this,
                dmpSendService.get(DmpRequest(
                        timestamp = timeStamp,
                        deviceId = "APP",
                        schema = schema,
                        domain = "Android",
                        actionType = action,
                        userId = uid,
                        tracking = udid,
                        parameter = "",
                        itemId = id
                ).toMap())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        subscriptions.add(subscription)
    }
}
