/*
 * Dagger binding that builds ProfileChangeFragment and fills its injected fields. The linker calls
 * attach first to resolve bindings for the three services and for BaseFragment's members.
 * getDependencies then reports all four so the graph can check them. get creates a fragment with
 * the no-argument constructor and passes it to injectMembers, which assigns the services and then
 * lets the BaseFragment binding fill the inherited fields. Every binding field stays null until
 * attach runs, so calling get or injectMembers before it throws NullPointerException.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.UpdateUserService;
import com.evnenix.data.api.services.UserInfoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class representing the bindings and dependencies of an object.
 */
public final class ProfileChangeFragment$$InjectAdapter extends Binding<ProfileChangeFragment> {

  private Binding<UserInfoService> userInfoServiceBinding;
  private Binding<UpdateUserService> updateUserServiceBinding;
  private Binding<MasterAddressService> masterAddressServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public ProfileChangeFragment$$InjectAdapter() {
    // The first key provides the fragment itself and the members/ key names its field injection;
    // false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.evnenix.ui.fragments.ProfileChangeFragment", "members/com.evnenix.ui.fragments.ProfileChangeFragment", false, ProfileChangeFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userInfoServiceBinding = (Binding<UserInfoService>) linker.requestBinding("com.evnenix.data.api.services.UserInfoService", ProfileChangeFragment.class, ProfileChangeFragment$$InjectAdapter.class.getClassLoader());
    updateUserServiceBinding = (Binding<UpdateUserService>) linker.requestBinding("com.evnenix.data.api.services.UpdateUserService", ProfileChangeFragment.class, ProfileChangeFragment$$InjectAdapter.class.getClassLoader());
    masterAddressServiceBinding = (Binding<MasterAddressService>) linker.requestBinding("com.evnenix.data.api.services.MasterAddressService", ProfileChangeFragment.class, ProfileChangeFragment$$InjectAdapter.class.getClassLoader());
    // The members/ key asks only for BaseFragment's field injection, not for a way to construct
    // one; injectMembers uses it for the inherited fields.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ProfileChangeFragment.class, ProfileChangeFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Collects the bindings this adapter depends on; all of them are added
   * to the injected set.
   */
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedBindings) {
    injectedBindings.add(userInfoServiceBinding);
    injectedBindings.add(updateUserServiceBinding);
    injectedBindings.add(masterAddressServiceBinding);
    injectedBindings.add(baseFragmentBinding);
  }

  @Override
  public ProfileChangeFragment get() {
    ProfileChangeFragment result = new ProfileChangeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileChangeFragment object) {
    object.userInfoService = userInfoServiceBinding.get();
    object.updateUserService = updateUserServiceBinding.get();
    object.masterAddressService = masterAddressServiceBinding.get();
    // Runs after the three assignments, so the inherited fields are filled last.
    baseFragmentBinding.injectMembers(object);
  }

}
