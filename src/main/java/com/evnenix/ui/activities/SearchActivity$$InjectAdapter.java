/*
 * Lets Dagger build and fill a SearchActivity. attach asks the linker for bindings of both search
 * services and of BaseActivity's members, and getDependencies reports them. injectMembers copies
 * the service instances into the activity's fields and then delegates to the BaseActivity binding.
 * attach must run before get or injectMembers, since all three binding fields are null until then.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.SearchSuggestService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates {@link SearchActivity} and injects its services.
 */
public final class SearchActivity$$InjectAdapter extends Binding<SearchActivity> {
  private Binding<SearchMasterService> searchMasterService;
  private Binding<SearchSuggestService> searchSuggestService;
  private Binding<BaseActivity> supertype;

  public SearchActivity$$InjectAdapter() {
    // Registers both the provide key and the members-injection key for SearchActivity;
    // NOT_SINGLETON means get builds a new instance on each call.
    super("com.evnenix.ui.activities.SearchActivity", "members/com.evnenix.ui.activities.SearchActivity", NOT_SINGLETON, SearchActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    searchMasterService = (Binding<SearchMasterService>) linker.requestBinding("com.evnenix.data.api.services.SearchMasterService", SearchActivity.class, SearchActivity$$InjectAdapter.class.getClassLoader());
    searchSuggestService = (Binding<SearchSuggestService>) linker.requestBinding("com.evnenix.data.api.services.SearchSuggestService", SearchActivity.class, SearchActivity$$InjectAdapter.class.getClassLoader());
    // The members/ prefix asks for BaseActivity's field injection rather than a way to construct
    // it.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", SearchActivity.class, SearchActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members-injection set. get needs nothing extra because
    // SearchActivity is made with its no-argument constructor.
    injectMembersBindings.add(searchMasterService);
    injectMembersBindings.add(searchSuggestService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchActivity get() {
    SearchActivity result = new SearchActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchActivity object) {
    object.searchMasterService = searchMasterService.get();
    object.searchSuggestService = searchSuggestService.get();
    // Superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
