package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.OrderHistoryService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OrderHistoryFragment$$InjectAdapter extends Binding<OrderHistoryFragment> {
  private Binding<OrderHistoryService> orderHistoryService;
  private Binding<BaseFragment> supertype;

  public OrderHistoryFragment$$InjectAdapter() {
    // Not a singleton: each get() returns a new fragment.
    super("com.evnenix.ui.fragments.OrderHistoryFragment", "members/com.evnenix.ui.fragments.OrderHistoryFragment", false, OrderHistoryFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    orderHistoryService = (Binding<OrderHistoryService>) linker.requestBinding("com.evnenix.data.api.services.OrderHistoryService", OrderHistoryFragment.class, OrderHistoryFragment$$InjectAdapter.class.getClassLoader());
    // Links BaseFragment's members so that its injected fields are filled too.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", OrderHistoryFragment.class, OrderHistoryFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public OrderHistoryFragment get() {
    OrderHistoryFragment result = new OrderHistoryFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(OrderHistoryFragment object) {
    object.orderHistoryService = orderHistoryService.get();
    // The fragment's own field is set first, then the superclass's fields.
    supertype.injectMembers(object);
  }

  /**
   * Appends this adapter's dependencies to the {@code injectMembersBindings} set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are added, because the fragment has a no-argument constructor and gets
    // its service through a field.
    injectMembersBindings.add(orderHistoryService);
    injectMembersBindings.add(supertype);
  }

}
