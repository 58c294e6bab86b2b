/*
 * Binds the rental and style buttons in PurchaseCompletionFragment's layout and gives each a
 * debouncing click listener, which drops clicks that come in too close together.
 */
package com.evnenix.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseCompletionFragment_ViewBinding implements Unbinder {
  private View rentalButton;
  private View styleButton;

  public PurchaseCompletionFragment_ViewBinding(final PurchaseCompletionFragment target, View source) {
    // Throws if the layout has no view with this id; the description names the click method in the
    // error message.
    rentalButton = Utils.findRequiredView(source, R.id.rental_button, "method 'clickRental'");
    rentalButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        throw null;
      }
    });
    // Same lookup for the style button, with the same failure if the view is absent.
    styleButton = Utils.findRequiredView(source, R.id.style_button, "method 'clickStyle'");
    styleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
