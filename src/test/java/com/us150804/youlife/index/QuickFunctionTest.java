/*
 * Logs in through HomeTabRun, then taps keys of the main screen's quick grid and checks that each
 * one opens its screen, judged by the class name in the intent it starts. The last grid key leads
 * to the all-services page. That page's second group holds one more key, which opens the car list.
 * After each tap, AppRun.nextStarted is called on the activity that was tapped, so each intent is
 * read from the screen that started it.
 */
package com.us150804.youlife.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The home quick grid and "更多功能": each key opens its screen when the user holds the feature's power. */
@RunWith(RobolectricTestRunner.class)
public class QuickFunctionTest {
    @Test
    public void grantedKeysOpenTheirScreens() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        // The positions only hold because loggedIn waits for exactly 8 grid items. The label is
        // checked before each tap, so a reordered grid fails on the title and not on a wrong
        // screen.
        assertEquals("社区公告", title(grid, 3));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Waits up to 3000 ms for the intent started from main. Only its component is compared, so
        // the target activity is never created.
        Intent bulletin = AppRun.nextStarted(main, 3000);
        assertEquals("com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity", bulletin.getComponent().getClassName());

        // 访客通行: the community has it, the user's house is certified
        assertEquals("访客通行", title(grid, 0));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pass = AppRun.nextStarted(main, 3000);
        assertEquals("com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity", pass.getComponent().getClassName());

        // 智能饮水: the community has it, the water scanner opens
        assertEquals("智能饮水", title(grid, 6));
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity", AppRun.nextStarted(main, 3000).getComponent().getClassName());

        assertEquals("更多功能", title(grid, 7));
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Unlike the other keys, this intent is actually started, because the all-services page's
        // lists must exist to be read.
        AllServiceActivity all = (AllServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView groups = all.findViewById(R.id.rvQuickTabAll);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Position 1 is the second of the two groups. Its own RecyclerView is found inside that
        // row's item view.
        RecyclerView more = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvQuickTabItem);
        assertEquals("车辆通行", title(more, 0));
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cars = AppRun.nextStarted(all, 3000);
        assertEquals("com.us150804.youlife.index.mvp.view.activity.CarReportListActivity", cars.getComponent().getClassName());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must already be on screen.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }
}
