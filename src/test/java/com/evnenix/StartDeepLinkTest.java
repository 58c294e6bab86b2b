package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.IntentReceiveActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.cancellation.CancellationPlanNoteActivity;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.returning.status.ReturnStatusActivity;
import com.evnenix.ui.plan.register.PlanRegisterActivity;
import com.evnenix.ui.plan.update.UpdatePlanActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/** IntentReceiveActivity routes each evnenix:// host to its screen (with the coordinate tab under it). */
@RunWith(AppTestRunner.class)
@Config(shadows = StartDeepLinkTest.ShadowStackStartingContext.class)
public class StartDeepLinkTest {

    /**
     * Robolectric records the activities that startActivity and Activity.startActivities start, but
     * not those of ContextImpl.startActivitiesAsUser, which TaskStackBuilder.startActivities uses:
     * this host part starts them one by one, so they are recorded like the others.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ShadowStackStartingContext extends ShadowContextImpl {
        /**
         * The ContextImpl this shadow stands in for, passed as the starting context so each start
         * is recorded against it.
         */
        @RealObject
        private Context context;

        /**
         * Replaces the real method, so a task stack is started as a series of single starts rather
         * than one call.
         */
        @Implementation
        protected void startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
            // Intents are started in array order, so the bottom of the stack is recorded first and
            // the top screen last.
            for (Intent intent : intents) {
                // Passing -1 as the request code asks for no result, and the caller's options are
                // passed on unchanged.
                InstrumentationRegistry.getInstrumentation().execStartActivity(context, null, null, (Activity) null, intent, -1, options);
            }
        }
    }

    /** Opens a link as Android would (ACTION_VIEW on the manifest's filter) and returns the screens it started. */
    static List<Intent> open(String link, boolean taskRoot) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Fails the test if the manifest's filter does not route the link to
        // IntentReceiveActivity.
        assertEquals(IntentReceiveActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Makes the view intent explicit so the activity under test receives exactly the intent
        // that was just resolved.
        view.setClassName(RuntimeEnvironment.getApplication(), IntentReceiveActivity.class.getName());
        ActivityController<IntentReceiveActivity> controller = Robolectric.buildActivity(IntentReceiveActivity.class, view);
        // Set before setup(), so the receiver already sees this value while it creates itself. The
        // close link depends on it.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        Activity receiver = controller.setup().get();
        // The receiver only routes: once it has started the target screens it must finish.
        assertTrue(receiver.isFinishing());
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity yields the newest start first. Inserting each one at index 0
        // restores start order, so index 0 is the bottom of the stack, for example MainActivity
        // and then StyleDetailActivity.
        for (Intent i; (i = shadowOf(receiver).getNextStartedActivity()) != null; ) started.add(0, i); // newest first
        return started;
    }

    /**
     * The default treats the receiver as the only screen in its task.
     */
    static List<Intent> open(String link) {
        return open(link, true);
    }

    static void assertScreens(List<Intent> started, Class<?>... screens) {
        // The counts are compared first, so extra or missing starts fail here. Passing no classes
        // asserts that nothing was started.
        assertEquals(screens.length, started.size());
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
        }
    }

    /** Opens MainActivity from the intent and returns the tab fragment it shows. */
    static Fragment shownTab(Intent main, MainActivity.BottomMenu menu) {
        // The tab comes from the extras of the recorded intent, so this checks what the link asked
        // for, not a default.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Tab fragments are tagged with the BottomMenu name and may be added after setup()
        // returns, hence the wait.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag(menu.name()) != null);
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(menu.name());
        assertTrue(tab.isVisible());
        for (MainActivity.BottomMenu other : MainActivity.BottomMenu.values()) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(other.name());
            // The tabs are switched by show and hide, so any other tab has either never been
            // created or is hidden.
            if (other != menu) assertTrue(f == null || f.isHidden());
        }
        return tab;
    }

    /** Logs in through LoginActivity with the given account, as the user would, and waits for the main screen. */
    static void logIn(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditText) login.findViewById(R.id.mail)).setText(email);
        ((EditText) login.findViewById(R.id.pass)).setText("password1");
        // Runs the queued main-thread work before the click, so the button acts on the fields as
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_button).performClick();
        // The login request goes to the test server, so the next screen only starts once its reply
        // has been handled.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A successful login leads to the main screen, and the login type it stores is what later
        // plan links are checked against.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The extras are read under the same key names the detail screens use, for example StyleId 3
     * for coord?id=3.
     */
    @Test
    public void coordAndItemLinksOpenDetailsOverTheCoordinateTab() {
        List<Intent> started = open("evnenix://coord?id=3");
        assertScreens(started, MainActivity.class, StyleDetailActivity.class);
        assertEquals(3L, started.get(1).getLongExtra("StyleId", 0));
        shownTab(started.get(0), MainActivity.BottomMenu.COORDINATE);

        started = open("evnenix://item?id=5&sku=12");
        assertScreens(started, MainActivity.class, StyleItemDetailActivity.class);
        assertEquals(5L, started.get(1).getLongExtra("parts_id", 0));
        assertEquals(12L, started.get(1).getLongExtra("sku", 0));

        // web links carry the id as the last path part
        started = open("evnenix://share/web/coord/7?from=mail");
        // The id comes from the path's last segment, 7, and the from=mail query does not change
        // it.
        assertEquals(7L, started.get(1).getLongExtra("StyleId", 0));
        started = open("evnenix://share/web/item/9");
        assertScreens(started, MainActivity.class, StyleItemDetailActivity.class);
        assertEquals(9L, started.get(1).getLongExtra("parts_id", 0));

        // an item host with no path opens the item list
        started = open("evnenix://item");
        assertScreens(started, MainActivity.class);
        shownTab(started.get(0), MainActivity.BottomMenu.ITEM);
    }

    @Test
    public void rentalboxRegisterFinishBrandAndCloseLinksOpenMainTabs() {
        List<Intent> started = open("evnenix://rentalbox");
        assertScreens(started, MainActivity.class);
        shownTab(started.get(0), MainActivity.BottomMenu.MY_BOX);

        started = open("evnenix://yamato-register-finish?returnId=R100");
        assertScreens(started, MainActivity.class, ReturnStatusActivity.class);
        // The returnId query value R100 is passed on as the return_id extra of
        // ReturnStatusActivity.
        assertEquals("R100", started.get(1).getStringExtra("return_id"));
        shownTab(started.get(0), MainActivity.BottomMenu.MY_BOX);

        started = open("evnenix://register-finish");
        assertScreens(started, MainActivity.class);
        shownTab(started.get(0), MainActivity.BottomMenu.COORDINATE);

        started = open("evnenix://brand?id=2");
        assertScreens(started, MainActivity.class);
        shownTab(started.get(0), MainActivity.BottomMenu.COORDINATE);

        // close: back to the screen under it, or to the coordinate tab when nothing is under it
        assertScreens(open("evnenix://close", false));
        assertScreens(open("evnenix://close", true), MainActivity.class);
        // an unknown host falls back to the coordinate tab
        assertScreens(open("evnenix://unknown"), MainActivity.class);
    }

    @Test
    public void planLinksFollowTheLoginType() {
        // Reads the same stored preferences the app writes, so the login type can be checked after
        // each step.
        SharedPreferenceHelper preferences = new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        // a guest is sent to login first
        AppStartTest.launch();
        assertEquals(LoginType.FREE, preferences.getLoginType());
        List<Intent> started = open("evnenix://plan-register");
        assertScreens(started, MainActivity.class, LoginActivity.class);
        // A guest reaching login from a plan link is offered the skip button. From the drawer it
        // is not (see StartMainTest).
        assertTrue(started.get(1).getBooleanExtra("show_skip_flag", false));

        // a free member registers a plan
        logIn("free@example.com");
        assertEquals(LoginType.LOGIN, preferences.getLoginType());
        // After logIn the type is LOGIN, so the same link now opens plan registration over
        // MainActivity.
        assertScreens(open("evnenix://plan-register"), MainActivity.class, PlanRegisterActivity.class);

        // a paying member stays on the coordinate tab, and can change or cancel the plan
        logIn("member@example.com");
        assertEquals(LoginType.CONTRACT, preferences.getLoginType());
        assertScreens(open("evnenix://plan-register"), MainActivity.class);
        assertScreens(open("evnenix://plan-change"), MainActivity.class, UpdatePlanActivity.class);
        // Cancellation is the one plan link here that starts a single screen with no MainActivity
        // under it.
        assertScreens(open("evnenix://plan-cancellation"), CancellationPlanNoteActivity.class);
    }

    @Test
    public void webviewLinkLoadsItsUrl() {
        // The page is served by the test server. It is encoded so the whole URL, with its slashes,
        // stays one url query value.
        String page = AppTestRunner.SERVER.baseUrl() + "/img/notice/1.png";
        List<Intent> started = open("evnenix://webview?url=" + Uri.encode(page));
        assertScreens(started, WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started.get(0)).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The WebView was given the decoded page URL, so encoding the link lost nothing.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(web.isFinishing());
    }
}
