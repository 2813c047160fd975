/*
 * Drives the plate correction flow from the Home grid through the request form to its history
 * page, against a fresh backend for each test. tapQuickKey adds a quick key to the server's home
 * data inside the log-in step, waits for the key to show in the grid and clicks it. keyAt finds
 * the key's position, and shownList waits for a choice dialog with a given row count. The test
 * picks a plate and a gate, sends the request, and checks the backend's stored record and the
 * history rows. It then sends a second request in the same visit and checks the history again.
 */
package com.us150804.youlife.parkingerror;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.pacarspacemanage.CarSpaceManageTest;
import com.us150804.youlife.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.row;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Plate correction ("车牌纠错"): a request from the Home quick key, then its history. */
@RunWith(RobolectricTestRunner.class)
public class PlateCorrectionTest {
    /**
     * Replaced before every test by setUp, so each test reads and edits its own server state.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /**
     * The server's home offers this quick key (and the user the power for it); logs in and taps the key in the Home grid
     * of the main screen the log-in reopens. Returns the Intent the key started.
     */
    public static Intent tapQuickKey(Backend backend, String key, String title, String featureId) throws Exception {
        // The lambda appends the key to the first quick tab group of the server's home table; that
        // group must already exist, or get(0) fails.
        MainActivity main = CarSpaceManageTest.loggedInMain(backend, featureId, () -> {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", title);
            tab.addProperty("key", key);
            tab.addProperty("type", 0);
            tab.addProperty("featureid", featureId);
            tab.addProperty("topsort", 0);
            backend.state.table("home").getAsJsonArray("quicktabs").get(0).getAsJsonObject().getAsJsonArray("list").add(tab);
        });
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand the found position back out.
        int[] position = {-1};
        // The lambda stores the position on each poll and holds once it is 0 or more. The grid can
        // first show cached keys without the new one, so a single lookup is not enough.
        assertTrue(AppRun.waitFor(() -> (position[0] = keyAt(grid, key)) >= 0, 8000));
        row(grid, position[0]).performClick();
        return AppRun.nextStarted(main, 3000);
    }

    /** Where the Home grid shows this key, or -1 (the grid first shows what the app cached). */
    private static int keyAt(RecyclerView grid, String key) {
        // With no adapter yet, the empty list makes the method return -1, so the caller keeps
        // polling rather than failing.
        List<?> keys = grid.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < keys.size(); i++) {
            if (key.equals(((IndexQuickTabListEntity.ListBean) keys.get(i)).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /** The choice list the screen's dialog shows once the server's answer is in. */
    private static ListView shownList(int rows) {
        // Holds only when the latest dialog is showing and its list has exactly the expected row
        // count: 2 plates or 3 gates in the test below. This way the rows from the server's answer
        // are in before any click.
        assertTrue(AppRun.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView l = d == null || !d.isShowing() ? null : d.findViewById(R.id.buildings_listview);
            return l != null && l.getAdapter().getCount() == rows;
        }, 8000));
        // Reads the list again from the latest dialog, because the lambda's local cannot leave it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.buildings_listview);
    }

    @Test
    public void aCorrectionIsRequestedForMyPlateAtAGateAndShowsInTheHistory() throws Exception {
        // The key is seeded under this feature id, which tapQuickKey also uses for the log-in
        // step.
        Intent next = tapQuickKey(backend, "correctioncar", "车牌纠错", "0100130000");
        assertEquals(ParkRecoveryActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = AppRun.start(next);
        TextView plate = screen.findViewById(R.id.select_carnum);
        TextView gate = screen.findViewById(R.id.select_doorway);
        screen.findViewById(R.id.applyRecover).performClick();
        // Applying before any plate is chosen must be refused with a toast, and nothing may be
        // sent.
        assertTrue(AppRun.waitFor(() -> "请选择车牌号".equals(toast()), 2000));

        screen.findViewById(R.id.ll_choosenum).performClick();
        ListView list = shownList(2);
        // Clicks row 0 with no view and id 0; the plate text then has to change to that plate.
        list.performItemClick(null, 0, 0);
        assertTrue(AppRun.waitFor(() -> "鄂A12345".equals(plate.getText().toString()), 8000));

        screen.findViewById(R.id.ll_chosedoor).performClick();
        ListView gateList = shownList(3);
        // Row 1 of the three gates is the one whose name the next line expects in the gate field.
        gateList.performItemClick(null, 1, 1);
        assertEquals("东门出口", gate.getText().toString());
        screen.findViewById(R.id.applyRecover).performClick();
        // The new request is read at index 1, so the store held one record before this send.
        assertTrue(AppRun.waitFor(() -> backend.state.list("plateCorrections").size() == 2, 8000));
        JsonObject sent = backend.state.list("plateCorrections").get(1).getAsJsonObject();
        assertEquals("鄂A12345", sent.get("card").getAsString());
        assertEquals("东门出口", sent.get("aislename").getAsString());
        // The confirm button only appears once the server has answered, so it is polled for and
        // not clicked at once.
        assertTrue(AppRun.waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null, 8000));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After the confirm, the plate field is expected to be empty again.
        assertEquals("", plate.getText().toString());

        // The screen is expected to switch to page 1 of its pager, the history, by itself.
        assertTrue(AppRun.waitFor(() -> ((ViewPager) screen.findViewById(R.id.vp_viewpager)).getCurrentItem() == 1, 3000));
        assertTrue(AppRun.waitFor(() -> withText(screen.getWindow().getDecorView(), "东门出口") != null, 8000));
        // The waitFor polls for a count other than 2 for 1000 ms. A false result means the count
        // stayed at 2: the earlier record plus this one, each shown once.
        assertFalse("the history shows each request once", AppRun.waitFor(() -> historyRows(screen) != 2, 1000));

        // a second request in the same visit shows in the history too, once
        ((TabLayout) screen.findViewById(R.id.tbl_tablayout)).getTabAt(0).select();
        screen.findViewById(R.id.ll_choosenum).performClick();
        shownList(2).performItemClick(null, 0, 0);
        assertTrue(AppRun.waitFor(() -> "鄂A12345".equals(plate.getText().toString()), 8000));
        screen.findViewById(R.id.ll_chosedoor).performClick();
        // Picks gate row 2, the third gate, whose name the history is then checked for.
        shownList(3).performItemClick(null, 2, 2);
        screen.findViewById(R.id.applyRecover).performClick();
        assertTrue(AppRun.waitFor(() -> backend.state.list("plateCorrections").size() == 3, 8000));
        assertTrue(AppRun.waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null, 8000));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppRun.waitFor(() -> withText(screen.getWindow().getDecorView(), "地库入口") != null, 8000));
        // Same check as before, now with three rows after the second request.
        assertFalse(AppRun.waitFor(() -> historyRows(screen) != 3, 1000));
    }

    private static int historyRows(Activity screen) {
        // The list has header or footer views, so it is wrapped; counting the wrapped adapter
        // leaves those rows out.
        return ((HeaderViewListAdapter) ((ListView) screen.findViewById(R.id.mListView)).getAdapter()).getWrappedAdapter().getCount();
    }
}
