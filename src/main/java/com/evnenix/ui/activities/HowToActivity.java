/*
 * Displays a static layout under a toolbar and reports the screen and its back tap to
 * AnalyticsManager under the WHAT_EVNENIX screen name.
 */
package com.evnenix.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;

public class HowToActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before bind, and bind runs before setupToolbar, because the toolbar
        // field is only filled by ButterKnife.bind.
        setContentView(R.layout.activity_how_to);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (analyticsManager != null) {
            // Logged on every resume, including returns from screens opened on top of this one.
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.WHAT_EVNENIX.getScreenName());
        }
    }

    /**
     * Sends the BACK tap event, then runs the standard back handling that closes this screen.
     */
    private void onBackClicked(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.WHAT_EVNENIX.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }

}
