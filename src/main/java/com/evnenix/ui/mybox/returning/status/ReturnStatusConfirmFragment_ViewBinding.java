/*
 * Looks up the fragment's status check images and titles, voucher text, list and confirm button
 * inside the supplied root view, stores them in the fragment's fields, and routes clicks on the
 * inquiry view to onClickInquiry. The constructor must run after the layout exists, since each
 * lookup throws when its id is absent or has another type. Unbind reverses every assignment and
 * detaches the click listener, and it can succeed only once per binding.
 */
package com.evnenix.ui.mybox.returning.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class ReturnStatusConfirmFragment_ViewBinding implements Unbinder {
  private ReturnStatusConfirmFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself has no field for this
   * view.
   */
  private View inquiryView;

  public ReturnStatusConfirmFragment_ViewBinding(ReturnStatusConfirmFragment target, View source) {
    this.target = target;

    target.sentCheck = Utils.findRequiredViewAsType(source, R.id.sent_check, "field 'sentCheck'", ImageView.class);
    target.sentTitle = Utils.findRequiredViewAsType(source, R.id.sent_title, "field 'sentTitle'", TextView.class);
    target.acceptedCheck = Utils.findRequiredViewAsType(source, R.id.accepted_check, "field 'acceptedCheck'", ImageView.class);
    target.acceptedTitle = Utils.findRequiredViewAsType(source, R.id.accepted_title, "field 'acceptedTitle'", TextView.class);
    target.deliveryCheck = Utils.findRequiredViewAsType(source, R.id.delivery_check, "field 'deliveryCheck'", ImageView.class);
    target.deliveryTitle = Utils.findRequiredViewAsType(source, R.id.delivery_title, "field 'deliveryTitle'", TextView.class);
    target.processingCheck = Utils.findRequiredViewAsType(source, R.id.processing_check, "field 'processingCheck'", ImageView.class);
    target.processingTitle = Utils.findRequiredViewAsType(source, R.id.processing_title, "field 'processingTitle'", TextView.class);
    target.voucherText = Utils.findRequiredViewAsType(source, R.id.voucher, "field 'voucherText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    // findRequiredView checks only that the view is present, not its type, because the view is
    // used just as a click source; the description string names the method in the missing-view
    // error message.
    View view = Utils.findRequiredView(source, R.id.inquiry, "method 'onClickInquiry'");
    inquiryView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClickInquiry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInquiry();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnStatusConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentCheck = null;
    target.sentTitle = null;
    target.acceptedCheck = null;
    target.acceptedTitle = null;
    target.deliveryCheck = null;
    target.deliveryTitle = null;
    target.processingCheck = null;
    target.processingTitle = null;
    target.voucherText = null;
    target.recyclerView = null;
    target.confirmButton = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    inquiryView.setOnClickListener(null);
    inquiryView = null;
  }
}
