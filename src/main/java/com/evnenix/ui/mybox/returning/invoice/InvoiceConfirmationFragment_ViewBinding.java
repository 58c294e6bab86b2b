/*
 * Connects an InvoiceConfirmationFragment to its views: the invoice text view and recycler view
 * are assigned to the fragment, and a click on the return-confirm button calls
 * onReturnConfirmClicked. unbind clears those fields, detaches the listener and marks the binding
 * as spent, so calling it twice throws IllegalStateException.
 */
package com.evnenix.ui.mybox.returning.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class InvoiceConfirmationFragment_ViewBinding implements Unbinder {
  private InvoiceConfirmationFragment target;

  /**
   * Held so unbind can remove the button's click listener; the fragment itself keeps no reference
   * to this view.
   */
  private View returnConfirmView;

  public InvoiceConfirmationFragment_ViewBinding(final InvoiceConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if source has no view with this id or it is not a TextView; the quoted
    // text names the field in that message.
    target.inVoiceText = Utils.findRequiredViewAsType(source, R.id.in_vice_text_view, "field 'inVoiceText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_confirm_button, "method 'onReturnConfirmClicked'");
    returnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inVoiceText = null;
    target.recyclerView = null;

    returnConfirmView.setOnClickListener(null);
    returnConfirmView = null;
  }
}
