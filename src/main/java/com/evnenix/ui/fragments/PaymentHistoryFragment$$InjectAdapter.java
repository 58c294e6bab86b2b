/*
 * Supplies PaymentHistoryFragment instances to the object graph and injects their history and
 * payment-info services. attach resolves both service bindings plus the members binding of
 * BaseFragment. get, injectMembers and getDependencies all read those fields, so attach has to run
 * before any of them.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.PaymentHistoryService;
import com.evnenix.data.api.services.PaymentInfoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link PaymentHistoryFragment}
 */
public final class PaymentHistoryFragment$$InjectAdapter extends Binding<PaymentHistoryFragment> {

    private Binding<PaymentHistoryService> paymentHistoryService;
    private Binding<PaymentInfoService> paymentInfoService;
    private Binding<BaseFragment> supertype;

    /**
     * Creates a new binding to {@link PaymentHistoryFragment}
     */
    public PaymentHistoryFragment$$InjectAdapter() {
        // The binding is not a singleton, so each get returns a new fragment.
        super(
                "com.evnenix.ui.fragments.PaymentHistoryFragment",
                "members/com.evnenix.ui.fragments.PaymentHistoryFragment",
                false,
                PaymentHistoryFragment.class
        );
    }

    @Override
    public PaymentHistoryFragment get() {
        final PaymentHistoryFragment result = new PaymentHistoryFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(final Linker linker) {
        // Bindings are looked up by the service class name, with PaymentHistoryFragment passed as
        // the class that needs them.
        paymentHistoryService = (Binding<PaymentHistoryService>) linker.requestBinding(
                "com.evnenix.data.api.services.PaymentHistoryService",
                PaymentHistoryFragment.class,
                getClass().getClassLoader()
        );
        paymentInfoService = (Binding<PaymentInfoService>) linker.requestBinding(
                "com.evnenix.data.api.services.PaymentInfoService",
                PaymentHistoryFragment.class,
                getClass().getClassLoader()
        );
        // Requests only BaseFragment's members and allows a parent with no injected fields, the
        // same as the card screen does.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.evnenix.ui.fragments.BaseFragment",
                PaymentHistoryFragment.class,
                getClass().getClassLoader(),
                false,
                true
        );
    }

    @Override
    public void injectMembers(final PaymentHistoryFragment object) {
        object.paymentHistoryService = paymentHistoryService.get();
        object.paymentInfoService = paymentInfoService.get();
        // Parent fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(
            final Set<Binding<?>> getBindings,
            final Set<Binding<?>> injectMembersBindings
    ) {
        // getBindings is left empty because the fragment's constructor takes no injected
        // arguments.
        injectMembersBindings.add(paymentHistoryService);
        injectMembersBindings.add(paymentInfoService);
        injectMembersBindings.add(supertype);
    }

}
