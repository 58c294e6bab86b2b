/*
 * Binds the eight form inputs and the add button of AddressEditFragment from its root view and
 * clears them on unbind. The field types TextBoxItemView, ZipTextBoxItemView and PrefectureSpinner
 * must match the classes used in the layout, or the typed lookup throws while the view is being
 * created. The fragment stores this binding as its Unbinder and calls unbind from onDestroyView,
 * which is the single call each instance allows.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;

public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  public AddressEditFragment_ViewBinding(AddressEditFragment target, View source) {
    this.target = target;

    // Each call throws if its id is missing from the layout, so a renamed or removed view fails as
    // soon as the view is created rather than at first use.
    target.nameLast = Utils.findRequiredViewAsType(source, R.id.name_last, "field 'nameLast'", TextBoxItemView.class);
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.name_first, "field 'nameFirst'", TextBoxItemView.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", ZipTextBoxItemView.class);
    target.pref = Utils.findRequiredViewAsType(source, R.id.pref, "field 'pref'", PrefectureSpinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextBoxItemView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextBoxItemView.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", TextBoxItemView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextBoxItemView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
  }

  @Override
  public void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind on the same instance throws; each onCreateView creates a new binding, so one
    // unbind per view creation is the expected pattern.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLast = null;
    target.nameFirst = null;
    target.zip = null;
    target.pref = null;
    target.city = null;
    target.address = null;
    target.building = null;
    target.phone = null;
    // After this every view field of the fragment is null, so code that runs after onDestroyView
    // must not touch them.
    target.add = null;
  }
}
