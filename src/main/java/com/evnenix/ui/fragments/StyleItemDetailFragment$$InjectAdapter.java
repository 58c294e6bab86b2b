/*
 * Lets the Dagger 1 object graph create and fill a StyleItemDetailFragment. attach resolves one
 * binding per service the fragment needs, plus a members-only binding for BaseFragment. get and
 * injectMembers then read those bindings: the service fields are set first and the superclass's
 * own injections run last. getDependencies reports the same nine bindings so the linker can check
 * the graph. attach must run before get or injectMembers, because every binding field is null
 * until then.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddFavoriteRestockService;
import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.ItemNewRecommendDetailService;
import com.evnenix.data.api.services.StaffCoordRecommendItemService;
import com.evnenix.data.api.services.StyleWearService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding Injector for com.evnenix.ui.fragments.StyleItemDetailFragment
 */
public final class StyleItemDetailFragment$$InjectAdapter extends Binding<StyleItemDetailFragment> {

  /**
   * Each field stays null until attach assigns it from the linker, so get, injectMembers and
   * getDependencies all depend on attach having run first.
   */
  private Binding<StyleWearService> styleWearBinding;
  private Binding<ItemNewRecommendDetailService> itemNewRecommendDetailBinding;
  private Binding<AddFavoriteStyleService> addFavoriteStyleBinding;
  private Binding<DeleteFavoriteStyleService> deleteFavoriteStyleBinding;
  private Binding<AddFavoriteStaffCoordService> addFavoriteStaffCoordBinding;
  private Binding<DeleteFavoriteStaffCoordService> deleteFavoriteStaffCoordBinding;
  private Binding<AddFavoriteRestockService> addFavoriteRestockBinding;
  private Binding<StaffCoordRecommendItemService> staffCoordRecommendItemBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  /**
   * The provide key is the plain class name and the members key adds the "members/" prefix. The
   * false flag marks the binding as not a singleton, so each get call builds a new fragment.
   */
  public StyleItemDetailFragment$$InjectAdapter() {
    super("com.evnenix.ui.fragments.StyleItemDetailFragment", "members/com.evnenix.ui.fragments.StyleItemDetailFragment", false, StyleItemDetailFragment.class);
  }

  @Override
  public StyleItemDetailFragment get() {
    // A provided fragment is built with its no-argument constructor and then goes through the same
    // field injection as a fragment the framework created itself.
    StyleItemDetailFragment result = new StyleItemDetailFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each dependency is looked up by its fully qualified key. The fragment class is passed as the
    // requiring class and the adapter's class loader is used for the lookup.
    styleWearBinding = (Binding<StyleWearService>) linker.requestBinding("com.evnenix.data.api.services.StyleWearService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    itemNewRecommendDetailBinding = (Binding<ItemNewRecommendDetailService>) linker.requestBinding("com.evnenix.data.api.services.ItemNewRecommendDetailService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteStyleBinding = (Binding<AddFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    deleteFavoriteStyleBinding = (Binding<DeleteFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteStaffCoordBinding = (Binding<AddFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    deleteFavoriteStaffCoordBinding = (Binding<DeleteFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    addFavoriteRestockBinding = (Binding<AddFavoriteRestockService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteRestockService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    staffCoordRecommendItemBinding = (Binding<StaffCoordRecommendItemService>) linker.requestBinding("com.evnenix.data.api.services.StaffCoordRecommendItemService", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader());
    // BaseFragment is requested by its members key with two extra flags. Only its field injection
    // is applied to the existing fragment; it is not a provider of a new object.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", StyleItemDetailFragment.class, StyleItemDetailFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(StyleItemDetailFragment object) {
    // Each get call on a service binding returns whatever that binding provides, and the result is
    // written straight into the fragment's package-visible field.
    object.styleWearService = styleWearBinding.get();
    object.itemNewRecommendDetailService = itemNewRecommendDetailBinding.get();
    object.addFavoriteStyleService = addFavoriteStyleBinding.get();
    object.deleteFavoriteStyleService = deleteFavoriteStyleBinding.get();
    object.addFavoriteStaffCoordService = addFavoriteStaffCoordBinding.get();
    object.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordBinding.get();
    object.addFavoriteRestockService = addFavoriteRestockBinding.get();
    object.staffCoordRecommendItemService = staffCoordRecommendItemBinding.get();
    // Runs after the subclass fields are set, so the inherited BaseFragment fields are filled in
    // on the same object.
    baseFragmentBinding.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine bindings go into injectMembersBindings and none into getBindings. This matches get,
    // which needs only what injectMembers needs.
    injectMembersBindings.add(styleWearBinding);
    injectMembersBindings.add(itemNewRecommendDetailBinding);
    injectMembersBindings.add(addFavoriteStyleBinding);
    injectMembersBindings.add(deleteFavoriteStyleBinding);
    injectMembersBindings.add(addFavoriteStaffCoordBinding);
    injectMembersBindings.add(deleteFavoriteStaffCoordBinding);
    injectMembersBindings.add(addFavoriteRestockBinding);
    injectMembersBindings.add(staffCoordRecommendItemBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

}
