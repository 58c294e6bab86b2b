/*
 * Binds the detail activity's views to its fields and routes clicks on three views to the
 * activity's handler methods. The constructor finds each required view in source and stores it on
 * the target. For the rental button, overlay and favorite layout it also keeps the view in a
 * private field and attaches a debouncing click listener that calls the target's method. unbind
 * reverses this: it clears the target's fields, then uses the kept views to remove those
 * listeners, so it must follow construction and run only once.
 */
package com.evnenix.ui.staff;

import android.view.View;
import android.widget.Button;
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

public final class StaffDetailActivity_ViewBinding implements Unbinder {
  private StaffDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; overlayView and favoriteLayoutView serve
   * the same purpose.
   */
  private View rentalButtonView;

  private View overlayView;

  private View favoriteLayoutView;

  /**
   * target is final because the anonymous listeners below capture it and call its handlers long
   * after the constructor returns.
   */
  public StaffDetailActivity_ViewBinding(final StaffDetailActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager2.class);
    View view;
    // One findRequiredView result serves both the field and the listener. The description names
    // both uses, so an error for a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.rental_button, "field 'rentalButton' and method 'onRentalButtonClicked'");
    target.rentalButton = Utils.castView(view, R.id.rental_button, "field 'rentalButton'", Button.class);
    rentalButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onRentalButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRentalButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    // The overlay field is a plain View, so no cast step is needed here.
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteCountText = Utils.findRequiredViewAsType(source, R.id.favorite_count, "field 'favoriteCountText'", TextView.class);
    target.skipPopUpView = Utils.findRequiredViewAsType(source, R.id.skip_pop_up, "field 'skipPopUpView'", SkipPopUpView.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'pageCount'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    // The favorite layout has no field on the target, only a click handler. That is why unbind has
    // no target field to clear for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'onFavoriteClicked'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.imagePager = null;
    target.rentalButton = null;
    target.overlay = null;
    target.favoriteIcon = null;
    target.favoriteCountText = null;
    target.skipPopUpView = null;
    target.pageCount = null;
    target.arrowLeft = null;
    target.arrowRight = null;

    // Removing the listeners drops the references that the anonymous listeners hold from these
    // views back to the cleared target.
    rentalButtonView.setOnClickListener(null);
    rentalButtonView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
  }
}
