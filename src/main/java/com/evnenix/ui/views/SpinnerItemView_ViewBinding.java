/*
 * Looks up the spinner, error text and under-bar views of a SpinnerItemView under the source view
 * and assigns them to its fields. unbind nulls all three fields and can run only once.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SpinnerItemView_ViewBinding implements Unbinder {
  private SpinnerItemView target;

  public SpinnerItemView_ViewBinding(SpinnerItemView target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // The bar field is declared as a plain View, so it is fetched without the typed lookup used
    // for the spinner and error text.
    target.bar = Utils.findRequiredView(source, R.id.under_bar, "field 'bar'");
  }

  @Override
  public void unbind() {
    SpinnerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the null
    // check.
    this.target = null;

    target.spinner = null;
    target.error = null;
    target.bar = null;
  }
}
