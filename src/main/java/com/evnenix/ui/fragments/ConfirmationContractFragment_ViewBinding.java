/*
 * Binds the text views, layouts and button of ConfirmationContractFragment to views found by id in
 * its layout, and routes clicks on the confirmation button and the back view to the fragment's
 * handlers. The constructor does every lookup and listener setup in one pass, and unbind reverses
 * it by nulling each field and detaching both listeners. The binding holds the fragment and the
 * two clicked views only until unbind, which may run once.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

/**
 * ButterKnife binding for ConfirmationContractFragment. The field update is bound to the view with
 * id update.
 */
public class ConfirmationContractFragment_ViewBinding implements Unbinder {
  private ConfirmationContractFragment target;

  private View confirmationButtonView;

  private View backButtonView;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * type, throws here with the field name in the message.
   */
  public ConfirmationContractFragment_ViewBinding(final ConfirmationContractFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    fragment.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    fragment.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    fragment.plan = Utils.findRequiredViewAsType(source, R.id.plan, "field 'plan'", TextView.class);
    fragment.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    fragment.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    fragment.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    fragment.expiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'expiration'", TextView.class);
    fragment.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    fragment.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'cardNumberLayout'", RelativeLayout.class);
    fragment.expirationLayout = Utils.findRequiredViewAsType(source, R.id.expiration_layout, "field 'expirationLayout'", RelativeLayout.class);
    fragment.invitationCodeLayout = Utils.findRequiredViewAsType(source, R.id.invitation_code_layout, "field 'invitationCodeLayout'", RelativeLayout.class);
    // The confirmation button is both a field and a click target, so it is looked up once and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.confirmation_button, "field 'confirmationButton' and method 'onConfirmationClicked'");
    fragment.confirmationButton = Utils.castView(view, R.id.confirmation_button, "field 'confirmationButton'", Button.class);
    confirmationButtonView = view;
    // Debouncing collapses rapid repeated taps into a single onConfirmationClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onConfirmationClicked();
      }
    });
    fragment.returnFee = Utils.findRequiredViewAsType(source, R.id.return_fee, "field 'returnFee'", TextView.class);
    fragment.monthFeeLayout = Utils.findRequiredViewAsType(source, R.id.month_fee_layout, "field 'monthFeeLayout'", LinearLayout.class);
    // The back view has no field on the fragment; it is kept only in backButtonView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationContractFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than touch the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen view fields are nulled so the fragment keeps no reference to the discarded view
    // tree.
    target.info = null;
    target.status = null;
    target.plan = null;
    target.update = null;
    target.payment = null;
    target.cardNumber = null;
    target.expiration = null;
    target.invitationCode = null;
    target.cardNumberLayout = null;
    target.expirationLayout = null;
    target.invitationCodeLayout = null;
    target.confirmationButton = null;
    target.returnFee = null;
    target.monthFeeLayout = null;

    // Both listeners are removed because each one holds the fragment, which would otherwise stay
    // reachable from the views.
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
