/*
 * Binds three views of a PickupChangeAddressFragment: its recycler view and the add-address and
 * select text views. unbind sets all three back to null. No click listeners are attached here, so
 * addAddress and select are only stored as plain fields. Each lookup throws if its id is missing
 * or has the wrong type.
 */
package com.evnenix.ui.mybox.returning.pickup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class PickupChangeAddressFragment_ViewBinding implements Unbinder {
  private PickupChangeAddressFragment target;

  public PickupChangeAddressFragment_ViewBinding(PickupChangeAddressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupChangeAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addAddress = null;
    target.select = null;
  }
}
