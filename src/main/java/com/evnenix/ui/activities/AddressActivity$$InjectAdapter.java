/*
 * Dagger binding that builds and fills an AddressActivity. attach asks the linker for the
 * AddressService binding and for the members binding of BaseActivity. get constructs an activity
 * and runs injectMembers, which sets addressService and then passes the object to the base-class
 * binding for its own fields. attach must run before get or injectMembers, because both read the
 * fields it fills. getDependencies reports both bindings as members-injection dependencies.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.AddressService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AddressActivity$$InjectAdapter extends Binding<AddressActivity> {

  private Binding<AddressService> addressServiceBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public AddressActivity$$InjectAdapter() {
    super("com.evnenix.ui.activities.AddressActivity", "members/com.evnenix.ui.activities.AddressActivity", false, AddressActivity.class);
  }

  @Override
  public AddressActivity get()
  {
    AddressActivity result = new AddressActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void attach(Linker linker) {
    addressServiceBinding = (Binding<AddressService>)linker.requestBinding("com.evnenix.data.api.services.AddressService", AddressActivity.class, AddressActivity$$InjectAdapter.class.getClassLoader());
    baseActivityBinding = (Binding<BaseActivity>)linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", AddressActivity.class, AddressActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(AddressActivity object) {
    // The subclass field is set first, then the base-class binding fills what BaseActivity
    // declares.
    object.addressService = addressServiceBinding.get();
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(addressServiceBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

}
