/*
 * Wires the views of the staff activity's layout into the activity's fields and clears them again,
 * in the ButterKnife binding pattern. The constructor looks up each view by id in the given source
 * view and assigns it to the matching field on the target. unbind nulls those same fields so the
 * activity no longer holds its views.
 */
package com.evnenix.ui.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class StaffActivity_ViewBinding implements Unbinder {
  private StaffActivity target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws an exception naming the field if
   * the id is absent or the view has another type, so the layout must contain all seven ids with
   * these view classes.
   */
  public StaffActivity_ViewBinding(StaffActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.staffImage = Utils.findRequiredViewAsType(source, R.id.staff_image, "field 'staffImage'", ImageView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staffName'", TextView.class);
    target.staffBrand = Utils.findRequiredViewAsType(source, R.id.staff_brand, "field 'staffBrand'", TextView.class);
    target.staffHeight = Utils.findRequiredViewAsType(source, R.id.staff_height, "field 'staffHeight'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.staffImage = null;
    target.staffName = null;
    target.staffBrand = null;
    target.staffHeight = null;
  }
}
