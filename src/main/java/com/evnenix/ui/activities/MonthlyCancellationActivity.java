/*
 * Runs a two-step cancellation flow in one container. onCreate adds the reason fragment on a fresh
 * start. onCancelRequested swaps in the confirmation fragment with the chosen reasons, and
 * onCancellationConfirmed opens the completion screen and closes this one. The toolbar back arrow
 * logs a tap event through the analytics manager built in onCreate, then falls back to normal back
 * handling.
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
import com.evnenix.data.db.model.CancelReason;
import com.evnenix.ui.cancellation.CancellationPlanCompleteActivity;
import com.evnenix.ui.fragments.CancellationConfirmFragment;
import com.evnenix.ui.fragments.MonthlyCancellationFragment;

import java.util.ArrayList;

public class MonthlyCancellationActivity extends BaseActivity implements MonthlyCancellationFragment.OnMonthlyCancellationListener, CancellationConfirmFragment.OnCancellationConfirmListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Assigned in onCreate; onToolbarNavigationClicked skips logging while it is still null.
     */
    private AnalyticsManager analyticsManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, MonthlyCancellationActivity.class);
    }

    /**
     * Logs the back tap under the cancellation-reason screen name, then calls onBackPressed, so
     * the arrow and the system back key end up in the same place.
     */
    private void onToolbarNavigationClicked(View view) {
        if (analyticsManager != null) {
            Bundle analyticsTapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_CANCELLATION_REASON.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(analyticsTapBundle);
        }
        onBackPressed();
    }

    /* ------------------------------------------------------------- MonthlyCancellationFragment.OnMonthlyCancellationListener interface implementation-- */

    @Override
    public void onCancelRequested(ArrayList<CancelReason> reasons, String otherReason) {
        // The selected reasons and the free-text reason go to the confirmation fragment as it is
        // created, so this activity keeps no copy of them.
        CancellationConfirmFragment fragment = CancellationConfirmFragment.newInstance(reasons, otherReason);
        replaceFragment(fragment, false);
    }

    /* ------------------------------------------------------------ CancellationConfirmFragment.OnCancellationConfirmListener interface implementation-- */

    @Override
    public void onCancellationConfirmed() {
        startActivity(CancellationPlanCompleteActivity.createIntent(this));
        // Finishing after starting the completion screen takes this flow out of the task, so back
        // from the completion screen does not return to the confirmation step.
        finish();
    }

    /* ------------------------------------------------------------------- Activity lifecycle implementation-- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_cancellation);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        setupToolbar(toolbar);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second reason fragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MonthlyCancellationFragment.newInstance())
                    .commit();
        }
        showAppSpot(R.string.metaps_spot_monthly_cancel);
        // Sends the toolbar's navigation arrow through the logging handler above instead of plain
        // back handling.
        toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClicked(view));
    }
}
