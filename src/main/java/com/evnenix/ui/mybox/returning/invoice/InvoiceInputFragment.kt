/*
 * Lets the user enter a 12-character invoice number, or ask for a barcode scan, for the rental
 * items passed in through its arguments, and hands either choice to the hosting activity. The host
 * must implement OnInvoiceInputListener, which onAttach checks. Views and the analytics manager
 * are set up in onCreateView, and the views are unbound in onDestroyView. Each callback receives
 * the same cached item list, read lazily from the arguments that newInstance writes.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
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

class InvoiceInputFragment : BaseFragment() {


    /**
     * Callbacks to the host activity. Both pass the selected items so the host can carry them on
     * to the next step.
     */
    interface OnInvoiceInputListener {

        fun onInvoiceConfirmed(invoiceNumber: String, selectedRentalItems: ArrayList<RentalItem>)

        fun onBarcodeScanRequested(selectedRentalItems: ArrayList<RentalItem>)
    }

    @BindView(R.id.edit_text)
    lateinit var editText: EditText

    private lateinit var unbinder: Unbinder
    private var listener: OnInvoiceInputListener? = null

    private var analyticsManager: AnalyticsManager? = null

    /**
     * Read from the arguments on first access and then cached, so every callback gets the same
     * list instance. A missing argument yields an empty list rather than null.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        arguments?.getParcelableArrayList<RentalItem>(EXTRA_SELECTED_RENTAL_ITEMS) ?: ArrayList()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            listener = activity as OnInvoiceInputListener
        } catch (e: ClassCastException) {
            // Rethrows with a message naming the activity, so a host that lacks the interface
            // fails at attach time rather than on the first click.
            throw ClassCastException(activity.toString() + " must implement OnInvoiceInputListener")
        }
    }

    @OnClick(R.id.barcode_scan)
    fun onBarcodeScanClicked() {
        listener?.let {
            analyticsManager?.let { manager ->
                manager.logTapEvent(
                        manager.buildTapBundle(
                                AnalyticsScreenNameType.INVOICE_INPUT.screenName,
                                AnalyticsParameterName.INVOICE_CAMERA_ACTIVE.label
                        )
                )
            }

            it.onBarcodeScanRequested(selectedRentalItems)
        }

    }

    @OnClick(R.id.confirmation)
    fun onConfirmationClicked() {
        // Only an exact length of INVOICE_NUMBER_LENGTH passes. With 12, an entry of 11 or 13
        // characters returns silently, with no analytics event and no callback.
        if (TextUtils.isEmpty(editText.text) || editText.text.length != INVOICE_NUMBER_LENGTH) return
        listener?.let {

            analyticsManager?.let { manager ->
                manager.logTapEvent(
                        manager.buildTapBundle(
                                AnalyticsScreenNameType.INVOICE_INPUT.screenName,
                                AnalyticsParameterName.INVOICE_CONFIRMATION.label
                        )
                )
            }

            it.onInvoiceConfirmed(editText.text.toString(), selectedRentalItems)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_invoice_input,
                container,
                false)
        unbinder = ButterKnife.bind(this, view)
        // This is null when the fragment has no activity. The tap and screen events are then
        // skipped by the safe calls.
        analyticsManager = activity?.let { AnalyticsManager(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs the screen event and reports a
        // view to the Tracker again.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.INVOICE_INPUT.screenName)
        Tracker.view(KarteViewName.RETURN_INVOICE_NUMBER_INPUT.value, KarteViewTitle.RETURN_INVOICE_NUMBER_INPUT.label)
    }

    /**
     * Fills the field, for example with a scanned number. editText is bound in onCreateView, so
     * calling this before the view exists throws for the uninitialized lateinit property.
     */
    fun setInvoiceNumber(invoiceNumber: String) {
        editText.setText(invoiceNumber, TextView.BufferType.NORMAL)
    }

    companion object {
        private const val EXTRA_SELECTED_RENTAL_ITEMS = "select_items"
        private const val INVOICE_NUMBER_LENGTH = 12

        /**
         * The bundle key is the one the lazy selectedRentalItems reads, so a fragment built any
         * other way starts with an empty list.
         */
        fun newInstance(selectedRentalItems: ArrayList<RentalItem>): InvoiceInputFragment {
            val fragment = InvoiceInputFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_SELECTED_RENTAL_ITEMS, selectedRentalItems)
            fragment.arguments = bundle
            return fragment
        }
    }
}
