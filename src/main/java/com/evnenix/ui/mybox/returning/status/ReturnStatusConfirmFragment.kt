/*
 * Shows a return at one of its later stages. It has a four-step progress list (sent, accepted,
 * delivery, processing), the voucher number, the returned items, and two buttons that open web
 * pages in an outside app. newInstance stores the inputs as arguments. onCreateView binds the
 * views, creates the analytics manager, submits the items to a ReturnStatusAdapter, and then calls
 * updateStatusViews to draw the steps from the status code. onResume records a screen view with
 * both the analytics manager and the Karte Tracker. Each button logs a tap before starting its
 * ACTION_VIEW intent.
 */
package com.evnenix.ui.mybox.returning.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.ReturnItem
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.mybox.returning.ReturnYamatoStatusType
import io.karte.android.tracking.Tracker
import rx.subscriptions.CompositeSubscription

class ReturnStatusConfirmFragment : BaseFragment() {
    /**
     * The sent step's views are bound but updateStatusViews never changes them, so they keep
     * whatever the layout defines.
     */
    @BindView(R.id.sent_check)
    lateinit var sentCheck: ImageView
    @BindView(R.id.sent_title)
    lateinit var sentTitle: TextView
    @BindView(R.id.accepted_check)
    lateinit var acceptedCheck: ImageView
    @BindView(R.id.accepted_title)
    lateinit var acceptedTitle: TextView
    @BindView(R.id.delivery_check)
    lateinit var deliveryCheck: ImageView
    @BindView(R.id.delivery_title)
    lateinit var deliveryTitle: TextView
    @BindView(R.id.processing_check)
    lateinit var processingCheck: ImageView
    @BindView(R.id.processing_title)
    lateinit var processingTitle: TextView
    @BindView(R.id.voucher)
    lateinit var voucherText: TextView
    @BindView(R.id.confirm_button)
    lateinit var confirmButton: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private lateinit var unbinder: Unbinder
    private var subscriptions = CompositeSubscription()
    private var analyticsManager: AnalyticsManager? = null
    /**
     * A new adapter is created in every onCreateView, so a recreated view gets a new adapter
     * filled from the arguments again.
     */
    lateinit var adapter: ReturnStatusAdapter
    private val returnStatusCode: String by lazy {
        arguments?.getString(ARG_RETURN_STATUS_CODE) ?: ""
    }
    private val statusUrl: String by lazy {
        arguments?.getString(ARG_RETURN_STATUS_URL) ?: ""
    }
    private val voucherNumber: String by lazy {
        arguments?.getString(ARG_VOUCHER_NUMBER) ?: ""
    }
    private var returnItems = arrayListOf<ReturnItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_return_status_confirm, container, false)
        unbinder = ButterKnife.bind(this, view)
        // This is null when no activity is attached. In that case screen and tap logging through
        // it are skipped, but both buttons still open their pages.
        analyticsManager = activity?.let { AnalyticsManager(it) }
        adapter = ReturnStatusAdapter()
        recyclerView.adapter = adapter
        // The arguments are set by newInstance. A missing item list becomes an empty list, so the
        // adapter always receives a non-null list.
        arguments?.let {
            returnItems = it.getParcelableArrayList<ReturnItem>(ARG_RETURN_ITEMS) ?: arrayListOf()
            adapter.submitList(returnItems)
        }

        // This must run after ButterKnife.bind, because it writes to the bound views and reads
        // requireContext.
        updateStatusViews()

        return view
    }

    /**
     * unbind releases the bound view references once the view is gone, and the next onCreateView
     * binds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        unbinder.unbind()
    }

    override fun onPause() {
        super.onPause()
        // clear removes the current subscriptions but leaves the composite usable, unlike
        // unsubscribe in onDestroyView, after which anything added is unsubscribed at once.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a page opened by either button records
        // another screen view.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_STATUS_CONFIRM.screenName)
        Tracker.view(KarteViewName.RETURN_STATUS_CONFIRM.value, KarteViewTitle.RETURN_STATUS_CONFIRM.label)
    }

    /**
     * Check marks build up across the steps, but only the current step's title is dark. For
     * example, DELIVERING turns on the accepted and delivery checks, leaves processing off, and
     * makes only deliveryTitle text_black. IN_PROCESS_OF_RETURN turns on all three checks with
     * only processingTitle dark. Any other code leaves all three checks off and all three titles
     * light.
     */
    private fun updateStatusViews() {
        acceptedCheck.setImageResource(
            if (returnStatusCode == ReturnYamatoStatusType.ACCEPTED.code
                    || returnStatusCode == ReturnYamatoStatusType.DELIVERING.code
                    || returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code) {
                R.drawable.black_check_on
            } else {
                R.drawable.black_check_off
            }
        )
        acceptedTitle.setTextColor(
            if (returnStatusCode == ReturnYamatoStatusType.ACCEPTED.code){
                ContextCompat.getColor(requireContext(), R.color.text_black)
            } else {
                ContextCompat.getColor(requireContext(), R.color.text_light_black)
            }
        )

        deliveryCheck.setImageResource(
            if (returnStatusCode == ReturnYamatoStatusType.DELIVERING.code
                    || returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code) {
                R.drawable.black_check_on
            } else {
                R.drawable.black_check_off
            }
        )
        deliveryTitle.setTextColor(
            if (returnStatusCode == ReturnYamatoStatusType.DELIVERING.code){
                ContextCompat.getColor(requireContext(), R.color.text_black)
            } else {
                ContextCompat.getColor(requireContext(), R.color.text_light_black)
            }
        )

        processingCheck.setImageResource(
            if (returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code) {
                R.drawable.black_check_on
            } else {
                R.drawable.black_check_off
            }
        )

        processingTitle.setTextColor(
            if (returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code){
                ContextCompat.getColor(requireContext(), R.color.text_black)
            } else {
                ContextCompat.getColor(requireContext(), R.color.text_light_black)
            }
        )

        voucherText.text = voucherNumber

        // The listener is set on each call, and since updateStatusViews runs once per
        // onCreateView, every new view gets one listener. The tap is logged before the status URL
        // is opened.
        confirmButton.setOnClickListener {
            analyticsManager?.let {
                val parameterBundle = it.buildTapBundle(
                    AnalyticsScreenNameType.RETURN_STATUS_CONFIRM.screenName,
                    AnalyticsParameterName.RETURN_STATUS_CONFIRMATION_DETAIL.label
                )
                it.logTapEvent(parameterBundle)
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(statusUrl))
            startActivity(intent)
        }
    }

    /**
     * This is wired by ButterKnife when bind runs in onCreateView. It logs the info tap, then
     * opens FAQ_URL.
     */
    @OnClick(R.id.inquiry)
    fun onClickInquiry() {
        analyticsManager?.let {
            val parameterBundle = it.buildTapBundle(
                AnalyticsScreenNameType.RETURN_STATUS_CONFIRM.screenName,
                AnalyticsParameterName.RETURN_STATUS_CONFIRMATION_INFO.label
            )
            it.logTapEvent(parameterBundle)
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(FAQ_URL))
        startActivity(intent)
    }

    companion object {
        private const val ARG_RETURN_STATUS_CODE = "return_status_code"
        private const val ARG_RETURN_STATUS_URL = "return_status_url"
        private const val ARG_VOUCHER_NUMBER= "voucher_number"
        private const val ARG_RETURN_ITEMS= "return_items"
        private const val FAQ_URL = "https://faq.service.example/hc/ja/requests/new"

        /**
         * This is the only shown way to set the arguments, and its keys must match those read by
         * the lazy properties and in onCreateView.
         */
        fun newInstance(
                returnStatusCode: String,
                returnStatusUrl: String,
                voucherNumber: String,
                returnItems: ArrayList<ReturnItem>
        ) = ReturnStatusConfirmFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_RETURN_STATUS_CODE, returnStatusCode)
                putString(ARG_RETURN_STATUS_URL, returnStatusUrl)
                putString(ARG_VOUCHER_NUMBER, voucherNumber)
                putParcelableArrayList(ARG_RETURN_ITEMS, returnItems)
            }
        }
    }
}
