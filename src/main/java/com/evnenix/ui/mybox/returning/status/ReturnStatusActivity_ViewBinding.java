/*
 * Binds the activity's toolbar from the given root view at construction and clears it again in
 * unbind. Unbind may run only once: a second call throws IllegalStateException because the target
 * reference has already been dropped.
 */
package com.evnenix.ui.mybox.returning.status;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnStatusActivity_ViewBinding implements Unbinder {
  private ReturnStatusActivity target;

  public ReturnStatusActivity_ViewBinding(ReturnStatusActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReturnStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
