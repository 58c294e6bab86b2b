/*
 * Injects ReturnStatusWaitingFragment through Dagger 1's runtime linker. attach must run first: it
 * resolves the service binding and the BaseFragment members binding. injectMembers then fills the
 * fragment's own service field and passes the rest to the superclass binding. get builds a new
 * fragment and injects it the same way, and getDependencies reports both bindings to the linker
 * for graph checks.
 */
package com.evnenix.ui.mybox.returning.status

import com.evnenix.data.api.services.YamatoCodeService
import com.evnenix.ui.fragments.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

class `ReturnStatusWaitingFragment$$InjectAdapter` : Binding<ReturnStatusWaitingFragment>("com.evnenix.ui.mybox.returning.status.ReturnStatusWaitingFragment", "members/com.evnenix.ui.mybox.returning.status.ReturnStatusWaitingFragment", false, ReturnStatusWaitingFragment::class.java) {

    /**
     * Stays unset until attach runs, so calling injectMembers before attach throws on this
     * lateinit read.
     */
    private lateinit var yamatoCodeServiceBinding: Binding<YamatoCodeService>
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        yamatoCodeServiceBinding = linker.requestBinding("com.evnenix.data.api.services.YamatoCodeService", ReturnStatusWaitingFragment::class.java, `ReturnStatusWaitingFragment$$InjectAdapter`::class.java.classLoader) as Binding<YamatoCodeService>
        // The members/ key asks for members injection of the superclass fields rather than for a
        // provided BaseFragment instance.
        baseFragmentBinding = linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ReturnStatusWaitingFragment::class.java, `ReturnStatusWaitingFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun injectMembers(fragment: ReturnStatusWaitingFragment) {
        fragment.yamatoCodeService = yamatoCodeServiceBinding.get()
        // Runs after this class's own field, so BaseFragment's fields are filled by its own
        // adapter on the same object.
        baseFragmentBinding.injectMembers(fragment)
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(yamatoCodeServiceBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }

    override fun get(): ReturnStatusWaitingFragment {
        val target = ReturnStatusWaitingFragment()
        injectMembers(target)
        return target
    }

}
