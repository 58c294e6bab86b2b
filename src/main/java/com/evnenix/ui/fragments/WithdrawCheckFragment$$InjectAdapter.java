package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.DeactivateService;
import com.evnenix.data.api.services.PaymentInfoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger inject for com.evnenix.ui.fragments.WithdrawCheckFragment
 */
public final class WithdrawCheckFragment$$InjectAdapter extends Binding<WithdrawCheckFragment> {
  /**
   * These are set in attach(), which must run before get() or injectMembers().
   */
  private Binding<DeactivateService> deactivateService;
  private Binding<PaymentInfoService> paymentInfoService;
  private Binding<BaseFragment> supertype;

  public WithdrawCheckFragment$$InjectAdapter() {
    // false marks the binding as non-singleton, so each get() builds a new fragment.
    super("com.evnenix.ui.fragments.WithdrawCheckFragment", "members/com.evnenix.ui.fragments.WithdrawCheckFragment", false, WithdrawCheckFragment.class);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public WithdrawCheckFragment get() {
    WithdrawCheckFragment result = new WithdrawCheckFragment();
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
    deactivateService = (Binding<DeactivateService>) linker.requestBinding("com.evnenix.data.api.services.DeactivateService", WithdrawCheckFragment.class, WithdrawCheckFragment$$InjectAdapter.class.getClassLoader());
    paymentInfoService = (Binding<PaymentInfoService>) linker.requestBinding("com.evnenix.data.api.services.PaymentInfoService", WithdrawCheckFragment.class, WithdrawCheckFragment$$InjectAdapter.class.getClassLoader());
    // BaseFragment is linked by its members key, so its own injected fields get filled too.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", WithdrawCheckFragment.class, WithdrawCheckFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally to inject dependencies into the given object.
   * Injected objects include Fragment, Activity, View, and other objects
   * instantiated directly by the Android framework.
   */
  @Override
  public void injectMembers(WithdrawCheckFragment object) {
    // This fragment's fields are set first, then BaseFragment's through supertype.
    object.deactivateService = deactivateService.get();
    object.paymentInfoService = paymentInfoService.get();
    supertype.injectMembers(object);
  }

  /**
   * Used internally to provide dependencies to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // All three are members dependencies. None are constructor dependencies, since the fragment is
    // built with its no-arg constructor.
    injectMembers.add(deactivateService);
    injectMembers.add(paymentInfoService);
    injectMembers.add(supertype);
  }

}
