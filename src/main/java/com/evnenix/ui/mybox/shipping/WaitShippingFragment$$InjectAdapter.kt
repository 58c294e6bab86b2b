/*
 * Dagger binding that builds and fills a WaitShippingFragment. attach looks up the
 * RentalCancelService binding and the members binding of BaseFragment, getDependencies reports
 * both as member-injection dependencies, and injectMembers assigns the service and then lets the
 * base binding fill inherited fields. attach must run before the other methods, since both
 * lateinit fields are set only there.
 */
package com.evnenix.ui.mybox.shipping

import com.evnenix.data.api.services.RentalCancelService
import com.evnenix.ui.fragments.BaseFragment
import dagger.internal.Binding
import dagger.internal.Linker

class `WaitShippingFragment$$InjectAdapter` : Binding<WaitShippingFragment>("com.evnenix.ui.mybox.shipping.WaitShippingFragment", "members/com.evnenix.ui.mybox.shipping.WaitShippingFragment", false, WaitShippingFragment::class.java) {
    private lateinit var rentalCancelServiceBinding: Binding<RentalCancelService>
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        rentalCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.RentalCancelService", WaitShippingFragment::class.java, `WaitShippingFragment$$InjectAdapter`::class.java.classLoader) as Binding<RentalCancelService>
        // The "members/" key asks for BaseFragment's field injection rather than for an instance
        // of it.
        baseFragmentBinding = linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", WaitShippingFragment::class.java, `WaitShippingFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(rentalCancelServiceBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }

    override fun injectMembers(`object`: WaitShippingFragment) {
        `object`.rentalCancelService = rentalCancelServiceBinding.get()
        baseFragmentBinding.injectMembers(`object`)
    }

    /**
     * Builds with the no-argument constructor, so the fragment is injected but has no arguments
     * bundle.
     */
    override fun get(): WaitShippingFragment {
        val result = WaitShippingFragment()
        injectMembers(result)
        return result
    }

}
