/*
 * Binds the toolbar, list and pull-to-refresh container of CoordinateTagActivity, and nulls all
 * three on unbind. The constructor needs each id present in the source view.
 */
package com.evnenix.ui.coordinate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CoordinateTagActivity_ViewBinding implements Unbinder {
  private CoordinateTagActivity target;

  public CoordinateTagActivity_ViewBinding(CoordinateTagActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This uses swipe_refresh_layout, while ChangeWearItemActivity's binding uses swipe_refresh,
    // so each activity's layout must carry its own id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoordinateTagActivity target = this.target;
    // The null check makes unbind one-shot: it clears the fields once and then refuses further
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
