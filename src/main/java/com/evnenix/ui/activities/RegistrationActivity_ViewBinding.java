/*
 * Connects RegistrationActivity's toolbar field to the view with id R.id.toolbar, and clears it
 * again on unbind.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a Toolbar, so layout errors surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind is an error because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
