/*
 * Fragment for the refine screen of a search: it shows the filters chosen so far and hands every
 * pick, apply, reset and close action to the host activity through OnFragmentInteractionListener.
 * newInstance packs the starting filters into arguments, onCreate unpacks them into fields, and
 * onCreateView binds the views and draws the section that matches the wearer value. Only the women
 * section gets a toolbar SearchView, whose text changes feed RxJava suggestion requests into a
 * cursor adapter. Each resume logs analytics and fires page-view and chat-action requests; their
 * subscriptions and the suggestion one are cancelled in onDestroyView.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.chat.GetChatActionResponse;
import com.evnenix.data.api.responses.SearchSuggest;
import com.evnenix.data.api.services.SearchSuggestService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.Color;
import com.evnenix.data.db.model.KidsBrandChild;
import com.evnenix.data.db.model.MenBrandChild;
import com.evnenix.data.db.model.SizeCondition;
import com.evnenix.data.dmp.DmpPageViewType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.type.StockType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.util.ViewUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class SearchLimitFragment extends BaseFragment {
    public static final String TAG = SearchLimitFragment.class.getSimpleName();
    @BindView(R.id.category_title)
    TextView categoryTitle;
    @BindView(R.id.category_text_view)
    TextView categoryTextView;
    @BindView(R.id.brand_title)
    TextView brandTitle;
    @BindView(R.id.brand_text_view)
    TextView brandTextView;
    @BindView(R.id.color_title)
    TextView colorTitle;
    @BindView(R.id.color_text_view)
    TextView colorTextView;
    @BindView(R.id.size_title)
    TextView sizeTitle;
    @BindView(R.id.size_text_view)
    TextView sizeTextView;
    @BindView(R.id.ok_button)
    Button okButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.kids_layout)
    LinearLayout kidsLayout;
    @BindView(R.id.women_layout)
    LinearLayout womenLayout;
    @BindView(R.id.men_layout)
    LinearLayout menLayout;
    @BindView(R.id.men_brand_title)
    TextView menBrandTitle;
    @BindView(R.id.men_brand_text_view)
    TextView menBrandTextView;
    @BindView(R.id.kids_brand_title)
    TextView kidsBrandTitle;
    @BindView(R.id.kids_brand_text_view)
    TextView kidsBrandTextView;
    /**
     * Set only by setupSearchView, which runs only for the women wearer, so code that reads it
     * must stay on the women path.
     */
    SearchView searchView;
    /**
     * The filter fields below start from the arguments, change through the public setters, are
     * nulled by clearFilters and are passed as a group to applyFilters.
     */
    CategoryChild category;
    BrandChild brand;
    Color color;
    SizeCondition size;
    StockType stockType;
    String word;
    MenBrandChild menBrand;
    KidsBrandChild kidsBrand;
    /**
     * Must be non-null, because updateWearerViews, onCreateView and onOkButtonClicked call equals
     * on it; any value other than the WOMEN or MEN names selects the kids section.
     */
    String wearer;
    boolean reserved;
    String transitionType;
    CursorAdapter suggestionAdapter;
    /**
     * Last suggestion result shown; its words list is in the same order as the cursor rows, so a
     * suggestion position indexes it directly.
     */
    SearchSuggest searchSuggest;
    @Inject
    SearchSuggestService searchSuggestService;
    SharedPreferenceHelper sharedPreferenceHelper;
    @Inject
    DmpSendService dmpSendService;
    @Inject
    ChatActionService chatActionService;
    /**
     * Replaced on every query change; starting as an empty subscription lets the first unsubscribe
     * check and onDestroyView run without a null test.
     */
    Subscription searchSubscription = Subscriptions.empty();
    private Unbinder unbinder;
    private OnFragmentInteractionListener listener;
    private Subscription dmpSubscription = Subscriptions.empty();
    private Subscription chatSubscription = Subscriptions.empty();
    private AnalyticsManager analyticsManager;
    /**
     * Clicking or selecting a suggestion copies its word into the search box without submitting
     * it; returning true tells SearchView the event is handled, so it skips its own default
     * handling.
     */
    private SearchView.OnSuggestionListener suggestionListener = new SearchView.OnSuggestionListener() {
        @Override
        public boolean onSuggestionClick(int position) {
            String query = searchSuggest.words.get(position);
            searchView.setQuery(query, false);
            return true;
        }

        @Override
        public boolean onSuggestionSelect(int position) {
            String query = searchSuggest.words.get(position);
            searchView.setQuery(query, false);
            return true;
        }
    };

    /**
     * Shows the layout for the current wearer and fills its fields, using the plain title and
     * empty text when a filter is null and the selected title with the item's name otherwise.
     * Example: wearer "MEN" with menBrand null shows the men layout with the plain brand title and
     * an empty brand text.
     */
    private void updateWearerViews() {
        if (wearer.equals(ItemFragment.WearerType.WOMEN.name())) {
            womenLayout.setVisibility(View.VISIBLE);
            // A null word shows as an empty query, which is also what clearFilters leads to.
            searchView.setQuery((null == word) ? "" : word, false);
            categoryTitle.setText(null == category ? R.string.search_limit_category : R.string.search_limit_category_selected);
            categoryTextView.setText(null == category ? "" : category.categoryName);
            brandTitle.setText(null == brand ? R.string.search_limit_brand : R.string.search_limit_brand_selected);
            brandTextView.setText(null == brand ? "" : brand.brandName);
            colorTitle.setText(null == color ? R.string.search_limit_color : R.string.search_limit_color_selected);
            colorTextView.setText(null == color ? "" : color.colorGroupName);
            sizeTitle.setText(null == size ? R.string.search_limit_size : R.string.search_limit_size_selected);
            sizeTextView.setText(null == size ? "" : size.sizeName);
        } else  if (wearer.equals(ItemFragment.WearerType.MEN.name())) {
            menLayout.setVisibility(View.VISIBLE);
            menBrandTitle.setText(null == menBrand ? R.string.search_limit_brand : R.string.search_limit_brand_selected);
            menBrandTextView.setText(null == menBrand ? "" : menBrand.brandName);
        } else {
            kidsLayout.setVisibility(View.VISIBLE);
            kidsBrandTitle.setText(null == kidsBrand ? R.string.search_limit_brand : R.string.search_limit_brand_selected);
            kidsBrandTextView.setText(null == kidsBrand ? "" : kidsBrand.brandName);
        }
    }

    private void setupSearchView() {
        if (reserved) {
            toolbar.setTitle(R.string.search_reserved_title);
        }

        // The search item comes from this menu, so the inflate must happen before the action view
        // is looked up.
        toolbar.inflateMenu(R.menu.menu_search);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Links the view to the searchable settings of the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Fires on every edit, so each keystroke cancels the previous request and starts a
                // new one.
                requestSuggestions(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (null != analyticsManager) {
                    Bundle tapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.REFINE.getScreenName(), AnalyticsParameterName.KEYWORD.getLabel());
                    analyticsManager.logTapEvent(tapBundle);
                }

                searchView.clearFocus();
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search.
                return true;
            }
        });
        // Expands the search box; for the REFINE transition type focus is then dropped so the box
        // opens without taking input focus.
        searchView.setIconified(false);

        // transitionType must be non-null here, as equals is called on it.
        if (transitionType.equals(ItemFragment.SearchTransitionType.REFINE.name())) {
            searchView.clearFocus();
        }

        setupSuggestionAdapter();
    }

    /**
     * The adapter starts with no cursor; showSuggestions swaps in a new one for each result, and
     * the "keyword" column is shown in text1 of each row.
     */
    private void setupSuggestionAdapter() {
        String[] from = {"keyword"};
        int[] to = {android.R.id.text1};

        // 2 = FLAG_REGISTER_CONTENT_OBSERVER
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(getActivity(),
                android.R.layout.simple_list_item_1,
                null,
                from,
                to,
                2);
        suggestionAdapter = cursorAdapter;

        searchView.setSuggestionsAdapter(cursorAdapter);
        searchView.setOnSuggestionListener(suggestionListener);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener((View view) -> {
            onNavigationClicked(view);
        });
    }

    private void onNavigationClicked(View view) {
        if(null != analyticsManager) {
            Bundle tapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.REFINE.getScreenName(), AnalyticsParameterName.CLOSE.getLabel());
            analyticsManager.logTapEvent(tapBundle);
        }
        listener.closeScreen();
    }

    /**
     * Returns false for an empty string; a null argument would throw, since length is called on
     * it.
     */
    private static Boolean isNonEmpty(String text) {
        return text.length() > 0;
    }

    /**
     * Only non-null optional values are written, so onCreate reads back null for missing objects
     * and 0 for a missing stock. wearer, reserved and transitionType are always written. The keys
     * here must match the ones read in onCreate.
     */
    public static SearchLimitFragment newInstance(CategoryChild category,
                                                  BrandChild brand,
                                                  Color color,
                                                  SizeCondition size,
                                                  Integer stock,
                                                  String word,
                                                  MenBrandChild menBrand,
                                                  KidsBrandChild kidsBrand,
                                                  boolean reserved,
                                                  String wearer,
                                                  String transitionType) {
        SearchLimitFragment fragment = new SearchLimitFragment();
        Bundle args = new Bundle();
        if (null != category) {
            args.putParcelable("category", category);
        }

        if (null != brand) {
            args.putParcelable("brand", brand);
        }

        if (null != color) {
            args.putParcelable("color", color);
        }

        if (null != size) {
            args.putParcelable("size", size);
        }

        if (null != stock) {
            args.putInt("stock", stock);
        }

        if (null != word) {
            args.putString("word", word);
        }

        if (null != menBrand) {
            args.putParcelable("men_brand", menBrand);
        }

        if (null != kidsBrand) {
            args.putParcelable("kids_brand", kidsBrand);
        }

        args.putString("wearer", wearer);

        args.putBoolean("reserved", reserved);

        args.putString("transition_type", transitionType);

        fragment.setArguments(args);
        return fragment;
    }

    private static void onChatActionSuccess(GetChatActionResponse getChatActionResponse) {

    }

    private static void onChatActionError(Throwable throwable) {

    }

    private static void onDmpSent(String dmpResponse) {

    }

    private static void onDmpError(Throwable error) {

    }

    private void onSuggestError(Throwable error) {
    }

    /**
     * Cancels any earlier request first, so only the result for the latest text reaches
     * showSuggestions. Empty text is dropped by the filter, so no request is made and the adapter
     * keeps its previous cursor. Errors go to onSuggestError.
     */
    private void requestSuggestions(String text) {
        if (null != searchSubscription && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }

        searchSubscription = Observable.just(text)
                .filter(query -> isNonEmpty(query))
                .flatMap(query -> searchSuggestService.get(query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggests -> {
                    showSuggestions(suggests);
                }, error -> onSuggestError(error));
    }


    /**
     * Resets the filters held by this fragment and redraws; wearer, reserved and transitionType
     * stay as they are, so the same section is shown again with empty values.
     */
    private void clearFilters() {
        category = null;
        brand = null;
        color = null;
        size = null;
        stockType = null;

        word = null;
        menBrand = null;
        kidsBrand = null;

        updateWearerViews();
    }

    /**
     * The millisecond timestamp loses its last three digits to become whole seconds, so "12345678"
     * becomes "12345". sharedPreferenceHelper must already be set by onCreateView. The request
     * runs on the io scheduler and its result is delivered on the main thread.
     */
    private void loadChatAction() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String epochTime = timeStamp.substring(0, timeStamp.length() - 3);
        String trackingId = sharedPreferenceHelper.getUuid();
        String userId = String.valueOf(sharedPreferenceHelper.getUserId());

        chatSubscription = AppObservable
                .bindFragment(this, chatActionService.get(userId, trackingId, epochTime, DmpPageViewType.REFINE.getValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onChatActionSuccess(response);
                },
                        error -> {
                            onChatActionError(error);
                        });
    }

    /**
     * Builds a cursor with an "_id" column, which CursorAdapter requires, and a "keyword" column,
     * one row per word, where _id is the word's index. An empty word list gives an empty cursor.
     */
    private void showSuggestions(SearchSuggest suggest) {
        final String[] columns = {"_id", "keyword"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String[] temp = new String[2];

        for (int i = 0; i < suggest.words.size(); ++i) {
            temp[0] = String.valueOf(i);
            temp[1] = suggest.words.get(i);
            cursor.addRow(temp);
        }

        // Stored before the cursor is swapped, so a position from the suggestion listener always
        // indexes the list that the shown rows came from.
        searchSuggest = suggest;
        suggestionAdapter.changeCursor(cursor);
    }

    /**
     * Unlike loadChatAction, this sends the epoch in milliseconds. The subscription is kept so
     * onDestroyView can cancel it.
     */
    public void sendPageViewLog() {
        long epoch = System.currentTimeMillis();
        DmpRequest request = new DmpRequest(
                epoch,
                "APP",
                DmpSchemaType.PAGE_VIEW.getValue(),
                "Android",
                DmpPageViewType.REFINE.getValue(),
                String.valueOf(sharedPreferenceHelper.getUserId()),
                sharedPreferenceHelper.getUuid(),
                "",
                "");

        dmpSubscription = AppObservable.bindFragment(this, dmpSendService.get(request.toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                            onDmpSent(value);
                        },
                        error -> {
                            onDmpError(error);
                        });
    }

    /**
     * The setters below update the field and its two views at once, so they may only run while the
     * views are bound. The argument must be non-null, since its name is read.
     */
    public void setBrand(BrandChild brandChild) {
        brand = brandChild;
        brandTitle.setText(R.string.search_limit_brand_selected);
        brandTextView.setText(brandChild.brandName);
    }

    public void setCategory(CategoryChild categoryChild) {
        category = categoryChild;
        categoryTitle.setText(R.string.search_limit_category_selected);
        categoryTextView.setText(categoryChild.categoryName);
    }

    public void setColor(Color colorChild) {
        color = colorChild;
        colorTitle.setText(R.string.search_limit_color_selected);
        colorTextView.setText(colorChild.colorGroupName);
    }

    public void setKidsBrand(KidsBrandChild kidsBrandChild) {
        kidsBrand = kidsBrandChild;
        kidsBrandTitle.setText(R.string.search_limit_brand_selected);
        kidsBrandTextView.setText(kidsBrandChild.brandName);
    }

    public void setMenBrand(MenBrandChild menBrandChild) {
        menBrand = menBrandChild;
        menBrandTitle.setText(R.string.search_limit_brand_selected);
        menBrandTextView.setText(menBrandChild.brandName);
    }

    public void setSize(SizeCondition sizeChild) {
        size = sizeChild;
        sizeTitle.setText(R.string.search_limit_size_selected);
        sizeTextView.setText(sizeChild.sizeName);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CrossRentalApp.from(activity).inject(this);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Each picker click briefly disables its view through ViewUtil and then asks the host to open
     * the matching picker.
     */
    @OnClick(R.id.brand_layout)
    void onBrandClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openBrandPicker();
    }

    @OnClick(R.id.cancel_button)
    void onCancelButtonClicked(View view) {
        ViewUtil.disableTemporarily(view);

        if(null != analyticsManager) {
            Bundle tapBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.REFINE.getScreenName(), AnalyticsParameterName.RESET.getLabel());
            analyticsManager.logTapEvent(tapBundle);
        }

        // The host is told first; the local fields and views are then cleared to match.
        listener.resetFilters();

        clearFilters();
    }

    @OnClick(R.id.category_layout)
    void onCategoryClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openCategoryPicker();
    }

    @OnClick(R.id.color_layout)
    void onColorClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openColorPicker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            category = getArguments().getParcelable("category");
            brand = getArguments().getParcelable("brand");
            color = getArguments().getParcelable("color");
            size = getArguments().getParcelable("size");
            // When no stock was passed, getInt returns 0 and that level is handed to
            // StockType.fromLevel.
            stockType = StockType.fromLevel(getArguments().getInt("stock"));
            word = getArguments().getString("word");
            reserved = getArguments().getBoolean("reserved", false);

            wearer = getArguments().getString("wearer");
            menBrand = getArguments().getParcelable("men_brand");
            kidsBrand = getArguments().getParcelable("kids_brand");
            transitionType = getArguments().getString("transition_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_limit, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both helpers stay null without an activity; the analytics calls check for null, but
        // sendPageViewLog and loadChatAction use sharedPreferenceHelper directly.
        if (null != getActivity()) {
            sharedPreferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }

        setupToolbar();

        // The search view has to exist before updateWearerViews, whose women branch writes the
        // query into it.
        if (wearer.equals(ItemFragment.WearerType.WOMEN.name())) {
            setupSearchView();
        }

        updateWearerViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Cancels the suggestion request so its result is not delivered after the views have been
        // unbound.
        searchSubscription.unsubscribe();

        if (!dmpSubscription.isUnsubscribed()) {
            dmpSubscription.unsubscribe();
        }

        if (!chatSubscription.isUnsubscribed()) {
            chatSubscription.unsubscribe();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity taken in onAttach.
        listener = null;
    }

    @OnClick(R.id.kids_brand_layout)
    void onKidsBrandClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openKidsBrandPicker();
    }

    @OnClick(R.id.men_brand_layout)
    void onMenBrandClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openMenBrandPicker();
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClicked(View view) {
        ViewUtil.disableTemporarily(view);
        // Only the women section has a search box, so other wearers send on the word they were
        // given unchanged.
        if (wearer.equals(ItemFragment.WearerType.WOMEN.name())) {
            word = searchView.getQuery().toString();
        }
        listener.applyFilters(category, brand, color, size, stockType, word, menBrand, kidsBrand);
    }

    @Override
    public void onResume() {
        super.onResume();

        // アナリティクストラッキング
        if(null != analyticsManager) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.REFINE.getScreenName());
        }

        // Both requests are sent again on every resume, not only the first time the screen is
        // shown.
        sendPageViewLog();
        loadChatAction();
    }

    @OnClick(R.id.size_layout)
    void onSizeClicked(View view) {
        ViewUtil.disableTemporarily(view);
        listener.openSizePicker();
    }

    /**
     * Contract the host activity must implement; the fragment does no picking, filtering or
     * navigation itself and hands all of it to these callbacks.
     */
    public interface OnFragmentInteractionListener {
        void openCategoryPicker();

        void openBrandPicker();

        void openColorPicker();

        void openSizePicker();

        void applyFilters(CategoryChild category, BrandChild brand, Color color, SizeCondition size, StockType stockType, String word, MenBrandChild menBrand, KidsBrandChild kidsBrand);

        void resetFilters();

        void closeScreen();

        void openKidsBrandPicker();

        void openMenBrandPicker();
    }
}
