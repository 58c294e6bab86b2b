package com.evnenix.ui.fragments;

import static com.evnenix.ui.fragments.BrowseJobsTest.fragment;
import static com.evnenix.ui.fragments.BrowseJobsTest.icon;
import static com.evnenix.ui.fragments.BrowseJobsTest.injected;
import static com.evnenix.ui.fragments.BrowseJobsTest.launch;
import static com.evnenix.ui.fragments.BrowseJobsTest.nextStarted;
import static com.evnenix.ui.fragments.BrowseJobsTest.shown;
import static com.evnenix.ui.fragments.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.AppTestRunner;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.OrderItem;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.coordinate.detail.StyleDetailSelectFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.order.OrderActivity;
import com.evnenix.ui.staff.StaffDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Rent an item or a whole coordinate, see the orders in MY BOX, cancel one waiting to ship. */
@RunWith(AppTestRunner.class)
public class MyBoxJobsTest {

    /** The app's start: SplashActivity loads the masters (delivery dates, GMO host) and registers the device. */
    @Before
    public void startApp() {
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    // ---- set-up through the app's own services (the session cookie stays in the app's jar) ----

    /** Registers a new user (home address in Chiyoda) and, unless free, contracts BASIC (3 frames) by carrier billing. */
    static String newUser(boolean paying) {
        String email = "mybox" + System.nanoTime() + "@example.com";
        RegistrationCheckFragment registration = injected(new RegistrationCheckFragment());
        registration.registerService.get(null, true, email, "password1", "山田", "花子", "ヤマダ", "ハナコ", null, null,
                "1000001", "東京都", "千代田区", "千代田1-1", "", "0312345678", null, null, null).toBlocking().first();
        if (paying) {
            ConfirmationContractFragment contract = injected(new ConfirmationContractFragment());
            String csrf = contract.csrfTokenService.get().toBlocking().first().csrfToken;
            contract.registerPaymentService.get(csrf, null, "CARRIER", true, null, "BASIC", "DOCOMO", null, null, null, null)
                    .toBlocking().first();
        }
        return email;
    }

    /** The first SKU of the item that the server does not report sold out. */
    static long inStock(long itemId) {
        OrderSelectFragment services = injected(new OrderSelectFragment());
        for (long sku = itemId * 100 + 1; sku < itemId * 100 + 34; sku++) {
            if (services.rentalCheckService.get(String.valueOf(sku)).toBlocking().first().skus.length == 0) return sku;
        }
        throw new AssertionError("no stock for " + itemId);
    }

    /** Orders the SKUs to the user's first address on the first delivery date, as OrderSelectFragment sends them. */
    static void rent(String orderMethod, long... skus) {
        OrderSelectFragment services = injected(new OrderSelectFragment());
        Address a = services.addressService.get().toBlocking().first().get(0);
        String date = services.deliveryDateService.get().toBlocking().first().dates.get(0).code;
        StringBuilder ids = new StringBuilder();
        for (long sku : skus) ids.append(ids.length() == 0 ? "" : ",").append(sku);
        String csrf = services.csrfTokenService.get().toBlocking().first().csrfToken;
        services.rentalExecService.get(csrf, null, ids.toString(), a.addressId, a.name1, a.name2, a.zip, a.pref, a.city,
                a.address, a.building, a.tel, date, "TIME01", true, orderMethod, 0).toBlocking().first();
    }

    /** The open orders of the logged-in user, read through the service MY BOX uses. */
    static List<RentalItem> rentals() {
        RentalFragment box = injected(new RentalFragment());
        return box.rentalService.get().toBlocking().first();
    }

    // ---- screen helpers ----

    static RentalFragment myBox(MainActivity main) {
        Wait.until(() -> fragment(main, MainActivity.BottomMenu.MY_BOX.name()) != null);
        return (RentalFragment) fragment(main, MainActivity.BottomMenu.MY_BOX.name());
    }

    /** OrderActivity from the intent its caller built, once its footer shows the first address. */
    static OrderActivity orderScreen(Intent intent) {
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        OrderActivity order = launch(OrderActivity.class, intent);
        RecyclerView list = order.findViewById(R.id.recycler_view);
        Wait.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(list, R.id.confirm_name).contains("山田");
        });
        return order;
    }

    /** The footer's confirm button sends the order; Main opens with the pop-up. */
    static MainActivity confirm(OrderActivity order, PopUpView.ViewType popUp) {
        shown(order.findViewById(R.id.recycler_view), R.id.order_confirm).performClick();
        Intent next = nextStarted(order);
        Intent expected = MainActivity.newPopUpIntent(order, MainActivity.BottomMenu.COORDINATE, true, popUp.name());
        assertEquals(expected.getComponent(), next.getComponent());
        for (String key : expected.getExtras().keySet()) assertEquals(expected.getExtras().get(key), next.getExtras().get(key));
        MainActivity main = launch(MainActivity.class, next);
        assertEquals(View.VISIBLE, main.popUp.getVisibility());
        assertEquals(main.getString(R.string.pop_up_title_order), text(main.popUp, R.id.pop_up_title));
        return main;
    }

    static MainActivity confirmOrder(Intent intent) {
        return confirm(orderScreen(intent), PopUpView.ViewType.ORDER);
    }

    static List<Long> skusOf(List<RentalItem> items, String status) {
        List<Long> out = new ArrayList<>();
        for (RentalItem item : items) if (status == null || status.equals(item.orderStatus)) out.add((long) item.sku);
        return out;
    }

    // ---- the jobs ----

    /** Item detail → size sheet → OrderActivity (address, date) → confirm → Main with the ORDER pop-up. */
    @Test
    public void rentAnItemFromItsDetail() {
        newUser(true);
        StyleItemDetailActivity detail = launch(StyleItemDetailActivity.class,
                StyleItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1005L, null, null, null));
        Wait.until(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        detail.findViewById(R.id.item_rental_button_layout).performClick();
        Wait.until(() -> fragment(detail, "ItemDetailSelectFragment") != null
                && fragment(detail, "ItemDetailSelectFragment").getView() != null);
        shown(fragment(detail, "ItemDetailSelectFragment").getView(), R.id.rental_button).performClick();
        Intent intent = nextStarted(detail);
        ArrayList<OrderItem> items = intent.getParcelableArrayListExtra(OrderActivity.TAG);
        assertEquals(1, items.size());

        OrderActivity order = orderScreen(intent);
        assertTrue(text(order.findViewById(R.id.recycler_view), R.id.confirm_address).endsWith("\n東京都 千代田区 千代田1-1 "));
        confirm(order, PopUpView.ViewType.ORDER);
        assertEquals(List.of(items.get(0).sku.id), skusOf(rentals(), null));
    }

    /** MY BOX lists orders under "waiting to ship", under "renting" once the server has shipped them, and a returned one under "returning". */
    @Test
    public void myBoxShowsOrdersWaitingRentedAndReturning() throws InterruptedException {
        newUser(true);
        long sku = inStock(1007), returned = inStock(1017);
        MainActivity main = launch(MainActivity.class, MainActivity.newTabIntent(RuntimeEnvironment.getApplication(),
                MainActivity.BottomMenu.COORDINATE));
        main.bottomNavigation.getChildAt(MainActivity.BottomMenu.MY_BOX.ordinal()).performClick();
        RentalFragment box = myBox(main);
        Wait.until(() -> box.tabLayout.getTabCount() == 3);
        // Ordered with the screen already open (the server ships after 3 s): pull to refresh shows them.
        rent("RENTAL", sku, returned);
        box.onRefresh();
        Wait.until(() -> tab(box, 0).equals(main.getString(R.string.wait_shipping_tab) + "(2)"));
        assertTrue(text(box.getWaitShippingFragment().getView(), R.id.item_name).length() > 0);

        Thread.sleep(3100);
        box.onRefresh();
        Wait.until(() -> tab(box, 1).equals(main.getString(R.string.renting_tab) + "(2)"));
        assertEquals(main.getString(R.string.wait_shipping_tab), tab(box, 0));

        // A return requested for one of them (at a convenience store) moves it to "returning".
        int orderId = 0;
        for (RentalItem item : rentals()) if (item.sku == returned) orderId = item.id;
        injected(new ReturnCheckFragment()).returnExecService.get(String.valueOf(orderId), "SEVEN_ELEVEN", null, null, null,
                null, null, null, null, null, null, null, true, null).toBlocking().first();
        box.onRefresh();
        Wait.until(() -> tab(box, 2).equals(main.getString(R.string.returning_tab) + "(1)"));
        assertEquals(main.getString(R.string.renting_tab) + "(1)", tab(box, 1));
        assertEquals(List.of(sku), skusOf(rentals(), "RENTAL"));
        assertEquals(List.of(returned), skusOf(rentals(), "WAIT_RETURN"));
    }

    static String tab(RentalFragment box, int position) {
        return String.valueOf(box.tabLayout.getTabAt(position).getText());
    }

    /** MY BOX "cancel order" → select the order → confirm: the order is cancelled and its frame freed. */
    @Test
    public void cancelAnOrderWaitingToShip() {
        newUser(true);
        long sku = inStock(1009);
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(),
                MainActivity.BottomMenu.MY_BOX, RentalFragment.TabPosition.WAIT_SHIPPING.getTab()));
        RentalFragment box = myBox(main);
        Wait.until(() -> box.tabLayout.getTabCount() == 3);
        // Ordered with the screen already open (the server ships after 3 s): pull to refresh shows it.
        rent("RENTAL", sku);
        box.onRefresh();
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.VISIBLE);
        main.myBoxCancelButton.performClick();
        assertEquals(View.VISIBLE, main.cancelButton.getVisibility());
        Wait.until(() -> shown(box.getWaitShippingFragment().getView(), R.id.parts_select) != null);
        shown(box.getWaitShippingFragment().getView(), R.id.parts_select).performClick();
        // "Keep" leaves the selection; entered again, the row shows unchecked and one tap selects it.
        main.noCancelButton.performClick();
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.VISIBLE);
        main.myBoxCancelButton.performClick();
        Wait.until(() -> shown(box.getWaitShippingFragment().getView(), R.id.parts_select) != null);
        assertEquals(R.drawable.check_off, icon(box.getWaitShippingFragment().getView(), R.id.parts_select));
        shown(box.getWaitShippingFragment().getView(), R.id.parts_select).performClick();
        main.cancelButton.performClick();
        Wait.until(() -> box.cardView.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.pop_up_title_order_cancel), box.popUpTitle.getText().toString());
        Wait.until(() -> main.myBoxCancelButton.getVisibility() == View.GONE);
        assertTrue(rentals().isEmpty());
    }

    /** The coordinate sheet opened from a detail screen hands its checked sizes to OrderActivity. */
    static Intent sheetOrder(FragmentActivity detail, String sheetTag) {
        Wait.until(() -> detail.findViewById(R.id.rental_button).isEnabled()
                && fragment(detail, "StyleDetailFragment").getView() != null);
        detail.findViewById(R.id.rental_button).performClick();
        Wait.until(() -> fragment(detail, sheetTag) != null && fragment(detail, sheetTag).getView() != null);
        fragment(detail, sheetTag).getView().findViewById(R.id.rental_button).performClick();
        return nextStarted(detail);
    }

    /** Coordinate (or staff coordinate) detail → coordinate sheet (first in-stock size of each item checked) → OrderActivity → ORDER. */
    @Test
    public void rentAWholeCoordinate() {
        newUser(true);
        Intent staff = sheetOrder(launch(StaffDetailActivity.class,
                StaffDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 4L, null)), StyleDetailSelectFragment.TAG);
        assertTrue(staff.<OrderItem>getParcelableArrayListExtra(OrderActivity.TAG).size() >= 1);
        assertEquals(4, staff.getIntExtra(OrderActivity.COORDINATE_ID_EXTRA, 0));

        Intent intent = sheetOrder(launch(StyleDetailActivity.class,
                StyleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 3L, null)), "StyleDetailSelectFragment");
        ArrayList<OrderItem> items = intent.getParcelableArrayListExtra(OrderActivity.TAG);
        assertTrue(items.size() >= 1);
        assertEquals(3, intent.getIntExtra(OrderActivity.COORDINATE_ID_EXTRA, 0));

        confirmOrder(intent);
        List<Long> ordered = new ArrayList<>();
        for (OrderItem item : items) ordered.add(item.sku.id);
        assertEquals(ordered, skusOf(rentals(), null));
    }
}
