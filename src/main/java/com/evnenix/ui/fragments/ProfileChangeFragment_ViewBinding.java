/*
 * Connects ProfileChangeFragment to its layout. The constructor finds fourteen views by id and
 * assigns them to the fragment's fields, and installs click listeners that call changeAddress,
 * changePassword, clickConfirm and clickExit. The four clickable views are kept so unbind can
 * remove their listeners and clear every field; after that the fragment must not touch its views.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.GenderSpinner;
import com.evnenix.ui.views.MagazineSpinner;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;

public class ProfileChangeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ProfileChangeFragment target;

  private View confirmView;

  private View mailAddressView;

  private View passwordView;

  private View exitView;

  /**
   * Each findRequired call throws if the id is absent from the layout; the quoted text names the
   * field or method in that error.
   */
  public ProfileChangeFragment_ViewBinding(final ProfileChangeFragment target, View source) {
    this.target = target;

    target.nameKanjiLast = Utils.findRequiredViewAsType(source, R.id.name_kanji_last, "field 'nameKanjiLast'", TextBoxItemView.class);
    target.nameKanaLast = Utils.findRequiredViewAsType(source, R.id.name_kana_last, "field 'nameKanaLast'", TextBoxItemView.class);
    target.nameKanjiFirst = Utils.findRequiredViewAsType(source, R.id.name_kanji_first, "field 'nameKanjiFirst'", TextBoxItemView.class);
    target.nameKanaFirst = Utils.findRequiredViewAsType(source, R.id.name_kana_first, "field 'nameKanaFirst'", TextBoxItemView.class);
    View view;
    // The mail address view is both a field and a click target, so it is found once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.mail_address, "field 'mailAddress' and method 'changeAddress'");
    target.mailAddress = Utils.castView(view, R.id.mail_address, "field 'mailAddress'", TextView.class);
    mailAddressView = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a quick
    // double tap calls changeAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAddress();
      }
    });
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", GenderSpinner.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextBoxItemView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", ZipTextBoxItemView.class);
    target.prefecture = Utils.findRequiredViewAsType(source, R.id.prefecture, "field 'prefecture'", PrefectureSpinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextBoxItemView.class);
    target.addressAfter = Utils.findRequiredViewAsType(source, R.id.address_after, "field 'addressAfter'", TextBoxItemView.class);
    target.addressBuilding = Utils.findRequiredViewAsType(source, R.id.address_building, "field 'addressBuilding'", TextBoxItemView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextBoxItemView.class);
    target.magazine = Utils.findRequiredViewAsType(source, R.id.magazine, "field 'magazine'", MagazineSpinner.class);
    // The password, confirm and exit views are only click targets; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.password, "method 'changePassword'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'clickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'clickExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExit();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileChangeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameKanjiLast = null;
    target.nameKanaLast = null;
    target.nameKanjiFirst = null;
    target.nameKanaFirst = null;
    target.mailAddress = null;
    target.gender = null;
    target.birthday = null;
    target.postalCode = null;
    target.prefecture = null;
    target.city = null;
    target.addressAfter = null;
    target.addressBuilding = null;
    target.phoneNumber = null;
    target.magazine = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    mailAddressView.setOnClickListener(null);
    mailAddressView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
