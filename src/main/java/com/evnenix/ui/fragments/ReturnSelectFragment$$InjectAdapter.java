package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.CollectDateService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Tells the Dagger runtime how to build a ReturnSelectFragment and inject its CollectDateService
 * and AddressService fields. attach obtains bindings for both services and for BaseFragment's
 * members from the Linker, so it must run before get or injectMembers. injectMembers fills this
 * class's fields and then hands the object to the superclass binding. getDependencies reports all
 * three bindings so that the graph can link and check them.
 */
public final class ReturnSelectFragment$$InjectAdapter extends Binding<ReturnSelectFragment> {
  private Binding<CollectDateService> collectDateService;
  private Binding<AddressService> addressService;
  private Binding<BaseFragment> supertype;

  public ReturnSelectFragment$$InjectAdapter() {
    // The members/ key names the members-injection binding, and false marks it as not a singleton.
    super("com.evnenix.ui.fragments.ReturnSelectFragment", "members/com.evnenix.ui.fragments.ReturnSelectFragment", false, ReturnSelectFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    collectDateService = (Binding<CollectDateService>) linker.requestBinding("com.evnenix.data.api.services.CollectDateService", ReturnSelectFragment.class, getClass().getClassLoader());
    addressService = (Binding<AddressService>) linker.requestBinding("com.evnenix.data.api.services.AddressService", ReturnSelectFragment.class, getClass().getClassLoader());
    // Requests only BaseFragment's members binding, which fills the superclass's injected fields;
    // the two flags are passed as false and true.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ReturnSelectFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public ReturnSelectFragment get() {
    // A fragment built this way has no arguments, so rentalItems stays null until one is supplied
    // through newInstance.
    ReturnSelectFragment result = new ReturnSelectFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * namely {@link #collectDateService}, {@link #addressService}.
   */
  @Override
  public void injectMembers(ReturnSelectFragment object) {
    object.collectDateService = collectDateService.get();
    object.addressService = addressService.get();
    // This class's fields are set first, then BaseFragment's, in that order.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(collectDateService);
    injectMembersBindings.add(addressService);
    injectMembersBindings.add(supertype);
  }

}
