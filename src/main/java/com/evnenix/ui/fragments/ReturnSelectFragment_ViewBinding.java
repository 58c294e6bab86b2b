/*
 * Binds the recycler and confirm views of an inflated layout into a ReturnSelectFragment and sends
 * taps on the confirm view to onNext. The confirm view is kept in a field so that unbind can
 * detach its listener and clear the fragment's view fields.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class ReturnSelectFragment_ViewBinding implements Unbinder {
  private ReturnSelectFragment target;

  private View viewReturnConfirm;

  public ReturnSelectFragment_ViewBinding(final ReturnSelectFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent from source, so the layout must define both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_confirm, "field 'returnConfirm' and method 'onNext'");
    target.returnConfirm = Utils.castView(view, R.id.return_confirm, "field 'returnConfirm'", TextView.class);
    viewReturnConfirm = view;
    // Debouncing drops taps that arrive before the first one is handled, so onNext is not called
    // twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnSelectFragment target = this.target;
    // Because target is cleared on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.returnConfirm = null;

    // Detaching the listener keeps taps on the retained view from calling onNext once the view is
    // torn down.
    viewReturnConfirm.setOnClickListener(null);
    viewReturnConfirm = null;
  }
}
