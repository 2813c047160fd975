package com.us150804.youlife.index;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.server.State;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** What the home tab's tests share: a clean start and end for each test, and the main screen of a logged-in user. */
public final class HomeTabRun {
    private HomeTabRun() {
    }

    /**
     * ARouter.init runs once per JVM, so ARouter (and utilcode) still start activities from the first test's
     * application; points them at this test's one (call first in each test).
     */
    private static void routeInThisApp() throws Exception {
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
            for (String key : new ArrayList<>(state.data.keySet())) {
                state.data.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                state.data.add(e.getKey(), e.getValue());
            }
        }
    }

    /** the main screen as the log-in screen reopens it once the user is in, its home page loaded */
    public static MainActivity loggedIn() throws Exception {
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
}
