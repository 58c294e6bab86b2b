/*
 * Supplies a Dagger binding for StyleItemDetailActivity that fills its seven injected service
 * fields and then the fields it inherits from BaseActivity. attach must run first: it asks the
 * linker for one binding per service plus a members-only binding for BaseActivity, and
 * injectMembers and get then read from those bindings. injectMembers sets the subclass fields
 * before handing the same object to the supertype binding. getDependencies reports all eight
 * bindings as members-injection dependencies, so the graph can check them before any injection
 * happens.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PartsDetailService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.RentalFrameCheckService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding typed on the activity; every field below stays null until attach runs, so get or
 * injectMembers before attach fails.
 */
public final class StyleItemDetailActivity$$InjectAdapter extends Binding<StyleItemDetailActivity>
    {

    private Binding<PartsDetailService> partsDetailService;

    private Binding<PaymentSkipCancelService> paymentSkipCancelService;

    private Binding<PaymentSkipExtensionCancelService> paymentSkipExtensionCancelService;

    private Binding<CsrfTokenService> csrfTokenService;

    private Binding<RentalFrameCheckService> rentalFrameCheckService;

    private Binding<DmpSendService> dmpSendService;

    private Binding<ChatActionService> chatActionService;

    /**
     * Members-only binding for BaseActivity, used to inject the inherited fields after this
     * class's own fields.
     */
    private Binding<BaseActivity> supertype;

    public StyleItemDetailActivity$$InjectAdapter() {
        // The first key lets the activity be provided, the second lets existing instances be
        // member-injected; false means it is not a singleton, and the class is recorded as the
        // requirer.
        super("com.evnenix.ui.activities.StyleItemDetailActivity", "members/com.evnenix.ui.activities.StyleItemDetailActivity", false, StyleItemDetailActivity.class);
    }

    @Override
    public StyleItemDetailActivity get() {
        // Uses the no-arg constructor, then injects fields, so every call returns a new, fully
        // injected activity.
        StyleItemDetailActivity result = new StyleItemDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void attach(Linker linker) {
        // Each service is requested by its fully qualified name, with the activity as requirer and
        // this class's loader for resolving the binding.
        partsDetailService = (Binding<PartsDetailService>) linker.requestBinding("com.evnenix.data.api.services.PartsDetailService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        paymentSkipCancelService = (Binding<PaymentSkipCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipCancelService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        paymentSkipExtensionCancelService = (Binding<PaymentSkipExtensionCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        csrfTokenService = (Binding<CsrfTokenService>) linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        rentalFrameCheckService = (Binding<RentalFrameCheckService>) linker.requestBinding("com.evnenix.data.api.services.RentalFrameCheckService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        dmpSendService = (Binding<DmpSendService>) linker.requestBinding("com.evnenix.data.dmp.DmpSendService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        chatActionService = (Binding<ChatActionService>) linker.requestBinding("com.evnenix.data.chat.ChatActionService", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader());
        // Requested by the members key with two extra flags, which tell the linker BaseActivity
        // need not have injectable members itself and may be library code.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", StyleItemDetailActivity.class, StyleItemDetailActivity$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(StyleItemDetailActivity object) {
        // Each get asks the service binding for an instance; the fields must be visible to this
        // class, which is why they are not private.
        object.partsDetailService = partsDetailService.get();
        object.paymentSkipCancelService = paymentSkipCancelService.get();
        object.paymentSkipExtensionCancelService = paymentSkipExtensionCancelService.get();
        object.csrfTokenService = csrfTokenService.get();
        object.rentalFrameCheckService = rentalFrameCheckService.get();
        object.dmpSendService = dmpSendService.get();
        object.chatActionService = chatActionService.get();
        // Runs after the subclass fields, so BaseActivity's fields are set last on the same
        // object.
        supertype.injectMembers(object);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight go into the members-injection set and none into getBindings, because nothing
        // is passed through a constructor.
        injectMembersBindings.add(partsDetailService);
        injectMembersBindings.add(paymentSkipCancelService);
        injectMembersBindings.add(paymentSkipExtensionCancelService);
        injectMembersBindings.add(csrfTokenService);
        injectMembersBindings.add(rentalFrameCheckService);
        injectMembersBindings.add(dmpSendService);
        injectMembersBindings.add(chatActionService);
        injectMembersBindings.add(supertype);
    }

}
