/*
 * Runs the purchase flow as fragments stacked in R.id.container. PurchaseSelectFragment is added
 * first with the rental items from the launching intent, and the check and card edit screens are
 * added on top with back stack entries. Fragment callbacks drive each step and set the toolbar
 * title. Going back pops the top fragment, restores the purchase title and reloads the select
 * fragment. A redirect hands off to WebViewActivity and finishes this activity, and completion
 * starts MainActivity with the purchase pop-up.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PurchaseCheckFragment;
import com.evnenix.ui.fragments.PurchaseSelectFragment;
import com.evnenix.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Allows users to select products they want to purchase, purchase method and the credit card to use.
 */
public class PurchaseActivity extends BaseActivity implements PurchaseSelectFragment.OnFragmentInteractionListener, PurchaseCheckFragment.OnFragmentInteractionListener, PaymentCardEditFragment.OnFragmentInteractionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AnalyticsManager analyticsManager;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, ArrayList<RentalItem> rentalItems) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putParcelableArrayListExtra("param_rental_items", rentalItems);
        return intent;
    }

    private void handleBackClick(View view) {
        if (analyticsManager != null) {
            Bundle backBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.PURCHASE.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(backBundle);
        }
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);

        // Skipped after recreation because the fragment manager restores the existing select
        // fragment. A missing extra passes a null list on unchanged.
        if (savedInstanceState == null) {
            ArrayList<RentalItem> rentalItems = getIntent().getParcelableArrayListExtra("param_rental_items");
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PurchaseSelectFragment.newInstance(rentalItems), PurchaseSelectFragment.TAG)
                    .commit();
        }

        setupToolbar(toolbar);

        toolbar.setNavigationOnClickListener(view -> handleBackClick(view));
    }

    @Override
    public void onPurchaseRequested(List<RentalItem> rentalItems, int coupon, int price, int tax, int totalPrice, CarrierType paymentType, PurchaseMethod purchaseMethod) {
        setTitle(R.string.purchase_title_check);
        // add, rather than replace, keeps PurchaseSelectFragment underneath, so popping the back
        // stack shows it again. The list is copied into an ArrayList because newInstance takes
        // that type.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, PurchaseCheckFragment.newInstance(new ArrayList<RentalItem>(rentalItems), coupon, price, tax, totalPrice, paymentType, purchaseMethod), PurchaseCheckFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onPurchaseRedirect(String url, HashMap<String, String> parameter) {
        // finish removes this activity, so going back from the web view does not return to the
        // purchase screens.
        startActivity(WebViewActivity.createPostIntent(this, url, parameter));
        finish();
    }

    /**
     * Unlike onPurchaseRedirect, this does not call finish.
     */
    @Override
    public void onPurchaseCompleted() {
        // Back to the main screen, which shows the purchase pop-up
        startActivity(MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.PURCHASE.name()));
    }

    @Override
    public void onCreditCardAddRequested() {
        setTitle(R.string.purchase_title_card_add);
        // The card edit fragment gets null here and is stacked in the same way as the check
        // screen; onCardAdded pops it.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, PaymentCardEditFragment.newInstance(null), PaymentCardEditFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCardAdded() {
        // Reuses onBackPressed, so the title reset and the select fragment reload also run after a
        // card is added.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTitle(R.string.title_activity_purchase);

        // The fragment is looked up by its tag. If it is absent or of another type, nothing is
        // reloaded.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PurchaseSelectFragment.TAG);
        if (fragment != null && fragment instanceof PurchaseSelectFragment) {
            ((PurchaseSelectFragment) fragment).loadInitialData();
        }
    }
}
