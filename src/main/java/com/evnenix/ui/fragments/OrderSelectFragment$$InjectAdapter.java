/*
 * Wires OrderSelectFragment into the Dagger 1 object graph. attach looks up one binding for each
 * injected service, plus a members binding for BaseFragment. getDependencies reports those
 * bindings to the graph, and get or injectMembers fills the fragment's @Inject fields from them.
 * The linker must call attach before get or injectMembers, because every binding field stays null
 * until then. Each injection takes its value from that binding's own get, so scoping is decided by
 * those bindings and not here.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.DeliveryTimeService;
import com.evnenix.data.api.services.RentalCheckService;
import com.evnenix.data.api.services.RentalExecService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * "javax.inject.Inject"でマークされているフィールドを注入する
 */
public final class OrderSelectFragment$$InjectAdapter extends Binding<OrderSelectFragment> {
  /**
   * attach fills these fields and injectMembers reads them. The last one injects BaseFragment's
   * own members into the fragment rather than providing a value.
   */
  private Binding<DeliveryDateService> deliveryDateBinding;
  private Binding<AddressService> addressBinding;
  private Binding<RentalCheckService> rentalCheckBinding;
  private Binding<DeliveryTimeService> deliveryTimeBinding;
  private Binding<RentalExecService> rentalExecBinding;
  private Binding<CsrfTokenService> csrfTokenBinding;
  private Binding<DmpSendService> dmpSendBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public OrderSelectFragment$$InjectAdapter() {
    // The provide key and the members key both name OrderSelectFragment. false marks the binding
    // as not a singleton, so every call to get builds a new fragment.
    super("com.evnenix.ui.fragments.OrderSelectFragment", "members/com.evnenix.ui.fragments.OrderSelectFragment", 
    false, OrderSelectFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override 
  public void attach(Linker linker) {
    // Each service key is a plain class name, resolved through this adapter's class loader and
    // recorded as required by OrderSelectFragment.
    deliveryDateBinding = (Binding<DeliveryDateService>)linker.requestBinding("com.evnenix.data.api.services.DeliveryDateService", OrderSelectFragment.class, getClass().getClassLoader());
    addressBinding = (Binding<AddressService>)linker.requestBinding("com.evnenix.data.api.services.AddressService", OrderSelectFragment.class, getClass().getClassLoader());
    rentalCheckBinding = (Binding<RentalCheckService>)linker.requestBinding("com.evnenix.data.api.services.RentalCheckService", OrderSelectFragment.class, getClass().getClassLoader());
    deliveryTimeBinding = (Binding<DeliveryTimeService>)linker.requestBinding("com.evnenix.data.api.services.DeliveryTimeService", OrderSelectFragment.class, getClass().getClassLoader());
    rentalExecBinding = (Binding<RentalExecService>)linker.requestBinding("com.evnenix.data.api.services.RentalExecService", OrderSelectFragment.class, getClass().getClassLoader());
    csrfTokenBinding = (Binding<CsrfTokenService>)linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", OrderSelectFragment.class, getClass().getClassLoader());
    dmpSendBinding = (Binding<DmpSendService>)linker.requestBinding("com.evnenix.data.dmp.DmpSendService", OrderSelectFragment.class, getClass().getClassLoader());
    // The members/ prefix requests a binding that injects BaseFragment's fields into an existing
    // object instead of creating one.
    baseFragmentBinding = (Binding<BaseFragment>)linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", OrderSelectFragment.class, getClass().getClassLoader(), 
        false, true);
  }

  @SuppressWarnings("unchecked")
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go into the members-injection set and none into the get set. The fragment
    // is built with its no-argument constructor and receives everything through fields.
    injectMembersBindings.add(deliveryDateBinding);
    injectMembersBindings.add(addressBinding);
    injectMembersBindings.add(rentalCheckBinding);
    injectMembersBindings.add(deliveryTimeBinding);
    injectMembersBindings.add(rentalExecBinding);
    injectMembersBindings.add(csrfTokenBinding);
    injectMembersBindings.add(dmpSendBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override 
  public OrderSelectFragment get() {
    // get is just the constructor followed by injectMembers, so both paths fill exactly the same
    // fields.
    OrderSelectFragment result = new OrderSelectFragment();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(OrderSelectFragment object) {
    object.deliveryDateService = deliveryDateBinding.get();
    object.addressService = addressBinding.get();
    object.rentalCheckService = rentalCheckBinding.get();
    object.deliveryTimeService = deliveryTimeBinding.get();
    object.rentalExecService = rentalExecBinding.get();
    object.csrfTokenService = csrfTokenBinding.get();
    object.dmpSendService = dmpSendBinding.get();
    // Runs last, after the subclass fields are set, to fill the fields that BaseFragment declares
    // for injection.
    baseFragmentBinding.injectMembers(object);
  }

}
