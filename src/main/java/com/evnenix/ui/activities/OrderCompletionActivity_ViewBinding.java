/*
 * Fills the activity's two buttons and its toolbar from the source view, and unbind nulls all
 * three. findRequiredViewAsType throws if an id is missing or the view has a different type.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class OrderCompletionActivity_ViewBinding implements Unbinder {
  private OrderCompletionActivity target;

  public OrderCompletionActivity_ViewBinding(OrderCompletionActivity target, View source) {
    this.target = target;

    target.backMenu = Utils.findRequiredViewAsType(source, R.id.back_menu, "field 'backMenu'", Button.class);
    target.rentalBox = Utils.findRequiredViewAsType(source, R.id.rental_box, "field 'rentalBox'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrderCompletionActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backMenu = null;
    target.rentalBox = null;
    target.toolbar = null;
  }
}
