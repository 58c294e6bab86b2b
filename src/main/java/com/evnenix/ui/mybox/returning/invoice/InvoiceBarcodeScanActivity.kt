/*
 * Shows a live camera barcode scanner and reports back to the activity that started it for a
 * result. The first decoded code is returned with result code 2500, with the scanned text as
 * barcode_number. The manual-entry button instead returns 2510 and passes the selected items back
 * as select_items. Leaving through the toolbar or the back button sets no result, so the caller
 * gets the default cancelled result, which InvoiceActivity ignores. The scanner is resumed and
 * paused along with the activity.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.activities.BaseActivity

class InvoiceBarcodeScanActivity : BaseActivity() {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.barcode_scanner)
    lateinit var barcodeScan: CompoundBarcodeView

    /**
     * Kept only to hand back on manual entry, since the caller needs these items to build the
     * input form.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        intent.getParcelableArrayListExtra<RentalItem>("select_items") ?: arrayListOf()
    }
    private var analyticsManager: AnalyticsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_barcode_scan)
        ButterKnife.bind(this)
        analyticsManager = AnalyticsManager(this)

        setupToolbar(toolbar)
        // Continuous mode calls barcodeResult for each decode; finishing after the first result
        // ends the scan.
        barcodeScan.decodeContinuous(object : BarcodeCallback {
            override fun possibleResultPoints(list: List<ResultPoint>) {
                // do nothing
            }

            override fun barcodeResult(barcodeResult: BarcodeResult) {
                val intent = Intent().putExtra("barcode_number", barcodeResult.text)
                // 2500: barcode scanned
                setResult(2500, intent)
                finish()
            }
        })
        toolbar.setNavigationOnClickListener {
            analyticsManager?.let { analyticsManager ->
                analyticsManager.logTapEvent(
                        analyticsManager.buildTapBundle(AnalyticsScreenNameType.BARCODE_SCAN.screenName, AnalyticsParameterName.BACK.label))
            }
            onBackPressed()
        }
    }

    @OnClick(R.id.input_number)
    fun onInputNumberClicked() {
        analyticsManager?.let { analyticsManager ->
            analyticsManager.logTapEvent(
                    analyticsManager.buildTapBundle(AnalyticsScreenNameType.BARCODE_SCAN.screenName, AnalyticsParameterName.INVOICE_NUMBER_INPUT.label))
        }
        // The items go back under the same select_items key that InvoiceActivity reads for result
        // 2510.
        val intent = Intent().putExtra("select_items", selectedRentalItems)
        // 2510: switch to manual number input
        setResult(2510, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.BARCODE_SCAN.screenName)
        // The scanner's camera runs only between resume and pause, so it is in use only while the
        // activity is in the foreground.
        barcodeScan.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeScan.pause()
    }

    companion object {
        fun newIntent(context: Context, selectedRentalItems: ArrayList<RentalItem>): Intent {
            val intent = Intent(context, InvoiceBarcodeScanActivity::class.java)
            intent.putParcelableArrayListExtra("select_items", selectedRentalItems)
            return intent
        }
    }
}
