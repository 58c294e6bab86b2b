/*
 * Wires MainActivity for injection: attach asks the linker for bindings of five API services and
 * for BaseActivity's members binding, and getDependencies reports all six as members dependencies.
 * injectMembers then fills the activity's service fields and lets the base binding inject the
 * inherited members into the same instance. attach must run first, since every binding field is
 * lateinit and is only set there.
 */
package com.evnenix.ui.main

import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PaymentSkipCancelService
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.ReturnCancelService
import com.evnenix.ui.activities.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The linker returns untyped bindings, so each cast to a typed Binding is unchecked.
 */
@Suppress("UNCHECKED_CAST")
class `MainActivity$$InjectAdapter` : Binding<MainActivity>("com.evnenix.ui.main.MainActivity", "members/com.evnenix.ui.main.MainActivity", false, MainActivity::class.java) {

    /**
     * Reading any of these before attach has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var planInformationServiceBinding: Binding<PlanInformationService>
    private lateinit var returnCancelServiceBinding: Binding<ReturnCancelService>
    private lateinit var paymentSkipCancelServiceBinding: Binding<PaymentSkipCancelService>
    private lateinit var paymentSkipExtensionCancelServiceBinding: Binding<PaymentSkipExtensionCancelService>
    private lateinit var csrfTokenServiceBinding: Binding<CsrfTokenService>
    private lateinit var baseActivityBinding: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        // Each service is keyed by its fully qualified type name, with MainActivity as the
        // requester and this adapter's class loader used for the lookup.
        planInformationServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader) as Binding<PlanInformationService>
        returnCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.ReturnCancelService", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader) as Binding<ReturnCancelService>
        paymentSkipCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PaymentSkipCancelService", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader) as Binding<PaymentSkipCancelService>
        paymentSkipExtensionCancelServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader) as Binding<PaymentSkipExtensionCancelService>
        csrfTokenServiceBinding = linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader) as Binding<CsrfTokenService>
        // Requests the superclass members binding with mustHaveInjections false and library true,
        // so BaseActivity needs no injectable fields of its own. The linker answers null until it
        // has made that binding, and then calls attach again.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", MainActivity::class.java, `MainActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * getBindings stays empty because the instance comes from a no-argument constructor, so every
     * dependency is a members dependency.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(planInformationServiceBinding)
        injectMembersBindings.add(returnCancelServiceBinding)
        injectMembersBindings.add(paymentSkipCancelServiceBinding)
        injectMembersBindings.add(paymentSkipExtensionCancelServiceBinding)
        injectMembersBindings.add(csrfTokenServiceBinding)
        injectMembersBindings.add(baseActivityBinding)
    }

    /**
     * Fills the subclass fields first, then hands the same object to the BaseActivity binding for
     * the inherited members.
     */
    override fun injectMembers(activity: MainActivity) {
        activity.planInformationService = planInformationServiceBinding.get()
        activity.returnCancelService = returnCancelServiceBinding.get()
        activity.paymentSkipCancelService = paymentSkipCancelServiceBinding.get()
        activity.paymentSkipExtensionCancelService = paymentSkipExtensionCancelServiceBinding.get()
        activity.csrfTokenService = csrfTokenServiceBinding.get()
        baseActivityBinding.injectMembers(activity)
    }

    /**
     * Builds the instance with its no-argument constructor and injects it before returning.
     */
    override fun get(): MainActivity {
        val mainActivity = MainActivity()
        injectMembers(mainActivity)
        return mainActivity
    }
}
