/*
 * Lets Dagger create and fill an InformationFragment. attach looks up two bindings:
 * InformationService, and the members binding of BaseFragment. injectMembers sets the service
 * field and then hands the same object to the BaseFragment binding. get builds a fragment with the
 * no-argument constructor and injects it. attach has to run before get or injectMembers, because
 * both read the bindings it stores.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.InformationService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link InformationFragment}.
 */
public final class InformationFragment$$InjectAdapter extends Binding<InformationFragment> {
    private Binding<InformationService> informationService;

    private Binding<BaseFragment> supertype;

    /**
     * Creates a new {@code InformationFragment$$InjectAdapter} instance.
     */
    public InformationFragment$$InjectAdapter() {
        // The first key is used to provide the class and the members/ key to inject its fields;
        // false marks the binding as not a singleton.
        super("com.evnenix.ui.fragments.InformationFragment",
                "members/com.evnenix.ui.fragments.InformationFragment",
                false, InformationFragment.class);
    }

    @Override
    public InformationFragment get() {
        InformationFragment result = new InformationFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(Linker linker) {
        informationService = (Binding<InformationService>)
                linker.requestBinding(
                        "com.evnenix.data.api.services.InformationService", InformationFragment.class, InformationFragment$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<BaseFragment>)
                linker.requestBinding(
                        "members/com.evnenix.ui.fragments.BaseFragment",
                        InformationFragment.class, InformationFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(InformationFragment object) {
        // The subclass field is filled first; the supertype call then fills whatever fields
        // BaseFragment declares.
        object.informationService = informationService.get();
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(
            Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set and getBindings is left alone, because
        // constructing the fragment needs nothing.
        injectMembersBindings.add(informationService);
        injectMembersBindings.add(supertype);
    }
}
