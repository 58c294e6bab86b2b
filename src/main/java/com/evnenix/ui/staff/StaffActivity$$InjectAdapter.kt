/*
 * Lets the Dagger 1 object graph inject StaffActivity. attach asks the Linker for a binding for
 * each of the three API services and for BaseActivity's members binding. injectMembers then fills
 * the activity's fields from those bindings, and get builds a new activity and injects it. attach
 * must run before get or injectMembers, because until then the lateinit binding fields are unset
 * and reading them throws.
 */
package com.evnenix.ui.staff

import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.StaffCoordStaffDetailService
import com.evnenix.ui.activities.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `StaffActivity$$InjectAdapter` : Binding<StaffActivity>("com.evnenix.ui.staff.StaffActivity", "members/com.evnenix.ui.staff.StaffActivity", false, StaffActivity::class.java) {
    private lateinit var staffDetailServiceBinding: Binding<StaffCoordStaffDetailService>
    private lateinit var addFavoriteServiceBinding: Binding<AddFavoriteStaffCoordService>
    private lateinit var deleteFavoriteServiceBinding: Binding<DeleteFavoriteStaffCoordService>
    private lateinit var baseActivityBinding: Binding<BaseActivity>

    override fun get(): StaffActivity {
        return StaffActivity().apply { injectMembers(this) }
    }

    override fun attach(linker: Linker) {
        staffDetailServiceBinding = linker.requestBinding("com.evnenix.data.api.services.StaffCoordStaffDetailService", StaffActivity::class.java, `StaffActivity$$InjectAdapter`::class.java.classLoader) as Binding<StaffCoordStaffDetailService>
        addFavoriteServiceBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", StaffActivity::class.java, `StaffActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteStaffCoordService>
        deleteFavoriteServiceBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", StaffActivity::class.java, `StaffActivity$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteStaffCoordService>
        // The "members/" key asks for the binding that injects BaseActivity's own fields, not for
        // a provided BaseActivity instance.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", StaffActivity::class.java, `StaffActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun injectMembers(staffActivity: StaffActivity) {
        staffActivity.staffCoordStaffDetailService = staffDetailServiceBinding.get()
        staffActivity.addFavoriteStaffCoordService = addFavoriteServiceBinding.get()
        staffActivity.deleteFavoriteStaffCoordService = deleteFavoriteServiceBinding.get()

        // Subclass fields are set first. Then the base binding fills the fields that BaseActivity
        // declares on the same object.
        baseActivityBinding.injectMembers(staffActivity)
    }

    /**
     * All four bindings go into the members-injection set and none into getBindings, because this
     * adapter only injects fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(staffDetailServiceBinding)
        injectMembersBindings.add(addFavoriteServiceBinding)
        injectMembersBindings.add(deleteFavoriteServiceBinding)

        injectMembersBindings.add(baseActivityBinding)
    }
}
