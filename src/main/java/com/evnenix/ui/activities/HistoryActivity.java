/*
 * Shows three history lists (order, payment and purchase) as swipeable pages under a tab strip,
 * and reports screen views, tab taps and back taps to AnalyticsManager and Tracker. onCreate
 * inflates the layout, binds the views and builds the analytics manager before it wires the
 * toolbar and tabs, so the bound fields exist by the time setupTabs uses them. The page adapter,
 * the tab listener and setTabTitle each map position 0, 1 and anything higher to the same three
 * lists, so they must change together.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.fragments.OrderHistoryFragment;
import com.evnenix.ui.fragments.PaymentHistoryFragment;
import com.evnenix.ui.fragments.PurchaseHistoryFragment;

import io.karte.android.tracking.Tracker;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    /**
     * Assigned in setupTabs and set on the pager; it stays null until onCreate has run.
     */
    FragmentStateAdapter adapter;
    private AnalyticsManager analyticsManager;

    /**
     * Builds a plain launch intent with no extras, since the screen reads no input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up toolbar, tab_layout
        // and view_pager in it and throws if they are missing.
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);
        // Records the order view here because the pager opens on page 0, the order list, before
        // any tab is tapped.
        Tracker.view(KarteViewName.ORDER_HISTORY.getValue(), KarteViewTitle.ORDER_HISTORY.getLabel());
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            // Runs on every resume, so coming back from another screen logs the history screen
            // again.
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.USE_HISTORY.getScreenName());
        }
    }

    private void setupTabs() {
        // The page count is fixed at 3, and createFragment builds a fresh fragment whenever the
        // pager asks; any position past 1 falls through to the purchase list.
        adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return OrderHistoryFragment.newInstance();
                } else if (position == 1) {
                    return PaymentHistoryFragment.newInstance();
                } else {
                    return PurchaseHistoryFragment.newInstance();
                }
            }
        };
        viewPager.setAdapter(adapter);
        // Keeps one page alive on each side of the current page, so from the middle page all three
        // lists stay created.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, then logs a tap and a Tracker view for the
                // list now shown, using the same 0, 1 and other positions as the adapter.
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    if (analyticsManager != null) {
                        Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.USE_HISTORY.getScreenName(), AnalyticsParameterName.TAB_ORDER.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    Tracker.view(KarteViewName.ORDER_HISTORY.getValue(), KarteViewTitle.ORDER_HISTORY.getLabel());
                } else if (tab.getPosition() == 1) {
                    if (analyticsManager != null) {
                        Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.USE_HISTORY.getScreenName(), AnalyticsParameterName.TAB_PAYMENT.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    Tracker.view(KarteViewName.PAYMENT_HISTORY.getValue(), KarteViewTitle.PAYMENT_HISTORY.getLabel());
                } else {
                    if (analyticsManager != null) {
                        Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.USE_HISTORY.getScreenName(), AnalyticsParameterName.TAB_PURCHASE.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    Tracker.view(KarteViewName.PURCHASE_HISTORY.getValue(), KarteViewTitle.PURCHASE_HISTORY.getLabel());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // attach() reads the adapter, so it must run after setAdapter; it fills the strip with one
        // tab per adapter item and keeps the selected tab and the pager page in step.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                    setTabTitle(tab, position);
                }
        ).attach();
    }

    /**
     * Labels each tab from string resources; position 2 and above get the purchase label, matching
     * createFragment.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(getString(R.string.history_order));
        } else if (position == 1) {
            tab.setText(getString(R.string.history_payment));
        } else {
            tab.setText(getString(R.string.history_purchase));
        }
    }

    /**
     * Logs a BACK tap for the history screen, then leaves through onBackPressed, the same handling
     * the system back key uses.
     */
    private void onBackClicked(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.USE_HISTORY.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }
}
