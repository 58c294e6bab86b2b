/*
 * Supplies PaymentCardFragment instances to the object graph and fills in their three service
 * fields. attach must run first, because it resolves the bindings for the services and for
 * BaseFragment's members. get and injectMembers then read from those bindings, and getDependencies
 * reports the same four bindings so the graph can be checked.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeletePaymentCardService;
import com.evnenix.data.api.services.PaymentCardService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link PaymentCardFragment}
 */
public final class PaymentCardFragment$$InjectAdapter extends Binding<PaymentCardFragment> {

    /**
     * Set in attach and null until then, so calling injectMembers before attach would throw a
     * NullPointerException.
     */
    private Binding<PaymentCardService> paymentCardService;
    private Binding<DeletePaymentCardService> deletePaymentCardService;
    private Binding<CsrfTokenService> csrfTokenService;
    /**
     * A members-only binding for BaseFragment, used to inject the fields the parent class
     * declares.
     */
    private Binding<BaseFragment> supertype;

    /**
     * Creates a new binding to {@link PaymentCardFragment}
     */
    public PaymentCardFragment$$InjectAdapter() {
        // Registers under both the provide key and the members key. The false flag marks the
        // binding as not a singleton, so each get builds a new fragment.
        super(
                "com.evnenix.ui.fragments.PaymentCardFragment",
                "members/com.evnenix.ui.fragments.PaymentCardFragment",
                false,
                PaymentCardFragment.class
        );
    }

    @Override
    public PaymentCardFragment get() {
        // Builds with the no-argument constructor, then injects fields the same way as for a
        // fragment the framework created.
        final PaymentCardFragment result = new PaymentCardFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(final Linker linker) {
        paymentCardService = (Binding<PaymentCardService>) linker.requestBinding(
                "com.evnenix.data.api.services.PaymentCardService",
                PaymentCardFragment.class,
                getClass().getClassLoader()
        );
        deletePaymentCardService = (Binding<DeletePaymentCardService>) linker.requestBinding(
                "com.evnenix.data.api.services.DeletePaymentCardService",
                PaymentCardFragment.class,
                getClass().getClassLoader()
        );
        csrfTokenService = (Binding<CsrfTokenService>) linker.requestBinding(
                "com.evnenix.data.api.services.CsrfTokenService",
                PaymentCardFragment.class,
                getClass().getClassLoader()
        );
        // The two extra flags request a binding that need not have injectable members of its own
        // and may come from a library module, so a BaseFragment without injected fields still
        // links.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.evnenix.ui.fragments.BaseFragment",
                PaymentCardFragment.class,
                getClass().getClassLoader(),
                false,
                true
        );
    }

    @Override
    public void injectMembers(final PaymentCardFragment object) {
        object.paymentCardService = paymentCardService.get();
        object.deletePaymentCardService = deletePaymentCardService.get();
        object.csrfTokenService = csrfTokenService.get();
        // Parent fields are injected after this class's own three fields.
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(
            final Set<Binding<?>> getBindings,
            final Set<Binding<?>> injectMembersBindings
    ) {
        // Only members-injection dependencies are listed. getBindings stays empty because
        // construction needs nothing from the graph.
        injectMembersBindings.add(paymentCardService);
        injectMembersBindings.add(deletePaymentCardService);
        injectMembersBindings.add(csrfTokenService);
        injectMembersBindings.add(supertype);
    }

}
