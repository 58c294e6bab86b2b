/*
 * Tests the app's launch: SplashActivity is built and set up through Robolectric, and the activity
 * it starts next is taken from its shadow. The one test launches three times in order. It expects
 * the tutorial on a fresh start, the main screen on the next start, and then a push-driven start.
 * The later launches rely on state the first one left behind, such as the brand rows and the
 * stored UUID.
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.evnenix.data.db.model.Brand;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.SplashActivity;
import com.evnenix.ui.activities.TutorialActivity;
import com.evnenix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher loads the masters from the server, then opens the tutorial, the main screen or the push's screen. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    static Intent launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * peekNextStartedActivity leaves the intent queued while Wait.until checks it;
     * getNextStartedActivity then removes it, so a later call on the same splash would see the
     * start after it.
     */
    static Intent launch(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchFillsMastersAndOpensTutorialThenMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CrossRentalApp);
        Intent next = launch();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // Brand rows in the database show that the splash's loading filled the Brand table.
        assertTrue(new Select().from(Brand.class).execute().size() > 0);
        assertNotNull(new SharedPreferenceHelper(RuntimeEnvironment.getApplication()).getUuid());

        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.BottomMenu.COORDINATE.name()) != null);

        // started by a push whose custom text names MY BOX
        next = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("com.metaps.analytics.PUSH_CUSTOM_TEXT", "evnenix://rentalbox"));
        StartDeepLinkTest.shownTab(next, MainActivity.BottomMenu.MY_BOX);
    }
}
