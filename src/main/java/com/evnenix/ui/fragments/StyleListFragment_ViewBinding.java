/*
 * Binds StyleListFragment's recycler view and swipe-refresh layout from the inflated view, failing
 * with an IllegalStateException if either id is missing or of the wrong class; unbind nulls both
 * and throws if called a second time.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class StyleListFragment_ViewBinding implements Unbinder {
  private StyleListFragment target;

  public StyleListFragment_ViewBinding(StyleListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StyleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is detected.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
