/*
 * Binds the card edit fragment's form views by id and wires the register button to clickRegister.
 * It is created through ButterKnife.bind in onCreateView and held as the fragment's Unbinder. The
 * constructor fails if any required view is missing or has the wrong type. unbind nulls the
 * target's view fields and removes the click listener, and calling it twice throws
 * IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.CardLimitSpinner;
import com.evnenix.ui.views.TextBoxItemView;

public class PaymentCardEditFragment_ViewBinding implements Unbinder {
  private PaymentCardEditFragment target;
  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's register
   * field is nulled.
   */
  private View registerView;

  public PaymentCardEditFragment_ViewBinding(final PaymentCardEditFragment target, View source) {
    this.target = target;
    target.creditNumber = Utils.findRequiredViewAsType(source, R.id.credit_number, "field \'creditNumber\'", TextBoxItemView.class);
    target.creditLimitYear = Utils.findRequiredViewAsType(source, R.id.credit_limit_year, "field \'creditLimitYear\'", CardLimitSpinner.class);
    target.creditLimitMonth = Utils.findRequiredViewAsType(source, R.id.credit_limit_month, "field \'creditLimitMonth\'", CardLimitSpinner.class);
    target.limitError = Utils.findRequiredViewAsType(source, R.id.limit_error, "field \'limitError\'", TextView.class);
    target.limitBar = Utils.findRequiredView(source, R.id.limit_bar, "field \'limitBar\'");
    // The register view is looked up once and used for both the field and the click handler, which
    // the message text names together.
    View view = Utils.findRequiredView(source, R.id.register, "field \'register\' and method \'clickRegister\'");
    target.register = Utils.castView(view, R.id.register, "field \'register\'", Button.class);
    this.registerView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling clickRegister, in addition
    // to the fragment's own button disabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRegister(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCardEditFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind is rejected.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.creditNumber = null;
      target.creditLimitYear = null;
      target.creditLimitMonth = null;
      target.limitError = null;
      target.limitBar = null;
      target.register = null;
      // Removing the listener stops later taps on the still-existing view from reaching a fragment
      // whose fields are now null.
      this.registerView.setOnClickListener(null);
      this.registerView = null;
    }
  }
}
