/*
 * Looks up the five annotated views in the inflated layout and assigns them to the fragment's
 * fields; it is created through ButterKnife.bind in onCreateView and held as the fragment's
 * Unbinder. Each lookup fails if the id is absent or the view has the wrong type. unbind clears
 * the target and the fields, and a second call throws.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.TextBoxItemView;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
  private PasswordChangeFragment target;

  public PasswordChangeFragment_ViewBinding(PasswordChangeFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view is not the given class,
    // using the quoted field name in the message.
    target.currentPass = Utils.findRequiredViewAsType(source, R.id.current_pass, "field \'currentPass\'", TextBoxItemView.class);
    target.newPassEnter = Utils.findRequiredViewAsType(source, R.id.new_enter, "field \'newPassEnter\'", TextBoxItemView.class);
    target.reEnter = Utils.findRequiredViewAsType(source, R.id.reenter, "field \'reEnter\'", TextBoxItemView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field \'ok\'", Button.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field \'current\'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordChangeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected rather than ignored.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.currentPass = null;
      target.newPassEnter = null;
      target.reEnter = null;
      target.ok = null;
      target.current = null;
    }
  }
}
