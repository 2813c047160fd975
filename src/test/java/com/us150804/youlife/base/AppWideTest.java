/*
 * Checks app-wide behaviour against the in-process Backend: the update dialog at startup, logout
 * once the server no longer knows the stored token, the daily sign-in on the Me tab, and the crash
 * report. Dialogs are matched by the text they show, collected by texts and aDialogShows, not by
 * view ids. The crash tests call the default uncaught-exception handler directly, which by then is
 * the app's own. They then read the Backend's errorlogs list and the Log_ files in the app's cache
 * directory.
 */
package com.us150804.youlife.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs that run across the app: the update prompt, token expiry, the daily sign-in, the crash report. */
@RunWith(RobolectricTestRunner.class)
public class AppWideTest {

    /** every text a view tree shows */
    private static List<String> texts(View v) {
        // Depth-first with the parent before its children, so a TextView that is also a ViewGroup
        // contributes its own text first and then its children's.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean aDialogShows(String text) {
        // ShadowDialog keeps dialogs that have since been dismissed, so isShowing filters them
        // out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Texts are joined by newlines, so a match can span two views only if the searched
            // text itself contains a newline.
            if (d.isShowing() && String.join("\n", texts(d.getWindow().getDecorView())).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theMainScreenPromptsForTheServersNewerVersion() throws Exception {
        AppRun.startApp();
        assertTrue(AppRun.waitFor(() -> aDialogShows("优化体验"), 5000));
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // The user's token is changed on the server, so the client's stored tk-10001 no longer
        // matches.
        Backend.start().state.userByToken("tk-10001").addProperty("token", "tk-10001-renewed");
        // The broadcast prompts MainActivity into a request that carries the old token.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainActivity.ACTION_SHOW_POINT));
        // Logged out shows as isFreeLogin. The long timeout allows for the request and the logout
        // that follows it.
        assertTrue(AppRun.waitFor(() -> LoginInfoManager.INSTANCE.isFreeLogin(), 10000));
    }

    @Test
    public void theDailySignInShowsItsDialogOnce() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.ll_me).performClick();
        // Not asserted: the Me tab's views may take a moment to be inflated after the tab click.
        AppRun.waitFor(() -> main.findViewById(R.id.llMineMainSign) != null, 3000);
        assertTrue(AppRun.waitFor(() -> "签到".equals(AppRun.text(main, R.id.tvMineMainSign)), 5000));
        assertTrue(main.findViewById(R.id.llMineMainSign).isEnabled());
        main.findViewById(R.id.llMineMainSign).performClick();
        assertTrue(AppRun.waitFor(() -> aDialogShows("签到成功"), 5000));
        assertTrue(AppRun.waitFor(() -> "已签到".equals(AppRun.text(main, R.id.tvMineMainSign)), 5000));
        assertFalse(main.findViewById(R.id.llMineMainSign).isEnabled());
        // The log count is taken after the first sign-in has been recorded.
        int logs = Backend.start().state.list("integrallogs").size();
        // performClick calls the click listener even on a disabled view. An unchanged log count
        // therefore shows that the app itself refuses a second sign-in.
        main.findViewById(R.id.llMineMainSign).performClick();
        AppRun.waitFor(() -> false, 500);
        assertTrue(Backend.start().state.list("integrallogs").size() == logs);
    }

    @Test
    public void aCrashIsReportedWithTheUsersToken() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // what the runtime does with an exception the main thread does not catch
        try {
            // This calls the handler in place of the runtime, on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("测试崩溃"));
        } catch (IllegalStateException passedOn) {
            // after its report the app hands the crash on to the handler that was there before its own, which may throw it again
        }
        // Exactly one report is expected, sent with the logged-in user's token.
        assertTrue(AppRun.waitFor(() -> Backend.start().state.list("errorlogs").size() == 1, 8000));
        JsonObject log = Backend.start().state.list("errorlogs").get(0).getAsJsonObject();
        assertEquals("tk-10001", log.get("token").getAsString());
        assertTrue(log.get("title").getAsString().startsWith("Crash Log: "));
        assertTrue(log.get("content").getAsString().contains("测试崩溃"));
    }

    @Test
    public void aCrashIsReportedBeforeItIsHandedOn() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("测试崩溃"));
        } catch (IllegalStateException passedOn) {
        }
        // on Android the handler it is handed on to ends the process: the report and its log file are out by then
        assertEquals(1, Backend.start().state.list("errorlogs").size());
        // Exactly one Log_ file must exist in the app's SD files directory.
        assertEquals(1, new File(CacheDir.INSTANCE.getAppSDFiles()).list((dir, name) -> name.startsWith("Log_")).length);
    }
}
