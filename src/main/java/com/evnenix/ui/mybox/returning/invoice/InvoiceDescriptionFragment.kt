/*
 * Shows the invoice return screen and hands the selected rental items on when the user taps the
 * barcode scan button. The items arrive through the Bundle built by newInstance and are read
 * lazily on first use. The hosting activity must implement OnInvoiceDescriptionListener, which
 * onAttach enforces, and it receives the list through onBarcodeScanRequested. Analytics are logged
 * for the tap and on every resume.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.fragments.BaseFragment
import io.karte.android.tracking.Tracker

class InvoiceDescriptionFragment : BaseFragment() {
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        // An empty list is used when the argument is missing, and the list is passed to the
        // listener unchanged.
        arguments?.getParcelableArrayList<RentalItem>(SELECT_ITEMS) ?: arrayListOf()
    }

    private var analyticsManager: AnalyticsManager? = null

    private var listener: OnInvoiceDescriptionListener? = null

    private lateinit var unbinder: Unbinder

    interface OnInvoiceDescriptionListener {
        fun onBarcodeScanRequested(returnItems: ArrayList<RentalItem>)
    }

    companion object {
        private const val SELECT_ITEMS = "select_items"

        fun newInstance(selectedRentalItems: ArrayList<RentalItem>) =
                InvoiceDescriptionFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList(SELECT_ITEMS, selectedRentalItems)
                            }
                        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        try {
            // Throws with the activity named in the message if it lacks the interface.
            listener = activity as OnInvoiceDescriptionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnInvoiceDescriptionListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_invoice_description, container, false)

        unbinder = ButterKnife.bind(this, view)

        // Stays null when there is no activity, which skips both the tap logging and the screen
        // logging.
        analyticsManager = activity?.let { AnalyticsManager(it) }

        return view
    }

    @OnClick(R.id.barcode_scan_button)
    fun onBarcodeScanClicked() {
        // Without a listener the tap is neither logged nor forwarded.
        listener?.let { listener ->
            analyticsManager?.let {
                it.logTapEvent(
                        it.buildTapBundle(
                                AnalyticsScreenNameType.RETURN_INVOICE.screenName,
                                AnalyticsParameterName.INVOICE_READ_BARCODE.label
                        )
                )
            }
            listener.onBarcodeScanRequested(selectedRentalItems)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Logged each time the fragment resumes, not only when it is first shown.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_INVOICE.screenName)
        Tracker.view(KarteViewName.RETURN_INVOICE.value, KarteViewTitle.RETURN_INVOICE.label)
    }
}
