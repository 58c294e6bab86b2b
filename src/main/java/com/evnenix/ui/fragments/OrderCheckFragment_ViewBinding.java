/*
 * Binds the recycler view of an OrderCheckFragment from its inflated layout and clears it again on
 * unbind, which throws if the binding was already cleared.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class OrderCheckFragment_ViewBinding implements Unbinder {
  private OrderCheckFragment target;

  public OrderCheckFragment_ViewBinding(OrderCheckFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout lacks recycler_view or that view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
