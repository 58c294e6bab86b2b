/*
 * Binds AddressActivity's toolbar and edit-text fields from a source view and sends clicks on the
 * edit view to onMenuClicked through a debouncing listener. unbind clears those fields and removes
 * the listener. It can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View menuEditView;

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is stored in the activity field and also gets the click listener. menuEditView
    // keeps a reference so unbind can detach the listener after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.menu_edit, "field 'menuEdit' and method 'onMenuClicked'");
    target.menuEdit = Utils.castView(view, R.id.menu_edit, "field 'menuEdit'", TextView.class);
    menuEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.menuEdit = null;

    menuEditView.setOnClickListener(null);
    menuEditView = null;
  }
}
