/*
 * Builds MainActivity from intents taken from AppStartTest.launch() or MainActivity's intent
 * factories, and drives it by clicks. It checks tab switching, the drawer, the pop-up and the
 * chat-bot bubble. clickTab clicks the bottom-navigation child whose index is the BottomMenu
 * ordinal and waits for that tab's fragment. tab() finds a fragment by its BottomMenu name, which
 * is how MainActivity tags its tabs. Much of this screen's work answers requests to the test
 * server after setup() returns, so most checks wait with Wait.until rather than asserting at once.
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.ContractStatusActivity;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.chat.ChatActivity;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity as the start-up jobs reach it: tabs, drawer, /plan refresh, pop-up, chat-bot bubble. */
@RunWith(AppTestRunner.class)
public class StartMainTest {

    private static MainActivity main(Intent intent) {
        // setup() takes the activity through create, start and resume, so work started on resume
        // has begun before the test looks.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment tab(MainActivity main, MainActivity.BottomMenu menu) {
        // Null when the tab has never been shown, because fragments are only added on first use.
        return main.getSupportFragmentManager().findFragmentByTag(menu.name());
    }

    private static void clickTab(MainActivity main, MainActivity.BottomMenu menu) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(menu.ordinal()).performClick();
        // Waits for both the fragment and its visibility, since the switch may be applied after
        // the click returns.
        Wait.until(() -> tab(main, menu) != null && tab(main, menu).isVisible());
    }

    @Test
    public void bottomTabsSwitchByShowAndHide() {
        AppStartTest.launch();
        MainActivity main = main(AppStartTest.launch());
        Wait.until(() -> tab(main, MainActivity.BottomMenu.COORDINATE) != null);
        Fragment coordinate = tab(main, MainActivity.BottomMenu.COORDINATE);
        // The bot layout is visible on the coordinate tab. On the item tab it is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bot_layout).getVisibility());

        clickTab(main, MainActivity.BottomMenu.ITEM);
        assertTrue(coordinate.isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_title_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bot_layout).getVisibility());

        clickTab(main, MainActivity.BottomMenu.RANKING);
        clickTab(main, MainActivity.BottomMenu.FAVORITE);
        clickTab(main, MainActivity.BottomMenu.MY_BOX);
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_box_container).getVisibility());
        // ITEM stays in the fragment manager, only hidden, after MY_BOX is shown.
        assertTrue(tab(main, MainActivity.BottomMenu.ITEM).isHidden());

        // going back shows the same fragment again rather than a new one
        clickTab(main, MainActivity.BottomMenu.COORDINATE);
        // Identity rather than equality proves the first fragment was shown again, not rebuilt.
        assertSame(coordinate, tab(main, MainActivity.BottomMenu.COORDINATE));
        assertEquals(View.GONE, main.findViewById(R.id.my_box_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.item_title_layout).getVisibility());
    }

    @Test
    public void memberDrawerIsRefreshedFromPlanOnResumeAndOpensScreens() {
        SharedPreferenceHelper preferences = new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        AppStartTest.launch();
        StartDeepLinkTest.logIn("member@example.com");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newTabIntent(RuntimeEnvironment.getApplication(), MainActivity.BottomMenu.COORDINATE)).setup();
        MainActivity main = controller.get();
        NavigationView drawer = main.findViewById(R.id.drawer_navigation);
        String plan = preferences.getPlan();
        // A non-empty plan makes the later equality checks meaningful: an empty text would not
        // prove a refresh.
        assertFalse(plan.isEmpty());
        assertEquals(plan, ((TextView) drawer.getHeaderView(0).findViewById(R.id.contract_plan)).getText().toString());

        // the stored plan is dropped; coming back to the screen reloads it from /plan and redraws the drawer
        preferences.clearPlanData();
        preferences.clearLoginType();
        // Pausing and resuming runs the resume path again, which is where the /plan refresh
        // starts.
        controller.pause().resume();
        // The refresh is asynchronous. Both the CONTRACT type and the same plan text must come
        // back before the drawer is checked.
        Wait.until(() -> preferences.getLoginType() == LoginType.CONTRACT && plan.equals(preferences.getPlan()));
        // The header view is looked up again on every poll and null-checked, so a redrawn header
        // is also accepted.
        Wait.until(() -> drawer.getHeaderView(0).findViewById(R.id.contract_plan) != null
                && plan.equals(((TextView) drawer.getHeaderView(0).findViewById(R.id.contract_plan)).getText().toString()));

        // a drawer item opens its screen
        drawer.getMenu().performIdentifierAction(R.id.contract, 0);
        assertEquals(ContractStatusActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestDrawerKeepsFreeAndSendsToLogin() {
        SharedPreferenceHelper preferences = new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        AppStartTest.launch();
        MainActivity main = main(AppStartTest.launch());
        // a guest has no plan: the refresh fails and the stored type stays
        Wait.until(() -> tab(main, MainActivity.BottomMenu.COORDINATE) != null);
        // Without a plan the refresh fails, so FREE as stored at launch must still hold.
        assertEquals(LoginType.FREE, preferences.getLoginType());
        NavigationView drawer = main.findViewById(R.id.drawer_navigation);
        drawer.getHeaderView(0).findViewById(R.id.header_button).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Defaults to true, so this passes only if the intent explicitly carries false.
        assertFalse(login.getBooleanExtra("show_skip_flag", true));
    }

    @Test
    public void popUpShowsFromIntentAndCloses() {
        AppStartTest.launch();
        MainActivity main = main(MainActivity.newPopUpIntent(RuntimeEnvironment.getApplication(),
                MainActivity.BottomMenu.MY_BOX, true, PopUpView.ViewType.ORDER.name()));
        View popUp = main.findViewById(R.id.pop_up);
        assertEquals(View.VISIBLE, popUp.getVisibility());
        // The title text follows the ViewType passed in the intent, here ORDER.
        assertEquals(main.getString(R.string.pop_up_title_order), ((TextView) popUp.findViewById(R.id.pop_up_title)).getText().toString());
        popUp.findViewById(R.id.pop_up_close).performClick();
        assertEquals(View.GONE, popUp.getVisibility());
    }

    @Test
    public void chatBotBubbleShowsTheOpeningReplyAndOpensChat() {
        AppStartTest.launch();
        MainActivity main = main(AppStartTest.launch());
        View bubble = main.findViewById(R.id.bot_text_layout);
        TextView text = main.findViewById(R.id.bot_text);
        // The bubble is shown only once the opening reply has text, which comes from the test
        // server.
        Wait.until(() -> bubble.getVisibility() == View.VISIBLE && text.getText().length() > 0);
        bubble.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The bubble opens chat with the message shown; the false default makes a missing extra
        // fail.
        assertTrue(chat.getBooleanExtra("is_show_message", false));
        assertFalse(chat.getStringExtra("action_id").isEmpty());
        // Runs the main-thread work queued by the first click before the icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bot_icon).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
