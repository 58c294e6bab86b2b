/*
 * Fills the nine bound fields of PaymentCardItemView from the views under source, checking each
 * one against its expected widget type. unbind clears all nine fields. A binding can be unbound
 * once; a second call throws.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PaymentCardItemView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the binding was already released.
   */
  private PaymentCardItemView target;

  public PaymentCardItemView_ViewBinding(PaymentCardItemView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field name in the message.
    target.cardDelete = Utils.findRequiredViewAsType(source, R.id.card_delete, "field 'cardDelete'", ImageView.class);
    target.cardNumberHead = Utils.findRequiredViewAsType(source, R.id.card_number_head, "field 'cardNumberHead'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.cardLimitHead = Utils.findRequiredViewAsType(source, R.id.card_limit_head, "field 'cardLimitHead'", TextView.class);
    target.cardLimit = Utils.findRequiredViewAsType(source, R.id.card_limit, "field 'cardLimit'", TextView.class);
    target.cardEdit = Utils.findRequiredViewAsType(source, R.id.card_edit, "field 'cardEdit'", ImageView.class);
    // The layout must use a RelativeLayout, or a subclass, for this id, and a LinearLayout for the
    // button row below, or the cast check fails.
    target.paymentCardLayout = Utils.findRequiredViewAsType(source, R.id.payment_card_layout, "field 'paymentCardLayout'", RelativeLayout.class);
    target.paymentButtonLayout = Utils.findRequiredViewAsType(source, R.id.payment_button_layout, "field 'paymentButtonLayout'", LinearLayout.class);
    target.homeCheck = Utils.findRequiredViewAsType(source, R.id.home_check, "field 'homeCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentCardItemView target = this.target;
    // A repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every field null, bindMethod or the listener setters throw if called after unbind.
    target.cardDelete = null;
    target.cardNumberHead = null;
    target.cardNumber = null;
    target.cardLimitHead = null;
    target.cardLimit = null;
    target.cardEdit = null;
    target.paymentCardLayout = null;
    target.paymentButtonLayout = null;
    target.homeCheck = null;
  }
}
