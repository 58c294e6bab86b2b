/*
 * Covers skipping a month, extending the skip and cancelling the extension, cancelling a pending
 * skip by renting, and cancelling the paid plan. drawerSkip and contractStatus wait for the drawer
 * header or the contract status screen to show loaded data before returning, and PlanRulesTest
 * reuses them. Expected dates are computed from LocalDate.now() in the same run and formatted with
 * slash before being compared with the screen text.
 */
package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.dialogOk;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evnenix.ui.activities.ContractStatusActivity;
import com.evnenix.ui.activities.MonthlyCancellationActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.cancellation.CancellationPlanCompleteActivity;
import com.evnenix.ui.cancellation.CancellationPlanNoteActivity;
import com.evnenix.ui.fragments.CancellationConfirmFragment;
import com.evnenix.ui.fragments.ContractStatusFragment;
import com.evnenix.ui.fragments.MonthlyCancellationFragment;
import com.evnenix.ui.item.detail.ItemDetailSelectSizeView;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.skip.PlanSkipActivity;
import com.evnenix.ui.plan.skip.PlanSkipExtensionActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Skip, extend and cancel a skip; cancel the paid plan. */
@RunWith(AppTestRunner.class)
public class PlanSkipCancelTest {

    /** The drawer header's skip row once it shows the text (the plan is reloaded on resume). */
    static View drawerSkip(MainActivity main, int textRes) {
        // The skip_text null check comes first, so text is never read from a header that lacks it;
        // both lookups repeat on every poll.
        Wait.until(() -> main.navigationView.getHeaderView(0).findViewById(R.id.skip_text) != null
                && text(main.navigationView.getHeaderView(0), R.id.skip_text).equals(main.getString(textRes)));
        return main.navigationView.getHeaderView(0);
    }

    /**
     * Opens contract status from the drawer and returns the fragment's view once plan_layout is
     * enabled, which is taken as the sign that the contract has loaded.
     */
    static View contractStatus(MainActivity main) {
        main.navigationView.getMenu().performIdentifierAction(R.id.contract, 0);
        View status = fragment((ContractStatusActivity) start(main, ContractStatusActivity.class), ContractStatusFragment.class).getView();
        Wait.until(() -> status.findViewById(R.id.plan_layout).isEnabled());
        return status;
    }

    static String slash(LocalDate day) {
        // Four-digit year, then two-digit month and day, separated by slashes, matching the dates
        // the skip screens print.
        return day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /**
     * A BASIC member skips from today for a month, extends the skip by a month from the drawer,
     * and then cancels the extension, after which status still reports skipping.
     */
    @Test
    public void memberSkipsExtendsAndCancelsTheExtension() {
        MainActivity main = new Members().subscribe("BASIC").login();
        View status = contractStatus(main);
        assertEquals(main.getString(R.string.contract_status_plan_skip_text_none), text(status, R.id.skip_text));
        click(status, R.id.skip_layout);
        PlanSkipActivity skip = (PlanSkipActivity) start((Activity) status.getContext(), PlanSkipActivity.class);
        // a skip from today for a month, then a month's extension
        LocalDate today = LocalDate.now(), resume = today.plusMonths(1), extendedResume = resume.minusDays(1).plusMonths(1).plusDays(1);
        assertEquals(slash(today) + "から休会します。", text(skip.getWindow().getDecorView(), R.id.first_description));
        assertEquals(slash(resume) + "から再開します。", text(skip.getWindow().getDecorView(), R.id.second_description));
        click(skip.getWindow().getDecorView(), R.id.procedures_button);

        // Applying the skip returns to MainActivity with its popUp shown; the drawer's skip_button
        // under the skipping text opens the extension screen.
        MainActivity skipping = (MainActivity) start(skip, MainActivity.class);
        assertEquals(View.VISIBLE, skipping.popUp.getVisibility());
        click(drawerSkip(skipping, R.string.navigation_drawer_skip_text_skipping), R.id.skip_button);
        PlanSkipExtensionActivity extension = (PlanSkipExtensionActivity) start(skipping, PlanSkipExtensionActivity.class);
        assertEquals(slash(resume) + "から休会を延長します。", text(extension.getWindow().getDecorView(), R.id.first_description));
        assertEquals(slash(extendedResume) + "から再開します。", text(extension.getWindow().getDecorView(), R.id.second_description));
        click(extension.getWindow().getDecorView(), R.id.procedures_button);

        MainActivity extended = (MainActivity) start(extension, MainActivity.class);
        drawerSkip(extended, R.string.navigation_drawer_skip_text_skipping);
        // The header button first reads as the extension label; pressing it cancels the extension,
        // and the label goes back to the skipping one.
        Wait.until(() -> text(extended.navigationView.getHeaderView(0), R.id.skip_button).equals(extended.getString(R.string.navigation_drawer_skip_button_extension)));
        click(extended.navigationView.getHeaderView(0), R.id.skip_button);
        Wait.until(() -> text(extended.navigationView.getHeaderView(0), R.id.skip_button).equals(extended.getString(R.string.navigation_drawer_skip_button_skipping)));
        assertEquals(View.VISIBLE, extended.popUp.getVisibility());
        // Status still reports skipping, because only the extension was cancelled.
        assertEquals(main.getString(R.string.contract_status_plan_skip_text_skipping), text(contractStatus(extended), R.id.skip_text));
    }

    /**
     * All four checks enable next, and third_button of the skip offer leads to the reason form.
     * The free text reappears on the confirm screen, and after the dialog is accepted cancellation
     * completes; status then shows the cancelled state with the cancellation row invisible.
     */
    @Test
    public void memberCancelsThePlanFromTheCancellationLink() {
        MainActivity main = new Members().subscribe("BASIC").login();
        CancellationPlanNoteActivity note = (CancellationPlanNoteActivity) PlanRulesTest.openLink("evnenix://plan-cancellation", CancellationPlanNoteActivity.class);
        View root = note.getWindow().getDecorView();
        for (int check : new int[]{R.id.first_check, R.id.second_check, R.id.third_check, R.id.fourth_check}) click(root, check);
        assertTrue(root.findViewById(R.id.next_button).isEnabled());
        click(root, R.id.next_button);
        Wait.until(() -> note.skipPopUp.getVisibility() == View.VISIBLE);
        click(note.skipPopUp, R.id.third_button);

        MonthlyCancellationActivity monthly = (MonthlyCancellationActivity) start(note, MonthlyCancellationActivity.class);
        View reasons = fragment(monthly, MonthlyCancellationFragment.class).getView();
        ((CheckBox) ((LinearLayout) reasons.findViewById(R.id.check_layout)).getChildAt(0)).setChecked(true);
        ((EditText) reasons.findViewById(R.id.custom_reason)).setText("着る機会が減ったため");
        click(reasons, R.id.next);
        View confirm = fragment(monthly, CancellationConfirmFragment.class).getView();
        assertEquals("着る機会が減ったため", text(confirm, R.id.free_text_view));
        click(confirm, R.id.confirm_button);
        dialogOk();
        start(monthly, CancellationPlanCompleteActivity.class);

        View status = contractStatus(main);
        assertEquals("解約手続き済み", text(status, R.id.status));
        // INVISIBLE rather than GONE is the state expected for the cancellation row once the plan
        // is cancelled.
        assertEquals(View.INVISIBLE, status.findViewById(R.id.cancellation_layout).getVisibility());
    }

    /** The first size row of the item's select sheet that offers renting. */
    static View rentButton(View v) {
        // Depth-first search: a size row counts only while its rentalButton is VISIBLE, any
        // group's children are searched in order, and null means no row offers renting yet.
        if (v instanceof ItemDetailSelectSizeView && ((ItemDetailSelectSizeView) v).rentalButton.getVisibility() == View.VISIBLE) {
            return ((ItemDetailSelectSizeView) v).rentalButton;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rentButton(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rentingWhileASkipIsPendingOffersToCancelTheSkip() {
        // Item 1002 is rented and a skip is requested, so the skip is pending. Renting item 1005
        // then offers to cancel the skip, and first_button does so.
        MainActivity main = new Members().subscribe("BASIC").rent(1002).skip().login();
        // the period the skip will have if the items come back today
        LocalDate today = LocalDate.now();
        // The drawer shows a one-month period starting today; the status range runs from today to
        // the day before one month from today.
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日から1ヶ月")),
                text(drawerSkip(main, R.string.navigation_drawer_skip_text_applying), R.id.skip_period));
        assertEquals("休会予定: " + slash(today) + "〜" + slash(today.plusMonths(1).minusDays(1)), text(contractStatus(main), R.id.next_upgrade_date));
        StyleItemDetailActivity item = Robolectric.buildActivity(StyleItemDetailActivity.class,
                StyleItemDetailActivity.createIntent(main, 1005L, null, null, null)).setup().get();
        // The rental button is clicked again on every poll until the overlay container holds a
        // fragment, in case a click lands before the sheet can open.
        Wait.until(() -> {
            click(item.getWindow().getDecorView(), R.id.item_rental_button_layout);
            return item.getSupportFragmentManager().findFragmentById(R.id.overlay_container) != null;
        });
        View sheet = item.getSupportFragmentManager().findFragmentById(R.id.overlay_container).getView();
        // The size rows fill in after the sheet appears, so the search is retried until one offers
        // renting.
        Wait.until(() -> rentButton(sheet) != null);
        rentButton(sheet).performClick();
        // Renting while a skip is being applied brings up skip_pop_up with the applying title.
        View popUp = item.findViewById(R.id.skip_pop_up);
        assertEquals(View.VISIBLE, popUp.getVisibility());
        assertEquals(main.getString(R.string.skip_pop_up_skip_applying_title), text(popUp, R.id.title));

        // first_button cancels the skip and opens MainActivity, where the drawer's skip row
        // disappears and status reports no skip.
        click(popUp, R.id.first_button);
        MainActivity cancelled = (MainActivity) start(item, MainActivity.class);
        assertEquals(View.VISIBLE, cancelled.popUp.getVisibility());
        Wait.until(() -> cancelled.navigationView.getHeaderView(0).findViewById(R.id.skip_layout).getVisibility() == View.GONE);
        assertEquals(main.getString(R.string.contract_status_plan_skip_text_none), text(contractStatus(cancelled), R.id.skip_text));
    }
}
