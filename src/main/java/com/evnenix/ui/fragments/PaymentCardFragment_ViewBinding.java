/*
 * Finds the list view in the inflated layout and assigns it to PaymentCardFragment. unbind clears
 * the view and forgets the fragment, so a second call throws IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PaymentCardFragment_ViewBinding implements Unbinder {
  private PaymentCardFragment target;

  public PaymentCardFragment_ViewBinding(PaymentCardFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
