/*
 * Connects the list view and the swipe-refresh view of the inflated layout to
 * PaymentHistoryFragment's fields. unbind nulls both fields and the stored fragment, so it can run
 * only once; a second call throws IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  private PaymentHistoryFragment target;

  public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws if the layout lacks the view or the view has a different type, so a
    // fragment is never left with only one of the two fields bound.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
