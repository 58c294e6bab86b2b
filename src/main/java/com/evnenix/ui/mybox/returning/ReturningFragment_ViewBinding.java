/*
 * Binds the returning list screen's recycler view, item layout and empty-state scroll view into
 * the fragment's fields, and nulls them on unbind. It uses the same three ids as the renting
 * screen's binder, without the pop-up, so a layout used with either binder must define
 * recycler_view, item_layout and empty_layout.
 */
package com.evnenix.ui.mybox.returning;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ReturningFragment's views.
 */
public final class ReturningFragment_ViewBinding implements Unbinder {
  private ReturningFragment target;

  public ReturningFragment_ViewBinding(final ReturningFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ReturningFragment target = this.target;
    // unbind runs once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.itemLayout = null;
    target.emptyLayout = null;
  }
}
