/*
 * Covers buying items a member is renting. myBox opens the main screen on its MY BOX tab, whose
 * purchase button leads to the selection list and then to the check list. methods, cards and texts
 * read the payment-method list in the selection footer and flatten view trees into text for
 * assertions. The h2000dp qualifier gives a tall screen, so the recycler views can lay out all
 * their rows and getChildAt can reach them.
 */
package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.dialogOk;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.evnenix.ui.activities.HistoryActivity;
import com.evnenix.ui.activities.PurchaseActivity;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PurchaseCheckFragment;
import com.evnenix.ui.fragments.PurchaseHistoryFragment;
import com.evnenix.ui.fragments.PurchaseSelectFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.views.CreditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Buying rented items. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanPurchaseTest {

    static MainActivity myBox(MainActivity from) {
        // Builds a new MainActivity straight from newTabIntent instead of navigating, then waits
        // for the purchase button to be shown as the sign that the tab has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newTabIntent(from, MainActivity.BottomMenu.MY_BOX)).setup().get();
        Wait.until(() -> main.findViewById(R.id.purchase_button).isShown());
        return main;
    }

    /**
     * With items 1001 and 1003 rented, the member buys one. The price total is carried from the
     * selection screen to the check screen and into purchase history, and afterwards only one
     * rented item is listed.
     */
    @Test
    public void memberBuysARentedItemFromMyBox() {
        MainActivity box = myBox(new Members().subscribe("BASIC").rent(1001, 1003).login());
        click(box.getWindow().getDecorView(), R.id.purchase_button);
        PurchaseActivity purchase = (PurchaseActivity) start(box, PurchaseActivity.class);

        RecyclerView select = fragment(purchase, PurchaseSelectFragment.class).getView().findViewById(R.id.recycler_view);
        // Two rented items give four rows; the last one, index 3, holds the total and the purchase
        // button.
        Wait.until(() -> select.getChildCount() == 4);
        select.getChildAt(1).performClick();
        // The regex matches a total whose only digit is a single 0, such as "¥0", so the wait ends
        // once selecting the item shows another amount, such as "¥3,300".
        Wait.until(() -> !text(select.getChildAt(3), R.id.total).matches("\\D*0\\D*"));
        String total = text(select.getChildAt(3), R.id.total);
        click(select.getChildAt(3), R.id.purchase_footer_button);

        RecyclerView check = fragment(purchase, PurchaseCheckFragment.class).getView().findViewById(R.id.recycler_view);
        // The check list has three rows, with the total in the last row, and it must show exactly
        // the text the selection screen showed.
        Wait.until(() -> check.getChildCount() == 3);
        assertEquals(total, text(check.getChildAt(2), R.id.total));
        click(check.getChildAt(2), R.id.purchase_footer_button);
        // Accepting the dialog completes the purchase, which lands on MainActivity with its popUp
        // visible.
        dialogOk();
        MainActivity after = (MainActivity) start(purchase, MainActivity.class);
        assertEquals(View.VISIBLE, after.popUp.getVisibility());

        // MY BOX now rents one item: the purchase screen lists only that one.
        MainActivity again = myBox(after);
        click(again.getWindow().getDecorView(), R.id.purchase_button);
        PurchaseActivity left = (PurchaseActivity) start(again, PurchaseActivity.class);
        RecyclerView rest = fragment(left, PurchaseSelectFragment.class).getView().findViewById(R.id.recycler_view);
        Wait.until(() -> rest.getAdapter().getItemCount() == 3);

        // ...and the purchase history lists the bought one.
        again.navigationView.getMenu().performIdentifierAction(R.id.history, 0);
        // Tab index 2 is selected for purchase history. The wait then scans every attached
        // fragment for a PurchaseHistoryFragment whose flattened text holds the total reduced to
        // digits and commas, so "¥3,300" becomes "3,300".
        HistoryActivity history = (HistoryActivity) start(again, HistoryActivity.class);
        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Wait.until(() -> history.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PurchaseHistoryFragment
                && f.getView() != null && texts(f.getView()).contains(total.replaceAll("[^0-9,]", ""))));
    }

    static ViewGroup methods(RecyclerView select) {
        // The payment list sits in whichever child is laid out last at the time of the call, which
        // is the footer once all rows are shown.
        return select.getChildAt(select.getChildCount() - 1).findViewById(R.id.payment_list);
    }

    /** The card rows of the payment list (its carrier rows come from another request). */
    static long cards(RecyclerView select) {
        ViewGroup methods = methods(select);
        // Only CreditItemView children are counted, so two cards and one other method row give 2.
        return java.util.stream.IntStream.range(0, methods.getChildCount()).filter(i -> methods.getChildAt(i) instanceof CreditItemView).count();
    }

    static String texts(View v) {
        // Walks depth-first and appends each TextView's text followed by a space, so a group
        // holding "A" and "B" yields "A B "; any other non-group view adds nothing.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    /**
     * With item 1007 rented, buying with nothing selected shows the empty-purchase toast. A card
     * registered through new_card then returns to the selection list with one more card row,
     * ending in 4444.
     */
    @Test
    public void purchaseNeedsAnItemAndOffersACardAddedOnTheWay() {
        MainActivity box = myBox(new Members().subscribe("BASIC").rent(1007).login());
        click(box.getWindow().getDecorView(), R.id.purchase_button);
        PurchaseActivity purchase = (PurchaseActivity) start(box, PurchaseActivity.class);
        RecyclerView select = fragment(purchase, PurchaseSelectFragment.class).getView().findViewById(R.id.recycler_view);
        // One item gives three rows; the wait also needs at least one card row in the payment list
        // and its first row shown before anything is counted.
        Wait.until(() -> select.getChildCount() == 3 && cards(select) > 0 && methods(select).getChildAt(0).isShown());
        // The count is taken now, so the later wait can require exactly one more card.
        long before = cards(select);
        click(select.getChildAt(2), R.id.purchase_footer_button);
        assertEquals(purchase.getString(R.string.error_purchase_empty), ShadowToast.getTextOfLatestToast());

        click(select.getChildAt(2), R.id.new_card);
        View edit = fragment(purchase, PaymentCardEditFragment.class).getView();
        PlanJobsTest.enterCard(edit, "5555555555554444");
        click(edit, R.id.register);
        // Both conditions must hold: the container is back on PurchaseSelectFragment, and the
        // select view found earlier has grown by one card row.
        Wait.until(() -> purchase.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseSelectFragment
                && cards(select) == before + 1);
        assertTrue(texts(methods(select)), texts(methods(select)).contains("4444"));
    }
}
