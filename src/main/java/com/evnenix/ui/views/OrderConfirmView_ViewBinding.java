/*
 * Connects each bound field of OrderConfirmView to its child view by id, and later disconnects
 * them. The constructor looks up every view in source and casts it to the field's type, failing if
 * any view is missing. unbind sets every field to null and may run only once per binding.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class OrderConfirmView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It also serves as the flag that tells unbind whether
   * the bindings are still in place.
   */
  private OrderConfirmView target;

  public OrderConfirmView_ViewBinding(OrderConfirmView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted field name is used in that error message.
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.confirm_date_spinner, "field 'dateSpinner'", Spinner.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.confirm_time_spinner, "field 'timeSpinner'", Spinner.class);
    target.confirmDateText = Utils.findRequiredViewAsType(source, R.id.confirm_date_text, "field 'confirmDateText'", TextView.class);
    target.confirmTimeText = Utils.findRequiredViewAsType(source, R.id.confirm_time_text, "field 'confirmTimeText'", TextView.class);
    target.confirmProfile = Utils.findRequiredViewAsType(source, R.id.confirm_profile, "field 'confirmProfile'", RelativeLayout.class);
    target.confirmName = Utils.findRequiredViewAsType(source, R.id.confirm_name, "field 'confirmName'", TextView.class);
    target.confirmAddress = Utils.findRequiredViewAsType(source, R.id.confirm_address, "field 'confirmAddress'", TextView.class);
    target.confirmPhone = Utils.findRequiredViewAsType(source, R.id.confirm_phone, "field 'confirmPhone'", TextView.class);
    target.orderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'orderConfirm'", Button.class);
    target.addressNavigate = Utils.findRequiredViewAsType(source, R.id.address_navigate, "field 'addressNavigate'", ImageView.class);
    target.orderInfoText = Utils.findRequiredViewAsType(source, R.id.order_info_text, "field 'orderInfoText'", TextView.class);
    target.reserveText = Utils.findRequiredViewAsType(source, R.id.reserve_text, "field 'reserveText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmView target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // After this, any OrderConfirmView method that touches a bound field throws a
    // NullPointerException.
    target.dateSpinner = null;
    target.timeSpinner = null;
    target.confirmDateText = null;
    target.confirmTimeText = null;
    target.confirmProfile = null;
    target.confirmName = null;
    target.confirmAddress = null;
    target.confirmPhone = null;
    target.orderConfirm = null;
    target.addressNavigate = null;
    target.orderInfoText = null;
    target.reserveText = null;
  }
}
