/*
 * Gives Dagger a binding for FcmListenerService and fills the service's injected field. attach
 * looks up the ArnRegisterService binding and the FirebaseMessagingService members binding from
 * the Linker. injectMembers sets arnRegisterService and then passes the object to the supertype
 * binding. attach must run before get or injectMembers, because both use the bindings it stores.
 */
package com.evnenix.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.evnenix.data.api.services.ArnRegisterService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FcmListenerService$$InjectAdapter extends Binding<FcmListenerService> {
  private Binding<ArnRegisterService> arnRegisterService;
  private Binding<FirebaseMessagingService> supertype;

  public FcmListenerService$$InjectAdapter() {
    // NOT_SINGLETON means each get call builds and injects a new FcmListenerService.
    super("com.evnenix.fcm.FcmListenerService", "members/com.evnenix.fcm.FcmListenerService", NOT_SINGLETON, FcmListenerService.class);
  }

  @Override public FcmListenerService get() {
    FcmListenerService result = new FcmListenerService();
    injectMembers(result);
    return result;
  }

  @Override public void attach(Linker linker) {
    arnRegisterService = (Binding<ArnRegisterService>) linker.requestBinding("com.evnenix.data.api.services.ArnRegisterService", FcmListenerService.class, getClass().getClassLoader());
    // Requests the "members/" key, so only the field injection of FirebaseMessagingService is
    // looked up, not a way to construct it.
    supertype = (Binding<FirebaseMessagingService>) linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService", FcmListenerService.class, getClass().getClassLoader(), false, true);
  }

  @Override public void injectMembers(FcmListenerService object) {
    object.arnRegisterService = arnRegisterService.get();
    supertype.injectMembers(object);
  }

  /**
   * Both dependencies are reported as members-injection dependencies. Nothing is added to the get
   * set because the constructor takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(arnRegisterService);
    injectMembersBindings.add(supertype);
  }
}
