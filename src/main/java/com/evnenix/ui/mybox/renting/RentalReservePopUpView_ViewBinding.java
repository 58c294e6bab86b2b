/*
 * Connects taps on three views of the reserve pop-up to the pop-up's handler methods: the overlay,
 * the reserve button and the return button. None of these views is stored in the pop-up's fields.
 * Each reference is kept here only so unbind can remove its listener, and unbind is valid once.
 */
package com.evnenix.ui.mybox.renting;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds RentalReservePopUpView's views and click handlers.
 */
public final class RentalReservePopUpView_ViewBinding implements Unbinder {
  private RentalReservePopUpView target;

  /**
   * These three view fields exist only for unbind. The pop-up itself never receives these views.
   */
  private View view_overlay;
  private View view_reserve_button;
  private View view_return_button;

  public RentalReservePopUpView_ViewBinding(final RentalReservePopUpView target, View source) {
    this.target = target;

    // One local variable is reused for each lookup, and its value is copied into its own field
    // before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.overlay, "method 'onOverlayClicked'");
    view_overlay = view;
    // ButterKnife's debounce flag is shared by all its listeners, so taps on the overlay and on a
    // button at the same moment trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because these handlers take no argument.
        target.onOverlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_button, "method 'onReserveClicked'");
    view_reserve_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onReturnClicked'");
    view_return_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RentalReservePopUpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener's reference to the pop-up, so the views
    // no longer point back to it.
    view_overlay.setOnClickListener(null);
    view_overlay = null;
    view_reserve_button.setOnClickListener(null);
    view_reserve_button = null;
    view_return_button.setOnClickListener(null);
    view_return_button = null;
  }
}
