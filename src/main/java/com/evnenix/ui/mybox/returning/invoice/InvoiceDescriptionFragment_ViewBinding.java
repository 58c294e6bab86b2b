/*
 * Binds a single click in an InvoiceDescriptionFragment: taps on the barcode-scan button call
 * onBarcodeScanClicked, and no view is stored in the fragment. unbind nulls the target and removes
 * the listener, and a second unbind throws.
 */
package com.evnenix.ui.mybox.returning.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class InvoiceDescriptionFragment_ViewBinding implements Unbinder {
  private InvoiceDescriptionFragment target;

  private View barcodeScanButtonView;

  public InvoiceDescriptionFragment_ViewBinding(final InvoiceDescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.barcode_scan_button, "method 'onBarcodeScanClicked'");
    barcodeScanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarcodeScanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target field itself is checked and cleared here, because the fragment has no view fields
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    barcodeScanButtonView.setOnClickListener(null);
    barcodeScanButtonView = null;
  }
}
