/*
 * Gives StyleDetailFragment its eight services through Dagger's runtime Binding API. attach asks
 * the Linker for one binding per service key, plus a members binding for BaseFragment.
 * injectMembers copies each binding's value into the matching fragment field, then runs the
 * BaseFragment injections. getDependencies reports all nine bindings as member-injection
 * dependencies. attach must run before get or injectMembers, because the binding fields are
 * lateinit.
 */
package com.evnenix.ui.coordinate.detail

import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.AddFavoriteStyleService
import com.evnenix.data.api.services.CoordSimilarRecommendService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStyleService
import com.evnenix.data.api.services.StaffCoordRecommendService
import com.evnenix.data.api.services.StyleDetailService
import com.evnenix.data.api.services.StyleRecommendService
import com.evnenix.ui.fragments.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding that injects the services of [StyleDetailFragment].
 */
class `StyleDetailFragment$$InjectAdapter` : Binding<StyleDetailFragment>(
    "com.evnenix.ui.coordinate.detail.StyleDetailFragment",
    "members/com.evnenix.ui.coordinate.detail.StyleDetailFragment",
    false, StyleDetailFragment::class.java
) {
    /**
     * Each field holds one service binding found by key in attach. injectMembers reads it.
     */
    private lateinit var styleDetailServiceBinding: Binding<StyleDetailService>
    private lateinit var styleRecommendServiceBinding: Binding<StyleRecommendService>
    private lateinit var addFavoriteStyleServiceBinding: Binding<AddFavoriteStyleService>
    private lateinit var deleteFavoriteStyleServiceBinding: Binding<DeleteFavoriteStyleService>
    private lateinit var coordSimilarRecommendServiceBinding: Binding<CoordSimilarRecommendService>
    private lateinit var staffCoordRecommendServiceBinding: Binding<StaffCoordRecommendService>
    private lateinit var addFavoriteStaffCoordServiceBinding: Binding<AddFavoriteStaffCoordService>
    private lateinit var deleteFavoriteStaffCoordServiceBinding: Binding<DeleteFavoriteStaffCoordService>
    /**
     * This binding injects the members BaseFragment declares. It runs after the fragment's own
     * fields are set.
     */
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    /**
     * Makes a new fragment and injects it right away, so the returned fragment already has all its
     * services.
     */
    override fun get(): StyleDetailFragment {
        val result = StyleDetailFragment()
        injectMembers(result)
        return result
    }

    /**
     * Each service is looked up by its fully qualified class name, with StyleDetailFragment given
     * as the class that needs it.
     */
    override fun attach(linker: Linker) {
        styleDetailServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.StyleDetailService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<StyleDetailService>
        styleRecommendServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.StyleRecommendService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<StyleRecommendService>
        addFavoriteStyleServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.AddFavoriteStyleService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<AddFavoriteStyleService>
        deleteFavoriteStyleServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.DeleteFavoriteStyleService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<DeleteFavoriteStyleService>
        coordSimilarRecommendServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.CoordSimilarRecommendService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<CoordSimilarRecommendService>
        staffCoordRecommendServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.StaffCoordRecommendService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<StaffCoordRecommendService>
        addFavoriteStaffCoordServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.AddFavoriteStaffCoordService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<AddFavoriteStaffCoordService>
        deleteFavoriteStaffCoordServiceBinding = linker.requestBinding(
            "com.evnenix.data.api.services.DeleteFavoriteStaffCoordService",
            StyleDetailFragment::class.java, javaClass.classLoader
        ) as Binding<DeleteFavoriteStaffCoordService>
        // The "members/" key asks for BaseFragment's field injection rather than a provided
        // instance. If the cast gives null, the elvis `return` leaves attach at this point.
        baseFragmentBinding = linker.requestBinding(
            "members/com.evnenix.ui.fragments.BaseFragment",
            StyleDetailFragment::class.java, javaClass.classLoader,
            false, true
        ) as Binding<BaseFragment>? ?: return
    }

    /**
     * Sets the eight service fields from their bindings, then lets the BaseFragment binding inject
     * the inherited members into the same object.
     */
    override fun injectMembers(`object`: StyleDetailFragment) {
        `object`.styleDetailService = styleDetailServiceBinding.get()
        `object`.styleRecommendService = styleRecommendServiceBinding.get()
        `object`.addFavoriteStyleService = addFavoriteStyleServiceBinding.get()
        `object`.deleteFavoriteStyleService = deleteFavoriteStyleServiceBinding.get()
        `object`.coordSimilarRecommendService = coordSimilarRecommendServiceBinding.get()
        `object`.staffCoordRecommendService = staffCoordRecommendServiceBinding.get()
        `object`.addFavoriteStaffCoordService = addFavoriteStaffCoordServiceBinding.get()
        `object`.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordServiceBinding.get()
        baseFragmentBinding.injectMembers(`object`)
    }

    /**
     * All nine bindings go into the member-injection set. The `get` set is left empty, because
     * this fragment has no constructor dependencies.
     */
    override fun getDependencies(
        get: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(styleDetailServiceBinding)
        injectMembersBindings.add(styleRecommendServiceBinding)
        injectMembersBindings.add(addFavoriteStyleServiceBinding)
        injectMembersBindings.add(deleteFavoriteStyleServiceBinding)
        injectMembersBindings.add(coordSimilarRecommendServiceBinding)
        injectMembersBindings.add(staffCoordRecommendServiceBinding)
        injectMembersBindings.add(addFavoriteStaffCoordServiceBinding)
        injectMembersBindings.add(deleteFavoriteStaffCoordServiceBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }

}
