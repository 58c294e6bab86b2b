/*
 * Hosts the withdrawal flow. A check fragment is added on first creation, and its finish callback
 * adds the completion fragment. The completion fragment's done callback returns to the main screen
 * on the COORDINATE tab and finishes this activity. The toolbar back arrow logs a tap before going
 * back, and each resume logs a screen view and a Karte Tracker view.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.fragments.WithdrawCheckFragment;
import com.evnenix.ui.fragments.WithdrawCompletionFragment;
import com.evnenix.ui.main.MainActivity;

import io.karte.android.tracking.Tracker;

public class WithdrawActivity extends BaseActivity
    implements WithdrawCheckFragment.OnWithdrawCheckListener,
    WithdrawCompletionFragment.OnWithdrawCompletionListener {

  public static Intent createIntent(Context context) {
    return new Intent(context, WithdrawActivity.class);
  }

  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdraw);
    ButterKnife.bind(this);
    analyticsManager = new AnalyticsManager(this);
    // This runs only on a fresh start. After recreation the fragment manager restores the existing
    // fragments, and adding again would stack a second check fragment.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, WithdrawCheckFragment.newInstance())
          .commit();
    }
    setupToolbar(toolbar);
    toolbar.setNavigationOnClickListener(view -> onBackClicked2(view));
  }

  private void onBackClicked2(View view) {
      if (analyticsManager != null) {
          Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.WITHDRAWAL.getScreenName(), AnalyticsParameterName.BACK.getLabel());
          analyticsManager.logTapEvent(bundle);
      }
      onBackPressed();
  }

  @Override protected void onResume() {
    super.onResume();
      if (analyticsManager != null) {
          analyticsManager.logScreenEvent(AnalyticsScreenNameType.WITHDRAWAL.getScreenName());
      }

      Tracker.view(KarteViewName.WITHDRAW_PROCEDURE.getValue(), KarteViewTitle.WITHDRAW_PROCEDURE.getLabel());
  }

  @Override
  public void onWithdrawFinished() {
    // Called when the check fragment reports that the withdrawal finished; moves to the completion
    // step through the base addFragment.
    addFragment(WithdrawCompletionFragment.newInstance(), false);
  }

    @Override
    public void onWithdrawDone() {
        // setFlags replaces any flags the tab intent carried. CLEAR_TOP closes the activities
        // above an existing main screen in the task instead of stacking a new one, and finish then
        // removes this screen as well.
        final Intent intent = new Intent(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();
    }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Set in onCreate, before any of the handlers that log through it can run.
   */
  private AnalyticsManager analyticsManager;
}
