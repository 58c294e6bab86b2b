/*
 * Adapts PlanSkipExtensionActivity to Dagger's Binding contract so its injected fields can be
 * filled. The linker first calls attach, which looks up bindings for the two services and for
 * BaseActivity's members. getDependencies then reports all three, and injectMembers assigns the
 * services before running BaseActivity's own injection. attach must run before any other method,
 * since every binding field is lateinit and throws if read unassigned.
 */
package com.evnenix.ui.plan.skip

import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PaymentSkipExtensionService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger locates this adapter by its class name, so the name must stay as is.
class `PlanSkipExtensionActivity$$InjectAdapter` : Binding<PlanSkipExtensionActivity>("com.evnenix.ui.plan.skip.PlanSkipExtensionActivity",
        "members/com.evnenix.ui.plan.skip.PlanSkipExtensionActivity", false,
        PlanSkipExtensionActivity::class.java) {
    private lateinit var csrfTokenServiceBinding: Binding<CsrfTokenService>
    private lateinit var paymentSkipExtensionServiceBinding: Binding<PaymentSkipExtensionService>
    private lateinit var baseActivityBinding: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        csrfTokenServiceBinding = linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService",
                PlanSkipExtensionActivity::class.java,
                `PlanSkipExtensionActivity$$InjectAdapter`::class.java.classLoader) as Binding<CsrfTokenService>
        paymentSkipExtensionServiceBinding = linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionService",
                PlanSkipExtensionActivity::class.java,
                `PlanSkipExtensionActivity$$InjectAdapter`::class.java.classLoader) as Binding<PaymentSkipExtensionService>
        // The result is cast to a nullable type, so a null from the linker ends attach early and
        // leaves baseActivityBinding unassigned.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity",
                PlanSkipExtensionActivity::class.java,
                `PlanSkipExtensionActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * All three bindings count as member-injection dependencies, and getBindings stays empty
     * because the constructor that get uses takes no arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(csrfTokenServiceBinding)
        injectMembersBindings.add(paymentSkipExtensionServiceBinding)
        injectMembersBindings.add(baseActivityBinding)
    }

    override fun injectMembers(activity: PlanSkipExtensionActivity) {
        activity.csrfTokenService = csrfTokenServiceBinding.get()
        activity.paymentSkipExtensionService = paymentSkipExtensionServiceBinding.get()
        // The subclass's own fields are set first, then the BaseActivity binding fills the
        // inherited members on the same instance.
        baseActivityBinding.injectMembers(activity)
    }

    /**
     * Builds the activity with its no-argument constructor and then injects it, so a caller gets a
     * fully populated instance.
     */
    override fun get(): PlanSkipExtensionActivity {
        val result = PlanSkipExtensionActivity()
        injectMembers(result)
        return result
    }
}
