/*
 * Connects ItemDetailSelectFragment to Dagger's linker so that its seven injected service fields,
 * and the fields it inherits from BaseFragment, get filled. The linker calls attach first, which
 * looks up one binding per dependency by its key string and keeps it in a nullable field.
 * getDependencies reports those bindings, and injectMembers reads one instance from each. get
 * builds a new fragment and runs the same injection, so attach must have run before either get or
 * injectMembers is used.
 */
package com.evnenix.ui.item.detail

import com.evnenix.data.api.services.AddFavoriteItemAllService
import com.evnenix.data.api.services.AddFavoriteRestockService
import com.evnenix.data.api.services.AddressService
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.DeleteFavoriteItemAllService
import com.evnenix.data.api.services.DeleteFavoriteRestockService
import com.evnenix.data.api.services.RentalExecService
import com.evnenix.ui.fragments.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The two key strings name the fragment both as a provided type and as a members-injection target.
 * singleton is false, so each get call produces a new fragment instance.
 */
class `ItemDetailSelectFragment$$InjectAdapter` : Binding<ItemDetailSelectFragment>("com.evnenix.ui.item.detail.ItemDetailSelectFragment", "members/com.evnenix.ui.item.detail.ItemDetailSelectFragment", false, ItemDetailSelectFragment::class.java) {
    /**
     * Each binding field stays null until attach runs, and injectMembers dereferences them with
     * !!, so calling it earlier throws a NullPointerException.
     */
    private var addFavoriteItemAllBinding: Binding<AddFavoriteItemAllService>? = null
    private var deleteFavoriteItemAllBinding: Binding<DeleteFavoriteItemAllService>? = null
    private var addFavoriteRestockBinding: Binding<AddFavoriteRestockService>? = null
    private var deleteFavoriteRestockBinding: Binding<DeleteFavoriteRestockService>? = null
    private var rentalExecBinding: Binding<RentalExecService>? = null
    private var csrfTokenBinding: Binding<CsrfTokenService>? = null
    private var addressBinding: Binding<AddressService>? = null
    private var baseFragmentBinding: Binding<BaseFragment>? = null

    /**
     * The fragment is built with its no-argument constructor and then injected, so every service
     * is set before any lifecycle method runs.
     */
    override fun get(): ItemDetailSelectFragment {
        val result = ItemDetailSelectFragment()
        injectMembers(result)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each request names the fragment class as the requester and passes this adapter's class
        // loader, which lets the linker resolve the key and report which type needed it.
        addFavoriteItemAllBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteItemAllService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteItemAllService>
        deleteFavoriteItemAllBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteItemAllService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteItemAllService>
        addFavoriteRestockBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteRestockService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteRestockService>
        deleteFavoriteRestockBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteRestockService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteRestockService>
        rentalExecBinding = linker.requestBinding("com.evnenix.data.api.services.RentalExecService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<RentalExecService>
        csrfTokenBinding = linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<CsrfTokenService>
        addressBinding = linker.requestBinding("com.evnenix.data.api.services.AddressService", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<AddressService>
        // Unlike the service lookups, this requests BaseFragment's members key: a binding that
        // fills the superclass's fields rather than one that provides a BaseFragment object.
        baseFragmentBinding = linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ItemDetailSelectFragment::class.java, `ItemDetailSelectFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * All eight bindings are reported as members-injection dependencies and none as get
     * dependencies, because the fragment is built by its own constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(addFavoriteItemAllBinding)
        injectMembersBindings.add(deleteFavoriteItemAllBinding)
        injectMembersBindings.add(addFavoriteRestockBinding)
        injectMembersBindings.add(deleteFavoriteRestockBinding)
        injectMembersBindings.add(rentalExecBinding)
        injectMembersBindings.add(csrfTokenBinding)
        injectMembersBindings.add(addressBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }

    /**
     * Assigns the seven services declared on the fragment, then passes the same object to the
     * BaseFragment members binding so that its inherited injected fields are filled too.
     */
    override fun injectMembers(`object`: ItemDetailSelectFragment) {
        `object`.addFavoriteItemAllService = addFavoriteItemAllBinding!!.get()
        `object`.deleteFavoriteItemAllService = deleteFavoriteItemAllBinding!!.get()
        `object`.addFavoriteRestockService = addFavoriteRestockBinding!!.get()
        `object`.deleteFavoriteRestockService = deleteFavoriteRestockBinding!!.get()
        `object`.rentalExecService = rentalExecBinding!!.get()
        `object`.csrfTokenService = csrfTokenBinding!!.get()
        `object`.addressService = addressBinding!!.get()
        baseFragmentBinding!!.injectMembers(`object`)
    }
}
