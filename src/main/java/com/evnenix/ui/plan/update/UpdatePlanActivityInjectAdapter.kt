/*
 * Supplies members injection for UpdatePlanActivity through the linker-based Binding API: attach
 * resolves the needed bindings by key, injectMembers fills the activity's own field and then the
 * BaseActivity members, and get builds and injects a fresh instance.
 */
package com.evnenix.ui.plan.update

import com.evnenix.data.api.services.PlanInformationService
import com.evnenix.ui.activities.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `UpdatePlanActivity$$InjectAdapter`
: Binding<UpdatePlanActivity>("com.evnenix.ui.plan.update.UpdatePlanActivity", "members/com.evnenix.ui.plan.update.UpdatePlanActivity", false, UpdatePlanActivity::class.java) {
    private var planInformationService: Binding<PlanInformationService>? = null
    private var supertype: Binding<BaseActivity>? = null

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // attach must run before injectMembers, getDependencies or get, since those dereference
        // these bindings with !!.
        planInformationService = linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", UpdatePlanActivity::class.java, `UpdatePlanActivity$$InjectAdapter`::class.java.classLoader) as Binding<PlanInformationService>
        supertype = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", UpdatePlanActivity::class.java, `UpdatePlanActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * Injects any member fields annotated with `@Inject`.
     */
    override fun injectMembers(`object`: UpdatePlanActivity) {
        // The subclass field is set first, then injection is handed to the BaseActivity binding
        // for the inherited members.
        `object`.planInformationService = planInformationService!!.get()
        supertype!!.injectMembers(`object`)
    }

    /**
     * Collects the bindings needed to inject the members.
     */
    override fun getDependencies(get: MutableSet<Binding<*>>, injectMembers: MutableSet<Binding<*>>) {
        // Both bindings go into the members set and none into the get set, matching how
        // injectMembers uses them.
        injectMembers.add(planInformationService!!)
        injectMembers.add(supertype!!)
    }

    override fun get(): UpdatePlanActivity {
        val result = UpdatePlanActivity()
        injectMembers(result)
        return result
    }
}
