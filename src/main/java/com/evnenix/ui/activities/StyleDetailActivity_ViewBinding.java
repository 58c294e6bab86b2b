/*
 * Wires the views of a StyleDetailActivity layout into that activity's fields and routes taps on
 * the rental button, overlay and favorite layout to the activity's handler methods. The
 * constructor looks up each view by id inside source; every lookup is required, so a missing view
 * makes binding fail with the quoted field or method description. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once: it drops the
 * target first, nulls every bound field on it, then removes the click listeners.
 */
package com.evnenix.ui.activities;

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

public class StyleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private StyleDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field alone would already be
   * nulled by then.
   */
  private View rentalButtonView;

  private View overlayView;

  private View favoriteLayoutView;

  /**
   * source is the root view searched for each id, usually the activity's decor view; all lookups
   * and listener wiring happen here, once per binding.
   */
  public StyleDetailActivity_ViewBinding(final StyleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager2.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.rental_button, "field 'rentalButton' and method 'onRentalButtonClicked'");
    target.rentalButton = Utils.castView(view, R.id.rental_button, "field 'rentalButton'", Button.class);
    rentalButtonView = view;
    // Debounced listener, so a rapid burst of taps calls onRentalButtonClicked once rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentalButtonClicked();
      }
    });
    // The overlay is stored as a plain View with no cast, because the field is declared as View.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteCountText = Utils.findRequiredViewAsType(source, R.id.favorite_count, "field 'favoriteCountText'", TextView.class);
    target.skipPopUpView = Utils.findRequiredViewAsType(source, R.id.skip_pop_up, "field 'skipPopUpView'", SkipPopUpView.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'pageCount'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    // The favorite layout gets only a click handler and no activity field, so it is tracked solely
    // through favoriteLayoutView.
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'onFavoriteClicked'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StyleDetailActivity target = this.target;
    // Calling unbind twice throws here instead of clearing fields on an activity that is already
    // released.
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

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    rentalButtonView.setOnClickListener(null);
    rentalButtonView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
  }
}
