/*
 * Binds the toolbar and the edit menu text view from the source view and routes menu clicks to
 * onMenuClicked through a debouncing listener. unbind nulls both fields and detaches that
 * listener.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PaymentCardActivity_ViewBinding implements Unbinder {
  private PaymentCardActivity target;

  private View menuEditView;

  public PaymentCardActivity_ViewBinding(final PaymentCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_edit, "field 'menuEdit' and method 'onMenuClicked'");
    target.menuEdit = Utils.castView(view, R.id.menu_edit, "field 'menuEdit'", TextView.class);
    // The raw view is kept so unbind can remove the click listener, which holds a reference to the
    // activity.
    menuEditView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // flip edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw at the check above instead of touching
    // the views again.
    this.target = null;

    target.toolbar = null;
    target.menuEdit = null;

    menuEditView.setOnClickListener(null);
    menuEditView = null;
  }
}
