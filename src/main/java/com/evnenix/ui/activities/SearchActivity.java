/*
 * Search entry screen: an expandable list of categories, brands, colors and reserved brands, plus
 * a toolbar search view with live keyword suggestions. On create, the search master is fetched
 * from SearchMasterService, saved to the local database and read back with ActiveAndroid queries
 * to fill SearchExpandableAdapter. Typing sends each non-empty query to SearchSuggestService and
 * fills a MatrixCursor shown by the search view. The response is kept in searchSuggest so a tapped
 * suggestion can be mapped back to its word. Submitting a query, tapping a suggestion or tapping a
 * list child each opens SearchListActivity with a matching intent.
 */
package com.evnenix.ui.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.api.responses.SearchMaster;
import com.evnenix.data.api.responses.SearchSuggest;
import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.SearchSuggestService;
import com.evnenix.data.db.model.Brand;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.Category;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.Color;
import com.evnenix.data.db.model.KidsBrandChild;
import com.evnenix.data.db.model.MenBrandChild;
import com.evnenix.data.db.model.ReservedBrand;
import com.evnenix.ui.adapters.SearchExpandableAdapter;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.search.SearchListActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class SearchActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {
    @Inject SearchMasterService searchMasterService;
    @Inject SearchSuggestService searchSuggestService;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.expand_list) ExpandableListView expandableListView;

    SearchView searchView;
    SearchExpandableAdapter expandableAdapter;

    /**
     * Both start as empty subscriptions, so unsubscribe calls are valid before any request is
     * made.
     */
    Subscription searchSubscription = Subscriptions.empty();
    Subscription suggestSubscription = Subscriptions.empty();

    CursorAdapter suggestionsAdapter;
    /**
     * Latest suggestion response. Its word list is in the same order as the cursor rows, which
     * onSuggestionClick relies on.
     */
    SearchSuggest searchSuggest;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        setupSearchView(menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search);

        ButterKnife.bind(this);

        // Injection must come before loadSearchMaster below, which uses searchMasterService.
        CrossRentalApp.from(this).inject(this);

        setupToolbar(toolbar);

        // Loads on a fresh start, or after recreation if the list shows no header views.
        if (savedInstanceState == null || expandableListView.getHeaderViewsCount() == 0) {
            loadSearchMaster();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending work so callbacks do not reach views of a destroyed activity.
        searchSubscription.unsubscribe();
        if (suggestSubscription != null && !suggestSubscription.isUnsubscribed())
            suggestSubscription.unsubscribe();
    }

    private void setupSearchView(Menu menu) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView)menu.findItem(R.id.search).getActionView();

        // The searchable configuration is taken from SearchListActivity, the screen that shows the
        // results.
        ComponentName componentName  = new ComponentName(this, SearchListActivity.class);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);

        searchView.setSearchableInfo(searchableInfo);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                requestSuggestions(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                startActivity(SearchListActivity.createWordIntent(SearchActivity.this, query));
                return true;
            }
        });
        // setIconified(false) shows the search view expanded; clearFocus then keeps the keyboard
        // from opening at once.
        searchView.setIconified(false);
        searchView.clearFocus();

        // Must run after searchView is assigned above, since it attaches the adapter to it.
        setupSuggestionsAdapter();
    }

    private void setupSuggestionsAdapter() {
        final String[] FIELDS = {"keyword"};
        final int[] VIEWS = {android.R.id.text1};
        // Starts with no cursor, and fillSuggestions supplies one for each response. The keyword
        // column is shown in text1 of a simple one-line row.
        suggestionsAdapter = new SimpleCursorAdapter(
                this,
                android.R.layout.simple_list_item_1,
                null,
                FIELDS,
                VIEWS,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        );

        searchView.setSuggestionsAdapter(suggestionsAdapter);
        searchView.setOnSuggestionListener(suggestionListener);
    }

    private SearchView.OnSuggestionListener suggestionListener = new SearchView.OnSuggestionListener() {
        @Override
        public boolean onSuggestionClick(int position) {
            // Example: for words [a, ab, abc], tapping row 1 opens the list for ab.
            startActivity(SearchListActivity.createWordIntent(SearchActivity.this, searchSuggest.words.get(position)));
            return true;
        }

        @Override
        public boolean onSuggestionSelect(int position) {
            // Returning true consumes keyboard selection, so the search view does not rewrite the
            // query text.
            return true;
        }
    };

    private void loadSearchMaster() {
        // bindActivity ties the request to this activity. Results are handled on the main thread
        // because they build the list views.
        searchSubscription = AppObservable.bindActivity(this, searchMasterService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchMaster -> this.onSearchMasterLoaded(searchMaster),
                        e -> this.showError(e));
    }

    private void onSearchMasterLoaded(SearchMaster searchMaster) {
        // Saving first lets setupExpandableList read the master back from the database.
        searchMaster.save();

        setupExpandableList();
    }

    private void setupExpandableList() {
        expandableAdapter = new SearchExpandableAdapter(this, ItemFragment.WearerType.WOMEN.name());

        expandableAdapter.setCategories(new Select().from(Category.class).execute());
        expandableAdapter.setBrands(new Select().from(Brand.class).execute());
        expandableAdapter.setColors(new Select().from(Color.class).execute());

        List<ReservedBrand> reservedBrands = new Select().from(ReservedBrand.class).execute();
        // An extra entry from newInstanceAllSelection goes at index 0, so it is listed first among
        // the reserved brands.
        reservedBrands.add(0,ReservedBrand.newInstanceAllSelection(this));
        expandableAdapter.setReservedBrands(reservedBrands);

        expandableListView.setOnChildClickListener(this);
        expandableListView.setAdapter(expandableAdapter);
    }

    private void requestSuggestions(String keyword) {
        // Cancels the previous request so that a slow answer for an older query cannot overwrite
        // newer suggestions: typing a, then ab, keeps only the ab response.
        if (suggestSubscription != null && !suggestSubscription.isUnsubscribed())
            suggestSubscription.unsubscribe();

        // An empty query emits nothing, so no request is made and the current suggestions stay on
        // screen. An error goes to onSuggestError and ends only that request.
        suggestSubscription = Observable.just(keyword)
                .filter(key -> isNotEmpty(key))
                .flatMap(key -> searchSuggestService.get(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggest -> this.fillSuggestions(suggest),
                        e -> this.onSuggestError(e));
    }

    private void fillSuggestions(SearchSuggest suggest) {
        // CursorAdapter needs an _id column, and each row's id is its index in suggest.words.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "keyword"});
        for (int i = 0; i < suggest.words.size(); i++) {
            String[] row = {String.valueOf(i), suggest.words.get(i)};
            matrixCursor.addRow(row);
        }

        searchSuggest = suggest;

        // changeCursor also closes the previous cursor.
        suggestionsAdapter.changeCursor(matrixCursor);
    }

    private void onSuggestError(Throwable ex) { }

    private static Boolean isNotEmpty(String keyword) {
        return keyword.length() > 0;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Each child comes back as an ActiveAndroid model, and its concrete type decides which
        // SearchListActivity intent is built.
        com.activeandroid.Model data = (com.activeandroid.Model) expandableAdapter.getChild(groupPosition, childPosition);

        if (data instanceof CategoryChild) {
            startActivity(SearchListActivity.createCategoryIntent(this, (CategoryChild) data));

        } else if (data instanceof BrandChild) {
            startActivity(SearchListActivity.createBrandIntent(this, (BrandChild) data));

        } else if (data instanceof Color) {
            startActivity(SearchListActivity.createColorIntent(this, (Color) data));

        } else if (data instanceof MenBrandChild) {
            startActivity(SearchListActivity.createMenBrandIntent(this, (MenBrandChild) data));

        } else if (data instanceof KidsBrandChild) {
            startActivity(SearchListActivity.createKidsBrandIntent(this, (KidsBrandChild) data));

        } else if (data instanceof ReservedBrand) {
            startActivity(SearchListActivity.createReservedBrandIntent(this, (ReservedBrand) data));

        } else {
            // Returning false leaves the click to the list's default handling.
            return false;
        }

        return true;
    }
}
