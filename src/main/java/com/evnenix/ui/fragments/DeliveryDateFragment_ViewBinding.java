/*
 * Binds the fragment's switch, text, two spinners and button from the layout. It also wires the
 * switch to changeFree, the spinners to selectDate and selectTime, and the button to
 * selectDelivery. The bound views are also kept in this object's own fields, so unbind can detach
 * those listeners after clearing the fragment's references. unbind may run only once; a second
 * call throws.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.CodeNameSpinner;

public class DeliveryDateFragment_ViewBinding implements Unbinder {
  private DeliveryDateFragment target;

  private View freeSwitchView;
  private View dateSpinnerView;
  private View timeSpinnerView;
  private View selectButtonView;

  public DeliveryDateFragment_ViewBinding(final DeliveryDateFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in the layout; the description names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.free_switch, "field 'freeSwitch' and method 'changeFree'");
    target.freeSwitch = Utils.castView(view, R.id.free_switch, "field 'freeSwitch'", SwitchCompat.class);
    freeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeFree();
      }
    });
    target.textSpinner = Utils.findRequiredViewAsType(source, R.id.text, "field 'textSpinner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'selectDate'");
    target.dateSpinner = Utils.castView(view, R.id.date_spinner, "field 'dateSpinner'", CodeNameSpinner.class);
    dateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectDate();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.time_spinner, "field 'timeSpinner' and method 'selectTime'");
    target.timeSpinner = Utils.castView(view, R.id.time_spinner, "field 'timeSpinner'", CodeNameSpinner.class);
    timeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectTime();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'selectDelivery'");
    target.selectButton = Utils.castView(view, R.id.select_button, "field 'selectButton'", Button.class);
    selectButtonView = view;
    // The debouncing listener keeps a rapid double tap from calling selectDelivery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDelivery();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views. The listeners set in the constructor
    // capture target, so they are removed below as well.
    target.freeSwitch = null;
    target.textSpinner = null;
    target.dateSpinner = null;
    target.timeSpinner = null;
    target.selectButton = null;

    ((CompoundButton) freeSwitchView).setOnCheckedChangeListener(null);
    freeSwitchView = null;
    ((AdapterView<?>) dateSpinnerView).setOnItemSelectedListener(null);
    dateSpinnerView = null;
    ((AdapterView<?>) timeSpinnerView).setOnItemSelectedListener(null);
    timeSpinnerView = null;
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
  }
}
