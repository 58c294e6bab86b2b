/*
 * Looks up the tab layout, RecyclerView and swipe refresh layout in a RankingFragment view and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnenix.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the view or the found view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so only one unbind per binding
    // succeeds.
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
