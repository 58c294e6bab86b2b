/*
 * Wires an InvoiceBarcodeScanActivity to its layout. The constructor stores the toolbar and
 * barcode scanner view in the activity and routes taps on the input-number view to
 * onInputNumberClicked. unbind reverses both steps by clearing the fields and removing the
 * listener.
 */
package com.evnenix.ui.mybox.returning.invoice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.evnenix.R;

public final class InvoiceBarcodeScanActivity_ViewBinding implements Unbinder {
  private InvoiceBarcodeScanActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View inputNumberView;

  public InvoiceBarcodeScanActivity_ViewBinding(final InvoiceBarcodeScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.barcodeScan = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScan'", CompoundBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.input_number, "method 'onInputNumberClicked'");
    inputNumberView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInputNumberClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceBarcodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barcodeScan = null;

    inputNumberView.setOnClickListener(null);
    inputNumberView = null;
  }
}
