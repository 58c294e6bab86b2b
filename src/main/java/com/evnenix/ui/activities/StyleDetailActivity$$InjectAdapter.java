/*
 * Builds and field-injects StyleDetailActivity instances using Dagger 1 Binding objects. attach()
 * asks the Linker for one binding per injected service, plus a members binding for BaseActivity.
 * getDependencies() reports all nine of them as member-injection dependencies. injectMembers()
 * copies each binding's value into the matching package-private field of the activity and then
 * lets the BaseActivity binding fill the inherited fields. get() follows the same path on a
 * freshly constructed activity. The linking order matters: attach() must run before
 * injectMembers() or get(), because until then every binding field is null.
 */
package com.evnenix.ui.activities;

import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.StyleDetailService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This class is genrated automatically added Dagger.
 * DO NOT MODIFY BY YOURSELF
 */
public final class StyleDetailActivity$$InjectAdapter extends Binding<StyleDetailActivity> {

    /**
     * One of eight service bindings that attach() sets. Each stays null until the Linker has run
     * attach(), and injectMembers() reads it later through get().
     */
    private Binding<StyleDetailService> styleDetailServiceBinding;

    private Binding<com.evnenix.data.api.services.AddFavoriteStyleService> addFavoriteStyleServiceBinding;

    private Binding<com.evnenix.data.api.services.DeleteFavoriteStyleService> deleteFavoriteStyleServiceBinding;

    private Binding<com.evnenix.data.api.services.PaymentSkipCancelService> paymentSkipCancelServiceBinding;

    private Binding<com.evnenix.data.api.services.PaymentSkipExtensionCancelService> paymentSkipExtensionCancelServiceBinding;

    private Binding<com.evnenix.data.api.services.CsrfTokenService> csrfTokenServiceBinding;

    private Binding<DmpSendService> dmpSendServiceBinding;

    private Binding<ChatActionService> chatActionServiceBinding;

    /**
     * Injects the fields declared in BaseActivity, not the BaseActivity type itself.
     * injectMembers() uses it after the subclass fields are set.
     */
    private Binding<BaseActivity> baseActivityBinding;

    /**
     * The provide key is the plain class name and the members key has the "members/" prefix. The
     * false argument marks this binding as not a singleton, so each get() call builds a new
     * activity instead of reusing one.
     */
    public StyleDetailActivity$$InjectAdapter() {
        super("com.evnenix.ui.activities.StyleDetailActivity", "members/com.evnenix.ui.activities.StyleDetailActivity", false, StyleDetailActivity.class);
    }

    /**
     * Each request uses the fully qualified type name as its key, with StyleDetailActivity.class
     * as the class that needs the binding. If a type has no binding in the object graph, the
     * Linker fails at this point rather than during injection.
     */
    @Override
    public void attach(Linker linker) {
        styleDetailServiceBinding = (Binding<StyleDetailService>) linker.requestBinding("com.evnenix.data.api.services.StyleDetailService", StyleDetailActivity.class, getClass().getClassLoader());
        addFavoriteStyleServiceBinding = (Binding<AddFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", StyleDetailActivity.class, getClass().getClassLoader());
        deleteFavoriteStyleServiceBinding = (Binding<DeleteFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", StyleDetailActivity.class, getClass().getClassLoader());
        paymentSkipCancelServiceBinding = (Binding<PaymentSkipCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipCancelService", StyleDetailActivity.class, getClass().getClassLoader());
        paymentSkipExtensionCancelServiceBinding = (Binding<PaymentSkipExtensionCancelService>) linker.requestBinding("com.evnenix.data.api.services.PaymentSkipExtensionCancelService", StyleDetailActivity.class, getClass().getClassLoader());
        csrfTokenServiceBinding = (Binding<CsrfTokenService>) linker.requestBinding("com.evnenix.data.api.services.CsrfTokenService", StyleDetailActivity.class, getClass().getClassLoader());
        dmpSendServiceBinding = (Binding<DmpSendService>) linker.requestBinding("com.evnenix.data.dmp.DmpSendService", StyleDetailActivity.class, getClass().getClassLoader());
        chatActionServiceBinding = (Binding<ChatActionService>) linker.requestBinding("com.evnenix.data.chat.ChatActionService", StyleDetailActivity.class, getClass().getClassLoader());
        // The "members/" key returns an injector for BaseActivity's own @Inject fields. That lets
        // the same field logic run on this subclass instance without constructing a BaseActivity.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.evnenix.ui.activities.BaseActivity", StyleDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All nine bindings go into the member-injection set, and the getBindings set stays empty.
     * Nothing is needed to construct the activity, because get() uses the no-argument constructor.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(styleDetailServiceBinding);
        injectMembersBindings.add(addFavoriteStyleServiceBinding);
        injectMembersBindings.add(deleteFavoriteStyleServiceBinding);
        injectMembersBindings.add(paymentSkipCancelServiceBinding);
        injectMembersBindings.add(paymentSkipExtensionCancelServiceBinding);
        injectMembersBindings.add(csrfTokenServiceBinding);
        injectMembersBindings.add(dmpSendServiceBinding);
        injectMembersBindings.add(chatActionServiceBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    /**
     * The eight subclass fields are assigned first, and the superclass fields are filled last by
     * delegating to baseActivityBinding. Each get() call on a non-singleton service binding may
     * return a new instance.
     */
    @Override
    public void injectMembers(StyleDetailActivity object) {
        object.styleDetailService = styleDetailServiceBinding.get();
        object.addFavoriteStyleService = addFavoriteStyleServiceBinding.get();
        object.deleteFavoriteStyleService = deleteFavoriteStyleServiceBinding.get();
        object.paymentSkipCancelService = paymentSkipCancelServiceBinding.get();
        object.paymentSkipExtensionCancelService = paymentSkipExtensionCancelServiceBinding.get();
        object.csrfTokenService = csrfTokenServiceBinding.get();
        object.dmpSendService = dmpSendServiceBinding.get();
        object.chatActionService = chatActionServiceBinding.get();
        baseActivityBinding.injectMembers(object);
    }

    /**
     * Constructs the activity with its no-argument constructor and then runs the same injection as
     * injectMembers().
     */
    @Override
    public StyleDetailActivity get() {
        StyleDetailActivity result = new StyleDetailActivity();
        injectMembers(result);
        return result;
    }
}
