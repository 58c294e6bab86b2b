/*
 * Shows the order a user is about to place, built from the fragment arguments, and submits it when
 * the adapter reports its secondary action. onCreateView reads the items, the delivery date and
 * time codes, the address, a reserve flag and a coordinate id from the arguments, and hands them
 * to an OrderListAdapter in its CHECK phase. Submission fetches a CSRF token, adds the advertising
 * ID off the main thread and calls the rental service with the address and delivery fields. On
 * success it notifies the hosting activity through OnOrderCheckListener. Requests are held in a
 * CompositeSubscription that is created with the view and unsubscribed when the view is destroyed.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.OrderItem;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.RentalExecService;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.ui.adapters.OrderListAdapter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderCheckFragment extends BaseFragment implements OrderListAdapter.OrderAdapterListener {

    private final static String TAG = OrderCheckFragment.class.getSimpleName();
    /**
     * Created anew in each onCreateView, because a CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything added to it later.
     */
    CompositeSubscription subscriptions;
    @Inject
    RentalExecService rentalExecService;
    @Inject
    CsrfTokenService csrfTokenService;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<OrderItem> orderItems;
    private CodeName dateCode;
    private CodeName timeCode;
    private Address address;
    private OnOrderCheckListener listener;
    private Unbinder unbinder;
    private int coordinateId;
    /**
     * When true, the order method sent to the server switches from RENTAL to RESERVE; the flag is
     * also passed to the adapter.
     */
    private boolean rentalMaxFlag = false;

    private void setupAdapter() {
        OrderListAdapter adapter = new OrderListAdapter();
        adapter.setListener(this);
        adapter.setSelectableItems(orderItems, rentalMaxFlag);
        adapter.setDeliveryChoice(dateCode, timeCode);
        adapter.setAddress(address);
        adapter.setPhase(OrderListAdapter.OrderPhase.CHECK);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(adapter.createLayoutManager(getActivity()));
    }

    /**
     * Runs on an io thread because getAdvertisingId blocks. The header may carry a null
     * advertising ID when Play services cannot supply one.
     */
    private RentalHeader createHeader(CsrfToken csrfToken) {
        RentalHeader header = new RentalHeader();
        header.csrfToken = csrfToken.csrfToken;
        header.advertisingId = getAdvertisingId();
        return header;
    }

    /**
     * Reads address, dateCode and timeCode, so it needs the arguments to have been loaded in
     * onCreateView.
     */
    private Observable<CommonResponse> requestRental(String skuIds, String orderMethodName, RentalHeader header) {
        return rentalExecService.get(header.csrfToken, header.advertisingId, skuIds, address.addressId,
                address.name1, address.name2, address.zip, address.pref, address.city, address.address, address.building,address.tel,
                dateCode.code, timeCode.code, true, orderMethodName,
                coordinateId);
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    private void onRentalSuccess(CommonResponse response) {
        if (listener != null) {
            listener.onOrderCompleted();
        }
    }

    private void submitOrder() {
        // Guards the trailing-comma trim below: with no items sb would be empty, and substring(0,
        // -1) would throw.
        if (orderItems.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (OrderItem item : orderItems) {
            sb.append(item.sku.id).append(",");
        }
        // Drops the final comma; for example, SKU ids 12 and 34 build "12,34,", which is trimmed
        // to "12,34".
        String skuIds = sb.substring(0, sb.length() - 1);

        final String orderMethodName = rentalMaxFlag ? StyleItem.OrderMethod.RESERVE.name() : StyleItem.OrderMethod.RENTAL.name();

        final OrderCheckFragment fragment  = this;
        // bindFragment ties delivery to this fragment. The token is mapped to a header on an io
        // thread, and the rental observable is then created on the main thread. Progress is shown
        // on subscribe and hidden by doOnTerminate after both success and error.
        Subscription subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                .observeOn(Schedulers.io())
                .map(this::createHeader)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(header -> fragment.requestRental(skuIds, orderMethodName, header))
                .doOnSubscribe(() -> fragment.showProgress())
                .doOnTerminate(() -> fragment.hideProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRentalSuccess, this::handleError);

        // Tracked so that onDestroyView cancels a request that is still in flight.
        subscriptions.add(subscription);
    }

    @Override
    public void onDateChanged() {
        // do nothing
    }

    @Override
    public void onDateTimeChanged() {
        // do nothing
    }

    @Override
    public void onPrimaryAction() {
        // do nothing
    }

    /**
     * On this screen the adapter's secondary action is the submit trigger; the other adapter
     * callbacks are ignored.
     */
    @Override
    public void onSecondaryAction() {
        submitOrder();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills rentalExecService and csrfTokenService, which submitOrder needs.
        CrossRentalApp.from(activity).inject(this);

        try {
            this.listener = (OnOrderCheckListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, so a host that does not implement
            // OnOrderCheckListener fails at attach time.
            throw new ClassCastException(activity.toString()
                    + " must implement OnOrderCheckListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_check, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        subscriptions = new CompositeSubscription();

        // Without arguments no adapter is set and the order fields stay null, so there is no
        // adapter to call onSecondaryAction.
        if (getArguments() != null) {
            orderItems = getArguments().getParcelableArrayList("PARTS_TAG");
            dateCode = getArguments().getParcelable("DATE_TAG");
            timeCode = getArguments().getParcelable("TIME_TAG");
            address = getArguments().getParcelable("ADDRESS_TAG");
            rentalMaxFlag = getArguments().getBoolean("rental_max_flag");
            coordinateId = getArguments().getInt("coordinate_id");
            setupAdapter();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onRentalSuccess checks for null, so a result that arrives after detach is dropped.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }

    private class RentalHeader {
        String csrfToken;
        String advertisingId;
    }

    /**
     * AdvertisingIdClient must not be called on the main thread, which is why submitOrder reaches
     * this method through createHeader on an io scheduler. Failures to reach Play services yield
     * null.
     */
    public String getAdvertisingId() {
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
            return idInfo.getId();
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // advertising ID is unavailable
            return null;
        }
    }

    public interface OnOrderCheckListener {
        void onOrderCompleted();
    }
}
