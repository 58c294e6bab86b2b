/*
 * Binds the fragment's recyclerView field to the R.id.recycler_view view and fails if that view is
 * missing or of another type. unbind clears the field and may run only once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class OrderSelectFragment_ViewBinding implements Unbinder {
  private OrderSelectFragment target;

  public OrderSelectFragment_ViewBinding(OrderSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
