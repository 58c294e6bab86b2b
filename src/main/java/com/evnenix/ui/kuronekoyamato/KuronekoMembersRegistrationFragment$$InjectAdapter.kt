/*
 * Builds and fills KuronekoMembersRegistrationFragment for the Dagger 1 object graph. The linker
 * calls attach first. It looks up one binding for each service the fragment injects, plus a
 * members binding for BaseFragment. These lateinit fields must be set before get or injectMembers
 * runs. get constructs the fragment with its no-argument constructor and passes it to
 * injectMembers. injectMembers copies each service from its binding into the fragment's fields and
 * then lets the BaseFragment binding fill the inherited fields.
 */
package com.evnenix.ui.kuronekoyamato

import com.evnenix.data.api.services.MasterAddressService
import com.evnenix.data.api.services.UserInfoService
import com.evnenix.data.api.services.UserRegisterYamatoService
import com.evnenix.ui.fragments.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding that creates the fragment and injects its services.
 */
class `KuronekoMembersRegistrationFragment$$InjectAdapter` : Binding<KuronekoMembersRegistrationFragment>(
        "com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment",
        "members/com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment",
        false,
        KuronekoMembersRegistrationFragment::class.java) {

    private lateinit var userInfoServiceBinding: Binding<UserInfoService>
    private lateinit var masterAddressServiceBinding: Binding<MasterAddressService>
    private lateinit var userRegisterYamatoServiceBinding: Binding<UserRegisterYamatoService>
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    /**
     * Each key is a fully qualified type name. The fragment class is passed as the requester, and
     * this adapter's class loader is used to resolve the bindings.
     */
    override fun attach(linker: Linker) {
        userInfoServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.UserInfoService",
                KuronekoMembersRegistrationFragment::class.java,
                `KuronekoMembersRegistrationFragment$$InjectAdapter`::class.java.classLoader) as Binding<UserInfoService>
        masterAddressServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.MasterAddressService",
                KuronekoMembersRegistrationFragment::class.java,
                `KuronekoMembersRegistrationFragment$$InjectAdapter`::class.java.classLoader) as Binding<MasterAddressService>
        userRegisterYamatoServiceBinding = linker.requestBinding(
                "com.evnenix.data.api.services.UserRegisterYamatoService",
                KuronekoMembersRegistrationFragment::class.java,
                `KuronekoMembersRegistrationFragment$$InjectAdapter`::class.java.classLoader) as Binding<UserRegisterYamatoService>
        // The "members/" prefix asks for the binding that injects BaseFragment's own fields into
        // an existing object, not one that creates a BaseFragment.
        baseFragmentBinding = linker.requestBinding(
                "members/com.evnenix.ui.fragments.BaseFragment",
                KuronekoMembersRegistrationFragment::class.java,
                `KuronekoMembersRegistrationFragment$$InjectAdapter`::class.java.classLoader,
                false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Reports all four bindings as members-injection dependencies, so the linker resolves them
     * along with this adapter.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(userInfoServiceBinding)
        injectMembersBindings.add(masterAddressServiceBinding)
        injectMembersBindings.add(userRegisterYamatoServiceBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }

    override fun get(): KuronekoMembersRegistrationFragment {
        val ret = KuronekoMembersRegistrationFragment()
        injectMembers(ret)
        return ret
    }

    /**
     * The three services are assigned first. The superclass binding then injects the fields
     * declared in BaseFragment on the same instance.
     */
    override fun injectMembers(kuronekoMembersRegistrationFragment: KuronekoMembersRegistrationFragment) {
        kuronekoMembersRegistrationFragment.userInfoService = userInfoServiceBinding.get()
        kuronekoMembersRegistrationFragment.masterAddressService = masterAddressServiceBinding.get()
        kuronekoMembersRegistrationFragment.userRegisterYamatoService = userRegisterYamatoServiceBinding.get()
        baseFragmentBinding.injectMembers(kuronekoMembersRegistrationFragment)
    }

}
