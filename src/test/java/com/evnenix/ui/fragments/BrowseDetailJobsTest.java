/*
 * Follows the detail screens of coordinates and items, the favourite tabs and restock notices
 * through real activities, using BrowseJobsTest's helpers to launch screens, find fragments and
 * rows, and read the server's favourite lists. Each test launches an activity, waits for its
 * content to load, taps a control, and checks either the intent the tap started or the server-side
 * list it changed. Started screens are built only when the test goes on into them. Where a result
 * is needed, as with the item change, the test hands it back through receiveResult.
 */
package com.evnenix.ui.fragments;

import static com.evnenix.ui.fragments.BrowseJobsTest.detailView;
import static com.evnenix.ui.fragments.BrowseJobsTest.favoriteCoordIds;
import static com.evnenix.ui.fragments.BrowseJobsTest.favorites;
import static com.evnenix.ui.fragments.BrowseJobsTest.fragment;
import static com.evnenix.ui.fragments.BrowseJobsTest.launch;
import static com.evnenix.ui.fragments.BrowseJobsTest.newUser;
import static com.evnenix.ui.fragments.BrowseJobsTest.nextStarted;
import static com.evnenix.ui.fragments.BrowseJobsTest.row;
import static com.evnenix.ui.fragments.BrowseJobsTest.shown;
import static com.evnenix.ui.fragments.BrowseJobsTest.startMain;
import static com.evnenix.ui.fragments.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.AppTestRunner;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.api.responses.FavoriteItem;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.coordinate.ChangeWearItemActivity;
import com.evnenix.ui.favorite.FavoriteFragment;
import com.evnenix.ui.item.ItemImageActivity;
import com.evnenix.ui.item.SimilarItemActivity;
import com.evnenix.ui.item.ZoomItemActivity;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.views.StyleItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Coordinate and item detail, favourites, restock notices. */
@RunWith(AppTestRunner.class)
public class BrowseDetailJobsTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The card of the first tile in a GridStyleListView (the card takes the taps). */
    static View firstCard(View grid) {
        // Null until a tile is shown, so callers poll this inside Wait.until.
        View tile = find(grid, StyleItemView.class);
        return tile == null ? null : (View) tile.getParent();
    }

    static View find(View root, Class<?> type) {
        // Depth-first in child order, returning the first match that is shown; isShown also
        // rejects views whose parents are hidden.
        if (type.isInstance(root) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<Long> ids(List<FavoriteItem> items) {
        List<Long> ids = new ArrayList<>();
        for (FavoriteItem item : items) ids.add(item.id);
        return ids;
    }

    /** Opens the item's size sheet from the detail screen's rental button. */
    static View sizeSheet(StyleItemDetailActivity detail) {
        // The rental button is pressed only once it is enabled and the item's name has loaded, so
        // the sheet opens for a loaded item.
        Wait.until(() -> detail.findViewById(R.id.item_rental_button_layout).isEnabled() && text(detailView(detail), R.id.item_name).length() > 0);
        detail.findViewById(R.id.item_rental_button_layout).performClick();
        // The sheet is found by its tag, and both the fragment and its view must exist before the
        // view is returned.
        Wait.until(() -> fragment(detail, "ItemDetailSelectFragment") != null && fragment(detail, "ItemDetailSelectFragment").getView() != null);
        return fragment(detail, "ItemDetailSelectFragment").getView();
    }

    // ---- the jobs ----

    /** Coordinate detail with its heart, images (list, zoom), worn items, item change and share. */
    @Test
    public void coordinateDetail() {
        newUser();
        startMain(MainActivity.BottomMenu.COORDINATE);
        // The heart of a coordinate that never loaded (the server has no such id) does nothing.
        StyleDetailActivity missing = launch(StyleDetailActivity.class, StyleDetailActivity.createIntent(app(), 999999L, null));
        Wait.until(() -> missing.getSupportFragmentManager().findFragmentByTag("error") != null);
        missing.findViewById(R.id.favorite_layout).performClick();
        assertEquals(List.of(), favoriteCoordIds());

        StyleDetailActivity detail = launch(StyleDetailActivity.class, StyleDetailActivity.createIntent(app(), 1L, null));
        View page = detailView(detail);
        Wait.until(() -> detail.findViewById(R.id.rental_button).isEnabled() && text(page, R.id.title).length() > 0);
        TextView count = detail.findViewById(R.id.favorite_count);
        // The count is read after loading, so one heart must raise it by one, from 12 to 13 for
        // instance.
        long before = Long.parseLong(count.getText().toString());
        detail.findViewById(R.id.favorite_layout).performClick();
        Wait.until(() -> String.valueOf(before + 1).equals(count.getText().toString()));
        assertEquals(List.of(1L), favoriteCoordIds());

        detail.findViewById(R.id.page_count).performClick();
        ItemImageActivity images = launch(ItemImageActivity.class, nextStarted(detail));
        // The image list for coordinate 1 has two images, and tapping the second opens the zoom
        // screen at index 1.
        Wait.until(() -> images.recyclerView.getAdapter().getItemCount() == 2);
        row(images.recyclerView, 1).performClick();
        ZoomItemActivity zoom = launch(ZoomItemActivity.class, nextStarted(images));
        assertEquals(1, zoom.imagePager.getCurrentItem());

        RecyclerView worn = (RecyclerView) shown(page, R.id.parts);
        Wait.until(() -> worn.getAdapter().getItemCount() > 0);
        // A worn item's row opens item detail, while its change button opens the item change
        // screen.
        row(worn, 0).performClick();
        assertEquals(StyleItemDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        shown(row(worn, 0), R.id.item_change).performClick();
        Intent change = nextStarted(detail);
        ChangeWearItemActivity similar = launch(ChangeWearItemActivity.class, change);
        Wait.until(() -> similar.recyclerView.getAdapter() != null && similar.recyclerView.getAdapter().getItemCount() > 0);
        String other = text(row(similar.recyclerView, 0), R.id.item_name);
        row(similar.recyclerView, 0).performClick();
        assertTrue(similar.isFinishing());
        // The two activities are built apart, so the result of the chosen item is handed back to
        // the detail screen under the intent that started the change.
        shadowOf(detail).receiveResult(change, shadowOf(similar).getResultCode(), shadowOf(similar).getResultIntent());
        // The worn row then shows the chosen item's name.
        Wait.until(() -> other.equals(text(row(worn, 0), R.id.item_name)));

        // Both recommendation grids load separately, so the test waits until each has a card.
        Wait.until(() -> firstCard(shown(page, R.id.recommends)) != null && firstCard(shown(page, R.id.staff_recommends)) != null);
        firstCard(shown(page, R.id.recommends)).performClick();
        assertEquals(StyleDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        firstCard(shown(page, R.id.staff_recommends)).performClick();
        assertEquals(StaffDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = nextStarted(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must include the coordinate's title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(text(page, R.id.title)));
    }

    /** Item detail: colours and their sizes, similar items for a sold-out size, worn-in coordinates, gallery. */
    @Test
    public void itemDetail() {
        startMain(MainActivity.BottomMenu.COORDINATE);
        StyleItemDetailActivity detail = launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(app(), 1002L, null, null, null));
        View page = detailView(detail);
        // Item 1002 has loaded once its name appears.
        Wait.until(() -> "フレンチスリーブブラウス".equals(text(page, R.id.item_name)));
        RecyclerView colours = (RecyclerView) shown(page, R.id.color_recycler_view);
        row(colours, 1).performClick();
        Wait.until(() -> text(page, R.id.color_text).length() > 0 && shown(page, R.id.size_layout) != null);
        String secondColour = text(page, R.id.color_text);
        // The second colour offers three sizes.
        assertEquals(3, ((ViewGroup) shown(page, R.id.size_layout)).getChildCount());
        row(colours, 0).performClick();
        // Back on the first colour, whose sizes start with S, the test waits until the similar
        // item search appears on the page.
        Wait.until(() -> !secondColour.equals(text(page, R.id.color_text)) && shown(page, R.id.item_search) != null);
        assertTrue(((TextView) ((ViewGroup) shown(page, R.id.size_layout)).getChildAt(0)).getText().toString().startsWith("S"));
        shown(page, R.id.item_search).performClick();
        SimilarItemActivity similar = launch(SimilarItemActivity.class, nextStarted(detail));
        Wait.until(() -> similar.recyclerView.getAdapter() != null && similar.recyclerView.getAdapter().getItemCount() > 0);

        Wait.until(() -> firstCard(shown(page, R.id.wears)) != null);
        // The worn-in coordinates open coordinate detail, while the recommendations open item
        // detail.
        firstCard(shown(page, R.id.wears)).performClick();
        assertEquals(StyleDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        Wait.until(() -> firstCard(shown(page, R.id.recommends)) != null && firstCard(shown(page, R.id.staff_recommends)) != null);
        firstCard(shown(page, R.id.recommends)).performClick();
        assertEquals(StyleItemDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        firstCard(shown(page, R.id.staff_recommends)).performClick();
        assertEquals(StaffDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        detail.findViewById(R.id.page_count).performClick();
        assertEquals(ItemImageActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /** A heart given on the item's size sheet shows in the FAVORITE tab, whose heart takes it away; the other tabs list theirs. */
    @Test
    public void favouritesTabs() {
        newUser();
        startMain(MainActivity.BottomMenu.COORDINATE);
        View sheet = sizeSheet(launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(app(), 1003L, null, null, null)));
        shown(sheet, R.id.favorite_layout).performClick();
        // The heart on the sheet must leave exactly one favourite item on the server.
        Wait.until(() -> ids(favorites().favoriteItemService.get().toBlocking().first()).size() == 1);
        FavoriteFragment services = favorites();
        // One coordinate (2) and one staff coordinate (8) are added straight through the services,
        // so tabs 1 and 2 hold one row each.
        services.addFavoriteStyleService.get(2L).toBlocking().first();
        services.addFavoriteStaffCoordService.get(8L).toBlocking().first();

        MainActivity main = launch(MainActivity.class, MainActivity.newTabIntent(app(), MainActivity.BottomMenu.FAVORITE));
        Wait.until(() -> fragment(main, MainActivity.BottomMenu.FAVORITE.name()) != null);
        FavoriteFragment favorite = (FavoriteFragment) fragment(main, MainActivity.BottomMenu.FAVORITE.name());
        // The FAVORITE tab must list the item hearted above.
        Wait.until(() -> favorite.recyclerView.getAdapter().getItemCount() == 1 && text(row(favorite.recyclerView, 0), R.id.parts_title).length() > 0);
        assertEquals("ケーブル編みニット", text(row(favorite.recyclerView, 0), R.id.parts_title));
        shown(row(favorite.recyclerView, 0), R.id.favorite_image).performClick();
        // Its heart removes the item on the server.
        Wait.until(() -> favorites().favoriteItemService.get().toBlocking().first().isEmpty());

        favorite.tabLayout.getTabAt(1).select();
        Wait.until(() -> favorite.recyclerView.getAdapter().getItemCount() == 1);
        row(favorite.recyclerView, 0).performClick();
        // Tab 1 rows open the coordinate whose id goes in the StyleId extra.
        assertEquals(2L, nextStarted(main).getLongExtra("StyleId", 0));
        shown(row(favorite.recyclerView, 0), R.id.favorite_image).performClick();
        Wait.until(() -> favoriteCoordIds().isEmpty());
        favorite.tabLayout.getTabAt(2).select();
        Wait.until(() -> favorite.recyclerView.getAdapter().getItemCount() == 1);
        row(favorite.recyclerView, 0).performClick();
        Intent staff = nextStarted(main);
        assertEquals(StaffDetailActivity.class.getName(), staff.getComponent().getClassName());
        // Tab 2 rows open StaffDetailActivity and also carry the id under StyleId.
        assertEquals(8L, staff.getLongExtra("StyleId", 0));
        shown(row(favorite.recyclerView, 0), R.id.favorite_image).performClick();
        // The staff heart must empty the server's staff favourites.
        Wait.until(() -> BrowseJobsTest.favoriteStaffIds().isEmpty());
    }

    /** A sold-out size asks for a restock notice (kept by the server, listed in the restock tab) and cancels it. */
    @Test
    public void restockNoticeForASoldOutSize() {
        newUser();
        startMain(MainActivity.BottomMenu.COORDINATE);
        View sheet = sizeSheet(launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(app(), 1002L, null, null, null)));
        View restock = shown(sheet, R.id.restock_button);
        restock.performClick();
        // The server's restock list must then hold exactly this one entry.
        Wait.until(() -> ids(favorites().favoriteRestockService.get().toBlocking().first()).equals(List.of(100201L)));
        // The button's background turns pink once the notice is on.
        Wait.until(() -> shadowOf(restock.getBackground()).getCreatedFromResId() == R.color.background_frame_pink);

        MainActivity main = launch(MainActivity.class, MainActivity.newTabIntent(app(), MainActivity.BottomMenu.FAVORITE));
        Wait.until(() -> fragment(main, MainActivity.BottomMenu.FAVORITE.name()) != null);
        FavoriteFragment favorite = (FavoriteFragment) fragment(main, MainActivity.BottomMenu.FAVORITE.name());
        // Tab 3 lists the restock notices.
        favorite.tabLayout.getTabAt(3).select();
        Wait.until(() -> favorite.recyclerView.getAdapter().getItemCount() == 1 && text(row(favorite.recyclerView, 0), R.id.parts_title).length() > 0);
        assertEquals("フレンチスリーブブラウス", text(row(favorite.recyclerView, 0), R.id.parts_title));

        // The same button on the still-open sheet cancels the notice, which empties the server's
        // list.
        restock.performClick();
        Wait.until(() -> favorites().favoriteRestockService.get().toBlocking().first().isEmpty());
    }
}
