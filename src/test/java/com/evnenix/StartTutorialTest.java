/*
 * Drives the first-launch tutorial under Robolectric along two paths, paging with the next button
 * and skipping from the first page. openTutorial checks that the app's launch leads to
 * TutorialActivity and builds it. Both tests end in assertLoginWithSkip, which requires that
 * LoginActivity was started, that the tutorial is finishing, and that the built login screen shows
 * its skip control with close hidden.
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The first launch shows the tutorial (3 explanation pages + finish), which leads to login with skip. */
@RunWith(AppTestRunner.class)
public class StartTutorialTest {

    private static TutorialActivity openTutorial() {
        Intent next = AppStartTest.launch();
        // Fails here if the launch targets anything but the tutorial, so later failures point at
        // the tutorial itself.
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
    }

    private static void assertLoginWithSkip(TutorialActivity tutorial) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so this check can
        // run only once per tutorial instance.
        Intent login = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login_skip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.close).getVisibility());
    }

    @Test
    public void nextThroughThreePagesThenStartOpensLoginWithSkip() {
        TutorialActivity tutorial = openTutorial();
        ViewPager2 pager = tutorial.findViewById(R.id.pager);
        RadioGroup indicator = tutorial.findViewById(R.id.indicator);
        assertEquals(4, indicator.getChildCount());
        // Pages 1 to 3 follow the initial page 0, and the indicator's button at the same index
        // must be checked too; Wait runs the looper so the pager's page change and its callbacks
        // can land.
        for (int page = 1; page <= 3; page++) {
            final int target = page;
            tutorial.findViewById(R.id.next).performClick();
            Wait.until(() -> pager.getCurrentItem() == target && ((RadioButton) indicator.getChildAt(target)).isChecked());
        }
        // the finish page hides the controls and offers its own start button
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.next).getVisibility());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.skip).getVisibility());
        // The start button is looked up again on every poll, and a null is allowed until the
        // finish page shows it.
        Wait.until(() -> tutorial.findViewById(R.id.start) != null && tutorial.findViewById(R.id.start).isShown());
        tutorial.findViewById(R.id.start).performClick();
        assertLoginWithSkip(tutorial);
    }

    @Test
    public void skipOnFirstPageOpensLoginWithSkip() {
        TutorialActivity tutorial = openTutorial();
        // Skipping is tried from page 0, whose indicator button must be the checked one.
        assertTrue(((RadioButton) ((RadioGroup) tutorial.findViewById(R.id.indicator)).getChildAt(0)).isChecked());
        tutorial.findViewById(R.id.skip).performClick();
        assertLoginWithSkip(tutorial);
    }
}
