/*
 * Exercises the checks and failure branches of the plan jobs: payment input validation and
 * invitation codes, cards the card company refuses, downgrades that wait for renewal, skipping
 * while renting, and the cancellation checklist and reason form. openLink hands a VIEW intent to
 * IntentReceiveActivity to reach screens the way a link does. Other screens are built straight
 * from their own intent factories with Robolectric. Card entry and opening contract status come
 * from PlanJobsTest, and the drawer and status helpers from PlanSkipCancelTest.
 */
package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.dialogMessage;
import static com.evnenix.Members.dialogOk;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static com.evnenix.PlanJobsTest.cardField;
import static com.evnenix.PlanJobsTest.enterCard;
import static com.evnenix.PlanJobsTest.openContractStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.ContractStatusActivity;
import com.evnenix.ui.activities.IntentReceiveActivity;
import com.evnenix.ui.activities.MonthlyCancellationActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.PaymentCardActivity;
import com.evnenix.ui.activities.RegistrationCompleteActivity;
import com.evnenix.ui.cancellation.CancellationPlanNoteActivity;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.ContractStatusFragment;
import com.evnenix.ui.fragments.MonthlyCancellationFragment;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PaymentCardFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.register.PlanRegisterActivity;
import com.evnenix.ui.plan.skip.PlanSkipActivity;
import com.evnenix.ui.plan.update.UpdatePlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths of the plan, payment, skip and cancellation jobs. */
@RunWith(AppTestRunner.class)
public class PlanRulesTest {

    /** Opens an app link as the system would; returns the screen it opens. */
    static Activity openLink(String link, Class<? extends Activity> expected) {
        // IntentReceiveActivity is set up with an ACTION_VIEW intent carrying the parsed link, and
        // start returns the screen it moved on to, expected to be of the given class.
        return start(Robolectric.buildActivity(IntentReceiveActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get(), expected);
    }

    @Test
    public void paymentInputChecksTheCardAndTheInvitationCode() {
        // A separate BASIC member only supplies a valid code: get reads the
        // /users/couponIntroduction JSON and takes introductionCode as a string. The member under
        // test is then a new free one.
        String friend = new Members().subscribe("BASIC").get("/users/couponIntroduction").getAsJsonObject().get("introductionCode").getAsString();
        MainActivity main = new Members().login();
        // The plan-register link opens it through TaskStackBuilder, which Robolectric does not record.
        PlanRegisterActivity reg = Robolectric.buildActivity(PlanRegisterActivity.class, PlanRegisterActivity.createIntent(main)).setup().get();
        // The plan list is confirmed without picking a row, so whichever plan is preselected is
        // used.
        click(fragment(reg, PlanSelectFragment.class).getView(), R.id.ok_select_plan);

        View pay = fragment(reg, PaymentInputFragment.class).getView();
        Wait.until(() -> ((RadioButton) pay.findViewById(R.id.credit)).isChecked());
        // Confirming with an empty card form shows the error_input toast and makes limit_error
        // visible.
        click(pay, R.id.confirmation);
        assertEquals(reg.getString(R.string.error_input), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.limit_error).getVisibility());

        enterCard(pay, Members.CARD);
        EditText code = pay.findViewById(R.id.invitation_code).findViewById(R.id.text);
        // An unknown code gets a dialog with a fixed Japanese message, which must be dismissed
        // before the next attempt.
        code.setText("NOSUCHCODE");
        click(pay, R.id.confirmation);
        assertEquals("招待コードが正しくありません", dialogMessage());
        dialogOk();

        // A friend's introduction code: its campaign pop-up, then the discounted second month.
        code.setText(friend);
        click(pay, R.id.confirmation);
        // Waiting until the latest dialog has an ok_button picks out the campaign pop-up rather
        // than the error dialog shown earlier.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        View popUp = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout);
        // The pop-up text must name the 500-yen discount.
        assertTrue(text(popUp, R.id.text).contains("500円引き"));
        click(popUp, R.id.ok_button);
        View confirm = fragment(reg, ConfirmationContractFragment.class).getView();
        // The fee breakdown fills in later; three rows in month_fee_layout are the expected
        // breakdown with the code applied, and the code row then shows the friend's code.
        Wait.until(() -> ((LinearLayout) confirm.findViewById(R.id.month_fee_layout)).getChildCount() == 3);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.invitation_code_layout).getVisibility());
        assertEquals(friend, text(confirm, R.id.invitation_code));
        click(confirm, R.id.confirmation_button);
        start(reg, RegistrationCompleteActivity.class);
    }

    /**
     * A card the card company refuses (4111111111111112) passes the form but fails at final
     * confirmation with the error_gmo_result_error_code dialog. The member then has no card, and a
     * 13-digit number added from the card list fails the same way.
     */
    @Test
    public void j7j37CardsTheCardCompanyRefusesShowTheCardError() {
        MainActivity main = new Members().login();
        click(main.navigationView, R.id.header_button);
        PayingMemberRegistrationActivity reg = (PayingMemberRegistrationActivity) start(main, PayingMemberRegistrationActivity.class);
        click(fragment(reg, PlanSelectFragment.class).getView(), R.id.ok_select_plan);
        View pay = fragment(reg, PaymentInputFragment.class).getView();
        enterCard(pay, "4111111111111112");
        click(pay, R.id.confirmation);
        View confirm = fragment(reg, ConfirmationContractFragment.class).getView();
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        click(confirm, R.id.confirmation_button);
        assertEquals(reg.getString(R.string.error_gmo_result_error_code), dialogMessage());
        dialogOk();

        main.navigationView.getMenu().performIdentifierAction(R.id.cards, 0);
        PaymentCardActivity cards = (PaymentCardActivity) start(main, PaymentCardActivity.class);
        RecyclerView list = fragment(cards, PaymentCardFragment.class).getView().findViewById(R.id.recycler_view);
        // With no card saved, the list holds only the footer row, at child 0.
        Wait.until(() -> list.getChildCount() == 1);
        click(list.getChildAt(0), R.id.footer_add);
        View edit = fragment(cards, PaymentCardEditFragment.class).getView();
        // An empty edit form is refused with the error_input toast.
        click(edit, R.id.register);
        assertEquals(cards.getString(R.string.error_input), ShadowToast.getTextOfLatestToast());
        // The 13-digit number gets past the form's own checks and is refused with the same card
        // error dialog as above.
        enterCard(edit, "1234567890123");
        click(edit, R.id.register);
        assertEquals(cards.getString(R.string.error_gmo_result_error_code), dialogMessage());
        // The drawer header's subscribe button is still visible, so the failed payments left the
        // member unsubscribed.
        assertEquals(View.VISIBLE, main.navigationView.getHeaderView(0).findViewById(R.id.header_button).getVisibility());
    }

    /**
     * A PREMIUM member downgrades through UpdatePlanActivity. Status keeps showing premium with
     * light as the future plan, and starting another plan change brings up the
     * subscription_39_alert_message dialog.
     */
    @Test
    public void downgradeWaitsForTheRenewalAndWarnsOnTheNextChange() {
        MainActivity main = new Members().subscribe("PREMIUM").login();
        // As the plan-change link and MY BOX's upgrade banner open it.
        UpdatePlanActivity update = Robolectric.buildActivity(UpdatePlanActivity.class, UpdatePlanActivity.newIntent(main)).setup().get();
        View plans = fragment(update, PlanSelectFragment.class).getView();
        // The current plan is hidden, so confirming without a pick takes the preselected lower
        // plan, which status later names as light.
        assertEquals(View.GONE, plans.findViewById(R.id.premium_plan).getVisibility());
        click(plans, R.id.ok_select_plan);
        View pay = fragment(update, PaymentInputFragment.class).getView();
        Wait.until(() -> !cardField(pay).getText().toString().isEmpty());
        click(pay, R.id.confirmation);
        View confirm = fragment(update, ConfirmationContractFragment.class).getView();
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        click(confirm, R.id.confirmation_button);
        // The downgrade ends on RegistrationCompleteActivity, not on the plan-change complete
        // screen that the upgrade test reaches.
        start(update, RegistrationCompleteActivity.class);

        ContractStatusActivity contract = openContractStatus(main);
        View status = fragment(contract, ContractStatusFragment.class).getView();
        Wait.until(() -> status.findViewById(R.id.plan_layout).isEnabled());
        assertEquals("プレミアムプラン", text(status, R.id.plan));
        // The expected text is built from the same format string, with the light plan label as its
        // argument.
        assertEquals(main.getString(R.string.contract_status_future_plan, "ライトプラン"), text(status, R.id.future_plan));
        click(status, R.id.plan_layout);
        click(fragment(contract, PlanSelectFragment.class).getView(), R.id.ok_select_plan);
        // With a downgrade pending, confirming a plan choice is stopped by the alert dialog.
        assertEquals(main.getString(R.string.subscription_39_alert_message), dialogMessage());
    }

    /**
     * With item 1002 rented, a skip is applied but not started. The drawer and status show the
     * applying texts, and pressing skip_layout again cancels the skip, leading back to main with
     * the pop-up shown and the drawer's skip row gone.
     */
    @Test
    public void skipWhileRentingWaitsForTheReturnAndCanBeCancelled() {
        MainActivity main = new Members().subscribe("BASIC").rent(1002).login();
        View status = PlanSkipCancelTest.contractStatus(main);
        click(status, R.id.skip_layout);
        // status.getContext() is the ContractStatusActivity that contractStatus opened, and it
        // serves as the starting screen for start.
        PlanSkipActivity skip = (PlanSkipActivity) start((Activity) status.getContext(), PlanSkipActivity.class);
        click(skip.getWindow().getDecorView(), R.id.procedures_button);
        MainActivity applying = (MainActivity) start(skip, MainActivity.class);
        View header = PlanSkipCancelTest.drawerSkip(applying, R.string.navigation_drawer_skip_text_applying);
        assertEquals(main.getString(R.string.navigation_drawer_skip_button_applying), text(header, R.id.skip_button));

        View again = PlanSkipCancelTest.contractStatus(applying);
        assertEquals(main.getString(R.string.contract_status_plan_skip_text_applying), text(again, R.id.skip_text));
        click(again, R.id.skip_layout);
        // While applying, skip_layout leads straight back to MainActivity with no screen in
        // between.
        MainActivity cancelled = (MainActivity) start((Activity) again.getContext(), MainActivity.class);
        assertEquals(View.VISIBLE, cancelled.popUp.getVisibility());
        Wait.until(() -> cancelled.navigationView.getHeaderView(0).findViewById(R.id.skip_layout).getVisibility() == View.GONE);
        assertEquals(main.getString(R.string.contract_status_plan_skip_text_none), text(PlanSkipCancelTest.contractStatus(cancelled), R.id.skip_text));
    }

    /**
     * Three checks leave next_button disabled, and the fourth enables it. The reason form then
     * refuses no reason, a reason without a comment, and a comment without a reason, each with the
     * same dialog, and the form stays open.
     */
    @Test
    public void cancellationNeedsEveryCheckAndAReasonWithText() {
        new Members().subscribe("BASIC").login();
        CancellationPlanNoteActivity note = (CancellationPlanNoteActivity) openLink("evnenix://plan-cancellation", CancellationPlanNoteActivity.class);
        View root = note.getWindow().getDecorView();
        for (int check : new int[]{R.id.first_check, R.id.second_check, R.id.third_check}) click(root, check);
        assertFalse(root.findViewById(R.id.next_button).isEnabled());
        click(root, R.id.fourth_check);
        click(root, R.id.next_button);
        Wait.until(() -> note.skipPopUp.getVisibility() == View.VISIBLE);
        // second_button in the skip offer opens PlanSkipActivity, so the reason form is reached by
        // building MonthlyCancellationActivity directly.
        click(note.skipPopUp, R.id.second_button);
        start(note, PlanSkipActivity.class);

        MonthlyCancellationActivity monthly = Robolectric.buildActivity(MonthlyCancellationActivity.class,
                MonthlyCancellationActivity.createIntent(note)).setup().get();
        View reasons = fragment(monthly, MonthlyCancellationFragment.class).getView();
        CheckBox first = (CheckBox) ((LinearLayout) reasons.findViewById(R.id.check_layout)).getChildAt(0);
        EditText comment = reasons.findViewById(R.id.custom_reason);
        // Each pair is {first reason checked, comment filled}, and both are set on every round, so
        // state from the previous round cannot carry over; for example, {true, false} has the box
        // ticked and an empty comment.
        for (boolean[] input : new boolean[][]{{false, false}, {true, false}, {false, true}}) {
            first.setChecked(input[0]);
            comment.setText(input[1] ? "サイズが合わない" : "");
            click(reasons, R.id.next);
            assertEquals(monthly.getString(R.string.monthly_cancellation_dialog_comment), dialogMessage());
            dialogOk();
        }
        // The container still holds the reason fragment, so none of the three attempts moved on.
        assertTrue(monthly.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MonthlyCancellationFragment);
    }
}
