/*
 * Shows the user's purchase history in a single-column list with pull-to-refresh. onResume loads
 * the history only while the adapter has no purchases; a pull gesture reloads it at any time. Each
 * load goes through purchaseHistoryService, puts the result into the adapter, and stops the
 * refresh spinner on completion or error. onPause cancels the current load.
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
import com.evnenix.data.api.responses.PurchaseHistory;
import com.evnenix.data.api.services.PurchaseHistoryService;
import com.evnenix.ui.adapters.PurchaseHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class PurchaseHistoryFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    @Inject PurchaseHistoryService purchaseHistoryService;

    private Unbinder unbinder;
    private Subscription subscription;
    private PurchaseHistoryAdapter historyAdapter;

    public static PurchaseHistoryFragment newInstance() {
        return new PurchaseHistoryFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injects purchaseHistoryService before the view is built or any load starts.
        CrossRentalApp.from(activity).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchase_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only the most recent load, since each loadHistory call replaces this field.
        subscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once history has been shown, coming back to the screen does not reload it; the user
        // pulls to refresh instead.
        if (!historyAdapter.hasPurchases()) {
            loadHistory();
        }
    }

    @Override
    public void onRefresh() {
        loadHistory();
    }

    @Override
    protected void handleError(Throwable throwable) {
        super.handleError(throwable);
        // The spinner is stopped here as well, because a failed load never reaches hideRefreshing.
        swipeRefreshLayout.setRefreshing(false);
    }


    private void setupViews() {
        historyAdapter = new PurchaseHistoryAdapter();
        historyAdapter.setShowEmpty(true);
        // A grid with one column, which lays the items out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(historyAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void loadHistory() {
        // Three handlers: each emitted list replaces the adapter's contents, errors go to
        // handleError, and completion stops the spinner.
        subscription = AppObservable
                .bindFragment(this, purchaseHistoryService.get())
                .subscribe(this::showHistory, this::handleError, this::hideRefreshing);
    }

    private void showHistory(List<PurchaseHistory> purchases) {
        historyAdapter.setPurchases(purchases);
    }

    private void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

}
