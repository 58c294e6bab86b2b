/*
 * Robolectric checks of searching by keyword, with suggestions, or from the category and brand
 * lists. The searches run both in MainActivity's item tab, where SearchFragment opens as an
 * overlay, and in SearchActivity, which starts a SearchListActivity for each result. openSearch,
 * lists, openList and itemTab wait for async loads before returning, and SearchLimitJobsTest
 * reuses them. After each search, settle on the owning fragment manager must run before the rows
 * are counted.
 */
package com.evnenix;

import static com.evnenix.SearchItemJobsTest.brands;
import static com.evnenix.SearchItemJobsTest.count;
import static com.evnenix.SearchItemJobsTest.frame;
import static com.evnenix.SearchItemJobsTest.list;
import static com.evnenix.SearchItemJobsTest.openFirst;
import static com.evnenix.SearchItemJobsTest.openItemTab;
import static com.evnenix.SearchItemJobsTest.overlay;
import static com.evnenix.SearchItemJobsTest.root;
import static com.evnenix.SearchItemJobsTest.searchView;
import static com.evnenix.SearchItemJobsTest.settle;
import static com.evnenix.SearchItemJobsTest.startMain;
import static com.evnenix.SearchItemJobsTest.tap;
import static com.evnenix.SearchItemJobsTest.tapChild;
import static com.evnenix.Members.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.SearchActivity;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.search.SearchFragment;
import com.evnenix.ui.search.SearchListActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Search by keyword (with suggestions) or from the lists; SearchActivity → SearchListActivity. */
@RunWith(AppTestRunner.class)
public class SearchWordJobsTest {

    static SearchFragment openSearch(MainActivity main, ItemFragment items) {
        // The word row of the item tab opens SearchFragment in the overlay container, and its view
        // is awaited before use.
        tap(items.getView(), R.id.word_layout);
        Fragment f = overlay(main);
        assertTrue(f instanceof SearchFragment);
        Wait.until(() -> f.getView() != null);
        return (SearchFragment) f;
    }

    static ExpandableListView lists(Fragment search) {
        ExpandableListView list = search.getView().findViewById(R.id.expandable_list_search);
        // The list groups load asynchronously, so the adapter is awaited before any group is
        // expanded or tapped.
        Wait.until(() -> list.getExpandableListAdapter() != null);
        return list;
    }

    /** Opens SearchListActivity from the intent its caller started, and waits for its search. */
    static SearchListActivity openList(android.app.Activity caller) {
        // The result screen is built from the exact intent the caller started, so its extras carry
        // the search.
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        settle(list.getSupportFragmentManager());
        return list;
    }

    /** Taps the item tab of the result screen and returns its list. */
    static RecyclerView itemTab(SearchListActivity list) {
        TabLayout tabs = list.findViewById(R.id.tabs);
        // Tab 1 is the item tab; frame() lets the pager show the page before its list is looked
        // up.
        tabs.getTabAt(1).select();
        frame();
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void keywordWithSuggestionFromTheItemTabListsTheMatchingItem() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);
        SearchFragment search = openSearch(main, items);
        // The ladies' search screen offers 13 list groups.
        assertEquals(13, lists(search).getExpandableListAdapter().getGroupCount());

        SearchView field = searchView(search, R.id.toolbar_search);
        // The query is not submitted, so only suggestions load; the wait holds until four have
        // arrived.
        field.setQuery("ワンピ", false);
        Wait.until(() -> field.getSuggestionsAdapter().getCursor() != null && field.getSuggestionsAdapter().getCursor().getCount() == 4);
        AutoCompleteTextView input = field.findViewById(androidx.appcompat.R.id.search_src_text);
        // The field's item-click listener is called directly with position 1, as a tap on the
        // second suggestion would.
        input.getOnItemClickListener().onItemClick(null, null, 1, 1); // tap the second suggestion
        settle(items.getChildFragmentManager());

        // Picking a suggestion closes the overlay and hides its container.
        assertNull(overlay(main));
        assertEquals(View.GONE, main.findViewById(R.id.overlay_container).getVisibility());
        assertEquals("リネンシャツワンピース", text(items.getView(), R.id.word_text));
        // The chosen keyword counts as one refinement.
        assertEquals("1", text(items.getView(), R.id.refine_count));
        assertEquals(1006L, openFirst(main, list(items)));
    }

    @Test
    public void categoryBrandReservedMenAndKidsListsEachSearchTheirItems() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);

        tapChild(lists(openSearch(main, items)), 2, 0); // ボトムス > スカート
        settle(items.getChildFragmentManager());
        assertEquals(3, count(list(items)));
        // A list search leaves the word row showing its hint, not a keyword.
        assertEquals(main.getString(R.string.search_hint), text(items.getView(), R.id.word_text));

        tapChild(lists(openSearch(main, items)), 8, 0); // ノワール > ノワール
        settle(items.getChildFragmentManager());
        assertEquals(List.of("ノワール", "ノワール", "ノワール", "ノワール", "ノワール", "ノワール"), brands(list(items)));

        tapChild(lists(openSearch(main, items)), 12, 0); // 予約できるブランド > すべて
        settle(items.getChildFragmentManager());
        List<String> reserved = brands(list(items));
        // The reserved-brand group's all entry gives 18 items, each from one of the two reservable
        // brands.
        assertEquals(18, reserved.size());
        assertTrue(Set.of("ルミエール", "ソレイユ").containsAll(reserved));

        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_mens);
        settle(items.getChildFragmentManager());
        SearchFragment men = openSearch(main, items);
        // The men's search screen has two groups and no keyword field in its toolbar.
        assertEquals(2, lists(men).getExpandableListAdapter().getGroupCount());
        assertEquals(0, ((Toolbar) men.getView().findViewById(R.id.toolbar_search)).getMenu().size()); // no keyword field
        tapChild(lists(men), 1, 0); // マリーン > マリーン オム
        settle(items.getChildFragmentManager());
        assertEquals(List.of("マリーン", "マリーン", "マリーン"), brands(list(items)));

        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_kids);
        settle(items.getChildFragmentManager());
        tapChild(lists(openSearch(main, items)), 1, 0); // ソレイユ > ソレイユ キッズ
        settle(items.getChildFragmentManager());
        // The kids' wearer set from the header survives the list search.
        assertEquals(main.getString(R.string.main_wearer_kids), text(root(main), R.id.item_title_text));
        assertEquals(List.of("ソレイユ", "ソレイユ", "ソレイユ"), brands(list(items)));
    }

    @Test
    public void searchActivityOpensResultListsForABrandAndForAWord() {
        AppStartTest.launch();
        SearchActivity start = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ExpandableListView groups = start.findViewById(R.id.expand_list);
        // The same brand entry as in the item tab, here tapped from SearchActivity, which starts a
        // result screen.
        tapChild(groups, 8, 0); // ノワール > ノワール

        SearchListActivity byBrand = openList(start);
        assertEquals(byBrand.getString(R.string.search_result) + "ノワール", byBrand.getTitle().toString());
        assertEquals(List.of("ノワール", "ノワール", "ノワール", "ノワール", "ノワール", "ノワール"), brands(itemTab(byBrand)));

        // A submitted query starts a second result screen, read through openList like the first.
        searchView((Toolbar) start.findViewById(R.id.toolbar)).setQuery("ワンピース", true);
        SearchListActivity byWord = openList(start);
        assertEquals(byWord.getString(R.string.search_result) + "ワンピース", byWord.getTitle().toString());
        RecyclerView found = itemTab(byWord);
        assertEquals(3, count(found));
        // With no sort chosen, the list opens its newest item first.
        assertEquals(1022L, openFirst(byWord, found)); // the list's default order: newest first
    }
}
