/*
 * Declares a Dagger 1 module whose shown body has no provider methods. Its only role is to
 * register the listed activities, fragments and the FCM listener service as injection targets, so
 * that members injection can be performed on them. Dagger 1 refuses members injection for a class
 * missing from this list. A new screen that needs injection must be added here and to INJECTS in
 * UiModule$$ModuleAdapter.
 */
package com.evnenix.ui;

import com.evnenix.fcm.FcmListenerService;
import com.evnenix.ui.activities.AddressActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PointActivity;
import com.evnenix.ui.activities.SearchActivity;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.cancellation.CancellationPlanNoteActivity;
import com.evnenix.ui.chat.ChatActivity;
import com.evnenix.ui.coordinate.ChangeWearItemActivity;
import com.evnenix.ui.coordinate.CoordinateFragment;
import com.evnenix.ui.coordinate.CoordinateTagActivity;
import com.evnenix.ui.coordinate.detail.StyleDetailFragment;
import com.evnenix.ui.coordinate.detail.StyleDetailSelectFragment;
import com.evnenix.ui.coupon.CouponIntroductionActivity;
import com.evnenix.ui.favorite.FavoriteFragment;
import com.evnenix.ui.fragments.AddressEditFragment;
import com.evnenix.ui.fragments.BrandStyleListFragment;
import com.evnenix.ui.fragments.CancellationConfirmFragment;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.ContractStatusFragment;
import com.evnenix.ui.fragments.DeliveryAddressFragment;
import com.evnenix.ui.fragments.InformationFragment;
import com.evnenix.ui.fragments.MailChangeFragment;
import com.evnenix.ui.fragments.OrderCheckFragment;
import com.evnenix.ui.fragments.OrderHistoryFragment;
import com.evnenix.ui.fragments.OrderSelectFragment;
import com.evnenix.ui.fragments.PasswordChangeFragment;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PaymentCardFragment;
import com.evnenix.ui.fragments.PaymentHistoryFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.fragments.ProfileChangeFragment;
import com.evnenix.ui.fragments.PurchaseCheckFragment;
import com.evnenix.ui.fragments.PurchaseHistoryFragment;
import com.evnenix.ui.fragments.PurchaseSelectFragment;
import com.evnenix.ui.fragments.RankingFragment;
import com.evnenix.ui.fragments.RegistrationCheckFragment;
import com.evnenix.ui.fragments.RegistrationInputFragment;
import com.evnenix.ui.fragments.ReturnCheckFragment;
import com.evnenix.ui.fragments.ReturnSelectFragment;
import com.evnenix.ui.fragments.SearchLimitFragment;
import com.evnenix.ui.fragments.StyleItemDetailFragment;
import com.evnenix.ui.fragments.StyleListFragment;
import com.evnenix.ui.fragments.WithdrawCheckFragment;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.item.SimilarItemActivity;
import com.evnenix.ui.item.detail.ItemDetailSelectFragment;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.mybox.returning.ReturningFragment;
import com.evnenix.ui.mybox.returning.confirmation.ReturnConfirmationFragment;
import com.evnenix.ui.mybox.returning.invoice.InvoiceConfirmationFragment;
import com.evnenix.ui.mybox.returning.pickup.PickupActivity;
import com.evnenix.ui.mybox.returning.pickup.PickupConfirmationFragment;
import com.evnenix.ui.mybox.returning.pickup.PickupInputFragment;
import com.evnenix.ui.mybox.returning.status.ReturnStatusWaitingFragment;
import com.evnenix.ui.mybox.shipping.WaitShippingFragment;
import com.evnenix.ui.order.OrderActivity;
import com.evnenix.ui.plan.register.PlanRegisterActivity;
import com.evnenix.ui.plan.skip.PlanSkipActivity;
import com.evnenix.ui.plan.skip.PlanSkipExtensionActivity;
import com.evnenix.ui.plan.update.UpdatePlanActivity;
import com.evnenix.ui.search.SearchFragment;
import com.evnenix.ui.search.SearchListActivity;
import com.evnenix.ui.staff.StaffActivity;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.staff.StaffDetailFragment;

import dagger.Module;

/**
 * complete = false lets the injected classes depend on bindings that other modules in the same
 * graph supply. library = true stops Dagger from reporting bindings that none of these entry
 * points uses. The injects list must match INJECTS in UiModule$$ModuleAdapter entry for entry.
 */
@Module(
        complete = false,
        library = true,
        injects = {
                StyleListFragment.class,
                StyleDetailFragment.class,
                StyleItemDetailFragment.class,
                OrderCheckFragment.class,
                ReturnSelectFragment.class,
                RankingFragment.class,
                SplashActivity.class,
                RegistrationCheckFragment.class,
                RegistrationInputFragment.class,
                LoginActivity.class,
                OrderHistoryFragment.class,
                PaymentHistoryFragment.class,
                PointActivity.class,
                ProfileChangeFragment.class,
                MailChangeFragment.class,
                PasswordChangeFragment.class,
                AddressActivity.class,
                AddressEditFragment.class,
                DeliveryAddressFragment.class,
                PaymentInputFragment.class,
                OrderSelectFragment.class,
                CancellationConfirmFragment.class,
                WithdrawCheckFragment.class,
                OrderCheckFragment.class,
                ReturnCheckFragment.class,
                SearchActivity.class,
                InformationFragment.class,
                SearchLimitFragment.class,
                BrandStyleListFragment.class,
                PurchaseSelectFragment.class,
                PurchaseCheckFragment.class,
                PurchaseHistoryFragment.class,
                PaymentCardFragment.class,
                PaymentCardEditFragment.class,
                ConfirmationContractFragment.class,
                ContractStatusFragment.class,
                RentalFragment.class,
                FavoriteFragment.class,
                SearchListActivity.class,
                OrderActivity.class,
                MainActivity.class,
                ItemFragment.class,
                CoordinateFragment.class,
                CoordinateTagActivity.class,
                StyleDetailSelectFragment.class,
                StyleDetailActivity.class,
                SearchFragment.class,
                WaitShippingFragment.class,
                ItemDetailSelectFragment.class,
                StyleItemDetailActivity.class,
                ChatActivity.class,
                FcmListenerService.class,
                KuronekoMembersRegistrationFragment.class,
                KuronekoMembersRegistrationFragment.class,
                InvoiceConfirmationFragment.class,
                PickupActivity.class,
                PickupInputFragment.class,
                PickupConfirmationFragment.class,
                ReturnConfirmationFragment.class,
                ReturnStatusWaitingFragment.class,
                ReturningFragment.class,
                UpdatePlanActivity.class,
                PlanSkipActivity.class,
                PlanSkipExtensionActivity.class,
                ChangeWearItemActivity.class,
                SimilarItemActivity.class,
                PlanRegisterActivity.class,
                CancellationPlanNoteActivity.class,
                CouponIntroductionActivity.class,
                StaffDetailActivity.class,
                StaffDetailFragment.class,
                StaffActivity.class
        }
)
public class UiModule {}
