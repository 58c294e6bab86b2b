/*
 * Binds nine views of a SearchListActivity into its fields and attaches three debounced click
 * listeners. The refine and sort buttons call their handlers with the tapped view, and a tap on
 * the overlay container calls closeRefine$app_productRelease. The three clickable views are also
 * kept in this binding, so unbind can detach their listeners after nulling the activity's fields.
 * A second unbind throws.
 */
package com.evnenix.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds SearchListActivity's views and click handlers.
 */
public final class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * These hold the same views as refineButton, sortButton and overlayContainer on the activity;
   * they are kept here because unbind nulls the activity's copies first.
   */
  private View view_refine_button;
  private View view_sort_button;
  private View view_overlay_container;

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.overlay_container, "field 'overlayContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // refine_button and sort_button are TextViews, not Buttons; any view accepts the click
    // listeners set below.
    target.refineButton = Utils.findRequiredViewAsType(source, R.id.refine_button, "field 'refineButton'", TextView.class);
    // buttonDivider is also a TextView, and it gets no listener.
    target.buttonDivider = Utils.findRequiredViewAsType(source, R.id.button_divider, "field 'buttonDivider'", TextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", TextView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result_number, "field 'resultTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.refine_button, "method 'onRefineButtonClicked$app_productRelease'");
    view_refine_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives p0, the tapped view, which is the refine button itself.
        target.onRefineButtonClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button, "method 'onSortButtonClicked$app_productRelease'");
    view_sort_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortButtonClicked$app_productRelease(p0);
      }
    });
    // A tap on the overlay container calls closeRefine with no argument, unlike the two button
    // handlers above.
    view = Utils.findRequiredView(source, R.id.overlay_container, "method 'closeRefine$app_productRelease'");
    view_overlay_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRefine$app_productRelease();
      }
    });
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.overlayContainer = null;
    target.toolbar = null;
    target.refineButton = null;
    target.buttonDivider = null;
    target.sortButton = null;
    target.resultTextView = null;
    target.swipeRefreshLayout = null;
    target.tabLayout = null;
    // Clearing the listeners drops the anonymous classes that captured target, which would
    // otherwise keep the activity reachable through these views.
    view_refine_button.setOnClickListener(null);
    view_refine_button = null;
    view_sort_button.setOnClickListener(null);
    view_sort_button = null;
    view_overlay_container.setOnClickListener(null);
    view_overlay_container = null;
  }
}
