/*
 * Assigns a PickupActivity's toolbar from source in the constructor and nulls it on unbind; the
 * target field tracks whether the binding is live, so a repeated unbind throws
 * IllegalStateException.
 */
package com.evnenix.ui.mybox.returning.pickup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class PickupActivity_ViewBinding implements Unbinder {
  private PickupActivity target;

  public PickupActivity_ViewBinding(PickupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PickupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
