/*
 * Connects PurchaseHistoryFragment's list and swipe-refresh views to their fields on bind, and
 * sets both back to null on unbind.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseHistoryFragment_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment target;

  public PurchaseHistoryFragment_ViewBinding(PurchaseHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Like the list lookup, this throws if the layout lacks the view or it is not a
    // SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryFragment target = this.target;
    // Only the first unbind succeeds; after target is cleared, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
