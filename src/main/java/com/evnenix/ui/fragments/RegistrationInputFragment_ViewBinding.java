/*
 * ButterKnife binder for RegistrationInputFragment. The constructor finds each of the fragment's
 * 22 bound views in the inflated root by id and assigns it to the matching field, and unbind sets
 * the same fields back to null. The fragment keeps this object from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView, so the fields are usable only between those two
 * calls.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.MagazineSpinner;
import com.evnenix.ui.views.PrefectureSpinner;
import com.evnenix.ui.views.TextBoxItemView;
import com.evnenix.ui.views.ZipTextBoxItemView;

public class RegistrationInputFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null once unbind has run.
   */
  private RegistrationInputFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent from source or its view
   * has a different type. So every id here must exist in the inflated layout with a matching
   * class.
   */
  public RegistrationInputFragment_ViewBinding(RegistrationInputFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.editNameKanjiLast = Utils.findRequiredViewAsType(source, R.id.name_kanji_last, "field 'editNameKanjiLast'", TextBoxItemView.class);
    target.editNameKanaLast = Utils.findRequiredViewAsType(source, R.id.name_kana_last, "field 'editNameKanaLast'", TextBoxItemView.class);
    target.editNameKanjiFirst = Utils.findRequiredViewAsType(source, R.id.name_kanji_first, "field 'editNameKanjiFirst'", TextBoxItemView.class);
    target.editNameKanaFirst = Utils.findRequiredViewAsType(source, R.id.name_kana_first, "field 'editNameKanaFirst'", TextBoxItemView.class);
    target.editMail = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'editMail'", TextBoxItemView.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.password, "field 'editPass'", TextBoxItemView.class);
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderGroup'", RadioGroup.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.noResponse = Utils.findRequiredViewAsType(source, R.id.no_response, "field 'noResponse'", RadioButton.class);
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'editBirthday'", TextBoxItemView.class);
    target.editPostalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'editPostalCode'", ZipTextBoxItemView.class);
    target.spinnerPrefecture = Utils.findRequiredViewAsType(source, R.id.prefecture, "field 'spinnerPrefecture'", PrefectureSpinner.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'editCity'", TextBoxItemView.class);
    target.editAddressAfter = Utils.findRequiredViewAsType(source, R.id.address_after, "field 'editAddressAfter'", TextBoxItemView.class);
    target.editAddressBuilding = Utils.findRequiredViewAsType(source, R.id.address_building, "field 'editAddressBuilding'", TextBoxItemView.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'editPhoneNumber'", TextBoxItemView.class);
    target.spinnerMagazine = Utils.findRequiredViewAsType(source, R.id.magazine, "field 'spinnerMagazine'", MagazineSpinner.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkText'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'buttonConfirm'", Button.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'buttonBack'", Button.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. The fields are nulled
   * so the fragment stops holding views from the destroyed hierarchy.
   */
  @Override
  public void unbind() {
    RegistrationInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.editNameKanjiLast = null;
    target.editNameKanaLast = null;
    target.editNameKanjiFirst = null;
    target.editNameKanaFirst = null;
    target.editMail = null;
    target.editPass = null;
    target.genderGroup = null;
    target.male = null;
    target.female = null;
    target.noResponse = null;
    target.editBirthday = null;
    target.editPostalCode = null;
    target.spinnerPrefecture = null;
    target.editCity = null;
    target.editAddressAfter = null;
    target.editAddressBuilding = null;
    target.editPhoneNumber = null;
    target.spinnerMagazine = null;
    target.linkText = null;
    target.buttonConfirm = null;
    target.buttonBack = null;
  }
}
