/*
 * Shows item, style and staff rankings in one RecyclerView, swapping the adapter and its
 * endless-scroll listener on tab selection, and handles favorites, detail screens and an
 * information badge in the options menu. Loads run through injected services as Rx Observables
 * bound to the fragment, execute on the io scheduler, are delivered on the main thread and are
 * held in one CompositeSubscription that onStop clears and onDestroyView unsubscribes. Each page
 * response passes through applyPaging and then its adapter, while errors and completions reset
 * refresh and paging state for all three lists.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.chat.GetChatActionResponse;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CommonStatusResponse;
import com.evnenix.data.api.responses.ItemListResponse;
import com.evnenix.data.api.responses.StaffRanking;
import com.evnenix.data.api.responses.StaffRankingResponse;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.api.services.ItemRankingService;
import com.evnenix.data.api.services.StaffRankingService;
import com.evnenix.data.api.services.StyleRankingService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.db.dto.InformationDto;
import com.evnenix.data.db.model.Information;
import com.evnenix.data.dmp.DmpPageViewType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.helper.TabScrollEventHelper;
import com.evnenix.ui.activities.InformationActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.adapters.AbstractRankingAdapter;
import com.evnenix.ui.adapters.ItemRankingAdapter;
import com.evnenix.ui.adapters.StaffRankingAdapter;
import com.evnenix.ui.adapters.StyleRankingAdapter;
import com.evnenix.ui.listener.EndlessRecyclerOnScrollListener;
import com.evnenix.ui.listener.TabVisibilityListener;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.views.RankingStyleItemView;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.InformationUtil;

import io.karte.android.tracking.Tracker;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as pull-to-refresh listener, favorite-click listener for both the style and staff
 * adapters, and staff selection listener; which favorite service a click reaches depends on
 * currentTab at click time.
 */
public class RankingFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RankingStyleItemView.OnRankingFavoriteClickListener, StaffRankingAdapter.StaffSelectedListener {

    private Unbinder unbinder;
    /**
     * Created anew in each onCreateView; every request started here is added to it so lifecycle
     * callbacks can cancel them together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Decides which list refresh, favorite clicks and grid span sizes act on; the tab listener
     * sets it and setupTabs resets it to ITEM.
     */
    private RankingTab currentTab = RankingTab.ITEM;
    private ItemRankingAdapter itemAdapter;
    /**
     * One scroll listener per list, all built on the same grid layout manager; only the one for
     * the current tab is attached to the RecyclerView at a time, and each keeps its own page
     * number.
     */
    private EndlessRecyclerOnScrollListener itemScrollListener;
    private StyleRankingAdapter styleAdapter;
    private EndlessRecyclerOnScrollListener styleScrollListener;
    private StaffRankingAdapter staffAdapter;
    private EndlessRecyclerOnScrollListener staffScrollListener;

    @Inject StyleRankingService styleRankingService;
    @Inject ItemRankingService itemRankingService;
    @Inject StaffRankingService staffRankingService;
    @Inject AddFavoriteStyleService addFavoriteStyleService;
    @Inject DeleteFavoriteStyleService deleteFavoriteStyleService;
    @Inject AddFavoriteStaffCoordService addFavoriteStaffCoordService;
    @Inject DeleteFavoriteStaffCoordService deleteFavoriteStaffCoordService;
    @Inject InformationService informationService;
    @Inject DmpSendService dmpSendService;
    @Inject ChatActionService chatActionService;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    private enum RankingTab {
        STYLE, ITEM, STAFF;
    }

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    /**
     * Opting into the options menu is what makes onCreateOptionsMenu run and build the bell badge.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Add Menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection happens on attach, before onCreateView, so the services are set by the time
        // onStart issues the first page loads.
        final CrossRentalApp app = CrossRentalApp.from(activity);
        app.inject(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_coordinate, menu);
        MenuItem informationItem = menu.findItem(R.id.action_information);
        // The information entry gets a custom bell layout as its action view; the count, layout
        // and plus views are cached so updateBadge can change them later.
        MenuItemCompat.setActionView(informationItem, R.layout.item_menu_bell);
        countTextView = (TextView) informationItem.getActionView().findViewById(R.id.count_text_view);
        countLayout = (LinearLayout) informationItem.getActionView().findViewById(R.id.count_layout);
        plusTextView = (TextView) informationItem.getActionView().findViewById(R.id.plus_text_view);
        // The menu can be rebuilt after a count was already loaded, so the last known count is
        // drawn onto the fresh views straight away.
        updateBadge(informationCount);
        // A custom action view does not route taps to onOptionsItemSelected, so it gets its own
        // click listener, which logs and opens the information screen the same way.
        informationItem.getActionView().setOnClickListener(this::openInformation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When InformationUtil.isOverOneHour is true for the stored last-load time, the list is
        // fetched from the server and saved; otherwise only InformationDto.findNew is counted. A
        // successful server fetch stores a new load time, which this check reads on the next
        // resume.
        if (InformationUtil.isOverOneHour(preferenceHelper.getInformationLoading(), System.currentTimeMillis())) {
            loadInformationList();
        }
        else {
            loadNewInformation();
        }
        // Clears any refresh spinner left from before the pause, since the requests that would
        // have stopped it were cancelled in onStop.
        swipeRefreshLayout.setRefreshing(false);

        if (visible) {
            sendChatAction();
        }
        if (visible) {
            // visible stays true until the fragment is first hidden, so a fragment that starts
            // shown reports its tab here; a hidden one reports through onHiddenChanged once shown
            // again.
            switch (currentTab) {
                case ITEM:
                    Tracker.view(KarteViewName.RANKING_ITEM.getValue(), KarteViewTitle.RANKING_ITEM.getLabel());
                    break;
                case STYLE:
                    Tracker.view(KarteViewName.RANKING_COORDE.getValue(), KarteViewTitle.RANKING_COORDE.getLabel());
                    break;
                case STAFF:
                    Tracker.view(KarteViewName.RANKING_STAFF_COORDE.getValue(), KarteViewTitle.RANKING_STAFF_COORDE.getLabel());
                    break;
            }
        }
        // The page-view event is sent on every resume, whether the fragment is hidden or not.
        sendDmpPageView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only empty adapters are loaded, so coming back from another screen keeps pages already
        // fetched; because onStop cancelled pending requests, a list that was still empty is asked
        // for page 1 again.
        if (!itemAdapter.hasItems()) loadItemPage(1);
        if (!styleAdapter.hasItems()) loadStylePage(1);
        if (!staffAdapter.hasItems()) loadStaffPage(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear cancels pending requests but keeps the composite usable, so loads started in the
        // next onStart can still be added.
        subscriptions.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_ranking, container, false);
        // The three @BindView fields are bound here, and onDestroyView releases them through the
        // stored unbinder.
        this.unbinder = ButterKnife.bind(this, root);
        // The preference helper and analytics manager are only created when an activity is
        // present; every analytics call below checks for null first.
        if (this.getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(this.getActivity());
            analyticsManager = new AnalyticsManager(this.getActivity());
        }
        // setupTabs only reads the adapters later, when a tab is selected, but setupRecyclerView
        // must follow initAdapters because it installs itemAdapter and creates the scroll
        // listeners that resetLoadState uses.
        subscriptions = new CompositeSubscription();
        setupTabs();
        initAdapters();
        setupRecyclerView(itemAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        return root;
    }

    @Override
    public void onStaffRankingSelected(StaffRanking ranking) {
        // The ranking's staffCoordinateId opens the staff detail screen; the null and false
        // arguments are passed as they stand.
        startActivity(
                StaffDetailActivity.createIntentWithPreSale(getActivity(), ranking.staffCoordinateId, null, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_information:
                // A menu tap on the information item logs an analytics tap when a manager exists
                // and opens the information screen; other items go to the base class.
                if (analyticsManager !=null) {
                    Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.RANKING.getScreenName(),AnalyticsParameterName.INFO.getLabel());
                    analyticsManager.logTapEvent(bundle);
                }
                startActivity(InformationActivity.createIntent(getActivity()));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void handleError(Throwable error) {
        super.handleError(error);
        // After the base class has dealt with the error, the refresh spinner stops and all three
        // scroll listeners get resetPreviousTotal.
        resetLoadState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unhiding sends a chat action and a screen view for the current tab, the same events
        // onResume sends while visible.
        if (!hidden) {
            sendChatAction();
            // karte
            switch (currentTab) {
                case ITEM:
                    Tracker.view(
                            KarteViewName.RANKING_ITEM.getValue(),
                            KarteViewTitle.RANKING_ITEM.getLabel());
                    break;
                case STYLE:
                    Tracker.view(
                            KarteViewName.RANKING_COORDE.getValue(),
                            KarteViewTitle.RANKING_COORDE.getLabel());
                    break;
                case STAFF:
                    Tracker.view(
                            KarteViewName.RANKING_STAFF_COORDE.getValue(),
                            KarteViewTitle.RANKING_STAFF_COORDE.getLabel());
                    break;
            }
        }

        // visible is updated after the events, so a later onResume sees whether the fragment is
        // currently shown.
        visible = !hidden;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After unsubscribe, any subscription added to this composite is cancelled at once;
        // onCreateView builds a new one for the next view.
        subscriptions.unsubscribe();
        tabVisibilityListener = null;
    }

    @Override public void onRefresh() {
        // Refresh always restarts the current tab from page 1; applyPaging then resets that tab's
        // listener before the adapter receives the page.
        switch (currentTab) {
            case STYLE:
                loadStylePage(1);
                break;
            case ITEM:
                loadItemPage(1);
                break;
            default:
                // currentTab == RankingTab.STAFF
                loadStaffPage(1);
                break;
        }
    }

    @Override
    public void onFavoriteClick(long id, boolean isFavorite, int position) {
        // isFavorite is the state before the tap, so true means remove and false means add, and
        // the analytics label follows that choice. The service follows currentTab, and any tab
        // other than STYLE goes to the staff services. Delete calls take the id as a String, add
        // calls take a long.
        if (isFavorite) {
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.RANKING.getScreenName(), AnalyticsParameterName.FAVORITE_DELETE.getLabel(), id);
                analyticsManager.logTapEvent(bundle);
            }
            if (currentTab == RankingTab.STYLE) {
                deleteStyleFavorite(String.valueOf(id), position);
            } else {
                deleteStaffFavorite(String.valueOf(id), position);
            }
        } else {
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.RANKING.getScreenName(), AnalyticsParameterName.FAVORITE_ADD.getLabel(), id);
                analyticsManager.logTapEvent(bundle);
            }
            if (currentTab == RankingTab.STYLE) {
                addStyleFavorite(id, position);
            } else {
                addStaffFavorite(id, position);
            }
        }
    }

    // region Data loaders / Event handlers

    private void onItemPageLoaded(final int page, final ItemListResponse response) {
        handleItemResponse(response, page);
    }

    private void onStylePageLoaded(final int page, final StyleListResponse response) {
        handleStyleResponse(response, page);
    }

    private void onStaffPageLoaded(final int page, final StaffRankingResponse response) {
        handleStaffResponse(response, page);
    }

    // style favorite
    private void addStyleFavorite(final long styleId, final int position) {
        Subscription sub =
                AppObservable.bindFragment(this, addFavoriteStyleService.get(styleId)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStyleFavoriteAdded(position, response),
                                error -> this.handleError(error));
        subscriptions.add(sub);
    }

    /**
     * Success only redraws the row at the position captured when the heart was tapped; the
     * response body is not read.
     */
    private void onStyleFavoriteAdded(final int position, final CommonResponse response) {
        styleAdapter.notifyStyleChangedAt(position);
    }

    private void deleteStyleFavorite(final String styleId, final int position) {
        // Besides redrawing the row, completion runs onLoadComplete, which also resets refresh and
        // paging state for all three lists.
        Subscription sub =
                AppObservable.bindFragment(this, deleteFavoriteStyleService.get(styleId)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStyleFavoriteDeleted(position, response),
                                error -> this.handleError(error),
                                () -> this.onLoadComplete());
        subscriptions.add(sub);
    }

    private void onStyleFavoriteDeleted(final int position, final CommonResponse response) {
        styleAdapter.notifyStyleChangedAt(position);
    }

    // staff favorite
    private void addStaffFavorite(final long staffCoordinateId, final int position) {
        // Same flow as adding a style favorite, but against the staff coordinate service, with
        // staffAdapter redrawn.
        Subscription sub =
                AppObservable.bindFragment(this, addFavoriteStaffCoordService.get(staffCoordinateId)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStaffFavoriteAdded(position, response),
                                error -> this.handleError(error));
        subscriptions.add(sub);
    }

    private void onStaffFavoriteAdded(final int position, final CommonResponse response) {
        staffAdapter.notifyStaffChangedAt(position);
    }

    private void deleteStaffFavorite(final String staffCoordinateId, final int position) {
        Subscription sub =
                AppObservable.bindFragment(this, deleteFavoriteStaffCoordService.get(staffCoordinateId)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStaffFavoriteDeleted(position, response),
                                error -> this.handleError(error),
                                () -> this.onLoadComplete());
        subscriptions.add(sub);
    }

    /**
     * Deleting a staff favorite yields a CommonStatusResponse, while the other three favorite
     * calls yield a CommonResponse.
     */
    private void onStaffFavoriteDeleted(final int position, final CommonStatusResponse response) {
        staffAdapter.notifyStaffChangedAt(position);
    }

    private void onLoadComplete() {

        this.resetLoadState();
    }

    private void resetLoadState() {
        // Acts on all three listeners whatever the current tab, so finishing a request for one
        // list also resets the paging totals of the others.
        swipeRefreshLayout.setRefreshing(false);
        itemScrollListener.resetPreviousTotal();
        styleScrollListener.resetPreviousTotal();
        staffScrollListener.resetPreviousTotal();
    }

    // endregion

    // region UI helper methods

    private EndlessRecyclerOnScrollListener createScrollListener(LinearLayoutManager layoutManager,
                                                                 Action1<Integer> onLoadMoreAction) {
        // Every scroll also reports a tab visibility state derived from the vertical delta dY when
        // a visibility listener is set; the base listener decides when onLoadMore fires.
        return new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);

                // Notify the listener
                if (tabVisibilityListener != null) {
                    tabVisibilityListener.onTabVisibilityChanged(TabScrollEventHelper.getTabScrollState(dY));
                }
            }

            @Override public void onLoadMore(int page) {
                // The page number chosen by the base listener is passed to the action given at
                // creation, one of the three page loaders.
                onLoadMoreAction.call(page);
            }
        };
    }

    private GridLayoutManager createGridLayoutManager() {
        // Two columns: ordinary rows take one span each, so two sit side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // The lookup reads currentTab on every call, so after a tab switch it consults the
                // newly installed adapter; on the staff tab no adapter is asked and viewType stays
                // 0.
                int viewType = 0;
                if( currentTab == RankingTab.STYLE) {
                    viewType = styleAdapter.getItemViewType(position);
                }else if( currentTab == RankingTab.ITEM){
                    viewType = itemAdapter.getItemViewType(position);
                }

                // The view type is used as an index into ViewType.values(): a HEADER or FOOTER row
                // returns 2 and fills the width, any other returns 1.
                switch (AbstractRankingAdapter.ViewType.values()[viewType]) {
                    case FOOTER:
                    case HEADER:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        return layoutManager;
    }

    /** To be called after each response has been processed. */
    private void applyPaging(final EndlessRecyclerOnScrollListener target,
                             final int page,
                             final boolean endFlag) {
        // Page 1 means a fresh list, from a first load or a refresh, so the previous total is
        // reset before the page is recorded. For example, page 3 with endFlag true records page 3
        // and disables further onLoadMore loading.
        if (page == 1) target.resetPreviousTotal();
        target.setCurrentPage(page);
        target.setLoadingDisabled(endFlag);
    }

    private void initAdapters() {
        itemAdapter = new ItemRankingAdapter();
        // Item and style selections open detail screens through method references, while the
        // fragment itself handles staff selection and favorite clicks from both the style and
        // staff adapters.
        itemAdapter.setSelectedListener(this::openItemDetail);
        styleAdapter = new StyleRankingAdapter();
        styleAdapter.setStyleSelectedListener(this::openStyleDetail);
        styleAdapter.setFavoriteClickListener(this);
        staffAdapter = new StaffRankingAdapter();
        staffAdapter.setStaffSelectedListener(this);
        staffAdapter.setFavoriteClickListener(this);
    }
    private void setInformationCount(int informationCount) {
        // Stored so a rebuilt menu can show it; the badge changes now only if its views already
        // exist.
        this.informationCount = informationCount;
        updateBadge(this.informationCount);
    }


    private void openStyleDetail(Style style) {
        if(analyticsManager!=null) {
            // The style id goes to analytics and, together with the beacon, into the detail screen
            // intent.
            Bundle bundle = analyticsManager.buildRankingCoordinateBundle(AnalyticsScreenNameType.RANKING.getScreenName(), AnalyticsParameterName.COORDINATE_CONTENT.getLabel(), style.id);
            analyticsManager.logTapEvent(bundle);
        }
        startActivity(
                StyleDetailActivity.createIntent(getActivity(), style.id, style.beacon));
    }
    private void openItemDetail(StyleItem item) {
        if(analyticsManager!=null) {
            Bundle bundle = analyticsManager.buildRankingItemBundle(AnalyticsScreenNameType.RANKING.getScreenName(),AnalyticsParameterName.ITEM_CONTENT.getLabel(),item.id);
            analyticsManager.logTapEvent(bundle);
        }
        // Only the item id is passed; the other three intent arguments are null.
        startActivity(
                StyleItemDetailActivity.createIntent(getActivity(), item.id, null, null, null));
    }

    private void setupRecyclerView(RecyclerView.Adapter adapter) {
        GridLayoutManager layoutManager = createGridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // All three listeners wrap the same layout manager; the tab listener removes all three
        // before adding the one for the selected tab, so only one is attached at a time.
        itemScrollListener = createScrollListener(layoutManager, page -> loadItemPage(page));
        styleScrollListener = createScrollListener(layoutManager, page -> loadStylePage(page));
        staffScrollListener = createScrollListener(layoutManager, page -> loadStaffPage(page));
        // default is itemScrollListener
        recyclerView.addOnScrollListener(itemScrollListener);
    }

    private void setupTabs() {
        // Tabs are added in the order item, coordinate, staff; selection is later matched by text,
        // not by position.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ranking_item));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ranking_coord));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ranking_staff));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Clear scroll listeners from every data viewer
                recyclerView.removeOnScrollListener(itemScrollListener);
                recyclerView.removeOnScrollListener(styleScrollListener);
                recyclerView.removeOnScrollListener(staffScrollListener);
                // Tab text is compared with the current string resources, so a tab matching
                // neither the item nor the coordinate string is treated as the staff tab.
                if (tab.getText().equals(getString(R.string.ranking_item))) {
                    currentTab = RankingTab.ITEM;
                    recyclerView.setAdapter(itemAdapter);
                    recyclerView.addOnScrollListener(itemScrollListener);
                    if(analyticsManager!=null) {
                        Bundle bundle = analyticsManager.buildTabBundle(AnalyticsScreenNameType.RANKING.getScreenName(),AnalyticsParameterName.TAB.getLabel(),AnalyticsParameterName.TAB_RANKING_ITEM.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    // karte
                    Tracker.view(KarteViewName.RANKING_ITEM.getValue(), KarteViewTitle.RANKING_ITEM.getLabel());
                }else if (tab.getText().equals(getString(R.string.ranking_coord))) {
                    currentTab = RankingTab.STYLE;
                    recyclerView.setAdapter(styleAdapter);
                    recyclerView.addOnScrollListener(styleScrollListener);
                    if(analyticsManager!=null) {
                        Bundle bundle = analyticsManager.buildTabBundle(AnalyticsScreenNameType.RANKING.getScreenName(),AnalyticsParameterName.TAB.getLabel(),AnalyticsParameterName.TAB_RANKING_COORDINATE.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    // karte
                    Tracker.view(KarteViewName.RANKING_COORDE.getValue(), KarteViewTitle.RANKING_COORDE.getLabel());
                } else {
                    currentTab = RankingTab.STAFF;
                    recyclerView.setAdapter(staffAdapter);
                    recyclerView.addOnScrollListener(staffScrollListener);
                    // karte
                    Tracker.view(KarteViewName.RANKING_STAFF_COORDE.getValue(), KarteViewTitle.RANKING_STAFF_COORDE.getLabel());
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Set here because the first tab is added before this listener exists, so its selection
        // never reaches onTabSelected; setupRecyclerView installs itemAdapter to match.
        currentTab = RankingTab.ITEM;
    }


    private void openInformation(View view) {
        if(analyticsManager!=null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.RANKING.getScreenName(),AnalyticsParameterName.INFO.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        startActivity(InformationActivity.createIntent(getActivity()));
    }
    private void updateBadge(int informationCount) {

        // The badge views come from onCreateOptionsMenu; before the menu exists the count is only
        // stored and drawn later.
        if (countLayout == null) {
            return;
        }

        // Zero hides the badge but keeps its space (INVISIBLE). When
        // InformationUtil.isOverThirtyDays is true for the count, the text shows 30 with the plus
        // mark; otherwise a count such as 5 is shown exactly and the plus mark is removed.
        if (informationCount == 0) {
            countLayout.setVisibility(View.INVISIBLE);
        } else if(InformationUtil.isOverThirtyDays(informationCount)){
            countLayout.setVisibility(View.VISIBLE);
            plusTextView.setVisibility(View.VISIBLE);
            countTextView.setText(String.valueOf(30));

        }else {
            countLayout.setVisibility(View.VISIBLE);
            plusTextView.setVisibility(View.GONE);
            countTextView.setText(String.valueOf(informationCount));
        }
    }
    //endregion


    private void loadItemPage(final int page) {
        // Pages are requested 20 at a time, and handleItemResponse passes the same 20 to
        // updateHeaderVisibility.
        Subscription sub =
                AppObservable.bindFragment(this, itemRankingService.get(page, 20))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onItemPageLoaded(page, response),
                                this::handleError,
                                () -> this.onLoadComplete());
        subscriptions.add(sub);
    }

    private void handleItemResponse(ItemListResponse response, int page) {
        // Paging state is set before the items are added, so the listener already holds the page
        // and end flag when the adapter grows.
        applyPaging(itemScrollListener, page, response.endFlg);
        itemAdapter.addPage(page, response.items);
        itemAdapter.updateHeaderVisibility(response.endFlg, page, 20);
    }

    private void loadStylePage(final int page) {
        Subscription sub =
                AppObservable.bindFragment(this, styleRankingService.get(page, 20))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStylePageLoaded(page, response),
                                this::handleError,
                                () -> this.onLoadComplete());
        subscriptions.add(sub);
    }

    private void handleStyleResponse(StyleListResponse response, int page) {
        // Same steps as the item list; the style response names its end flag endflg.
        applyPaging(styleScrollListener, page, response.endflg);
        styleAdapter.addPage(page, response.styles);
        styleAdapter.updateHeaderVisibility(response.endflg, page, 20);
    }

    private void loadStaffPage(final int page) {
        Subscription sub =
                AppObservable.bindFragment(this, staffRankingService.get(page, 20))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onStaffPageLoaded(page, response),
                                this::handleError,
                                () -> this.onLoadComplete());
        subscriptions.add(sub);
    }

    private void handleStaffResponse(StaffRankingResponse response, int page) {
        // Same steps again for the staff list, whose entries arrive in coords.
        applyPaging(staffScrollListener, page, response.endflg);
        staffAdapter.addPage(page, response.coords);
        staffAdapter.updateHeaderVisibility(response.endflg, page, 20);
    }

    public void sendDmpPageView() {
        DmpSchemaType schemaType = DmpSchemaType.PAGE_VIEW;
        DmpPageViewType pageViewType = DmpPageViewType.RANKING;
        // The request carries the current time in milliseconds, fixed app and platform labels, the
        // page-view schema and ranking page type, the stored user id and uuid, and two empty
        // strings.
        Long unixtime = System.currentTimeMillis();
        DmpRequest request = new
                DmpRequest(
                unixtime,
                "APP",schemaType.getValue(),
                "Android", pageViewType.getValue(),
                String.valueOf(preferenceHelper.getUserId()),
                preferenceHelper.getUuid(),"","");

        // Both handlers are empty, so a failed send never reaches handleError and leaves refresh
        // and paging state alone.
        Subscription sub =
                AppObservable.bindFragment(this, dmpSendService.get(request.toMap()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onDmpSuccess(response),
                                error -> onDmpError(error));
        subscriptions.add(sub);
    }

    private static void onDmpSuccess(String response) {
    }

    private static void onDmpError(Throwable error) {
    }

    private void sendChatAction() {
        Long unixtime = System.currentTimeMillis();
        // Dropping the last three digits of the millisecond timestamp leaves whole seconds, for
        // example 123456789 becomes 123456.
        String timeStamp = String.valueOf(unixtime);
        // Unix time in seconds
        String unixtimeSubstr = timeStamp.substring(0, timeStamp.length() - 3);
        String uuid =  preferenceHelper.getUuid();
        String userId = String.valueOf(preferenceHelper.getUserId());

        // Sent with the ranking page type; as with the page-view event, the success and error
        // handlers are empty.
        Subscription sub =
                AppObservable.bindFragment(this, chatActionService.get(
                        userId,
                        uuid,
                        unixtimeSubstr,
                        DmpPageViewType.RANKING.getValue()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onChatActionSuccess(response),
                                error -> onChatActionError(error));
        subscriptions.add(sub);
    }

    private static void onChatActionSuccess(final GetChatActionResponse response) {
    }

    private static void onChatActionError(final Throwable error) {
    }

    private void loadNewInformation() {
        // Counts the records emitted by InformationDto.findNew and shows that count in the badge;
        // completion also resets refresh and paging state.
        Subscription sub = AppObservable.bindFragment(this, InformationDto.findNew())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .count()
                .subscribe(
                        informationCount -> setInformationCount((int) informationCount),
                        error -> this.handleError(error),
                        () -> onLoadComplete());
        subscriptions.add(sub);

    }

    private void loadInformationList() {
        // With no stored load time (zero or less), lastTime stays null and is passed as is;
        // otherwise FormatUtil formats the stored time.
        String lastTime = null;
        if (preferenceHelper.getInformationLoading() >0 ) {
            lastTime = FormatUtil.formatTimestamp(preferenceHelper.getInformationLoading());
        }
        // Delivery stays on the io scheduler so the saving and re-reading in
        // saveAndFindInformation run off the main thread. Only records whose read flag is false,
        // among everything findAll returns, are counted, and just that count moves to the main
        // thread. The load time is stored only on success, so after a failed fetch a later resume
        // can still take the server path.
        Subscription sub =
                AppObservable.bindFragment(this, informationService.get(lastTime))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(RankingFragment::saveAndFindInformation)
                        .filter(information -> isUnread(information))
                        .count()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                informationCount -> saveInformationCheck((int) informationCount),
                                error -> this.handleError(error));
        subscriptions.add(sub);
    }

    /**
     * Raw List. The returned Observable carries Information, which isUnread in the same chain
     * needs.
     */
    private static Observable<Information> saveAndFindInformation(final List informationList) {
        // The fetched list is saved first, so the findAll that follows already includes it.
        InformationDto.save(informationList);
        return InformationDto.findAll();
    }

    private static Boolean isUnread(final Information information) {
        return !information.read;
    }
    private void saveInformationCheck(int informationCount) {
        // Records the current time as the last successful load before showing the count.
        preferenceHelper.setInformationLoading(System.currentTimeMillis());
        setInformationCount(informationCount);
    }

    //region Properties
    private TabVisibilityListener tabVisibilityListener;

    /**
     * Null when no activity was present in onCreateView; every use checks for that.
     */
    private AnalyticsManager analyticsManager;
    /**
     * Starts true so a fragment shown from the start sends its events on resume; only
     * onHiddenChanged changes it.
     */
    private boolean visible = true;

    // information
    int informationCount;
    /**
     * Badge views cached from the menu's action view; they stay null until onCreateOptionsMenu
     * runs, which updateBadge checks through countLayout.
     */
    TextView countTextView;
    LinearLayout countLayout;
    TextView plusTextView;

    /**
     * Set in onCreateView alongside analyticsManager and read for the user id, the uuid and the
     * last information load time.
     */
    SharedPreferenceHelper preferenceHelper;
    //endregion Properties
}
