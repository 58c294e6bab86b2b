/*
 * Binds ContractStatusActivity's toolbar field to the required toolbar view in the source and
 * throws if that view is missing. unbind sets the field back to null. It works only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class ContractStatusActivity_ViewBinding implements Unbinder {
  private ContractStatusActivity target;

  public ContractStatusActivity_ViewBinding(ContractStatusActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ContractStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
