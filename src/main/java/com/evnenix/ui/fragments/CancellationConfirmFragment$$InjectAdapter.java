/*
 * Creates CancellationConfirmFragment instances for the dependency graph and fills their injected
 * fields. attach looks up bindings for RegisterCancelService, CsrfTokenService and the members of
 * BaseFragment through the Linker. get builds a fragment with its no-argument constructor and
 * hands it to injectMembers, which sets the two service fields and then lets the BaseFragment
 * binding inject the inherited members. attach has to run before get or injectMembers, because the
 * three binding fields stay null until then.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.RegisterCancelService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CancellationConfirmFragment$$InjectAdapter extends Binding<CancellationConfirmFragment> {

    private Binding<RegisterCancelService> registerCancelService;
    private Binding<CsrfTokenService> csrfTokenService;

    private Binding<BaseFragment> supertype;

    public CancellationConfirmFragment$$InjectAdapter() {
        // The provide key and the members key name the same class, and false marks the binding as
        // not a singleton, so each get call yields a new fragment.
        super("com.evnenix.ui.fragments.CancellationConfirmFragment",
              "members/com.evnenix.ui.fragments.CancellationConfirmFragment", false,
              CancellationConfirmFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        registerCancelService =
                (Binding<RegisterCancelService>) linker.requestBinding(
                        "com.evnenix.data.api.services.RegisterCancelService",
                        CancellationConfirmFragment.class,
                        CancellationConfirmFragment$$InjectAdapter.class.getClassLoader());
        csrfTokenService =
                (Binding<CsrfTokenService>) linker.requestBinding(
                        "com.evnenix.data.api.services.CsrfTokenService",
                        CancellationConfirmFragment.class,
                        CancellationConfirmFragment$$InjectAdapter.class.getClassLoader());
        // BaseFragment is requested by its members key with mustHaveInjections false, so linking
        // still succeeds if the superclass declares no injected fields.
        supertype =
                (Binding<BaseFragment>) linker.requestBinding(
                        "members/com.evnenix.ui.fragments.BaseFragment",
                        CancellationConfirmFragment.class,
                        CancellationConfirmFragment$$InjectAdapter.class.getClassLoader(),
                        /* mustHaveInjections */ false, /* library */ true);
    }

    @Override
    public CancellationConfirmFragment get() {
        CancellationConfirmFragment result = new CancellationConfirmFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CancellationConfirmFragment object) {
        object.registerCancelService = registerCancelService.get();
        object.csrfTokenService = csrfTokenService.get();

        // The subclass's own service fields are set first, then the superclass binding fills
        // inherited members on the same object.
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled, since construction takes no dependencies and all three
        // bindings serve field injection alone.
        injectMembersBindings.add(registerCancelService);
        injectMembersBindings.add(csrfTokenService);
        injectMembersBindings.add(supertype);
    }
}
