/*
 * Connects ItemFragment to its layout. Seven views are looked up and stored in the fragment's
 * fields, and seven clickable views get debounced listeners that forward each click to a matching
 * fragment handler. The clickable views are also kept in this binding's own fields so unbind() can
 * detach their listeners. The constructor must run first. unbind() clears the fragment's view
 * fields and the listeners, and a second call throws because target is already null.
 */
package com.evnenix.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemFragment_ViewBinding implements Unbinder {
  private ItemFragment target;

  /**
   * Kept only so unbind() can remove its click listener; the overlay is also stored in the
   * fragment's own field.
   */
  private View overlay;

  /**
   * The views from here on are bound only for clicks and have no fragment field, so this binding
   * holds them until unbind().
   */
  private View wordLayout;

  private View sortLayout;

  private View refineLayout;

  private View colorLayout;

  private View selectRecommend;

  private View selectNew;

  /**
   * target is final because the anonymous listeners capture it. They call the fragment directly,
   * so nulling this.target in unbind() does not stop them; removing the listeners does.
   */
  public ItemFragment_ViewBinding(final ItemFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the description string, so the
    // layout must contain every id used here.
    target.wordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'wordText'", TextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", TextView.class);
    target.refineCount = Utils.findRequiredViewAsType(source, R.id.refine_count, "field 'refineCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sortSelectLayout = Utils.findRequiredViewAsType(source, R.id.sort_select_layout, "field 'sortSelectLayout'", ConstraintLayout.class);
    target.colorSwitch = Utils.findRequiredViewAsType(source, R.id.color_switch, "field 'colorSwitch'", ImageView.class);
    View view;
    // The overlay is the only view bound both to a field and to a click handler, which is why its
    // description names both.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked$app_productRelease'");
    target.overlay = view;
    overlay = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // reaches the handler once; the clicked view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_layout, "method 'onWordLayoutClicked$app_productRelease'");
    wordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordLayoutClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onSortButtonClicked$app_productRelease'");
    sortLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortButtonClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refine_layout, "method 'onRefineButtonClicked$app_productRelease'");
    refineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefineButtonClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_layout, "method 'onColorButtonClicked$app_productRelease'");
    colorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorButtonClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_recommend, "method 'onSelectRecommendClicked$app_productRelease'");
    selectRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRecommendClicked$app_productRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_new, "method 'onSelectNewClicked$app_productRelease'");
    selectNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNewClicked$app_productRelease(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second call fail with IllegalStateException
    // instead of clearing the fields twice.
    ItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordText = null;
    target.sortButton = null;
    target.refineCount = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.sortSelectLayout = null;
    target.colorSwitch = null;
    target.overlay = null;

    // Each listener holds the fragment, so the listeners are removed to stop the views from
    // keeping the fragment reachable.
    overlay.setOnClickListener(null);
    overlay = null;
    wordLayout.setOnClickListener(null);
    wordLayout = null;
    sortLayout.setOnClickListener(null);
    sortLayout = null;
    refineLayout.setOnClickListener(null);
    refineLayout = null;
    colorLayout.setOnClickListener(null);
    colorLayout = null;
    selectRecommend.setOnClickListener(null);
    selectRecommend = null;
    selectNew.setOnClickListener(null);
    selectNew = null;
  }
}
