/*
 * Fills WithdrawActivity's toolbar field from a source view and clears it on unbind; the activity
 * wires the toolbar's navigation click itself.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws rather than clearing twice.
    WithdrawActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
  }
}
