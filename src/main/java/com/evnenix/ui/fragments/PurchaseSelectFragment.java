/*
 * Shows the rental items passed in its arguments as a selectable purchase list and forwards a
 * confirmed purchase to the host activity. onAttach requires the activity to implement the
 * listener and injects the three services. onCreate unmarks every item, and onCreateView binds the
 * RecyclerView and builds the adapter. Each onResume loads master data and purchase methods into
 * the adapter and recalculates the payment whenever the adapter reports a new total. onPause drops
 * those subscriptions and onDestroyView ends them for good, while adapter callbacks log tap events
 * and either ask for a new card or validate the selection before requesting the purchase.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.evnenix.data.api.responses.Master;
import com.evnenix.data.api.responses.PaymentCalcResponse;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.PurchaseMethodResponse;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.PaymentCalcService;
import com.evnenix.data.api.services.PurchaseMethodService;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.PurchaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PurchaseSelectFragment extends BaseFragment implements PurchaseListAdapter.PurchaseListAdapterListener {
    public static final String TAG = PurchaseSelectFragment.class.getSimpleName();

    @Inject
    MasterService masterService;

    @Inject
    PurchaseMethodService purchaseMethodService;

    @Inject
    PaymentCalcService paymentCalcService;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in onCreateView; onPause clears it for reuse by the next onResume, while
     * onDestroyView unsubscribes it permanently.
     */
    private CompositeSubscription subscriptions;
    private PurchaseListAdapter adapter;
    /**
     * Read from the param_rental_items argument and handed to the adapter in setupRecyclerView;
     * the select flag on each item is what onPurchaseConfirmed filters on.
     */
    private List<RentalItem> rentalItems;
    private OnFragmentInteractionListener listener;
    private Unbinder unbinder;
    private SharedPreferenceHelper preferenceHelper;
    private AnalyticsManager analyticsManager;

    public PurchaseSelectFragment() {
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PurchaseSelectFragment.
     */
    public static PurchaseSelectFragment newInstance(ArrayList<RentalItem> items) {
        final PurchaseSelectFragment fragment = new PurchaseSelectFragment();
        final Bundle args = new Bundle();
        // onCreate reads the list back under this same key, so the two strings must match.
        args.putParcelableArrayList("param_rental_items", items);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        this.adapter = new PurchaseListAdapter();
        adapter.setRentalItems(rentalItems);
        adapter.setEditable(true);
        adapter.setListener(this);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void loadInitialData() {
        // After onDestroyView the composite is permanently unsubscribed, and anything added to it
        // would be cancelled at once, so loading is skipped.
        if (this.subscriptions.isUnsubscribed() == true) {
            return;
        }
        // The two requests run independently and may complete in either order; each result fills
        // only its own part of the adapter, and bindFragment ties delivery to this fragment.
        this.subscriptions.add(AppObservable.bindFragment(this, this.masterService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(master -> this.applyMaster(master), this::handleError));
        this.subscriptions.add(AppObservable.bindFragment(this, this.purchaseMethodService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.applyPurchaseMethods(response), this::handleError));
    }

    private void applyMaster(Master master) {
        this.adapter.setCarriers(master.carrierTypes);
    }

    private void applyPurchaseMethods(PurchaseMethodResponse response) {
        this.adapter.setSupportedCarriers(response.carriers);
        this.adapter.setPurchaseMethods(response.cards);
        this.adapter.setLastPurchase(response.lastPurchase);
        this.adapter.setSelectedIndex(response.discountRate);
        this.adapter.setDiscountText(this.preferenceHelper.getPurchaseMessage());
    }

    private Observable<PaymentCalcResponse> requestPaymentCalc(String module) {
        // Sends the prices text from the switchMap in onResume together with the adapter's current
        // selected index.
        return this.paymentCalcService.get(module, adapter.getSelectedIndex());
    }

    private String getAdapterSelection(Integer total) {
        // Turns each total emitted by the adapter into the selected prices text, which becomes the
        // module argument of requestPaymentCalc.
        return this.adapter.getSelectedPricesText();
    }

    private static Boolean isItemSelected(RentalItem item) {
        return item.select;
    }

    /**
     * Error callback for the synchronous filter in onPurchaseConfirmed; any error is dropped and
     * selectedItems keeps what was already added.
     */
    private static void ignoreError(Throwable throwable) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other activity fails at once with a RuntimeException, so the listener is set
        // whenever attach completes.
        if (activity instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (getActivity() != null) {
            // Injection happens here, before onResume first uses the three services.
            CrossRentalApp.from(getActivity()).inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.rentalItems = getArguments().getParcelableArrayList("param_rental_items");
            // Every item starts unselected, so a purchase needs an explicit pick by the user.
            for (RentalItem item : this.rentalItems) {
                item.select = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_purchace_select, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            // Both helpers exist only when an activity was present at view creation, so their
            // users check for null.
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }
        // A new composite for each view, because onDestroyView unsubscribes the previous one and
        // it can no longer hold work.
        this.subscriptions = new CompositeSubscription();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Ends every request and the total stream for good before the views are released.
        this.subscriptions.unsubscribe();
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels the current work but keeps the composite open, so onResume can add new
        // subscriptions.
        this.subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadInitialData();
        // Each adapter total is mapped to the prices text on the io scheduler. switchMap drops a
        // pending calculation when a newer total arrives, so only the latest response reaches
        // setPaymentCalcResponse on the main thread; two totals in quick succession yield one
        // applied response.
        this.subscriptions.add(adapter.getTotalObservable()
                .observeOn(Schedulers.io())
                .map(this::getAdapterSelection)
                .switchMap(this::requestPaymentCalc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setPaymentCalcResponse, this::handleError));

        if (this.analyticsManager != null) {
            this.analyticsManager.logScreenEvent(
                    AnalyticsScreenNameType.PURCHASE.getScreenName());
        }
    }

    @Override
    public void onNewCardRequested() {
        // Taps are ignored after onDetach has cleared the listener.
        if (this.listener != null) {
            if (this.analyticsManager != null) {
                Bundle bundle = this.analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PURCHASE.getScreenName(),
                        AnalyticsParameterName.CREDIT_CARD_ADD.getLabel());
                this.analyticsManager.logTapEvent(bundle);
            }
            this.listener.onCreditCardAddRequested();
        }
    }

    @Override
    public void onPurchaseConfirmed(List<RentalItem> items, int recommendedMonths, int selectedMonths
            , int advancePayments, int discountRate, CarrierType carrierType, PurchaseMethod selectedCard) {
        if (this.listener != null) {
            if (this.analyticsManager != null) {
                Bundle bundle = this.analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.PURCHASE.getScreenName(),
                        AnalyticsParameterName.PURCHASE_CONFIRMATION.getLabel());
                this.analyticsManager.logTapEvent(bundle);
            }
            List<RentalItem> selectedItems = new ArrayList<>();
            // Observable.from with no scheduler emits synchronously, so selectedItems is complete
            // before the size check below.
            Observable.from(items)
                    .filter(PurchaseSelectFragment::isItemSelected)
                    .subscribe(selectedItems::add, PurchaseSelectFragment::ignoreError);
            // Checks run in order: no selected item first, then no payment method, meaning both
            // carrier and card are null. With one selected item, no carrier and a card, the
            // request is forwarded.
            if (selectedItems.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_purchase_empty), Toast.LENGTH_SHORT).show();
            } else if (carrierType == null && selectedCard == null) {
                Toast.makeText(getActivity(), getString(R.string.error_method_empty), Toast.LENGTH_SHORT).show();
            } else {
                this.listener.onPurchaseRequested(selectedItems, recommendedMonths, selectedMonths,
                        advancePayments, discountRate, carrierType, selectedCard);
            }
        }
    }

    /**
     * onAttach requires the host activity to implement this interface.
     */
    public interface OnFragmentInteractionListener {
        void onCreditCardAddRequested();

        void onPurchaseRequested(List<RentalItem> items, int recommendedMonths, int selectedMonths
                , int advancePayments, int discountRate, CarrierType carrierType, PurchaseMethod selectedCard);
    }
}
