/*
 * Builds the navigation drawer's header and menu from the login type and skip status saved in
 * SharedPreferenceHelper, then routes taps to screens. setupNavigationDrawer is the only public
 * entry point: it replaces any previous header and menu, fills the header for the current
 * LoginType, and installs click handlers for the header button, the skip button and the menu
 * items. Every screen change goes out either through NavigationListener or straight through
 * context.startActivity. After a menu item or the header plan button is handled, the listener's
 * onNavigationFinished is called; the skip button does not call it.
 */
package com.evnenix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.type.LoginType;
import com.evnenix.data.type.SkipType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.AddressActivity;
import com.evnenix.ui.activities.ContractStatusActivity;
import com.evnenix.ui.activities.HistoryActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.PaymentCardActivity;
import com.evnenix.ui.activities.PointActivity;
import com.evnenix.ui.activities.PolicyActivity;
import com.evnenix.ui.activities.ProfileActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.coupon.CouponIntroductionActivity;
import com.evnenix.ui.kuronekoyamato.KuronekoMembersRegistrationActivity;
import com.evnenix.ui.plan.skip.PlanSkipExtensionActivity;

public class NavigationUtil {

    /**
     * Callbacks the hosting screen supplies: recording analytics labels, opening intents, showing
     * the two skip dialogs or screens, and reacting once a drawer action has been handled.
     */
    public interface NavigationListener {
        void trackEvent(String eventLabel);
        void openScreen(Intent intent);
        void showSkipApplying();
        void showSkipExtension();
        void onNavigationFinished();
    }

    /**
     * Safe to call more than once on the same NavigationView, because old headers and menu items
     * are removed before new ones are inflated. The header layout for each LoginType must contain
     * the view ids looked up below, or findViewById returns null and the setText calls fail.
     */
    public static void setupNavigationDrawer(Context context, final NavigationView navigationView, final NavigationListener listener) {
        // パーソナライズデータの取得
        SharedPreferenceHelper sp = new SharedPreferenceHelper(context);
        LoginType loginType = sp.getLoginType();

        // Navigation Drawer（Menu/Header）のデータセット
        if (navigationView.getHeaderCount() > 0) {
            // Removes from the last index down so that removing one header does not shift the
            // indices of the headers still to be removed.
            for (int i = navigationView.getHeaderCount() - 1; i >= 0; i--) {
                navigationView.removeHeaderView(navigationView.getHeaderView(i));
            }
            // Without clearing, inflateMenu would append a second copy of the items. The menu is
            // cleared only when at least one header was present.
            navigationView.getMenu().clear();
        }

        navigationView.inflateHeaderView(loginType.headerLayoutRes);
        navigationView.inflateMenu(loginType.menuRes);
        // All earlier headers were removed and exactly one was just inflated, so index 0 is the
        // new header.
        View header = navigationView.getHeaderView(0);

        // Users without a contract see the plan registration button instead of the header text.
        // What the button does is chosen in navigateByLoginType.
        if (loginType == LoginType.FREE || loginType == LoginType.LOGIN) {
            header.findViewById(R.id.header_text).setVisibility(View.GONE);
            header.findViewById(R.id.header_button).setOnClickListener(v -> onPlanRegistrationClick(listener, loginType, context, v));
        } else if (loginType == LoginType.VIP || loginType == LoginType.CONTRACT) {
            // ユーザー名
            TextView tv = header.findViewById(R.id.user_name);
            tv.setText(context.getString(R.string.navigation_drawer_user_name, sp.getUserName()));
            // お得意様プラン
            tv = header.findViewById(R.id.contract_plan);
            tv.setText(sp.getPlan());
            // （レンタル中/今月利用できる）フレーム数
            SkipType skipStatus = sp.getSkipStatus();
            // NONE means no skip is in effect, so the rental frame count and discount rate are
            // shown. Any other SkipType swaps in the skip panel, with text and button labels taken
            // from that SkipType's resource ids.
            if (skipStatus == SkipType.NONE) {
                header.findViewById(R.id.rental_layout).setVisibility(View.VISIBLE);
                header.findViewById(R.id.skip_layout).setVisibility(View.GONE);

                tv = header.findViewById(R.id.rental_frame);
                tv.setText(context.getString(R.string.navigation_drawer_rental_item_num, String.valueOf(sp.getFrameNum())));
                // お買い上げ割引率
                tv = header.findViewById(R.id.discount_rate);
                tv.setText(sp.getPurchaseDiscount());
                tv.setTextColor(sp.getPurchaseDiscountColor());
            } else {
                header.findViewById(R.id.rental_layout).setVisibility(View.GONE);
                header.findViewById(R.id.skip_layout).setVisibility(View.VISIBLE);

                ((TextView) header.findViewById(R.id.skip_text)).setText(skipStatus.textResId);
                ((Button) header.findViewById(R.id.skip_button)).setText(skipStatus.buttonResId);

                // While a skip is being applied for, the period is computed from the start date.
                // In every other skip state it is formatted from the end date.
                if (skipStatus == SkipType.APPLYING) {
                    String data = FormatUtil.formatDateUntilOneMonth(sp.getSkipStartDate());
                    ((TextView) header.findViewById(R.id.skip_period)).setText(data);
                } else {
                    String data = FormatUtil.formatDateUntil(sp.getSkipEndDate());
                    ((TextView) header.findViewById(R.id.skip_period)).setText(data);
                }
                ((Button) header.findViewById(R.id.skip_button)).setOnClickListener(v -> handleSkipAction(skipStatus, listener
                        , context, v));
            }
        } else if (loginType == LoginType.CANCEL) {
            // ユーザー名
            TextView tv = header.findViewById(R.id.user_name);
            // For a cancelled contract the plan text is replaced by a fixed status string. Frame
            // count and discount show the same placeholder in a dimmed colour, and the divider is
            // hidden.
            tv.setText(context.getString(R.string.navigation_drawer_user_name, sp.getUserName()));
            // お得意様プラン
            tv = header.findViewById(R.id.contract_plan);
            tv.setText(R.string.navigation_drawer_cancel_status);
            // （レンタル中/今月利用できる）フレーム数
            tv = header.findViewById(R.id.rental_frame);
            tv.setText(context.getString(R.string.navigation_drawer_cancel_param));
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_mid_dark_black_transparent));
            // お買い上げ割引率
            tv = header.findViewById(R.id.discount_rate);
            tv.setText(context.getString(R.string.navigation_drawer_cancel_param));
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_mid_dark_black_transparent));

            header.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        // Navigation Item選択時の処理
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(context, listener, item));
    }

    /**
     * Returning true tells NavigationView the event was consumed. onNavigationFinished runs after
     * every tap, including ids the switch does not handle.
     */
    private static boolean onNavigationItemSelected(Context context, NavigationListener listener, MenuItem item) {
        navigateToMenuItem(item.getItemId(), context, listener);

        listener.onNavigationFinished();
        return true;
    }

    /**
     * Unknown ids do nothing. Seven items go through listener.openScreen. The Kuroneko members,
     * FAQ, about and policy items bypass the listener and call context.startActivity directly. The
     * coupon item opens its screen without a trackEvent call.
     */
    private static void navigateToMenuItem(int id, Context context, NavigationListener listener) {
        switch(id) {
            case R.id.registration:
                // 登録情報
                listener.trackEvent(AnalyticsParameterName.REGISTRATION_INFO.getLabel());
                listener.openScreen(ProfileActivity.createIntent(context));
                break;
            case R.id.address:
                // お届け先情報
                listener.trackEvent(AnalyticsParameterName.DELIVERY_ADDRESS_INFO.getLabel());
                listener.openScreen(AddressActivity.createIntent(context));
                break;
            case R.id.cards:
                // クレジットカード情報
                listener.trackEvent(AnalyticsParameterName.CREDIT_CARD_INFO.getLabel());
                listener.openScreen(PaymentCardActivity.createIntent(context));
                break;
            case R.id.contract:
                // 契約状況
                listener.trackEvent(AnalyticsParameterName.CONTRACT_STATUS.getLabel());
                listener.openScreen(ContractStatusActivity.createIntent(context));
                break;
            case R.id.kuroneko_members:
                // ヤマトメンバーズ
                listener.trackEvent(AnalyticsParameterName.KURONEKO_MEMBERS_SIGN_UP.getLabel());
                context.startActivity(KuronekoMembersRegistrationActivity.newIntent(context));
                break;
            case R.id.history:
                // ご利用履歴
                listener.trackEvent(AnalyticsParameterName.USE_HISTORY.getLabel());
                listener.openScreen(HistoryActivity.createIntent(context));
                break;
            case R.id.point:
                // ポイント確認
                listener.trackEvent(AnalyticsParameterName.POINT_CONFIRM.getLabel());
                listener.openScreen(PointActivity.createIntent(context));
                break;
            case R.id.coupon:
                // クーポン
                listener.openScreen(CouponIntroductionActivity.newIntent(context));
                break;
            case R.id.faq:
                // よくあるご質問
                listener.trackEvent(AnalyticsParameterName.FAQ.getLabel());
                // Uses an implicit ACTION_VIEW intent, so the system picks an outside app such as
                // a browser, not an in-app screen.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rental.example/faq.html")));
                break;
            case R.id.about:
                // いったいなに？
                listener.trackEvent(AnalyticsParameterName.WHAT_EVNENIX.getLabel());
                context.startActivity(WebViewActivity.createIntent(context, "https://guide.rental.example/userguide/", context.getString(R.string.navigation_drawer_about)));
                break;
            case R.id.policy:
                // 利用規約・方針等
                listener.trackEvent(AnalyticsParameterName.TERMS_OF_SERVICE_OTHER.getLabel());
                context.startActivity(PolicyActivity.createIntent(context));
                break;
        }
    }

    /**
     * Picks the target of the header plan button. FREE goes to login, LOGIN goes to paying member
     * registration, and the contracted or cancelled types go to contract status. Any type not
     * listed opens nothing, but onNavigationFinished is still called.
     */
    private static void navigateByLoginType(LoginType loginType, Context context, NavigationListener listener) {
        switch (loginType) {
            case FREE:
                context.startActivity(LoginActivity.createIntent(context, false));
                break;
            case LOGIN:
                listener.openScreen(PayingMemberRegistrationActivity.createIntent(context));
                break;
            case VIP:
            case CONTRACT:
            case CANCEL:
                listener.openScreen(ContractStatusActivity.createIntent(context));
                break;
        }
        listener.onNavigationFinished();
    }

    private static void onPlanRegistrationClick(NavigationListener listener, LoginType loginType, Context context, View v) {
        listener.trackEvent(AnalyticsParameterName.PLAN_REGISTRATION.getLabel());
        navigateByLoginType(loginType, context, listener);
    }

    /**
     * Only wired when skip status is not NONE. APPLYING and EXTENSION defer to the listener, while
     * SKIPPING starts the extension screen itself. Any other status does nothing.
     */
    private static void handleSkipAction(SkipType status, NavigationListener listener, Context context, View v) {
        if (status == SkipType.APPLYING) {
            // 休会申し込み中の場合
            listener.showSkipApplying();
        } else if (status == SkipType.SKIPPING) {
            // 休会中
            context.startActivity(PlanSkipExtensionActivity.createIntent(context));
        } else if (status == SkipType.EXTENSION) {
            listener.showSkipExtension();
        }
    }

}
