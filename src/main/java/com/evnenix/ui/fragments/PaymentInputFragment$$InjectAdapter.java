/*
 * Dagger binding that builds a PaymentInputFragment and fills its four service fields. The linker
 * calls attach first, which looks up one binding per service by its type key and a members-only
 * binding for BaseFragment. getDependencies then reports all five to the graph as
 * members-injection dependencies. get constructs a fragment with the no-arg constructor and hands
 * it to injectMembers, which assigns the services and then lets the BaseFragment binding fill
 * inherited fields. injectMembers depends on attach having run, since every binding field is null
 * until then.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.DuplicateUserService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.MasterService;
import com.evnenix.data.api.services.PaymentInfoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that creates {@link PaymentInputFragment} and injects its members.
 */
public final class PaymentInputFragment$$InjectAdapter extends Binding<PaymentInputFragment> {

    // begin fragment dependency injections
    private Binding<InvitationCheckService> invitationCheckServiceBinding;
    private Binding<PaymentInfoService> paymentInfoServiceBinding;
    private Binding<MasterService> masterServiceBinding;
    private Binding<DuplicateUserService> duplicateUserServiceBinding;
    // end fragment dependency injections
    private Binding<BaseFragment> baseFragmentBinding;


    public PaymentInputFragment$$InjectAdapter(){
        // The first key lets the graph provide new fragments, and the second, with the members/
        // prefix, lets it inject existing instances. The false flag marks the binding as not a
        // singleton, so each get builds a fresh fragment.
        super("com.evnenix.ui.fragments.PaymentInputFragment", "members/com.evnenix.ui.fragments.PaymentInputFragment", false, PaymentInputFragment.class);
    }

    /** {@inheritDoc} **/
    @Override
    public PaymentInputFragment get(){
        PaymentInputFragment result = new PaymentInputFragment();
        injectMembers(result);
        return result;
    }

    /** {@inheritDoc} **/
    @Override
    public void attach(Linker linker){
        invitationCheckServiceBinding = (Binding<InvitationCheckService>)linker.requestBinding("com.evnenix.data.api.services.InvitationCheckService", PaymentInputFragment.class, PaymentInputFragment$$InjectAdapter.class.getClassLoader());
        paymentInfoServiceBinding = (Binding<PaymentInfoService>)linker.requestBinding("com.evnenix.data.api.services.PaymentInfoService", PaymentInputFragment.class, PaymentInputFragment$$InjectAdapter.class.getClassLoader());
        masterServiceBinding = (Binding<MasterService>)linker.requestBinding("com.evnenix.data.api.services.MasterService", PaymentInputFragment.class, PaymentInputFragment$$InjectAdapter.class.getClassLoader());
        duplicateUserServiceBinding = (Binding<DuplicateUserService>)linker.requestBinding("com.evnenix.data.api.services.DuplicateUserService", PaymentInputFragment.class, PaymentInputFragment$$InjectAdapter.class.getClassLoader());

        // The superclass is requested by its members key with two extra flags, false and true.
        // Dagger reads these as mustHaveInjections and library, which relaxes the checks on the
        // BaseFragment binding.
        baseFragmentBinding = (Binding<BaseFragment>)linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", PaymentInputFragment.class, PaymentInputFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /** {@inheritDoc} **/
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings){
        // Only the members set is filled, because get uses the no-arg constructor and so has no
        // constructor dependencies to report in getBindings.
        injectMembersBindings.add(invitationCheckServiceBinding);
        injectMembersBindings.add(paymentInfoServiceBinding);
        injectMembersBindings.add(masterServiceBinding);
        injectMembersBindings.add(duplicateUserServiceBinding);
        injectMembersBindings.add(baseFragmentBinding);
    }

    @Override
    public void injectMembers(PaymentInputFragment object){
        object.invitationCheckService = invitationCheckServiceBinding.get();
        object.paymentInfoService = paymentInfoServiceBinding.get();
        object.masterService = masterServiceBinding.get();
        object.duplicateUserService = duplicateUserServiceBinding.get();

        // Inherited fields are injected last, through the BaseFragment members binding looked up
        // in attach.
        baseFragmentBinding.injectMembers(object);
    }

}
