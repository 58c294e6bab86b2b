/*
 * Gives Dagger 1 what it needs to build and member-inject CoordinateTagActivity. attach resolves
 * one binding for each injected service, plus a members binding for BaseActivity. injectMembers
 * then copies each service into the activity's fields and hands the same object to the
 * BaseActivity binding. getDependencies reports those eight bindings to the graph. attach must run
 * before get, injectMembers or getDependencies, because each of those dereferences the binding
 * fields with !!.
 */
package com.evnenix.ui.coordinate

import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.AddFavoriteStyleService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStyleService
import com.evnenix.data.api.services.SearchService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.ui.activities.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The constructor passes the provide key, the members-injection key (prefixed "members/"), false
 * for not singleton, and the activity class as the requirer, so each get returns a new instance.
 */
class `CoordinateTagActivity$$InjectAdapter` : Binding<CoordinateTagActivity>("com.evnenix.ui.coordinate.CoordinateTagActivity", "members/com.evnenix.ui.coordinate.CoordinateTagActivity", false, CoordinateTagActivity::class.java) {

    /**
     * Each field is null until attach stores the linker's result in it, and every later use throws
     * NullPointerException if attach has not run.
     */
    private var searchBinding: Binding<SearchService>? = null
    private var addFavoriteStyleBinding: Binding<AddFavoriteStyleService>? = null
    private var deleteFavoriteStyleBinding: Binding<DeleteFavoriteStyleService>? = null
    private var addFavoriteStaffCoordBinding: Binding<AddFavoriteStaffCoordService>? = null
    private var deleteFavoriteStaffCoordBinding: Binding<DeleteFavoriteStaffCoordService>? = null
    private var dmpSendBinding: Binding<DmpSendService>? = null
    private var chatActionBinding: Binding<ChatActionService>? = null
    private var baseActivityBinding: Binding<BaseActivity>? = null

    /**
     * Builds the activity with its no-argument constructor, then fills its fields through
     * injectMembers before returning it.
     */
    override fun get(): CoordinateTagActivity {
        val result = CoordinateTagActivity()
        injectMembers(result)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Service keys are plain fully qualified class names. The unchecked cast is needed because
        // the linker returns an untyped Binding.
        searchBinding = linker.requestBinding("com.evnenix.data.api.services.SearchService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<SearchService>
        addFavoriteStyleBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteStyleService>
        deleteFavoriteStyleBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteStyleService>
        addFavoriteStaffCoordBinding = linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<AddFavoriteStaffCoordService>
        deleteFavoriteStaffCoordBinding = linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<DeleteFavoriteStaffCoordService>
        dmpSendBinding = linker.requestBinding("com.evnenix.data.dmp.DmpSendService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<DmpSendService>
        chatActionBinding = linker.requestBinding("com.evnenix.data.chat.ChatActionService", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader) as Binding<ChatActionService>
        // The "members/" key asks only for BaseActivity's field injections, not a way to construct
        // it. The two trailing flags are Dagger 1's mustHaveInjections and library arguments.
        baseActivityBinding = linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", CoordinateTagActivity::class.java, `CoordinateTagActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * A null argument throws at the first !!. Otherwise the seven subclass fields are assigned in
     * declaration order before the superclass binding runs.
     */
    override fun injectMembers(`object`: CoordinateTagActivity?) {
        `object`!!.searchService = searchBinding!!.get()
        `object`.addFavoriteStyleService = addFavoriteStyleBinding!!.get()
        `object`.deleteFavoriteStyleService = deleteFavoriteStyleBinding!!.get()
        `object`.addFavoriteStaffCoordService = addFavoriteStaffCoordBinding!!.get()
        `object`.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordBinding!!.get()
        `object`.dmpSendService = dmpSendBinding!!.get()
        `object`.chatActionService = chatActionBinding!!.get()
        // Delegates BaseActivity's own @Inject fields to its members binding, so both class levels
        // are filled on the same object.
        baseActivityBinding!!.injectMembers(`object`)
    }

    /**
     * All eight bindings are reported as members-injection dependencies, and getBindings is left
     * untouched. This throws if attach has not populated the fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        injectMembersBindings!!.add(searchBinding!!)
        injectMembersBindings.add(addFavoriteStyleBinding!!)
        injectMembersBindings.add(deleteFavoriteStyleBinding!!)
        injectMembersBindings.add(addFavoriteStaffCoordBinding!!)
        injectMembersBindings.add(deleteFavoriteStaffCoordBinding!!)
        injectMembersBindings.add(dmpSendBinding!!)
        injectMembersBindings.add(chatActionBinding!!)
        injectMembersBindings.add(baseActivityBinding!!)
    }
}
