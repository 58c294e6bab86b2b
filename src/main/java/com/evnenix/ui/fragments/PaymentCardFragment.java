/*
 * Shows the user's saved payment cards in a single-column list and lets the user edit, add or
 * delete a card. onAttach injects the services and creates the subscription holder, onCreateView
 * binds the list and builds the adapter, and onResume loads the cards. Deleting goes through a
 * confirmation dialog: onDeleteClicked stores the card in selectedMethod, and the dialog's
 * positive callback fetches a CSRF token, sends the delete request and then removes that card from
 * the adapter. onPause cancels pending requests. Navigation is handed to the host activity, which
 * must implement OnFragmentInteractionListener.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeletePaymentCardService;
import com.evnenix.data.api.services.PaymentCardService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.adapters.PaymentCardAdapter;

import io.karte.android.tracking.Tracker;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PaymentCardFragment extends BaseFragment implements PaymentCardAdapter.PaymentCardAdapterListener {
    public static final String TAG = PaymentCardFragment.class.getSimpleName();

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject PaymentCardService paymentCardService;
    @Inject DeletePaymentCardService deletePaymentCardService;
    @Inject CsrfTokenService csrfTokenService;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Null when no activity was present in onCreateView, which is why every analytics call checks
     * it first.
     */
    private AnalyticsManager analyticsManager;

    private PaymentCardAdapter adapter;
    /**
     * The card waiting to be deleted, held from the confirmation dialog until the server responds,
     * and null otherwise.
     */
    private PurchaseMethod selectedMethod;

    /**
     * Holds the in-flight requests. It is replaced in onAttach and onPause because an unsubscribed
     * CompositeSubscription cancels anything added to it later.
     */
    private CompositeSubscription subscriptions;
    private Unbinder unbinder;

    public static PaymentCardFragment newInstance() {
        return new PaymentCardFragment();
    }

    public PaymentCardFragment() {
        // nop
    }

    /**
     * Runs only after the server confirms the deletion, so the card stays visible if the request
     * fails.
     */
    private void removeSelectedMethod() {
        adapter.removeCard(selectedMethod);
        selectedMethod = null;
    }

    private void onDeleteResponse(CommonResponse response) {
        removeSelectedMethod();
    }

    private void showPaymentCards(List<PurchaseMethod> cards) {
        adapter.setCards(cards);
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        adapter = new PaymentCardAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // A grid with a span count of 1 lays the cards out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    }

    /**
     * Reads selectedMethod only when the token arrives, so the card deleted is the one chosen in
     * the dialog.
     */
    private Observable<CommonResponse> requestDelete(CsrfToken token) {
        return deletePaymentCardService.get(token.csrfToken, selectedMethod.subCardId);
    }

    public void loadPaymentCards() {
        // Skips loading if the holder is already unsubscribed, since any request added to it would
        // be cancelled at once.
        if (subscriptions.isUnsubscribed()) return;

        // The list is replaced and redrawn on the main thread, and errors go to BaseFragment's
        // handleError.
        subscriptions.add(AppObservable.bindFragment(this, paymentCardService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPaymentCards, this::handleError)
        );
    }

    @Override
    public void onEditClicked(PurchaseMethod method) {
        listener.onEditCardRequested(method);
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager
                    .buildTapBundle(AnalyticsScreenNameType.CREDIT_CARD_INFO.getScreenName(),
                                    AnalyticsParameterName.EDIT.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
    }

    @Override
    public void onDeleteClicked(PurchaseMethod method) {
        // show confirm dialog
        this.selectedMethod = method;
        // Request code 1008 and this fragment as the target route the button press back to
        // onPositive below.
        new CustomDialogFragment.Builder()
                .setMessage(R.string.purchase_card_delete_message)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setRequestCode(1008)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .setTargetFragment(1008, this)
                .build()
                .show(getFragmentManager(), "tag_dialog");
    }

    @Override
    public void onAddClicked() {
        listener.onBackRequested();
    }

    @Override
    public void onHomeClicked() {
        listener.onAddCardRequested();
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.
                    buildTapBundle(AnalyticsScreenNameType.CREDIT_CARD_INFO.getScreenName(),
                                   AnalyticsParameterName.CREDIT_CARD_ADD.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle args) {
        // 1008: request code of the delete confirmation dialog
        if (requestCode == 1008 && (selectedMethod != null)) {
            // Presses are ignored when no card is pending. The delete call needs a fresh CSRF
            // token, so the token request runs first and flatMap chains the delete onto its
            // result.
            subscriptions.add(AppObservable.bindFragment(this, csrfTokenService.get())
                    .flatMap(token -> requestDelete(token))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDeleteResponse, this::handleError)
            );
        } else {
            super.onPositive(dialog, requestCode, args);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the activity's name so the crash shows which host
            // lacks the interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        if (getActivity() != null) {
            // Field injection must finish before onResume calls the services.
            CrossRentalApp.from(getActivity()).inject(this);
        }
        // Created on every attach, replacing the one left from an earlier attach or pause.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setupRecyclerView runs, because it needs recyclerView to be
        // non-null.
        View view = inflater.inflate(R.layout.fragment_payment_card, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }
        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view, because the fragment instance can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        subscriptions.unsubscribe();
        // The fresh holder lets loadPaymentCards in the next onResume add a request again.
        subscriptions = new CompositeSubscription();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cards are reloaded on every resume, so changes made on another screen appear when the
        // user returns.
        loadPaymentCards();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.CREDIT_CARD_INFO.getScreenName());
        }
        Tracker.view(KarteViewName.CREDIT_CARD_INFO.getValue(), KarteViewTitle.CREDIT_CARD_INFO.getLabel());
    }

    public void setLoading(boolean loading) {
        // The loading flag is passed straight to the adapter's edit mode.
        this.adapter.setEditMode(loading);
    }

    public interface OnFragmentInteractionListener {
        void onAddCardRequested();

        void onEditCardRequested(PurchaseMethod card);

        void onBackRequested();
    }
}
