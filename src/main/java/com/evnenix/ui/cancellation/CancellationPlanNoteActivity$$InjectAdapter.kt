/*
 * Supplies Dagger with the member injection for CancellationPlanNoteActivity. attach must run
 * first: it asks the Linker for the bindings of the three API services and for the members binding
 * of BaseActivity. injectMembers and getDependencies read those fields through !!, so calling them
 * before attach throws a NullPointerException. get builds a new activity and injects it, and
 * getDependencies reports the same four bindings to the graph.
 */
package com.evnenix.ui.cancellation

import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.data.api.services.RegisterCancelService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger Binding class for [com.evnenix.ui.cancellation.CancellationPlanNoteActivity].
 */
class `CancellationPlanNoteActivity$$InjectAdapter` : Binding<CancellationPlanNoteActivity>(
        "com.evnenix.ui.cancellation.CancellationPlanNoteActivity",
        "members/com.evnenix.ui.cancellation.CancellationPlanNoteActivity",
        false, CancellationPlanNoteActivity::class.java) {

    //region binding
    private var planInformationServiceBinding: Binding<PlanInformationService>? = null
    private var registerCancelServiceBinding: Binding<RegisterCancelService>? = null
    private var csrfTokenServiceBinding: Binding<CsrfTokenService>? = null
    private var baseActivityBinding: Binding<BaseActivity>? = null
    //endregion

    /**
     * Get injection.
     *
     * @return the encapsulated object in injection
     */
    override fun get(): CancellationPlanNoteActivity {
        // Uses the no-argument constructor, so only field injection fills the new instance.
        val result = CancellationPlanNoteActivity()
        injectMembers(result)
        return result
    }

    /**
     * Attach to linker.
     *
     * @param linker the linker to attach
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each service is looked up by its plain class name, with this activity as the requester
        // and this adapter's class loader; the casts to typed bindings are unchecked, hence the
        // suppression on the method.
        planInformationServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.PlanInformationService", CancellationPlanNoteActivity::class.java,
                `CancellationPlanNoteActivity$$InjectAdapter`::class.java.classLoader) as Binding<PlanInformationService>
        registerCancelServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.RegisterCancelService", CancellationPlanNoteActivity::class.java,
                `CancellationPlanNoteActivity$$InjectAdapter`::class.java.classLoader) as Binding<RegisterCancelService>
        csrfTokenServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.CsrfTokenService", CancellationPlanNoteActivity::class.java,
                `CancellationPlanNoteActivity$$InjectAdapter`::class.java.classLoader) as Binding<CsrfTokenService>
        // The members/ prefix requests injection of BaseActivity's own fields rather than an
        // instance of it; the two extra boolean arguments are passed to requestBinding as they
        // stand.
        baseActivityBinding = linker.requestBinding(
                "members/com.evnenix.ui.activities.BaseActivity", CancellationPlanNoteActivity::class.java,
                `CancellationPlanNoteActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * Inject members.
     *
     * @param object the encapsulated object in injection
     */
    override fun injectMembers(`object`: CancellationPlanNoteActivity) {
        // The subclass fields are set first, then the BaseActivity binding injects the inherited
        // members into the same object.
        `object`.planInformationService = planInformationServiceBinding!!.get()
        `object`.registerCancelService = registerCancelServiceBinding!!.get()
        `object`.csrfTokenService = csrfTokenServiceBinding!!.get()
        baseActivityBinding!!.injectMembers(`object`)
    }

    /**
     * Get dependencies.
     *
     * @param set     the set to put dependencies in
     * @param set2  the set to put injections
     */
    override fun getDependencies(set: MutableSet<Binding<*>>, set2: MutableSet<Binding<*>>) {
        // All four bindings go into the second set, which the doc above names as the one for
        // injections, and none into the first.
        set2.add(planInformationServiceBinding!!)
        set2.add(registerCancelServiceBinding!!)
        set2.add(csrfTokenServiceBinding!!)
        set2.add(baseActivityBinding!!)
    }
}
