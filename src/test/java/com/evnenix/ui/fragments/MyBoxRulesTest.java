/*
 * Checks, through the app's own screens and services, the conditions the rental and MY BOX flows
 * depend on: who may rent, what full frames change, how sold-out sizes and late cancels are
 * refused, that the chosen address, date and time reach the server, and that a cancel selection
 * survives recreation. Each test starts the app through SplashActivity, registers its own user
 * with MyBoxJobsTest.newUser, then drives activities and dialogs and reads the outcome back
 * through rentals() or the order history service. The 3100 ms sleeps rely on the server shipping
 * an order about 3 s after it is made, which moves it out of "waiting to ship".
 */
package com.evnenix.ui.fragments;

import static com.evnenix.ui.fragments.MyBoxJobsTest.confirm;
import static com.evnenix.ui.fragments.BrowseJobsTest.injected;
import static com.evnenix.ui.fragments.MyBoxJobsTest.orderScreen;
import static com.evnenix.ui.fragments.BrowseJobsTest.fragment;
import static com.evnenix.ui.fragments.MyBoxJobsTest.inStock;
import static com.evnenix.ui.fragments.BrowseJobsTest.launch;
import static com.evnenix.ui.fragments.MyBoxJobsTest.myBox;
import static com.evnenix.ui.fragments.MyBoxJobsTest.newUser;
import static com.evnenix.ui.fragments.BrowseJobsTest.nextStarted;
import static com.evnenix.ui.fragments.MyBoxJobsTest.rent;
import static com.evnenix.ui.fragments.MyBoxJobsTest.rentals;
import static com.evnenix.ui.fragments.BrowseJobsTest.shown;
import static com.evnenix.ui.fragments.MyBoxJobsTest.skusOf;
import static com.evnenix.ui.fragments.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.AppTestRunner;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.api.responses.OrderHistory;
import com.evnenix.data.api.responses.OrderItem;
import com.evnenix.data.api.responses.Sku;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.order.OrderActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rules the rental and MY BOX jobs rest on: login and plan, frames and reservations, stock, cancel limits. */
@RunWith(AppTestRunner.class)
public class MyBoxRulesTest {

    /**
     * Runs before every test, so each one begins from a freshly started SplashActivity.
     */
    @Before
    public void startApp() {
        // The intent Splash starts is taken here, before any test step reads the next started
        // activity for its own screen.
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Item detail with its size sheet open. */
    static StyleItemDetailActivity itemSheet(long itemId) {
        StyleItemDetailActivity detail = launch(StyleItemDetailActivity.class,
                StyleItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), itemId, null, null, null));
        // The rental button layout is tapped only once the detail fragment is in its container.
        Wait.until(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        detail.findViewById(R.id.item_rental_button_layout).performClick();
        // Both the fragment and its view are awaited, because sheet() and the callers dereference
        // getView() straight away.
        Wait.until(() -> fragment(detail, "ItemDetailSelectFragment") != null
                && fragment(detail, "ItemDetailSelectFragment").getView() != null);
        return detail;
    }

    /**
     * Only meaningful after itemSheet(); if the sheet fragment is gone this throws a
     * NullPointerException.
     */
    static View sheet(StyleItemDetailActivity detail) {
        return fragment(detail, "ItemDetailSelectFragment").getView();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(View view) {
        view.performClick();
        // Draining the main looper runs every task the click posted, so the next tap in the same
        // test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, joined. */
    static String texts(View view) {
        // isShown() also checks ancestors, so a hidden container contributes nothing, even if its
        // children are set visible.
        if (!view.isShown()) return "";
        // Each text ends with "|", so neighbours stay apart: "A" and "B" give "A|B|". Buttons are
        // TextViews and are caught here; views that are neither text nor group give "".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The dialog on screen that shows the text. */
    static Dialog dialogWith(String part) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Dialog[] found = new Dialog[1];
        StringBuilder seen = new StringBuilder();
        try {
            Wait.until(() -> {
                // Cleared on each poll, so the error message describes only the last look at the
                // screen.
                seen.setLength(0);
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // ShadowDialog.getShownDialogs() also lists dialogs shown earlier and since
                    // dismissed; isShowing() keeps them out of the match.
                    String shown = d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
                    seen.append(shown).append(" / ");
                    // If several dialogs contain the text, the last one in the list is returned.
                    if (shown.contains(part)) found[0] = d;
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            // A timeout from Wait.until is replaced by an error listing the texts of every dialog
            // it saw, separated by " / ".
            throw new AssertionError("no dialog with " + part + ", shown: " + seen);
        }
        return found[0];
    }

    /**
     * Only the SKU id and a name are set; that is all the OrderActivity intents in these tests are
     * given.
     */
    static OrderItem orderItem(long skuId) {
        OrderItem item = new OrderItem();
        item.sku = new Sku();
        item.sku.id = skuId;
        item.name = "アイテム" + skuId;
        return item;
    }

    @Test
    public void rentingNeedsALoginThenAPaidPlan() {
        // A guest's tap opens the login screen.
        StyleItemDetailActivity guest = itemSheet(1005);
        // No user has been registered in this test yet, so the tap goes to the login screen.
        shown(sheet(guest), R.id.rental_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        // A free member is asked to take a plan; OK opens the paying-member registration.
        newUser(false);
        StyleItemDetailActivity free = itemSheet(1005);
        shown(sheet(free), R.id.rental_button).performClick();
        // android.R.id.button1 is the dialog's positive button, the OK that leads to plan
        // registration.
        click(dialogWith(free.getString(R.string.error_rental_check_message)).findViewById(android.R.id.button1));
        assertEquals(PayingMemberRegistrationActivity.class.getName(), nextStarted(free).getComponent().getClassName());
        // The detail screen finishes itself after handing over to registration.
        assertTrue(free.isFinishing());
        assertTrue(rentals().isEmpty());
    }

    @Test
    public void fullFramesOfferAReservation() throws InterruptedException {
        newUser(true);
        // Three rentals take all three frames of the BASIC plan that newUser(true) contracts.
        rent("RENTAL", inStock(1003), inStock(1004), inStock(1006));
        Thread.sleep(3100); // shipped: only the reservation will wait in MY BOX

        // An order sent as a rental with every frame taken: 413, whose second button offers the reservation page.
        long sku = inStock(1008);
        // A mutable ArrayList is built, since createIntent is given an ArrayList and List.of
        // returns neither.
        ArrayList<OrderItem> items = new ArrayList<>(List.of(orderItem(sku)));
        OrderActivity order = orderScreen(OrderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), items, false, 0));
        click(shown(order.findViewById(R.id.recycler_view), R.id.order_confirm));
        // Matched on part of the message, so the rest of its wording can change.
        Dialog full = dialogWith("レンタル枠");
        assertEquals(order.getString(R.string.error_rental_reserve_button), ((TextView) full.findViewById(R.id.second_button)).getText());
        click(full.findViewById(R.id.second_button));
        // Only the intent's action is checked, not where it points.
        assertEquals(Intent.ACTION_VIEW, nextStarted(order).getAction());

        // The item screen knows the frames are full: its sheet reserves, and the order is a reservation.
        StyleItemDetailActivity detail = itemSheet(1008);
        // Both the detail's own button and the sheet's button must show the reserve label once
        // frames are full.
        assertEquals(detail.getString(R.string.parts_detail_reserve_button), text(detail.getWindow().getDecorView(), R.id.rental_button));
        assertEquals(detail.getString(R.string.parts_detail_reserve_button), text(sheet(detail), R.id.rental_button));
        shown(sheet(detail), R.id.rental_button).performClick();
        Intent reserve = nextStarted(detail);
        // The flag set by the detail screen is what turns this order into a reservation.
        assertTrue(reserve.getBooleanExtra(OrderActivity.RENTAL_MAX_FLAG_EXTRA, false));
        confirm(orderScreen(reserve), PopUpView.ViewType.ORDER_RESERVE);
        // The server records the order with status RESERVE rather than RENTAL.
        assertEquals(List.of(sku), skusOf(rentals(), "RESERVE"));

        // MY BOX lists the reservation as waiting, and it can still be cancelled.
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(),
                MainActivity.BottomMenu.MY_BOX, RentalFragment.TabPosition.WAIT_SHIPPING.getTab()));
        RentalFragment box = myBox(main);
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.VISIBLE);
        // The reservation appears in the waiting tab with the reserve status label.
        assertEquals(main.getString(R.string.my_box_status_reserve), text(box.getWaitShippingFragment().getView(), R.id.item_status));
        main.myBoxCancelButton.performClick();
        Wait.until(() -> shown(box.getWaitShippingFragment().getView(), R.id.parts_select) != null);
        shown(box.getWaitShippingFragment().getView(), R.id.parts_select).performClick();
        main.cancelButton.performClick();
        Wait.until(() -> box.cardView.getVisibility() == View.VISIBLE);
        // Only the reservation is checked; the three shipped rentals are left as they are.
        assertTrue(skusOf(rentals(), "RESERVE").isEmpty());
    }

    @Test
    public void soldOutStockIsMarkedAndNotOrdered() {
        newUser(true);
        // SKU 100511 (item 1005, second colour, S) is seeded with no stock: its row offers restock, not rental.
        StyleItemDetailActivity detail = itemSheet(1005);
        View sheet = sheet(detail);
        // A non-empty restock button on the sheet marks the seeded sold-out row.
        assertTrue(text(sheet, R.id.restock_button).length() > 0);

        // Sold out by the time of the order: the check reports it, and the order is refused (411) with nothing made.
        long inStock = inStock(1005);
        ArrayList<OrderItem> items = new ArrayList<>(List.of(orderItem(inStock), orderItem(100511)));
        // Launched directly rather than through orderScreen(), because the stock dialog opens
        // before the footer can be read and must be dismissed first.
        OrderActivity order = launch(OrderActivity.class, OrderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), items, false, 0));
        click(dialogWith("在庫切れ").findViewById(android.R.id.button1));
        RecyclerView list = order.findViewById(R.id.recycler_view);
        // Scrolling to the last position binds the footer row; its name shows that the address has
        // loaded.
        Wait.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, R.id.confirm_name).contains("山田");
        });
        click(shown(list, R.id.order_confirm));
        dialogWith("選び直してください");
        assertTrue(rentals().isEmpty());
        // No activity is started, so Main with the order pop-up never opens.
        assertNull(shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void onlyOrdersNotYetShippedCanBeCancelled() throws InterruptedException {
        newUser(true);
        long sku = inStock(1010);
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(),
                MainActivity.BottomMenu.MY_BOX, RentalFragment.TabPosition.WAIT_SHIPPING.getTab()));
        RentalFragment box = myBox(main);
        Wait.until(() -> box.tabLayout.getTabCount() == 3);
        rent("RENTAL", sku);
        box.onRefresh();
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.VISIBLE);

        // Cancel with nothing selected sends nothing; "keep" leaves the selection mode.
        click(main.myBoxCancelButton);
        click(main.cancelButton);
        click(main.noCancelButton);
        assertEquals(View.VISIBLE, main.myBoxCancelButton.getVisibility());
        // The order is still there, so the empty cancel sent nothing.
        assertEquals(List.of(sku), skusOf(rentals(), null));

        // Selected, then shipped by the server before the tap: the server refuses and says why.
        main.myBoxCancelButton.performClick();
        Wait.until(() -> shown(box.getWaitShippingFragment().getView(), R.id.parts_select) != null);
        shown(box.getWaitShippingFragment().getView(), R.id.parts_select).performClick();
        // Past the 3 s ship delay, the selected order is no longer waiting to ship when cancel is
        // tapped.
        Thread.sleep(3100);
        main.cancelButton.performClick();
        dialogWith("キャンセルできない");
        // The refused order stays, now with status RENTAL.
        assertEquals(List.of(sku), skusOf(rentals(), "RENTAL"));
    }

    @Test
    public void anOrderGoesToTheChosenAddressDateAndTime() {
        newUser(true);
        AddressEditFragment addresses = injected(new AddressEditFragment());
        // Adds a second address through the same service the address edit screen uses.
        addresses.updateAddressService.get(true, null, "佐藤", "一郎", "1500001", "東京都", "渋谷区", "神宮前2-2", "", "0311112222")
                .toBlocking().first();
        long sku = inStock(1016);
        OrderActivity order = orderScreen(OrderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of(orderItem(sku))), false, 0));
        RecyclerView list = order.findViewById(R.id.recycler_view);

        // The address list: pick the second address, then "deliver here".
        click(shown(list, R.id.confirm_profile));
        Wait.until(() -> fragment(order, DeliveryAddressFragment.TAG) != null
                && texts(fragment(order, DeliveryAddressFragment.TAG).getView()).contains("佐藤"));
        RecyclerView rows = fragment(order, DeliveryAddressFragment.TAG).getView().findViewById(R.id.recycler_view);
        // Only rows currently laid out are checked; the second address is expected among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("佐藤")) click(rows.getChildAt(i).findViewById(R.id.address_select_layout));
        }
        // The footer button appears only when the last row is bound, so the list is scrolled there
        // first.
        Wait.until(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shown(rows, R.id.footer_button) != null;
        });
        click(shown(rows, R.id.footer_button));
        // The order footer now shows the second address's name.
        Wait.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, R.id.confirm_name).contains("佐藤");
        });

        // The second date and the third time of the spinners.
        ((Spinner) shown(list, R.id.confirm_date_spinner)).setSelection(1);
        ((Spinner) shown(list, R.id.confirm_time_spinner)).setSelection(2);
        // The labels are read only after the time selection has been applied.
        Wait.until(() -> ((Spinner) shown(list, R.id.confirm_time_spinner)).getSelectedItemPosition() == 2);
        String date = ((Spinner) shown(list, R.id.confirm_date_spinner)).getSelectedItem().toString();
        String time = ((Spinner) shown(list, R.id.confirm_time_spinner)).getSelectedItem().toString();
        confirm(order, PopUpView.ViewType.ORDER);

        // The new user has a single order, so the first history entry is the one just sent.
        OrderHistory sent = injected(new OrderHistoryFragment()).orderHistoryService.get().toBlocking().first().get(0);
        assertTrue(sent.delivery, sent.delivery.contains("神宮前2-2") && sent.delivery.contains("佐藤"));
        assertEquals(time, sent.deliveryTime);
        Calendar day = Calendar.getInstance();
        day.setTime(sent.deliveryDate);
        // Calendar.MONTH counts from 0, hence the +1: a delivery on 5 March gives MONTH 2 and the
        // prefix "3月5日".
        assertTrue(date, date.startsWith((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日"));
    }

    @Test
    public void theCancelSelectionOutlivesARecreatedScreen() throws InterruptedException {
        // The three rentals shipped, a reservation (frames full) waits to ship and stays cancellable.
        newUser(true);
        rent("RENTAL", inStock(1012), inStock(1013), inStock(1014));
        // With the frames full, the fourth order is sent as a reservation, which stays waiting and
        // cancellable.
        rent("RESERVE", inStock(1015));
        Thread.sleep(3100);
        // An ActivityController is kept so the same screen can later be recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(
                RuntimeEnvironment.getApplication(), MainActivity.BottomMenu.MY_BOX, RentalFragment.TabPosition.WAIT_SHIPPING.getTab())).setup();
        Wait.until(() -> screen.get().myBoxCancelButton.getVisibility() == View.VISIBLE);
        click(screen.get().myBoxCancelButton);
        // myBox() is looked up again on every poll, so it follows the fragment the current
        // activity holds.
        Wait.until(() -> shown(myBox(screen.get()).getWaitShippingFragment().getView(), R.id.parts_select) != null);
        click(shown(myBox(screen.get()).getWaitShippingFragment().getView(), R.id.parts_select));

        // Destroys and rebuilds MainActivity; screen.get() then returns the new instance.
        screen.recreate();
        MainActivity main = screen.get();
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.VISIBLE);
        // No row is tapped after recreation, so the cancel can only succeed if the earlier
        // selection was kept.
        click(main.myBoxCancelButton);
        click(main.cancelButton);
        Wait.until(() -> myBox(main).cardView.getVisibility() == View.VISIBLE);
        // The reservation is gone, so the selection made before recreation was the one sent.
        assertTrue(skusOf(rentals(), "RESERVE").isEmpty());
    }
}
