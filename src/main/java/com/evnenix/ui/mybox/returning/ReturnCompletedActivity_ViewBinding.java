/*
 * Binds the return-completed screen's toolbar and five constraint-layout Group fields, and routes
 * taps on the confirm view to the activity. Each Group stands for a set of views that can be shown
 * or hidden together through the one field. Only the confirm view's reference is kept here, so
 * that unbind can remove its listener.
 */
package com.evnenix.ui.mybox.returning;

import android.view.View;
import androidx.constraintlayout.widget.Group;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds ReturnCompletedActivity's views and click handlers.
 */
public final class ReturnCompletedActivity_ViewBinding implements Unbinder {
  private ReturnCompletedActivity target;

  private View view_confirm;

  public ReturnCompletedActivity_ViewBinding(final ReturnCompletedActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar type is written out in full here. The view must be the appcompat Toolbar for the
    // checked cast to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.sevenEleven = Utils.findRequiredViewAsType(source, R.id.seven_eleven, "field 'sevenEleven'", Group.class);
    target.familyMart = Utils.findRequiredViewAsType(source, R.id.family_mart, "field 'familyMart'", Group.class);
    target.pudo = Utils.findRequiredViewAsType(source, R.id.pudo, "field 'pudo'", Group.class);
    target.salesOffice = Utils.findRequiredViewAsType(source, R.id.sales_office, "field 'salesOffice'", Group.class);
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", Group.class);
    // The activity has no field for confirm; the view is kept only in view_confirm.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClicked'");
    view_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind clears target first, so a second call throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.sevenEleven = null;
    target.familyMart = null;
    target.pudo = null;
    target.salesOffice = null;
    target.pickup = null;
    // Removing the listener drops the confirm view's reference to the activity.
    view_confirm.setOnClickListener(null);
    view_confirm = null;
  }
}
