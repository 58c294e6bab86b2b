/*
 * Dagger member-injection binding for OrderActivity: attach asks the Linker for the AddressService
 * binding and for the BaseActivity members binding, and getDependencies reports both as
 * member-injection dependencies. get builds a new activity and runs injectMembers, which sets
 * addressService and then hands the same object to the base-class binding. attach must run before
 * the other methods, because each of them dereferences the fields it fills with a non-null
 * assertion.
 */
package com.evnenix.ui.order

import com.evnenix.data.api.services.AddressService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `OrderActivity$$InjectAdapter` : Binding<OrderActivity>("com.evnenix.ui.order.OrderActivity", "members/com.evnenix.ui.order.OrderActivity", false, OrderActivity::class.java) {

    /**
     * Null until attach; read with a non-null assertion in getDependencies and injectMembers.
     */
    private var addressService: Binding<AddressService>? = null
    private var baseActivity: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        addressService = linker.requestBinding("com.evnenix.data.api.services.AddressService", OrderActivity::class.java, `OrderActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddressService>
        baseActivity = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", OrderActivity::class.java, `OrderActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(addressService!!)
        injectMembersBindings.add(baseActivity!!)
    }

    override fun get(): OrderActivity {
        val result = OrderActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: OrderActivity) {
        `object`.addressService = addressService!!.get()
        // Base-class members are injected after this class's own field, on the same instance.
        baseActivity!!.injectMembers(`object`)
    }
}
