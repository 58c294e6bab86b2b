/*
 * Shows a pickup-return confirmation screen and submits the return once the user confirms it.
 * `newInstance` puts the pickup date, time, address and selected items into the fragment
 * arguments, and lazy properties read them back for display. The confirm button opens a dialog,
 * and its positive answer reaches `onPositive`, which calls `ReturnExecService`. The response
 * triggers one DMP tag per item and, when the transition is complete, a callback to the hosting
 * activity. `onAttach` must inject the services before they are used, and every request goes into
 * `subscriptions`, which `onDestroyView` clears.
 */
package com.evnenix.ui.mybox.returning.pickup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
import com.evnenix.data.api.responses.Address
import com.evnenix.data.api.responses.CodeName
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.api.responses.TransitionResponse
import com.evnenix.data.api.services.ReturnExecService
import com.evnenix.data.dmp.DmpActionType
import com.evnenix.data.dmp.DmpRequest
import com.evnenix.data.dmp.DmpSchemaType
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.helper.ProgressHelper
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.fragments.CustomDialogFragment
import com.evnenix.ui.mybox.returning.way.ReturnWayType

import java.util.ArrayList

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 集荷確認画面フラグメント
 */
class PickupConfirmationFragment : BaseFragment() {

    /**
     * Both services are filled by the injection in `onAttach`, so they must not be read before the
     * fragment is attached.
     */
    @Inject lateinit var returnExecService: ReturnExecService

    @Inject lateinit var dmpSendService: DmpSendService

    private lateinit var unbinder: Unbinder
    /**
     * These lazy properties are read on first use from the arguments set by `newInstance`. A
     * missing or null entry falls back to an empty `CodeName` or `Address` rather than null.
     */
    private val pickupDate: CodeName by lazy { arguments?.getParcelable(ARG_PICKUP_DATE) ?: CodeName() }
    private val pickupTime: CodeName by lazy { arguments?.getParcelable(ARG_PICKUP_TIME) ?: CodeName() }
    private val address: Address by lazy { arguments?.getParcelable(ARG_ADDRESS) ?: Address() }
    /**
     * When this list is empty, `submitReturnRequest` returns without sending anything.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy { arguments?.getParcelableArrayList<RentalItem>(ARG_SELECT_ITEMS) ?: ArrayList() }
    /**
     * Holds the return request and every DMP send, so that `onDestroyView` can unsubscribe them
     * all at once.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Created only in `onCreateView` when an activity is present. If it stays null,
     * `sendDmpReturnTag` sends the user id as "null" and an empty uuid.
     */
    private var sharedPreferenceHelper: SharedPreferenceHelper? = null

    private var listener: OnPickupConfirmationListener? = null

    /**
     * Null until `onCreateView` runs; every use goes through a safe call, so analytics are skipped
     * while it is null.
     */
    private var analyticsManager: AnalyticsManager?=null

    @BindView(R.id.fragment_pickup_confirmation_recyclerview)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.fragment_pickup_confirmation_date)
    lateinit var dateText: TextView

    @BindView(R.id.fragment_pickup_confirmation_time)
    lateinit var timeText: TextView

    @BindView(R.id.fragment_pickup_confirmation_name)
    lateinit var nameText: TextView

    @BindView(R.id.fragment_pickup_confirmation_address)
    lateinit var addressText: TextView

    @BindView(R.id.fragment_pickup_confirmation_tel)
    lateinit var telText: TextView

    /**
     * 戻ってきたレスポンスを処理するためのコールバックインターフェイス
     */
    interface OnPickupConfirmationListener {

        /**
         * 返却完了時に呼ばれるメソッド
         */
        fun onReturnCompleted()
    }

    /**
     * ViewをBindし初期処理を行う
     *
     * @param inflater           フラグメントに設定されたViewにインフレートするためのLayoutInflater
     * @param container          親Viewレイアウト
     * @param savedInstanceState フラグメントが再生成される際に使う状態
     * @return このフラグメントを構成するView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pickup_confirmation, container, false)
        // Binding must happen before `setupViews`, which writes to the bound TextViews and
        // RecyclerView; the unbinder is released in `onDestroyView`.
        unbinder = ButterKnife.bind(this, view)

        // Copied into a local value so the null check smart-casts it for both constructors.
        val activity = activity
        if (activity != null) {
            sharedPreferenceHelper = SharedPreferenceHelper(activity)
            analyticsManager = AnalyticsManager(activity)
        }

        setupViews()
        return view
    }

    /**
     * Viewの設定を行う
     */
    private fun setupViews() {
        val adapter = PickupConfirmAdapter()
        recyclerView.adapter = adapter
        adapter.submitList(selectedRentalItems)

        dateText.text = pickupDate.name
        timeText.text = pickupTime.name
        // If context is null, the text is set to null and the view shows nothing.
        nameText.text = context?.getString(R.string.order_name_tail, address.name)
        // The zip code goes on the first line and the street address on the second.
        addressText.text = "${address.zip}\n${address.address}"
        telText.text = address.tel
    }

    /**
     * Viewの破棄を行う
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before unbinding stops pending callbacks from touching views that are no longer
        // bound.
        subscriptions.clear()
        unbinder.unbind()
    }

    /**
     * ポーズ時の処理
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * リジューム時の処理
     */
    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including when returning from another screen.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_CONFIRM.screenName)
    }

    /**
     * アタッチ時の処理
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs before the listener cast, so the services are ready even if the cast
        // throws. The rethrown exception names the activity that lacks the interface.
        CrossRentalApp.from(activity).inject(this)
        try {
            listener = activity as OnPickupConfirmationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnPickupConfirmationListener")
        }
    }

    /**
     * 確定ボタンを選択時に呼ばれるコールバック
     */
    @OnClick(R.id.fragment_pickup_confirmation_confirm)
    fun onReturnConfirmClicked() {
        // The tap is logged before the dialog opens, so it is counted even when the user then
        // cancels.
        analyticsManager?.let {
            it.logTapEvent(
                    it.buildTapBundle(
                            AnalyticsScreenNameType.RETURN_CONFIRM.screenName,
                            AnalyticsParameterName.RETURN_PROCEDURE.label))
        }

        // The request code given here is the one `onPositive` matches on to start the return
        // request.
        CustomDialogFragment.Builder()
                .setMessage(R.string.pickup_confirmation_confirm_dialog_text)
                .setRequestCode(REQUEST_CODE_PICKUP_CONFIRM)
                .setTargetFragment(REQUEST_CODE_PICKUP_CONFIRM, this)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .setPositiveButton(R.string.pickup_confirmation_confirm_dialog_ok)
                .setNegativeButton(R.string.pickup_confirmation_confirm_dialog_cancel)
                .build()
                .show(requireFragmentManager(), "pickup_confirm_dialog")
    }

    /**
     * ポジティブボタンを選択した時に呼ばれるメソッド
     */
    override fun onPositive(dialog: Dialog, requestCode: Int, result: Bundle?) {
        super.onPositive(dialog, requestCode, result)
        // Any other request code is passed only to the superclass and does nothing more here.
        when (requestCode) {
            REQUEST_CODE_PICKUP_CONFIRM -> submitReturnRequest()
        }
    }

    /**
     * 返却申し込みリクエストを行う
     */
    private fun submitReturnRequest() {
        // Without this guard, the `substring` call below would receive an end index of -1 on an
        // empty builder and throw.
        if (selectedRentalItems.size == 0) {
            return
        }
        // Joins the ids with commas and then drops the trailing one. For example, ids 12 and 34
        // build "12,34," and are sent as "12,34".
        val itemIds = StringBuilder()
        for (item in selectedRentalItems) {
            itemIds.append(item.id).append(",")
        }
        val itemIdsStr = itemIds.substring(0, itemIds.length - 1)

        // `bindFragment` ties the request to this fragment. Progress is shown when the request is
        // subscribed and dismissed when it terminates, on either success or error.
        val subscription = AppObservable.bindFragment(this, returnExecService.get(
                itemIdsStr,
                ReturnWayType.YAMATO_PICK_UP.code,
                address.name1,
                address.name2,
                address.zip,
                address.pref,
                address.city,
                address.address,
                address.building,
                address.tel,
                pickupDate.code,
                pickupTime.code,
                true,
                null))
                .doOnSubscribe({ ProgressHelper.showProgress(fragmentManager, R.string.registration_progress) })
                .doOnTerminate({ ProgressHelper.dismissProgress(fragmentManager) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleReturnResponse(it) }, { handleError(it) })
        // Tracked so onDestroyView cancels an unfinished request.
        subscriptions.add(subscription)
    }

    /**
     * 返却で戻ってきたレスポンスを処理する
     */
    private fun handleReturnResponse(response: TransitionResponse) {
        // A DMP tag is sent for every selected item on any response, before `tranComplete` is
        // checked.
        for (selectedItem in selectedRentalItems) {
            sendDmpReturnTag(selectedItem.id.toString())
        }

        // Only a completed transition notifies the activity; otherwise the screen stays as it is.
        if (response.tranComplete) {
            listener?.onReturnCompleted()
        }
    }

    /**
     * レンタル返却送信タグ拡張処理
     *
     * @param id アイテムID
     */
    fun sendDmpReturnTag(id: String) {
        // Builds one request per item, with the item id as its value and the current time in
        // milliseconds.
        val time = System.currentTimeMillis()
        val schemaType = DmpSchemaType.ACTION.value
        val actionType = DmpActionType.RETURN.value
        // `toString` on a null helper gives the text "null" rather than an empty string.
        val userId = sharedPreferenceHelper?.userId.toString()
        val uuid = sharedPreferenceHelper?.uuid ?: ""
        val environment = "APP"
        val device = "Android"
        val referrer = ""
        val value = id
        val request = DmpRequest(
                time,
                environment,
                schemaType,
                device,
                actionType,
                userId,
                uuid,
                referrer,
                value)

        // Sent on the IO scheduler with both results discarded. It is added to `subscriptions` so
        // a send still pending is cancelled when the view is destroyed.
        val subscription = AppObservable.bindFragment(this, dmpSendService.get(request.toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    // エラーは無視して何もしない
                })
        subscriptions.add(subscription)
    }

    companion object {

        private val ARG_PICKUP_DATE = "pickup_date"
        private val ARG_PICKUP_TIME = "pickup_time"
        private val ARG_ADDRESS = "address"
        private val ARG_SELECT_ITEMS = "select_items"

        /**
         * Shared by the dialog builder and the check in `onPositive`.
         */
        private val REQUEST_CODE_PICKUP_CONFIRM = 5800

        /**
         * Stores every value in the arguments so it is still available after the fragment is
         * recreated. Null date, time or address are stored as null and read back as empty
         * defaults.
         */
        fun newInstance(
                pickupDate: CodeName?,
                pickupTime: CodeName?,
                address: Address?,
                selectedRentalItems: ArrayList<RentalItem>
        ): PickupConfirmationFragment {
            val args = Bundle()
            args.putParcelable(ARG_PICKUP_DATE, pickupDate)
            args.putParcelable(ARG_PICKUP_TIME, pickupTime)
            args.putParcelable(ARG_ADDRESS, address)
            args.putParcelableArrayList(ARG_SELECT_ITEMS, selectedRentalItems)

            val fragment = PickupConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
