/*
 * Wires ItemReservePopUpView's close button and pop-up layout to its onCloseClicked and
 * onOverlayClicked handlers through debounced click listeners. No views are stored on the target,
 * so unbind() only detaches these two listeners and may be called once.
 */
package com.evnenix.ui.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemReservePopUpView_ViewBinding implements Unbinder {
  private ItemReservePopUpView target;

  private View closeButton;

  private View popUpLayout;

  public ItemReservePopUpView_ViewBinding(final ItemReservePopUpView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_up_layout, "method 'onOverlayClicked'");
    popUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because no target fields are cleared afterwards; a second
    // call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    popUpLayout.setOnClickListener(null);
    popUpLayout = null;
  }
}
