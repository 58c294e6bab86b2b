/*
 * Shared helpers for the screen tests, plus tests for points, history, notices, the introduction
 * coupon, policies and the review prompt. start and login reach the main screen, drawer picks a
 * navigation entry, and open checks and builds the screen that was started last. run steps the
 * main looper's clock until a condition holds, with a 20 s wall-clock limit. texts flattens every
 * visible text under a view into one "|"-joined string, so tests can assert the order of
 * neighbouring texts. The review test plugs a hand-made binder in place of the store's review
 * service before the main screen starts.
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.data.db.dto.InformationDto;
import com.evnenix.ui.activities.HistoryActivity;
import com.evnenix.ui.activities.InformationActivity;
import com.evnenix.ui.activities.InformationDetailActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PointActivity;
import com.evnenix.ui.activities.PolicyActivity;
import com.evnenix.ui.activities.VersionActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.coupon.CouponIntroductionActivity;
import com.evnenix.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Points and history, notices, introduction coupon, policies and web pages, review. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NoticesJobsTest {

    /** The app's start without a login: the launcher twice, to the main screen on the coordinate tab. */
    static ActivityController<MainActivity> startMain() {
        // The first launch's result is dropped. The second launch returns the intent that starts
        // MainActivity.
        AppStartTest.launch();
        return Robolectric.buildActivity(MainActivity.class, AppStartTest.launch()).setup();
    }

    static MainActivity start() {
        return startMain().get();
    }

    /** The app's start, then a login through LoginActivity; returns the main screen it opens. */
    static MainActivity login(String mail) {
        AppStartTest.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ((EditText) login.findViewById(R.id.mail)).setText(mail);
        ((EditText) login.findViewById(R.id.pass)).setText("password1");
        login.findViewById(R.id.login_button).performClick();
        // The login finishes on the looper and then starts the next screen, so the test waits
        // until an intent has been started.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The intent that the login started is used to build the main screen, so it carries
        // whatever extras the login put on it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Picks a drawer entry of the main screen and opens the screen it starts. */
    static <T extends Activity> T drawer(MainActivity main, int itemId, Class<T> screen) {
        // The drawer's menu is filled later, so the test waits until the item exists before it
        // triggers the entry.
        Wait.until(() -> main.navigationView.getMenu().findItem(itemId) != null);
        // performIdentifierAction runs the item's click handling as if the user had picked it. The
        // flags are 0.
        main.navigationView.getMenu().performIdentifierAction(itemId, 0);
        return open(main, screen);
    }

    /** Opens the screen the activity started last, after checking which one it is. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call does
        // not see it again. If nothing was started, next is null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Like Wait.until, but the main looper's clock moves on too, for delays and animations. */
    static void run(BooleanSupplier condition) {
        // The limit is on the wall clock, because the looper's clock moves by 100 ms each pass
        // whatever real time passes.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // idleFor moves the looper's clock on by 100 ms and runs every task due by then, which
            // is what lets timed posts and animations end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short sleep lets work on other threads, such as network or database calls,
                // make progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown under the view. */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        // Example: two visible TextViews "a" and "b" give "a|b". A visible but empty TextView
        // still adds "", which gives "a||b", so it breaks an adjacency check.
        return String.join("|", out);
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden texts
        // never count.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their texts are collected as well.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so the joined string follows the
            // layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The member's rank and points, then the order, payment and purchase tabs of the history. */
    @Test
    public void pointsAndHistoryFromTheDrawer() {
        MainActivity main = login("member@example.com");
        PointActivity point = drawer(main, R.id.point, PointActivity.class);
        // The point text is filled once the member's data arrives, so the test waits for any text
        // before it reads the screen.
        Wait.until(() -> ((TextView) point.findViewById(R.id.point_text)).length() > 0);
        assertTrue(texts(point), texts(point).contains("シルバー|保有ポイント|120pt|あと18,000円のお買い物でゴールドランクになります"));

        HistoryActivity history = drawer(main, R.id.history, HistoryActivity.class);
        // The orders tab is ready when its column label appears, so the test waits for it.
        Wait.until(() -> texts(history).contains("注文日時"));
        String orders = texts(history);
        for (String s : new String[]{"フレンチスリーブブラウス", "プリーツロングスカート", "ボーダーロングTシャツ", "返却済み", "出荷済み"}) {
            assertTrue(orders, orders.contains(s));
        }
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        // Each tab's page is a fragment created on selection, so after selecting a tab the test
        // steps the looper until that page shows a text.
        tabs.getTabAt(1).select();
        run(() -> texts(page(history, 1)).contains("円"));
        String payments = texts(page(history, 1));
        assertTrue(payments, payments.contains("有料プラン入会日") && payments.contains("初月無料")
                && payments.contains("月額料金 : 6,380円（税込）") && payments.contains("ベーシックプラン 月額料金（税込）"));
        tabs.getTabAt(2).select();
        // A member with no purchases sees the empty message on the third tab.
        run(() -> texts(page(history, 2)).contains("購入履歴はありません"));
    }

    /** The view of the history tab's fragment. */
    static View page(HistoryActivity history, int tab) {
        // The fragments of a ViewPager2 FragmentStateAdapter are tagged "f" plus the item id,
        // which is the position by default, so tab 1 is "f1".
        return history.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    /** The bell counts the notices fetched at start; the notice screen shows them and reads them all. */
    @Test
    public void noticesFromTheBellAreCountedUntilOpened() {
        ActivityController<MainActivity> screen = startMain();
        MainActivity main = screen.get();
        // The bell is an action view in the toolbar menu, which is filled after the screen starts,
        // so the test waits for the item.
        Wait.until(() -> main.toolbar.getMenu().findItem(R.id.action_information) != null);
        View bell = main.toolbar.getMenu().findItem(R.id.action_information).getActionView();
        Wait.until(() -> bell.findViewById(R.id.count_layout).getVisibility() == View.VISIBLE);
        // The bell counts 4 notices that were fetched at start and are not yet read.
        assertEquals("4", ((TextView) bell.findViewById(R.id.count_text_view)).getText().toString());

        bell.performClick();
        InformationActivity notices = open(main, InformationActivity.class);
        // The notice list arrives later, so the test waits for a known title before it reads the
        // list.
        Wait.until(() -> texts(notices).contains("サービスからのお知らせ"));
        String listed = texts(notices);
        // the newest notice's time, sent in the machine's zone, reads some hours ago (not a negative time)
        assertTrue(listed, listed.matches("(?s)(.*\\|)?\\d+時間前\\|お友だち紹介キャンペーン\\|2日前\\|メンテナンスのお知らせ.*")
                && listed.contains("サービスからのお知らせ") && listed.contains("新作アイテムが入荷しました"));
        // Showing the notice screen marks every notice as read, so the query for new notices
        // counts 0.
        assertEquals(0, InformationDto.findNew().count().toBlocking().single().intValue());

        // The first tab's list is found through the pager, and its first row is the campaign
        // notice.
        RecyclerView own = notices.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        own.getChildAt(0).performClick();
        InformationDetailActivity detail = open(notices, InformationDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("お友だち紹介キャンペーン|ご紹介でお友だちの2ヶ月目の月額料金を500円引きにします。"));

        // Pausing and resuming the main screen makes it refresh the bell, which now hides the
        // count because nothing is unread.
        screen.pause().resume();
        Wait.until(() -> bell.findViewById(R.id.count_layout).getVisibility() != View.VISIBLE);
    }

    /** A paying member's introduction code, copied and shared. */
    @Test
    public void introductionCouponCopiedAndShared() {
        MainActivity main = login("member@example.com");
        CouponIntroductionActivity coupon = drawer(main, R.id.coupon, CouponIntroductionActivity.class);
        TextView code = coupon.findViewById(R.id.top_coupon_introduction_code);
        // The code comes from the server, so the test waits until it is filled.
        Wait.until(() -> code.length() > 0);
        assertTrue(texts(coupon), texts(coupon).contains("お友だちを紹介すると、お友だちの2ヶ月目の月額料金が500円引きになります|あなたの紹介コード|FRIEND"));

        coupon.findViewById(R.id.top_coupon_introduction_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) coupon.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown code on the clipboard as the first item of the primary
        // clip.
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("コピーしました", ShadowToast.getTextOfLatestToast());

        coupon.findViewById(R.id.bottom_share_button).performClick();
        Intent chooser = shadowOf(coupon).getNextStartedActivity();
        // Sharing goes through the system chooser, which wraps the real share intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text has to include the code shown on the screen.
        assertTrue(shared, shared.contains(code.getText()));
    }

    /** The policies screen, its licence page and outside links, and the guide in the web view. */
    @Test
    public void policiesLicenceAndGuideFromTheDrawer() {
        MainActivity main = start();
        PolicyActivity policy = drawer(main, R.id.policy, PolicyActivity.class);
        // The policy texts and the version label must be neighbours in this order.
        assertTrue(texts(policy), texts(policy).contains("利用規約|プライバシーポリシー|特定商取引法に基づく表記|ライセンス|Version : 3.9.2"));
        policy.findViewById(R.id.license_policy).performClick();
        assertTrue(texts(open(policy, VersionActivity.class)).contains("バージョン情報"));
        policy.findViewById(R.id.user_policy).performClick();
        // The terms entry opens outside the app as a VIEW intent for the terms URL.
        Intent terms = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://rental.example/agreement.html", terms.getDataString());

        WebViewActivity guide = drawer(main, R.id.about, WebViewActivity.class);
        assertEquals("evnenixとは", guide.getSupportActionBar().getTitle());
        // The shadow records the last URL the web view loaded, so the guide's address can be
        // checked without any network.
        assertEquals("https://guide.rental.example/userguide/", shadowOf((WebView) guide.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** An in-app message's review button asks the store for a review and opens its review dialog. */
    @Test
    public void inAppMessageReviewOpensTheStoreReview() {
        // The hand-made binder below answers the review request the way the store's service
        // answers it, with a confirmation intent for the dialog.
        Application app = RuntimeEnvironment.getApplication();
        // The store's review service, as the store app answers it: a confirmation intent for the dialog.
        Binder store = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails unless the request carries the review service's interface
                // token, so a call to any other service is not answered.
                data.enforceInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
                // The caller's package name. It ends up in the market URL, so the last check
                // proves that the app sent its own package.
                String pkg = data.readString();
                // A nonzero int means a Bundle follows. It is read only to move past it in the
                // parcel.
                if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data);
                IBinder callback = data.readStrongBinder();
                Bundle result = new Bundle();
                // FLAG_IMMUTABLE is required for a PendingIntent on newer Android versions.
                result.putParcelable("confirmation_intent", PendingIntent.getActivity(app, 0,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)), PendingIntent.FLAG_IMMUTABLE));
                Parcel out = Parcel.obtain();
                out.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                // The 1 tells the reader that a Bundle follows, the same way the request marks its
                // own Bundle.
                out.writeInt(1);
                result.writeToParcel(out, 0);
                // The parcel is rewound so the callback reads from the start.
                out.setDataPosition(0);
                try {
                    // The call is one-way, so there is no reply parcel and null is passed.
                    callback.transact(2, out, null, IBinder.FLAG_ONEWAY);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                }
                return true;
            }
        };
        // Any bindService call for this action and package now connects to the fake store, which
        // is why this is set up before the main screen starts.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService"), store);
        MainActivity main = start();

        // An in-app message whose action is an ordinary web link must not start any screen.
        FirebaseInAppMessaging.getInstance().messageClicked(new InAppMessage(), new Action("https://rental.example/"));
        Wait.until(() -> true);
        assertFalse(shadowOf(main).peekNextStartedActivity() != null);

        FirebaseInAppMessaging.getInstance().messageClicked(new InAppMessage(), new Action("evnenix://review"));
        // The review link makes the app ask the fake service for a review. The answer arrives
        // through the callback, and then the dialog screen is started.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", dialog.getComponent().getClassName());
        PendingIntent review = dialog.getParcelableExtra("confirmation_intent");
        // The package in this URL came from the request, so it confirms that the app sent
        // com.evnenix.
        assertEquals("market://details?id=com.evnenix", shadowOf(review).getSavedIntent().getDataString());
    }
}
