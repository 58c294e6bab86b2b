/*
 * Robolectric tests for rules the browse tests rely on. A guest's heart needs a login, and a
 * second tap removes a heart. Unknown details show the server's message and close, paging stops at
 * the last page, and a brand link selects its tab. The helpers come from BrowseJobsTest through
 * static imports. Dialogs are found in ShadowDialog's list of shown dialogs, confirmed by their
 * positive button, and polled with Wait.until.
 */
package com.evnenix.ui.fragments;

import static com.evnenix.ui.fragments.BrowseJobsTest.child;
import static com.evnenix.ui.fragments.BrowseJobsTest.detailView;
import static com.evnenix.ui.fragments.BrowseJobsTest.favoriteCoordIds;
import static com.evnenix.ui.fragments.BrowseJobsTest.fragment;
import static com.evnenix.ui.fragments.BrowseJobsTest.launch;
import static com.evnenix.ui.fragments.BrowseJobsTest.newUser;
import static com.evnenix.ui.fragments.BrowseJobsTest.nextStarted;
import static com.evnenix.ui.fragments.BrowseJobsTest.row;
import static com.evnenix.ui.fragments.BrowseJobsTest.scrollUntil;
import static com.evnenix.ui.fragments.BrowseJobsTest.shown;
import static com.evnenix.ui.fragments.BrowseJobsTest.startMain;
import static com.evnenix.ui.fragments.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.evnenix.AppTestRunner;
import com.evnenix.R;
import com.evnenix.Wait;
import com.evnenix.data.db.model.BrandMaster;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.coordinate.CoordinateFragment;
import com.evnenix.ui.coordinate.CoordinateTagActivity;
import com.evnenix.ui.adapters.StyleListAdapter;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.staff.StaffDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules and error paths the browse and detail jobs rest on. */
@RunWith(AppTestRunner.class)
public class BrowseRulesTest {

    /** The alert dialog on screen, if any (a progress dialog may have been shown after it). */
    static AlertDialog shownAlert() {
        // ShadowDialog keeps every dialog shown in the test. The isShowing check skips ones
        // already dismissed, and non-alert dialogs are passed over.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    /** The screen closes once its error dialogs (the activity's and its fragment's) are confirmed. */
    static void closesAfterErrors(Activity screen) {
        // Each poll confirms at most the one alert on screen, so stacked dialogs are confirmed one
        // per poll until the activity is finishing.
        Wait.until(() -> {
            AlertDialog alert = shownAlert();
            if (alert != null) alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return screen.isFinishing();
        });
    }

    /** The message of the error dialog on screen; its OK button is pressed. */
    static String confirmError() {
        Wait.until(() -> shownAlert() != null);
        AlertDialog dialog = shownAlert();
        // The message is read before the positive button is pressed, because the press dismisses
        // the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** A guest's heart opens the login screen and keeps nothing; a member's second tap takes the heart back. */
    @Test
    public void heartsNeedALoginAndTapTwiceTakesThemBack() {
        // No member is registered yet, so taps here act as a guest.
        MainActivity main = startMain(MainActivity.BottomMenu.COORDINATE);
        StyleListFragment all = child((CoordinateFragment) fragment(main, MainActivity.BottomMenu.COORDINATE.name()), StyleListFragment.class);
        Wait.until(() -> all.recyclerView.getAdapter().getItemCount() > 20);
        shown(row(all.recyclerView, 1), R.id.favorite_image).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The favourite tab is also gated: choosing it starts the login screen.
        main.bottomNavigation.getChildAt(MainActivity.BottomMenu.FAVORITE.ordinal()).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Registering keeps the session in the same app, so the tag screen launched next acts as a
        // member.
        newUser();
        CoordinateTagActivity tag = launch(CoordinateTagActivity.class, CoordinateTagActivity.createIntent(RuntimeEnvironment.getApplication(), "休日"));
        Wait.until(() -> tag.recyclerView.getAdapter() != null && tag.recyclerView.getAdapter().getItemCount() > 0);
        shown(row(tag.recyclerView, 0), R.id.favorite_image).performClick();
        Wait.until(() -> favoriteCoordIds().size() == 1);
        shown(row(tag.recyclerView, 0), R.id.favorite_image).performClick();
        // The second tap on the same row removes the favourite, so the server's list ends up
        // empty.
        Wait.until(() -> favoriteCoordIds().isEmpty());
    }

    /** Unknown coordinate, staff coordinate and item: the server's message, then the screen closes. */
    @Test
    public void unknownDetailsShowTheServerMessageAndClose() {
        startMain(MainActivity.BottomMenu.COORDINATE);
        // The test server does not know this id, so the screen shows the server's message.
        Activity style = launch(StyleDetailActivity.class, StyleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 999L, null));
        assertEquals("コーディネートが見つかりません", confirmError());
        // confirmError has taken the first dialog. closesAfterErrors confirms any left and waits
        // for the screen to finish.
        closesAfterErrors(style);
        Activity staff = launch(StaffDetailActivity.class, StaffDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1L, null));
        assertEquals("コーディネートが見つかりません", confirmError());
        closesAfterErrors(staff);
        Activity item = launch(StyleItemDetailActivity.class, StyleItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 9999L, null, null, null));
        assertEquals("アイテムが見つかりません", confirmError());
        closesAfterErrors(item);
    }

    /** Paging stops at the server's last page; a brand link opens its tab, whose staff and model tiles open (and heart) as their type says. */
    @Test
    public void pagingEndsAtTheLastPageAndBrandLinksOpenTheirTab() {
        newUser();
        MainActivity main = startMain(MainActivity.BottomMenu.COORDINATE);
        StyleListFragment all = child((CoordinateFragment) fragment(main, MainActivity.BottomMenu.COORDINATE.name()), StyleListFragment.class);
        RecyclerView list = all.recyclerView;
        Wait.until(() -> list.getAdapter().getItemCount() > 20);
        // scrollUntil ensures more than 34 rows. The exact 35 right after is the whole list once
        // paging ends.
        scrollUntil(list, 34);
        assertEquals(35, list.getAdapter().getItemCount());
        // Scrolling to the last row again gives the list the chance to ask for more. The unchanged
        // count shows that no further page is added.
        list.scrollToPosition(34);
        Wait.until(() -> list.findViewHolderForAdapterPosition(34) != null);
        assertEquals(35, list.getAdapter().getItemCount());

        List<BrandMaster> brands = new Select().from(BrandMaster.class).execute();
        // The last brand is used because its tab sits furthest along.
        BrandMaster brand = brands.get(brands.size() - 1);
        MainActivity brandMain = launch(MainActivity.class, MainActivity.newBrandIntent(RuntimeEnvironment.getApplication(), (long) brand.id));
        CoordinateFragment coordinate = (CoordinateFragment) fragment(brandMain, MainActivity.BottomMenu.COORDINATE.name());
        BrandStyleListFragment brandList = child(coordinate, BrandStyleListFragment.class);
        // Position 0 is ALL, so the last of N brands sits at position N, which must be the
        // selected tab.
        assertTrue(row(coordinate.tabLayout, brands.size()).isSelected());
        Wait.until(() -> brandList.recyclerView.getAdapter().getItemCount() > 2);
        boolean staffSeen = false, modelSeen = false;
        // The loop ends once both a staff and a model tile have opened, or when the rows run out.
        for (int i = 0; i < brandList.recyclerView.getAdapter().getItemCount() && !(staffSeen && modelSeen); i++) {
            // Only STYLE rows are clicked; other view types such as headers are skipped.
            if (brandList.recyclerView.getAdapter().getItemViewType(i) != StyleListAdapter.ViewType.STYLE.ordinal()) continue;
            row(brandList.recyclerView, i).performClick();
            String opened = nextStarted(brandMain).getComponent().getClassName();
            // Only the first staff tile is hearted, which is why exactly one staff favourite is
            // awaited.
            if (opened.equals(StaffDetailActivity.class.getName()) && !staffSeen) {
                shown(row(brandList.recyclerView, i), R.id.favorite_image).performClick();
                Wait.until(() -> BrowseJobsTest.favoriteStaffIds().size() == 1);
            }
            staffSeen |= opened.equals(StaffDetailActivity.class.getName());
            modelSeen |= opened.equals(StyleDetailActivity.class.getName());
        }
        // The brand list must hold both kinds of tile, each opening the screen its type calls for.
        assertTrue(staffSeen && modelSeen);
    }
}
