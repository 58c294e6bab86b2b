/*
 * Assigns the grid_parent container to GridStyleListView.parent, failing if the id is missing or
 * the view is not a LinearLayout. unbind nulls the field.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class GridStyleListView_ViewBinding implements Unbinder {
  private GridStyleListView target;

  public GridStyleListView_ViewBinding(GridStyleListView target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.grid_parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridStyleListView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
  }
}
