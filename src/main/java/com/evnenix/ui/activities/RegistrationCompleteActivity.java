/*
 * Shows the sign-up completion screen: a thank-you image loaded with Glide, and a button that
 * opens MainActivity on the COORDINATE tab and closes this screen. An AnalyticsManager created in
 * onCreate records the screen view on every resume and records the button tap. Each resume also
 * sends a Karte view event.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.main.MainActivity;

import io.karte.android.tracking.Tracker;

public class RegistrationCompleteActivity extends BaseActivity {

    @BindView(R.id.registration_image) ImageView registrationImage;
    private AnalyticsManager analyticsManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationCompleteActivity.class);
    }

    @OnClick(R.id.button)
    public void onButtonClicked() {
        // Analyticsログ
        if(null != analyticsManager) {
            // The tap event names this screen and the coordinate-selection action, and it is
            // logged before leaving the screen.
            Bundle param = analyticsManager.buildTapBundle(AnalyticsScreenNameType.SIGN_UP_COMPLETE.getScreenName(), AnalyticsParameterName.COORDINATE_SELECT.getLabel());
            analyticsManager.logTapEvent(param);
        }
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        // Finishing removes this screen, so back from MainActivity does not return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_complete);
        ButterKnife.bind(this);

        // Analyticsログ
        analyticsManager = new AnalyticsManager(this);

        // centerCrop scales the image to fill registrationImage and crops the overflow.
        Glide.with(this).load(R.drawable.login_thank_you).centerCrop().into(registrationImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analyticsログ
        if(null != analyticsManager) {
            // Runs on every resume, so coming back to this screen from elsewhere logs it again.
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.SIGN_UP_COMPLETE.getScreenName());
        }
        Tracker.view(KarteViewName.REGISTRATION_COMPLETE.getValue(), KarteViewTitle.REGISTRATION_COMPLETE.getLabel());
    }
}
