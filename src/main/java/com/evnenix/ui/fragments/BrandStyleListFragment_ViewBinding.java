/*
 * Looks up the fragment's two views in the inflated layout and clears them again on unbind.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class BrandStyleListFragment_ViewBinding implements Unbinder {
  private BrandStyleListFragment target;

  public BrandStyleListFragment_ViewBinding(BrandStyleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrandStyleListFragment target = this.target;
    // target is nulled after the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
