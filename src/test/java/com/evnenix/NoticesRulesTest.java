/*
 * Covers the rules and error paths around the same screens. Most tests build a screen directly
 * from its intent, not through the drawer, to reach one case at a time. dialog waits for the
 * screen's first DialogFragment and returns the dialog it shows, which the tests then read and
 * click. System properties that change the server's answers are set inside try and cleared or
 * restored in finally, so later tests do not inherit them.
 */
package com.evnenix;

import static com.evnenix.NoticesJobsTest.drawer;
import static com.evnenix.NoticesJobsTest.open;
import static com.evnenix.NoticesJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.InformationActivity;
import com.evnenix.ui.activities.InformationDetailActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PointActivity;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.coupon.CouponIntroductionActivity;
import com.evnenix.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Rules and error paths of points, notices, the introduction coupon, web pages and the update prompt. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NoticesRulesTest {

    /** The dialog a dialog fragment of the screen shows, once it is there. */
    static android.app.Dialog dialog(FragmentActivity screen) {
        // Dialog fragments are added after the click's work has run, so the test waits until one
        // is in the fragment manager.
        Wait.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first dialog fragment wins. getDialog gives the Dialog that the fragment
            // created, whose views are then read and clicked.
            if (f instanceof DialogFragment) return ((DialogFragment) f).getDialog();
        }
        // Reached only if the dialog fragment left between the wait and the loop.
        throw new AssertionError();
    }

    /** Without a session the points screen sends the user to the login. */
    @Test
    public void pointsWithoutLoginAskForLogin() {
        // forget the screens the start opened, so only what PointActivity starts is looked at
        shadowOf(NoticesJobsTest.start()).clearNextStartedActivities();
        // Built from its own intent, with no login done in this test, so the screen finds no
        // session.
        PointActivity point = Robolectric.buildActivity(PointActivity.class,
                PointActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Wait.until(() -> shadowOf(point).peekNextStartedActivityForResult() != null);
        // The login is started for a result, so the points screen can go on once the user has
        // logged in.
        assertEquals(LoginActivity.class.getName(), shadowOf(point).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // No points are shown while there is no session.
        assertEquals(0, ((android.widget.TextView) point.findViewById(R.id.point_text)).length());
    }

    /** A web notice opens its page; a push opens its own notice when type and id match, and nothing else. */
    @Test
    public void webNoticesAndNoticesOpenedFromAPush() {
        Context app = RuntimeEnvironment.getApplication();
        AppStartTest.launch();
        InformationActivity pushed = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.createIntentWithNotification(app, "notification", 1L)).setup().get();
        Wait.until(() -> shadowOf(pushed).peekNextStartedActivity() != null);
        assertTrue(texts(open(pushed, InformationDetailActivity.class)).contains("サービスからのお知らせ|いつもご利用いただきありがとうございます。"));

        InformationActivity web = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.createIntentWithNotification(app, "announcement", 2L)).setup().get();
        Wait.until(() -> shadowOf(web).peekNextStartedActivity() != null);
        WebViewActivity page = open(web, WebViewActivity.class);
        assertEquals("新作アイテムが入荷しました", page.getSupportActionBar().getTitle());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/img/notice/5.png"));

        InformationActivity mismatch = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.createIntentWithNotification(app, "announcement", 1L)).setup().get();
        Wait.until(() -> texts(mismatch).contains("サービスからのお知らせ"));
        assertNull(shadowOf(mismatch).peekNextStartedActivity());

        // the web notice is listed on the second tab and opens the same page from there
        ((TabLayout) mismatch.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab's list loads on selection, so the looper is stepped until its title
        // appears.
        NoticesJobsTest.run(() -> texts(mismatch).contains("新作アイテムが入荷しました"));
        // Child 0 of a ViewPager2 is its inner RecyclerView, where each page is a row.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) mismatch.findViewById(R.id.view_pager)).getChildAt(0);
        // The page at position 1 is the second tab. Its own list holds the web notice as its first
        // row.
        RecyclerView second = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
        second.getChildAt(0).performClick();
        assertTrue(shadowOf((WebView) open(mismatch, WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/img/notice/5.png"));
    }

    /** A member without a paid plan gets the out-of-term dialog for copy and share, and nothing is copied. */
    @Test
    public void couponOutOfTermForAFreeMember() {
        MainActivity main = NoticesJobsTest.login("free@example.com");
        CouponIntroductionActivity coupon = drawer(main, R.id.coupon, CouponIntroductionActivity.class);
        // The code is still shown to a free member. Only copy and share are refused.
        Wait.until(() -> texts(coupon).contains("FRIEND"));
        coupon.findViewById(R.id.top_coupon_introduction_copy).performClick();
        android.app.Dialog outOfTerm = dialog(coupon);
        assertTrue(texts(outOfTerm.getWindow().getDecorView()).contains("このクーポンは期間外です。"));
        // The dialog's button closes it. The wait for an empty fragment list then shows that the
        // dialog fragment was removed.
        outOfTerm.findViewById(R.id.button).performClick();
        Wait.until(() -> coupon.getSupportFragmentManager().getFragments().isEmpty());
        // No clip was ever set, so the copy did not run behind the dialog.
        assertFalse(((ClipboardManager) coupon.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

        coupon.findViewById(R.id.top_share_button).performClick();
        dialog(coupon);
        // Share shows the same dialog and starts no chooser.
        assertNull(shadowOf(coupon).peekNextStartedActivity());
    }

    /** A posted page takes its title from the page, asks before leaving, and closes on the app's close link. */
    @Test
    public void postedPageAsksBeforeLeavingAndClosesOnTheAppLink() {
        HashMap<String, String> params = new HashMap<>();
        // The form fields that are posted with the page.
        params.put("orderId", "5001");
        WebViewActivity post = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createPostIntent(RuntimeEnvironment.getApplication(), "https://pay.example/start", params)).setup().get();
        WebView web = post.findViewById(R.id.web_view);
        // The title comes from the page through the chrome client, not from the intent.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "お支払い手続き");
        assertEquals("お支払い手続き", post.getSupportActionBar().getTitle());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        // At a progress of 40 the page is still loading, so the progress bar is shown.
        assertEquals(View.VISIBLE, post.findViewById(R.id.progress).getVisibility());
        // Returning false lets the web view load an ordinary https link itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/next"));

        post.onBackPressed();
        AlertDialog leave = (AlertDialog) dialog(post);
        assertTrue(texts(leave.getWindow().getDecorView()).contains("手続き中です。このページを閉じますか？"));
        // The negative answer keeps the page open. The test then checks that the screen is not
        // finishing.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !leave.isShowing());
        assertFalse(post.isFinishing());
        post.onBackPressed();
        ((AlertDialog) dialog(post)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(post::isFinishing);

        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createPostIntent(RuntimeEnvironment.getApplication(), "https://pay.example/start", params)).setup().get();
        WebView web2 = again.findViewById(R.id.web_view);
        // The app's close link is handled by the client, and the screen finishes at once, with no
        // dialog.
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "evnenix://close");
        assertTrue(again.isFinishing());
    }

    /** An app older than the server's minimum gets error 902 at start, whose OK opens the store page. */
    @Test
    public void outdatedAppIsSentToTheStore() {
        // 99.0 is set for this test only and cleared in finally.
        System.setProperty("stub.minAppVersion", "99.0");
        try {
            // The splash screen is built with no intent, as a launch from the home screen.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AlertDialog update = (AlertDialog) dialog((FragmentActivity) splash);
            assertTrue(texts(update.getWindow().getDecorView()).contains("新しいバージョンのアプリが出ています。アップデートしてください"));
            // The positive button of the update dialog leads to the store.
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store page is a market URL for the app's own package.
            assertEquals("market://details?id=com.evnenix", store.getDataString());
        } finally {
            System.clearProperty("stub.minAppVersion");
        }
    }
}
