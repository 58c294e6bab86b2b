/*
 * Looks up the toolbar for an InvoiceActivity when constructed and nulls it on unbind, so the
 * activity drops its view reference; the target field doubles as a bound flag, so a second unbind
 * throws IllegalStateException.
 */
package com.evnenix.ui.mybox.returning.invoice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
