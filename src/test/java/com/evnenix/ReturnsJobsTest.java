/*
 * Drives the app's return flows end to end under Robolectric against the stub server. Each test
 * builds a member with rented items through ReturnsFixture, logs in through myBox, walks the
 * screens with click, row, top and next, then checks what the screens show or what the server
 * counts. Screens load from the server asynchronously, so every helper polls with Wait.until
 * instead of assuming a view is ready. next and nextController consume the next intent an activity
 * started and build that activity themselves, so calls must follow the order in which the app
 * starts activities.
 */
package com.evnenix;

import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.fragments.DeliveryAddressFragment;
import com.evnenix.ui.fragments.DeliveryDateFragment;
import com.evnenix.ui.fragments.ReturnCheckFragment;
import com.evnenix.ui.fragments.ReturnSelectFragment;
import com.google.android.material.tabs.TabLayout;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.mybox.returning.ReturnActivity;
import com.evnenix.ui.mybox.returning.ReturnCompletedActivity;
import com.evnenix.ui.mybox.returning.confirmation.ReturnConfirmationFragment;
import com.evnenix.ui.mybox.returning.invoice.InvoiceActivity;
import com.evnenix.ui.mybox.returning.invoice.InvoiceBarcodeScanActivity;
import com.evnenix.ui.mybox.returning.invoice.InvoiceConfirmationFragment;
import com.evnenix.ui.mybox.returning.pickup.PickupActivity;
import com.evnenix.ui.mybox.returning.pickup.PickupChangeAddressFragment;
import com.evnenix.ui.mybox.returning.pickup.PickupConfirmationFragment;
import com.evnenix.ui.mybox.returning.pickup.PickupInputFragment;
import com.evnenix.ui.mybox.returning.status.ReturnStatusActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.evnenix.ui.mybox.returning.way.ReturnWayItemView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Returning rented items, from MY BOX. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReturnsJobsTest {

    /** MY BOX return button → pick an item and Seven-Eleven → check → completed; the item moves to the returning tab. */
    @Test
    public void returnAtStoreFromMyBox() {
        // In this return list, positions 1 and 2 hold the two rented items and the last position
        // is the footer, which the taps below rely on.
        ReturnsFixture member = ReturnsFixture.memberRenting(2);
        ReturnActivity ret = openReturn(myBox(member, RentalFragment.TabPosition.RENTING));

        RecyclerView list = ret.findViewById(R.id.recycler_view);
        // The footer's date row offers the collection dates, its delivery row the addresses
        // (each is tapped until its list has come).
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        // performClick returns true once the tap is handled, so the negation keeps the wait going
        // and taps again until the date screen is on top; once it is on top, the short-circuit
        // stops any further taps.
        Wait.until(() -> top(ret) instanceof DeliveryDateFragment || !footer.findViewById(R.id.confirm_date).performClick());
        assertEquals(5, ((Spinner) top(ret).getView().findViewById(R.id.date_spinner)).getCount());
        // Back pops the date screen so the footer is reachable again for the address row.
        ret.onBackPressed();
        Wait.until(() -> top(ret) instanceof DeliveryAddressFragment || !footer.findViewById(R.id.confirm_delivery).performClick());
        ret.onBackPressed();
        // Both pushed screens must be gone before an item is selected, so the wait checks that the
        // select screen is back on top.
        Wait.until(() -> top(ret) instanceof ReturnSelectFragment);
        // Only the first item is selected; the check list built from it is expected to hold three
        // rows, and its row 1 must carry the same item name.
        click(row(list, 1).findViewById(R.id.parts_select));
        click(way(list, "SEVEN_ELEVEN").returnWayRadio);
        click(ret.findViewById(R.id.return_confirm));
        Wait.until(() -> top(ret) instanceof ReturnCheckFragment);
        RecyclerView checked = top(ret).getView().findViewById(R.id.recycler_view);
        assertEquals(text(row(list, 1), R.id.item_name), text(row(checked, 1), R.id.item_name));
        assertEquals(3, checked.getAdapter().getItemCount());
        click(top(ret).getView().findViewById(R.id.return_confirm));

        // next consumes the intent ret started, so it must run after the final confirm tap and
        // before anything else reads that queue.
        ReturnCompletedActivity done = next(ret, ReturnCompletedActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.seven_eleven).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.pickup).getVisibility());
        click(done.findViewById(R.id.confirm));
        MainActivity after = next(done, MainActivity.class);
        // Only the one returned item moves to the returning tab; the other stays renting.
        assertEquals(1, returningItems(after).getItemCount());
    }

    /** Pickup way → PickupActivity: another address, own date and time, confirm dialog → completed; both items are returning. */
    @Test
    public void returnByYamatoPickup() throws Exception {
        ReturnsFixture member = ReturnsFixture.memberRenting(2);
        // The added address follows the home address, so it sits at position 1 of the
        // change-address list.
        member.addAddress("集荷", "太郎", "梅田2-4-6");
        ReturnActivity ret = openReturn(myBox(member, RentalFragment.TabPosition.RENTING));
        RecyclerView list = ret.findViewById(R.id.recycler_view);
        click(row(list, 1).findViewById(R.id.parts_select));
        click(row(list, 2).findViewById(R.id.parts_select));
        click(way(list, "YAMATO_PICK_UP").returnWayRadio);
        click(ret.findViewById(R.id.return_confirm));

        // The controller is kept rather than just the activity, so the test can pause and resume
        // this screen later.
        ActivityController<PickupActivity> shown = nextController(ret, PickupActivity.class);
        PickupActivity pickup = shown.get();
        View input = pickup.getSupportFragmentManager().findFragmentByTag("PickupInputFragment").getView();
        Spinner date = input.findViewById(R.id.date);
        // More than two dates must be loaded so that setSelection(2) below exists; the name check
        // waits until the home address has filled in the member's registered name.
        Wait.until(() -> date.getCount() > 2 && text(input, R.id.name).contains("返却"));
        click(input.findViewById(R.id.address_change));
        Wait.until(() -> top(pickup) instanceof PickupChangeAddressFragment);
        PickupChangeAddressFragment change = (PickupChangeAddressFragment) top(pickup);
        // Row 0 is the home address, and row 1 is the one added above.
        click(row(change.getView().findViewById(R.id.recycler_view), 1).findViewById(R.id.select));
        click(change.select);
        Wait.until(() -> top(pickup) instanceof PickupInputFragment);
        // input is the pickup input screen's view taken earlier, so the assertion relies on that
        // same view being shown again after the change screen is popped.
        assertTrue(text(input, R.id.name).contains("集荷"));
        // Reopened, Select with the check left where it is keeps the second address.
        click(input.findViewById(R.id.address_change));
        Wait.until(() -> top(pickup) instanceof PickupChangeAddressFragment);
        // Select is tapped without touching the checks, to show the earlier choice is remembered.
        click(((PickupChangeAddressFragment) top(pickup)).select);
        Wait.until(() -> top(pickup) instanceof PickupInputFragment);
        assertTrue(text(input, R.id.name), text(input, R.id.name).contains("集荷"));
        date.setSelection(2);
        // A wait on a constant true only lets the main looper run, so the date spinner's selection
        // handling finishes before the time spinner is read.
        Wait.until(() -> true);
        Spinner time = input.findViewById(R.id.time);
        time.setSelection(1);
        click(input.findViewById(R.id.next_button));
        Wait.until(() -> top(pickup) instanceof PickupConfirmationFragment);
        View confirm = top(pickup).getView();
        assertEquals(date.getSelectedItem(), text(confirm, R.id.fragment_pickup_confirmation_date));
        assertEquals(time.getSelectedItem(), text(confirm, R.id.fragment_pickup_confirmation_time));
        assertTrue(text(confirm, R.id.fragment_pickup_confirmation_address).contains("梅田2-4-6"));
        // getChildCount counts laid-out rows, which with both items selected should be exactly
        // two.
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.fragment_pickup_confirmation_recyclerview)).getChildCount());
        click(confirm.findViewById(R.id.fragment_pickup_confirmation_confirm));
        // Leaving the app while the return is sent doesn't drop it: the server holds the request
        // (its lock) until the screen has paused.
        Field held = com.evnenix.stubserver.StubServer.class.getDeclaredField("state");
        // Reflection reaches the stub server's private state object; holding its monitor keeps the
        // server from answering while the positive button is tapped and the screen is paused, so
        // the reply cannot arrive before the pause.
        held.setAccessible(true);
        synchronized (held.get(AppTestRunner.SERVER)) {
            positive(pickup, "pickup_confirm_dialog");
            Wait.until(() -> true);
            shown.pause();
        }
        // Resume comes only after the lock is released, so the reply is handled on a resumed
        // screen, which then starts the completed activity.
        shown.resume();

        ReturnCompletedActivity done = next(pickup, ReturnCompletedActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.pickup).getVisibility());
        click(done.findViewById(R.id.confirm));
        assertEquals(2, returningItems(next(done, MainActivity.class)).getItemCount());
    }

    /** The other-way link → InvoiceActivity → barcode scan (camera result driven here) → confirmation → returned. */
    @Test
    public void returnByScannedInvoiceNumber() throws Exception {
        // With a single item, position 1 is that item and position 2 is the footer holding the
        // other-way link.
        ReturnsFixture member = ReturnsFixture.memberRenting(1);
        ReturnActivity ret = openReturn(myBox(member, RentalFragment.TabPosition.RENTING));
        RecyclerView list = ret.findViewById(R.id.recycler_view);
        click(row(list, 1).findViewById(R.id.parts_select));
        click(row(list, 2).findViewById(R.id.other_way_link));

        ActivityController<InvoiceActivity> invoice = nextController(ret, InvoiceActivity.class);
        // The permission is granted before the scan tap so the app goes straight to the scan
        // screen instead of prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(invoice.get().findViewById(R.id.barcode_scan_button));
        // Pausing mirrors the invoice screen going behind the scan screen; the scan result is
        // delivered before resume, as on a device.
        invoice.pause();
        // peek leaves the intent queued for next below, while the copy kept here lets
        // receiveResult match the result to its request.
        Intent scanIntent = shadowOf(invoice.get()).peekNextStartedActivityForResult().intent;
        InvoiceBarcodeScanActivity scan = next(invoice.get(), InvoiceBarcodeScanActivity.class);
        // BarcodeView's private callback field holds the listener the scan screen installed;
        // calling it directly feeds a decoded CODE_128 result without any camera frame, with null
        // raw bytes and points.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scan.barcodeScan.getBarcodeView())).barcodeResult(
                new BarcodeResult(new Result("123456789012", null, null, BarcodeFormat.CODE_128), null));
        // The scan screen must finish itself on a result, after which its result code and data are
        // handed back to the invoice screen.
        assertTrue(scan.isFinishing());
        shadowOf(invoice.get()).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        invoice.resume();

        Wait.until(() -> top(invoice.get()) instanceof InvoiceConfirmationFragment);
        View confirm = top(invoice.get()).getView();
        assertEquals("123456789012", text(confirm, R.id.in_vice_text_view));
        click(confirm.findViewById(R.id.return_confirm_button));
        positive(invoice.get(), "confirm_dialog");
        assertEquals(1, returningItems(next(invoice.get(), MainActivity.class)).getItemCount());
    }

    /** A requested return's cancel mark on the returning tab → MainActivity's cancel bar → back to renting. */
    @Test
    public void cancelReturnFromReturningTab() {
        ReturnsFixture member = ReturnsFixture.memberRenting(2);
        // The returns are requested on the server before login, so both orders already show in the
        // returning tab when MY BOX opens.
        member.returnAll("FAMILY_MART");
        MainActivity main = myBox(member, RentalFragment.TabPosition.RETURNING);
        RecyclerView returning = returningList(main);
        assertEquals(2, returning.getAdapter().getItemCount());
        // Marking one row is expected to reveal MainActivity's cancel bar.
        click(row(returning, 0).findViewById(R.id.cancel));
        assertEquals(View.VISIBLE, main.returnCancelButton.getVisibility());
        click(main.returnCancelButton);
        // MY BOX reloads the returning page after a cancel, so a different list instance holding
        // one item shows the reload has happened; the old reference alone would still show two.
        Wait.until(() -> returningList(main) != returning && returningList(main).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.returnCancelButton.getVisibility());
        // Tab 1 is the renting tab, whose title carries the count in parentheses; one item is back
        // in it.
        assertEquals(main.getString(R.string.renting_tab) + "(1)", tab(main, 1));
    }

    /** A pickup waiting for the member's call → its pickup-cancel button on the returning tab → back to renting. */
    @Test
    public void cancelPickupWaitingForCall() {
        ReturnsFixture member = ReturnsFixture.memberRenting(1);
        // The property is read by the stub server and set before the pickup return is requested;
        // finally clears it so other tests run without it.
        System.setProperty("stub.pickupCallMs", "1");
        try {
            member.returnAll("YAMATO_PICK_UP");
            MainActivity main = myBox(member, RentalFragment.TabPosition.RETURNING);
            RecyclerView returning = returningList(main);
            View row = row(returning, 0);
            // The row is expected to show the waiting-for-call status text instead of a date.
            assertEquals("電話連絡待ち", text(row, R.id.present_date));
            click(row.findViewById(R.id.pickup_cancel_button));
            Wait.until(() -> returningList(main) != returning);
            assertEquals(main.getString(R.string.renting_tab) + "(1)", tab(main, 1));
            // The server's own count confirms the order really went back to renting, not only the
            // tab.
            assertEquals(1, member.count("RENTAL"));
        } finally {
            System.clearProperty("stub.pickupCallMs");
        }
    }

    /** Return-status button → ReturnConfirmationFragment row → settlement → ReturnStatusActivity with the store code. */
    @Test
    public void returnStatusShowsReturnCode() {
        ReturnsFixture member = ReturnsFixture.memberRenting(1);
        member.returnAll("SEVEN_ELEVEN");
        MainActivity main = myBox(member, RentalFragment.TabPosition.RETURNING);
        // The status button appears only after the returns have loaded, so the count is read after
        // this wait.
        Wait.until(() -> main.returnStatusButton.getVisibility() == View.VISIBLE);
        assertEquals("1", main.returnStatusCount.getText().toString());
        click(main.returnStatusButton);
        Wait.until(() -> top(main) instanceof ReturnConfirmationFragment);
        // Row 0 of the confirmation list is the single open return.
        View row = row(top(main).getView().findViewById(R.id.recycler_view), 0);
        assertEquals("お客様の発送待ち", text(row, R.id.status));
        click(row);

        ReturnStatusActivity status = next(main, ReturnStatusActivity.class);
        View waiting = status.getSupportFragmentManager().findFragmentByTag("ReturnStatusWaitingFragment").getView();
        // The receipt number arrives asynchronously; its text being non-empty shows the status
        // data has loaded before the title and barcode are checked.
        Wait.until(() -> text(waiting, R.id.barcode_receipt_number_text).length() > 0);
        assertEquals(status.getString(R.string.return_status_title_seven_eleven), text(waiting, R.id.title));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.barcode_group).getVisibility());
        assertNotNull(((ImageView) waiting.findViewById(R.id.barcode)).getDrawable());
        assertEquals(1, ((RecyclerView) waiting.findViewById(R.id.recycler_view)).getChildCount());
    }

    // ---- the app's start, login and MY BOX ----

    /** Starts the app (masters), logs the member in on the login screen, opens MY BOX on the tab. */
    static MainActivity myBox(ReturnsFixture member, RentalFragment.TabPosition tab) {
        AppStartTest.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditText) login.findViewById(R.id.mail)).setText(member.email);
        ((EditText) login.findViewById(R.id.pass)).setText(ReturnsFixture.PASSWORD);
        click(login.findViewById(R.id.login_button));
        // next only confirms that login led to MainActivity; a fresh MainActivity is then built
        // with MY BOX and the requested tab so the test lands on that tab directly.
        next(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(login,
                MainActivity.BottomMenu.MY_BOX, tab.getTab())).setup().visible().get();
    }

    static ReturnActivity openReturn(MainActivity main) {
        // The rental button layout becomes visible only once MY BOX has loaded the rentals, so the
        // return button is not tapped too early.
        Wait.until(() -> main.findViewById(R.id.button_rental_layout).getVisibility() == View.VISIBLE);
        click(main.returnButton);
        return next(main, ReturnActivity.class);
    }

    /** Taps the positive button of the dialog shown under the tag. */
    static void positive(FragmentActivity activity, String tag) {
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog fragment is added before its dialog is created, so both waits are needed before
        // the button can be reached.
        Wait.until(() -> dialog.getDialog() != null);
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // peek leaves the intent queued while waiting; get then removes it, so each started
        // activity is consumed once.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        // Lets the main looper run the work that setup and visible posted, such as the first load
        // requests.
        Wait.until(() -> true);
        return controller;
    }

    /** The activity that {@code from} starts next, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Wait.until(() -> true);
        return activity;
    }

    /** A tap, after the main looper has run (ButterKnife takes one click per frame). */
    static void click(View view) {
        Wait.until(() -> true);
        // A missing view id fails here with an assertion instead of a NullPointerException from
        // performClick.
        assertNotNull(view);
        view.performClick();
    }

    static Fragment top(FragmentActivity activity) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the screen on top; an empty list
        // throws, as the index would be -1.
        return all.get(all.size() - 1);
    }

    static View row(RecyclerView list, int position) {
        // The view holder is null until the adapter has data and the row is laid out, so the wait
        // covers loading; the tall screen in the class config keeps every row laid out.
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The return-way row of the given code in a return list's footer. */
    static ReturnWayItemView way(RecyclerView list, String code) {
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        // A one-element array lets the recursive search hand back its match; if there is none, the
        // assertion fails with the code as message.
        ReturnWayItemView[] found = new ReturnWayItemView[1];
        find(footer, code, found);
        assertNotNull(code, found[0]);
        return found[0];
    }

    private static void find(View v, String code, ReturnWayItemView[] found) {
        // A matching view's children are not searched; if several views match, the last one
        // visited wins.
        if (v instanceof ReturnWayItemView && ((ReturnWayItemView) v).getReturnWay().code.equals(code)) {
            found[0] = (ReturnWayItemView) v;
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), code, found);
        }
    }

    /** The returning tab's items, once MY BOX has loaded. */
    static RecyclerView.Adapter<?> returningItems(MainActivity main) {
        return returningList(main).getAdapter();
    }

    static RecyclerView returningList(MainActivity main) {
        return (RecyclerView) page(main, "f2").findViewById(R.id.recycler_view);
    }

    /** The MY BOX tab's title, with its item count. */
    static String tab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // getTabAt gives null for a position past the last tab, so a wrong index fails here.
        return String.valueOf(tabs.getTabAt(position).getText());
    }

    /** A MY BOX page (f0 waiting to ship, f1 renting, f2 returning), once loaded. */
    static View page(MainActivity main, String tag) {
        RentalFragment rental = (RentalFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.BottomMenu.MY_BOX.name());
        // The MY BOX pages are child fragments of the rental fragment; both the fragment and its
        // view must exist before the page is usable.
        Wait.until(() -> rental.getChildFragmentManager().findFragmentByTag(tag) != null
                && rental.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return rental.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

}
