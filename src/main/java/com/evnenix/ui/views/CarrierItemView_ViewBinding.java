/*
 * Finds the radio, name and image views for a CarrierItemView, assigns them to its fields and
 * nulls them on unbind.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class CarrierItemView_ViewBinding implements Unbinder {
  private CarrierItemView target;

  public CarrierItemView_ViewBinding(CarrierItemView target, View source) {
    this.target = target;

    target.carrierRadio = Utils.findRequiredViewAsType(source, R.id.carrier_radio, "field 'carrierRadio'", RadioButton.class);
    target.carrierName = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrierName'", TextView.class);
    target.carrierImage = Utils.findRequiredViewAsType(source, R.id.carrier_image, "field 'carrierImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarrierItemView target = this.target;
    // Allows a single unbind; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierRadio = null;
    target.carrierName = null;
    target.carrierImage = null;
  }
}
