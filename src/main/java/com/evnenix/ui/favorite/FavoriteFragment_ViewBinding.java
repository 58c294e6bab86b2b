/*
 * Binds the list, tab bar and pull-to-refresh container of a FavoriteFragment from its root view
 * and drops them on unbind. TabLayout comes from the Material library and SwipeRefreshLayout from
 * AndroidX, so the layout must use those exact classes or the typed lookup throws.
 */
package com.evnenix.ui.favorite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnenix.R;

public final class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // Null here means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.swipeRefreshLayout = null;
  }
}
