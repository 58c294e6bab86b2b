package com.evnenix.ui.fragments;

import static com.evnenix.ui.fragments.AccountJobsTest.addressList;
import static com.evnenix.ui.fragments.AccountJobsTest.app;
import static com.evnenix.ui.fragments.AccountJobsTest.dialog;
import static com.evnenix.ui.fragments.AccountJobsTest.logIn;
import static com.evnenix.ui.fragments.AccountJobsTest.message;
import static com.evnenix.ui.fragments.AccountJobsTest.newUser;
import static com.evnenix.ui.fragments.AccountJobsTest.ok;
import static com.evnenix.ui.fragments.AccountJobsTest.open;
import static com.evnenix.ui.fragments.AccountJobsTest.settle;
import static com.evnenix.ui.fragments.AccountJobsTest.shown;
import static com.evnenix.ui.fragments.AccountJobsTest.start;
import static com.evnenix.ui.fragments.AccountJobsTest.tap;
import static com.evnenix.ui.fragments.AccountJobsTest.text;
import static com.evnenix.ui.fragments.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evnenix.AppTestRunner;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.ui.activities.AddressActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.ProfileActivity;
import com.evnenix.ui.activities.RegistrationActivity;
import com.evnenix.ui.activities.WithdrawActivity;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationActivity;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: each form's checks, and the server's refusals shown as its message. */
@RunWith(AppTestRunner.class)
public class AccountRulesTest {

    /** The error line under one of the form's text boxes, once the validation debounce has passed. */
    static String fieldError(View form, int id) {
        // The validation runs only after the debounce, so reading the line sooner could miss the
        // error.
        settle();
        // The error line is looked up inside the box with the given id, so each box carries its
        // own child with id error.
        TextView error = form.findViewById(id).findViewById(R.id.error);
        // Null means the line is hidden, that is, the field passed its check.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void loginChecksTheFieldsThenShowsTheServersRefusal() {
        LoginActivity login = open(LoginActivity.class, LoginActivity.createIntent(app(), true));
        View root = login.getWindow().getDecorView();
        tap(root, R.id.select_login_button);
        // An address without a dotted domain and a three-letter password; both check lines appear
        // as the text changes.
        type(root, R.id.mail, "user@example");
        type(root, R.id.pass, "abc");
        assertEquals(app().getString(R.string.error_mail_invalid), text(root, R.id.check_mail));
        assertEquals(View.VISIBLE, root.findViewById(R.id.check_pass).getVisibility());
        tap(root, R.id.login_button);
        // Nothing was started, so the login button did nothing while the fields were refused.
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(root, R.id.mail, "");
        // Clearing the mail switches the line from the invalid message to the empty one.
        assertEquals(app().getString(R.string.error_mail_empty), text(root, R.id.check_mail));

        type(root, R.id.mail, "free@example.com");
        type(root, R.id.pass, "wrongpass");
        // A well-formed address hides the mail line again, so the wrong password is left for the
        // server to refuse.
        assertEquals(View.GONE, root.findViewById(R.id.check_mail).getVisibility());
        tap(root, R.id.login_button);
        assertEquals("メールアドレスまたはパスワードが正しくありません", message(dialog(login)));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void registrationRefusesAnIncompleteFormAnUnknownZipAndATakenAddress() {
        start();
        RegistrationActivity registration = open(RegistrationActivity.class, RegistrationActivity.createIntent(app()));
        View form = shown(registration, RegistrationInputFragment.class).getView();
        // An empty form gets both the toast and the empty-mail error under the mail box.
        tap(form, R.id.confirm);
        assertEquals(app().getString(R.string.error_input), ShadowToast.getTextOfLatestToast());
        assertEquals(app().getString(R.string.error_mail_empty), fieldError(form, R.id.mail_address));

        // 9999999 finds no address, and the lookup reports that in a dialog.
        type(form, R.id.postal_code, "9999999");
        assertEquals("郵便番号に該当する住所が見つかりません", message(dialog(registration)));
        // Dismissed, so that the later dialog() call can't return this old dialog while it is
        // still showing.
        dialog(registration).dismiss();

        type(form, R.id.name_kanji_last, "山田");
        type(form, R.id.name_kanji_first, "花子");
        // Hiragana kana is refused, as is the password "pass", while the other fields are valid.
        type(form, R.id.name_kana_last, "やまだ");
        type(form, R.id.name_kana_first, "ハナコ");
        type(form, R.id.mail_address, "free@example.com");
        type(form, R.id.password, "pass");
        type(form, R.id.postal_code, "1500001");
        Wait.until(() -> text(form, R.id.city).equals("渋谷区"));
        type(form, R.id.address_after, "神宮前1-1");
        type(form, R.id.phone_number, "0312345678");
        tap(form, R.id.confirm);
        assertEquals(app().getString(R.string.error_name_kana_invalid), fieldError(form, R.id.name_kana_last));
        assertTrue(fieldError(form, R.id.password) != null);

        type(form, R.id.name_kana_last, "ヤマダ");
        type(form, R.id.password, "password1");
        // With both fixed, the form reaches the check page, and its confirm gets the server's
        // refusal of the taken address.
        tap(form, R.id.confirm);
        tap(shown(registration, RegistrationCheckFragment.class).getView(), R.id.confirm);
        assertEquals("このメールアドレスはすでに登録されています", message(dialog(registration)));
    }

    @Test
    public void profileRefusesAMismatchedMailATakenMailAndAWrongCurrentPassword() {
        start();
        newUser();
        ProfileActivity profile = open(ProfileActivity.class, ProfileActivity.createIntent(app()));
        View form = shown(profile, ProfileChangeFragment.class).getView();
        Wait.until(() -> text(form, R.id.city).equals("渋谷区"));
        // 12345 is too few digits for the phone check, so the profile's confirm is refused.
        type(form, R.id.phone_number, "12345");
        tap(form, R.id.confirm);
        assertEquals(app().getString(R.string.error_input), ShadowToast.getTextOfLatestToast());
        assertTrue(fieldError(form, R.id.phone_number) != null);

        tap(form, R.id.mail_address);
        View mail = shown(profile, MailChangeFragment.class).getView();
        type(mail, R.id.mail_address, "new@example.com");
        type(mail, R.id.mail_address_confirm, "other@example.com");
        tap(mail, R.id.button_confirm);
        // Two different addresses fail the match check before anything is sent.
        assertEquals(app().getString(R.string.error_confirm), fieldError(mail, R.id.mail_address_confirm));
        type(mail, R.id.mail_address, "free@example.com");
        type(mail, R.id.mail_address_confirm, "free@example.com");
        tap(mail, R.id.button_confirm);
        assertEquals("このメールアドレスはすでに登録されています", message(dialog(profile)));
        // Dismissed, so the next dialog(profile) call waits for a new dialog instead of returning
        // this one.
        dialog(profile).dismiss();
        // Back leaves the mail screen for the profile form, where the password row is tapped.
        profile.onBackPressed();

        tap(shown(profile, ProfileChangeFragment.class).getView(), R.id.password);
        View password = shown(profile, PasswordChangeFragment.class).getView();
        type(password, R.id.current_pass, "password9");
        type(password, R.id.new_enter, "password2");
        type(password, R.id.reenter, "password2");
        tap(password, R.id.ok);
        // The new passwords match, so only the server can refuse, here because the current one is
        // wrong.
        assertEquals("現在のパスワードが正しくありません", message(dialog(profile)));
    }

    @Test
    public void addressAndKuronekoFormsRefuseMissingFields() {
        start();
        newUser();
        AddressActivity addresses = open(AddressActivity.class, AddressActivity.createIntent(app()));
        tap(addressList(addresses, 1).getChildAt(1), R.id.footer_add);
        View add = shown(addresses, AddressEditFragment.class).getView();
        // The empty address form gets the toast and an error under the last name.
        tap(add, R.id.add);
        assertEquals(app().getString(R.string.error_input), ShadowToast.getTextOfLatestToast());
        assertTrue(fieldError(add, R.id.name_last) != null);
        // A fresh list still holds one address, so the refused form saved nothing.
        addressList(open(AddressActivity.class, AddressActivity.createIntent(app())), 1);

        KuronekoMembersRegistrationActivity kuroneko = open(KuronekoMembersRegistrationActivity.class,
                KuronekoMembersRegistrationActivity.newIntent(app()));
        View form = shown(kuroneko, KuronekoMembersRegistrationFragment.class).getView();
        // The form is waited on until it has been filled from the profile, so clearing the phone
        // leaves only that field empty.
        Wait.until(() -> text(form, R.id.edit_city).equals("渋谷区"));
        type(form, R.id.edit_phone_number, "");
        tap(form, R.id.registration_button);
        assertTrue(fieldError(form, R.id.edit_phone_number) != null);
        // No DialogFragment at all means neither a success nor a server error came up for the
        // refused form.
        assertTrue(kuroneko.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void withdrawNeedsEveryAgreementAndNoRentedItems() {
        start();
        logIn("member@example.com", "password1");
        WithdrawActivity withdraw = open(WithdrawActivity.class, WithdrawActivity.createIntent(app()));
        View check = shown(withdraw, WithdrawCheckFragment.class).getView();
        tap(check, R.id.withdraw);
        // With no box checked, the toast comes before any dialog.
        assertEquals(app().getString(R.string.error_withdraw_empty), ShadowToast.getTextOfLatestToast());

        LinearLayout boxes = check.findViewById(R.id.check_list);
        for (int i = 0; i < boxes.getChildCount(); i++) ((CheckBox) boxes.getChildAt(i)).setChecked(true);
        tap(check, R.id.withdraw);
        ok(dialog(withdraw));
        // dialog() may still return the confirmation, so the wait polls until the showing dialog's
        // message differs from it before the server's refusal is read.
        Wait.until(() -> !message(dialog(withdraw)).equals(app().getString(R.string.withdraw_dialog_message)));
        assertEquals("レンタル中・返却待ち・予約中のアイテムがあるため退会できません", message(dialog(withdraw)));
    }
}
