/*
 * Binds a PickupInputFragment's form. The date and time spinners, the text views for name, address
 * and telephone, and the date, time and address change labels are all stored in the fragment, and
 * the next button forwards clicks to onNextClicked. unbind nulls those eight fields, then removes
 * the button's listener.
 */
package com.evnenix.ui.mybox.returning.pickup;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public final class PickupInputFragment_ViewBinding implements Unbinder {
  private PickupInputFragment target;

  private View nextButtonView;

  public PickupInputFragment_ViewBinding(final PickupInputFragment target, View source) {
    this.target = target;

    View view;
    // Ids map to fields as written, so the date id feeds dateSpinner and date_change feeds
    // dateChange; a view of another type under either id makes the lookup throw.
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateSpinner'", Spinner.class);
    target.dateChange = Utils.findRequiredViewAsType(source, R.id.date_change, "field 'dateChange'", TextView.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeSpinner'", Spinner.class);
    target.timeChange = Utils.findRequiredViewAsType(source, R.id.time_change, "field 'timeChange'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    target.telText = Utils.findRequiredViewAsType(source, R.id.tel, "field 'telText'", TextView.class);
    target.addressChange = Utils.findRequiredViewAsType(source, R.id.address_change, "field 'addressChange'", TextView.class);
    // Only the next button gets a listener; the change labels are stored, but no click handling is
    // set for them here.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickupInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSpinner = null;
    target.dateChange = null;
    target.timeSpinner = null;
    target.timeChange = null;
    target.nameText = null;
    target.addressText = null;
    target.telText = null;
    target.addressChange = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
