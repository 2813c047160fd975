package com.us150804.youlife.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points: balance and log, today's tasks, the points mall, signing in from the tasks. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Test
    @Config(qualifiers = "h640dp") // a taller screen, so that both log rows are laid out below the action bar
    public void showsPointsLogTasksAndMall() throws Exception {
        Activity points = MeRun.open(MeRun.meTab(), R.id.llBalance);
        assertTrue(AppRun.waitFor(() -> "120".equals(((TextView) points.findViewById(R.id.tvIntegral)).getText().toString()), 5000));
        MeRun.assertShows(MeRun.screen(points), "注册奖励");

        // the task board reads its seven tasks by position: each row shows its state, the last one too
        Activity tasks = MeRun.open(points, R.id.llEarnIntegral);
        assertTrue(AppRun.waitFor(() -> "去查看".equals(AppRun.text(tasks, R.id.tv_newbie_guide)), 5000));
        assertEquals("去签到", AppRun.text(tasks, R.id.tv_day_state));
        assertEquals("去完善", AppRun.text(tasks, R.id.tv_bicycle_theft));

        points.findViewById(R.id.llPayIntegral).performClick();
        Intent mall = AppRun.nextStarted(points, 3000);
        assertTrue(mall.getStringExtra("url").startsWith("http://shop.example/mobile/index.php?app=member&act=login&allow=1&token=tk-10001"));
    }

    @Test
    public void theTasksSignInSignsIn() throws Exception {
        MainActivity main = MeRun.meTab();
        Activity points = MeRun.open(main, R.id.llBalance);
        Activity tasks = MeRun.open(points, R.id.llEarnIntegral);
        assertTrue(AppRun.waitFor(() -> "去签到".equals(((TextView) tasks.findViewById(R.id.tv_day_state)).getText().toString()), 5000));
        tasks.findViewById(R.id.ll_day).performClick();
        // signed in as the Me tab's button does: today's 5 points, and the tab shows the new total
        assertTrue(AppRun.waitFor(() -> "125分".equals(((TextView) MeRun.me(main).findViewById(R.id.tvBalance)).getText().toString()), 5000));
    }
}
