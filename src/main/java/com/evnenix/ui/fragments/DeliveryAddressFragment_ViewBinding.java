/*
 * Binds the required recycler_view from the inflated layout onto the fragment. unbind clears that
 * field and throws if it is called a second time.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class DeliveryAddressFragment_ViewBinding implements Unbinder {
  private DeliveryAddressFragment target;

  public DeliveryAddressFragment_ViewBinding(DeliveryAddressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.recyclerView = null;
  }
}
