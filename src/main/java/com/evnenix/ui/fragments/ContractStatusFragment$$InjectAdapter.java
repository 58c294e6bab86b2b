/*
 * Builds and injects ContractStatusFragment for Dagger 1's runtime graph. attach resolves a
 * binding for each of the four service fields plus the BaseFragment members binding, and
 * getDependencies reports them all as members-injection dependencies. injectMembers fills the
 * fields from those bindings, then hands the same object to the base-class binding. attach must
 * run before get or injectMembers, since both read the bindings it sets.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.PlanInformationService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ContractStatusFragment$$InjectAdapter extends Binding<ContractStatusFragment> {
  private Binding<PlanInformationService> planInformationService;
  private Binding<PaymentSkipCancelService> paymentSkipCancelService;
  private Binding<PaymentSkipExtensionCancelService> paymentSkipExtensionCancelService;
  private Binding<CsrfTokenService> csrfTokenService;
  /**
   * Members binding of BaseFragment, used to inject the fields the parent class declares after
   * this class's own fields are set.
   */
  private Binding<BaseFragment> supertype;

  public ContractStatusFragment$$InjectAdapter() {
    // Registers under both the provider key and the members key; NOT_SINGLETON makes every get()
    // build a new fragment rather than reuse one.
    super("com.evnenix.ui.fragments.ContractStatusFragment", "members/com.evnenix.ui.fragments.ContractStatusFragment", NOT_SINGLETON, ContractStatusFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    planInformationService = (Binding<PlanInformationService>) linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", ContractStatusFragment.class, ContractStatusFragment$$InjectAdapter.class.getClassLoader());
    paymentSkipCancelService = (Binding<PaymentSkipCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipCancelService", ContractStatusFragment.class, ContractStatusFragment$$InjectAdapter.class.getClassLoader());
    paymentSkipExtensionCancelService = (Binding<PaymentSkipExtensionCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", ContractStatusFragment.class, ContractStatusFragment$$InjectAdapter.class.getClassLoader());
    csrfTokenService = (Binding<CsrfTokenService>) linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", ContractStatusFragment.class, ContractStatusFragment$$InjectAdapter.class.getClassLoader());
    // The members/ key asks for field injection only, and the false flag lets BaseFragment have no
    // injectable members of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ContractStatusFragment.class, ContractStatusFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into getBindings, because the fragment is built
    // with its no-argument constructor and takes nothing through it.
    injectMembersBindings.add(planInformationService);
    injectMembersBindings.add(paymentSkipCancelService);
    injectMembersBindings.add(paymentSkipExtensionCancelService);
    injectMembersBindings.add(csrfTokenService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContractStatusFragment get() {
    ContractStatusFragment result = new ContractStatusFragment();
    // A fresh fragment has its fields filled through the same path used when an existing instance
    // is injected.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContractStatusFragment object) {
    object.planInformationService = planInformationService.get();
    object.paymentSkipCancelService = paymentSkipCancelService.get();
    object.paymentSkipExtensionCancelService = paymentSkipExtensionCancelService.get();
    object.csrfTokenService = csrfTokenService.get();
    // Runs after the subclass fields are set, so the whole hierarchy ends up injected in one call.
    supertype.injectMembers(object);
  }
}
