/*
 * Looks up the seven child views of OrderHistoryItemView by id, checks each one's type, and stores
 * it in the matching field. unbind later sets all seven back to null and is allowed once per
 * binding.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class OrderHistoryItemView_ViewBinding implements Unbinder {
  /**
   * Marks whether unbind has already run; null means it has.
   */
  private OrderHistoryItemView target;

  public OrderHistoryItemView_ViewBinding(OrderHistoryItemView target, View source) {
    this.target = target;

    // Throws, naming the field, if order_image is missing or is not an ImageView.
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchasePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryItemView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, bindHistory or bindPurchaseOrder throws if called.
    target.orderImage = null;
    target.orderStatus = null;
    target.orderName = null;
    target.orderDetail = null;
    target.orderDate = null;
    target.deliveryTime = null;
    target.purchasePrice = null;
  }
}
