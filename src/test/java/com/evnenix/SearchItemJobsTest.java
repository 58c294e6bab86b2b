package com.evnenix;

import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The ITEM tab's item list (wearer from the header, sort, colour validation). */
@RunWith(AppTestRunner.class)
public class SearchItemJobsTest {

    /** The app's start (masters loaded by the splash), then the main screen its second launch opens. */
    static MainActivity startMain() {
        AppStartTest.launch();
        Intent next = AppStartTest.launch();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Taps the ITEM tab of the bottom bar and waits for its first search. */
    static ItemFragment openItemTab(MainActivity main) {
        tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.BottomMenu.ITEM.name()) != null);
        ItemFragment items = (ItemFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.BottomMenu.ITEM.name());
        Wait.until(() -> items.getView() != null);
        settle(items.getChildFragmentManager());
        return items;
    }

    /** Lets a frame pass (layout, posted work, the click debouncer). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits until the search's progress dialog has gone again. */
    static void settle(FragmentManager fm) {
        frame();
        Wait.until(() -> fm.findFragmentByTag("progress") == null);
        frame();
    }

    static void tap(View view) {
        frame();
        assertTrue(view.performClick());
        frame();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The fragment on top of MainActivity's overlay container. */
    static Fragment overlay(FragmentActivity main) {
        frame();
        return main.getSupportFragmentManager().findFragmentById(R.id.overlay_container);
    }

    /** Taps a row of a list (scrolled into view first), as a finger would. */
    static void tapRow(AbsListView list, int position) {
        frame();
        list.setSelection(position);
        frame();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " drawn", row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        frame();
    }

    /** Opens a group of an expandable list and taps one of its children. */
    static void tapChild(ExpandableListView list, int group, int child) {
        Wait.until(() -> list.getExpandableListAdapter() != null);
        tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
        assertTrue(list.isGroupExpanded(group));
        tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    /** The search field of a screen's toolbar. */
    static SearchView searchView(Fragment f, int toolbarId) {
        Wait.until(() -> f.getView() != null);
        return searchView((Toolbar) f.getView().findViewById(toolbarId));
    }

    static SearchView searchView(Toolbar toolbar) {
        frame();
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out tall enough for every row and returns the brand names shown. */
    static List<String> brands(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView brand = list.getChildAt(i).findViewById(R.id.style_brand);
            if (brand != null) out.add(brand.getText().toString());
        }
        return out;
    }

    /** Whether the list shows its one "no result" row. */
    static boolean showsEmpty(RecyclerView list) {
        brands(list);
        return list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.style_brand) == null;
    }

    /** Taps the first row and returns the item id of the detail screen it opens. */
    static long openFirst(FragmentActivity host, RecyclerView list) {
        brands(list);
        tap(list.getChildAt(0));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StyleItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getLongExtra("parts_id", -1);
    }

    static int count(RecyclerView list) {
        return brands(list).size();
    }

    @Test
    public void itemTabListsWomenItemsThenMenFromHeaderInRecommendedAndNewOrder() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);
        View header = main.findViewById(R.id.item_title_layout);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(main.getString(R.string.main_wearer_ladies), text(root(main), R.id.item_title_text));
        assertEquals(main.getString(R.string.item_recommend), text(items.getView(), R.id.sort_button));
        assertEquals(24, count(list(items)));

        tap(header);
        tap(root(main), R.id.select_mens);
        settle(items.getChildFragmentManager());
        assertEquals(main.getString(R.string.main_wearer_mens), text(root(main), R.id.item_title_text));
        assertEquals(List.of("マリーン", "マリーン", "マリーン"), brands(list(items)));
        assertEquals(1026L, openFirst(main, list(items))); // most favourited first

        tap(items.getView(), R.id.sort_layout);
        assertEquals(View.VISIBLE, items.getView().findViewById(R.id.sort_select_layout).getVisibility());
        tap(items.getView(), R.id.select_new);
        settle(items.getChildFragmentManager());
        assertEquals(View.GONE, items.getView().findViewById(R.id.sort_select_layout).getVisibility());
        assertEquals(main.getString(R.string.item_new), text(items.getView(), R.id.sort_button));
        assertEquals(1027L, openFirst(main, list(items))); // newest first
    }

    @Test
    public void colourSwitchNarrowsAColourToMainColoursKidsHeaderClearsFiltersAndNoHitShowsEmptyRow() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(main);
        View colorSwitch = items.getView().findViewById(R.id.color_switch);
        assertTrue(colorSwitch.isSelected());

        // a colour from the search screen: every item that comes in black
        tap(items.getView(), R.id.word_layout);
        tapChild(overlay(main).getView().findViewById(R.id.expandable_list_search), 11, 1);
        settle(items.getChildFragmentManager());
        assertEquals(10, count(list(items)));
        assertEquals("1", text(items.getView(), R.id.refine_count));

        // colour validation off: only items whose main colour is black
        tap(items.getView(), R.id.color_layout);
        settle(items.getChildFragmentManager());
        assertFalse(colorSwitch.isSelected());
        assertFalse(prefs.isColorValidationFlag());
        assertEquals(6, count(list(items)));

        // the kids wearer drops the colour
        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_kids);
        settle(items.getChildFragmentManager());
        assertEquals(main.getString(R.string.main_wearer_kids), text(root(main), R.id.item_title_text));
        assertEquals("0", text(items.getView(), R.id.refine_count));
        assertEquals(List.of("ソレイユ", "ソレイユ", "ソレイユ"), brands(list(items)));

        // a word nothing matches
        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_ladies);
        settle(items.getChildFragmentManager());
        tap(items.getView(), R.id.word_layout);
        searchView(overlay(main), R.id.toolbar_search).setQuery("存在しないキーワード", true);
        settle(items.getChildFragmentManager());
        assertTrue(showsEmpty(list(items)));
        assertEquals("存在しないキーワード", text(items.getView(), R.id.word_text));
    }
}
