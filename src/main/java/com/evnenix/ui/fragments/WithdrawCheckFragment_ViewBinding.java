/*
 * Binds the withdraw button and the checkbox container of WithdrawCheckFragment, and routes button
 * clicks to withdrawButtonClicked. The button view is kept in withdrawView so that unbind can
 * remove the click listener as well as clear the fragment's fields.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class WithdrawCheckFragment_ViewBinding implements Unbinder {
  private WithdrawCheckFragment target;

  private View withdrawView;

  public WithdrawCheckFragment_ViewBinding(final WithdrawCheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'withdrawButtonClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    withdrawView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from opening two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawButtonClicked();
      }
    });
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawCheckFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw = null;
    target.checkLayout = null;

    // Removing the listener stops the button from calling back into the fragment after unbind.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
