/*
 * Supplies OrderCheckFragment instances to the dependency graph and fills their injected fields.
 * attach must run first: it asks the linker for bindings of the two services and for the
 * BaseFragment members binding, which get and injectMembers then read. get builds a fragment and
 * injects it. injectMembers sets the two service fields and then hands the object to the
 * BaseFragment binding, so inherited fields are filled as well. getDependencies reports the same
 * three bindings.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.RentalExecService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OrderCheckFragment$$InjectAdapter extends Binding<OrderCheckFragment> {
  private Binding<RentalExecService> rentalExecService;
  private Binding<CsrfTokenService> csrfTokenService;
  private Binding<BaseFragment> supertype;

  public OrderCheckFragment$$InjectAdapter() {
    // Registers under the class name as the provide key and under a "members/"-prefixed name as
    // the members key.
    super("com.evnenix.ui.fragments.OrderCheckFragment", "members/com.evnenix.ui.fragments.OrderCheckFragment", false, OrderCheckFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    rentalExecService = (Binding<RentalExecService>) linker.requestBinding("com.evnenix.data.api.services.RentalExecService", OrderCheckFragment.class, OrderCheckFragment$$InjectAdapter.class.getClassLoader());
    csrfTokenService = (Binding<CsrfTokenService>) linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", OrderCheckFragment.class, OrderCheckFragment$$InjectAdapter.class.getClassLoader());
    // For the superclass only member injection is requested, keyed by its members/ name, rather
    // than a provided instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", OrderCheckFragment.class, OrderCheckFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public OrderCheckFragment get() {
    OrderCheckFragment result = new OrderCheckFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(OrderCheckFragment object) {
    object.rentalExecService = rentalExecService.get();
    object.csrfTokenService = csrfTokenService.get();
    supertype.injectMembers(object);
  }

  /**
   * Appends this adapter's dependencies to the {@code injectMembersBindings} set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into injectMembersBindings; getBindings is left unchanged.
    injectMembersBindings.add(rentalExecService);
    injectMembersBindings.add(csrfTokenService);
    injectMembersBindings.add(supertype);
  }

}
