/*
 * Binds the plan-change image view and wires the view with id button to onButtonClicked through a
 * debouncing click listener. The button view is kept only so unbind can detach that listener.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PlanChangeCompleteActivity_ViewBinding implements Unbinder {
  private PlanChangeCompleteActivity target;

  private View buttonView;

  public PlanChangeCompleteActivity_ViewBinding(final PlanChangeCompleteActivity target,
      View source) {
    this.target = target;

    target.planChangeImage = Utils.findRequiredViewAsType(source, R.id.plan_change_image, "field 'planChangeImage'", ImageView.class);
    View view;
    // The button has no field on the activity. The lookup only checks that it exists, failing with
    // the method name in the message, and gives the view to attach the click handler to.
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
    buttonView = view;
    // The debouncing listener drops rapid repeat taps, so onButtonClicked does not start
    // MainActivity twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlanChangeCompleteActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planChangeImage = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
