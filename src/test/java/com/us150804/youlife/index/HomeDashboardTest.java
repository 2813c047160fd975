/*
 * Checks the home dashboard against the backend's home table. Every section fills, the notice rows
 * follow the number of notices, and a guest is sent to log in. A disabled entry in the user's
 * profile makes the notice frame show a toast, and recreating the activity leaves a single home
 * fragment. Data changes are made directly on the backend's JSON state and picked up through
 * pullDown, which fakes a drag on the refresh layout.
 */
package com.us150804.youlife.index;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.IndexFragment;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home dashboard as the main screen opens it, and a pull that reloads it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    @Test
    public void showsEverySectionAndPullReloads() throws Exception {
        MainActivity main = AppRun.startApp();
        JsonObject home = Backend.start().state.table("home");
        // The expected service count is read from the backend data rather than fixed, so the test
        // follows that data.
        int services = home.getAsJsonArray("services").size();
        RecyclerView quick = main.findViewById(R.id.rvQuickTab);
        RecyclerView service = main.findViewById(R.id.rvService);
        RecyclerView shop = main.findViewById(R.id.rvShop);
        RecyclerView news = main.findViewById(R.id.rvNews);
        TextView notice1 = main.findViewById(R.id.tvNoticeTitle1);
        // One combined wait covers every section, so all of them have loaded before the individual
        // asserts run.
        AppRun.waitFor(() -> quick.getAdapter().getItemCount() == 8 && news.getAdapter().getItemCount() == 1
                && service.getAdapter().getItemCount() == services && shop.getAdapter().getItemCount() == 1
                && "12月16日小区停水通知".equals(notice1.getText().toString()), 8000);
        assertEquals("幸福家园", text(main, R.id.tvTitle));
        assertEquals(8, quick.getAdapter().getItemCount());
        assertEquals("12月16日小区停水通知", notice1.getText().toString());
        assertEquals("冬季供暖开始", text(main, R.id.tvNoticeTitle2));
        assertEquals(services, service.getAdapter().getItemCount());
        assertEquals(1, shop.getAdapter().getItemCount());
        assertEquals("社区举办冬至包饺子活动", text(news.findViewHolderForAdapterPosition(0).itemView, R.id.tvContent));
        // Nonzero heights show the grids were laid out, not just given items.
        assertTrue(quick.getHeight() > 0 && news.getHeight() > 0);

        // the property posts a notice; the user pulls the page down
        JsonArray notices = new JsonArray();
        JsonObject fresh = new JsonObject();
        fresh.addProperty("title", "电梯检修通知");
        fresh.addProperty("systime", "2026-12-15 08:00:00");
        fresh.addProperty("communityid", "1");
        notices.add(fresh);
        notices.addAll(home.getAsJsonArray("notices"));
        // Replacing the array in the home table changes what the next load returns.
        home.add("notices", notices);
        pullDown(main.findViewById(R.id.smartRefreshLayout));
        AppRun.waitFor(() -> "电梯检修通知".equals(notice1.getText().toString()), 8000);
        assertEquals("电梯检修通知", notice1.getText().toString());
        assertEquals("12月16日小区停水通知", text(main, R.id.tvNoticeTitle2));
    }

    @Test
    public void noticeRowsFollowTheNoticeCount() throws Exception {
        MainActivity main = AppRun.startApp();
        TextView notice1 = main.findViewById(R.id.tvNoticeTitle1);
        View notice2 = main.findViewById(R.id.llNotice2);
        AppRun.waitFor(() -> notice2.getVisibility() == View.VISIBLE && "冬季供暖开始".equals(text(main, R.id.tvNoticeTitle2)), 8000);
        JsonObject home = Backend.start().state.table("home");
        JsonArray one = new JsonArray();
        // Keeps only the second notice. With one notice, row one shows it and row two is hidden.
        one.add(home.getAsJsonArray("notices").get(1));
        home.add("notices", one);
        pullDown(main.findViewById(R.id.smartRefreshLayout));
        AppRun.waitFor(() -> "冬季供暖开始".equals(notice1.getText().toString()), 8000);
        assertEquals(View.GONE, notice2.getVisibility());

        // With no notices, row one shows the placeholder text with an empty time, and row two
        // stays hidden.
        home.add("notices", new JsonArray());
        pullDown(main.findViewById(R.id.smartRefreshLayout));
        AppRun.waitFor(() -> "暂无公告".equals(notice1.getText().toString()), 8000);
        assertEquals("暂无公告", notice1.getText().toString());
        assertEquals("", text(main, R.id.tvNoticeTime1));
        assertEquals(View.GONE, notice2.getVisibility());
    }

    @Test
    public void aGuestIsSentToLogInForTheCommunityAndThePropertyPhones() throws Exception {
        MainActivity main = AppRun.startApp();
        // Without logging in, each of the two entries must start the login screen, checked by its
        // class name.
        for (int id : new int[]{R.id.llCommunity, R.id.llCustomerService}) {
            main.findViewById(id).performClick();
            Intent next = AppRun.nextStarted(main, 3000);
            assertEquals("com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity", next.getComponent().getClassName());
        }
    }

    @Test
    public void theNoticeFrameFollowsItsSwitchInTheUsersProfile() throws Exception {
        MainActivity main = AppRun.startApp();
        // the server has switched the home notices (906000000000) off in the profile the log-in hands over
        for (JsonElement e : Backend.start().state.table("guest").getAsJsonArray("powerConfig")) {
            if ("906000000000".equals(e.getAsJsonObject().get("sourceId").getAsString())) {
                e.getAsJsonObject().addProperty("enable", "0");
            }
        }
        AppRun.logIn(main);
        main.findViewById(R.id.flNotice).performClick();
        // No activity may start within 500 ms; the toast is shown instead.
        assertNull(AppRun.nextStarted(main, 500));
        assertEquals("该功能暂不可用", AppRun.toast());
    }

    @Test
    public void aTurnedPhoneShowsOneHomePage() throws Exception {
        MainActivity main = AppRun.startApp();
        // recreate rebuilds the activity as a configuration change would. The new instance is
        // taken from AppManager once its current activity differs from the old one.
        main.recreate();
        AppRun.waitFor(() -> AppManager.getAppManager().getCurrentActivity() != main, 3000);
        MainActivity turned = (MainActivity) AppManager.getAppManager().getCurrentActivity();
        int homes = 0;
        // A second IndexFragment, whether restored or newly added, would raise the count above
        // one.
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                homes++;
                assertTrue(f.isVisible());
            }
        }
        assertEquals(1, homes);
    }

    private static String text(Object from, int id) {
        // Accepts either an activity or a view as the root to search from.
        View v = from instanceof MainActivity ? ((MainActivity) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** a finger drags the view 600px down from its top and lets go */
    private static void pullDown(View v) {
        // Every event shares the down time t, and event times rise with y. The moves run from y=60
        // to 620 in 40 px steps (15 moves), and the finger lifts at 620, 600 px below the touch at
        // 20.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 620; y += 40) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 620, 0));
    }
}
