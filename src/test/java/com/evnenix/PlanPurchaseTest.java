package com.evnenix;

import static com.evnenix.Members.click;
import static com.evnenix.Members.dialogOk;
import static com.evnenix.Members.fragment;
import static com.evnenix.Members.start;
import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.PurchaseActivity;
import com.evnenix.ui.fragments.PurchaseCheckFragment;
import com.evnenix.ui.fragments.PurchaseSelectFragment;
import com.evnenix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** J34 buy rented items. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanPurchaseTest {

    static MainActivity myBox(MainActivity from) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newTabIntent(from, MainActivity.BottomMenu.MY_BOX)).setup().get();
        Wait.until(() -> main.findViewById(R.id.purchase_button).isShown());
        return main;
    }

    @Test
    public void j34MemberBuysARentedItemFromMyBox() {
        MainActivity box = myBox(new Members().subscribe("BASIC").rent(1001, 1003).login());
        click(box.getWindow().getDecorView(), R.id.purchase_button);
        PurchaseActivity purchase = (PurchaseActivity) start(box, PurchaseActivity.class);

        RecyclerView select = fragment(purchase, PurchaseSelectFragment.class).getView().findViewById(R.id.recycler_view);
        Wait.until(() -> select.getChildCount() == 4);
        select.getChildAt(1).performClick();
        Wait.until(() -> !text(select.getChildAt(3), R.id.total).matches("\\D*0\\D*"));
        String total = text(select.getChildAt(3), R.id.total);
        click(select.getChildAt(3), R.id.purchase_footer_button);

        RecyclerView check = fragment(purchase, PurchaseCheckFragment.class).getView().findViewById(R.id.recycler_view);
        Wait.until(() -> check.getChildCount() == 3);
        assertEquals(total, text(check.getChildAt(2), R.id.total));
        click(check.getChildAt(2), R.id.purchase_footer_button);
        dialogOk();
        MainActivity after = (MainActivity) start(purchase, MainActivity.class);
        assertEquals(View.VISIBLE, after.popUp.getVisibility());

        // MY BOX now rents one item: the purchase screen lists only that one.
        MainActivity again = myBox(after);
        click(again.getWindow().getDecorView(), R.id.purchase_button);
        PurchaseActivity left = (PurchaseActivity) start(again, PurchaseActivity.class);
        RecyclerView rest = fragment(left, PurchaseSelectFragment.class).getView().findViewById(R.id.recycler_view);
        Wait.until(() -> rest.getAdapter().getItemCount() == 3);
    }
}
