/*
 * Attaches a PurchaseHistoryItemView's five fields to the child views with matching ids, and
 * clears them again on unbind. A missing or mistyped child fails the constructor, and a second
 * unbind throws because target is already null.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseHistoryItemView_ViewBinding implements Unbinder {
  private PurchaseHistoryItemView target;

  public PurchaseHistoryItemView_ViewBinding(PurchaseHistoryItemView target, View source) {
    this.target = target;

    // Each description string only labels the field in the error raised when the lookup fails.
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchaseDate'", TextView.class);
    target.purchaseType = Utils.findRequiredViewAsType(source, R.id.purchase_type, "field 'purchaseType'", TextView.class);
    target.orderContainer = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'orderContainer'", LinearLayout.class);
    target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchasePrice'", TextView.class);
    target.purchasePoint = Utils.findRequiredViewAsType(source, R.id.purchase_point, "field 'purchasePoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.purchaseDate = null;
    target.purchaseType = null;
    target.orderContainer = null;
    target.purchasePrice = null;
    target.purchasePoint = null;
  }
}
