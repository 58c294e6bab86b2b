/*
 * Connects the view fields of a PlanDetailView to the child views of a layout, and later
 * disconnects them. The constructor looks up each child by resource id, checks its type and stores
 * it in the target's package-visible field. unbind reverses this, and only once. One instance
 * serves one target.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PlanDetailView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private PlanDetailView target;

  public PlanDetailView_ViewBinding(PlanDetailView target, View source) {
    this.target = target;

    // Each lookup is required: if source has no child with this id, or the child has another type,
    // Utils throws and the quoted field name appears in the error message.
    target.planFrame = Utils.findRequiredViewAsType(source, R.id.plan_frame, "field 'planFrame'", FrameLayout.class);
    target.rentalCount = Utils.findRequiredViewAsType(source, R.id.rental_count, "field 'rentalCount'", TextView.class);
    target.priceOff = Utils.findRequiredViewAsType(source, R.id.price_off, "field 'priceOff'", TextView.class);
    target.paymentCredit = Utils.findRequiredViewAsType(source, R.id.payment_credit, "field 'paymentCredit'", TextView.class);
    target.paymentCarrier = Utils.findRequiredViewAsType(source, R.id.payment_carrier, "field 'paymentCarrier'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceWithTax = Utils.findRequiredViewAsType(source, R.id.price_with_tax, "field 'priceWithTax'", TextView.class);
    target.recommendedPointLayout = Utils.findRequiredViewAsType(source, R.id.recommended_layout, "field 'recommendedPointLayout'", LinearLayout.class);
    target.recommendedPoint = Utils.findRequiredViewAsType(source, R.id.recommended_point, "field 'recommendedPoint'", TextView.class);
    target.recommendedPointTax = Utils.findRequiredViewAsType(source, R.id.recommended_point_tax, "field 'recommendedPointTax'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PlanDetailView target = this.target;
    // A second call fails loudly instead of silently clearing nothing, because target was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planFrame = null;
    target.rentalCount = null;
    target.priceOff = null;
    target.paymentCredit = null;
    target.paymentCarrier = null;
    target.price = null;
    target.priceWithTax = null;
    target.recommendedPointLayout = null;
    target.recommendedPoint = null;
    target.recommendedPointTax = null;
    target.radioButton = null;
  }
}
