/*
 * Connects MailChangeFragment to its layout. The constructor finds the two text boxes and the
 * confirm button in the inflated view and stores them in the fragment. unbind sets those three
 * fields back to null.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.TextBoxItemView;

public class MailChangeFragment_ViewBinding implements Unbinder {
  private MailChangeFragment target;

  public MailChangeFragment_ViewBinding(MailChangeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so after binding all three
    // fields are set and correctly typed.
    target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", TextBoxItemView.class);
    target.mailAddressConfirm = Utils.findRequiredViewAsType(source, R.id.mail_address_confirm, "field 'mailAddressConfirm'", TextBoxItemView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    MailChangeFragment target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailAddress = null;
    target.mailAddressConfirm = null;
    target.buttonConfirm = null;
  }
}
