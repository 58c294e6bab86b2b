/*
 * Robolectric checks of the return flow's refusals and edge cases. The checks drive the screens
 * through the ReturnsJobsTest helpers (openReturn, myBox, row, way, click, next, top) against a
 * ReturnsFixture member. They cover the select screen's checks for an empty selection and a
 * missing way, a server refusal, the 12-digit rule for invoice numbers typed by hand, and a status
 * screen that changes with the return way and status. Fragments and dialogs appear asynchronously,
 * so each step polls with Wait.until before it reads the screen.
 */
package com.evnenix;

import static com.evnenix.ReturnsJobsTest.click;
import static com.evnenix.ReturnsJobsTest.myBox;
import static com.evnenix.ReturnsJobsTest.next;
import static com.evnenix.ReturnsJobsTest.nextController;
import static com.evnenix.ReturnsJobsTest.openReturn;
import static com.evnenix.ReturnsJobsTest.row;
import static com.evnenix.Members.text;
import static com.evnenix.ReturnsJobsTest.top;
import static com.evnenix.ReturnsJobsTest.way;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evnenix.ui.fragments.ReturnCheckFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.mybox.returning.ReturnActivity;
import com.evnenix.ui.mybox.returning.confirmation.ReturnConfirmationFragment;
import com.evnenix.ui.mybox.returning.invoice.InvoiceActivity;
import com.evnenix.ui.mybox.returning.invoice.InvoiceBarcodeScanActivity;
import com.evnenix.ui.mybox.returning.invoice.InvoiceConfirmationFragment;
import com.evnenix.ui.mybox.returning.invoice.InvoiceInputFragment;
import com.evnenix.ui.mybox.returning.status.ReturnStatusActivity;
import com.evnenix.ui.mybox.returning.way.ReturnWayHowToActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the return jobs rest on. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReturnsRulesTest {

    /** A way's how-to shows that way only; nothing selected, or no way chosen: the select screen says so and stays. */
    @Test
    public void selectScreenNeedsItemsAndWay() {
        // The member has one rented item, and the return screen is reached from My Box's renting
        // tab.
        ReturnActivity ret = openReturn(myBox(ReturnsFixture.memberRenting(1), RentalFragment.TabPosition.RENTING));
        RecyclerView list = ret.findViewById(R.id.recycler_view);
        // way() finds the list row of the named return way, and next() builds the activity that
        // the tap started.
        click(way(list, "PUDO_STATION").howTo);
        ReturnWayHowToActivity howTo = next(ret, ReturnWayHowToActivity.class);
        // Only the chosen way's section is visible on the how-to screen; another way's section
        // stays GONE.
        assertEquals(View.VISIBLE, howTo.findViewById(R.id.pudo).getVisibility());
        assertEquals(View.GONE, howTo.findViewById(R.id.seven_eleven).getVisibility());

        // This is tapped before any item is selected, so the screen must refuse with the
        // empty-selection toast.
        click(row(list, 2).findViewById(R.id.other_way_link));
        assertEquals(ret.getString(R.string.error_return_empty), ShadowToast.getTextOfLatestToast());
        click(ret.findViewById(R.id.return_confirm));
        assertEquals(ret.getString(R.string.error_return_empty), ShadowToast.getTextOfLatestToast());
        // The item is selected before confirming again, so the check that fires now is the
        // missing-way one, not the empty-selection one.
        click(row(list, 1).findViewById(R.id.parts_select));
        click(ret.findViewById(R.id.return_confirm));
        assertEquals(ret.getString(R.string.error_return_way_empty), ShadowToast.getTextOfLatestToast());
        // No activity is started, and the fragment count stays at one, so no check screen was
        // pushed after any of the three refusals.
        assertNull(shadowOf(ret).peekNextStartedActivity());
        assertEquals(1, ret.getSupportFragmentManager().getFragments().size());
    }

    /** An item returned elsewhere meanwhile: the server refuses, the app shows its message and stays. */
    @Test
    public void serverRefusesItemNoLongerRented() {
        // The fixture is kept in a variable because its state is changed after the screen has
        // loaded.
        ReturnsFixture member = ReturnsFixture.memberRenting(1);
        ReturnActivity ret = openReturn(myBox(member, RentalFragment.TabPosition.RENTING));
        // The server side now holds the item as returned, while the screen opened above still
        // lists it as rented; this mismatch is what the server refuses.
        member.returnAll("PUDO_STATION");
        RecyclerView list = ret.findViewById(R.id.recycler_view);
        click(row(list, 1).findViewById(R.id.parts_select));
        click(way(list, "YAMATO_SALES_OFFICE").returnWayRadio);
        click(ret.findViewById(R.id.return_confirm));
        Wait.until(() -> top(ret) instanceof ReturnCheckFragment);
        click(top(ret).getView().findViewById(R.id.return_confirm));
        // The refusal arrives as a DialogFragment tagged "error", whose Dialog exists only once
        // the fragment has been created, hence the second wait.
        Wait.until(() -> ret.getSupportFragmentManager().findFragmentByTag("error") != null);
        DialogFragment error = (DialogFragment) ret.getSupportFragmentManager().findFragmentByTag("error");
        Wait.until(() -> error.getDialog() != null);
        // message() reads the dialog's standard message view.
        assertTrue(message(error.getDialog()).contains("返却の手続きができない"));
        assertNull(shadowOf(ret).peekNextStartedActivity());
    }

    /** The scanner's "type the number" button → typing; a number not 12 digits long is refused, 12 digits go on. */
    @Test
    public void invoiceNumberByHandMustHaveTwelveDigits() {
        ReturnActivity ret = openReturn(myBox(ReturnsFixture.memberRenting(1), RentalFragment.TabPosition.RENTING));
        RecyclerView list = ret.findViewById(R.id.recycler_view);
        click(row(list, 1).findViewById(R.id.parts_select));
        click(row(list, 2).findViewById(R.id.other_way_link));
        ActivityController<InvoiceActivity> invoice = nextController(ret, InvoiceActivity.class);
        // Camera permission is granted before the scan button is tapped, so the tap can go on to
        // the scanner activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(invoice.get().findViewById(R.id.barcode_scan_button));
        // The invoice screen is paused while the scanner is in front and resumed after its result
        // is delivered, following the lifecycle of a real activity result.
        invoice.pause();
        // The request intent is kept because receiveResult matches the result to this same intent.
        Intent scanIntent = shadowOf(invoice.get()).peekNextStartedActivityForResult().intent;
        InvoiceBarcodeScanActivity scan = next(invoice.get(), InvoiceBarcodeScanActivity.class);
        // The scanner's type-the-number button ends the scanner with the result that sends the
        // invoice screen to its input fragment.
        click(scan.findViewById(R.id.input_number));
        shadowOf(invoice.get()).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        invoice.resume();
        Wait.until(() -> top(invoice.get()) instanceof InvoiceInputFragment);

        View input = top(invoice.get()).getView();
        ((EditText) input.findViewById(R.id.edit_text)).setText("12345678901");
        click(input.findViewById(R.id.confirmation));
        // An always-true wait just lets pending work run once, so that a wrongly accepted number
        // would already have replaced the top fragment.
        Wait.until(() -> true);
        assertTrue(top(invoice.get()) instanceof InvoiceInputFragment);
        ((EditText) input.findViewById(R.id.edit_text)).setText("987654321098");
        click(input.findViewById(R.id.confirmation));
        Wait.until(() -> top(invoice.get()) instanceof InvoiceConfirmationFragment);
        assertEquals("987654321098", text(top(invoice.get()).getView(), R.id.in_vice_text_view));
    }

    /**
     * The status screen by way and status: a pickup shows its date and address (and the list still opens it
     * after coming back); an accepted return shows its progress.
     */
    @Test
    public void statusScreenFollowsWayAndStatus() {
        ReturnsFixture member = ReturnsFixture.memberRenting(1);
        // The return is recorded by pickup before My Box opens, so the returning tab loads it
        // along with the status button.
        member.returnAll("YAMATO_PICK_UP");
        MainActivity main = myBox(member, RentalFragment.TabPosition.RETURNING);
        Wait.until(() -> main.returnStatusButton.getVisibility() == View.VISIBLE);
        click(main.returnStatusButton);
        Wait.until(() -> top(main) instanceof ReturnConfirmationFragment);
        // The first row of the confirmation list opens that return's status screen.
        click(row(top(main).getView().findViewById(R.id.recycler_view), 0));
        ReturnStatusActivity status = next(main, ReturnStatusActivity.class);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the main screen, then tapping again, shows that the list still
        // opens the status screen after coming back.
        host.callActivityOnPause(main);
        host.callActivityOnResume(main);
        click(row(top(main).getView().findViewById(R.id.recycler_view), 0));
        next(main, ReturnStatusActivity.class);
        // The waiting fragment fills the pickup date asynchronously, so the wait keys on that text
        // being non-empty.
        View waiting = status.getSupportFragmentManager().findFragmentByTag("ReturnStatusWaitingFragment").getView();
        Wait.until(() -> text(waiting, R.id.pickup_date_text).length() > 0);
        // For a pickup, the pickup block is shown and the QR code group is hidden.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.pickup_layout).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.qr_code_group).getVisibility());
        assertTrue(text(waiting, R.id.pickup_address_text).contains("神宮前1-2-3"));
        assertEquals(status.getString(R.string.return_status_toolbar_title_invoice_number), status.getSupportActionBar().getTitle().toString());

        // This status screen is built straight from createIntent with status ACCEPTED, skipping
        // the list; the fourth argument is the number expected in the voucher view.
        ReturnStatusActivity accepted = Robolectric.buildActivity(ReturnStatusActivity.class, ReturnStatusActivity.createIntent(
                status, "1", "ACCEPTED", "", "123412341234", new ArrayList<>())).setup().get();
        View confirm = accepted.getSupportFragmentManager().findFragmentByTag("ReturnStatusConfirmFragment").getView();
        assertEquals("123412341234", text(confirm, R.id.voucher));
        assertEquals(accepted.getString(R.string.return_status_toolbar_title_return_confirm), accepted.getSupportActionBar().getTitle().toString());
    }

    /**
     * This returns "" when the dialog has no standard message view, so the contains check fails
     * instead of throwing.
     */
    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }
}
