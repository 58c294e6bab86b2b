/*
 * Shows a read-only summary of the chosen rental items, totals and payment method, asks the user
 * to confirm, then runs the purchase. newInstance packs the values into arguments, onCreate reads
 * them back, and onCreateView builds the list from them. When the adapter reports a confirmation,
 * a dialog tagged REQUEST_CONFIRM_PURCHASE opens, and its positive answer reaches onPositive,
 * which calls executePurchase. That call fetches a CSRF token, sends the purchase, and
 * onPurchaseResponse logs analytics, sends one DMP event per item and reports the result to the
 * host activity. The purchasing flag stops a second purchase while one is in flight.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PurchaseExecService;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.data.dmp.DmpActionType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.PurchaseListAdapter;
import com.evnenix.util.ApiRequestUtil;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class PurchaseCheckFragment extends BaseFragment implements PurchaseListAdapter.PurchaseListAdapterListener {
    public static final String TAG = PurchaseCheckFragment.class.getSimpleName();

    /**
     * Argument keys shared by newInstance and onCreate, so a value written under one key must be
     * read under the same key.
     */
    private static final String PARAM_RENTAL_ITEM = "param_rental_item";
    private static final String PARAM_CARRIER = "param_carrier";
    private static final String PARAM_CREDIT = "param_credit";
    private static final String PARAM_AMOUNT = "param_amount";
    private static final String PARAM_TAX = "param_tax";
    private static final String PARAM_AMOUNT_TAX = "param_amount_tax";
    private static final String PARAM_POINT = "param_point";
    /**
     * Sent with the confirmation dialog and compared in onPositive, so only that dialog's OK
     * button starts a purchase.
     */
    private static final int REQUEST_CONFIRM_PURCHASE = 1005;

    @Inject CsrfTokenService csrfTokenService;
    @Inject PurchaseExecService purchaseExecService;
    @Inject DmpSendService dmpSendService;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private Unbinder unbinder;
    private OnFragmentInteractionListener listener;
    private PurchaseListAdapter listAdapter;
    private List<RentalItem> rentalItems;
    private CarrierType carrierType;
    private PurchaseMethod purchaseMethod;
    private int amount;
    private int tax;
    private int amountWithTax;
    private int point;
    /**
     * Holds the CSRF, purchase and DMP requests so onPause and onDestroyView can cancel them all
     * together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Set when a purchase starts; cleared by handleError, at the end of onPurchaseResponse and by
     * either DMP callback.
     */
    private boolean purchasing;
    private SharedPreferenceHelper preferenceHelper;
    private AnalyticsManager analyticsManager;

    /**
     * The payment is given either as a carrier or as a card; executePurchase and setupRecyclerView
     * treat a non-null carrier as a carrier payment.
     */
    public static PurchaseCheckFragment newInstance(ArrayList<RentalItem> rentalItems,
                                                    int amount,
                                                    int tax,
                                                    int amountWithTax,
                                                    int point,
                                                    CarrierType carrier,
                                                    PurchaseMethod creditCard) {
        PurchaseCheckFragment fragment = new PurchaseCheckFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_RENTAL_ITEM, rentalItems);
        args.putInt(PARAM_AMOUNT, amount);
        args.putInt(PARAM_TAX, tax);
        args.putInt(PARAM_AMOUNT_TAX, amountWithTax);
        args.putInt(PARAM_POINT, point);
        args.putParcelable(PARAM_CARRIER, carrier);
        args.putParcelable(PARAM_CREDIT, creditCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener; any other activity fails here with a
        // RuntimeException.
        if (!(activity instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener = (OnFragmentInteractionListener) activity;
        if (getActivity() != null) {
            // Field injection fills csrfTokenService, purchaseExecService and dmpSendService
            // before onCreateView or any purchase uses them.
            CrossRentalApp.from(getActivity()).inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default: lists and payment objects stay null and
        // the amounts stay 0.
        if (getArguments() != null) {
            rentalItems = getArguments().getParcelableArrayList(PARAM_RENTAL_ITEM);
            amount = getArguments().getInt(PARAM_AMOUNT);
            tax = getArguments().getInt(PARAM_TAX);
            amountWithTax = getArguments().getInt(PARAM_AMOUNT_TAX);
            point = getArguments().getInt(PARAM_POINT);
            carrierType = getArguments().getParcelable(PARAM_CARRIER);
            purchaseMethod = getArguments().getParcelable(PARAM_CREDIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchace_select, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }
        // A fresh composite is needed on each view creation, because the one from the previous
        // view was unsubscribed in onDestroyView and would cancel anything added to it.
        subscriptions = new CompositeSubscription();
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // unsubscribe, unlike clear in onPause, leaves this composite unusable, which is why
        // onCreateView makes a new one.
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        // clear cancels the running requests but keeps the composite usable, so requests started
        // after onResume can still be added.
        subscriptions.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PURCHASE_CONFIRM.getScreenName());
        }
        Tracker.view(KarteViewName.SELECT_PURCHASE_ITEM.getValue(),
                  KarteViewTitle.SELECT_PURCHASE_ITEM.getLabel());
    }

    @Override
    public void onNewCardRequested() {
        // do nothing
    }

    @Override
    public void onPurchaseConfirmed(List<RentalItem> rentalItems,
                                    int amount,
                                    int tax,
                                    int amountWithTax,
                                    int point,
                                    CarrierType carrierType,
                                    PurchaseMethod purchaseMethod) {
        // A second confirmation while a purchase runs is ignored, and no dialog opens.
        if (purchasing) return;
        if (getActivity() != null) {
            CustomDialogFragment fragment = new CustomDialogFragment.Builder()
                    .setTitle(R.string.purchase_dialog_title)
                    .setMessage(this.carrierType != null ?
                            R.string.purchase_carrier_message :
                            R.string.purchase_credit_message)
                    .setPositiveButton(android.R.string.ok)
                    .setNegativeButton(android.R.string.no)
                    .setRequestCode(REQUEST_CONFIRM_PURCHASE)
                    .setTargetFragment(REQUEST_CONFIRM_PURCHASE, this)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .build();
            fragment.show(getActivity().getSupportFragmentManager(), "tag_dialog");
        }
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.PURCHASE_CONFIRM.getScreenName(),
                    AnalyticsParameterName.PURCHASE_CONFIRM.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        Tracker.view(KarteViewName.DECIDE_PURCHASE.getValue(),
                  KarteViewTitle.DECIDE_PURCHASE.getLabel());
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle data) {
        // Other request codes go to BaseFragment so its own dialogs keep working.
        if (requestCode == REQUEST_CONFIRM_PURCHASE) {
            executePurchase();
        } else {
            super.onPositive(dialog, requestCode, data);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        // Clearing the flag lets the user confirm again after a failed purchase.
        purchasing = false;
    }

    private void executePurchase() {
        if (purchasing) return;
        purchasing = true;
        // A carrier payment sends paymentType CARRIER with carrierCode set and subCardId null; a
        // card payment sends CARD with subCardId set and carrierCode null.
        boolean carrier = carrierType != null;
        final String paymentType = carrier ? "CARRIER" : "CARD";
        final Long subCardId = carrier ? null : purchaseMethod.subCardId;
        final String carrierCode = carrier ? carrierType.code : null;
        // The token is moved to an IO thread before flatMap, so the purchase request is built and
        // subscribed there; the response and any error then come back on the main thread.
        Subscription subscription = AppObservable
                .bindFragment(this, csrfTokenService.get())
                .observeOn(Schedulers.io())
                .flatMap(csrfToken -> PurchaseCheckFragment.this.buildPurchaseObservable(
                        paymentType,
                        subCardId,
                        carrierCode,
                        csrfToken))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPurchaseResponse, this::handleError);
        subscriptions.add(subscription);
    }

    private void onPurchaseResponse(TransitionResponse response) {
        // One DMP event is sent per rental item, with the item id as its code; each adds its own
        // subscription to the composite.
        for (RentalItem item : rentalItems) {
            sendDmpEvent(String.valueOf(item.id));
        }
        StringBuilder brandBuilder = new StringBuilder();
        for (RentalItem rentalItem : rentalItems) {
            brandBuilder.append(rentalItem.brandName).append(",");
        }
        // Cuts the trailing comma: brands A and B build "A,B," and the substring keeps "A,B".
        String brandName = brandBuilder.substring(0, brandBuilder.length() - 1);
        StringBuilder itemBuilder = new StringBuilder();
        for (RentalItem rentalItem : rentalItems) {
            itemBuilder.append(rentalItem.itemName).append(",");
        }
        String itemName = itemBuilder.substring(0, itemBuilder.length() - 1);
        // For example, amountWithTax 1100 and tax 100 give 1000; this value is also sent as the
        // price in buildPurchaseObservable, not the amount field.
        final int priceWithOutTax = this.amountWithTax - this.tax;
        if (analyticsManager != null) {
            analyticsManager.logEcommercePurchase(
                    AnalyticsParameterName.SALES_PURCHASE.getLabel(),
                    priceWithOutTax);
            analyticsManager.logCompletedPurchase(
                    brandName,
                    itemName,
                    priceWithOutTax);
        }
        // A completed transaction ends the flow; otherwise the response holds a start URL and
        // parameters the host must open to continue.
        if (response.tranComplete) {
            if (listener != null) {
                listener.onPurchaseCompleted();
            }
        } else {
            String url = response.tranTakeOver.startUrl;
            // The parameters are copied into a HashMap because the listener method takes that
            // type.
            HashMap<String, String> params = new HashMap<>(response.tranTakeOver.params);
            if (listener != null) {
                listener.onPurchaseRedirect(url, params);
            }
        }
        purchasing = false;
    }

    private void setupRecyclerView() {
        listAdapter = new PurchaseListAdapter();
        // The list is shown read-only, with the totals and the single payment method chosen
        // earlier.
        listAdapter.setEditable(false);
        listAdapter.setRentalItems(rentalItems);
        listAdapter.updatePaymentCalc(amount, tax, amountWithTax, point);
        listAdapter.setDiscountText(preferenceHelper.getPurchaseMessage());
        // A carrier takes precedence; the card is shown only when no carrier was given.
        if (carrierType != null) {
            listAdapter.setCarriers(Arrays.asList(carrierType));
            listAdapter.setSupportedCarriers(Arrays.asList(carrierType.code));
        } else if (purchaseMethod != null) {
            listAdapter.setPurchaseMethods(Arrays.asList(purchaseMethod));
        }
        listAdapter.setListener(this);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private Observable<TransitionResponse> buildPurchaseObservable(String paymentType, Long subCardId,
                                                                   String carrierCode, CsrfToken csrfToken) {
        // The token comes from the CsrfTokenService response, and the item ids come from the same
        // rentalItems list shown on screen.
        return purchaseExecService.get(
                csrfToken.csrfToken,
                true,
                paymentType,
                ApiRequestUtil.extractRentalItemIds(rentalItems),
                this.amountWithTax - this.tax,
                this.amountWithTax,
                this.point,
                subCardId,
                carrierCode
        );
    }

    public void sendDmpEvent(String goodCode) {
        // The event carries the current time in milliseconds with the stored user id and UUID.
        Long currentTime = System.currentTimeMillis();
        Subscription subscription = AppObservable
                .bindFragment(this, dmpSendService.get(new DmpRequest(
                        currentTime,
                        "APP",
                        DmpSchemaType.ACTION.getValue(),
                        "Android",
                        DmpActionType.PURCHASE.getValue(),
                        String.valueOf(preferenceHelper.getUserId()),
                        preferenceHelper.getUuid(),
                        "",
                        goodCode
                ).toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onDmpSuccess,
                        this::onDmpError
                );
        subscriptions.add(subscription);
    }

    private void onDmpSuccess(String message) {
        // The DMP reply content is not read; only the flag is reset.
        purchasing = false;
    }

    private void onDmpError(Throwable throwable) {
        purchasing = false;
    }


    /**
     * Implemented by the host activity and checked in onAttach; it is cleared in onDetach, so
     * responses that arrive later reach no one.
     */
    public interface OnFragmentInteractionListener {
        void onPurchaseCompleted();
        void onPurchaseRedirect(String url, HashMap<String, String> params);
    }

}
