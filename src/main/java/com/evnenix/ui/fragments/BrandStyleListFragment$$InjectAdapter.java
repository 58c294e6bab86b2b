/*
 * Wires Dagger members injection for BrandStyleListFragment. attach looks up one binding for each
 * of the five injected services, plus the members binding of BaseFragment. getDependencies reports
 * all of them as field-injection dependencies. injectMembers copies each service instance into the
 * fragment and then delegates to the superclass binding. attach has to run before get or
 * injectMembers, because both read the binding fields that attach fills.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.BrandStyleListService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BrandStyleListFragment$$InjectAdapter extends Binding<BrandStyleListFragment> {
  private Binding<BrandStyleListService> brandStyleListServiceBinding;
  private Binding<AddFavoriteStyleService> addFavoriteStyleServiceBinding;
  private Binding<DeleteFavoriteStyleService> deleteFavoriteStyleServiceBinding;
  private Binding<AddFavoriteStaffCoordService> addFavoriteStaffCoordServiceBinding;
  private Binding<DeleteFavoriteStaffCoordService> deleteFavoriteStaffCoordServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public BrandStyleListFragment$$InjectAdapter() {
    // Passes the provide key, which is the class name, and the members key, which adds the
    // members/ prefix; false marks the binding as not a singleton, and the class object is
    // recorded as the type requiring it.
    super("com.evnenix.ui.fragments.BrandStyleListFragment", "members/com.evnenix.ui.fragments.BrandStyleListFragment", false, BrandStyleListFragment.class);
  }

  /**
   * Each service key is resolved through the linker with BrandStyleListFragment as the requiring
   * type and this adapter's class loader for lookups.
   */
  @Override public void attach(Linker linker) {
    brandStyleListServiceBinding = (Binding<BrandStyleListService>) linker.requestBinding("com.evnenix.data.api.services.BrandStyleListService", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteStyleServiceBinding = (Binding<AddFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader());
    deleteFavoriteStyleServiceBinding = (Binding<DeleteFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteStaffCoordServiceBinding = (Binding<AddFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader());
    deleteFavoriteStaffCoordServiceBinding = (Binding<DeleteFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader());
    // The superclass is requested by its members key with Dagger's mustHaveInjections set to false
    // and library set to true. Linking then still succeeds even if BaseFragment declares no
    // injected fields of its own.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", BrandStyleListFragment.class, BrandStyleListFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Only the second set is filled, because every dependency here feeds field injection rather than
   * construction; the first set is left untouched.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(brandStyleListServiceBinding);
    injectMembersBindings.add(addFavoriteStyleServiceBinding);
    injectMembersBindings.add(deleteFavoriteStyleServiceBinding);
    injectMembersBindings.add(addFavoriteStaffCoordServiceBinding);
    injectMembersBindings.add(deleteFavoriteStaffCoordServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  /**
   * Builds the fragment with its no-argument constructor and injects it at once, so a fragment
   * obtained here already has all its services.
   */
  @Override public BrandStyleListFragment get() {
    BrandStyleListFragment result = new BrandStyleListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Assigns the service fields directly, which works because they are package-private and this
   * adapter is in the same package.
   */
  @Override public void injectMembers(BrandStyleListFragment object) {
    object.brandStyleListService = brandStyleListServiceBinding.get();
    object.addFavoriteStyleService = addFavoriteStyleServiceBinding.get();
    object.deleteFavoriteStyleService = deleteFavoriteStyleServiceBinding.get();
    object.addFavoriteStaffCoordService = addFavoriteStaffCoordServiceBinding.get();
    object.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordServiceBinding.get();
    // Lets the BaseFragment binding fill the inherited injected fields on the same object after
    // the fragment's own fields.
    baseFragmentBinding.injectMembers(object);
  }
}
