/*
 * Creates RegistrationCheckFragment instances and fills their @Inject service fields for the
 * Dagger object graph. attach must run first: it asks the Linker for one binding per service key
 * and one for BaseFragment's members. injectMembers then copies a value from each service binding
 * into the fragment and hands inherited fields to the BaseFragment binding. get() builds a
 * fragment with the no-argument constructor and injects it, and getDependencies reports the same
 * six bindings to the graph.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.RegisterService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UserCreatedAtService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link javax.inject.Inject @Inject}-annotated fields of
 * com.evnenix.ui.fragments.RegistrationCheckFragment.
 */
public final class RegistrationCheckFragment$$InjectAdapter extends Binding<RegistrationCheckFragment> {
  /**
   * Each binding field stays null until attach runs, so calling get or injectMembers before
   * linking throws a NullPointerException.
   */
  private Binding<RegisterService> registerService;
  private Binding<UserCreatedAtService> userCreatedAtService;
  private Binding<TrackingIdService> trackingIdService;
  private Binding<PlanInformationService> planInformationService;
  private Binding<MetapsAttributesService> metapsAttributesService;
  /**
   * Looked up by BaseFragment's members key, so only the inherited field injection is reused and
   * no separate BaseFragment is ever constructed.
   */
  private Binding<BaseFragment> supertype;

  public RegistrationCheckFragment$$InjectAdapter() {
    // The first key is the one used to provide instances and the second the one used to inject
    // members; false marks the binding as not a singleton, so each get() builds a new fragment.
    super("com.evnenix.ui.fragments.RegistrationCheckFragment", "members/com.evnenix.ui.fragments.RegistrationCheckFragment", false, RegistrationCheckFragment.class);
  }

  @Override
  public RegistrationCheckFragment get() {
    // Construction needs no injected arguments, which is why getDependencies adds nothing to
    // getBindings.
    RegistrationCheckFragment result = new RegistrationCheckFragment();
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
    registerService = (Binding<RegisterService>) linker.requestBinding("com.evnenix.data.api.services.RegisterService", RegistrationCheckFragment.class, getClass().getClassLoader());
    userCreatedAtService = (Binding<UserCreatedAtService>) linker.requestBinding("com.evnenix.data.api.services.UserCreatedAtService", RegistrationCheckFragment.class, getClass().getClassLoader());
    trackingIdService = (Binding<TrackingIdService>) linker.requestBinding("com.evnenix.data.api.services.TrackingIdService", RegistrationCheckFragment.class, getClass().getClassLoader());
    planInformationService = (Binding<PlanInformationService>) linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", RegistrationCheckFragment.class, getClass().getClassLoader());
    metapsAttributesService = (Binding<MetapsAttributesService>) linker.requestBinding("com.evnenix.data.api.services.MetapsAttributesService", RegistrationCheckFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", RegistrationCheckFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Injects the {@link javax.inject.Inject @Inject} annotated fields in the given instance,
   * as well as any inherited.
   */
  @Override
  public void injectMembers(RegistrationCheckFragment object) {
    object.registerService = registerService.get();
    object.userCreatedAtService = userCreatedAtService.get();
    object.trackingIdService = trackingIdService.get();
    object.planInformationService = planInformationService.get();
    object.metapsAttributesService = metapsAttributesService.get();
    // The subclass's own fields are set first and the inherited BaseFragment fields after them.
    supertype.injectMembers(object);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings are used only while injecting members, so they all go into
    // injectMembersBindings.
    injectMembersBindings.add(registerService);
    injectMembersBindings.add(userCreatedAtService);
    injectMembersBindings.add(trackingIdService);
    injectMembersBindings.add(planInformationService);
    injectMembersBindings.add(metapsAttributesService);
    injectMembersBindings.add(supertype);
  }
}
