package com.us150804.youlife.index;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home quick grid and "更多功能": each key opens its screen when the user holds the feature's power. */
@RunWith(RobolectricTestRunner.class)
public class QuickFunctionTest {
    @Before
    public void setUp() throws Exception {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void grantedKeysOpenTheirScreensOthersExplainWhy() throws Exception {
        MainActivity main = loggedIn();
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        assertEquals("社区公告", title(grid, 3));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent bulletin = AppRun.nextStarted(main, 3000);
        assertEquals("com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity", bulletin.getComponent().getClassName());

        // 访客通行: the community has it, the user has no certified house
        assertEquals("访客通行", title(grid, 0));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(AppRun.nextStarted(main, 500));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.dismiss();

        assertEquals("更多功能", title(grid, 7));
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        AllServiceActivity all = (AllServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView groups = all.findViewById(R.id.rvQuickTabAll);
        assertEquals(2, groups.getAdapter().getItemCount());
        RecyclerView more = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvQuickTabItem);
        assertEquals("车辆通行", title(more, 0));
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cars = AppRun.nextStarted(all, 3000);
        assertEquals("com.us150804.youlife.index.mvp.view.activity.CarReportListActivity", cars.getComponent().getClassName());
    }

    /**
     * ARouter.init runs once per JVM, so ARouter (and utilcode) still start activities from the first test's
     * application; points them at this test's one (call first in each test).
     */
    public static void routeInThisApp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        for (String cls : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(cls).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
    }

    private static JsonObject saved;

    /** before each test: ARouter on this test's application, the stand-in's data kept to be put back afterwards */
    public static void begin() throws Exception {
        routeInThisApp();
        saved = Backend.start().state.data.deepCopy();
    }

    /** after each test: the app's cached user and powers dropped, the stand-in's data as it was, for the tests that follow in this JVM */
    public static void end() {
        LoginInfoManager.INSTANCE.delete();
        JumpRightManager.INSTANCE.deleteUserPowerList();
        State state = Backend.start().state;
        synchronized (state) {
            for (String key : new java.util.ArrayList<>(state.data.keySet())) {
                state.data.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                state.data.add(e.getKey(), e.getValue());
            }
        }
    }

    /** the main screen as the log-in screen reopens it once the user is in, its home page loaded */
    static MainActivity loggedIn() throws Exception {
        MainActivity guest = AppRun.startApp();
        AppRun.logIn(guest);
        guest.goMainActivity();
        MainActivity main = (MainActivity) AppRun.start(AppRun.nextStarted(guest, 3000));
        // loaded: the grid is filled and the stand-in has had no request for a moment
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        Backend backend = Backend.start();
        int[] seen = {-1};
        long[] since = {0};
        AppRun.waitFor(() -> {
            if (backend.log.size() != seen[0]) {
                seen[0] = backend.log.size();
                since[0] = System.currentTimeMillis();
                return false;
            }
            return grid.getAdapter().getItemCount() == 8 && !grid.hasPendingAdapterUpdates() && System.currentTimeMillis() - since[0] > 300;
        }, 8000);
        return main;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }
}
