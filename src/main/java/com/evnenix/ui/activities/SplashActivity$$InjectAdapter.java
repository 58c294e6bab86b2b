/*
 * Tells the Dagger 1 object graph how to build and fill a SplashActivity. The linker calls attach
 * first to resolve one binding per injected service, plus the member injector of BaseActivity. get
 * and injectMembers then read from those bindings, so they depend on attach having run.
 * getDependencies reports the same bindings back to the graph.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.BrandMasterService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.SearchMasterService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UsersDeviceService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> {
    /**
     * Each field holds the resolved binding for one injected field of SplashActivity; all of them
     * stay null until attach runs.
     */
    private Binding<PlanInformationService> planInformationServiceBinding;
    private Binding<MasterService> masterServiceBinding;
    private Binding<SearchMasterService> searchMasterServiceBinding;
    private Binding<DeliveryDateService> deliveryDateServiceBinding;
    private Binding<BrandMasterService> brandMasterServiceBinding;
    private Binding<TrackingIdService> trackingIdServiceBinding;
    private Binding<MetapsAttributesService> metapsAttributesServiceBinding;
    private Binding<UsersDeviceService> usersDeviceServiceBinding;
    /**
     * Used to inject the fields declared on the superclass, not to supply a BaseActivity instance.
     */
    private Binding<BaseActivity> baseActivityBinding;

    public SplashActivity$$InjectAdapter() {
        // Registers the class name as the provide key and the members/ form as the
        // members-injection key; false marks the binding as not a singleton, so each get builds a
        // new activity.
        super("com.evnenix.ui.activities.SplashActivity", "members/com.evnenix.ui.activities.SplashActivity", false, SplashActivity.class);
    }

    @Override
    public SplashActivity get() {
        // Uses the no-argument constructor because nothing reaches SplashActivity through its
        // constructor, then fills its fields through injectMembers.
        SplashActivity result = new SplashActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified type names; the requesting class and this class loader are
        // passed so the linker can load the binding for each service.
        planInformationServiceBinding = (Binding<PlanInformationService>) linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        masterServiceBinding = (Binding<MasterService>) linker.requestBinding("com.evnenix.data.api.services.MasterService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        searchMasterServiceBinding = (Binding<SearchMasterService>) linker.requestBinding("com.evnenix.data.api.services.SearchMasterService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        deliveryDateServiceBinding = (Binding<DeliveryDateService>) linker.requestBinding("com.evnenix.data.api.services.DeliveryDateService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        brandMasterServiceBinding = (Binding<BrandMasterService>) linker.requestBinding("com.evnenix.data.api.services.BrandMasterService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        trackingIdServiceBinding = (Binding<TrackingIdService>) linker.requestBinding("com.evnenix.data.api.services.TrackingIdService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        metapsAttributesServiceBinding = (Binding<MetapsAttributesService>) linker.requestBinding("com.evnenix.data.api.services.MetapsAttributesService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        usersDeviceServiceBinding = (Binding<UsersDeviceService>) linker.requestBinding("com.evnenix.data.api.services.UsersDeviceService", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader());
        // The members/ key asks for BaseActivity's member injector rather than a provider, so no
        // BaseActivity is ever constructed here.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", SplashActivity.class, SplashActivity$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(SplashActivity object) {
        // Each get() asks the service binding for an instance and assigns it straight to the
        // package-private field, which is why this adapter lives in the same package.
        object.planInformationService = planInformationServiceBinding.get();
        object.masterService = masterServiceBinding.get();
        object.searchMasterService = searchMasterServiceBinding.get();
        object.deliveryDateService = deliveryDateServiceBinding.get();
        object.brandMasterService = brandMasterServiceBinding.get();
        object.trackingIdService = trackingIdServiceBinding.get();
        object.metapsAttributesService = metapsAttributesServiceBinding.get();
        object.usersDeviceService = usersDeviceServiceBinding.get();
        // Superclass fields are injected last, after the activity's own services.
        baseActivityBinding.injectMembers(object);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is listed as a members-injection dependency; getBindings is left
        // untouched because construction needs nothing.
        injectMembersBindings.add(planInformationServiceBinding);
        injectMembersBindings.add(masterServiceBinding);
        injectMembersBindings.add(searchMasterServiceBinding);
        injectMembersBindings.add(deliveryDateServiceBinding);
        injectMembersBindings.add(brandMasterServiceBinding);
        injectMembersBindings.add(trackingIdServiceBinding);
        injectMembersBindings.add(metapsAttributesServiceBinding);
        injectMembersBindings.add(usersDeviceServiceBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

}
