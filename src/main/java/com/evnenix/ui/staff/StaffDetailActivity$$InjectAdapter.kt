/*
 * Wires dependencies into StaffDetailActivity through the Dagger 1 Binding and Linker API. attach
 * must run first: it asks the linker for one binding per injected service and for the members
 * binding of BaseActivity, and keeps them in nullable fields. injectMembers then copies each
 * service into the matching lateinit field of the activity and lets the BaseActivity binding fill
 * the inherited members last. getDependencies reports the same seven bindings to the graph, and
 * get builds a new activity and injects it.
 */
package com.evnenix.ui.staff

import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.PaymentSkipCancelService
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService
import com.evnenix.data.api.services.StaffCoordCoordDetailService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Registered under both the plain class key and the members/ key, with false passed as the
 * singleton flag.
 */
class `StaffDetailActivity$$InjectAdapter` : Binding<StaffDetailActivity>("com.evnenix.ui.staff.StaffDetailActivity", "members/com.evnenix.ui.staff.StaffDetailActivity", false, StaffDetailActivity::class.java) {
    /**
     * Null until attach runs; injectMembers dereferences these with !!, so calling it before
     * attach throws a NullPointerException.
     */
    private var staffCoordCoordDetailServiceBinding: Binding<StaffCoordCoordDetailService>? = null
    private var addFavoriteStaffCoordServiceBinding: Binding<AddFavoriteStaffCoordService>? = null
    private var deleteFavoriteStaffCoordServiceBinding: Binding<DeleteFavoriteStaffCoordService>? = null
    private var paymentSkipCancelServiceBinding: Binding<PaymentSkipCancelService>? = null
    private var paymentSkipExtensionCancelServiceBinding: Binding<PaymentSkipExtensionCancelService>? = null
    private var csrfTokenServiceBinding: Binding<CsrfTokenService>? = null
    private var baseActivityBinding: Binding<BaseActivity>? = null

    /**
     * Creates the activity with its no-argument constructor and injects it at once; nothing is
     * cached here, so each call returns a new object.
     */
    override fun get(): StaffDetailActivity {
        val staffDetailActivity = StaffDetailActivity()
        injectMembers(staffDetailActivity)
        return staffDetailActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each service key is resolved naming StaffDetailActivity as the requester and using this
        // adapter's class loader.
        staffCoordCoordDetailServiceBinding = linker.requestBinding("com.evnenix.data.api.services.StaffCoordCoordDetailService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<StaffCoordCoordDetailService>
        addFavoriteStaffCoordServiceBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteStaffCoordService>
        deleteFavoriteStaffCoordServiceBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteStaffCoordService>
        paymentSkipCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PaymentSkipCancelService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<PaymentSkipCancelService>
        paymentSkipExtensionCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<PaymentSkipExtensionCancelService>
        csrfTokenServiceBinding = linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader) as Binding<CsrfTokenService>
        // The members/ key asks only for the injector of BaseActivity's own fields, not for a way
        // to construct a BaseActivity.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", StaffDetailActivity::class.java, `StaffDetailActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun injectMembers(staffDetailActivity: StaffDetailActivity) {
        // Fields of this class are assigned first and the superclass members last; each get() is
        // called at injection time.
        staffDetailActivity.staffCoordCoordDetailService = staffCoordCoordDetailServiceBinding!!.get()
        staffDetailActivity.addFavoriteStaffCoordService = addFavoriteStaffCoordServiceBinding!!.get()
        staffDetailActivity.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordServiceBinding!!.get()
        staffDetailActivity.paymentSkipCancelService = paymentSkipCancelServiceBinding!!.get()
        staffDetailActivity.paymentSkipExtensionCancelService = paymentSkipExtensionCancelServiceBinding!!.get()
        staffDetailActivity.csrfTokenService = csrfTokenServiceBinding!!.get()
        baseActivityBinding!!.injectMembers(staffDetailActivity)
    }

    /**
     * All seven bindings go into injectMembersBindings and none into getBindings, because each one
     * is used only by injectMembers.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(staffCoordCoordDetailServiceBinding)
        injectMembersBindings.add(addFavoriteStaffCoordServiceBinding)
        injectMembersBindings.add(deleteFavoriteStaffCoordServiceBinding)
        injectMembersBindings.add(paymentSkipCancelServiceBinding)
        injectMembersBindings.add(paymentSkipExtensionCancelServiceBinding)
        injectMembersBindings.add(csrfTokenServiceBinding)
        injectMembersBindings.add(baseActivityBinding)
    }
}
