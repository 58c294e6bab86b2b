/*
 * Injects a PickupActivity through Dagger's linker. attach resolves the AddressService binding and
 * the members binding for BaseActivity. injectMembers then sets addressService and hands the
 * inherited fields to the BaseActivity binding. attach must run before injectMembers,
 * getDependencies or get, since they dereference both bindings with !!.
 */
package com.evnenix.ui.mybox.returning.pickup

import com.evnenix.data.api.services.AddressService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `PickupActivity$$InjectAdapter` :
    Binding<PickupActivity>("com.evnenix.ui.mybox.returning.pickup.PickupActivity", "members/com.evnenix.ui.mybox.returning.pickup.PickupActivity", false, PickupActivity::class.java) {
    private var addressServiceBinding: Binding<AddressService>? = null
    private var baseActivityBinding: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        addressServiceBinding = linker.requestBinding("com.evnenix.data.api.services.AddressService", PickupActivity::class.java, `PickupActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddressService>
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", PickupActivity::class.java, `PickupActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun injectMembers(activity: PickupActivity) {
        activity.addressService = addressServiceBinding!!.get()
        baseActivityBinding!!.injectMembers(activity)
    }

    /**
     * Both bindings are listed as member-injection dependencies. getBindings stays empty because
     * get() uses the no-argument constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, subBindings: MutableSet<Binding<*>>) {
        subBindings.add(addressServiceBinding!!)
        subBindings.add(baseActivityBinding!!)
    }

    /**
     * Creates the activity directly with its no-argument constructor, then fills its members
     * through injectMembers.
     */
    override fun get(): PickupActivity {
        var result : PickupActivity = PickupActivity()
        injectMembers(result)
        return result
    }
}
