/*
 * Runs a four-page swipeable tutorial with a row of indicator dots and Skip and Next buttons. The
 * page callback keeps the checked dot, currentPage and nextPage in step with the pager, and it
 * hides all navigation on the last page. toNext then scrolls to nextPage. Both buttons log a tap
 * under the screen name of the visible page. Skip also sends an event to the Analytics tracker
 * before opening the login screen and finishing.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.ui.adapters.TutorialFirstAdapter;
import com.metaps.analytics.Analytics;

public class TutorialActivity extends BaseActivity {
  /**
   * Number of pages and of indicator dots. The last index, PAGE_COUNT - 1, is the page that hides
   * the navigation.
   */
  private static int PAGE_COUNT = 4;

  public static Intent createIntent(Context context) {
    return new Intent(context, TutorialActivity.class);
  }

  TutorialFirstAdapter adapter;
  @BindView(R.id.pager) ViewPager2 pager;
  @BindView(R.id.background)
  RelativeLayout background;
  @BindView(R.id.skip) Button skip;
  @BindView(R.id.next)
  Button next;
  @BindView(R.id.indicator) RadioGroup indicator;
  private int currentPage;
  private int nextPage;
  private AnalyticsManager analyticsManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tutorial);
    ButterKnife.bind(this);
    analyticsManager = new AnalyticsManager(this);
    adapter = new TutorialFirstAdapter(this);
    pager.setAdapter(adapter);

    // A limit of 3 keeps up to three pages attached on each side of the current one, so with four
    // pages none are rebuilt while swiping.
    pager.setOffscreenPageLimit(3);

    addIndicators(PAGE_COUNT);

    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While a scroll is in progress, position is the leftmost visible page, so the dot stays
        // on the page being left until the swipe passes it. getChildAt relies on addIndicators
        // having added one dot per page.
        RadioButton radioButton = (RadioButton) indicator.getChildAt(position);

        radioButton.setChecked(true);
        currentPage = pager.getCurrentItem();
        // For example, when page 1 is current, nextPage is 2, and toNext scrolls to that page.
        nextPage = currentPage + 1;

        // the last page hides the navigation controls
        if (currentPage == PAGE_COUNT - 1) {
          next.setVisibility(View.INVISIBLE);
          indicator.setVisibility(View.INVISIBLE);
          skip.setVisibility(View.INVISIBLE);
          background.setVisibility(View.INVISIBLE);
        } else {
          next.setVisibility(View.VISIBLE);
          indicator.setVisibility(View.VISIBLE);
          skip.setVisibility(View.VISIBLE);
          background.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Logs the tap under the visible page's name, then animates to the page the scroll callback
   * computed.
   */
  @OnClick(R.id.next) public void toNext() {
      if (analyticsManager != null) {
          Bundle bundle = analyticsManager.buildTapBundle(currentScreenName(), AnalyticsParameterName.NEXT.getLabel());
          analyticsManager.logTapEvent(bundle);
      }
    pager.setCurrentItem(nextPage, true);
  }

  @OnClick(R.id.skip) public void toSkip() {
      if (analyticsManager != null) {
          Bundle bundle = analyticsManager.buildTapBundle(currentScreenName(), AnalyticsParameterName.SKIP.getLabel());
          analyticsManager.logTapEvent(bundle);
      }
      Analytics.trackEvent(getString(R.string.metaps_category_tutorial), getString(R.string.metaps_name_skip));
    // Finishing removes the tutorial from the back stack once the login screen has been started.
    startActivity(LoginActivity.createIntent(this, true));
    finish();
  }

    /**
     * Maps pager indices 0 to 3 onto the tutorial screen names; any other index falls back to the
     * first screen's name.
     */
    private String currentScreenName() {
        switch (pager.getCurrentItem()) {
            case 0:
                return AnalyticsScreenNameType.TUTORIAL1.getScreenName();
            case 1:
                return AnalyticsScreenNameType.TUTORIAL2.getScreenName();
            case 2:
                return AnalyticsScreenNameType.TUTORIAL3.getScreenName();
            case 3:
                return AnalyticsScreenNameType.TUTORIAL4.getScreenName();
            default:
                return AnalyticsScreenNameType.TUTORIAL1.getScreenName();
        }
    }

  /**
   * The dots are made non-clickable so they only reflect the pager. RadioGroup keeps at most one
   * button checked, so setChecked in the callback unchecks the previous dot.
   */
  private void addIndicators(int pager_count) {
    for (int i = 0; i < pager_count; i++) {
      RadioButton radioButton = new RadioButton(this);
      radioButton.setButtonDrawable(R.drawable.image_indicator);
      radioButton.setClickable(false);
      indicator.addView(radioButton);
    }
  }
}
