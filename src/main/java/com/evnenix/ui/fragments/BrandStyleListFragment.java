/*
 * Shows one brand's styles in a two-column grid that loads 20 at a time and lets the user toggle
 * favorites on each item. The brand comes in through the fragment arguments set by newInstance.
 * onAttach injects the services, onCreateView binds views, creates the subscription holders and
 * sets up the list, and onStart requests page 1 if nothing is loaded yet. Each page result passes
 * through bindStyleList, which updates adapter data, footer, paging state and an optional header;
 * pull-to-refresh and the scroll listener both call requestStyleList. Every request is kept in
 * compositeSubscription, which onDestroyView cancels.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CommonStatusResponse;
import com.evnenix.data.api.responses.StaffCoord;
import com.evnenix.data.api.responses.StaffCoordDetail;
import com.evnenix.data.api.responses.StaffCoordRecommendItem;
import com.evnenix.data.api.responses.StaffRecommend;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.BrandStyleListService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.db.model.BrandMaster;
import com.evnenix.data.type.CoordinateType;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.adapters.StyleListAdapter;
import com.evnenix.ui.coordinate.CoordinateTagActivity;
import com.evnenix.ui.listener.EndlessRecyclerOnScrollListener;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.views.StyleItemView;
import com.evnenix.ui.views.StyleListHeaderView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class BrandStyleListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        StyleItemView.OnStyleItemFavoriteClickListener {
    /**
     * Sent to the list service as the page size and passed to the adapter to decide whether the
     * footer is shown.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Argument key under which newInstance stores the BrandMaster and onCreateView reads it back.
     */
    private static final String KEY_BRAND = "brandMaster";

    /**
     * These service fields are package-private, which lets the injection adapter in this package
     * assign them during onAttach.
     */
    @Inject
    BrandStyleListService brandStyleListService;
    @Inject
    AddFavoriteStyleService addFavoriteStyleService;
    @Inject
    DeleteFavoriteStyleService deleteFavoriteStyleService;
    @Inject
    AddFavoriteStaffCoordService addFavoriteStaffCoordService;
    @Inject
    DeleteFavoriteStaffCoordService deleteFavoriteStaffCoordService;

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbinder in onDestroyView, so
     * it is only usable between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BrandMaster brandMaster;
    private StyleListAdapter adapter;
    /**
     * Holds only the latest request, since every request method reassigns it;
     * compositeSubscription keeps them all for cancellation.
     */
    private Subscription subscription;
    private CompositeSubscription compositeSubscription;
    private Unbinder unbinder;
    /**
     * Created in setupRecyclerView; bindStyleList, onLoadFinished and handleError all call it, so
     * they rely on arguments having been present when the view was created.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Stays null when getContext() returned null in onCreateView, which is why every logging call
     * is guarded.
     */
    private AnalyticsManager analyticsManager;

    /**
     * onLoadMore passes the page number chosen by EndlessRecyclerOnScrollListener to
     * requestStyleList; onScrolled only forwards to the superclass.
     */
    private EndlessRecyclerOnScrollListener createScrollListener(LinearLayoutManager layoutManager) {
        return new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onLoadMore(int page) {
                requestStyleList(page);
            }
        };
    }


    /**
     * Two spans per row: header and footer take both spans so they stretch across the grid, while
     * each style takes one, giving two styles per row.
     */
    private GridLayoutManager createGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter's int view type is the ordinal of StyleListAdapter.ViewType, so it
                // indexes values() directly; a type outside that enum would throw.
                int viewTypeIndex = adapter.getItemViewType(position);
                StyleListAdapter.ViewType viewType = StyleListAdapter.ViewType.values()[viewTypeIndex];
                switch (viewType) {
                    case HEADER:
                    case FOOTER:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        return layoutManager;
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = createGridLayoutManager();

        adapter = new StyleListAdapter();
        // Tapping a style opens its detail screen, while favorite taps come back to this fragment
        // through OnStyleItemFavoriteClickListener.
        adapter.setStyleSelectedListener(style -> openStyleDetail(style));
        adapter.setFavoriteClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        scrollListener = createScrollListener(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void onStyleListLoaded(int page, StyleListResponse response) {
        bindStyleList(response, page);
    }

    /**
     * None of the four favorite callbacks reads its response; each only redraws the item at the
     * position captured when the request started.
     */
    private void onAddFavoriteStaffCoordDone(int position, CommonResponse response) {
        adapter.notifyStyleChangedAt(position);
    }

    private void onAddFavoriteStyleDone(int position, CommonResponse response) {
        adapter.notifyStyleChangedAt(position);
    }

    private void onDeleteFavoriteStaffCoordDone(int position, CommonStatusResponse response) {
        adapter.notifyStyleChangedAt(position);
    }

    private void onDeleteFavoriteStyleDone(int position, CommonResponse response) {
        adapter.notifyStyleChangedAt(position);
    }

    /**
     * The brand travels in the arguments Bundle as a Parcelable, which Android keeps when the
     * fragment is recreated, and onCreateView reads it back under KEY_BRAND.
     */
    public static BrandStyleListFragment newInstance(BrandMaster brandMaster) {
        BrandStyleListFragment fragment = new BrandStyleListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BRAND, brandMaster);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs when a page request completes, and also when a delete-favorite request completes; it
     * stops the refresh spinner and resets the scroll listener's previous total.
     */
    private void onLoadFinished() {
        swipeRefreshLayout.setRefreshing(false);
        scrollListener.resetPreviousTotal();
    }

    /**
     * Page 1 replaces the whole list, after the scroll listener is reset; any other page appends
     * to it. The listener then records the page and stops loading once endflg is set. When endflg
     * is false the footer depends on page and PAGE_SIZE; for example, page 3 means up to 60 styles
     * have been requested.
     */
    private void bindStyleList(StyleListResponse response, int page) {
        if (page == 1) {
            scrollListener.resetPreviousTotal();
            adapter.setStyles(response.styles);
        } else {
            adapter.appendStyles(response.styles);
        }
        scrollListener.setCurrentPage(page);
        scrollListener.setLoadingDisabled(response.endflg);
        if (response.endflg) {
            adapter.hideFooter();
        } else {
            adapter.updateFooterVisibility(page, PAGE_SIZE);
        }

        // A new header is built and set for every page whose response asks for one, not only for
        // page 1.
        if (!response.showHeader()) return;
        final StyleListHeaderView headerView = new StyleListHeaderView(getActivity());
        headerView.bind(response);
        headerView.setOnHeaderClickLisntern(new StyleListHeaderView.OnClickListener() {
            @Override
            public void onBannerLink(String link) {
                // Banner and tag taps are logged under the coordinate timeline screen name before
                // navigating.
                if (analyticsManager != null) {
                    Bundle bundle = analyticsManager.buildBrandNameBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
                            AnalyticsParameterName.BANNER.getLabel(), brandMaster.brandName);
                    analyticsManager.logTapEvent(bundle);
                }
                // The banner link is opened with a VIEW intent, so the system picks which app
                // handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }

            @Override
            public void onTagSelected(String hashtag) {
                if (analyticsManager != null) {
                    Bundle bundle = analyticsManager.buildTagBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
                            AnalyticsParameterName.TAG.getLabel(), hashtag);
                    analyticsManager.logTapEvent(bundle);
                }

                // getActivity() is null once the fragment is detached, so the tag screen opens
                // only while it is still attached.
                if (getActivity() != null) {
                    startActivity(CoordinateTagActivity.createIntent(getActivity(), hashtag));
                }
            }
        });
        adapter.setHeaderView(headerView);
    }

    /**
     * The page is captured in the success lambda, so each result is bound with the page that was
     * requested. Errors go to handleError and completion to onLoadFinished.
     */
    private void requestStyleList(int page) {
        subscription = AppObservable.bindFragment(this, brandStyleListService.get(brandMaster.id, page, PAGE_SIZE))
                .subscribe(response -> onStyleListLoaded(page, response),
                        this::handleError,
                        () -> onLoadFinished());
        compositeSubscription.add(subscription);
    }

    /**
     * The add requests have only success and error handlers, so they leave the refresh spinner and
     * the scroll listener unchanged.
     */
    private void addFavoriteStaffCoord(long styleCd, int position) {
        subscription = AppObservable.bindFragment(this, addFavoriteStaffCoordService.get(styleCd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onAddFavoriteStaffCoordDone(position, response);
                }, this::handleError);
        compositeSubscription.add(subscription);
    }

    private void addFavoriteStyle(long styleCd, int position) {
        subscription = AppObservable.bindFragment(this, addFavoriteStyleService.get(styleCd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onAddFavoriteStyleDone(position, response), this::handleError);
        compositeSubscription.add(subscription);
    }

    /**
     * The delete services take the id as a String while the add services take a long, so callers
     * convert it with String.valueOf.
     */
    private void deleteFavoriteStaffCoord(String styleCd, int position) {
        subscription = AppObservable.bindFragment(this, deleteFavoriteStaffCoordService.get(styleCd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            onDeleteFavoriteStaffCoordDone(position, response);
                        },
                        this::handleError,
                        () -> onLoadFinished());
        compositeSubscription.add(subscription);
    }

    private void deleteFavoriteStyle(String styleCd, int position) {
        subscription = AppObservable.bindFragment(this, deleteFavoriteStyleService.get(styleCd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            onDeleteFavoriteStyleDone(position, response);
                        },
                        this::handleError,
                        () -> onLoadFinished());
        compositeSubscription.add(subscription);
    }

    private void openStyleDetail(Style style) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildListCoordinateBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
                    AnalyticsParameterName.COORDINATE_CONTENT.getLabel(), style.id);
            analyticsManager.logTapEvent(bundle);
        }

        // coordType is compared with the MODEL enum name: model styles open StyleDetailActivity
        // and any other value opens StaffDetailActivity, both with id, beacon and presale flag; a
        // null coordType would throw here.
        if (style.coordType.equals(CoordinateType.MODEL.name())) {
            startActivity(StyleDetailActivity.createIntentWithPreSale(getActivity(), style.id, style.beacon, style.isPresale()));
        } else {
            startActivity(StaffDetailActivity.createIntentWithPreSale(getActivity(), style.id, style.beacon, style.isPresale()));
        }
    }

    @Override
    public void onFavoriteClickStyle(Style style, boolean selected, int position) {
        if (style.coordType.equals(CoordinateType.MODEL.name())) {
            if (selected) {
                //ファボから解除
                if (analyticsManager != null) {
                    Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
                            AnalyticsParameterName.FAVORITE_DELETE.getLabel(), style.id);
                    analyticsManager.logTapEvent(bundle);
                }
                deleteFavoriteStyle(String.valueOf(style.id), position);
            } else {
                //ファボする
                if (analyticsManager != null) {
                    analyticsManager.logAddFavoriteCoorde(style.brandName, style.title);
                }
                addFavoriteStyle(style.id, position);
            }
        } else {
            if (selected) {
                deleteFavoriteStaffCoord(String.valueOf(style.id), position);
            } else {
                addFavoriteStaffCoord(style.id, position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads from page 1, which bindStyleList treats as replacing the whole list.
        requestStyleList(1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs here, before onCreateView and onStart use the services.
        CrossRentalApp.from(activity).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_style_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getContext() != null) {
            analyticsManager = new AnalyticsManager(getContext());
        }
        // Starting from an empty subscription lets onDestroyView unsubscribe even when no request
        // was ever made.
        subscription = Subscriptions.empty();
        // A fresh CompositeSubscription is made for each view, because the previous one is
        // unsubscribed in onDestroyView, and RxJava cancels anything added to an unsubscribed
        // composite.
        compositeSubscription = new CompositeSubscription();
        // The list is set up only when arguments exist, since every page request reads
        // brandMaster.id.
        if (getArguments() != null) {
            brandMaster = getArguments().getParcelable(KEY_BRAND);
            setupRecyclerView();
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and then every pending request is cancelled, so no callback reaches
        // the cleared views.
        unbinder.unbind();
        subscription.unsubscribe();
        compositeSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first page is fetched only while the adapter is empty, so restarting the fragment
        // keeps the list it already loaded.
        if (!adapter.hasStyles()) {
            requestStyleList(1);
        }
    }

    @Override
    protected void handleError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        scrollListener.resetPreviousTotal();
    }

    /**
     * The remaining listener callbacks are left empty; onFavoriteClickStyle is the only favorite
     * callback that acts in this list.
     */
    @Override
    public void onFavoriteClickCoord(StaffCoord staffCoord, boolean selected, int position) {}

    @Override
    public void onFavoriteClickCoordDetail(StaffCoordDetail detail, boolean selected, int position) {}

    @Override
    public void onFavoriteClickStyleWithFlag(Style style, boolean selected, boolean flag, int position) {}

    @Override
    public void onFavoriteClickCoordRecommendItem(StaffCoordRecommendItem item, boolean selected, int position) {}

    @Override
    public void onFavoriteClickRecommend(StaffRecommend recommend, boolean selected, int position) {}
}
