/*
 * Dagger members-injection binding for SearchFragment. attach looks up bindings for the four
 * injected services and for BaseFragment's members, and injectMembers copies each service into the
 * fragment's @Inject fields before handing the same object to the BaseFragment binding. get
 * constructs a fragment and injects it, and getDependencies reports all five bindings to the
 * graph. attach must run before injectMembers, get or getDependencies, because the lateinit
 * binding fields are only set there.
 */
package com.evnenix.ui.search

import com.evnenix.data.api.services.SearchMasterService
import com.evnenix.data.api.services.SearchSuggestService
import com.evnenix.data.chat.ChatActionService
import com.evnenix.data.dmp.DmpSendService
import com.evnenix.ui.fragments.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The first key is the provision key and the second the members-injection key; false marks the
 * binding as not a singleton.
 */
class `SearchFragment$$InjectAdapter` : Binding<SearchFragment>("com.evnenix.ui.search.SearchFragment", "members/com.evnenix.ui.search.SearchFragment", false, com.evnenix.ui.search.SearchFragment::class.java) {
    private lateinit var searchMasterServiceBinding: Binding<SearchMasterService>
    private lateinit var searchSuggestServiceBinding: Binding<SearchSuggestService>
    private lateinit var dmpSendServiceBinding: Binding<DmpSendService>
    private lateinit var chatActionServiceBinding: Binding<ChatActionService>
    private lateinit var baseFragmentBinding: Binding<BaseFragment>

    override fun get(): SearchFragment {
        val result = SearchFragment()
        injectMembers(result)
        return result
    }

    override fun attach(linker: Linker) {
        searchMasterServiceBinding = linker.requestBinding("com.evnenix.data.api.services.SearchMasterService", SearchFragment::class.java, `SearchFragment$$InjectAdapter`::class.java.classLoader) as Binding<SearchMasterService>
        searchSuggestServiceBinding = linker.requestBinding("com.evnenix.data.api.services.SearchSuggestService", SearchFragment::class.java, `SearchFragment$$InjectAdapter`::class.java.classLoader) as Binding<SearchSuggestService>
        dmpSendServiceBinding = linker.requestBinding("com.evnenix.data.dmp.DmpSendService", SearchFragment::class.java, `SearchFragment$$InjectAdapter`::class.java.classLoader) as Binding<DmpSendService>
        chatActionServiceBinding = linker.requestBinding("com.evnenix.data.chat.ChatActionService", SearchFragment::class.java, `SearchFragment$$InjectAdapter`::class.java.classLoader) as Binding<ChatActionService>
        // This request uses the "members/" key of BaseFragment with the extra flags false and
        // true. If the result is null, attach returns early and leaves baseFragmentBinding unset.
        baseFragmentBinding = linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", SearchFragment::class.java, `SearchFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun injectMembers(`object`: SearchFragment) {
        `object`.searchMasterService = searchMasterServiceBinding.get()
        `object`.searchSuggestService = searchSuggestServiceBinding.get()
        `object`.dmpSendService = dmpSendServiceBinding.get()
        `object`.chatActionService = chatActionServiceBinding.get()
        // Superclass members are injected after this class's own fields, on the same object.
        baseFragmentBinding.injectMembers(`object`)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // All five bindings go into the members-injection set and none into getBindings, since
        // this binding only fills fields.
        injectMembersBindings.add(searchMasterServiceBinding)
        injectMembersBindings.add(searchSuggestServiceBinding)
        injectMembersBindings.add(dmpSendServiceBinding)
        injectMembersBindings.add(chatActionServiceBinding)
        injectMembersBindings.add(baseFragmentBinding)
    }
}
