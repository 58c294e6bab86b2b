/*
 * Binds thirteen views under the given root view into fields of
 * KuronekoMembersRegistrationFragment: text boxes for mail, kanji and kana name parts, phone, city
 * and two address lines, a postal-code box, a prefecture spinner, a link text and a button. unbind
 * nulls those same fields again. The constructor must run first, and unbind may run only once,
 * because it clears its target reference before touching the fields. No click listeners are
 * attached here, so unbind has only fields to null and no listeners to detach.
 */
package com.evnenix.ui.kuronekoyamato;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;

public final class KuronekoMembersRegistrationFragment_ViewBinding implements Unbinder {
  private KuronekoMembersRegistrationFragment target;

  public KuronekoMembersRegistrationFragment_ViewBinding(
      KuronekoMembersRegistrationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // the source view or the view there isn't of the stated class, so a layout change surfaces at
    // bind time rather than as a later null.
    target.editMailAddress = Utils.findRequiredViewAsType(source, R.id.edit_mail_address, "field 'editMailAddress'", TextBoxItemView.class);
    target.editNameKanjiLast = Utils.findRequiredViewAsType(source, R.id.edit_name_kanji_last, "field 'editNameKanjiLast'", TextBoxItemView.class);
    target.editNameKanjiFirst = Utils.findRequiredViewAsType(source, R.id.edit_name_kanji_first, "field 'editNameKanjiFirst'", TextBoxItemView.class);
    target.editNameKanaLast = Utils.findRequiredViewAsType(source, R.id.edit_name_kana_last, "field 'editNameKanaLast'", TextBoxItemView.class);
    target.editNameKanaFirst = Utils.findRequiredViewAsType(source, R.id.edit_name_kana_first, "field 'editNameKanaFirst'", TextBoxItemView.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", TextBoxItemView.class);
    // Postal code and prefecture use their own view classes, ZipTextBoxItemView and
    // PrefectureSpinner, instead of TextBoxItemView, so the layout must declare exactly those
    // types at these ids.
    target.editPostalCode = Utils.findRequiredViewAsType(source, R.id.edit_postal_code, "field 'editPostalCode'", ZipTextBoxItemView.class);
    target.editPrefecture = Utils.findRequiredViewAsType(source, R.id.edit_prefecture, "field 'editPrefecture'", PrefectureSpinner.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextBoxItemView.class);
    target.editAddressAfter = Utils.findRequiredViewAsType(source, R.id.edit_address_after, "field 'editAddressAfter'", TextBoxItemView.class);
    target.editAddressBuilding = Utils.findRequiredViewAsType(source, R.id.edit_address_building, "field 'editAddressBuilding'", TextBoxItemView.class);
    // The link text and the registration button are bound only as fields here; any click handling
    // for them has to be wired elsewhere, since this binding sets no listener.
    target.textLink = Utils.findRequiredViewAsType(source, R.id.text_link, "field 'textLink'", TextView.class);
    target.registrationButton = Utils.findRequiredViewAsType(source, R.id.registration_button, "field 'registrationButton'", Button.class);
  }

  @Override
  public void unbind() {
    KuronekoMembersRegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind fail at the check above
    // instead of silently re-nulling the fragment.
    this.target = null;

    // Nulling every bound field lets the views be released once the fragment's view is gone, and
    // any access after unbind shows up as a NullPointerException.
    target.editMailAddress = null;
    target.editNameKanjiLast = null;
    target.editNameKanjiFirst = null;
    target.editNameKanaLast = null;
    target.editNameKanaFirst = null;
    target.editPhoneNumber = null;
    target.editPostalCode = null;
    target.editPrefecture = null;
    target.editCity = null;
    target.editAddressAfter = null;
    target.editAddressBuilding = null;
    target.textLink = null;
    target.registrationButton = null;
  }
}
