/*
 * Dagger binding that builds PurchaseCheckFragment instances and fills their injected fields. The
 * Linker calls attach first to resolve the three service bindings and the BaseFragment members
 * binding. After that, get creates a fragment and injectMembers copies one instance from each
 * binding into the fragment's fields, then lets the superclass binding inject BaseFragment's
 * fields. getDependencies reports the same four bindings so the graph can be checked and linked.
 * Calling get or injectMembers before attach finds the binding fields still null.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PurchaseExecService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Each field below stays null until attach runs; the class keeps no other state.
 */
public final class PurchaseCheckFragment$$InjectAdapter extends Binding<PurchaseCheckFragment> {

    // injected fields
    private Binding<CsrfTokenService> csrfTokenService;
    private Binding<PurchaseExecService> purchaseExecService;
    private Binding<DmpSendService> dmpSendService;

    // members injected from superclass
    private Binding<BaseFragment> baseFragment;

    public PurchaseCheckFragment$$InjectAdapter() {
        // The first key is the provider key and the second, with the members/ prefix, is the
        // members-injection key; false marks it as not a singleton, so every get call builds a new
        // fragment.
        super("com.evnenix.ui.fragments.PurchaseCheckFragment",
                "members/com.evnenix.ui.fragments.PurchaseCheckFragment", false, PurchaseCheckFragment.class);
    }

    @Override
    public PurchaseCheckFragment get() {
        PurchaseCheckFragment result = new PurchaseCheckFragment();
        // The fragment is made with its no-arg constructor, so every dependency arrives through
        // field injection, including those of BaseFragment.
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each binding is looked up by the fully qualified type name, with PurchaseCheckFragment
        // recorded as the class that requires it.
        csrfTokenService = (Binding<CsrfTokenService>)
            linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", PurchaseCheckFragment.class, getClass().getClassLoader());
        purchaseExecService = (Binding<PurchaseExecService>)
            linker.requestBinding("com.evnenix.data.api.services.PurchaseExecService", PurchaseCheckFragment.class, getClass().getClassLoader());
        dmpSendService = (Binding<DmpSendService>)
            linker.requestBinding("com.evnenix.data.dmp.DmpSendService", PurchaseCheckFragment.class, getClass().getClassLoader());
        // The members/ key asks for BaseFragment's field injector rather than a way to construct a
        // BaseFragment.
        baseFragment = (Binding<BaseFragment>)
            linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PurchaseCheckFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Injects any member fields annotated with @Inject.
     */
    @Override
    public void injectMembers(PurchaseCheckFragment object) {

        // Assign injectable fields.
        object.csrfTokenService = csrfTokenService.get();
        // Each get call asks its binding for an instance, so whether fragments share a service
        // depends on how that service is bound.
        object.purchaseExecService = purchaseExecService.get();
        object.dmpSendService = dmpSendService.get();

        // Inject members of superclass.
        baseFragment.injectMembers(object);
    }

    /**
     * Gets the set of dependency bindings for this object.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectImpl,
            Set<Binding<?>> injectMembers) {

        // Add the field dependencies.
        injectMembers.add(csrfTokenService);
        // These must stay in step with attach and injectMembers, or graph validation would miss a
        // dependency.
        injectMembers.add(purchaseExecService);
        injectMembers.add(dmpSendService);

        // Add the supertype dependencies.
        injectMembers.add(baseFragment);
    }

}
