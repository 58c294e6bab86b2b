/*
 * Looks up the layout, title, text and two buttons of an ErrorDialogFragment by id in the given
 * root view and stores them on the fragment, then nulls all five on unbind. Each lookup throws
 * when its view is absent or has the wrong class, and a second unbind throws
 * IllegalStateException.
 */
package com.evnenix.ui.error;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ErrorDialogFragment_ViewBinding implements Unbinder {
  private ErrorDialogFragment target;

  public ErrorDialogFragment_ViewBinding(ErrorDialogFragment target, View source) {
    this.target = target;

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.first_button, "field 'firstButton'", Button.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.second_button, "field 'secondButton'", Button.class);
  }

  @Override
  public void unbind() {
    ErrorDialogFragment target = this.target;
    // The target field doubles as the bound flag, so this check keeps unbind to a single call per
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.title = null;
    target.text = null;
    target.firstButton = null;
    target.secondButton = null;
  }
}
