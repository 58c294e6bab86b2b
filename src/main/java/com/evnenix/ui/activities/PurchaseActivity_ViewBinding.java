/*
 * Binds PurchaseActivity's toolbar from R.id.toolbar and fails if it is missing. unbind clears the
 * toolbar and throws if called a second time.
 */
package com.evnenix.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
