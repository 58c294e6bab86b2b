/*
 * Tells the Dagger runtime how to build a ReturnCheckFragment and fill its injected fields. attach
 * asks the Linker for bindings of ReturnExecService, DmpSendService and BaseFragment's members,
 * and these are stored in fields. injectMembers later reads those fields, so attach must run
 * before get or injectMembers is called. getDependencies reports all three as members-injection
 * dependencies, which lets the graph check and link them.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.ReturnExecService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ReturnCheckFragment$$InjectAdapter extends Binding<ReturnCheckFragment> {
  private Binding<ReturnExecService> returnExecService;
  private Binding<DmpSendService> dmpSendService;
  private Binding<BaseFragment> supertype;

  public ReturnCheckFragment$$InjectAdapter() {
    // The second key, prefixed with members/, names this binding's members-injection role, and
    // false marks the binding as not a singleton.
    super("com.evnenix.ui.fragments.ReturnCheckFragment", "members/com.evnenix.ui.fragments.ReturnCheckFragment",
        false, ReturnCheckFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    returnExecService = (Binding<ReturnExecService>) linker.requestBinding("com.evnenix.data.api.services.ReturnExecService", ReturnCheckFragment.class, getClass().getClassLoader());
    dmpSendService = (Binding<DmpSendService>) linker.requestBinding("com.evnenix.data.dmp.DmpSendService", ReturnCheckFragment.class, getClass().getClassLoader());
    // Asks for the members-only binding of BaseFragment, so the superclass's own injected fields
    // are filled too; the two flags are passed as false and true.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ReturnCheckFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public ReturnCheckFragment get() {
    // The plain constructor leaves the fragment without an arguments bundle; newInstance is the
    // route that sets one.
    ReturnCheckFragment result = new ReturnCheckFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * namely {@link #returnExecService}, {@link #dmpSendService}.
   */
  @Override
  public void injectMembers(ReturnCheckFragment object) {
    object.returnExecService = returnExecService.get();
    object.dmpSendService = dmpSendService.get();
    // The superclass members are injected after this class's two fields.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(returnExecService);
    injectMembersBindings.add(dmpSendService);
    injectMembersBindings.add(supertype);
  }

}
