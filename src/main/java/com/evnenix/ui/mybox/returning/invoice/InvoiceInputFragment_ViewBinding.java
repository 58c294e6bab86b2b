/*
 * Binds an InvoiceInputFragment: its edit text is stored in the fragment, while the barcode-scan
 * and confirmation views get click listeners that call onBarcodeScanClicked and
 * onConfirmationClicked. Both clickable views are kept in this object only so unbind can detach
 * their listeners after nulling editText.
 */
package com.evnenix.ui.mybox.returning.invoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class InvoiceInputFragment_ViewBinding implements Unbinder {
  private InvoiceInputFragment target;

  private View barcodeScanView;

  private View confirmationButtonView;

  public InvoiceInputFragment_ViewBinding(final InvoiceInputFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is copied into its own field right after
    // lookup; otherwise the second lookup would replace the first and unbind could not reach it.
    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.barcode_scan, "method 'onBarcodeScanClicked'");
    barcodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarcodeScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation, "method 'onConfirmationClicked'");
    confirmationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    barcodeScanView.setOnClickListener(null);
    barcodeScanView = null;
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
  }
}
