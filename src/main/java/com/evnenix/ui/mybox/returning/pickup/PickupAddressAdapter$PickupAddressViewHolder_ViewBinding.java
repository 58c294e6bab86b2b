package com.evnenix.ui.mybox.returning.pickup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds PickupAddressAdapter.PickupAddressViewHolder's views.
 */
public final class PickupAddressAdapter$PickupAddressViewHolder_ViewBinding implements Unbinder {
  private PickupAddressAdapter.PickupAddressViewHolder target;

  public PickupAddressAdapter$PickupAddressViewHolder_ViewBinding(final PickupAddressAdapter.PickupAddressViewHolder target, View source) {
    this.target = target;

    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select, "field 'selectImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    target.telText = Utils.findRequiredViewAsType(source, R.id.tel, "field 'telText'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change, "field 'changeText'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupAddressAdapter.PickupAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImage = null;
    target.nameText = null;
    target.addressText = null;
    target.telText = null;
    target.changeText = null;
  }
}
