/*
 * Looks up the toolbar in the given source view and stores it in the activity's field; unbind
 * clears that field again.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class MonthlyCancellationActivity_ViewBinding implements Unbinder {
  private MonthlyCancellationActivity target;

  public MonthlyCancellationActivity_ViewBinding(MonthlyCancellationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MonthlyCancellationActivity target = this.target;
    // The target is nulled before the field is cleared, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
