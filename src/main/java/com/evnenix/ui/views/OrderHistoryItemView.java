/*
 * Shows either one order-history row or one purchased item, both in the same layout. The
 * constructor inflates and binds the child views. bindHistory shows the image, a status badge, the
 * name, size and colour, the order date and the delivery text. bindPurchaseOrder shows the image,
 * name, size and colour, and the tax-included price, and hides the other fields.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.api.responses.OrderHistory;
import com.evnenix.data.api.responses.PurchaseOrder;
import com.evnenix.data.type.OrderStatusType;
import com.evnenix.util.FormatUtil;

public class OrderHistoryItemView extends RelativeLayout {
  @BindView(R.id.order_image) ImageView orderImage;
  @BindView(R.id.order_status) TextView orderStatus;
  @BindView(R.id.order_name) TextView orderName;
  @BindView(R.id.order_detail) TextView orderDetail;
  @BindView(R.id.order_date) TextView orderDate;
  @BindView(R.id.delivery_time) TextView deliveryTime;
  @BindView(R.id.purchase_price) TextView purchasePrice;

  LayoutInflater inflater;

  /**
   * There is only this Context constructor, so the view cannot be inflated from XML.
   */
  public OrderHistoryItemView(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    initLayout();
  }

  /**
   * With attachToRoot set to true, the inflated views become children of this RelativeLayout
   * before ButterKnife binds them.
   */
  public void initLayout() {
    inflater.inflate(R.layout.view_order_history_item, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Glide loads the image without a fade-in. The only visibility this method sets is hiding the
   * price, so fields that bindPurchaseOrder hid on this same view stay hidden.
   */
  public void bindHistory(OrderHistory history) {
    Glide.with(getContext())
        .load(history.itemImageUrl)
        .dontAnimate()
        .into(orderImage);
    // valueOf throws IllegalArgumentException when orderStatus matches no OrderStatusType constant
    // name, and NullPointerException when it is null.
    OrderStatusType orderStatusType = OrderStatusType.valueOf(history.orderStatus);
    orderStatus.setText(orderStatusType.label);
    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_mid_dark_black));
    orderStatus.setBackgroundResource(R.color.background_frame_light_gray);
    orderName.setText(history.itemName);
    orderDetail.setText(FormatUtil.formatSlashReversed(history.itemSize, history.itemColor));
    orderDate.setText(FormatUtil.formatOrderDate(history.orderAt));
    deliveryTime.setText(history.delivery);
    purchasePrice.setVisibility(GONE);
  }


  /**
   * Hides the status, date and delivery fields, and shows the price in their place.
   */
  public void bindPurchaseOrder(PurchaseOrder purchaseOrder) {
    Glide.with(getContext()).load(purchaseOrder.itemImageUrl).dontAnimate().into(orderImage);
    orderStatus.setVisibility(GONE);
    orderName.setText(purchaseOrder.itemName);
    orderDetail.setText(FormatUtil.formatSlashReversed(purchaseOrder.itemSize, purchaseOrder.itemColor));
    orderDate.setVisibility(GONE);
    deliveryTime.setVisibility(GONE);
    // The price is narrowed to int with intValue before it is formatted.
    purchasePrice.setText(FormatUtil.formatPriceWithTax(purchaseOrder.purchasePriceTax.intValue()));
    purchasePrice.setVisibility(VISIBLE);
  }
}
