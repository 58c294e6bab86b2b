/*
 * Screen that lists the user's delivery addresses and lets them add or edit one. onCreate injects
 * AddressService, and on a first start loadAddresses fetches the list and places a
 * DeliveryAddressFragment in the container. The add and edit callbacks stack an
 * AddressEditFragment on top, and finishing an edit pops back and fetches the list again. The
 * toolbar's edit text toggles the list between checkable and normal modes through the editing
 * flag. Fetches are tracked in one CompositeSubscription that is cleared on pause, and a fetch cut
 * off that way is restarted on resume.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.ui.fragments.AddressEditFragment;
import com.evnenix.ui.fragments.DeliveryAddressFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AddressActivity extends BaseActivity implements DeliveryAddressFragment.OnDeliveryAddressListener, AddressEditFragment.AddressEditListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu_edit)
    TextView menuEdit;

    @Inject
    AddressService addressService;

    /**
     * True while the list is in checkable mode; only onMenuClicked flips it.
     */
    private boolean editing;
    CompositeSubscription subscriptions;
    /**
     * Holds the fetch in progress. Both result callbacks set it back to null, so a non-null value
     * that is already unsubscribed means onPause cancelled the fetch before it finished.
     */
    private Subscription loadSubscription;
    private AnalyticsManager analyticsManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddressActivity.class);
    }

    /**
     * Logs a back tap for the delivery address screen, then runs the same back handling as the
     * system button.
     */
    private void onNavigationClicked(View v) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.DELIVERY_ADDRESS_INFO.getScreenName(),
                    AnalyticsParameterName.BACK.getLabel()
            );
            analyticsManager.logTapEvent(bundle);
        }

        onBackPressed();
    }

    /**
     * replace removes whatever is in the container, so each reload shows a single fresh list. The
     * cast requires the service to deliver an ArrayList; any other List type throws
     * ClassCastException.
     */
    private void showAddresses(List<Address> addresses) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DeliveryAddressFragment.newInstance((ArrayList<Address>) addresses, Boolean.FALSE), DeliveryAddressFragment.TAG)
                .commit();
    }

    private void loadAddresses() {
        // bindActivity ties delivery to this activity. observeOn moves both callbacks to the main
        // thread, because they touch fragments and views.
        Subscription s = AppObservable.bindActivity(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    loadSubscription = null;
                    showAddresses(addresses);
                }, error -> {
                    loadSubscription = null;
                    showError(error);
                });
        loadSubscription = s;
        // Adding it to the composite lets onPause's clear and onDestroy's unsubscribe stop it.
        subscriptions.add(s);
    }

    @Override
    public void onAddressEdited() {
        onSelectionComplete();
    }

    /**
     * Pops the edit form and restores the title and edit button through onBackPressed, then
     * fetches again so the list shows the saved change. onAddressEdited takes this same path.
     */
    @Override
    public void onSelectionComplete() {
        onBackPressed();
        loadAddresses();
    }

    @Override
    public void onAddressChosen(Address address) {
    }

    @Override
    public void onAddAddress() {
        replaceFragment(AddressEditFragment.newInstance(null), false);
        setTitle(R.string.delivery_address_add_title);
        menuEdit.setVisibility(View.GONE);
    }

    @Override
    public void onAddressEdit(Address address) {
        replaceFragment(AddressEditFragment.newInstance(address), false);
        setTitle(R.string.delivery_address_edit_title);
        menuEdit.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        startActivity(ProfileActivity.createIntent(this));
    }

    @Override
    public void onBackPressed() {
        setTitle(R.string.title_activity_address);
        hideKeyboard();
        menuEdit.setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        CrossRentalApp.from(this).inject(this);

        subscriptions = new CompositeSubscription();

        analyticsManager = new AnalyticsManager(this);

        setupToolbar(toolbar);

        // On recreation the fragment manager restores the list fragment itself, so the fetch runs
        // only on a first start.
        if (savedInstanceState == null) {
            loadAddresses();
        }

        menuEdit.setText(getString(R.string.menu_edit));
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    @OnClick(R.id.menu_edit)
    public void onMenuClicked(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DeliveryAddressFragment.TAG);

        if (editing) {
            // [b] Analytics Click:Complete Event Tracking.
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.DELIVERY_ADDRESS_INFO.getScreenName(),
                        AnalyticsParameterName.COMPLETE.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            menuEdit.setText(getString(R.string.menu_edit));
            if (fragment != null) {
                if (fragment instanceof DeliveryAddressFragment) {
                    ((DeliveryAddressFragment) fragment).setCheckable(false);
                }
            }
            editing = false;
        } else {
            // [b] Analytics Click:Edit Event Tracking.
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildTapBundle(
                        AnalyticsScreenNameType.DELIVERY_ADDRESS_INFO.getScreenName(),
                        AnalyticsParameterName.EDIT.getLabel()
                );
                analyticsManager.logTapEvent(bundle);
            }

            menuEdit.setText(R.string.menu_complete);
            if (fragment != null) {
                if (fragment instanceof DeliveryAddressFragment) {
                    ((DeliveryAddressFragment) fragment).setCheckable(true);
                }
            }
            editing = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unsubscribe leaves the composite refusing later additions, unlike clear in onPause.
        subscriptions.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // clear cancels running fetches but keeps the composite usable for the restart in
        // onResume.
        subscriptions.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: the user pauses mid-fetch. clear unsubscribes the fetch while loadSubscription
        // still points to it, so on resume isUnsubscribed is true and the fetch restarts. A fetch
        // that had finished left the field null, and nothing reloads.
        if (loadSubscription != null && loadSubscription.isUnsubscribed()) {
            loadAddresses();
        }
    }
}
