/*
 * Connects RegistrationCheckFragment's view fields and click handlers to the views under a layout
 * root, and later disconnects them. The constructor looks up each id under source, assigns the
 * fragment's fields and installs debounced click listeners that call registration and fixInput.
 * unbind nulls those fields, removes the two listeners and drops the target, and can run only
 * once.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class RegistrationCheckFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private RegistrationCheckFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's button fields have been
   * nulled.
   */
  private View confirmView;

  private View backView;

  public RegistrationCheckFragment_ViewBinding(final RegistrationCheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view has the wrong type; the description
    // string names the field in that message.
    target.nameKanjiFirst = Utils.findRequiredViewAsType(source, R.id.name_kanji_first, "field 'nameKanjiFirst'", TextView.class);
    target.nameKanjiLast = Utils.findRequiredViewAsType(source, R.id.name_kanji_last, "field 'nameKanjiLast'", TextView.class);
    target.nameKanaFirst = Utils.findRequiredViewAsType(source, R.id.name_kana_first, "field 'nameKanaFirst'", TextView.class);
    target.nameKanaLast = Utils.findRequiredViewAsType(source, R.id.name_kana_last, "field 'nameKanaLast'", TextView.class);
    target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", TextView.class);
    target.prefecture = Utils.findRequiredViewAsType(source, R.id.prefecture, "field 'prefecture'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.addressAfter = Utils.findRequiredViewAsType(source, R.id.address_after, "field 'addressAfter'", TextView.class);
    target.addressBuilding = Utils.findRequiredViewAsType(source, R.id.address_building, "field 'addressBuilding'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.magazine = Utils.findRequiredViewAsType(source, R.id.magazine, "field 'magazine'", TextView.class);
    // Looked up before the cast so the same View instance gets both the field assignment and the
    // listener; the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'registration'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // The debouncing listener suppresses rapid repeat clicks, so quick taps on confirm do not each
    // run registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registration();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'fixInput'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fixInput();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationCheckFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameKanjiFirst = null;
    target.nameKanjiLast = null;
    target.nameKanaFirst = null;
    target.nameKanaLast = null;
    target.mailAddress = null;
    target.password = null;
    target.gender = null;
    target.birthday = null;
    target.postalCode = null;
    target.prefecture = null;
    target.city = null;
    target.addressAfter = null;
    target.addressBuilding = null;
    target.phoneNumber = null;
    target.magazine = null;
    target.confirm = null;
    target.back = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
