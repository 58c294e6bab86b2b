/*
 * Dagger binding that builds and fills a LoginActivity. attach asks the linker for the four
 * service bindings and for BaseActivity's members binding by their string keys, and
 * getDependencies reports all five as member-injection dependencies for the graph. injectMembers
 * copies one instance from each service binding into the activity's fields, then hands the same
 * object to the superclass binding. attach must run before injectMembers or get, because the
 * binding fields stay null until then.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.LoginService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UserCreatedAtService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> {
  private Binding<LoginService> loginService;
  private Binding<UserCreatedAtService> userCreatedAtService;
  private Binding<PlanInformationService> planInformationService;
  private Binding<TrackingIdService> trackingIdService;
  private Binding<BaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    // The first key names the provided type and the second, with the members/ prefix, names field
    // injection; NOT_SINGLETON means each get call builds a new activity.
    super("com.evnenix.ui.activities.LoginActivity", "members/com.evnenix.ui.activities.LoginActivity", NOT_SINGLETON, LoginActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginService = (Binding<LoginService>) linker.requestBinding("com.evnenix.data.api.services.LoginService", LoginActivity.class, LoginActivity$$InjectAdapter.class.getClassLoader());
    userCreatedAtService = (Binding<UserCreatedAtService>) linker.requestBinding("com.evnenix.data.api.services.UserCreatedAtService", LoginActivity.class, LoginActivity$$InjectAdapter.class.getClassLoader());
    planInformationService = (Binding<PlanInformationService>) linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", LoginActivity.class, LoginActivity$$InjectAdapter.class.getClassLoader());
    trackingIdService = (Binding<TrackingIdService>) linker.requestBinding("com.evnenix.data.api.services.TrackingIdService", LoginActivity.class, LoginActivity$$InjectAdapter.class.getClassLoader());
    // Requests BaseActivity's members binding rather than a provider, so inherited @Inject fields
    // are filled through that binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", LoginActivity.class, LoginActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loginService);
    injectMembersBindings.add(userCreatedAtService);
    injectMembersBindings.add(planInformationService);
    injectMembersBindings.add(trackingIdService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.loginService = loginService.get();
    object.userCreatedAtService = userCreatedAtService.get();
    object.planInformationService = planInformationService.get();
    object.trackingIdService = trackingIdService.get();
    // The superclass fields are filled after this class's own four fields.
    supertype.injectMembers(object);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    // get goes through injectMembers, so a built activity gets the same fields as one created by
    // the system and injected later.
    injectMembers(result);
    return result;
  }
}
