/*
 * Lets the Dagger linker create and field-inject CouponIntroductionActivity. attach asks the
 * linker for a UsersCouponIntroductionService binding and a members-only BaseActivity binding.
 * getDependencies reports both as member-injection dependencies. injectMembers fills the service
 * field, then passes the object to the BaseActivity binding. attach must run before get or
 * injectMembers, because both lateinit bindings are assigned only there.
 */
package com.evnenix.ui.coupon

import com.evnenix.data.api.services.UsersCouponIntroductionService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The provide key and the members key register this binding both as a provider of the activity and
 * as its members injector. The false singleton flag means each get builds a new instance.
 */
class `CouponIntroductionActivity$$InjectAdapter` : Binding<CouponIntroductionActivity>(
    "com.evnenix.ui.coupon.CouponIntroductionActivity",
    "members/com.evnenix.ui.coupon.CouponIntroductionActivity", false,
    CouponIntroductionActivity::class.java
) {
    private lateinit var usersCouponIntroductionService : Binding<UsersCouponIntroductionService>
    private lateinit var supertype : Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        usersCouponIntroductionService = linker.requestBinding(
            "com.evnenix.data.api.services.UsersCouponIntroductionService",
            CouponIntroductionActivity::class.java, `CouponIntroductionActivity$$InjectAdapter`::class.java.classLoader
        ) as Binding<UsersCouponIntroductionService>
        // The members/ key asks for a binding that injects BaseActivity's fields into an existing
        // object rather than constructing one.
        supertype = linker.requestBinding(
            "members/com.evnenix.ui.activities.BaseActivity",
            CouponIntroductionActivity::class.java, `CouponIntroductionActivity$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(usersCouponIntroductionService)
        injectMembersBindings.add(supertype)
    }

    override fun get(): CouponIntroductionActivity {
        // Builds with the no-argument constructor and injects fields right away; no activity
        // lifecycle is involved.
        val result = CouponIntroductionActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: CouponIntroductionActivity) {
        `object`.usersCouponIntroductionService = usersCouponIntroductionService.get()
        // Passes the same object up so inherited @Inject fields are filled as well.
        supertype.injectMembers(`object`)
    }
}
