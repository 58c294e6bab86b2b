package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.UpdatePasswordService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates {@link PasswordChangeFragment} and injects its members.
 */
public final class PasswordChangeFragment$$InjectAdapter extends Binding<PasswordChangeFragment>
{
  private Binding<UpdatePasswordService> updatePasswordService;
  private Binding<BaseFragment> supertype;

  public PasswordChangeFragment$$InjectAdapter()
  {
    // The first key provides instances, the second injects members; false marks the binding as not
    // a singleton.
    super("com.evnenix.ui.fragments.PasswordChangeFragment", "members/com.evnenix.ui.fragments.PasswordChangeFragment", false, PasswordChangeFragment.class);
  }

  /**
   * Requests the bindings for the injected service and for the members of {@link BaseFragment}.
   *
   * @param linker the Linker that provides bindings at runtime.
   */
  @Override
  public void attach(Linker linker)
  {
    // Binding keys are fully qualified class names, so they must follow any rename of these
    // classes.
    this.updatePasswordService = (Binding<UpdatePasswordService>) linker.requestBinding("com.evnenix.data.api.services.UpdatePasswordService", PasswordChangeFragment.class, PasswordChangeFragment$$InjectAdapter.class.getClassLoader());
    // The trailing flags let BaseFragment be linked even if it declares no injected members of its
    // own.
    this.supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PasswordChangeFragment.class, PasswordChangeFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Creates a new fragment and injects its members.
   *
   * @return the injected fragment.
   */
  @Override
  public PasswordChangeFragment get()
  {
    PasswordChangeFragment localPasswordChangeFragment = new PasswordChangeFragment();
    this.injectMembers(localPasswordChangeFragment);
    return localPasswordChangeFragment;
  }

  /**
   * Injects the service field, then the members of {@link BaseFragment}.
   *
   * @param object the object whose members to inject.
   */
  @Override
  public void injectMembers(PasswordChangeFragment object)
  {
    // The subclass field is set first, then BaseFragment members; the field must stay non-private
    // for this direct assignment.
    object.updatePasswordService = this.updatePasswordService.get();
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
    // getBindings stays empty because the fragment is built with its no-argument constructor, not
    // by constructor injection.
    injectMembersBindings.add(this.updatePasswordService);
    injectMembersBindings.add(this.supertype);
  }
}
