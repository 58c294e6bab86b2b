/*
 * Shows the instructions screen for one return method, chosen by the code that createIntent puts
 * in the intent. onCreate inflates the layout, binds the views, sets up the toolbar and then calls
 * showHowTo. showHowTo sets the title and makes the matching Group visible. onResume logs a screen
 * view to the analytics manager and to the tracker each time the screen comes to the front.
 */
package com.evnenix.ui.mybox.returning.way

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.activities.BaseActivity
import io.karte.android.tracking.Tracker

class ReturnWayHowToActivity : BaseActivity() {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.seven_eleven)
    lateinit var sevenEleven: Group
    @BindView(R.id.family_mart)
    lateinit var familyMart: Group
    @BindView(R.id.pudo)
    lateinit var pudo: Group
    @BindView(R.id.pickup)
    lateinit var pickup: Group
    @BindView(R.id.sales_office)
    lateinit var salesOffice: Group
    @BindView(R.id.invoice)
    lateinit var invoice: Group

    /**
     * Created in onCreate and read with a safe call in onResume, which runs after onCreate.
     */
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Read once, on first use in showHowTo. A missing extra becomes an empty code, which equals no
     * ReturnWayType code.
     */
    private val returnWayCode: String by lazy {
        intent.getStringExtra(EXTRA_RETURN_WAY_CODE) ?: ""
    }

    /**
     * Only one group is made visible here, and no group is hidden. The other groups keep the
     * visibility that the layout gives them.
     */
    private fun showHowTo() {
        // Codes with no branch here, such as BRING or an unknown code, leave the title and every
        // group unchanged.
        when(returnWayCode) {
            ReturnWayType.SEVEN_ELEVEN.code -> {
                setTitle(R.string.return_way_how_to_seven_eleven)
                sevenEleven.visibility = View.VISIBLE
            }
            ReturnWayType.FAMILY_MART.code -> {
                setTitle(R.string.return_way_how_to_family_mart)
                familyMart.visibility = View.VISIBLE
            }
            ReturnWayType.PUDO_STATION.code -> {
                setTitle(R.string.return_way_how_to_pudo)
                pudo.visibility = View.VISIBLE
            }
            ReturnWayType.YAMATO_SALES_OFFICE.code -> {
                setTitle(R.string.return_way_how_to_yamato_sales_office)
                salesOffice.visibility = View.VISIBLE
            }
            ReturnWayType.YAMATO_PICK_UP.code -> {
                setTitle(R.string.return_way_how_to_yamato_pickup)
                pickup.visibility = View.VISIBLE
            }
            ReturnWayType.INVOICE.code -> {
                setTitle(R.string.return_way_how_to_invoice)
                invoice.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_return_way_how_to)

        // Must follow setContentView, because binding looks up views in the inflated layout.
        // Touching a lateinit view before this throws.
        ButterKnife.bind(this)

        analyticsManager = AnalyticsManager(this)

        setupToolbar(toolbar)
        // Runs after binding, because it writes to the bound groups.
        showHowTo()
    }

    override fun onResume() {
        super.onResume()

        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_WAY.screenName)
        Tracker.view(KarteViewName.RETURN_METHOD.value, KarteViewTitle.RETURN_METHOD.label)
    }

    companion object {
        private const val EXTRA_RETURN_WAY_CODE = "return_way_code"

        /**
         * For example, createIntent(context, ReturnWayType.PUDO_STATION.code) opens this screen
         * with the pudo group shown.
         */
        fun createIntent(context: Context, returnWayCode: String) =
                Intent(context, ReturnWayHowToActivity::class.java).apply {
                    putExtra(EXTRA_RETURN_WAY_CODE, returnWayCode)
                }
    }
}
