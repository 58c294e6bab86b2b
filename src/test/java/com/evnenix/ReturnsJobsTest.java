package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.mybox.RentalFragment;
import com.evnenix.ui.mybox.returning.ReturnActivity;
import com.evnenix.ui.mybox.returning.ReturnCompletedActivity;
import com.evnenix.ui.mybox.returning.ReturningFragment;
import com.evnenix.ui.mybox.returning.way.ReturnWayItemView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J29..J33: returning rented items, from MY BOX. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReturnsJobsTest {

    /** J29: MY BOX return button → pick an item and Seven-Eleven → check → completed; the item moves to the returning tab. */
    @Test
    public void returnAtStoreFromMyBox() {
        ReturnsFixture member = ReturnsFixture.memberRenting(2);
        MainActivity main = myBox(member, RentalFragment.TabPosition.RENTING);
        Wait.until(() -> main.findViewById(R.id.button_rental_layout).getVisibility() == View.VISIBLE);
        click(main.returnButton);
        ReturnActivity ret = next(main, ReturnActivity.class);

        RecyclerView list = ret.findViewById(R.id.recycler_view);
        click(row(list, 1).findViewById(R.id.parts_select));
        click(way(list, "SEVEN_ELEVEN").returnWayRadio);
        click(ret.findViewById(R.id.return_confirm));
        Wait.until(() -> top(ret).getClass().getSimpleName().equals("ReturnCheckFragment"));
        click(top(ret).getView().findViewById(R.id.return_confirm));

        ReturnCompletedActivity done = next(ret, ReturnCompletedActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.seven_eleven).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.pickup).getVisibility());
        click(done.findViewById(R.id.confirm));
        MainActivity after = next(done, MainActivity.class);
        assertEquals(1, returningItems(after).getItemCount());
    }

    // ---- the app's start, login and MY BOX ----

    /** Starts the app (masters), logs the member in on the login screen, opens MY BOX on the tab. */
    static MainActivity myBox(ReturnsFixture member, RentalFragment.TabPosition tab) {
        AppStartTest.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditText) login.findViewById(R.id.mail)).setText(member.email);
        ((EditText) login.findViewById(R.id.pass)).setText(ReturnsFixture.PASSWORD);
        click(login.findViewById(R.id.login_button));
        next(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(login,
                MainActivity.BottomMenu.MY_BOX, tab.getTab())).setup().visible().get();
    }

    /** The activity that {@code from} starts next, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Wait.until(() -> true);
        return activity;
    }

    /** A tap, after the main looper has run (ButterKnife takes one click per frame). */
    static void click(View view) {
        Wait.until(() -> true);
        assertNotNull(view);
        view.performClick();
    }

    static Fragment top(FragmentActivity activity) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    static View row(RecyclerView list, int position) {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The return-way row of the given code in a return list's footer. */
    static ReturnWayItemView way(RecyclerView list, String code) {
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        ReturnWayItemView[] found = new ReturnWayItemView[1];
        find(footer, code, found);
        assertNotNull(code, found[0]);
        return found[0];
    }

    private static void find(View v, String code, ReturnWayItemView[] found) {
        if (v instanceof ReturnWayItemView && ((ReturnWayItemView) v).getReturnWay().code.equals(code)) {
            found[0] = (ReturnWayItemView) v;
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), code, found);
        }
    }

    /** The returning tab's list, once MY BOX has loaded. */
    static RecyclerView.Adapter<?> returningItems(MainActivity main) {
        RentalFragment rental = (RentalFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.BottomMenu.MY_BOX.name());
        Wait.until(() -> rental.getChildFragmentManager().findFragmentByTag("f2") != null
                && rental.getChildFragmentManager().findFragmentByTag("f2").getView() != null);
        ReturningFragment returning = (ReturningFragment) rental.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = returning.getView().findViewById(R.id.recycler_view);
        return list.getAdapter();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
