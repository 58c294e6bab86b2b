/*
 * Binds the nine text fields of PaymentHistoryItemView to their views by id, checking that each is
 * a TextView. unbind releases them and may run only once.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PaymentHistoryItemView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind depends on it.
   */
  private PaymentHistoryItemView target;

  public PaymentHistoryItemView_ViewBinding(PaymentHistoryItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is absent or the
    // view is not a TextView.
    target.paymentMonth = Utils.findRequiredViewAsType(source, R.id.payment_month, "field 'paymentMonth'", TextView.class);
    target.paymentDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDate'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
    target.paymentShipping = Utils.findRequiredViewAsType(source, R.id.payment_shipping, "field 'paymentShipping'", TextView.class);
    target.paymentShippingCount = Utils.findRequiredViewAsType(source, R.id.payment_shipping_count, "field 'paymentShippingCount'", TextView.class);
    target.paymentTotal = Utils.findRequiredViewAsType(source, R.id.payment_total, "field 'paymentTotal'", TextView.class);
    target.paymentPoint = Utils.findRequiredViewAsType(source, R.id.payment_point, "field 'paymentPoint'", TextView.class);
    target.paymentAmountNote = Utils.findRequiredViewAsType(source, R.id.payment_amount_note, "field 'paymentAmountNote'", TextView.class);
    target.paymentShippingNote = Utils.findRequiredViewAsType(source, R.id.payment_shipping_note, "field 'paymentShippingNote'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryItemView target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, bindHistory throws, because it writes to these fields.
    target.paymentMonth = null;
    target.paymentDate = null;
    target.paymentAmount = null;
    target.paymentShipping = null;
    target.paymentShippingCount = null;
    target.paymentTotal = null;
    target.paymentPoint = null;
    target.paymentAmountNote = null;
    target.paymentShippingNote = null;
  }
}
