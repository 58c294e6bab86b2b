/*
 * Looks up the views of a StyleItemDetailActivity inside a source view, assigns them to the
 * activity's fields, and wires the overlay and the rental button layout to the activity's click
 * handlers. The constructor does all the binding at once. unbind reverses it by nulling the fields
 * and detaching both listeners, and it may run only once. The two private View fields keep the
 * clickable views so unbind can still reach them after the activity fields are cleared; the rental
 * button layout has no activity field of its own.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evnenix.R;
import com.evnenix.ui.plan.skip.SkipPopUpView;

public class StyleItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private StyleItemDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener, because the activity has no field for this
   * view.
   */
  private View viewItemRentalButtonLayout;

  private View viewOverlay;

  public StyleItemDetailActivity_ViewBinding(final StyleItemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager2.class);
    target.stature = Utils.findRequiredViewAsType(source, R.id.stature, "field 'stature'", TextView.class);
    // The overlay is both a field and a click source, so one lookup serves both and the view is
    // also kept in viewOverlay for unbind.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    target.overlay = view;
    viewOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteCountText = Utils.findRequiredViewAsType(source, R.id.favorite_count, "field 'favoriteCountText'", TextView.class);
    target.skipPopUpView = Utils.findRequiredViewAsType(source, R.id.skip_pop_up, "field 'skipPopUpView'", SkipPopUpView.class);
    target.itemRentalButton = Utils.findRequiredViewAsType(source, R.id.rental_button, "field 'itemRentalButton'", TextView.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'pageCount'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    // This view is only a click source: rental clicks are taken on this layout view, not on the
    // itemRentalButton bound above.
    view = Utils.findRequiredView(source, R.id.item_rental_button_layout, "method 'onRentalButtonClicked'");
    viewItemRentalButtonLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRentalButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StyleItemDetailActivity target = this.target;
    // A second unbind throws here instead of touching the fields of an activity that is no longer
    // held.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.imagePager = null;
    target.stature = null;
    target.overlay = null;
    target.favoriteIcon = null;
    target.favoriteCountText = null;
    target.skipPopUpView = null;
    target.itemRentalButton = null;
    target.pageCount = null;
    target.arrowLeft = null;
    target.arrowRight = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they captured as
    // the final target.
    viewOverlay.setOnClickListener(null);
    viewOverlay = null;
    viewItemRentalButtonLayout.setOnClickListener(null);
    viewItemRentalButtonLayout = null;
  }
}
