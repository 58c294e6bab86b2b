/*
 * Wires dependencies into ConfirmationContractFragment for Dagger 1 by providing the fragment and
 * filling its injected fields. attach asks the Linker for one binding per injected service, plus
 * the members binding of BaseFragment. get and injectMembers then read from those bindings, so
 * attach must have run first, because every Binding field is null until then. get builds a fresh
 * fragment and injects it. injectMembers sets the eight service fields and then lets the
 * BaseFragment binding fill the inherited fields. getDependencies reports every binding as a
 * members-injection dependency so the graph can validate and link them.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.InvitationCheckService;
import com.evnenix.data.api.services.MetapsAttributesService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.api.services.PlanContractDetailService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.RegisterPaymentService;
import com.evnenix.data.gmo.GmoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ConfirmationContractFragment$$InjectAdapter extends Binding<ConfirmationContractFragment> {
	private Binding<RegisterPaymentService> registerPaymentService;
	private Binding<CsrfTokenService> csrfTokenService;
	private Binding<InvitationCheckService> invitationCheckService;
	private Binding<PaymentInfoService> paymentInfoService;
	private Binding<PlanInformationService> planInformationService;
	private Binding<PlanContractDetailService> planContractDetailService;
	private Binding<MetapsAttributesService> metapsAttributesService;
	private Binding<GmoService> gmoService;
	/**
	 * Binding for BaseFragment's own injected members; injectMembers hands the same object to it
	 * after this class's fields are set.
	 */
	private Binding<BaseFragment> supertype;

	public ConfirmationContractFragment$$InjectAdapter() {
		// Passes the provide key, the members key, false for the singleton flag (so each get
		// creates a new fragment) and the class that requires the binding.
		super("com.evnenix.ui.fragments.ConfirmationContractFragment", "members/com.evnenix.ui.fragments.ConfirmationContractFragment", false, ConfirmationContractFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		registerPaymentService = (Binding<RegisterPaymentService>)linker.requestBinding("com.evnenix.data.api.services.RegisterPaymentService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		csrfTokenService = (Binding<CsrfTokenService>)linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		invitationCheckService = (Binding<InvitationCheckService>)linker.requestBinding("com.evnenix.data.api.services.InvitationCheckService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		paymentInfoService = (Binding<PaymentInfoService>)linker.requestBinding("com.evnenix.data.api.services.PaymentInfoService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		planInformationService = (Binding<PlanInformationService>)linker.requestBinding("com.evnenix.data.api.services.PlanInformationService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		planContractDetailService = (Binding<PlanContractDetailService>)linker.requestBinding("com.evnenix.data.api.services.PlanContractDetailService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		metapsAttributesService = (Binding<MetapsAttributesService>)linker.requestBinding("com.evnenix.data.api.services.MetapsAttributesService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		gmoService = (Binding<GmoService>)linker.requestBinding("com.evnenix.data.gmo.GmoService", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader());
		// Requested by its "members/" key with mustHaveInjections false and library true, so
		// linking doesn't require BaseFragment itself to declare injected fields.
		supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", ConfirmationContractFragment.class, ConfirmationContractFragment$$InjectAdapter.class.getClassLoader(), false, true);
	}

	@Override
	public ConfirmationContractFragment get() {
		// Uses the no-argument constructor, so a fragment made here has no arguments Bundle,
		// unlike one from newInstance.
		ConfirmationContractFragment result = new ConfirmationContractFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ConfirmationContractFragment object) {
		object.registerPaymentService = registerPaymentService.get();
		object.csrfTokenService = csrfTokenService.get();
		object.invitationCheckService = invitationCheckService.get();
		object.paymentInfoService = paymentInfoService.get();
		object.planInformationService = planInformationService.get();
		object.planContractDetailService = planContractDetailService.get();
		object.metapsAttributesService = metapsAttributesService.get();
		object.gmoService = gmoService.get();
		// Subclass fields are set first; the supertype binding then fills the inherited fields on
		// the same instance.
		supertype.injectMembers(object);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(registerPaymentService);
		injectMembersBindings.add(csrfTokenService);
		injectMembersBindings.add(invitationCheckService);
		injectMembersBindings.add(paymentInfoService);
		injectMembersBindings.add(planInformationService);
		injectMembersBindings.add(planContractDetailService);
		injectMembersBindings.add(metapsAttributesService);
		injectMembersBindings.add(gmoService);
		injectMembersBindings.add(supertype);
	}
}
