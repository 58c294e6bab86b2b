/*
 * Drives the subscription, contract status, plan change and card list screens end to end under
 * Robolectric. Each test sets up a member through Members, optionally subscribed with a plan name,
 * and logs in to get the main screen. From there it clicks views and asks start or fragment for
 * whatever screen the previous step opened, so the steps must run in the order a user would take
 * them. Views filled from server data are polled with Wait.until before they are read or clicked.
 * enterCard, cardField and openContractStatus are static so that the other plan tests can reuse
 * them.
 */
package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.dialogMessage;
import static com.evnenix.Members.dialogOk;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static com.evnenix.ReturnsJobsTest.nextController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.ContractStatusActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.PaymentCardActivity;
import com.evnenix.ui.activities.PlanChangeCompleteActivity;
import com.evnenix.ui.activities.RegistrationCompleteActivity;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.ContractStatusFragment;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PaymentCardFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;
import com.evnenix.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;

/** Subscribe, contract status, change the plan, payment method and cards. */
@RunWith(AppTestRunner.class)
public class PlanJobsTest {

    /** Fills a card form (on PaymentInputFragment, once the master has ticked credit): number, expiry year and month. */
    static void enterCard(View form, String number) {
        // findViewById returns null on forms without the credit radio button, such as the card
        // edit form this is also called with, so the wait runs only where that button exists.
        View credit = form.findViewById(R.id.credit);
        if (credit != null) Wait.until(((android.widget.RadioButton) credit)::isChecked);
        // Sets the number, then selects spinner positions 3 and 4 for year and month, so the
        // expiry is whichever entries sit at those indexes in the spinners' adapters.
        cardField(form).setText(number);
        ((Spinner) form.findViewById(R.id.credit_limit_year)).setSelection(3);
        ((Spinner) form.findViewById(R.id.credit_limit_month)).setSelection(4);
    }

    /**
     * A free member subscribes from the drawer header: basic plan, card entry, confirmation, the
     * completion screen, then back to a new main screen whose drawer shows the basic plan.
     */
    @Test
    public void freeMemberSubscribesFromTheDrawer() {
        Members m = new Members();
        MainActivity main = m.login();
        click(main.findViewById(R.id.drawer_navigation), R.id.header_button);
        PayingMemberRegistrationActivity reg = (PayingMemberRegistrationActivity) start(main, PayingMemberRegistrationActivity.class);

        // Each plan row reuses the radio_button id, so the lookup is scoped to the basic_plan row
        // to press that row's button.
        View plans = fragment(reg, PlanSelectFragment.class).getView();
        click(plans.findViewById(R.id.basic_plan), R.id.radio_button);
        click(plans, R.id.ok_select_plan);

        View pay = fragment(reg, PaymentInputFragment.class).getView();
        enterCard(pay, Members.CARD);
        click(pay, R.id.confirmation);

        View confirm = fragment(reg, ConfirmationContractFragment.class).getView();
        // The confirmation fragment's plan text starts empty, so the test waits for any text
        // before asserting on it.
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        // The displayed plan is also the assertion message, so a failure shows what was on screen;
        // the card number must end with the last four digits of Members.CARD.
        assertTrue(text(confirm, R.id.plan), text(confirm, R.id.plan).contains("ベーシック"));
        assertTrue(text(confirm, R.id.card_number).endsWith("1111"));
        click(confirm, R.id.confirmation_button);

        // Confirming opens the registration-complete screen, and its button leads to a new
        // MainActivity, whose drawer is polled until the contract plan reads basic.
        RegistrationCompleteActivity done = (RegistrationCompleteActivity) start(reg, RegistrationCompleteActivity.class);
        click(done.getWindow().getDecorView(), R.id.button);
        MainActivity after = (MainActivity) start(done, MainActivity.class);
        Wait.until(() -> text(after.findViewById(R.id.drawer_navigation), R.id.contract_plan).contains("ベーシック"));
    }

    /** Opens the contract status screen from the drawer menu of the main screen. */
    static ContractStatusActivity openContractStatus(MainActivity main) {
        // performIdentifierAction fires the drawer's contract menu item as a tap would, and start
        // then returns the ContractStatusActivity it opened.
        main.navigationView.getMenu().performIdentifierAction(R.id.contract, 0);
        return (ContractStatusActivity) start(main, ContractStatusActivity.class);
    }

    /**
     * With a PREMIUM subscription, checks the plan, contract state, payment method and monthly
     * amount once the plan text has loaded; the amount uses contains, so only the figure 10,780 is
     * pinned.
     */
    @Test
    public void contractStatusShowsThePlanFromTheServer() {
        MainActivity main = new Members().subscribe("PREMIUM").login();
        View status = fragment(openContractStatus(main), ContractStatusFragment.class).getView();
        Wait.until(() -> !text(status, R.id.plan).isEmpty());
        assertEquals("プレミアムプラン", text(status, R.id.plan));
        assertEquals("契約中", text(status, R.id.status));
        assertEquals("クレジットカード", text(status, R.id.payment));
        assertTrue(text(status, R.id.amount), text(status, R.id.amount).contains("10,780"));
    }

    /**
     * Upgrades from LIGHT: the light row is hidden, premium is picked, the card on file goes
     * through unchanged, and a reopened status screen shows premium.
     */
    @Test
    public void memberUpgradesThePlanFromContractStatus() {
        MainActivity main = new Members().subscribe("LIGHT").login();
        ContractStatusActivity contract = openContractStatus(main);
        View status = fragment(contract, ContractStatusFragment.class).getView();
        // The test waits for plan_layout to become enabled, taking that as the sign that the
        // contract has loaded, before it clicks the row.
        Wait.until(() -> status.findViewById(R.id.plan_layout).isEnabled());
        click(status, R.id.plan_layout);

        View plans = fragment(contract, PlanSelectFragment.class).getView();
        // The member's current plan is not offered, so a LIGHT member's list has no visible
        // light_plan row.
        assertEquals(View.GONE, plans.findViewById(R.id.light_plan).getVisibility());
        click(plans.findViewById(R.id.premium_plan), R.id.radio_button);
        click(plans, R.id.ok_select_plan);

        View pay = fragment(contract, PaymentInputFragment.class).getView();
        // No card is typed: the wait is for the form to prefill the card number already on file.
        Wait.until(() -> !cardField(pay).getText().toString().isEmpty());
        click(pay, R.id.confirmation);

        View confirm = fragment(contract, ConfirmationContractFragment.class).getView();
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        click(confirm, R.id.confirmation_button);
        // The complete screen only has to open; status is then reopened from main, so the plan is
        // read from a fresh load.
        start(contract, PlanChangeCompleteActivity.class);

        View again = fragment(openContractStatus(main), ContractStatusFragment.class).getView();
        Wait.until(() -> !text(again, R.id.plan).isEmpty());
        assertEquals("プレミアムプラン", text(again, R.id.plan));
    }

    /**
     * A BASIC member replaces the card that pays for the plan and sees it in the card list. After
     * the list screen is recreated, a row's home_check still leads through payment input to
     * confirmation.
     */
    @Test
    public void memberChangesThePlanCardFromContractStatus() {
        MainActivity main = new Members().subscribe("BASIC").login();
        ContractStatusActivity contract = openContractStatus(main);
        View status = fragment(contract, ContractStatusFragment.class).getView();
        // The plan_layout check serves as the load signal here, even though the row clicked next
        // is payment_layout.
        Wait.until(() -> status.findViewById(R.id.plan_layout).isEnabled());
        click(status, R.id.payment_layout);

        View pay = fragment(contract, PaymentInputFragment.class).getView();
        // The form starts with the current plan card, ending in 1111, and the new number is typed
        // over it.
        Wait.until(() -> cardField(pay).getText().toString().endsWith("1111"));
        enterCard(pay, "5555555555554444");
        click(pay, R.id.confirmation);
        View confirm = fragment(contract, ConfirmationContractFragment.class).getView();
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        click(confirm, R.id.confirmation_button);
        // Changing only the card ends in a dialog whose message is the
        // payment_change_complete_text string, and the status view found earlier stays in use.
        assertEquals(contract.getString(R.string.payment_change_complete_text), dialogMessage());

        click(status, R.id.credit_layout);
        // The ActivityController is kept rather than just the activity, so that recreate can be
        // called on it below.
        ActivityController<PaymentCardActivity> shown = nextController(contract, PaymentCardActivity.class);
        RecyclerView list = fragment(shown.get(), PaymentCardFragment.class).getView().findViewById(R.id.recycler_view);
        // The last row of the list is the add footer, so two cards make three items; the new card
        // ending in 4444 is at row 1.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(text(list.getChildAt(1), R.id.card_number).endsWith("4444"));

        // Turned, the list still hands the contract on: the plan card's (4444) check opens a payment input that confirms.
        PaymentCardActivity turned = shown.recreate().get();
        // After recreate the earlier views belong to the old activity, so the recycler view is
        // looked up again, and both the adapter count and the laid-out child count are awaited
        // before rows are read.
        RecyclerView again = fragment(turned, PaymentCardFragment.class).getView().findViewById(R.id.recycler_view);
        Wait.until(() -> again.getAdapter().getItemCount() == 3 && again.getChildCount() == 3);
        // The edit menu item reveals each row's home_check; row 1's check must be shown before it
        // is clicked.
        click(turned.getWindow().getDecorView(), R.id.menu_edit);
        Wait.until(() -> again.getChildAt(1).findViewById(R.id.home_check).isShown());
        click(again.getChildAt(1), R.id.home_check);
        View input = fragment(turned, PaymentInputFragment.class).getView();
        enterCard(input, "4111111111111111");
        click(input, R.id.confirmation);
        // fragment is called only to require that ConfirmationContractFragment is reached; its
        // view is not used.
        fragment(turned, ConfirmationContractFragment.class);
    }

    /**
     * A BASIC member adds a card from the list footer and sees it at row 1. The member deletes it
     * in edit mode, accepting the dialog, and a freshly opened list then shows only the card
     * ending in 1111.
     */
    @Test
    public void memberAddsAndDeletesAPurchaseCard() {
        MainActivity main = new Members().subscribe("BASIC").login();
        main.navigationView.getMenu().performIdentifierAction(R.id.cards, 0);
        PaymentCardActivity cards = (PaymentCardActivity) start(main, PaymentCardActivity.class);
        RecyclerView list = fragment(cards, PaymentCardFragment.class).getView().findViewById(R.id.recycler_view);
        // One card plus the footer row gives two items, so child 1 is the footer holding
        // footer_add.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        click(list.getChildAt(1), R.id.footer_add);

        View edit = fragment(cards, PaymentCardEditFragment.class).getView();
        enterCard(edit, "5555555555554444");
        click(edit, R.id.register);
        // Registering puts the card list back in the container; the child count is awaited too,
        // because getChildAt only sees rows that are laid out.
        Wait.until(() -> cards.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentCardFragment
                && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertTrue(text(list.getChildAt(1), R.id.card_number).endsWith("4444"));

        click(cards.getWindow().getDecorView(), R.id.menu_edit);
        Wait.until(() -> list.getChildAt(1).findViewById(R.id.card_delete).isShown());
        click(list.getChildAt(1), R.id.card_delete);
        // The delete asks for confirmation, and dialogOk accepts it before the item count drops
        // back to 2.
        dialogOk();
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Reopening from the drawer checks the deletion against a newly loaded list rather than
        // the same adapter.
        main.navigationView.getMenu().performIdentifierAction(R.id.cards, 0);
        RecyclerView again = fragment((PaymentCardActivity) start(main, PaymentCardActivity.class), PaymentCardFragment.class)
                .getView().findViewById(R.id.recycler_view);
        Wait.until(() -> again.getAdapter().getItemCount() == 2 && again.getChildCount() == 2);
        assertTrue(text(again.getChildAt(0), R.id.card_number).endsWith("1111"));
    }

    /**
     * credit_number wraps its own EditText with id text, so the lookup goes through the wrapper;
     * enterCard reads both the payment input and the card edit forms this way.
     */
    static EditText cardField(View form) {
        return form.findViewById(R.id.credit_number).findViewById(R.id.text);
    }
}
