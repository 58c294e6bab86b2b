/*
 * Binds the dialog layout and single button of a CouponOutOfTermDialogFragment from a root view
 * and releases them on unbind. Either lookup throws if its view is missing or of another class,
 * and unbind may run only once.
 */
package com.evnenix.ui.coupon;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CouponOutOfTermDialogFragment_ViewBinding implements Unbinder {
  private CouponOutOfTermDialogFragment target;

  public CouponOutOfTermDialogFragment_ViewBinding(CouponOutOfTermDialogFragment target,
      View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", ConstraintLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    CouponOutOfTermDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the null check above.
    this.target = null;

    target.dialogLayout = null;
    target.button = null;
  }
}
