/*
 * Stores the toolbar of a PlanRegisterActivity's layout in the activity's field and nulls it on
 * unbind, which throws if called a second time.
 */
package com.evnenix.ui.plan.register;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds PlanRegisterActivity's views.
 */
public final class PlanRegisterActivity_ViewBinding implements Unbinder {
  private PlanRegisterActivity target;

  public PlanRegisterActivity_ViewBinding(final PlanRegisterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlanRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind stop at the null check above rather than nulling
    // the fields again.
    this.target = null;

    target.toolbar = null;
  }
}
