/*
 * Hosts the registration fragment in a container below a toolbar. onCreate inflates the layout,
 * binds the toolbar, creates the analytics manager and adds the fragment, while the toolbar's back
 * arrow logs a tap and then navigates back. Callers start it through newIntent.
 */
package com.evnenix.ui.kuronekoyamato

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.ui.activities.BaseActivity

class KuronekoMembersRegistrationActivity : BaseActivity() {

  @BindView(R.id.toolbar)
  internal lateinit var toolbar: Toolbar

  private var analyticsManager: AnalyticsManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_kuroneko_members_registration)
    ButterKnife.bind(this)
    analyticsManager = AnalyticsManager(this)
    setupToolbar(toolbar)

    // On recreation the fragment manager restores the fragment itself, so adding it again would
    // stack a second copy.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().add(R.id.container, KuronekoMembersRegistrationFragment.newInstance()).commit()
    }

    toolbar.setNavigationOnClickListener {
      // The tap is logged under the sign-up screen name with the back label before the screen is
      // left.
      analyticsManager?.let { manager ->
        manager.logTapEvent(manager.buildTapBundle(
          AnalyticsScreenNameType.KURONEKO_MEMBERS_SIGN_UP.screenName,
          AnalyticsParameterName.BACK.label))
      }
      onBackPressed()
    }
  }

  companion object {
    @JvmStatic
    fun newIntent(context: Context): Intent = Intent(context, KuronekoMembersRegistrationActivity::class.java)
  }
}
