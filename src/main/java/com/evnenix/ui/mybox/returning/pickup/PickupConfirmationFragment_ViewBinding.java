/*
 * Binds the confirmation screen of a PickupConfirmationFragment. A recycler view and five text
 * views for date, time, name, address and telephone are assigned to the fragment, and the confirm
 * button triggers onReturnConfirmClicked. unbind nulls all six fields, detaches the button's
 * listener and leaves the binding unusable, so a second call throws IllegalStateException.
 */
package com.evnenix.ui.mybox.returning.pickup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class PickupConfirmationFragment_ViewBinding implements Unbinder {
  private PickupConfirmationFragment target;

  /**
   * The confirm button is stored only here so that unbind can reach it; the fragment sees its
   * clicks solely through onReturnConfirmClicked.
   */
  private View returnConfirmView;

  public PickupConfirmationFragment_ViewBinding(final PickupConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup runs in the constructor, so if any of these ids is absent from source or has
    // another type, construction fails with an exception before the listener is set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_date, "field 'dateText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_time, "field 'timeText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_name, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_address, "field 'addressText'", TextView.class);
    target.telText = Utils.findRequiredViewAsType(source, R.id.fragment_pickup_confirmation_tel, "field 'telText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pickup_confirmation_confirm, "method 'onReturnConfirmClicked'");
    returnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickupConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dateText = null;
    target.timeText = null;
    target.nameText = null;
    target.addressText = null;
    target.telText = null;

    returnConfirmView.setOnClickListener(null);
    returnConfirmView = null;
  }
}
