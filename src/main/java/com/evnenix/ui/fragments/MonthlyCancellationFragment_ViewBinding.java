/*
 * Wires the cancellation screen's views into a MonthlyCancellationFragment and routes clicks on
 * the next button to nextButtonClicked. The constructor fills the target's fields from the given
 * view tree. unbind reverses that by nulling the fields and removing the click listener, and it
 * may run only once per binding.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class MonthlyCancellationFragment_ViewBinding implements Unbinder {
  private MonthlyCancellationFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's next field has been
   * cleared.
   */
  private View nextView;

  public MonthlyCancellationFragment_ViewBinding(final MonthlyCancellationFragment target,
      View source) {
    this.target = target;

    View view;
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'freeText'", TextView.class);
    target.customReason = Utils.findRequiredViewAsType(source, R.id.custom_reason, "field 'customReason'", EditText.class);
    // The button is looked up once and then used both as the typed field and as the click source;
    // the lookup fails with the quoted description if the id is missing.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'nextButtonClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The debouncing listener drops repeat taps that arrive before the current one is handled, so
    // one double tap does not run nextButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyCancellationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLayout = null;
    target.intro = null;
    target.freeText = null;
    target.customReason = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
