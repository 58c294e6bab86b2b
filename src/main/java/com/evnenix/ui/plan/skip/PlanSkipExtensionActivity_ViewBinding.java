/*
 * Two description texts and the toolbar go into the PlanSkipExtensionActivity's fields. The
 * procedures button gets a debounced listener that calls onProceduresButtonClicked with no
 * argument. Unbind nulls the fields, removes that listener and throws if the bindings were already
 * cleared.
 */
package com.evnenix.ui.plan.skip;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;

/**
 * Binds PlanSkipExtensionActivity's views and click handlers.
 */
public final class PlanSkipExtensionActivity_ViewBinding implements Unbinder {
  private PlanSkipExtensionActivity target;

  private View view_procedures_button;

  public PlanSkipExtensionActivity_ViewBinding(final PlanSkipExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.firstDescription = Utils.findRequiredViewAsType(source, R.id.first_description, "field 'firstDescription'", TextView.class);
    target.secondDescription = Utils.findRequiredViewAsType(source, R.id.second_description, "field 'secondDescription'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The method string only labels the error thrown when procedures_button is missing; the button
    // is fetched untyped because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.procedures_button, "method 'onProceduresButtonClicked'");
    view_procedures_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceduresButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlanSkipExtensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstDescription = null;
    target.secondDescription = null;
    target.toolbar = null;
    // Removing the listener drops the anonymous class's reference to target, which it captured as
    // a final parameter.
    view_procedures_button.setOnClickListener(null);
    view_procedures_button = null;
  }
}
