/*
 * Binds the return screen's toolbar into the activity's field and nulls it on unbind, which may
 * run only once.
 */
package com.evnenix.ui.mybox.returning;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ReturnActivity's views.
 */
public final class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    // Fails with an exception naming toolbar if the layout has no view with this id, or if that
    // view is not an appcompat Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
