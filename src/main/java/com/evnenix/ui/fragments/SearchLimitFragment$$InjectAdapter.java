/*
 * Dagger binding that builds SearchLimitFragment instances and fills their injected fields. attach
 * must run before anything else: it asks the linker for the bindings of the three services and for
 * the members binding of BaseFragment. getDependencies reports all four as members-injection
 * dependencies. get creates a fragment with the no-argument constructor and passes it to
 * injectMembers. injectMembers assigns the three service fields and then lets the BaseFragment
 * binding inject the inherited fields.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.SearchSuggestService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SearchLimitFragment$$InjectAdapter extends Binding<SearchLimitFragment> {

  private Binding<SearchSuggestService> searchSuggestService;
  private Binding<DmpSendService> dmpSendService;
  private Binding<ChatActionService> chatActionService;
  private Binding<BaseFragment> supertype;

  public SearchLimitFragment$$InjectAdapter() {
    // The plain key is used to provide a new fragment and the "members/" key to inject an existing
    // one; false means each get builds a fresh instance.
    super("com.evnenix.ui.fragments.SearchLimitFragment", "members/com.evnenix.ui.fragments.SearchLimitFragment", false, SearchLimitFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    searchSuggestService = (Binding<SearchSuggestService>) linker.requestBinding("com.evnenix.data.api.services.SearchSuggestService", SearchLimitFragment.class, SearchLimitFragment$$InjectAdapter.class.getClassLoader());
    dmpSendService = (Binding<DmpSendService>) linker.requestBinding("com.evnenix.data.dmp.DmpSendService", SearchLimitFragment.class, SearchLimitFragment$$InjectAdapter.class.getClassLoader());
    chatActionService = (Binding<ChatActionService>) linker.requestBinding("com.evnenix.data.chat.ChatActionService", SearchLimitFragment.class, SearchLimitFragment$$InjectAdapter.class.getClassLoader());
    // Requested by its members key, so this binding only fills fields of an object that already
    // exists, which here is the fragment itself.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", SearchLimitFragment.class, SearchLimitFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(searchSuggestService);
    injectMembersBindings.add(dmpSendService);
    injectMembersBindings.add(chatActionService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchLimitFragment get() {
    SearchLimitFragment result = new SearchLimitFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchLimitFragment object) {
    object.searchSuggestService = searchSuggestService.get();
    object.dmpSendService = dmpSendService.get();
    object.chatActionService = chatActionService.get();
    // Runs after the subclass fields are set, so the inherited BaseFragment members are filled on
    // the same object.
    supertype.injectMembers(object);
  }

}
