/*
 * Looks up the required toolbar for UpdatePlanActivity and stores it in the activity's field.
 * Unbind nulls it and throws IllegalStateException on any call after the first.
 */
package com.evnenix.ui.plan.update;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds UpdatePlanActivity's views.
 */
public final class UpdatePlanActivity_ViewBinding implements Unbinder {
  private UpdatePlanActivity target;

  public UpdatePlanActivity_ViewBinding(final UpdatePlanActivity target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming field 'toolbar' if the root has no Toolbar with
    // this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UpdatePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
