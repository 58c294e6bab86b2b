/*
 * Builds and fills PurchaseSelectFragment instances for the Dagger object graph. The linker calls
 * attach first to resolve the three service bindings and the BaseFragment members binding.
 * getDependencies then reports all four for member injection. get creates a fragment through the
 * no-argument constructor, and injectMembers sets the three service fields before passing the same
 * object to the BaseFragment binding.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.PaymentCalcService;
import com.evnenix.data.api.services.PurchaseMethodService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger注入アダプタークラス.
 *
 */
public final class PurchaseSelectFragment$$InjectAdapter extends Binding<PurchaseSelectFragment> {
    private Binding<MasterService> masterService;
    private Binding<PurchaseMethodService> purchaseMethodService;
    private Binding<PaymentCalcService> paymentCalcService;
    private Binding<BaseFragment> supertype;

    public PurchaseSelectFragment$$InjectAdapter() {
        // The first key answers requests for the fragment itself and the members/ key answers
        // member-only injection; false means not a singleton, so each get call builds a new
        // fragment.
        super("com.evnenix.ui.fragments.PurchaseSelectFragment", "members/com.evnenix.ui.fragments.PurchaseSelectFragment", false, PurchaseSelectFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        masterService = (Binding<MasterService>) linker.requestBinding("com.evnenix.data.api.services.MasterService", PurchaseSelectFragment.class, getClass().getClassLoader());
        purchaseMethodService = (Binding<PurchaseMethodService>) linker.requestBinding("com.evnenix.data.api.services.PurchaseMethodService", PurchaseSelectFragment.class, getClass().getClassLoader());
        paymentCalcService = (Binding<PaymentCalcService>) linker.requestBinding("com.evnenix.data.api.services.PaymentCalcService", PurchaseSelectFragment.class, getClass().getClassLoader());
        // The trailing false, true mean that BaseFragment need not declare injections of its own
        // and that it is resolved as a library binding.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PurchaseSelectFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // getBindings gets nothing because the no-argument constructor needs no dependencies.
        injectMembersBindings.add(masterService);
        injectMembersBindings.add(purchaseMethodService);
        injectMembersBindings.add(paymentCalcService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PurchaseSelectFragment get() {
        PurchaseSelectFragment result = new PurchaseSelectFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PurchaseSelectFragment object) {
        // These bindings stay null until attach has run, so get and injectMembers depend on attach
        // being called first.
        object.masterService = masterService.get();
        object.purchaseMethodService = purchaseMethodService.get();
        object.paymentCalcService = paymentCalcService.get();
        supertype.injectMembers(object);
    }
}
