/*
 * Binds the fragment's list, the layout that holds items and the scrollable empty-state layout,
 * and clears all three in unbind, which fails if run twice.
 */
package com.evnenix.ui.mybox.shipping;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class WaitShippingFragment_ViewBinding implements Unbinder {
  private WaitShippingFragment target;

  public WaitShippingFragment_ViewBinding(WaitShippingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    // Typed as NestedScrollView, so the empty-state container in the layout must be that class or
    // a subclass, otherwise the lookup throws IllegalStateException.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WaitShippingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.itemLayout = null;
    target.emptyLayout = null;
  }
}
