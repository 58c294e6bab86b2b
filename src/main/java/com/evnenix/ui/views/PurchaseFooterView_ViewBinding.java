/*
 * Connects a PurchaseFooterView's fields to its child views and wires the new-card entry to
 * clickNewCard, then undoes both on unbind. Each lookup by resource id fails at construction if
 * the view is absent or of the wrong type. The new-card view is also kept here, so its click
 * listener can still be removed after the target's field is cleared.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseFooterView_ViewBinding implements Unbinder {
  private PurchaseFooterView target;

  /**
   * Kept apart from target.newCard so unbind can still detach the listener after clearing the
   * target's fields.
   */
  private View newCardView;

  public PurchaseFooterView_ViewBinding(PurchaseFooterView target, View source) {
    this.target = target;

    target.properSubtotalText = Utils.findRequiredViewAsType(source, R.id.proper_subtotal, "field 'properSubtotalText'", TextView.class);
    target.labelDiscount = Utils.findRequiredViewAsType(source, R.id.label_discount, "field 'labelDiscount'", TextView.class);
    target.discountName = Utils.findRequiredViewAsType(source, R.id.discount_name, "field 'discountName'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalText'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point, "field 'pointText'", TextView.class);
    target.carrierListView = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'carrierListView'", CarrierListView.class);
    // Found untyped first because the same view serves both a field and a click method; the
    // description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.new_card, "field 'newCard' and method 'clickNewCard'");
    target.newCard = Utils.castView(view, R.id.new_card, "field 'newCard'", TextView.class);
    newCardView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to clickNewCard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNewCard(v);
      }
    });
    target.purchaseFooterButton = Utils.findRequiredViewAsType(source, R.id.purchase_footer_button, "field 'purchaseFooterButton'", Button.class);
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'paymentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.properSubtotalText = null;
    target.labelDiscount = null;
    target.discountName = null;
    target.discountPrice = null;
    target.totalText = null;
    target.pointText = null;
    target.carrierListView = null;
    target.newCard = null;
    target.purchaseFooterButton = null;
    target.paymentTitle = null;

    // Removing the listener releases the anonymous listener's reference to the target.
    newCardView.setOnClickListener(null);
    newCardView = null;
  }
}
