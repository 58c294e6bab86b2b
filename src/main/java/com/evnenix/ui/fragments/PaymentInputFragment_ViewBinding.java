/*
 * Butter Knife unbinder that wires the fragment's annotated view fields and click handlers to
 * views in an inflated layout, and undoes that wiring. The constructor looks up each view by id
 * and fails with the named field if the view is missing or has the wrong type. It attaches
 * debouncing click listeners to the credit radio, the confirm button and the back button, each
 * calling the matching fragment handler. It keeps the fragment and those three views so unbind can
 * null every field and remove the listeners.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.CardLimitSpinner;
import com.evnenix.ui.views.CarrierListView;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.TextSingleItemView;

public class PaymentInputFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound, which unbind uses to reject a second call.
   */
  private PaymentInputFragment target;

  /**
   * The views that received listeners are kept so unbind can detach those listeners after the
   * fragment's fields are cleared.
   */
  private View creditView;

  private View confirmationView;

  private View backView;

  public PaymentInputFragment_ViewBinding(final PaymentInputFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The view is found as a plain View first, so the same reference can be cast into the field
    // and also receive the listener. The description string appears in the exception if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.credit, "field 'creditRadio' and method 'onCreditClicked'");
    fragment.creditRadio = Utils.castView(view, R.id.credit, "field 'creditRadio'", RadioButton.class);
    creditView = view;
    // DebouncingOnClickListener suppresses a click that follows another in quick succession, so a
    // fast double tap calls onCreditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onCreditClicked();
      }
    });
    fragment.paymentCredit = Utils.findRequiredViewAsType(source, R.id.payment_credit, "field 'paymentCredit'", LinearLayout.class);
    fragment.creditNumber = Utils.findRequiredViewAsType(source, R.id.credit_number, "field 'creditNumber'", TextBoxItemView.class);
    fragment.creditYear = Utils.findRequiredViewAsType(source, R.id.credit_limit_year, "field 'creditYear'", CardLimitSpinner.class);
    fragment.creditMonth = Utils.findRequiredViewAsType(source, R.id.credit_limit_month, "field 'creditMonth'", CardLimitSpinner.class);
    fragment.limitError = Utils.findRequiredViewAsType(source, R.id.limit_error, "field 'limitError'", TextView.class);
    // limitBar is kept as a plain View because the fragment only changes its visibility and
    // background.
    fragment.limitBar = Utils.findRequiredView(source, R.id.limit_bar, "field 'limitBar'");
    fragment.carrierList = Utils.findRequiredViewAsType(source, R.id.carrier_list, "field 'carrierList'", CarrierListView.class);
    fragment.referenceLink = Utils.findRequiredViewAsType(source, R.id.reference, "field 'referenceLink'", TextView.class);
    fragment.invitationContainer = Utils.findRequiredViewAsType(source, R.id.invitation_container, "field 'invitationContainer'", ViewGroup.class);
    fragment.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextSingleItemView.class);
    fragment.creditImage = Utils.findRequiredViewAsType(source, R.id.credit_image, "field 'creditImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmation, "field 'confirmation' and method 'onConfirmationClicked'");
    fragment.confirmation = Utils.castView(view, R.id.confirmation, "field 'confirmation'", Button.class);
    confirmationView = view;
    // Confirm is debounced the same way, so a quick double tap does not start the confirm flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onConfirmationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_page, "field 'backPage' and method 'onBack'");
    fragment.backPage = Utils.castView(view, R.id.back_page, "field 'backPage'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBack();
      }
    });
    fragment.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
  }

  /**
   * A second call throws because target has already been nulled. The fragment calls this once per
   * view, in onDestroyView.
   */
  @Override
  public void unbind() {
    PaymentInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditRadio = null;
    target.paymentCredit = null;
    target.creditNumber = null;
    target.creditYear = null;
    target.creditMonth = null;
    target.limitError = null;
    target.limitBar = null;
    target.carrierList = null;
    target.referenceLink = null;
    target.invitationContainer = null;
    target.invitationCode = null;
    target.creditImage = null;
    target.confirmation = null;
    target.backPage = null;
    target.paymentLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    creditView.setOnClickListener(null);
    creditView = null;
    confirmationView.setOnClickListener(null);
    confirmationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
