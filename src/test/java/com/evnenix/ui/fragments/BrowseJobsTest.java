/*
 * Robolectric tests that drive the browse screens against the app's own services, clicking real
 * views and checking the intents each click starts and the favourites the server reports back.
 * Most tests register a fresh member before starting the splash and main screens, so hearts are
 * kept by the server. The static helpers are shared with other test classes. They find visible
 * views by a depth-first walk, poll with Wait.until until asynchronous loads settle, and read
 * favourites from the favourite services rather than trusting icons. Robolectric does not open
 * started activities, so a test takes the started intent and launches it itself when it needs the
 * next screen.
 */
package com.evnenix.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.evnenix.AppTestRunner;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.type.CoordinateType;
import com.evnenix.data.db.model.BrandMaster;
import com.evnenix.data.db.dto.MailMagazineDto;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.coordinate.CoordinateFragment;
import com.evnenix.ui.coordinate.CoordinateTagActivity;
import com.evnenix.ui.favorite.FavoriteFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.staff.StaffActivity;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.coordinate.CoordinateCheckActivity;
import com.evnenix.ui.item.ItemCheckActivity;
import com.evnenix.data.db.model.ItemCheck;
import com.evnenix.data.api.responses.StaffFavorite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The coordinate timeline, rankings, hashtag and staff coordinates, recently viewed. */
@RunWith(AppTestRunner.class)
public class BrowseJobsTest {

    // ---- set-up through the app's own screens and services ----

    static <T> T injected(T target) {
        // Runs the app's dependency injection on an object built by hand, so its service fields
        // are filled without attaching it to any activity. It returns the same object so a call
        // can be chained.
        CrossRentalApp.from(RuntimeEnvironment.getApplication()).inject(target);
        return target;
    }

    /** Registers a new free member through the service RegistrationCheckFragment sends; the session cookie stays in the app's jar. */
    static String newUser() {
        // System.nanoTime makes each address differ between calls, so every test that registers
        // gets its own member.
        String email = "browse" + System.nanoTime() + "@example.com";
        // toBlocking().first() waits for the first response, so the member exists before this
        // method returns. An error from the service is rethrown here and fails the test.
        injected(new RegistrationCheckFragment()).registerService.get(null, true, email, "password1", "山田", "花子", "ヤマダ",
                "ハナコ", null, null, "1000001", "東京都", "千代田区", "千代田1-1", "", "0312345678", null, null, null)
                .toBlocking().first();
        return email;
    }

    /** The launcher fills the masters, then the main screen opens on the tab. */
    static MainActivity startMain(MainActivity.BottomMenu tab) {
        // setup() runs create, start and resume. Waiting for the splash to start its next activity
        // lets the masters load before the main screen is built. That intent is dropped, and the
        // main screen is launched directly with the tab intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted(splash);
        return launch(MainActivity.class, MainActivity.newTabIntent(RuntimeEnvironment.getApplication(), tab));
    }

    static FavoriteFragment favorites() {
        return injected(new FavoriteFragment());
    }

    static List<Long> favoriteCoordIds() {
        List<Long> ids = new ArrayList<>();
        // Favourites are read from the server through the favourite fragment's service, not from
        // any screen.
        for (Style s : favorites().favoriteStyleService.get().toBlocking().first()) ids.add(s.id);
        return ids;
    }

    // ---- screen helpers ----

    static Intent nextStarted(Activity activity) {
        // peek only checks for an intent; get consumes it, so each call returns one started intent
        // and the next call waits for a later one.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first. Returns the first view with the id that isShown() (itself and every ancestor
     * visible), so hidden copies of the same id are skipped and null comes back if only hidden
     * ones exist.
     */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * An empty string when nothing is shown lets callers poll with length() > 0. A shown view that
     * is not a TextView throws ClassCastException.
     */
    static String text(View root, int id) {
        View view = shown(root, id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /**
     * Returns null until the activity's fragment manager holds a fragment with that tag.
     */
    static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // Only a fragment that is visible and has its user-visible hint set counts, so pages
        // created next to the current one are not picked.
        Wait.until(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) return true;
            }
            return false;
        });
        // The same test runs again to return the match. The AssertionError is reached only if the
        // fragment went away after the wait.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) return (F) f;
        }
        throw new AssertionError();
    }

    /** Scrolls to the end of the list until it holds more than count rows. */
    static void scrollUntil(RecyclerView list, int count) {
        Wait.until(() -> {
            // Each poll scrolls to the current last row, which is what makes the list ask for its
            // next page. For example, scrollUntil(list, 30) on 21 rows keeps polling until a later
            // page is appended.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() > count;
        });
    }

    static List<Long> favoriteStaffIds() {
        List<Long> ids = new ArrayList<>();
        // Collects staffCoordinateId, so these are ids of staff coordinates, the same ids the
        // staff detail screens are launched with.
        for (StaffFavorite s : favorites().favoriteStaffService.get().toBlocking().first()) ids.add(s.staffCoordinateId);
        return ids;
    }

    static View detailView(FragmentActivity activity) {
        // Waits for both the fragment in R.id.container and its view, because the fragment can be
        // found before its view is created.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The first hashtag chip under root. */
    static View hashTag(View root) {
        // Unlike shown, this does not check visibility: it returns the first TextView,
        // depth-first, whose text starts with "#".
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith("#")) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = hashTag(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static int icon(View root, int id) {
        // The drawable's shadow records the resource it was inflated from, so it can be compared
        // with R.drawable constants.
        return shadowOf(((ImageView) shown(root, id)).getDrawable()).getCreatedFromResId();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only for rows on screen, so the wait scrolls before every
        // check. The bound holder's itemView is returned.
        Wait.until(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---- the jobs ----

    /** ALL tab pages on scrolling, a heart is kept by the server and shows after a pull to refresh, brand tabs, header tags. */
    @Test
    public void coordinateTimelinePagesHeartsBrandsAndTags() {
        newUser();
        MainActivity main = startMain(MainActivity.BottomMenu.COORDINATE);
        CoordinateFragment coordinate = (CoordinateFragment) fragment(main, MainActivity.BottomMenu.COORDINATE.name());
        StyleListFragment all = child(coordinate, StyleListFragment.class);
        RecyclerView list = all.recyclerView;
        // Row 0 is the header with the tags and banner, so tiles are read from row 1 on.
        Wait.until(() -> list.getAdapter().getItemCount() >= 21);
        // Growing past 30 rows shows that a second page was appended to the first.
        scrollUntil(list, 30);
        // model coordinates only: staff ones stay in the brand tabs, the rankings and the staff pages
        for (Style style : all.styleListService.get(1, 100).toBlocking().first().styles) {
            assertEquals(CoordinateType.MODEL.name(), style.coordType);
        }

        list.scrollToPosition(0);
        View tile = row(list, 1);
        String title = text(tile, R.id.style_brand);
        shown(tile, R.id.favorite_image).performClick();
        Wait.until(() -> favoriteCoordIds().size() == 1);
        // The wait requires fewer than 30 rows, so the list has been replaced by a fresh first
        // page. A heart that is on there can only come from the server's data.
        all.onRefresh();
        Wait.until(() -> list.getAdapter().getItemCount() < 30 && icon(row(list, 1), R.id.favorite_image) == R.drawable.favorite_icon_on);
        // Row 1 has the same brand text as before the refresh, so the heart is checked on the same
        // tile.
        assertEquals(title, text(row(list, 1), R.id.style_brand));

        ViewGroup tags = (ViewGroup) shown(row(list, 0), R.id.tag_container);
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        Intent tagIntent = nextStarted(main);
        assertEquals(CoordinateTagActivity.class.getName(), tagIntent.getComponent().getClassName());
        // The chip shows the tag with a leading "#", but the extra carries the bare name.
        assertEquals(tag, "#" + tagIntent.getStringExtra("tag_name"));
        shown(row(list, 0), R.id.banner).performClick();
        Intent banner = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("evnenix://coord?id=45", banner.getDataString());

        BrandMaster brand = new Select().from(BrandMaster.class).executeSingle();
        // The tab layout is read as a list. Position 0 is the ALL tab, so the first brand in the
        // master table is expected at position 1.
        TextView brandTab = (TextView) row(coordinate.tabLayout, 1);
        assertEquals(brand.brandName, brandTab.getText().toString());
        brandTab.performClick();
        BrandStyleListFragment brandList = child(coordinate, BrandStyleListFragment.class);
        // More than one row is needed because row 0 is not a style tile.
        Wait.until(() -> brandList.recyclerView.getAdapter().getItemCount() > 1);
        assertEquals(brand.brandName, text(row(brandList.recyclerView, 1), R.id.style_brand));
    }

    /** Item ranking first, coordinate ranking with a heart kept by the server, staff ranking opens the staff coordinate. */
    @Test
    public void rankingsOfItemsCoordinatesAndStaff() {
        newUser();
        MainActivity main = startMain(MainActivity.BottomMenu.COORDINATE);
        // The bottom bar's children are picked by enum ordinal, so their order must follow
        // MainActivity.BottomMenu.
        main.bottomNavigation.getChildAt(MainActivity.BottomMenu.RANKING.ordinal()).performClick();
        Wait.until(() -> fragment(main, MainActivity.BottomMenu.RANKING.name()) != null);
        RankingFragment ranking = (RankingFragment) fragment(main, MainActivity.BottomMenu.RANKING.name());
        // recyclerView is null until the fragment's view has been created, hence the null check
        // inside the wait.
        Wait.until(() -> ranking.recyclerView != null && ranking.recyclerView.getAdapter().getItemCount() >= 20);
        row(ranking.recyclerView, 1).performClick();
        assertEquals(StyleItemDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ranking.tabLayout.getTabAt(1).select();
        Wait.until(() -> ranking.recyclerView.getAdapter().getItemCount() >= 20);
        scrollUntil(ranking.recyclerView, 21);
        // scrollUntil only ensures more than 21 rows. The exact count checks the full ranking
        // after paging.
        assertEquals(34, ranking.recyclerView.getAdapter().getItemCount());
        shown(row(ranking.recyclerView, 1), R.id.favorite_image).performClick();
        Wait.until(() -> favoriteCoordIds().size() == 1);

        // On the staff tab a heart adds a staff favourite, so favoriteStaffIds is polled instead
        // of favoriteCoordIds.
        ranking.tabLayout.getTabAt(2).select();
        Wait.until(() -> ranking.recyclerView.getAdapter().getItemCount() >= 10);
        shown(row(ranking.recyclerView, 1), R.id.favorite_image).performClick();
        Wait.until(() -> favoriteStaffIds().size() == 1);
        row(ranking.recyclerView, 1).performClick();
        assertEquals(StaffDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** A hashtag's coordinates, from the intent the timeline header builds; a heart is kept by the server. */
    @Test
    public void hashtagCoordinates() {
        newUser();
        startMain(MainActivity.BottomMenu.COORDINATE);
        // Builds the same intent the timeline's tag chip starts, from the bare tag name without
        // "#".
        CoordinateTagActivity tag = launch(CoordinateTagActivity.class,
                CoordinateTagActivity.createIntent(RuntimeEnvironment.getApplication(), "通勤"));
        Wait.until(() -> tag.recyclerView.getAdapter() != null && tag.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals("通勤", tag.getTitle().toString());
        shown(row(tag.recyclerView, 0), R.id.favorite_image).performClick();
        Wait.until(() -> favoriteCoordIds().size() == 1);
        row(tag.recyclerView, 0).performClick();
        Intent detail = nextStarted(tag);
        assertEquals(StyleDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** A staff coordinate (heart kept by the server, count up), then the staff's profile with their coordinates. */
    @Test
    public void staffCoordinateAndStaffProfile() {
        newUser();
        startMain(MainActivity.BottomMenu.COORDINATE);
        // rentalButton becoming enabled is taken as the sign that the detail has finished loading.
        StaffDetailActivity detail = launch(StaffDetailActivity.class,
                StaffDetailActivity.createIntentWithPreSale(RuntimeEnvironment.getApplication(), 4L, null, false));
        View page = detailView(detail);
        Wait.until(() -> text(page, R.id.staff_name).length() > 0 && detail.rentalButton.isEnabled());
        String staff = text(page, R.id.staff_name);
        assertTrue(text(page, R.id.info).contains("を主役にした"));
        // The count is read before the tap so the wait can expect exactly one more.
        long count = Long.parseLong(detail.favoriteCountText.getText().toString());
        detail.findViewById(R.id.favorite_layout).performClick();
        Wait.until(() -> String.valueOf(count + 1).equals(detail.favoriteCountText.getText().toString()));
        assertEquals(List.of(4L), favoriteStaffIds());

        // BrowseDetailJobsTest.firstCard finds the first card under the recommendation section.
        // The wait covers its asynchronous load.
        Wait.until(() -> BrowseDetailJobsTest.firstCard(shown(page, R.id.staff_recommends)) != null);
        BrowseDetailJobsTest.firstCard(shown(page, R.id.staff_recommends)).performClick();
        assertEquals(StaffDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        hashTag(shown(page, R.id.tags)).performClick();
        assertEquals(CoordinateTagActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        shown(page, R.id.staff_layout).performClick();
        // The profile is built from the intent the staff row started, so it gets the extras the
        // detail screen passes.
        StaffActivity profile = launch(StaffActivity.class, nextStarted(detail));
        Wait.until(() -> staff.equals(profile.staffName.getText().toString()) && profile.recyclerView.getAdapter().getItemCount() > 1);
        shown(row(profile.recyclerView, 0), R.id.favorite_image).performClick();
        // Two, because the staff coordinate hearted above stays alongside the one from the
        // profile.
        Wait.until(() -> favoriteStaffIds().size() == 2);
        row(profile.recyclerView, 0).performClick();
        assertEquals(StaffDetailActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    /** Viewed coordinates and items show on the next detail screen, and in full on the check screens. */
    @Test
    public void recentlyViewedCoordinatesAndItems() {
        // No member is registered, so the viewed history here does not depend on a login.
        startMain(MainActivity.BottomMenu.COORDINATE);
        // The first visit is what records coordinate 4 as viewed before the second detail opens.
        StaffDetailActivity first = launch(StaffDetailActivity.class, StaffDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 4L, null));
        Wait.until(() -> first.rentalButton.isEnabled());
        assertNotNull("mail magazine choices kept", MailMagazineDto.findByCode("1")); // saving the viewed coordinate keeps the other masters
        StaffDetailActivity second = launch(StaffDetailActivity.class, StaffDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 8L, null));
        View page = detailView(second);
        Wait.until(() -> shown(page, R.id.staff_check_list) != null);
        shown(page, R.id.staff_check_list).performClick();
        CoordinateCheckActivity coords = launch(CoordinateCheckActivity.class, nextStarted(second));
        // The list holds two entries, and row 1 opens coordinate 4, the one viewed first.
        Wait.until(() -> coords.recyclerView.getAdapter().getItemCount() == 2);
        row(coords.recyclerView, 1).performClick();
        assertEquals(4L, nextStarted(coords).getLongExtra("StyleId", 0));

        StyleItemDetailActivity item = launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1005L, null, null, null));
        // Viewing an item stores an ItemCheck row in the local database. The wait makes sure that
        // save has happened before the second item opens.
        Wait.until(() -> !new Select().from(ItemCheck.class).execute().isEmpty());
        StyleItemDetailActivity other = launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1007L, null, null, null));
        View itemPage = detailView(other);
        Wait.until(() -> shown(itemPage, R.id.item_check_list) != null);
        shown(itemPage, R.id.item_check_list).performClick();
        ItemCheckActivity items = launch(ItemCheckActivity.class, nextStarted(other));
        Wait.until(() -> items.recyclerView.getAdapter().getItemCount() == 2);
        row(items.recyclerView, 1).performClick();
        // The viewed item is opened by its parts_id extra. Row 1 again holds the item viewed
        // first.
        assertEquals(1005L, nextStarted(items).getLongExtra("parts_id", 0));
    }
}
