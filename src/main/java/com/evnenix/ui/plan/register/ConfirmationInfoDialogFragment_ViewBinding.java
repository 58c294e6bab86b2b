/*
 * Looks up three views of a ConfirmationInfoDialogFragment's layout under the given root and
 * stores them in the fragment's fields. Unbind nulls them again and may run once only.
 */
package com.evnenix.ui.plan.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ConfirmationInfoDialogFragment's views.
 */
public final class ConfirmationInfoDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationInfoDialogFragment target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
   * view has another type. A layout change that drops or retypes one of these views therefore
   * fails here, when binding.
   */
  public ConfirmationInfoDialogFragment_ViewBinding(final ConfirmationInfoDialogFragment target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", ConstraintLayout.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'linkText'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.dialogLayout = null;
    target.linkText = null;
  }
}
