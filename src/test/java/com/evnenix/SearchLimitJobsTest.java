/*
 * Robolectric checks of refining item searches through the SearchLimitFragment overlay, reusing
 * the SearchItemJobsTest and SearchWordJobsTest helpers. Each step taps a row of the refine
 * screen, gets back the picker that takes over the overlay container, and taps an entry. The
 * refine screen then shows the choice, and OK runs the search, after which settle waits for the
 * progress dialog before the count and rows are read. Refining is driven from MainActivity's item
 * tab and from a SearchListActivity result screen, where the refine screen starts from the search
 * already made.
 */
package com.evnenix;

import static com.evnenix.SearchItemJobsTest.brands;
import static com.evnenix.SearchItemJobsTest.count;
import static com.evnenix.SearchItemJobsTest.list;
import static com.evnenix.SearchItemJobsTest.openFirst;
import static com.evnenix.SearchItemJobsTest.openItemTab;
import static com.evnenix.SearchItemJobsTest.overlay;
import static com.evnenix.SearchItemJobsTest.root;
import static com.evnenix.SearchItemJobsTest.settle;
import static com.evnenix.SearchItemJobsTest.startMain;
import static com.evnenix.SearchItemJobsTest.tap;
import static com.evnenix.SearchItemJobsTest.tapChild;
import static com.evnenix.SearchItemJobsTest.tapRow;
import static com.evnenix.Members.text;
import static com.evnenix.SearchWordJobsTest.itemTab;
import static com.evnenix.SearchWordJobsTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.SearchActivity;
import com.evnenix.ui.fragments.SearchLimitBrandFragment;
import com.evnenix.ui.fragments.SearchLimitCategoryFragment;
import com.evnenix.ui.fragments.SearchLimitColorFragment;
import com.evnenix.ui.fragments.SearchLimitFragment;
import com.evnenix.ui.fragments.SearchLimitSizeFragment;
import com.evnenix.ui.fragments.SearchLimitSortFragment;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.search.SearchLimitKidsBrandFragment;
import com.evnenix.ui.search.SearchLimitMenBrandFragment;
import com.evnenix.ui.search.SearchListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Refine the item search (SearchLimitFragment and its size, sort, category, brand, colour, men's and kids' brand pickers). */
@RunWith(AppTestRunner.class)
public class SearchLimitJobsTest {

    /** Taps a row of the refine screen and returns the picker it opens. */
    static <T extends Fragment> T picker(FragmentActivity host, View refine, int rowId, Class<T> type) {
        // The row tap replaces the overlay's top fragment with the picker, and the type check
        // makes a wrong picker fail here instead of at a later cast.
        tap(refine, rowId);
        Fragment f = overlay(host);
        assertTrue(type.isInstance(f));
        return type.cast(f);
    }

    /**
     * This asserts that the refine screen is the top overlay fragment again, for example once a
     * picker has closed.
     */
    static SearchLimitFragment refine(FragmentActivity host) {
        Fragment f = overlay(host);
        assertTrue(f instanceof SearchLimitFragment);
        return (SearchLimitFragment) f;
    }

    @Test
    public void refineBySizeCategoryBrandAndColourFromTheItemTab() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);
        tap(items.getView(), R.id.refine_layout);
        View refine = refine(main).getView();
        // The default ladies wearer shows only the women's refine rows.
        assertEquals(View.VISIBLE, refine.findViewById(R.id.women_layout).getVisibility());
        assertEquals(View.GONE, refine.findViewById(R.id.men_layout).getVisibility());
        assertEquals(View.GONE, refine.findViewById(R.id.kids_layout).getVisibility());

        // Row 1 of the size list is M, and choosing it switches the row title to its selected
        // variant.
        tapRow(picker(main, refine, R.id.size_layout, SearchLimitSizeFragment.class).getView().findViewById(R.id.list_view), 1);
        assertEquals("M", text(refine, R.id.size_text_view));
        assertEquals(main.getString(R.string.search_limit_size_selected), text(refine, R.id.size_title));
        tapChild(picker(main, refine, R.id.category_layout, SearchLimitCategoryFragment.class).getView().findViewById(R.id.expandable_list_view), 1, 1);
        assertEquals("パンツ", text(refine, R.id.category_text_view));
        tapChild(picker(main, refine, R.id.brand_layout, SearchLimitBrandFragment.class).getView().findViewById(R.id.expandable_list_view), 1, 0);
        assertEquals("ノワール", text(refine, R.id.brand_text_view));
        tapRow(picker(main, refine, R.id.color_layout, SearchLimitColorFragment.class).getView().findViewById(R.id.list_view), 3);
        assertEquals("ネイビー", text(refine, R.id.color_text_view));
        // After four pickers, the refine screen is back on top and still waiting for OK.
        assertTrue(refine(main).isVisible());

        tap(refine, R.id.ok_button);
        settle(items.getChildFragmentManager());
        // OK closes the overlay entirely.
        assertNull(overlay(main));
        // The count 4 is one for each refined field: size, category, brand and colour.
        assertEquals("4", text(items.getView(), R.id.refine_count));
        // Only one item matches all four choices, and it is the one the first row opens.
        assertEquals(1015L, openFirst(main, list(items))); // ワイドデニムパンツ, navy, in M
        assertEquals(1, count(list(items)));
    }

    @Test
    public void menAndKidsRefineOfferTheirBrandPickersAndResetClearsTheChoice() {
        MainActivity main = startMain();
        ItemFragment items = openItemTab(main);
        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_mens);
        settle(items.getChildFragmentManager());
        tap(items.getView(), R.id.refine_layout);
        View refine = refine(main).getView();
        // With the men's wearer, the women's rows are hidden and the men's brand picker is offered
        // instead.
        assertEquals(View.GONE, refine.findViewById(R.id.women_layout).getVisibility());
        tapChild(picker(main, refine, R.id.men_brand_layout, SearchLimitMenBrandFragment.class).getView().findViewById(R.id.expandable_list_view), 0, 0);
        assertEquals("マリーン オム", text(refine, R.id.men_brand_text_view));
        tap(refine, R.id.ok_button);
        settle(items.getChildFragmentManager());
        // A single men's brand is one refinement, so the count shows 1.
        assertEquals("1", text(items.getView(), R.id.refine_count));
        assertEquals(List.of("マリーン", "マリーン", "マリーン"), brands(list(items)));

        tap(root(main), R.id.item_title_layout);
        tap(root(main), R.id.select_kids);
        settle(items.getChildFragmentManager());
        tap(items.getView(), R.id.refine_layout);
        refine = refine(main).getView();
        assertEquals(View.VISIBLE, refine.findViewById(R.id.kids_layout).getVisibility());
        tapChild(picker(main, refine, R.id.kids_brand_layout, SearchLimitKidsBrandFragment.class).getView().findViewById(R.id.expandable_list_view), 0, 0);
        assertEquals("ソレイユ キッズ", text(refine, R.id.kids_brand_text_view));
        assertEquals(main.getString(R.string.search_limit_brand_selected), text(refine, R.id.kids_brand_title));
        // The cancel button resets the choice: the brand text empties and the title goes back to
        // its unselected form.
        tap(refine, R.id.cancel_button);
        assertEquals("", text(refine, R.id.kids_brand_text_view));
        assertEquals(main.getString(R.string.search_limit_brand), text(refine, R.id.kids_brand_title));
        tap(refine, R.id.ok_button);
        settle(items.getChildFragmentManager());
        // After the reset, OK leaves no refinement, so the list holds all three kids' items.
        assertEquals("0", text(items.getView(), R.id.refine_count));
        assertEquals(3, count(list(items)));
    }

    @Test
    public void resultListSortsByPriceAndRefinesByColour() {
        // The app start runs first so the masters are loaded before SearchActivity opens on its
        // own.
        AppStartTest.launch();
        SearchActivity start = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tapChild(start.findViewById(R.id.expand_list), 2, 1); // ボトムス > パンツ
        SearchListActivity found = openList(start);
        assertEquals(3, count(itemTab(found)));

        tap(found.findViewById(R.id.sort_button));
        // Row 2 of the sort picker is lowest price first, and the sort button then shows that
        // order.
        tapRow(((SearchLimitSortFragment) overlay(found)).getView().findViewById(R.id.list_view), 2);
        settle(found.getSupportFragmentManager());
        assertEquals("価格の安い順", text(root(found), R.id.sort_button));
        RecyclerView rows = itemTab(found);
        // The cheapest pants open first.
        assertEquals(1005L, openFirst(found, rows)); // センタープレスパンツ, 7,400 yen

        tap(found.findViewById(R.id.refine_button));
        View refine = refine(found).getView();
        assertEquals(View.VISIBLE, refine.findViewById(R.id.women_layout).getVisibility());
        // The result screen's category already shows in the refine screen, so only a colour is
        // added.
        assertEquals("パンツ", text(refine, R.id.category_text_view));
        tapRow(picker(found, refine, R.id.color_layout, SearchLimitColorFragment.class).getView().findViewById(R.id.list_view), 1);
        tap(refine, R.id.ok_button);
        settle(found.getSupportFragmentManager());
        // The title joins the search_result prefix with the search terms, separated by ", ".
        assertEquals(found.getString(R.string.search_result) + "パンツ, ブラック", found.getTitle().toString());
        assertEquals(2, count(itemTab(found)));
    }

    @Test
    public void reservedResultRefinesWithTheReservableBrands() {
        AppStartTest.launch();
        SearchActivity start = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tapChild(start.findViewById(R.id.expand_list), 12, 1); // 予約できるブランド > ルミエール
        SearchListActivity found = openList(start);
        assertEquals(found.getString(R.string.search_result) + "ルミエール", found.getTitle().toString());
        assertEquals(13, count(itemTab(found)));

        tap(found.findViewById(R.id.refine_button));
        View refine = refine(found).getView();
        // A reserved-brand result gives the refine screen its reserved title.
        assertEquals(found.getString(R.string.search_reserved_title), ((Toolbar) refine.findViewById(R.id.toolbar)).getTitle().toString());
        ExpandableListView brands = picker(found, refine, R.id.brand_layout, SearchLimitBrandFragment.class).getView().findViewById(R.id.expandable_list_view);
        Wait.until(() -> brands.getExpandableListAdapter() != null);
        // The brand picker here offers only the two reservable brands, not every brand.
        assertEquals(2, brands.getExpandableListAdapter().getGroupCount()); // ルミエール, ソレイユ
        tapChild(brands, 1, 0); // ソレイユ > ソレイユ
        tap(refine, R.id.ok_button);
        settle(found.getSupportFragmentManager());
        // Choosing the second reservable brand leaves five rows, all of that brand.
        assertEquals(List.of("ソレイユ", "ソレイユ", "ソレイユ", "ソレイユ", "ソレイユ"), brands(itemTab(found)));
    }
}
