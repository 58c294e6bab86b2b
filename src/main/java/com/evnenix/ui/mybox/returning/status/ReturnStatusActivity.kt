/*
 * Shows the status of one return request, picking the screen from a status code passed in the
 * launching Intent. createIntent packs the id, status code, status URL, voucher number and items
 * as extras, and the lazy properties read them back. On first creation, onCreate puts one fragment
 * into R.id.container: the waiting fragment gets only the id, and the confirm fragment gets the
 * other values. A status code outside these cases adds no fragment. The waiting fragment reports
 * the chosen return way through onReturnWaySelected, which sets the toolbar title, and onResume
 * forces full screen brightness each time the activity comes forward.
 */
package com.evnenix.ui.mybox.returning.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.api.responses.ReturnItem
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.mybox.returning.ReturnYamatoStatusType
import com.evnenix.ui.mybox.returning.way.ReturnWayType

class ReturnStatusActivity : BaseActivity(),
        ReturnStatusWaitingFragment.OnReturnStatusWaitingListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Each extra is read from the Intent on first access only, and a missing extra becomes an
     * empty string instead of null.
     */
    private val returnId: String by lazy {
        intent.getStringExtra(EXTRA_RETURN_ID) ?: ""
    }
    private val returnStatusCode: String by lazy {
        intent.getStringExtra(EXTRA_RETURN_STATUS_CODE) ?: ""
    }
    private val returnStatusUrl: String by lazy {
        intent.getStringExtra(EXTRA_RETURN_STATUS_URL) ?: ""
    }
    private val voucherNumber: String by lazy {
        intent.getStringExtra(EXTRA_VOUCHER_NUMBER) ?: ""
    }
    /**
     * This is filled only in the confirm branch on first creation. The confirm fragment receives
     * the list through its arguments, so nothing else here reads this field.
     */
    private var returnItems = arrayListOf<ReturnItem>()

    /**
     * This is called by the waiting fragment. Four return-way codes give the code title and one
     * other code gives the invoice-number title. Any other code leaves the current title as it is.
     */
    override fun onReturnWaySelected(returnWayCode: String) {
        if (returnWayCode == ReturnWayType.SEVEN_ELEVEN.code
                || returnWayCode == ReturnWayType.FAMILY_MART.code
                || returnWayCode == ReturnWayType.PUDO_STATION.code
                || returnWayCode == ReturnWayType.YAMATO_SALES_OFFICE.code) {
            setTitle(R.string.return_status_toolbar_title_code)
        } else if (returnWayCode == ReturnWayType.YAMATO_PICK_UP.code) {
            setTitle(R.string.return_status_toolbar_title_invoice_number)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_status)
        ButterKnife.bind(this)
        setupToolbar(toolbar)

        // A fragment is added only when there is no saved state, because the fragment manager
        // restores added fragments after recreation. Adding one again would stack a second
        // fragment in the container.
        if (savedInstanceState == null) {
            if (returnStatusCode == ReturnYamatoStatusType.WAITING_FOR_SHIPMENT.code) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.container, ReturnStatusWaitingFragment.newInstance(returnId), "ReturnStatusWaitingFragment")
                        .commit()
            } else if (returnStatusCode == ReturnYamatoStatusType.ACCEPTED.code
                    || returnStatusCode == ReturnYamatoStatusType.DELIVERING.code
                    || returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code) {
                // Set here on first creation; after recreation the branch below sets it again.
                setTitle(R.string.return_status_toolbar_title_return_confirm)
                returnItems = intent.getParcelableArrayListExtra<ReturnItem>(EXTRA_RETURN_ITEMS) ?: arrayListOf()
                supportFragmentManager.beginTransaction()
                        .add(R.id.container,
                                ReturnStatusConfirmFragment.newInstance(returnStatusCode, returnStatusUrl, voucherNumber, returnItems),
                                "ReturnStatusConfirmFragment")
                        .commit()
            }
        } else if (returnStatusCode == ReturnYamatoStatusType.ACCEPTED.code
                || returnStatusCode == ReturnYamatoStatusType.DELIVERING.code
                || returnStatusCode == ReturnYamatoStatusType.IN_PROCESS_OF_RETURN.code) {
            setTitle(R.string.return_status_toolbar_title_return_confirm)
        }

    }

    /**
     * BRIGHTNESS_OVERRIDE_FULL sets this window's brightness to maximum. It is applied in
     * onResume, so it is set again every time the activity returns to the front.
     */
    override fun onResume() {
        super.onResume()
        val lp = window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.attributes = lp
    }

    companion object {
        private const val EXTRA_RETURN_ID = "return_id"
        private const val EXTRA_RETURN_STATUS_CODE = "return_status_code"
        private const val EXTRA_RETURN_STATUS_URL = "return_status_url"
        private const val EXTRA_VOUCHER_NUMBER = "voucher_number"
        private const val EXTRA_RETURN_ITEMS = "return_items"

        /**
         * The keys used here must match those read by the lazy properties. The items are written
         * as a Parcelable list and read back with getParcelableArrayListExtra.
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                returnId: String,
                returnStatusCode: String,
                returnStatusUrl: String,
                voucherNumber: String,
                returnItems: ArrayList<ReturnItem>
        ): Intent {
            return Intent(context, ReturnStatusActivity::class.java).apply {
                putExtra(EXTRA_RETURN_ID, returnId)
                putExtra(EXTRA_RETURN_STATUS_CODE, returnStatusCode)
                putExtra(EXTRA_RETURN_STATUS_URL, returnStatusUrl)
                putExtra(EXTRA_VOUCHER_NUMBER, voucherNumber)
                putExtra(EXTRA_RETURN_ITEMS, returnItems)
            }
        }
    }
}
