/*
 * Lists the user's returns and routes a tapped return to its next step. When the view is created,
 * it loads statuses from the statuses service and submits them to the adapter. A row tap fetches
 * settlement data for that return, then opens either the return status screen or a web view that
 * posts the handed-over parameters. All requests share one CompositeSubscription, which is cleared
 * on pause and when the view is destroyed. The loading and refetch flags let a status load that
 * was cut off by a pause start again on resume. The host activity must implement the listener
 * interface, and the close icon calls onClose.
 */
package com.evnenix.ui.mybox.returning.confirmation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.api.responses.TransitionResponse
import com.evnenix.data.api.responses.YamatoStatusesResponse
import com.evnenix.data.api.services.YamatoSettlementService
import com.evnenix.data.api.services.YamatoStatusesService
import com.evnenix.ui.activities.WebViewActivity
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.mybox.returning.status.ReturnStatusActivity
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.HashMap
import javax.inject.Inject

class ReturnConfirmationFragment : BaseFragment() {
    /**
     * Set in onAttach to the host activity.
     */
    private var listener: OnReturnConfirmationFragmentListener? = null

    /**
     * clear() unsubscribes the held requests but leaves the composite usable, so new requests can
     * be added after a pause.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Both services are injected in onAttach, before the view is created.
     */
    @Inject
    lateinit var yamatoStatusesService: YamatoStatusesService

    @Inject
    lateinit var yamatoSettlementService: YamatoSettlementService

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.close_icon)
    lateinit var closeIcon: ImageView

    private lateinit var unbinder: Unbinder

    /**
     * A new adapter is built each time the view is created.
     */
    lateinit var adapter: ReturnConfirmationAdapter

    /**
     * True from the start of fetchStatuses until its result or error arrives.
     */
    private var statusesLoading = false

    /**
     * Records at pause time whether a status load was still running.
     */
    private var refetchOnResume = false

    companion object {

        fun newInstance(): ReturnConfirmationFragment = ReturnConfirmationFragment()
    }

    private fun fetchStatuses() {
        statusesLoading = true
        // Resetting here stops a later resume from fetching again once this load has been started.
        refetchOnResume = false
        subscriptions.add(
                AppObservable.bindFragment(this, yamatoStatusesService.get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            statusesLoading = false
                            submitItems(response)
                        }, {
                            // The flag is reset before handling the error, so an error is not
                            // retried on the next resume.
                            statusesLoading = false
                            handleError(it)
                        })
        )
    }

    private fun submitItems(response: List<YamatoStatusesResponse>) {
        adapter.submitList(response)
    }

    private fun fetchSettlement(item: YamatoStatusesResponse) {
        // The settlement request is not tracked by the loading flags, so a pause cancels it and
        // nothing restarts it.
        subscriptions.add(
                AppObservable.bindFragment(this, yamatoSettlementService.get(item.returnId.toString()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            openNextStep(response, item)
                        }, {
                            handleError(it)
                        })
        )
    }

    private fun openNextStep(response: TransitionResponse, item: YamatoStatusesResponse) {
        val returnId = item.returnId
        val returnStatus = item.yamatoReturnStatus
        // Null delivery URLs and slip numbers are passed on as empty strings.
        val deliveryStatusUrl = item.deliveryStatusCheckUrl ?: ""
        val denpyoNo = item.denpyoNo ?: ""
        val items = item.items

        // When tranComplete is true the status screen opens; otherwise the web view posts params
        // to tranTakeOver.startUrl.
        if (response.tranComplete) {
            startActivity(ReturnStatusActivity.createIntent(requireContext(), returnId.toString(), returnStatus, deliveryStatusUrl, denpyoNo, items))
        } else {
            val startUrl = response.tranTakeOver.startUrl
            val params = response.tranTakeOver.params
            val hashMap = HashMap(params)
            startActivity(WebViewActivity.createPostIntent(requireContext(), startUrl, hashMap))
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection runs first so the services are ready before onCreateView uses them.
        CrossRentalApp.from(activity).inject(this)
        try {
            listener = activity as OnReturnConfirmationFragmentListener
        } catch (e: ClassCastException) {
            // A host that is not a listener fails here with a message that names the activity.
            throw ClassCastException("$activity must implement OnReturnConfirmationFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_return_confirmation, container, false)
        // The views must be bound before recyclerView and closeIcon are used below.
        unbinder = ButterKnife.bind(this, view)
        adapter = ReturnConfirmationAdapter {
            fetchSettlement(it)
        }
        recyclerView.adapter = adapter
        closeIcon.setOnClickListener {
            listener?.onClose()
        }

        // Statuses are loaded on every view creation, including when the view is rebuilt.
        fetchStatuses()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending requests are cancelled before the view bindings are released.
        subscriptions.clear()
        unbinder.unbind()
    }

    override fun onPause() {
        super.onPause()
        // This must be read before clear(), because cancelling stops the callback that would reset
        // statusesLoading, which then stays true. Example: pausing mid-load gives true here, and
        // onResume calls fetchStatuses again.
        refetchOnResume = statusesLoading
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        if (refetchOnResume) {
            fetchStatuses()
        }
    }

    /**
     * Removes this fragment with slide-out animations; if no fragment manager is attached, nothing
     * happens.
     */
    fun dismiss2() {
        fragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.fragment_slid_in_bottom, R.anim.fragment_slid_out_bottom)
                ?.remove(this)
                ?.commit()
    }

    interface OnReturnConfirmationFragmentListener {
        fun onClose()
    }
}
