/*
 * Runs the invoice step of returning rental items: it starts on a description screen, then moves
 * to a barcode scan in a separate activity or to manual number entry, and ends on a confirmation
 * screen. The fragments call back through the three listener interfaces. Results from the scan
 * activity arrive in onActivityResult, which only records the next screen in currentFragmentTag
 * along with invoiceNumber or pendingRentalItems. onResume runs after that result is delivered; it
 * reads those fields and swaps in the matching fragment if it is not already present. Finishing
 * the return sends the user back to the main screen's box tab.
 */
package com.evnenix.ui.mybox.returning.invoice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.main.MainActivity

class InvoiceActivity :
        BaseActivity(),
        InvoiceDescriptionFragment.OnInvoiceDescriptionListener,
        InvoiceInputFragment.OnInvoiceInputListener,
        InvoiceConfirmationFragment.OnInvoiceConfirmationListener {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Tag of the fragment the activity wants on screen next; onResume and the permission handler
     * check it against the fragments actually present, so a screen is not added twice.
     */
    private var currentFragmentTag: String? = null
    /**
     * Items handed back by the scan activity when the user picks manual entry; onResume builds the
     * input fragment only while this is non-null.
     */
    private var pendingRentalItems: ArrayList<RentalItem>? = null
    /**
     * Last scanned or confirmed invoice number; onResume builds the confirmation screen only while
     * this is non-null.
     */
    private var invoiceNumber: String? = null
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Items chosen before this screen, read once from the launching intent; a missing extra gives
     * an empty list rather than null.
     */
    private val selectedRentalItems: ArrayList<RentalItem> by lazy {
        intent.getParcelableArrayListExtra<RentalItem>("select_items") ?: arrayListOf()
    }

    /**
     * The cast throws if no fragment has this tag, so callers must check for it first, as
     * onActivityResult does.
     */
    private val invoiceInputFragment: InvoiceInputFragment
        get() = supportFragmentManager.findFragmentByTag("InvoiceInputFragment") as InvoiceInputFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        ButterKnife.bind(this)
        analyticsManager = AnalyticsManager(this)

        setupToolbar(toolbar)
        // Only on a fresh start; after recreation the fragment manager restores the screens
        // itself, and adding here too would stack a second description fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, InvoiceDescriptionFragment.newInstance(selectedRentalItems)
                            , "InvoiceDescriptionFragment")
                    .commit()
        }
        toolbar.setNavigationOnClickListener {
            analyticsManager?.let { analyticsManager ->
                analyticsManager.logTapEvent(
                        analyticsManager.buildTapBundle(AnalyticsScreenNameType.RETURN_INVOICE.screenName, AnalyticsParameterName.BACK.label))
            }
            onBackPressed()
        }
    }

    /**
     * Leaves the flow without setting any result.
     */
    override fun onTakeOverStarted() {
        finish()
    }

    /**
     * Launches the scanner at once when camera access is already granted; otherwise the scan waits
     * for onRequestPermissionsResult.
     */
    override fun onBarcodeScanRequested(selectedRentalItems: ArrayList<RentalItem>) {
        // 2000: barcode scan request code, 2001: camera permission request code
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(InvoiceBarcodeScanActivity.newIntent(this,
                    selectedRentalItems),
                    2000)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                    2001)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 2001) {
            when {
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                    startActivityForResult(InvoiceBarcodeScanActivity.newIntent(this,
                            selectedRentalItems),
                            2000)
                else -> {
                    // With the camera refused, manual entry is the only way forward, so the input
                    // screen is shown unless a fragment with the current tag already exists.
                    if (supportFragmentManager.findFragmentByTag(currentFragmentTag) == null) {
                        setTitle(R.string.invoice_title_toolbar)
                        currentFragmentTag = "InvoiceInputFragment"
                        replaceFragmentWithTag(InvoiceInputFragment.newInstance(selectedRentalItems),
                                false, "InvoiceInputFragment")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2000) {
            when (resultCode) {
                // barcode was scanned
                2500 -> {
                    // Only state changes here; the following onResume builds the confirmation
                    // screen from this number. An input fragment that is already present also
                    // receives the number.
                    invoiceNumber = data?.getStringExtra("barcode_number")
                    currentFragmentTag = "InvoiceConfirmationFragment"
                    invoiceNumber?.let {
                        if (supportFragmentManager
                                        .findFragmentByTag("InvoiceInputFragment")
                                != null) {
                            invoiceInputFragment.setInvoiceNumber(it)
                        }
                    }
                }
                // user chose to enter the number manually
                2510 -> {
                    // Skips when the current screen is already the input form, so no second form
                    // is queued; otherwise the returned items are stored for onResume to build
                    // one.
                    if (supportFragmentManager.findFragmentByTag(currentFragmentTag) !is InvoiceInputFragment) {
                        pendingRentalItems = data?.getParcelableArrayListExtra("select_items")
                        currentFragmentTag = "InvoiceInputFragment"
                    }
                }
            }
        }
    }

    /**
     * Marks the input form as current before the default back handling, so a later onResume looks
     * for the input form rather than rebuilding the confirmation screen.
     */
    override fun onBackPressed() {
        setTitle(R.string.invoice_title_toolbar)
        currentFragmentTag = "InvoiceInputFragment"
        super.onBackPressed()
    }

    override fun onReturnCompleted() {
        val intent = MainActivity.createIntent(this, MainActivity.BottomMenu.MY_BOX)
        // CLEAR_TOP removes any activities stacked above an existing main screen, and finish
        // closes this one regardless.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Example: a scan result of 2500 with a number leaves the tag at
        // InvoiceConfirmationFragment, so this resume shows the confirmation with that number; a
        // result of 2510 leaves InvoiceInputFragment and the returned items.
        currentFragmentTag?.let {
            when (it) {
                "InvoiceInputFragment" -> {
                    if (supportFragmentManager.findFragmentByTag(currentFragmentTag) == null) {
                        pendingRentalItems?.let {
                            setTitle(R.string.invoice_title_toolbar)
                            replaceFragmentWithTag(InvoiceInputFragment.Companion.newInstance(it),
                                    false, "InvoiceInputFragment")
                        }
                    }
                }
                "InvoiceConfirmationFragment" -> {
                    // takeIf drops the call when the confirmation fragment is already shown, so
                    // repeated resumes do not replace it.
                    invoiceNumber?.takeIf { supportFragmentManager.findFragmentByTag(currentFragmentTag) == null }?.let {
                        setTitle(R.string.invoice_title_confirmation)
                        replaceFragmentWithTag(InvoiceConfirmationFragment.newInstance(it, selectedRentalItems),
                                false, "InvoiceConfirmationFragment")
                    }
                }
            }
        }
    }

    /**
     * Called by the input form; here the screen is swapped at once, whereas scan results wait for
     * onResume.
     */
    override fun onInvoiceConfirmed(invoiceNumber: String, selectedRentalItems: ArrayList<RentalItem>) {
        setTitle(R.string.invoice_title_confirmation)
        currentFragmentTag = "InvoiceConfirmationFragment"
        this.invoiceNumber = invoiceNumber
        replaceFragmentWithTag(InvoiceConfirmationFragment.Companion.newInstance(invoiceNumber, selectedRentalItems),
                false, "InvoiceConfirmationFragment")
    }

    companion object {
        /**
         * The list travels as the select_items extra, the same key that selectedRentalItems reads.
         */
        fun newIntent(context: Context, selectedRentalItems: ArrayList<RentalItem>): Intent {
            val intent = Intent(context, InvoiceActivity::class.java)
            intent.putParcelableArrayListExtra("select_items", selectedRentalItems)
            return intent
        }
    }
}
