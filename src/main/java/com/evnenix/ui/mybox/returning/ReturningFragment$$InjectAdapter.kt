/*
 * Builds ReturningFragment instances for the Dagger object graph. attach resolves two bindings
 * through the Linker: the ReturnPickupCancelService binding and the members binding of
 * BaseFragment. get constructs a fragment and passes it through injectMembers, which sets the
 * service field and then lets the BaseFragment binding fill inherited members. attach must run
 * before get, injectMembers or getDependencies, because all three read the lateinit bindings it
 * assigns.
 */
package com.evnenix.ui.mybox.returning

import com.evnenix.data.api.services.ReturnPickupCancelService
import com.evnenix.ui.fragments.BaseFragment
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding that creates ReturningFragment and injects its members.
 */
class `ReturningFragment$$InjectAdapter` : Binding<ReturningFragment>("com.evnenix.ui.mybox.returning.ReturningFragment", "members/com.evnenix.ui.mybox.returning.ReturningFragment", false, ReturningFragment::class.java) {
    /**
     * Provides the value written into ReturningFragment.rentalPickupCancelService.
     */
    private lateinit var rentalPickupCancelServiceBinding: Binding<ReturnPickupCancelService>
    /**
     * Members-injection binding for the superclass, so fields declared on BaseFragment are filled
     * on the same instance.
     */
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    override fun get(): ReturningFragment {
        // Uses the no-argument constructor, so arguments and state are left for the fragment
        // lifecycle to supply.
        return ReturningFragment().apply { injectMembers(this) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        rentalPickupCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.ReturnPickupCancelService", ReturningFragment::class.java, javaClass.classLoader) as Binding<ReturnPickupCancelService>
        // Requests the superclass members key with mustHaveInjections false and library true.
        baseFragmentBinding = linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ReturningFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun injectMembers(injectedInstance: ReturningFragment) {
        injectedInstance.rentalPickupCancelService = rentalPickupCancelServiceBinding.get()
        // Superclass members are injected after the subclass field.
        baseFragmentBinding.injectMembers(injectedInstance)
    }

    /**
     * Both bindings are reported as members-injection dependencies, and getBindings is left
     * untouched.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        with(injectMembersBindings) {
            add(rentalPickupCancelServiceBinding)
            add(baseFragmentBinding)
        }
    }
}
