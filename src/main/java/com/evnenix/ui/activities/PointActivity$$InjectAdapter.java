package com.evnenix.ui.activities;

import com.evnenix.data.api.services.PointService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * The key strings must match the fully qualified names of PointActivity and its dependencies,
 * since bindings are looked up by them. NOT_SINGLETON makes get() build a new activity on each
 * call.
 */
public final class PointActivity$$InjectAdapter extends Binding<PointActivity> {

  private Binding<PointService> pointService;
  private Binding<BaseActivity> supertype;

  public PointActivity$$InjectAdapter() {
    super("com.evnenix.ui.activities.PointActivity", "members/com.evnenix.ui.activities.PointActivity", NOT_SINGLETON, PointActivity.class);
  }

  /**
   * Links the bindings this adapter depends on.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    pointService = (Binding<PointService>) linker.requestBinding("com.evnenix.data.api.services.PointService", PointActivity.class, PointActivity$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", PointActivity.class, PointActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Creates a {@code PointActivity} and injects its members.
   *
   * @return a constructed {@code PointActivity}.
   */
  @Override
  public PointActivity get() {
    PointActivity result = new PointActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance,
   * including those of its supertype.
   */
  @Override
  public void injectMembers(PointActivity object) {
    // Sets its own field first, then BaseActivity's fields through the supertype binding.
    object.pointService = pointService.get();
    supertype.injectMembers(object);
  }

  /**
   * Adds the dependencies of this binding to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are added, because the no-argument constructor needs none.
    injectMembersBindings.add(pointService);
    injectMembersBindings.add(supertype);
  }

}
