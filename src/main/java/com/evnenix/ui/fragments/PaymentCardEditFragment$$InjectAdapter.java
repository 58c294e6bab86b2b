package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.ModifyPaymentCardService;
import com.evnenix.data.gmo.GmoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates {@link PaymentCardEditFragment} and injects its members.
 */
public final class PaymentCardEditFragment$$InjectAdapter extends Binding<PaymentCardEditFragment>
{
  private Binding<CsrfTokenService> csrfTokenService;
  private Binding<ModifyPaymentCardService> modifyPaymentCardService;
  private Binding<GmoService> gmoService;
  private Binding<BaseFragment> supertype;

  public PaymentCardEditFragment$$InjectAdapter()
  {
    // The first key provides instances, the second injects members; false marks the binding as not
    // a singleton.
    super("com.evnenix.ui.fragments.PaymentCardEditFragment", "members/com.evnenix.ui.fragments.PaymentCardEditFragment", false, PaymentCardEditFragment.class);
  }

  /**
   * Requests the bindings for the injected services and for the members of {@link BaseFragment}.
   *
   * @param linker the Linker that provides bindings at runtime.
   */
  @Override
  public void attach(Linker linker)
  {
    this.csrfTokenService = (Binding<CsrfTokenService>) linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", PaymentCardEditFragment.class, PaymentCardEditFragment$$InjectAdapter.class.getClassLoader());
    this.modifyPaymentCardService = (Binding<ModifyPaymentCardService>) linker.requestBinding("com.evnenix.data.api.services.ModifyPaymentCardService", PaymentCardEditFragment.class, PaymentCardEditFragment$$InjectAdapter.class.getClassLoader());
    this.gmoService = (Binding<GmoService>) linker.requestBinding("com.evnenix.data.gmo.GmoService", PaymentCardEditFragment.class, PaymentCardEditFragment$$InjectAdapter.class.getClassLoader());
    // The trailing flags let BaseFragment be linked even if it declares no injected members; the
    // other keys are the services' fully qualified class names.
    this.supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PaymentCardEditFragment.class, PaymentCardEditFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Creates a new fragment and injects its members.
   *
   * @return the injected fragment.
   */
  @Override
  public PaymentCardEditFragment get()
  {
    // Uses the public no-argument constructor, so that constructor must remain.
    PaymentCardEditFragment localPaymentCardEditFragment = new PaymentCardEditFragment();
    this.injectMembers(localPaymentCardEditFragment);
    return localPaymentCardEditFragment;
  }

  /**
   * Injects the service fields, then the members of {@link BaseFragment}.
   *
   * @param object the object whose members to inject.
   */
  @Override
  public void injectMembers(PaymentCardEditFragment object)
  {
    // All three service fields are set before BaseFragment members; they must stay non-private for
    // direct assignment.
    object.csrfTokenService = this.csrfTokenService.get();
    object.modifyPaymentCardService = this.modifyPaymentCardService.get();
    object.gmoService = this.gmoService.get();
    this.supertype.injectMembers(object);
  }

  /**
   * Adds this binding's dependencies to the members-injection set.
   *
   * @param getBindings the bindings to add injections to.
   * @param injectMembersBindings the bindings to add members injections to.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // getBindings stays empty since there is no constructor injection; every dependency here is a
    // members-injection dependency.
    injectMembersBindings.add(this.csrfTokenService);
    injectMembersBindings.add(this.modifyPaymentCardService);
    injectMembersBindings.add(this.gmoService);
    injectMembersBindings.add(this.supertype);
  }
}
