/*
 * Fills RankingFragment's injected fields. attach looks up one binding per injected service type,
 * plus a members binding for BaseFragment. getDependencies reports those same eleven bindings for
 * graph checks. injectMembers copies each service instance into the fragment and then lets the
 * BaseFragment binding fill the inherited fields. The binding fields are null until attach runs,
 * so the linker must call attach before getDependencies, injectMembers or get.
 */
package com.evnenix.ui.fragments;

import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.api.services.ItemRankingService;
import com.evnenix.data.api.services.StaffRankingService;
import com.evnenix.data.api.services.StyleRankingService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.dmp.DmpSendService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing {@link RankingFragment}'s members.
 */
public final class RankingFragment$$InjectAdapter extends Binding<RankingFragment> {
    private Binding<StyleRankingService> styleRankingBinding;
    private Binding<ItemRankingService> itemRankingBinding;
    private Binding<StaffRankingService> staffRankingBinding;
    private Binding<AddFavoriteStyleService> addFavoriteStyleBinding;
    private Binding<DeleteFavoriteStyleService> deleteFavoriteStyleBinding;
    private Binding<AddFavoriteStaffCoordService> addFavoriteStaffCoordBinding;
    private Binding<DeleteFavoriteStaffCoordService> deleteFavoriteStaffCoordBinding;
    private Binding<InformationService> informationBinding;
    private Binding<DmpSendService> dmpSendBinding;
    private Binding<ChatActionService> chatActionBinding;
    private Binding<BaseFragment> baseFragmentBinding;

    public RankingFragment$$InjectAdapter() {
        // The plain key lets the type be provided and the members/ key lets an existing instance
        // be injected. false marks it as not a singleton, so every get call builds a fresh
        // fragment, and RankingFragment.class is passed as the class this binding serves.
        super("com.evnenix.ui.fragments.RankingFragment", "members/com.evnenix.ui.fragments.RankingFragment", false, RankingFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each service is requested by its fully qualified type name as key, with RankingFragment
        // named as the requiring class and this adapter's class loader passed for the lookup.
        styleRankingBinding = (Binding<StyleRankingService>) linker.requestBinding("com.evnenix.data.api.services.StyleRankingService", RankingFragment.class, getClass().getClassLoader());
        itemRankingBinding = (Binding<ItemRankingService>) linker.requestBinding("com.evnenix.data.api.services.ItemRankingService", RankingFragment.class, getClass().getClassLoader());
        staffRankingBinding = (Binding<StaffRankingService>) linker.requestBinding("com.evnenix.data.api.services.StaffRankingService", RankingFragment.class, getClass().getClassLoader());
        addFavoriteStyleBinding = (Binding<AddFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStyleService", RankingFragment.class, getClass().getClassLoader());
        deleteFavoriteStyleBinding = (Binding<DeleteFavoriteStyleService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStyleService", RankingFragment.class, getClass().getClassLoader());
        addFavoriteStaffCoordBinding = (Binding<AddFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.AddFavoriteStaffCoordService", RankingFragment.class, getClass().getClassLoader());
        deleteFavoriteStaffCoordBinding = (Binding<DeleteFavoriteStaffCoordService>) linker.requestBinding("com.evnenix.data.api.services.DeleteFavoriteStaffCoordService", RankingFragment.class, getClass().getClassLoader());
        informationBinding = (Binding<InformationService>) linker.requestBinding("com.evnenix.data.api.services.InformationService", RankingFragment.class, getClass().getClassLoader());
        dmpSendBinding = (Binding<DmpSendService>) linker.requestBinding("com.evnenix.data.dmp.DmpSendService", RankingFragment.class, getClass().getClassLoader());
        chatActionBinding = (Binding<ChatActionService>) linker.requestBinding("com.evnenix.data.chat.ChatActionService", RankingFragment.class, getClass().getClassLoader());
        // BaseFragment is requested by its members/ key because only its fields are injected into
        // an existing object; this adapter never constructs it.
        baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.evnenix.ui.fragments.BaseFragment", RankingFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eleven bindings go into injectMembersBindings and none into getBindings, because the
        // fragment is built with a no-argument constructor and every dependency arrives through
        // field injection.
        injectMembersBindings.add(styleRankingBinding);
        injectMembersBindings.add(itemRankingBinding);
        injectMembersBindings.add(staffRankingBinding);
        injectMembersBindings.add(addFavoriteStyleBinding);
        injectMembersBindings.add(deleteFavoriteStyleBinding);
        injectMembersBindings.add(addFavoriteStaffCoordBinding);
        injectMembersBindings.add(deleteFavoriteStaffCoordBinding);
        injectMembersBindings.add(informationBinding);
        injectMembersBindings.add(dmpSendBinding);
        injectMembersBindings.add(chatActionBinding);
        injectMembersBindings.add(baseFragmentBinding);
    }

    /**
     * Injects any member fields annotated with this binding's, as well as any of
     * its supertype.
     */
    @Override
    public void injectMembers(RankingFragment object) {
        // Each get call asks the linked binding for an instance, so whether a service is shared
        // with other objects depends on that binding, not on this adapter.
        object.styleRankingService = styleRankingBinding.get();
        object.itemRankingService = itemRankingBinding.get();
        object.staffRankingService = staffRankingBinding.get();
        object.addFavoriteStyleService = addFavoriteStyleBinding.get();
        object.deleteFavoriteStyleService = deleteFavoriteStyleBinding.get();
        object.addFavoriteStaffCoordService = addFavoriteStaffCoordBinding.get();
        object.deleteFavoriteStaffCoordService = deleteFavoriteStaffCoordBinding.get();
        object.informationService = informationBinding.get();
        object.dmpSendService = dmpSendBinding.get();
        object.chatActionService = chatActionBinding.get();

        // Inherited BaseFragment fields are filled last, through the supertype's own members
        // binding, so this adapter never assigns them directly.
        baseFragmentBinding.injectMembers(object);
    }

    /**
     * Creates a new {@link RankingFragment} and injects its members.
     */
    @Override
    public RankingFragment get() {
        // The fragment is constructed before injection, so its field initialisers have already run
        // and only the injected fields are then overwritten.
        RankingFragment result = new RankingFragment();
        injectMembers(result);
        return result;
    }
}
