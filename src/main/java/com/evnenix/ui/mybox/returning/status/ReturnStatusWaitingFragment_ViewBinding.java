/*
 * Resolves the fragment's whole screen from one root view: a title and logo, a barcode and a QR
 * code display (each with its receipt number text, password text and Group), an invoice number
 * group, explanatory text and button, a pickup details block, a list and an outer layout. All
 * lookups happen in the constructor, so the layout must already contain every id. One missing or
 * mistyped view throws, and the fields after it stay unset. Unbind nulls the same fields in the
 * same order and may be called only once.
 */
package com.evnenix.ui.mybox.returning.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnStatusWaitingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the binding as
   * released.
   */
  private ReturnStatusWaitingFragment target;

  public ReturnStatusWaitingFragment_ViewBinding(ReturnStatusWaitingFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", ImageView.class);
    target.barcodeReceiptNumberText = Utils.findRequiredViewAsType(source, R.id.barcode_receipt_number_text, "field 'barcodeReceiptNumberText'", TextView.class);
    target.barcodePasswordText = Utils.findRequiredViewAsType(source, R.id.barcode_password_text, "field 'barcodePasswordText'", TextView.class);
    // A ConstraintLayout Group applies its visibility to every view it references, so one setting
    // can switch the whole barcode block.
    target.barcodeGroup = Utils.findRequiredViewAsType(source, R.id.barcode_group, "field 'barcodeGroup'", Group.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrCodeReceiptNumberText = Utils.findRequiredViewAsType(source, R.id.qr_code_receipt_number_text, "field 'qrCodeReceiptNumberText'", TextView.class);
    target.qrCodePasswordText = Utils.findRequiredViewAsType(source, R.id.qr_code_password_text, "field 'qrCodePasswordText'", TextView.class);
    target.qrCodeGroup = Utils.findRequiredViewAsType(source, R.id.qr_code_group, "field 'qrCodeGroup'", Group.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoiceNumber'", TextView.class);
    target.invoiceGroup = Utils.findRequiredViewAsType(source, R.id.invoice_group, "field 'invoiceGroup'", Group.class);
    target.howToButton = Utils.findRequiredViewAsType(source, R.id.how_to_button, "field 'howToButton'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.pickupTitle = Utils.findRequiredViewAsType(source, R.id.pickup_title, "field 'pickupTitle'", TextView.class);
    // Typed as ConstraintLayout, so the layout must declare this id with that class or a subclass,
    // otherwise the type check throws.
    target.pickupLayout = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickupLayout'", ConstraintLayout.class);
    target.pickupDateText = Utils.findRequiredViewAsType(source, R.id.pickup_date_text, "field 'pickupDateText'", TextView.class);
    target.pickupTimeText = Utils.findRequiredViewAsType(source, R.id.pickup_time_text, "field 'pickupTimeText'", TextView.class);
    target.pickupNameText = Utils.findRequiredViewAsType(source, R.id.pickup_name_text, "field 'pickupNameText'", TextView.class);
    target.pickupAddressText = Utils.findRequiredViewAsType(source, R.id.pickup_address_text, "field 'pickupAddressText'", TextView.class);
    target.pickupTelText = Utils.findRequiredViewAsType(source, R.id.pickup_tel_text, "field 'pickupTelText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReturnStatusWaitingFragment target = this.target;
    // Checking before clearing this.target makes a repeated unbind fail loudly instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these references are cleared, the fragment no longer holds the views, so they can be
    // garbage-collected even while the fragment instance is still reachable.
    target.title = null;
    target.logo = null;
    target.barcode = null;
    target.barcodeReceiptNumberText = null;
    target.barcodePasswordText = null;
    target.barcodeGroup = null;
    target.qrCode = null;
    target.qrCodeReceiptNumberText = null;
    target.qrCodePasswordText = null;
    target.qrCodeGroup = null;
    target.invoiceNumber = null;
    target.invoiceGroup = null;
    target.howToButton = null;
    target.explain = null;
    target.pickupTitle = null;
    target.pickupLayout = null;
    target.pickupDateText = null;
    target.pickupTimeText = null;
    target.pickupNameText = null;
    target.pickupAddressText = null;
    target.pickupTelText = null;
    target.recyclerView = null;
    target.layout = null;
  }
}
