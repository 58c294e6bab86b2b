/*
 * Shows the member's current rank, point total and an optional message, fetched from PointService.
 * onCreate binds the views, injects dependencies through the application object and then starts
 * the request. The result is delivered on the main thread to showPointInfo, which fills the three
 * text views. onPause cancels a request still in flight and records that in pointInterrupted, and
 * onResume starts it again only in that case, so a finished load is not repeated. Taps on the back
 * arrow and on the two stage figures are logged to analytics before navigating.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Point;
import com.evnenix.data.api.services.PointService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.ViewUtil;

import io.karte.android.tracking.Tracker;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class PointActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stage_text)
    TextView stageText;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.next_point_text)
    TextView nextPointText;

    @Inject
    PointService pointService;

    private AnalyticsManager analyticsManager;

    /**
     * Starts as an empty subscription so onPause can query and cancel it before any request
     * exists; each call to subscribePoint replaces it.
     */
    Subscription pointSubscription = Subscriptions.empty();
    /** True when a pause cancelled the points request before it answered. */
    private boolean pointInterrupted;

    public static Intent createIntent(Context context) {
        return new Intent(context, PointActivity.class);
    }

    /**
     * currentPoint must be a decimal integer string: "1200" is parsed to 1200 and passed to
     * FormatUtil.formatPointsWithComma, while null or "1,200" makes Integer.parseInt throw
     * NumberFormatException. A null or empty message sets nextPointText to GONE so it takes no
     * space; otherwise the message is shown.
     */
    private void showPointInfo(Point point) {
        stageText.setText(point.currentRank);
        pointText.setText(FormatUtil.formatPointsWithComma(Integer.parseInt(point.currentPoint)));
        if (!TextUtils.isEmpty(point.message)) {
            nextPointText.setText(point.message);
            nextPointText.setVisibility(View.VISIBLE);
        } else {
            nextPointText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        ButterKnife.bind(this);
        // Injection must come before subscribePoint below, which reads pointService; without it
        // that field would still be null.
        CrossRentalApp.from(this).inject(this);
        analyticsManager = new AnalyticsManager(this);

        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(view -> handleBackClick(view));

        subscribePoint();

        showAppSpot(R.string.metaps_spot_point);
    }

    private void handleBackClick(View view) {
        if (analyticsManager != null) {
            Bundle backBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.POINT_CONFIRM.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(backBundle);
        }
        onBackPressed();
    }

    private void subscribePoint() {
        // Results are observed on the main thread because showPointInfo and showError touch views,
        // and AppObservable.bindActivity ties delivery to this activity.
        pointSubscription = AppObservable.bindActivity(this, pointService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPointInfo, this::showError);
    }

    @Override
    public void onPause() {
        super.onPause();
        // RxJava unsubscribes a subscriber after its result or error, so a subscription still
        // active here means the request had not answered. That flag is recorded before cancelling
        // so onResume knows whether to retry.
        pointInterrupted = !pointSubscription.isUnsubscribed();
        pointSubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.POINT_CONFIRM.getScreenName());
        }
        Tracker.view(KarteViewName.CONFIRM_POINT.getValue(), KarteViewTitle.CONFIRM_POINT.getLabel());
        // The flag is cleared before resubscribing, so the next pause computes it again from the
        // new subscription.
        if (pointInterrupted) {
            pointInterrupted = false;
            subscribePoint();
        }
    }

    @OnClick(R.id.stage_figure)
    public void onStageFigureClicked(View view) {
        ViewUtil.disableTemporarily(view);
        if (analyticsManager != null) {
            Bundle stageBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.POINT_CONFIRM.getScreenName(), AnalyticsParameterName.MEMBER_STAGE.getLabel());
            analyticsManager.logTapEvent(stageBundle);
        }
        // ACTION_VIEW with this URI lets the system pick an app to show the page; startActivity
        // throws ActivityNotFoundException if no installed app can handle it.
        String url = "https://faq.rental.example/hc/ja/articles/360002231236";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.stage_point_figure)
    public void onStagePointFigureClicked(View view) {
        ViewUtil.disableTemporarily(view);
        if (analyticsManager != null) {
            Bundle stagePointBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.POINT_CONFIRM.getScreenName(), AnalyticsParameterName.ACQUISITION_STAGE_POINT.getLabel());
            analyticsManager.logTapEvent(stagePointBundle);
        }
        String url = "https://faq.rental.example/hc/ja/articles/360002231535";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
