/*
 * Creates StyleListFragment instances and fills their injected service fields for a Dagger object
 * graph. attach asks the linker for one binding per service plus the members binding of
 * BaseFragment, and getDependencies reports all four so the graph can check them. get constructs a
 * fragment and passes it to injectMembers, which copies one instance from each service binding and
 * then lets the BaseFragment binding inject the inherited fields. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.StyleListService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * <p>Information and members of StyleListFragment.</p>
 */
public final class StyleListFragment$$InjectAdapter extends
    Binding<StyleListFragment> {
  private Binding<StyleListService> styleListService;

  private Binding<AddFavoriteStyleService> addFavoriteStyleService;

  private Binding<DeleteFavoriteStyleService> deleteFavoriteStyleService;

  private Binding<BaseFragment> supertype;

  public StyleListFragment$$InjectAdapter () {
    // Registers both a provision key and a members key for the fragment, and the false argument
    // marks it as not a singleton, so each get call builds a new fragment.
    super("com.evnenix.ui.fragments.StyleListFragment", "members/com.evnenix.ui.fragments.StyleListFragment", false, StyleListFragment.class);
  }

  /**
   * {@inheritDoc}
   */

  @Override public void attach(Linker linker) {
    styleListService = (Binding<StyleListService>)linker.requestBinding("com.evnenix.data.api.services.StyleListService", StyleListFragment.class, StyleListFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteStyleService = (Binding<AddFavoriteStyleService>)linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", StyleListFragment.class, StyleListFragment$$InjectAdapter.class.getClassLoader());
    deleteFavoriteStyleService = (Binding<DeleteFavoriteStyleService>)linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", StyleListFragment.class, StyleListFragment$$InjectAdapter.class.getClassLoader());
    // Uses the members/ key because only BaseFragment's fields are injected here, not a new
    // BaseFragment.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", StyleListFragment.class, StyleListFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> getMembers) {
    getMembers.add(styleListService);
    getMembers.add(addFavoriteStyleService);
    getMembers.add(deleteFavoriteStyleService);
    getMembers.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public StyleListFragment get() {
    StyleListFragment result = new StyleListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(StyleListFragment object) {
    object.styleListService = styleListService.get();
    object.addFavoriteStyleService = addFavoriteStyleService.get();
    object.deleteFavoriteStyleService = deleteFavoriteStyleService.get();
    supertype.injectMembers(object);
  }

}
