/*
 * Tells the Dagger runtime how to create an AddressEditFragment and fill its injected fields.
 * attach must run first: it asks the linker for bindings of the two address services and of
 * BaseFragment's members. get and injectMembers then read from those bindings, and getDependencies
 * reports the same three so the graph can be validated and linked.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.MasterAddressService;
import com.evnenix.data.api.services.UpdateAddressService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger injection binding for AddressEditFragment.
 */
public final class AddressEditFragment$$InjectAdapter extends Binding<AddressEditFragment> {
  private Binding<UpdateAddressService> updateAddressServiceBinding;
  private Binding<MasterAddressService> masterAddressServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public AddressEditFragment$$InjectAdapter() {
    // The first string is the provider key and the second the members-injection key; false marks
    // the binding as not a singleton, so each get call builds a new fragment.
    super("com.evnenix.ui.fragments.AddressEditFragment", "members/com.evnenix.ui.fragments.AddressEditFragment", false, AddressEditFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    updateAddressServiceBinding = (Binding<UpdateAddressService>)linker.requestBinding("com.evnenix.data.api.services.UpdateAddressService", AddressEditFragment.class, AddressEditFragment$$InjectAdapter.class.getClassLoader());
    masterAddressServiceBinding = (Binding<MasterAddressService>)linker.requestBinding("com.evnenix.data.api.services.MasterAddressService", AddressEditFragment.class, AddressEditFragment$$InjectAdapter.class.getClassLoader());
    // Requested by its members/ key, so BaseFragment's own injectable fields are filled through
    // this binding; the trailing false and true let BaseFragment have no injectable members
    // without an error.
    baseFragmentBinding = (Binding<BaseFragment>)linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", AddressEditFragment.class, AddressEditFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public AddressEditFragment get() {
    AddressEditFragment result = new AddressEditFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddressEditFragment object) {
    object.updateAddressService = updateAddressServiceBinding.get();
    object.masterAddressService = masterAddressServiceBinding.get();
    // Runs after the two service fields are set, so the superclass members are filled last.
    baseFragmentBinding.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set because the fragment is built with its
    // no-argument constructor and they are only used to fill fields.
    injectMembersBindings.add(updateAddressServiceBinding);
    injectMembersBindings.add(masterAddressServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }
}
