/*
 * Dagger binding that creates a RegistrationInputFragment and fills its injected field. attach
 * resolves the MasterAddressService binding and the BaseFragment members binding through the
 * Linker. get builds the fragment with its no-argument constructor and then runs injectMembers,
 * which sets masterAddressService before letting the supertype binding inject inherited members.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.MasterAddressService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RegistrationInputFragment$$InjectAdapter extends Binding<RegistrationInputFragment> {
  private Binding<MasterAddressService> masterAddressService;
  private Binding<BaseFragment> supertype;

  public RegistrationInputFragment$$InjectAdapter() {
    super("com.evnenix.ui.fragments.RegistrationInputFragment", "members/com.evnenix.ui.fragments.RegistrationInputFragment", false, RegistrationInputFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    masterAddressService = (Binding<MasterAddressService>) linker.requestBinding("com.evnenix.data.api.services.MasterAddressService", RegistrationInputFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", RegistrationInputFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count only as members-injection dependencies, because construction itself
    // takes no arguments and getBindings stays empty.
    injectMembersBindings.add(masterAddressService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegistrationInputFragment get() {
    RegistrationInputFragment result = new RegistrationInputFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegistrationInputFragment object) {
    object.masterAddressService = masterAddressService.get();
    supertype.injectMembers(object);
  }

}
