/*
 * Runs each account job end to end under Robolectric against the app's services. A static host
 * layer starts activities, waits for fragments and dialogs, types into and taps views, and reads
 * their text; each test chains these steps from the screen where the job begins. Every test first
 * calls start(), so the splash screen has loaded the masters. All tests but the registration one
 * then create a member with newUser(), and its session cookie makes later screens act as that
 * member. The waits poll the main looper through Wait.until, and AccountRulesTest imports these
 * static helpers.
 */
package com.evnenix.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.AppTestRunner;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.AddressActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.ProfileActivity;
import com.evnenix.ui.activities.RegistrationActivity;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.WithdrawActivity;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationActivity;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.views.GenderSpinner;
import com.evnenix.ui.views.TextBoxItemView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from the screen where it starts. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for every address row
public class AccountJobsTest {

    // ---- the host's part: start, open, type, tap, read ----

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The start as the app runs it: the launcher loads the masters (prefectures, genders, agreements...). */
    static void start() {
        // setup() runs create, start and resume; next() then waits until the splash screen starts
        // its follow-up activity, which marks the end of the launcher's loading.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from) {
        // peek leaves the intent queued so the poll can repeat; get then removes it, so each
        // started intent is handed out to only one caller.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static String nameOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
        // A one-element array, because the lambda may only capture effectively final locals.
        Fragment[] found = new Fragment[1];
        Wait.until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                // A fragment counts only when it is resumed and has a view; when several match,
                // the last one in the manager's list wins, because the loop keeps overwriting
                // found[0].
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Lets the fields' one-second validation debounce pass. */
    static void settle() {
        // idleFor advances the looper's clock by 1.5 s and runs whatever falls due in that span,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Runs the looper for a second, long enough for a zip lookup the screen fired to come back. */
    static void lookupDone() {
        // Unlike settle, this waits in wall-clock time, because the lookup's reply comes back from
        // a background thread; Wait.until keeps idling the looper so the reply is delivered.
        long end = System.currentTimeMillis() + 1000;
        Wait.until(() -> System.currentTimeMillis() > end);
    }

    static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard re-arms on the looper
        root.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted, such as a fragment transaction,
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        View v = root.findViewById(id);
        // A TextBoxItemView takes text through its own setText; any other id must be an EditText,
        // or the cast fails.
        if (v instanceof TextBoxItemView) ((TextBoxItemView) v).setText(text);
        else ((EditText) v).setText(text);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        // Reads in the same way: a TextBoxItemView through its getText, and anything else as a
        // TextView.
        return v instanceof TextBoxItemView ? ((TextBoxItemView) v).getText() : ((TextView) v).getText().toString();
    }

    /** The dialog the screen shows (an error or a confirmation). */
    static AlertDialog dialog(FragmentActivity host) {
        AlertDialog[] found = new AlertDialog[1];
        Wait.until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                // Only showing AlertDialogs held by a DialogFragment in the support manager are
                // found; any other dialog leaves the wait to time out after 30 s.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog
                        && ((DialogFragment) f).getDialog().isShowing()) found[0] = (AlertDialog) ((DialogFragment) f).getDialog();
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler and whatever it posts, such as a request or a screen
        // change, get going before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new free member through the app's own RegisterService; its session cookie stays in the app's jar. */
    static String newUser() {
        // The fragment is only an injection target: the app component fills its registerService,
        // and the fragment is never attached.
        RegistrationCheckFragment holder = new RegistrationCheckFragment();
        CrossRentalApp.from(app()).inject(holder);
        // The nanosecond clock makes each call's address different, so repeated runs never reuse a
        // member.
        String email = "u" + System.nanoTime() + "@example.com";
        // toBlocking().first() waits for the server's reply, so the member exists on return. Later
        // tests read these values back: kana サトウ, zip 1500001 (shown as 〒150-0001), city 渋谷区,
        // street 神宮前1-1 and password password1.
        holder.registerService.get(null, true, email, "password1", "佐藤", "健", "サトウ", "ケン", "1", "19900101",
                "1500001", "東京都", "渋谷区", "神宮前1-1", "", "0311112222", "", "", "1").toBlocking().first();
        return email;
    }

    /** Logs in through LoginActivity as the tutorial opens it; returns what it starts next. */
    static Intent logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, LoginActivity.createIntent(app(), true));
        View root = login.getWindow().getDecorView();
        // select_login_button is tapped before the mail and password are typed, matching the
        // screen's own order.
        tap(root, R.id.select_login_button);
        type(root, R.id.mail, email);
        type(root, R.id.pass, password);
        tap(root, R.id.login_button);
        // Returns the intent instead of building the next screen, so callers can assert where
        // login leads.
        return next(login);
    }

    // ---- the jobs ----

    @Test
    public void logInWithARegisteredUserOrContinueAsGuest() {
        start();
        LoginActivity guest = open(LoginActivity.class, LoginActivity.createIntent(app(), true));
        // The guest path: login_skip goes on to MainActivity without any account.
        tap(guest.getWindow().getDecorView(), R.id.login_skip);
        assertEquals(MainActivity.class.getName(), nameOf(next(guest)));

        String email = newUser();
        // Then a real member: success must store the login type LOGIN and a positive user id.
        assertEquals(MainActivity.class.getName(), nameOf(logIn(email, "password1")));
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(app());
        assertEquals(LoginType.LOGIN, prefs.getLoginType());
        assertTrue(prefs.getUserId() > 0);
    }

    @Test
    public void registerAFreeAccountThenChooseAPlan() {
        start();
        LoginActivity login = open(LoginActivity.class, LoginActivity.createIntent(app(), true));
        tap(login.getWindow().getDecorView(), R.id.registration_button);
        // The registration screen is built from the very intent the login screen started.
        RegistrationActivity registration = open(RegistrationActivity.class, next(login));

        View form = shown(registration, RegistrationInputFragment.class).getView();
        String email = "r" + System.nanoTime() + "@example.com";
        type(form, R.id.name_kanji_last, "山田");
        type(form, R.id.name_kanji_first, "花子");
        type(form, R.id.name_kana_last, "ヤマダ");
        type(form, R.id.name_kana_first, "ハナコ");
        type(form, R.id.mail_address, email);
        type(form, R.id.password, "password1");
        // Typing the zip fires the address lookup, which fills the city later; the test waits for
        // 千代田区 before typing the street, and the check page is then expected to show prefecture
        // 東京都.
        type(form, R.id.postal_code, "1000001");
        Wait.until(() -> text(form, R.id.city).equals("千代田区"));
        type(form, R.id.address_after, "千代田1-1");
        type(form, R.id.phone_number, "0312345678");
        // Choosing male makes the check page show 男性 and the saved profile report gender code "1".
        tap(form, R.id.male);
        tap(form, R.id.confirm);

        View check = shown(registration, RegistrationCheckFragment.class).getView();
        assertEquals(email, text(check, R.id.mail_address));
        assertEquals("東京都", text(check, R.id.prefecture));
        assertEquals("男性", text(check, R.id.gender));
        tap(check, R.id.confirm);
        // The plan selection page appearing is the sign that the server accepted the registration.
        shown(registration, PlanSelectFragment.class);

        // the new member's session and profile, as the profile screen reads them back
        ProfileActivity profile = open(ProfileActivity.class, ProfileActivity.createIntent(app()));
        // ProfileActivity loads the member through the session registration left behind, so its
        // values show what the server stored.
        View saved = shown(profile, ProfileChangeFragment.class).getView();
        Wait.until(() -> text(saved, R.id.mail_address).equals(email));
        assertEquals("山田", text(saved, R.id.name_kanji_last));
        assertEquals("ハナコ", text(saved, R.id.name_kana_first));
        assertEquals("1000001", text(saved, R.id.postal_code));
        // The gender spinner is filled after the profile loads, so its code is waited for, not
        // asserted at once.
        Wait.until(() -> "1".equals(((GenderSpinner) saved.findViewById(R.id.gender)).getGenderCode()));
    }

    @Test
    public void editProfileMailAndPassword() {
        start();
        newUser();
        ProfileActivity profile = open(ProfileActivity.class, ProfileActivity.createIntent(app()));
        View form = shown(profile, ProfileChangeFragment.class).getView();
        // The profile has loaded once the city from newUser's data, 渋谷区, appears.
        Wait.until(() -> text(form, R.id.city).equals("渋谷区"));
        lookupDone(); // the stored zip's lookup does not replace the stored street
        assertEquals("神宮前1-1", text(form, R.id.address_after));
        type(form, R.id.postal_code, "5300001");
        // The new zip's lookup replaces the city with 大阪市北区 before the street is typed.
        Wait.until(() -> text(form, R.id.city).equals("大阪市北区"));
        type(form, R.id.address_after, "梅田1-1");
        type(form, R.id.name_kanji_first, "健太");
        // Confirm saves the name and address edits before the mail and password screens are
        // visited.
        tap(form, R.id.confirm);

        // e-mail
        tap(form, R.id.mail_address);
        View mail = shown(profile, MailChangeFragment.class).getView();
        String email = "m" + System.nanoTime() + "@example.com";
        type(mail, R.id.mail_address, email);
        type(mail, R.id.mail_address_confirm, email);
        tap(mail, R.id.button_confirm);
        // The new address shows in the profile form only after the server accepts it, hence the
        // wait.
        Wait.until(() -> text(form, R.id.mail_address).equals(email));

        // password
        tap(form, R.id.password);
        View password = shown(profile, PasswordChangeFragment.class).getView();
        type(password, R.id.current_pass, "password1");
        type(password, R.id.new_enter, "password2");
        type(password, R.id.reenter, "password2");
        tap(password, R.id.ok);
        // The completion page's ok leads back to the profile form, which the next line waits for.
        tap(shown(profile, PasswordChangeCompletionFragment.class).getView(), R.id.ok);
        shown(profile, ProfileChangeFragment.class);

        // read back: a new profile screen shows the saved values, and the new password logs in
        View reread = shown(open(ProfileActivity.class, ProfileActivity.createIntent(app())), ProfileChangeFragment.class).getView();
        Wait.until(() -> text(reread, R.id.mail_address).equals(email));
        assertEquals("健太", text(reread, R.id.name_kanji_first));
        assertEquals("大阪市北区", text(reread, R.id.city));
        // The list must still hold exactly one address, and the profile edit must have changed its
        // street to 梅田1-1.
        RecyclerView home = addressList(open(AddressActivity.class, AddressActivity.createIntent(app())), 1);
        assertTrue(((TextView) home.getChildAt(0).findViewById(R.id.address)).getText().toString().contains("梅田1-1"));
        // Logging in with the new address and password2 proves that both changes reached the
        // server.
        assertEquals(MainActivity.class.getName(), nameOf(logIn(email, "password2")));
    }

    /** The address list once it shows count addresses and the footer. */
    static RecyclerView addressList(AddressActivity host, int count) {
        return addressList(host, count, null);
    }

    /** The same, from a list other than the stale one (the app shows a new list after each edit). */
    static RecyclerView addressList(AddressActivity host, int count, RecyclerView stale) {
        RecyclerView[] found = new RecyclerView[1];
        Wait.until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                // Only a resumed DeliveryAddressFragment is read; its view is used directly, as a
                // resumed fragment here has one.
                RecyclerView r = f instanceof DeliveryAddressFragment && f.isResumed() ? f.getView().findViewById(R.id.recycler_view) : null;
                // The adapter holds count addresses plus the footer row, so count 2 means 3 items;
                // the stale list is skipped, so a list from before an edit can't match.
                if (r != null && r != stale && r.getAdapter().getItemCount() == count + 1) found[0] = r;
            }
            return found[0] != null;
        });
        settle(); // a frame lays the rows out
        // Child count equals item count only when every row is laid out, which the h1200dp height
        // makes room for.
        assertEquals(count + 1, found[0].getChildCount());
        return found[0];
    }

    @Test
    public void addEditAndDeleteDeliveryAddresses() {
        start();
        newUser();
        AddressActivity addresses = open(AddressActivity.class, AddressActivity.createIntent(app()));
        RecyclerView list = addressList(addresses, 1);
        // newUser's zip 1500001 is the one address and is shown with the postal mark and a hyphen.
        assertEquals("〒150-0001", ((TextView) list.getChildAt(0).findViewById(R.id.zip)).getText().toString());

        // The footer is the row after the last address, index 1 when there is one address.
        tap(list.getChildAt(1), R.id.footer_add);
        View add = shown(addresses, AddressEditFragment.class).getView();
        type(add, R.id.name_last, "佐藤");
        type(add, R.id.name_first, "花");
        type(add, R.id.zip, "2200012");
        Wait.until(() -> text(add, R.id.city).equals("横浜市西区"));
        type(add, R.id.address, "みなとみらい2-2");
        type(add, R.id.phone, "0451234567");
        tap(add, R.id.add);
        // No toast means the form passed its checks; a refused form shows the error_input toast
        // instead.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The list from before the add is passed as stale, so the wait holds out for the new list.
        list = addressList(addresses, 2, list);
        // Prefecture, city and street are each followed by a space, so with no building typed the
        // text ends in a space.
        assertEquals("神奈川県 横浜市西区 みなとみらい2-2 ", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());

        // edit mode: the second address's edit icon, then its delete check
        tap(addresses.getWindow().getDecorView(), R.id.menu_edit);
        tap(list.getChildAt(1), R.id.address_delete);
        View edit = shown(addresses, AddressEditFragment.class).getView();
        assertEquals("佐藤", text(edit, R.id.name_last));
        assertEquals("0451234567", text(edit, R.id.phone));
        lookupDone(); // the saved zip's lookup does not replace the saved city and street
        assertEquals("横浜市西区", text(edit, R.id.city));
        assertEquals("みなとみらい2-2", text(edit, R.id.address));
        // Only the building is changed, so the city and street checked above must come back
        // unchanged.
        type(edit, R.id.building, "タワー10F");
        tap(edit, R.id.add);
        // The list from before the save is passed as stale again, since the app shows a new list
        // after each edit.
        list = addressList(addresses, 2, list);
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString().contains("タワー10F"));

        // the menu still reads 完了 over the new list: 完了, then 編集
        assertEquals(app().getString(R.string.menu_complete), text(addresses.getWindow().getDecorView(), R.id.menu_edit));
        tap(addresses.getWindow().getDecorView(), R.id.menu_edit);
        // The first tap ends edit mode and the second starts it again, so the rows of the new list
        // offer their delete checks.
        tap(addresses.getWindow().getDecorView(), R.id.menu_edit);
        tap(list.getChildAt(1), R.id.address_check);
        // The delete waits for the confirmation dialog's positive button.
        ok(dialog(addresses));
        addressList(addresses, 1);
        // A fresh AddressActivity loads from the server, so the deletion must have been saved, not
        // only dropped from the list.
        addressList(open(AddressActivity.class, AddressActivity.createIntent(app())), 1);
    }

    @Test
    public void withdrawFromTheProfileScreen() {
        start();
        String email = newUser();
        ProfileActivity profile = open(ProfileActivity.class, ProfileActivity.createIntent(app()));
        tap(shown(profile, ProfileChangeFragment.class).getView(), R.id.exit);
        // The exit button starts WithdrawActivity, which is built from that intent.
        WithdrawActivity withdraw = open(WithdrawActivity.class, next(profile));

        View check = shown(withdraw, WithdrawCheckFragment.class).getView();
        LinearLayout boxes = check.findViewById(R.id.check_list);
        // All of the agreement boxes, two here, are checked, since the withdrawal needs every one
        // of them.
        assertEquals(2, boxes.getChildCount());
        for (int i = 0; i < boxes.getChildCount(); i++) ((CheckBox) boxes.getChildAt(i)).setChecked(true);
        tap(check, R.id.withdraw);
        // The positive button of the confirmation dialog sends the withdrawal.
        ok(dialog(withdraw));
        tap(shown(withdraw, WithdrawCompletionFragment.class).getView(), R.id.back);
        assertEquals(MainActivity.class.getName(), nameOf(next(withdraw)));
        // After withdrawing, the app is back in MainActivity and the stored login type is FREE.
        assertEquals(LoginType.FREE, new SharedPreferenceHelper(app()).getLoginType());

        // the account is gone: logging in with it is refused
        LoginActivity login = open(LoginActivity.class, LoginActivity.createIntent(app(), true));
        View root = login.getWindow().getDecorView();
        tap(root, R.id.select_login_button);
        type(root, R.id.mail, email);
        type(root, R.id.pass, "password1");
        tap(root, R.id.login_button);
        // The removed account gets the same refusal as a wrong password.
        assertEquals("メールアドレスまたはパスワードが正しくありません", message(dialog(login)));
    }

    @Test
    public void kuronekoMembersSignUpWithTheProfileFilledIn() {
        start();
        String email = newUser();
        // The controller is kept so the test can drive the screen's lifecycle itself.
        ActivityController<KuronekoMembersRegistrationActivity> screen = Robolectric.buildActivity(
                KuronekoMembersRegistrationActivity.class, KuronekoMembersRegistrationActivity.newIntent(app())).setup();
        KuronekoMembersRegistrationActivity kuroneko = screen.get();
        View form = shown(kuroneko, KuronekoMembersRegistrationFragment.class).getView();
        // The form is filled from the member's profile after it loads, so the mail address is
        // waited for.
        Wait.until(() -> text(form, R.id.edit_mail_address).equals(email));
        assertEquals("サトウ", text(form, R.id.edit_name_kana_last));
        assertEquals("渋谷区", text(form, R.id.edit_city));
        // An edit survives leaving the screen for a moment.
        type(form, R.id.edit_city, "港区");
        screen.pause().resume();
        // One second of real time lets any reload the resume set off come back, and the typed city
        // must still stand.
        long settled = System.currentTimeMillis() + 1000;
        Wait.until(() -> System.currentTimeMillis() > settled);
        assertEquals("港区", text(form, R.id.edit_city));
        tap(form, R.id.registration_button);
        // The success dialog's text comes from the app's own string, not from the server.
        assertEquals(app().getString(R.string.kuroneko_members_dialog_register_success), message(dialog(kuroneko)));
    }
}
