/*
 * Binds the activity's toolbar and the reserve pop-up view from the root view and clears both in
 * unbind, which throws IllegalStateException on a second call.
 */
package com.evnenix.ui.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.item.ItemReservePopUpView;

public final class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The type check targets the app's own ItemReservePopUpView class, so the layout must declare
    // that custom view, not a plain container, under this id.
    target.itemReservePopUpView = Utils.findRequiredViewAsType(source, R.id.item_reserve_pop_up, "field 'itemReservePopUpView'", ItemReservePopUpView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itemReservePopUpView = null;
  }
}
