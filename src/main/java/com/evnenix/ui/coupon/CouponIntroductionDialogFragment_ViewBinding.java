/*
 * Assigns the dialog layout, text view and two buttons of a CouponIntroductionDialogFragment from
 * a root view, and nulls them on unbind so the fragment no longer holds those views. Each lookup
 * throws if its view is missing or of another class.
 */
package com.evnenix.ui.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class CouponIntroductionDialogFragment_ViewBinding implements Unbinder {
  private CouponIntroductionDialogFragment target;

  public CouponIntroductionDialogFragment_ViewBinding(CouponIntroductionDialogFragment target,
      View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", ConstraintLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
  }

  @Override
  public void unbind() {
    CouponIntroductionDialogFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.text = null;
    target.okButton = null;
    target.closeButton = null;
  }
}
