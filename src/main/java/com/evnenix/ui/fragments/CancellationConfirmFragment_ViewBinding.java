/*
 * Binds CancellationConfirmFragment's three view fields to views found by id in the inflated
 * layout and routes confirm button clicks to confirmButtonClicked. unbind nulls the fields and
 * removes the click listener, and it may be called only once.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class CancellationConfirmFragment_ViewBinding implements Unbinder {
  private CancellationConfirmFragment target;

  private View confirmButtonView;

  public CancellationConfirmFragment_ViewBinding(final CancellationConfirmFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    fragment.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirm' and method 'confirmButtonClicked'");
    fragment.confirm = Utils.castView(view, R.id.confirm_button, "field 'confirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener collapses rapid repeated taps, so the confirmation dialog is not
    // opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.confirmButtonClicked(v);
      }
    });
    fragment.freeTextView = Utils.findRequiredViewAsType(source, R.id.free_text_view, "field 'freeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationConfirmFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonLayout = null;
    target.confirm = null;
    target.freeTextView = null;

    // Removing the listener drops the click handler's reference to the fragment once the view is
    // released.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
