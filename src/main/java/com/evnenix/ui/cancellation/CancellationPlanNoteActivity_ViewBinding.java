/*
 * Connects CancellationPlanNoteActivity to its layout. The constructor resolves each required view
 * under source and fills the activity's fields. For the four check images, the next button and the
 * skip-plan button it also installs debounced listeners that call the matching activity method.
 * unbind may run only once; it nulls the activity's fields and removes all six listeners so those
 * views stop calling into the activity. A missing id or a view of the wrong type makes the
 * constructor throw, so the layout and these ids must stay in step.
 */
package com.evnenix.ui.cancellation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.plan.skip.SkipPopUpView;

public final class CancellationPlanNoteActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it, and a null value is how unbind detects a second
   * call.
   */
  private CancellationPlanNoteActivity target;

  /**
   * Each of these six view fields holds a view that has a click listener, so unbind can detach it
   * later. For the checks and the next button the same view is also stored on the activity, and
   * unbind clears that field before removing the listeners.
   */
  private View firstCheckView;

  private View secondCheckView;

  private View thirdCheckView;

  private View fourthCheckView;

  private View nextButtonView;

  private View skipPlanButtonView;

  public CancellationPlanNoteActivity_ViewBinding(final CancellationPlanNoteActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.firstDescription = Utils.findRequiredViewAsType(source, R.id.first_description, "field 'firstDescription'", TextView.class);
    // The description string only feeds the exception message if first_check is absent, and
    // castView then checks that the view is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.first_check, "field 'firstCheck' and method 'onFirstCheckClicked'");
    target.firstCheck = Utils.castView(view, R.id.first_check, "field 'firstCheck'", ImageView.class);
    firstCheckView = view;
    // The anonymous listener captures the constructor's final target, not this.target, so it would
    // keep calling the activity after unbind nulls the field unless the listener itself is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_check, "field 'secondCheck' and method 'onSecondCheckClicked'");
    target.secondCheck = Utils.castView(view, R.id.second_check, "field 'secondCheck'", ImageView.class);
    secondCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.third_check, "field 'thirdCheck' and method 'onThirdCheckClicked'");
    target.thirdCheck = Utils.castView(view, R.id.third_check, "field 'thirdCheck'", ImageView.class);
    thirdCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_check, "field 'fourthCheck' and method 'onFourthCheckClicked'");
    target.fourthCheck = Utils.castView(view, R.id.fourth_check, "field 'fourthCheck'", ImageView.class);
    fourthCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFourthCheckClicked();
      }
    });
    target.skipPopUp = Utils.findRequiredViewAsType(source, R.id.skip_pop_up, "field 'skipPopUp'", SkipPopUpView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    // skip_plan_button is bound only to a method, so skipPlanButtonView is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.skip_plan_button, "method 'onSkipPlanButtonClicked'");
    skipPlanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipPlanButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancellationPlanNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.dateText = null;
    target.firstDescription = null;
    target.firstCheck = null;
    target.secondCheck = null;
    target.thirdCheck = null;
    target.fourthCheck = null;
    target.skipPopUp = null;
    target.nextButton = null;

    firstCheckView.setOnClickListener(null);
    firstCheckView = null;
    secondCheckView.setOnClickListener(null);
    secondCheckView = null;
    thirdCheckView.setOnClickListener(null);
    thirdCheckView = null;
    fourthCheckView.setOnClickListener(null);
    fourthCheckView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipPlanButtonView.setOnClickListener(null);
    skipPlanButtonView = null;
  }
}
