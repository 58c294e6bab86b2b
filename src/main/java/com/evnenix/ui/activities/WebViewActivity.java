/*
 * Shows a web page either from a plain URL and title or from a URL plus form fields that are sent
 * as a POST. Whether post_params is present picks the mode. A plain page just loads, and it logs a
 * screen view on each resume. A posted page gets its own web and chrome clients, and it asks for
 * confirmation before the back key leaves. A positive answer in that dialog sets leaveConfirmed
 * and re-enters onBackPressed, which then lets the base class handle back. Pause, resume and
 * destroy are passed on to the WebView.
 */
package com.evnenix.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.ui.fragments.CustomDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    /**
     * onCreate reads these extras back by key. Without post_params, the activity runs in plain
     * mode.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * No title is sent, so the toolbar title starts out null and is replaced by the page title
     * that CarrierWebChromeClient receives.
     */
    public static Intent createPostIntent(Context context, String url, HashMap<String, String> params) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("post_params", params);
        return intent;
    }

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    String url;
    String title;
    HashMap<String, String> postParams;
    boolean isPlainUrl;
    boolean leaveConfirmed;
    private AnalyticsManager analyticsManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Only plain-URL pages count as an info detail screen view; posted pages log nothing here.
        if (isPlainUrl) {
            if (analyticsManager != null) {
                analyticsManager.logScreenEvent(AnalyticsScreenNameType.INFO_DETAIL.getScreenName());
            }
        }
    }

    private void onNavigateBack(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.WEB_VIEW.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // createPostIntent stores the map as a Serializable extra, so it is cast back to a HashMap
        // here. The extra is absent for intents built by createIntent.
        postParams = (HashMap<String, String>) getIntent().getSerializableExtra("post_params");
        isPlainUrl = postParams == null;

        setupToolbar(toolbar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Plain pages keep the default WebView clients. Posted pages install CarrierWebViewClient
        // for link routing and CarrierWebChromeClient for progress and titles.
        if (isPlainUrl) {
            webView.loadUrl(url);
        } else {
            webView.setWebViewClient(new CarrierWebViewClient());
            webView.setWebChromeClient(new CarrierWebChromeClient());
            webView.postUrl(url, buildPostBody(postParams));
        }
        toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
    }

    /**
     * Overridden so the intent's title is applied whenever the base toolbar setup runs. This
     * depends on onCreate reading title before it calls setupToolbar.
     */
    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(title);
    }

    /**
     * Builds a URI query from the map, percent-encoding each key and value, and returns it as
     * bytes. For example, {plan=a b} gives the body plan=a%20b. Entries follow the HashMap's
     * iteration order.
     */
    private byte[] buildPostBody(Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().getEncodedQuery().getBytes();
    }

    private void showLeaveDialog() {
        // Request code 1006 ties the dialog's positive answer to onPositive below. The dialog
        // can't be cancelled, so leaving needs an explicit choice.
        new CustomDialogFragment.Builder().setMessage(R.string.during_carrier_message)
                .setPositiveButton(R.string.during_carrier_ok)
                .setNegativeButton(R.string.during_carrier_cancel)
                .setRequestCode(1006)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .build()
                .show(getSupportFragmentManager(), "tag_dialog");
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle data) {
        if (requestCode == 1006) {
            // Setting the flag makes the re-entered onBackPressed fall through to the base back
            // behaviour instead of showing the dialog again.
            leaveConfirmed = true;
            onBackPressed();
        } else {
            super.onPositive(dialog, requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // a posted page asks for confirmation before leaving
        if (!isPlainUrl && !leaveConfirmed) {
            showLeaveDialog();
        } else {
            super.onBackPressed();
            // The flag is reset after going back so that a later back press here asks again.
            leaveConfirmed = false;
        }
    }

    /**
     * Link routing for posted pages. http and https links load in place. A link whose scheme and
     * host contain the configured custom scheme and close host finishes the activity. Any other
     * link is handed to another app through ACTION_VIEW.
     */
    private class CarrierWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) { // http(s) urls stay in the web view
                return false;
            } else if (uri.getScheme().contains(getString(R.string.custom_scheme)) && uri.getHost().contains(getString(R.string.close_host))) {
                finish();
                return true;
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        }
    }

    private class CarrierWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // progress is nulled when the view bindings are cleared, so it is checked before use.
            if (progress != null) {
                // The bar shows while the page loads and hides once progress reaches 100.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progress.setProgress(newProgress * 100);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the intent's title as pages load.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }
    }
}
