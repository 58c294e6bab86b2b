/*
 * Shows the payment history list together with the current contract summary, and supports
 * pull-to-refresh. loadData requests the history and the payment info in parallel; each result
 * goes into the adapter as it arrives, and the list is redrawn once both have come in. onResume
 * loads only when the adapter holds no payments, swipe-to-refresh always reloads, and onPause
 * cancels a pending load. Completion and errors both stop the refresh spinner.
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
import com.evnenix.data.api.responses.Payment;
import com.evnenix.data.api.responses.PaymentHistory;
import com.evnenix.data.api.services.PaymentHistoryService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.type.CancelType;
import com.evnenix.ui.adapters.PaymentHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.subscriptions.Subscriptions;

/**
 * Use the {@link PaymentHistoryFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class PaymentHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Inject PaymentHistoryService paymentHistoryService;
    @Inject PaymentInfoService paymentInfoService;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    PaymentHistoryAdapter adapter;
    /**
     * Starts as an empty subscription so loadData and onPause can unsubscribe without a null
     * check.
     */
    Subscription subscription = Subscriptions.empty();

    private Unbinder unbinder;

    public PaymentHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PaymentHistoryFragment.
     */
    public static PaymentHistoryFragment newInstance() {
        return new PaymentHistoryFragment();
    }

    private void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showHistory(List<PaymentHistory> histories) {
        adapter.setPayments(histories);
    }

    private void showPaymentInfo(Payment payment) {
        // The canceled code is mapped to a CancelType, and only DURING_CANCEL marks the contract
        // as being cancelled.
        final CancelType cancelType = CancelType.fromCode(payment.canceled);
        final String paymentType = payment.paymentType;

        // The last argument is true only when paymentType is exactly "CARD". Calling equals on the
        // literal makes a null payment type give false.
        adapter.setContractInfo(getActivity(),
                payment.paidPlanJoinDate,
                payment.nextPaidPlanUpgradeDate,
                cancelType == CancelType.DURING_CANCEL,
                payment.monthlyFeeTax,
                "CARD".equals(paymentType));
    }

    /**
     * Ignores both values. zip needs a combining function, and its single emission only signals
     * that both responses have been applied.
     */
    private static Boolean isReady(List<PaymentHistory> list, Payment payment) {
        return true;
    }

    private void onReady(Boolean ready) {
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        // Each response fills its part of the adapter as it arrives. zip refreshes the list once
        // both have arrived, and completion stops the refresh spinner. Calling this again cancels
        // the earlier request before replacing the field.
        subscription.unsubscribe();
        subscription = Observable.zip(
                AppObservable.bindFragment(this, paymentHistoryService.get())
                        .doOnNext(this::showHistory),
                AppObservable.bindFragment(this, paymentInfoService.get())
                        .doOnNext(this::showPaymentInfo),
                PaymentHistoryFragment::isReady)
                .subscribe(this::onReady, this::handleError, this::hideRefresh);
    }

    private void setupViews() {
        adapter = new PaymentHistoryAdapter(getActivity());
        adapter.setShowEmpty(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        // A pull gesture calls onRefresh, which restarts both requests.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Services are injected here, before onResume can call loadData.
        CrossRentalApp.from(activity).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a load still in flight. The next resume loads again if the adapter still reports
        // no payments.
        subscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // load data
        if (!adapter.hasPayments()) {
            // Skips reloading when payments are already shown, for example on returning from
            // another screen. Pulling to refresh is the way to fetch them again.
            loadData();
        }
    }

    @Override
    protected void handleError(Throwable error) {
        super.handleError(error);
        // This is needed because hideRefresh is tied to completion, which does not run when the
        // stream errors.
        swipeRefreshLayout.setRefreshing(false);
    }
}
