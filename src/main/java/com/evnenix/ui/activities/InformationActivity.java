/*
 * Hosts InformationFragment in a container under a toolbar, passing it an optional notification
 * type and id read from the launch intent. Back taps are logged under the INFO screen name.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.ui.fragments.InformationFragment;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    private AnalyticsManager analyticsManager;

    /**
     * A plain launch uses an empty type and id 0L, the values the fragment receives when no
     * notification started the screen.
     */
    public static Intent createIntent(Context context) {
        return createIntentWithNotification(context, "", 0L);
    }

    /**
     * Both extras are always written, under the same keys onCreate reads back.
     */
    public static Intent createIntentWithNotification(Context context, String notificationType, Long notificationId) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("notification_type", notificationType);
        intent.putExtra("notification_id", notificationId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        setupToolbar(toolbar);

        // Adds the fragment only on first creation; after a configuration change the fragment
        // manager restores the existing fragment, and replacing it again would discard that
        // fragment's state.
        if (savedInstanceState == null) {
            String notificationType = getIntent().getStringExtra("notification_type");
            // Intents built by createIntentWithNotification always carry the id, so the 0L default
            // only applies to intents built elsewhere.
            Long notificationId = getIntent().getLongExtra("notification_id", 0L);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, InformationFragment.newInstance(notificationType, notificationId))
                    .commit();
        }
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.INFO.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }

}
