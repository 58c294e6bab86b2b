/*
 * Shows one Information item from the launch intent as date, title and body text. It then turns
 * web addresses, email addresses and any text matching a resource-defined pattern in the body into
 * links. Screen views and back taps go to AnalyticsManager under INFO_DETAIL.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.db.model.Information;

import java.util.regex.Pattern;

public class InformationDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.content_text)
    TextView contentText;
    private AnalyticsManager analyticsManager;

    /**
     * Information is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static Intent createIntent(Context context, Information information) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("information", information);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);

        // The extra is required, because showInformation dereferences it without a check.
        final Information information = getIntent().getParcelableExtra("information");
        setupToolbar(toolbar);
        showInformation(information);
        // Must follow showInformation, because Linkify marks up whatever text the view holds at
        // that moment.
        linkifyContent();

        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.INFO_DETAIL.getScreenName());
        }
    }

    private void onBackClicked(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.INFO_DETAIL.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }

    private void showInformation(Information information) {
        dateText.setText(information.createdAt);
        titleText.setText(information.title);
        // Strips only the run of newlines at the very start, so two newlines before Hello are
        // removed, while a trailing newline and any leading spaces or carriage returns stay.
        contentText.setText(information.contentText.replaceFirst("^[\n]+", ""));
    }

    private void linkifyContent() {
        // The mask form first clears existing URL spans, then adds web and email links. The
        // pattern call after it adds to those links, so swapping the two calls would drop the
        // pattern links.
        Linkify.addLinks(contentText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        Pattern pattern = Pattern.compile(getString(R.string.information_pattern));
        // An empty scheme makes the matched text itself the link target.
        Linkify.addLinks(contentText, pattern, "");
    }
}
