package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.PurchaseHistoryService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding for PurchaseHistoryFragment; the key strings must match the fully qualified class
 * names.
 */
public final class PurchaseHistoryFragment$$InjectAdapter extends Binding<PurchaseHistoryFragment> {

    // injected fields
    private Binding<PurchaseHistoryService> purchaseHistoryService;

    // members injected from superclass
    private Binding<BaseFragment> baseFragment;

    public PurchaseHistoryFragment$$InjectAdapter() {
        // Not a singleton; each get() builds a new fragment.
        super("com.evnenix.ui.fragments.PurchaseHistoryFragment",
                "members/com.evnenix.ui.fragments.PurchaseHistoryFragment", false, PurchaseHistoryFragment.class);
    }

    @Override
    public PurchaseHistoryFragment get() {
        // The constructor takes no arguments, so injectImpl stays empty in getDependencies.
        PurchaseHistoryFragment result = new PurchaseHistoryFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        purchaseHistoryService = (Binding<PurchaseHistoryService>)
            linker.requestBinding("com.evnenix.data.api.services.PurchaseHistoryService", PurchaseHistoryFragment.class, getClass().getClassLoader());
        // BaseFragment members are bound by their members key and injected after
        // purchaseHistoryService.
        baseFragment = (Binding<BaseFragment>)
            linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PurchaseHistoryFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Injects any member fields annotated with @Inject.
     */
    @Override
    public void injectMembers(PurchaseHistoryFragment object) {

        // Assign injectable fields.
        object.purchaseHistoryService = purchaseHistoryService.get();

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
        injectMembers.add(purchaseHistoryService);

        // Add the supertype dependencies.
        injectMembers.add(baseFragment);
    }

}
