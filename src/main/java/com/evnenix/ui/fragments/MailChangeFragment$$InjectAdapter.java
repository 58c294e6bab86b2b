/*
 * Lets Dagger create and fill a MailChangeFragment. attach stores two bindings:
 * UpdateEmailService, and the members binding of BaseFragment. injectMembers sets the service
 * field and then passes the object to the BaseFragment binding. get constructs a fragment and
 * injects it. attach must run first, because get and injectMembers use the bindings it stores.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.UpdateEmailService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link MailChangeFragment}.
 */
public final class MailChangeFragment$$InjectAdapter extends Binding<MailChangeFragment> {
    private Binding<UpdateEmailService> updateEmailService;

    private Binding<BaseFragment> supertype;

    /**
     * Creates a new {@code MailChangeFragment$$InjectAdapter} instance.
     */
    public MailChangeFragment$$InjectAdapter() {
        // The plain key provides the class and the members/ key injects its fields; false marks it
        // as not a singleton.
        super("com.evnenix.ui.fragments.MailChangeFragment",
                "members/com.evnenix.ui.fragments.MailChangeFragment",
                false, MailChangeFragment.class);
    }

    @Override
    public MailChangeFragment get() {
        MailChangeFragment result = new MailChangeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(Linker linker) {
        updateEmailService = (Binding<UpdateEmailService>)
                linker.requestBinding(
                        "com.evnenix.data.api.services.UpdateEmailService", MailChangeFragment.class, MailChangeFragment$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<BaseFragment>)
                linker.requestBinding(
                        "members/com.evnenix.ui.fragments.BaseFragment",
                        MailChangeFragment.class, MailChangeFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(MailChangeFragment object) {
        // Fills this subclass's field and then lets the supertype binding fill the BaseFragment
        // fields.
        object.updateEmailService = updateEmailService.get();
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(
            Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Both bindings are members dependencies; getBindings stays empty because the constructor
        // takes no arguments.
        injectMembersBindings.add(updateEmailService);
        injectMembersBindings.add(supertype);
    }
}
