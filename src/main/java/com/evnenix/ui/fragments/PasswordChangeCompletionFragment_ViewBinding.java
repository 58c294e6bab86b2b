/*
 * Binds the fragment's ok field to the R.id.ok Button and fails if the view is missing or is not a
 * Button. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PasswordChangeCompletionFragment_ViewBinding implements Unbinder {
  private PasswordChangeCompletionFragment target;

  public PasswordChangeCompletionFragment_ViewBinding(PasswordChangeCompletionFragment target,
      View source) {
    this.target = target;

    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    PasswordChangeCompletionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
  }
}
