/*
 * Lists the user's past orders and reloads them on swipe-to-refresh, or when the screen resumes
 * with nothing loaded. onCreateView binds the views and builds the adapter, which onResume relies
 * on. loadOrders keeps a single subscription: it cancels the previous one before subscribing to
 * the history service, so only one request is in flight, and onPause cancels it. Results go to the
 * adapter, and either completion or an error stops the refresh spinner.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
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
import com.evnenix.data.api.responses.OrderHistory;
import com.evnenix.data.api.services.OrderHistoryService;
import com.evnenix.ui.adapters.OrderHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.subscriptions.Subscriptions;

public class OrderHistoryFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener {
    OrderHistoryAdapter adapter;
    @Inject
    OrderHistoryService orderHistoryService;
    /**
     * Starts empty so that the first unsubscribe in loadOrders or onPause is a no-op instead of a
     * null dereference.
     */
    Subscription subscription = Subscriptions.empty();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;

  private void setupRecyclerView() {
    adapter = new OrderHistoryAdapter();
    adapter.setShowEmpty(true);

    // A span count of 1 gives a single-column list.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  public static OrderHistoryFragment newInstance() {
    OrderHistoryFragment fragment = new OrderHistoryFragment();
    return fragment;
  }

  private void hideRefreshing() {
    swipeRefreshLayout.setRefreshing(false);
  }

  private void showOrders(List<OrderHistory> histories) {
    adapter.setHistories(histories);
  }

  public void loadOrders() {
    final OrderHistoryFragment fragment = this;
    subscription.unsubscribe();
    // Only onCompleted hides the spinner here; on the error path, handleError does it.
    subscription = AppObservable.bindFragment(this, orderHistoryService.get())
        .subscribe(fragment::showOrders, fragment::handleError, fragment::hideRefreshing);
  }

  @Override
  public void onRefresh() {
    loadOrders();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    CrossRentalApp.from(activity).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_history, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    setupRecyclerView();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.unbinder.unbind();
  }

  @Override
  public void onPause() {
    super.onPause();
    subscription.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skips the request when orders from an earlier load are still in the adapter, for example
    // when returning from another screen; pull-to-refresh still forces a reload.
    if (!adapter.hasOrders()) {
      loadOrders();
    }
  }

  @Override
  protected void handleError(Throwable error) {
    super.handleError(error);
    // Also stops the spinner, since onCompleted is not called after an error.
    swipeRefreshLayout.setRefreshing(false);
  }

}
