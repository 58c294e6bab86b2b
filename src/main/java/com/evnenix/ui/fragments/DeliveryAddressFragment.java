/*
 * Shows the user's delivery addresses in a list where each can be deleted, edited or added, and,
 * in checkable mode, picked as the delivery address. The address list, the checkable flag and a
 * preselected address come in through the arguments set by newInstanceWithSelection. onCreateView
 * reads them, binds the views, creates the subscription set and builds the AddressListAdapter. The
 * adapter calls back into this fragment. Its onAddressChosen callback opens a confirmation dialog;
 * on OK, onPositive sends the delete request, and the result removes the address and picks a
 * selection again. Other taps go to the host activity, and taps and screen views are logged to
 * analytics and the Karte Tracker.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.services.DeleteAddressService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.adapters.AddressListAdapter;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class DeliveryAddressFragment extends BaseFragment implements AddressListAdapter.AddressAdapterListener {
    public static final String TAG = DeliveryAddressFragment.class.getSimpleName();
    private static final String BUNDLE_ADDRESS = "ADDRESS";
    private static final String BUNDLE_CHECKABLE = "CHECKABLE";
    private static final String BUNDLE_SELECTED = "SELECTED";

    /**
     * Ties the confirmation dialog's result back to onPositive.
     */
    private static final int DELETE_ADDRESS_REQUEST_CODE = 1007;

    private Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    DeleteAddressService deleteAddressService;

    /**
     * Created in onCreateView. It is cleared in onPause and unsubscribed in onDestroyView, so a
     * delete request does not outlive the visible screen.
     */
    CompositeSubscription subscriptions;

    private OnDeliveryAddressListener listener;

    private List<Address> addresses;
    private boolean checkable;
    /**
     * Index into the adapter's list; it is reset to 0 whenever it would fall outside the list.
     */
    private int selectedIndex;

    private AnalyticsManager analyticsManager;

    /**
     * Set when the delete dialog opens, read when OK is pressed, and cleared only after a
     * successful removal.
     */
    private Address pendingDeleteAddress;
    private AddressListAdapter adapter;

    public interface OnDeliveryAddressListener {
        void onAddressChosen(Address address);

        void onAddressEdit(Address address);

        void onAddAddress();

        void onSelectionComplete();

        void onBack();
    }

    /**
     * After the removal, an index past the new end drops to 0. For example, with three addresses
     * and index 2, deleting one leaves a size of 2; since 2 <= 2, the index becomes 0. When
     * addresses remain and a host is attached, both the adapter and the host get the address at
     * that index.
     */
    private void removeAddressFromList(Address address) {
        adapter.removeAddress(address);
        if (adapter.getAddresses().size() <= selectedIndex) {
            selectedIndex = 0;
        }
        if (listener != null && !adapter.getAddresses().isEmpty()) {
            adapter.setSelectedPosition(selectedIndex);
            listener.onAddressChosen(adapter.getAddresses().get(selectedIndex));
        }
        pendingDeleteAddress = null;
    }

    /**
     * bindFragment ties the request to this fragment, and observeOn delivers the result on the
     * main thread. Errors go to handleError, which is not declared in this class. Adding the
     * subscription to the set lets onPause and onDestroyView cancel it.
     */
    private void deleteAddress(Address address) {
        Subscription subscription =
                AppObservable.bindFragment(this, deleteAddressService.get(address.addressId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onAddressDeleted(address, response), this::handleError);
        subscriptions.add(subscription);
    }

    /**
     * Needs recyclerView bound and the argument fields already read. The footer button is shown
     * only in checkable mode.
     */
    private void setupRecyclerView() {
        adapter = new AddressListAdapter();
        adapter.setShowFooterButton(checkable);
        adapter.setAddresses(addresses);
        adapter.setListener(this);
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(adapter.createLayoutManager(getActivity()));
    }

    /**
     * The response is ignored; only a successful emission leads to removal.
     */
    private void onAddressDeleted(Address address, Object response) {
        removeAddressFromList(address);
    }

    public static DeliveryAddressFragment newInstance(ArrayList<Address> addresses, Boolean checkable) {
        return newInstanceWithSelection(addresses, checkable, null);
    }

    /**
     * selected may be null. onCreateView looks it up with indexOf, so a null or unmatched address
     * starts the selection at index 0.
     */
    public static DeliveryAddressFragment newInstanceWithSelection(ArrayList<Address> addresses, Boolean checkable,
                                                                   Address selected) {
        DeliveryAddressFragment fragment = new DeliveryAddressFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_ADDRESS, addresses);
        // checkable is unboxed here, so passing null throws a NullPointerException.
        bundle.putBoolean(BUNDLE_CHECKABLE, checkable);
        bundle.putParcelable(BUNDLE_SELECTED, selected);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Needs the adapter from onCreateView. The index is checked against the new list's size: it is
     * kept if still in range, else set to 0. The host is then given the address at that index, if any.
     */
    public void updateAddresses(List<Address> addresses) {
        adapter.setAddresses(addresses);

        if (addresses.size() <= selectedIndex) {
            selectedIndex = 0;
        }
        if (listener != null && !addresses.isEmpty()) {
            adapter.setSelectedPosition(selectedIndex);
            listener.onAddressChosen(adapter.getAddresses().get(selectedIndex));
        }
    }

    @Override
    public void onAddressChosen(Address address) {
        pendingDeleteAddress = address;
        if (getFragmentManager() != null) {
            CustomDialogFragment dialog = new CustomDialogFragment.Builder()
                    .setMessage(R.string.delivery_address_delete_message)
                    .setPositiveButton(android.R.string.ok)
                    .setNegativeButton(android.R.string.cancel)
                    .setRequestCode(DELETE_ADDRESS_REQUEST_CODE)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .setTargetFragment(DELETE_ADDRESS_REQUEST_CODE, this)
                    .build();
            dialog.show(getFragmentManager(), "tag_dialog");
        }
    }

    @Override
    public void onSelectedAddressAction(Address address) {
        if (listener != null) {
            // analytics
            if (analyticsManager != null) {
                final Bundle params = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.DELIVERY_ADDRESS_DESIGNATE.getScreenName(),
                        AnalyticsParameterName.DECISION.getLabel());
                analyticsManager.logTapEvent(params);
            }
            // analytics

            listener.onAddressChosen(address);
            listener.onSelectionComplete();
        }
    }

    @Override
    public void onLinkClick() {
        if (listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onAddAddress() {
        // The analytics screen name depends on the mode: the designate screen when checkable, the
        // info screen otherwise.
        if (listener != null) {
            // analytics
            if (analyticsManager != null) {
                final Bundle params;
                if (checkable) {
                    // Delivery_Address_Designate
                    params = analyticsManager.buildTapBundle(
                            AnalyticsScreenNameType.DELIVERY_ADDRESS_DESIGNATE.getScreenName(),
                            AnalyticsParameterName.DELIVERY_ADDRESS_ADD.getLabel()
                    );
                } else {
                    // Delivery_Address_Info
                    params = analyticsManager.buildTapBundle(
                            AnalyticsScreenNameType.DELIVERY_ADDRESS_INFO.getScreenName(),
                            AnalyticsParameterName.DELIVERY_ADDRESS_ADD.getLabel()
                    );
                }
                analyticsManager.logTapEvent(params);
            }
            // analytics
            listener.onAddAddress();
        }
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle arguments) {
        // Only this fragment's request code with a pending address starts the delete; every other
        // dialog result goes to BaseFragment.
        if (requestCode == DELETE_ADDRESS_REQUEST_CODE && pendingDeleteAddress != null) {
            deleteAddress(pendingDeleteAddress);
        } else {
            super.onPositive(dialog, requestCode, arguments);
        }
    }

    // region LifeCycle
    @Override
    public void onAttach(Activity activity) {
        // Injection happens here so that deleteAddressService is set before any delete can be
        // requested. The host activity must implement OnDeliveryAddressListener, or attaching
        // fails with a ClassCastException.
        super.onAttach(activity);

        CrossRentalApp.from(activity).inject(this);

        try {
            listener = (OnDeliveryAddressListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_address, container, false);

        unbinder = ButterKnife.bind(this, view);
        subscriptions = new CompositeSubscription();

        // analyticsManager stays null without an activity, and every logging site checks for that.
        if(getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // Without arguments the adapter is never built, and updateAddresses and setCheckable both
        // need it.
        if (getArguments() != null) {
            addresses = getArguments().getParcelableArrayList(BUNDLE_ADDRESS);
            checkable = getArguments().getBoolean(BUNDLE_CHECKABLE);

            Address selected = getArguments().getParcelable(BUNDLE_SELECTED);
            // indexOf matches with equals. For example, a selected address equal to the second
            // entry gives 1, while a missing one gives -1, which is reset to 0.
            selectedIndex = addresses.indexOf(selected);
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            setupRecyclerView();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // An unsubscribed set cannot be reused, so onCreateView creates a new one.
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels running requests but keeps the set usable after resume; a delete still in
        // flight at pause is dropped.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the screen view under the designate or info name, depending on checkable mode.
        if (analyticsManager != null) {
            // analytics
            if (checkable) {
                // Delivery_Address_Designate
                analyticsManager.logScreenEvent(AnalyticsScreenNameType.DELIVERY_ADDRESS_DESIGNATE.getScreenName());
            } else {
                // Delivery_Address_Info
                analyticsManager.logScreenEvent(AnalyticsScreenNameType.DELIVERY_ADDRESS_INFO.getScreenName());
            }
            // analytics
        }

        // karte
        if (checkable) {
            // The Karte view is chosen by mode too, and it is sent even when analyticsManager is
            // null.
            Tracker.view(KarteViewName.SPECIFY_DELIVERY_ADDRESS.getValue(),
                    KarteViewTitle.SPECIFY_DELIVERY_ADDRESS.getLabel());
        } else {
            Tracker.view(KarteViewName.DELIVERY_ADDRESS_INFO.getValue(),
                    KarteViewTitle.DELIVERY_ADDRESS_INFO.getLabel());
        }
        // karte
    }
    // endregion

    @Override
    public void onAddressEdit(Address address) {
        // Forwarded only while a host is attached.
        if (listener != null) {
            listener.onAddressEdit(address);
        }
    }

    /**
     * Changes only the adapter's select mode. The checkable field, the footer button and the
     * screen names used in logging keep the values from the arguments. It needs the adapter built
     * in onCreateView.
     */
    public void setCheckable(boolean selectMode) {
        adapter.setSelectMode(selectMode);
    }
}
