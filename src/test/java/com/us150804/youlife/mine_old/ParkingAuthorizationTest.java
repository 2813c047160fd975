/*
 * Walks the old parking-space screens: authorise a person for a space of the old system, renew the
 * authorisation, then revoke it. The space list is reached from the Me tab or restarted by class
 * to reload it, and each list waits out a half-second delayed load by advancing the main looper's
 * clock. Authorising goes through a dialog choice, the give-power form with its date pickers, and
 * a submit that must first refuse the logged-in user's own phone. Every step is checked on the
 * backend's parkingSpaces rows, where row 101 is changed and row 102 must keep its user.
 */
package com.us150804.youlife.mine_old;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My parking spaces (the Me tab's 车位, old screens): authorise a person for a space of the old system, renew it, then revoke it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so that both lists are laid out
public class ParkingAuthorizationTest {
    /** Taps a view the way a finger does (the date fields open their picker on touch-down). */
    private static void touch(View v) {
        // Both events use the same time and point (1,1); the down event is what opens a date
        // field's picker.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static Activity spaces(Activity from) throws Exception {
        // From the main screen the list opens from the tvCar tab entry; from any other screen it
        // is started by class, which reloads it.
        Activity spaces = from instanceof MainActivity ? MeRun.open(from, R.id.tvCar)
                : AppRun.start(new Intent(from, Me_Car_AuthorizationActivity.class));
        // Advancing the main looper by 600 ms runs the list load that is posted 500 ms after the
        // screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list loads half a second after the screen shows
        return spaces;
    }

    @Test
    public void authorisesAPersonForAnOldSpaceAndRevokesIt() throws Exception {
        MainActivity main = MeRun.meTab();
        // isnew 0 marks space 101 as a space of the old system, which this flow handles.
        MeRun.row("parkingSpaces", "id", "101").addProperty("isnew", 0);
        MeRun.row("parkingSpaces", "id", "101").addProperty("parkingSpaceState", 0); // no car in it: one with a car is not let
        Activity spaces = spaces(main);
        MeRun.assertShows(MeRun.screen(spaces), "幸福家园   B1-023");
        // The row's unauthorised block opens a dialog whose 共享授权 entry starts the give-power
        // screen.
        MeRun.rowOf(MeRun.screen(spaces), "幸福家园   B1-023", R.id.Room_Authorization_WeiShouQuan_Linear).performClick();
        MeRun.clickText(MeRun.dialog(), "共享授权");
        Activity give = AppRun.start(AppRun.nextStarted(spaces, 3000));
        assertTrue(give instanceof Me_Car_GivePowerActivity);
        ((EditText) give.findViewById(R.id.Room_GivePower_Edt_lease_phone)).setText("13800000001");
        give.findViewById(R.id.Room_GivePower_Txt_lease_sure).performClick();
        // The form refuses the logged-in user's own phone before sending anything.
        assertEquals("被授权人不能是登录人！", AppRun.toast());
        ((EditText) give.findViewById(R.id.Room_GivePower_Edt_lease_phone)).setText("13800000005");
        ((EditText) give.findViewById(R.id.Room_GivePower_Edt_lease_name)).setText("赵六");
        touch(give.findViewById(R.id.Room_GivePower_Txt_lease_start_date));
        // Each touch opens a date picker, and MeRun.pick answers it, once for the start date and
        // once for the end date.
        MeRun.pick(0);
        touch(give.findViewById(R.id.Room_GivePower_Txt_lease_end_date));
        MeRun.pick(1);
        ((EditText) give.findViewById(R.id.Room_GivePower_Edt_lease_rent)).setText("300");
        give.findViewById(R.id.Room_GivePower_Txt_lease_sure).performClick();
        // Success is read from the backend: space 101 now carries the new user's phone and name,
        // with type 1.
        assertTrue(AppRun.waitFor(() -> "13800000005".equals(MeRun.row("parkingSpaces", "id", "101").get("userPhone").getAsString()), 5000));
        JsonObject space = MeRun.row("parkingSpaces", "id", "101");
        assertEquals("赵六", space.get("userName").getAsString());
        assertEquals(1, space.get("type").getAsInt());
        // The form closes itself once the authorisation has been saved.
        assertTrue(AppRun.waitFor(give::isFinishing, 5000));

        Activity again = spaces(spaces);
        MeRun.assertShows(MeRun.screen(again), "赵六");
        // The old end date is kept for comparison; dates in this fixed format order correctly as
        // strings.
        String end = space.get("useEndDate").getAsString();
        MeRun.rowOf(MeRun.screen(again), "赵六", R.id.Room_Authorization_Txt_XuZu).performClick();
        Activity relet = AppRun.start(AppRun.nextStarted(again, 3000));
        assertTrue(relet instanceof Car_ReletActivity);
        MeRun.clickText(MeRun.screen(relet), "完成"); // 续租: from the day after the end, for a month
        // Renewing moves the end date later, so the string comparison turns positive.
        assertTrue(AppRun.waitFor(() -> MeRun.row("parkingSpaces", "id", "101").get("useEndDate").getAsString().compareTo(end) > 0, 5000));
        MeRun.rowOf(MeRun.screen(again), "赵六", R.id.Room_Authorization_Txt_Remove).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        // Revoking clears the end date to an empty string and sets the type back to 0.
        assertTrue(AppRun.waitFor(() -> "".equals(MeRun.row("parkingSpaces", "id", "101").get("useEndDate").getAsString()), 5000));
        assertEquals(0, MeRun.row("parkingSpaces", "id", "101").get("type").getAsInt());
        assertEquals("王五", MeRun.row("parkingSpaces", "id", "102").get("userName").getAsString()); // the other space keeps its user
    }
}
