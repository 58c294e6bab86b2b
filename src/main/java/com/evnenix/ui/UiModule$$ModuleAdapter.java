/*
 * Describes UiModule to the Dagger 1 runtime. INJECTS repeats the injects classes of UiModule
 * entry for entry and in the same order, as "members/" keys. STATIC_INJECTIONS and INCLUDES are
 * empty, and the constructor passes them along with the module's flags. newModule creates the
 * module instance. Any change to the @Module annotation on UiModule has to be made here as well,
 * or the two descriptions disagree.
 */
package com.evnenix.ui;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link com.evnenix.ui.UiModule}.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<com.evnenix.ui.UiModule> {
  /**
   * Each key is "members/" followed by a fully qualified class name, which is the Dagger 1 key for
   * members injection. A class absent from this list cannot be injected through a graph built from
   * this module.
   */
  private static final String[] INJECTS = {
          "members/com.evnenix.ui.fragments.StyleListFragment",
          "members/com.evnenix.ui.coordinate.detail.StyleDetailFragment",
          "members/com.evnenix.ui.fragments.StyleItemDetailFragment",
          "members/com.evnenix.ui.fragments.OrderCheckFragment",
          "members/com.evnenix.ui.fragments.ReturnSelectFragment",
          "members/com.evnenix.ui.fragments.RankingFragment",
          "members/com.evnenix.ui.activities.SplashActivity",
          "members/com.evnenix.ui.fragments.RegistrationCheckFragment",
          "members/com.evnenix.ui.fragments.RegistrationInputFragment",
          "members/com.evnenix.ui.activities.LoginActivity",
          "members/com.evnenix.ui.fragments.OrderHistoryFragment",
          "members/com.evnenix.ui.fragments.PaymentHistoryFragment",
          "members/com.evnenix.ui.activities.PointActivity",
          "members/com.evnenix.ui.fragments.ProfileChangeFragment",
          "members/com.evnenix.ui.fragments.MailChangeFragment",
          "members/com.evnenix.ui.fragments.PasswordChangeFragment",
          "members/com.evnenix.ui.activities.AddressActivity",
          "members/com.evnenix.ui.fragments.AddressEditFragment",
          "members/com.evnenix.ui.fragments.DeliveryAddressFragment",
          "members/com.evnenix.ui.fragments.PaymentInputFragment",
          "members/com.evnenix.ui.fragments.OrderSelectFragment",
          "members/com.evnenix.ui.fragments.CancellationConfirmFragment",
          "members/com.evnenix.ui.fragments.WithdrawCheckFragment",
          "members/com.evnenix.ui.fragments.OrderCheckFragment",
          "members/com.evnenix.ui.fragments.ReturnCheckFragment",
          "members/com.evnenix.ui.activities.SearchActivity",
          "members/com.evnenix.ui.fragments.InformationFragment",
          "members/com.evnenix.ui.fragments.SearchLimitFragment",
          "members/com.evnenix.ui.fragments.BrandStyleListFragment",
          "members/com.evnenix.ui.fragments.PurchaseSelectFragment",
          "members/com.evnenix.ui.fragments.PurchaseCheckFragment",
          "members/com.evnenix.ui.fragments.PurchaseHistoryFragment",
          "members/com.evnenix.ui.fragments.PaymentCardFragment",
          "members/com.evnenix.ui.fragments.PaymentCardEditFragment",
          "members/com.evnenix.ui.fragments.ConfirmationContractFragment",
          "members/com.evnenix.ui.fragments.ContractStatusFragment",
          "members/com.evnenix.ui.mybox.RentalFragment",
          "members/com.evnenix.ui.favorite.FavoriteFragment",
          "members/com.evnenix.ui.search.SearchListActivity",
          "members/com.evnenix.ui.order.OrderActivity",
          "members/com.evnenix.ui.main.MainActivity",
          "members/com.evnenix.ui.item.ItemFragment",
          "members/com.evnenix.ui.coordinate.CoordinateFragment",
          "members/com.evnenix.ui.coordinate.CoordinateTagActivity",
          "members/com.evnenix.ui.coordinate.detail.StyleDetailSelectFragment",
          "members/com.evnenix.ui.activities.StyleDetailActivity",
          "members/com.evnenix.ui.search.SearchFragment",
          "members/com.evnenix.ui.mybox.shipping.WaitShippingFragment",
          "members/com.evnenix.ui.item.detail.ItemDetailSelectFragment",
          "members/com.evnenix.ui.activities.StyleItemDetailActivity",
          "members/com.evnenix.ui.chat.ChatActivity",
          "members/com.evnenix.fcm.FcmListenerService",
          "members/com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment",
          "members/com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment",
          "members/com.evnenix.ui.mybox.returning.invoice.InvoiceConfirmationFragment",
          "members/com.evnenix.ui.mybox.returning.pickup.PickupActivity",
          "members/com.evnenix.ui.mybox.returning.pickup.PickupInputFragment",
          "members/com.evnenix.ui.mybox.returning.pickup.PickupConfirmationFragment",
          "members/com.evnenix.ui.mybox.returning.confirmation.ReturnConfirmationFragment",
          "members/com.evnenix.ui.mybox.returning.status.ReturnStatusWaitingFragment",
          "members/com.evnenix.ui.mybox.returning.ReturningFragment",
          "members/com.evnenix.ui.plan.update.UpdatePlanActivity",
          "members/com.evnenix.ui.plan.skip.PlanSkipActivity",
          "members/com.evnenix.ui.plan.skip.PlanSkipExtensionActivity",
          "members/com.evnenix.ui.coordinate.ChangeWearItemActivity",
          "members/com.evnenix.ui.item.SimilarItemActivity",
          "members/com.evnenix.ui.plan.register.PlanRegisterActivity",
          "members/com.evnenix.ui.cancellation.CancellationPlanNoteActivity",
          "members/com.evnenix.ui.coupon.CouponIntroductionActivity",
          "members/com.evnenix.ui.staff.StaffDetailActivity",
          "members/com.evnenix.ui.staff.StaffDetailFragment",
          "members/com.evnenix.ui.staff.StaffActivity"
  };

  /**
   * No static field injection is requested.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * The module includes no other modules.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public UiModule$$ModuleAdapter() {
    // With overrides false, these bindings cannot replace others. With complete false,
    // dependencies may be left for other modules in the graph to supply. With library true,
    // bindings that no entry point uses are not reported.
    super(com.evnenix.ui.UiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/,
        INCLUDES, false /*complete*/, true  /*library*/);
  }

  /**
   * Used by Dagger when no module instance was supplied; UiModule has a no-argument constructor
   * and holds no state.
   */
  @Override
  public com.evnenix.ui.UiModule newModule() {
    return new com.evnenix.ui.UiModule();
  }
}
