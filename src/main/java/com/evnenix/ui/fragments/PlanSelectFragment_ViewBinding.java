/*
 * Connects PlanSelectFragment to its inflated layout. The constructor looks up six views by id,
 * stores them in the fragment's fields, and attaches debounced click listeners that forward to
 * onSelectPlanClicked and onNoRegistrationClicked. unbind reverses this by nulling those fields
 * and detaching both listeners, and because it also clears target, a second call throws.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.PlanDetailView;

public class PlanSelectFragment_ViewBinding implements Unbinder {
  private PlanSelectFragment target;

  private View okSelectPlanView;

  private View noneSelectPlanView;

  public PlanSelectFragment_ViewBinding(final PlanSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.lightPlan = Utils.findRequiredViewAsType(source, R.id.light_plan, "field 'lightPlan'", PlanDetailView.class);
    target.basicPlan = Utils.findRequiredViewAsType(source, R.id.basic_plan, "field 'basicPlan'", PlanDetailView.class);
    target.premiumPlan = Utils.findRequiredViewAsType(source, R.id.premium_plan, "field 'premiumPlan'", PlanDetailView.class);
    view = Utils.findRequiredView(source, R.id.ok_select_plan, "field 'okSelectPlan' and method 'onSelectPlanClicked'");
    target.okSelectPlan = Utils.castView(view, R.id.ok_select_plan, "field 'okSelectPlan'", Button.class);
    // Kept separately so unbind can still remove the listener after the fragment's field has been
    // nulled.
    okSelectPlanView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPlanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.none_select_plan, "field 'noneSelectButton' and method 'onNoRegistrationClicked'");
    target.noneSelectButton = Utils.castView(view, R.id.none_select_plan, "field 'noneSelectButton'", Button.class);
    noneSelectPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoRegistrationClicked();
      }
    });
    target.annotationBottom = Utils.findRequiredViewAsType(source, R.id.annotation_bottom, "field 'annotationBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanSelectFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightPlan = null;
    target.basicPlan = null;
    target.premiumPlan = null;
    target.okSelectPlan = null;
    target.noneSelectButton = null;
    target.annotationBottom = null;

    // Detaching the listeners drops the views' references to the fragment.
    okSelectPlanView.setOnClickListener(null);
    okSelectPlanView = null;
    noneSelectPlanView.setOnClickListener(null);
    noneSelectPlanView = null;
  }
}
