/*
 * Supplies a DeliveryAddressFragment to the Dagger graph and fills its injected fields. attach
 * looks up the DeleteAddressService binding and the BaseFragment members binding through the
 * Linker. getDependencies reports both as member-injection dependencies. attach must run before
 * get or injectMembers, because both binding fields are null until then.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.DeleteAddressService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DeliveryAddressFragment$$InjectAdapter extends Binding<DeliveryAddressFragment> {
  private Binding<DeleteAddressService> deleteAddressService;
  private Binding<BaseFragment> supertype;

  public DeliveryAddressFragment$$InjectAdapter() {
    // Registers both the provide key and the "members/" key for the fragment; the false flag means
    // it is not a singleton, so each get builds a new fragment.
    super("com.evnenix.ui.fragments.DeliveryAddressFragment", "members/com.evnenix.ui.fragments.DeliveryAddressFragment", false, DeliveryAddressFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    deleteAddressService = (Binding<DeleteAddressService>) linker.requestBinding("com.evnenix.data.api.services.DeleteAddressService", DeliveryAddressFragment.class, DeliveryAddressFragment$$InjectAdapter.class.getClassLoader());
    // The "members/" key asks only for BaseFragment's field injection, not for a way to construct
    // it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", DeliveryAddressFragment.class, DeliveryAddressFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deleteAddressService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DeliveryAddressFragment get() {
    DeliveryAddressFragment result = new DeliveryAddressFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeliveryAddressFragment object) {
    object.deleteAddressService = deleteAddressService.get();
    // Runs after the own field is set, so the superclass's injected fields are filled on the same
    // object.
    supertype.injectMembers(object);
  }
}
