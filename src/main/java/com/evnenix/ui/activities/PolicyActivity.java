/*
 * Each link tap follows the same order: it logs an analytics tap event under the TERMS_OF_SERVICE
 * screen name with a label for that link, records a tracker view for the destination, then
 * navigates. The three web pages are opened through openUrl, and the license link goes straight to
 * VersionActivity. analyticsManager is created in onCreate and is checked for null before every
 * use. onResume logs the screen views again each time the activity returns to the foreground.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.util.FormatUtil;

import io.karte.android.tracking.Tracker;

/**
 * Shows the app version and links to the terms of service, the privacy and commercial policies
 * and the open source licenses.
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.version)
    TextView version;

    private AnalyticsManager analyticsManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, PolicyActivity.class);
    }

    /**
     * Handles the toolbar navigation arrow, which onCreate wires up; the tap is logged before
     * onBackPressed is called.
     */
    private void handleBackClick(View view) {
        if (analyticsManager != null) {
            Bundle backBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(backBundle);
        }
        onBackPressed();
    }

    /**
     * Shared by the three web links. ACTION_VIEW with the parsed URI lets the system choose an app
     * to show the page, and startActivity throws ActivityNotFoundException if no app can.
     */
    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.commercial_policy)
    void clickCommercialPolicy() {
        if (analyticsManager != null) {
            Bundle commercialPolicyBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName(), AnalyticsParameterName.COMMERCIAL_POLICY.getLabel());
            analyticsManager.logTapEvent(commercialPolicyBundle);
        }
        Tracker.view(KarteViewName.COMMERCIAL_POLICY.getValue(), KarteViewTitle.COMMERCIAL_POLICY.getLabel());
        openUrl("https://rental.example/transactions.html");
    }

    @OnClick(R.id.privacy_policy)
    void clickPrivacyPolicy() {
        if (analyticsManager != null) {
            Bundle privacyPolicyBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName(), AnalyticsParameterName.PRIVACY_POLICY.getLabel());
            analyticsManager.logTapEvent(privacyPolicyBundle);
        }
        Tracker.view(KarteViewName.PRIVACY_POLICY.getValue(), KarteViewTitle.PRIVACY_POLICY.getLabel());
        openUrl("https://www.apparel.example/privacy/");
    }

    @OnClick(R.id.user_policy)
    void clickUserPolicy() {
        if (analyticsManager != null) {
            Bundle termsOfServiceBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName(), AnalyticsParameterName.TERMS_OF_SERVICE.getLabel());
            analyticsManager.logTapEvent(termsOfServiceBundle);
        }
        Tracker.view(KarteViewName.TERMS_OF_SERVICE.getValue(), KarteViewTitle.TERMS_OF_SERVICE.getLabel());
        openUrl("https://rental.example/agreement.html");
    }

    /**
     * Bound to license_policy. Unlike the other links it stays in the app, starting
     * VersionActivity with the application as the intent's package context.
     */
    @OnClick(R.id.license_policy)
    void clickVersionPolicy() {
        if (analyticsManager != null) {
            Bundle openLicenseBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName(), AnalyticsParameterName.OPEN_LICENSE.getLabel());
            analyticsManager.logTapEvent(openLicenseBundle);
        }
        Tracker.view(KarteViewName.OPEN_SOURCE_LICENSE.getValue(), KarteViewTitle.OPEN_SOURCE_LICENSE.getLabel());
        startActivity(new Intent(getApplication(), VersionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);

        setupToolbar(toolbar);
        // The version text comes from the literal passed here, not from package metadata, so
        // changing the shown version means changing this string.
        version.setText(FormatUtil.formatVersion("3.9.2"));

        toolbar.setNavigationOnClickListener(view -> handleBackClick(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a policy page or from VersionActivity logs the
        // screen again.
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.TERMS_OF_SERVICE.getScreenName());
        }
        Tracker.view(KarteViewName.TERMS_OF_SERVICE_OTHER.getValue(), KarteViewTitle.TERMS_OF_SERVICE_OTHER.getLabel());
    }
}
