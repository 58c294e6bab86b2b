/*
 * Finds the back button of WithdrawCompletionFragment, assigns it to the fragment's field, and
 * forwards its clicks to onBackClicked along with the clicked view. unbind clears both the field
 * and the listener, and it may be called only once.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class WithdrawCompletionFragment_ViewBinding implements Unbinder {
  private WithdrawCompletionFragment target;

  private View backView;

  public WithdrawCompletionFragment_ViewBinding(final WithdrawCompletionFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; castView then requires that view to be a
    // Button.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the handler can disable it.
        target.onBackClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawCompletionFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Clearing the listener stops clicks made after unbind from reaching the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
