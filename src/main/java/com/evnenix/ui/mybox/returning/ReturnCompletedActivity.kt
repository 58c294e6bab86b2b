/*
 * Shows the final screen of a return. It reads the chosen ReturnWay from its launch intent and
 * makes the matching layout group visible. The confirm button logs a tap, reopens the main screen
 * on the returning tab of the rental list, and finishes this activity. Logging depends on onCreate
 * having created the AnalyticsManager.
 */
package com.evnenix.ui.mybox.returning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.db.model.ReturnWay
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.mybox.RentalFragment
import com.evnenix.ui.mybox.returning.way.ReturnWayType

class ReturnCompletedActivity : BaseActivity() {

    @BindView(R.id.toolbar) lateinit var toolbar: androidx.appcompat.widget.Toolbar
    @BindView(R.id.seven_eleven) lateinit var sevenEleven : Group
    @BindView(R.id.family_mart) lateinit var familyMart: Group
    @BindView(R.id.pudo) lateinit var pudo: Group
    @BindView(R.id.sales_office) lateinit var salesOffice: Group
    @BindView(R.id.pickup) lateinit var pickup: Group

    /**
     * Read on first use, which is showReturnWayGroup in onCreate. A missing extra falls back to a
     * default ReturnWay().
     */
    private val returnWayLazy = lazy {
        val wayId = intent.getParcelableExtra<ReturnWay>(EXTRA_RETURN_WAY)
        wayId ?: ReturnWay()
    }

    private val returnWay: ReturnWay
        get() = returnWayLazy.value

    private var analyticsManager: AnalyticsManager? = null

    /**
     * At most one group is made visible. A code that matches no ReturnWayType branch leaves every
     * group at its layout visibility.
     */
    private fun showReturnWayGroup() {
        val code = returnWay.code

        if (code == ReturnWayType.SEVEN_ELEVEN.code) {
            sevenEleven.visibility = View.VISIBLE
        } else if (code == ReturnWayType.FAMILY_MART.code) {
            familyMart.visibility = View.VISIBLE
        } else if (code == ReturnWayType.PUDO_STATION.code) {
            pudo.visibility = View.VISIBLE
        } else if (code == ReturnWayType.YAMATO_SALES_OFFICE.code) {
            salesOffice.visibility = View.VISIBLE
        } else if (code == ReturnWayType.YAMATO_PICK_UP.code) {
            pickup.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.confirm)
    fun onConfirmClicked() {
        analyticsManager?.logTapEvent(analyticsManager!!.buildTapBundle(AnalyticsScreenNameType.RETURN_WAY.screenName, AnalyticsParameterName.OK.label))
        // Opens MainActivity on MY_BOX with the RETURNING tab. CLEAR_TOP closes the screens above
        // an existing main activity, and finish removes this one.
        val intent = MainActivity.createIntent(this, MainActivity.BottomMenu.MY_BOX, RentalFragment.TabPosition.RETURNING.tab)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_completed)
        ButterKnife.bind(this)
        // Until this runs analyticsManager is null, and the safe calls skip logging.
        analyticsManager = AnalyticsManager(this)
        setupToolbar(toolbar)
        showReturnWayGroup()
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back to this screen is counted again.
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_WAY.screenName)
    }

    companion object {
        private const val EXTRA_RETURN_WAY = "return_way"

        /**
         * ReturnWay goes in as a Parcelable extra, which returnWayLazy reads with
         * getParcelableExtra.
         */
        fun createIntent(context: Context, returnWay: ReturnWay): Intent {
            val intent = Intent(context, ReturnCompletedActivity::class.java)
            intent.putExtra(EXTRA_RETURN_WAY, returnWay)
            return intent
        }
    }
}
