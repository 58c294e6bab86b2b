/*
 * Binds the fragment's RecyclerView from the inflated view and clears it again;
 * PurchaseSelectFragment receives this unbinder from ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseSelectFragment_ViewBinding implements Unbinder {
  private PurchaseSelectFragment target;

  public PurchaseSelectFragment_ViewBinding(PurchaseSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseSelectFragment target = this.target;
    // A second unbind throws, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
