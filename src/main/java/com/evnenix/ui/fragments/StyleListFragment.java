/*
 * Shows a two-column, endlessly scrolling list of styles fetched page by page from
 * StyleListService, twenty per page. Services arrive by injection in onAttach, onCreateView binds
 * the views and builds the adapter and scroll listener, and onStart loads page 1 when the adapter
 * has no styles. Pull-to-refresh also reloads page 1, while the scroll listener asks for later
 * pages. Each response replaces or extends the adapter's list and sets the footer, paging limit
 * and optional header. Favorite taps call the add or delete service and redraw that row, and
 * style, tag and banner taps are logged when an AnalyticsManager exists.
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
import com.evnenix.data.api.responses.StaffCoord;
import com.evnenix.data.api.responses.StaffCoordDetail;
import com.evnenix.data.api.responses.StaffCoordRecommendItem;
import com.evnenix.data.api.responses.StaffRecommend;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.StyleListService;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.adapters.StyleListAdapter;
import com.evnenix.ui.coordinate.CoordinateTagActivity;
import com.evnenix.ui.listener.EndlessRecyclerOnScrollListener;
import com.evnenix.ui.views.StyleItemView;
import com.evnenix.ui.views.StyleListHeaderView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class StyleListFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    StyleItemView.OnStyleItemFavoriteClickListener {
  public static StyleListFragment newInstance() {
    return new StyleListFragment();
  }

  /**
   * Set in onAttach through CrossRentalApp; all three services are null before then.
   */
  @Inject
  StyleListService styleListService;

  @Inject
  AddFavoriteStyleService addFavoriteStyleService;

  @Inject
  DeleteFavoriteStyleService deleteFavoriteStyleService;

  /**
   * Bound in onCreateView and reset to null by unbinder in onDestroyView, so these are valid only
   * while the view exists.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  private Unbinder unbinder;

  /**
   * Rebuilt in every onCreateView, so a recreated view starts empty and onStart then loads page 1
   * again.
   */
  private StyleListAdapter styleAdapter;

  /**
   * Holds only the most recent request. Each loadStyles, addFavorite or deleteFavorite call
   * overwrites it, first moving the previous request into earlierSubscriptions, and
   * onDestroyView unsubscribes both.
   */
  private Subscription subscription = Subscriptions.empty();

  /**
   * Requests replaced by newer ones; clear in onDestroyView unsubscribes them but leaves the
   * container usable for a later view.
   */
  private final CompositeSubscription earlierSubscriptions = new CompositeSubscription();

  private EndlessRecyclerOnScrollListener endlessScrollListener;

  /**
   * Stays null when onCreateView runs without a context; every use checks for null first.
   */
  private AnalyticsManager analyticsManager;

  /**
   * Spans come from the adapter's view type, which is used as an index into
   * StyleListAdapter.ViewType, so the adapter must return enum ordinals. Example: a header fills
   * the first row on its own, then the next two styles share the following row.
   */
  private GridLayoutManager createLayoutManager() {
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      // Header and footer take the full row width; styles take one column.
      @Override
      public int getSpanSize(int position) {
        int viewType = styleAdapter.getItemViewType(position);
        switch (StyleListAdapter.ViewType.values()[viewType]) {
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

  private void initAdapter() {
    styleAdapter = new StyleListAdapter();

    styleAdapter.setStyleSelectedListener(s -> openStyleDetail(s));

    styleAdapter.setFavoriteClickListener(this);
  }

  private void setUpRecyclerView(StyleListAdapter adapter) {
    GridLayoutManager layoutManager = createLayoutManager();
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    // The listener decides when more items are needed and passes the page to load; handleStyleList
    // reports the page back through setCurrentPage once the response arrives.
    endlessScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
      }

      @Override
      public void onLoadMore(int currentPage) {
        loadStyles(currentPage);
      }
    };

    recyclerView.addOnScrollListener(endlessScrollListener);
  }

  /**
   * Fetches on the io scheduler and delivers on the main thread; success goes to handleStyleList
   * with the same page, failure to handleError and completion to finishRefresh. The page size 20
   * must match the one given to updateFooterVisibility.
   */
  private void loadStyles(final int page) {
    // The previous request is parked, not cancelled, so overlapping loads can each still deliver.
    earlierSubscriptions.add(subscription);
    subscription = AppObservable.bindFragment(this, styleListService.get(page, 20))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> onStyleListLoaded(page, response), this::handleError, () -> finishRefresh());
  }

  private void onStyleListLoaded(final int page, StyleListResponse response) {
    handleStyleList(response, page);
  }

  private void addFavorite(long id, final int position) {
    earlierSubscriptions.add(subscription);
    subscription = AppObservable.bindFragment(this, addFavoriteStyleService.get(id))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> onFavoriteAdded(position, response), this::handleError);
  }

  private void deleteFavorite(String id, final int position) {
    earlierSubscriptions.add(subscription);
    subscription = AppObservable.bindFragment(this, deleteFavoriteStyleService.get(id))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> onFavoriteDeleted(position, response), this::handleError, () -> finishRefresh());
  }

  /**
   * Both favorite results only redraw the row at the tapped position; the response body is not
   * read.
   */
  private void onFavoriteAdded(int position, CommonResponse response) {
    styleAdapter.notifyStyleChangedAt(position);
  }

  private void onFavoriteDeleted(int position, CommonResponse response) {
    styleAdapter.notifyStyleChangedAt(position);
  }

  private void openStyleDetail(Style style) {
    if (analyticsManager != null) {
      Bundle params = analyticsManager.buildListCoordinateBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
          AnalyticsParameterName.COORDINATE_CONTENT.getLabel(), style.id);

      analyticsManager.logTapEvent(params);
    }

    startActivity(StyleDetailActivity.createIntentWithPreSale(getActivity(), style.id, style.beacon, style.isPresale()));
  }

  /**
   * Runs after a page load or a favorite delete completes, and handleError repeats the same two
   * steps on failure.
   */
  private void finishRefresh() {
    swipeRefreshLayout.setRefreshing(false);
    endlessScrollListener.resetPreviousTotal();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    CrossRentalApp.from(activity).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_style_list, container, false);
    unbinder = ButterKnife.bind(this, view);

    if (getContext() != null) {
      analyticsManager = new AnalyticsManager(getContext());
    }

    // The adapter must exist before setUpRecyclerView, which installs it and lets the span lookup
    // read it.
    initAdapter();
    setUpRecyclerView(styleAdapter);

    swipeRefreshLayout.setOnRefreshListener(this);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();

    // Cancels the latest request and every parked one after the views are unbound, so callbacks
    // that touch swipeRefreshLayout no longer arrive.
    subscription.unsubscribe();
    earlierSubscriptions.clear();
  }

  @Override
  public void onRefresh() {
    loadStyles(1);
  }

  @Override
  public void onResume() {
    super.onResume();
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Skips the load when the adapter already holds styles, for example after returning from the
    // detail screen while the view still exists.
    if (!styleAdapter.hasStyles()) {
      loadStyles(1);
    }
  }

  /**
   * Page 1 replaces the list and restarts the scroll count; any other page appends. Example: page
   * 3 with endflg false appends, records page 3, keeps loading enabled and lets
   * updateFooterVisibility(3, 20) decide the footer; endflg true disables further loads and hides
   * the footer.
   */
  private void handleStyleList(StyleListResponse response, int page) {
    if (page == 1) {
      styleAdapter.setStyles(response.styles);
      endlessScrollListener.resetPreviousTotal();
    } else {
      styleAdapter.appendStyles(response.styles);
    }

    endlessScrollListener.setCurrentPage(page);
    endlessScrollListener.setLoadingDisabled(response.endflg);

    if (response.endflg) {
      styleAdapter.hideFooter();
    } else {
      styleAdapter.updateFooterVisibility(page, 20);
    }

    // Without a header in this response, the adapter's current header is not touched.
    if (response.showHeader() == false) {
      return;
    }

    StyleListHeaderView header = new StyleListHeaderView(this.getActivity());
    header.bind(response);
    header.setOnHeaderClickLisntern(new StyleListHeaderView.OnClickListener() {
      @Override
      public void onTagSelected(String tag) {
        if (analyticsManager != null) {
          Bundle params = analyticsManager.buildTagBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
              AnalyticsParameterName.TAG.getLabel(), tag);

          analyticsManager.logTapEvent(params);
        }

        // Opening the tag screen needs an attached activity; the log is written either way.
        if (getActivity() != null) {
          startActivity(CoordinateTagActivity.createIntent(getActivity(), tag));
        }
      }

      @Override
      public void onBannerLink(String link) {
        if (analyticsManager != null) {
          Bundle params = analyticsManager.buildBrandNameBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
              AnalyticsParameterName.BANNER.getLabel(), AnalyticsParameterName.BANNER_ALL.getLabel());

          analyticsManager.logTapEvent(params);
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
      }
    });

    styleAdapter.setHeaderView(header);
  }

  @Override
  public void onFavoriteClickStyle(Style style, boolean isFavorite, int position) {
    // isFavorite is the state before the tap: true deletes the favorite, false adds it.
    if (isFavorite) {
      if (analyticsManager !=  null) {
        Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.COORDINATE_TIMELINE.getScreenName(),
            AnalyticsParameterName.FAVORITE_DELETE.getLabel(), style.id);

        analyticsManager.logTapEvent(bundle);
      }
      deleteFavorite(String.valueOf(style.id), position);
    } else {
      if (analyticsManager != null) {
        analyticsManager.logAddFavoriteCoorde(style.brandName, style.title);
      }
      addFavorite(style.id, position);
    }
  }

  /**
   * Only style taps matter in this list; the coordinate and recommendation callbacks of the
   * listener interface do nothing here.
   */
  @Override
  public void onFavoriteClickStyleWithFlag(Style style, boolean favorite, boolean flag, int position) {

  }

  @Override
  public void onFavoriteClickCoord(StaffCoord coord, boolean favorite, int position) {

  }

  @Override
  public void onFavoriteClickCoordDetail(StaffCoordDetail coordDetail, boolean favorite, int position) {

  }

  @Override
  public void onFavoriteClickCoordRecommendItem(StaffCoordRecommendItem coordRecommendItem, boolean favorite, int position) {

  }

  @Override
  public void onFavoriteClickRecommend(StaffRecommend item, boolean favorite, int position) {

  }

  @Override
  protected void handleError(Throwable error) {
    // Runs instead of completion when a request fails, so it repeats finishRefresh's resets after
    // the base handling.
    super.handleError(error);
    swipeRefreshLayout.setRefreshing(false);
    endlessScrollListener.resetPreviousTotal();
  }
}
