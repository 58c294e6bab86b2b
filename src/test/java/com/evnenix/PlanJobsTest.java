package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.RegistrationCompleteActivity;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.PlanSelectFragment;
import com.evnenix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J7 subscribe, J35 contract status, J36 change the plan, J37 payment method and cards. */
@RunWith(AppTestRunner.class)
public class PlanJobsTest {

    /** Fills the card form of PaymentInputFragment: number, expiry year and month. */
    static void enterCard(View form, String number) {
        ((EditText) form.findViewById(R.id.credit_number).findViewById(R.id.text)).setText(number);
        ((Spinner) form.findViewById(R.id.credit_limit_year)).setSelection(3);
        ((Spinner) form.findViewById(R.id.credit_limit_month)).setSelection(4);
    }

    @Test
    public void j7FreeMemberSubscribesFromTheDrawer() {
        Members m = new Members();
        MainActivity main = m.login();
        click(main.findViewById(R.id.drawer_navigation), R.id.header_button);
        PayingMemberRegistrationActivity reg = (PayingMemberRegistrationActivity) start(main, PayingMemberRegistrationActivity.class);

        View plans = fragment(reg, PlanSelectFragment.class).getView();
        click(plans.findViewById(R.id.basic_plan), R.id.radio_button);
        click(plans, R.id.ok_select_plan);

        View pay = fragment(reg, PaymentInputFragment.class).getView();
        enterCard(pay, Members.CARD);
        Wait.until(() -> true);
        click(pay, R.id.confirmation);

        View confirm = fragment(reg, ConfirmationContractFragment.class).getView();
        Wait.until(() -> !text(confirm, R.id.plan).isEmpty());
        assertTrue(text(confirm, R.id.plan), text(confirm, R.id.plan).contains("ベーシック"));
        assertTrue(text(confirm, R.id.card_number).endsWith("1111"));
        click(confirm, R.id.confirmation_button);

        RegistrationCompleteActivity done = (RegistrationCompleteActivity) start(reg, RegistrationCompleteActivity.class);
        click(done.getWindow().getDecorView(), R.id.button);
        MainActivity after = (MainActivity) start(done, MainActivity.class);
        Wait.until(() -> text(after.findViewById(R.id.drawer_navigation), R.id.contract_plan).contains("ベーシック"));
    }
}
