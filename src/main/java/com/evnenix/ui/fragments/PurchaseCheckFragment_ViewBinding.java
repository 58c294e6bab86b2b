/*
 * Connects PurchaseCheckFragment's recyclerView field to the R.id.recycler_view view on bind, and
 * sets it back to null on unbind.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseCheckFragment_ViewBinding implements Unbinder {
  private PurchaseCheckFragment target;

  public PurchaseCheckFragment_ViewBinding(PurchaseCheckFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseCheckFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
