/*
 * Connects the fragment to its layout. The constructor looks up each required view, stores the
 * ones the fragment keeps in its fields, and attaches click listeners that forward to the
 * fragment's handler methods. unbind reverses this by clearing the fragment's view fields and
 * detaching every listener, and it is meant to run once per binding, as the fragment's
 * onDestroyView does.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class ContractStatusFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    private ContractStatusFragment target;

    /**
     * Kept only so unbind can remove the listeners; the payment, credit and discount views have no
     * fragment field.
     */
    private View cancellationLayoutView;
    private View planLayoutView;
    private View skipLayoutView;
    private View paymentLayoutView;
    private View creditLayoutView;
    private View purchaseDiscountFigureView;

    public ContractStatusFragment_ViewBinding(ContractStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout errors show up at bind time.
        target.plan = Utils.findRequiredViewAsType(source, R.id.plan, "field 'plan'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.nextUpgradeDate = Utils.findRequiredViewAsType(source, R.id.next_upgrade_date, "field 'nextUpgradeDate'", TextView.class);
        target.futurePlan = Utils.findRequiredViewAsType(source, R.id.future_plan, "field 'futurePlan'", TextView.class);
        target.discountRate = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRate'", TextView.class);
        target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.cancellation_layout, "field 'cancellationLayout' and method 'onCancellationClicked'");
        // Looked up once as a plain View for the listener, then cast for the fragment field.
        target.cancellationLayout = Utils.castView(view, R.id.cancellation_layout, "field 'cancellationLayout'", RelativeLayout.class);
        cancellationLayoutView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables, so a quick
        // double tap on a row fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancellationClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.plan_layout, "field 'planLayout' and method 'onPlanChangeClicked'");
        target.planLayout = Utils.castView(view, R.id.plan_layout, "field 'planLayout'", RelativeLayout.class);
        planLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlanChangeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.skip_layout, "field 'skipLayout' and method 'onSkipClicked'");
        target.skipLayout = Utils.castView(view, R.id.skip_layout, "field 'skipLayout'", RelativeLayout.class);
        skipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipClicked();
            }
        });

        target.skipText = Utils.findRequiredViewAsType(source, R.id.skip_text, "field 'skipText'", TextView.class);

        // These rows have no fragment field; only the click handler is wired.
        view = Utils.findRequiredView(source, R.id.payment_layout, "method 'onPaymentChangeClicked'");
        paymentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentChangeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.credit_layout, "method 'onCreditRegistrationClicked'");
        creditLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreditRegistrationClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.purchase_discount_figure, "method 'onPurchaseDiscountFigureClicked'");
        purchaseDiscountFigureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, because onPurchaseDiscountFigureClicked takes
                // it as a parameter.
                target.onPurchaseDiscountFigureClicked(p0);
            }
        });
    }

    @Override public void unbind() {
        ContractStatusFragment target = this.target;
        // A second call throws instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plan = null;
        target.status = null;
        target.amount = null;
        target.nextUpgradeDate = null;
        target.futurePlan = null;
        target.discountRate = null;
        target.payment = null;
        target.cancellationLayout = null;
        target.planLayout = null;
        target.skipLayout = null;
        target.skipText = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the fragment.
        cancellationLayoutView.setOnClickListener(null);
        cancellationLayoutView = null;

        planLayoutView.setOnClickListener(null);
        planLayoutView = null;

        skipLayoutView.setOnClickListener(null);
        skipLayoutView = null;

        paymentLayoutView.setOnClickListener(null);
        paymentLayoutView = null;

        creditLayoutView.setOnClickListener(null);
        creditLayoutView = null;

        purchaseDiscountFigureView.setOnClickListener(null);
        purchaseDiscountFigureView = null;
    }
}
