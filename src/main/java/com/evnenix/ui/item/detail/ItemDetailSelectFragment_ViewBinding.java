/*
 * Binds ItemDetailSelectFragment's color group field and routes clicks on the close image to
 * onCloseClicked$app_productRelease through a debounced listener. unbind() clears the field and
 * detaches the listener, and it throws if called twice.
 */
package com.evnenix.ui.item.detail;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ItemDetailSelectFragment_ViewBinding implements Unbinder {
  private ItemDetailSelectFragment target;

  /**
   * Holds the close image only so unbind() can detach its listener; the fragment has no field for
   * it.
   */
  private View closeIcon;

  public ItemDetailSelectFragment_ViewBinding(final ItemDetailSelectFragment target, View source) {
    this.target = target;

    target.colorGroup = Utils.findRequiredViewAsType(source, R.id.color_group, "field 'colorGroup'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_image, "method 'onCloseClicked$app_productRelease'");
    closeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this handler takes no arguments.
        target.onCloseClicked$app_productRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ItemDetailSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorGroup = null;

    closeIcon.setOnClickListener(null);
    closeIcon = null;
  }
}
