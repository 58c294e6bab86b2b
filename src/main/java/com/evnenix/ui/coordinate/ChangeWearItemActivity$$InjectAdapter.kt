/*
 * Supplies Dagger members injection for ChangeWearItemActivity. attach looks up the needed
 * bindings from the Linker, getDependencies reports them, and injectMembers fills the service
 * field and then runs the BaseActivity injection. attach must run before injectMembers or get,
 * because both dereference the bindings with !!.
 */
package com.evnenix.ui.coordinate

import com.evnenix.data.api.services.CoordSimilarRecommendService
import com.evnenix.ui.activities.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `ChangeWearItemActivity$$InjectAdapter` : Binding<ChangeWearItemActivity>("com.evnenix.ui.coordinate.ChangeWearItemActivity", "members/com.evnenix.ui.coordinate.ChangeWearItemActivity", false, ChangeWearItemActivity::class.java) {

    private var coordSimilarRecommendServiceBinding: Binding<CoordSimilarRecommendService>? = null
    private var baseActivityBinding: Binding<BaseActivity>? = null

    override fun attach(linker: Linker) {
        coordSimilarRecommendServiceBinding = linker.requestBinding("com.evnenix.data.api.services.CoordSimilarRecommendService", ChangeWearItemActivity::class.java, `ChangeWearItemActivity$$InjectAdapter`::class.java.classLoader) as Binding<CoordSimilarRecommendService>
        // The members/ key asks for injection of BaseActivity's own members, so fields declared in
        // the superclass are filled too.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", ChangeWearItemActivity::class.java, `ChangeWearItemActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Both bindings are listed as members-injection dependencies, including the service whose
        // instance injectMembers reads with get().
        injectMembersBindings.add(coordSimilarRecommendServiceBinding)
        injectMembersBindings.add(baseActivityBinding)
    }

    override fun injectMembers(`object`: ChangeWearItemActivity) {
        `object`.coordSimilarRecommendService = coordSimilarRecommendServiceBinding!!.get()
        baseActivityBinding!!.injectMembers(`object`)
    }

    /**
     * Builds a new activity with the no-argument constructor and injects it before returning it.
     */
    override fun get(): ChangeWearItemActivity {
        val result = ChangeWearItemActivity()
        injectMembers(result)
        return result
    }
}
