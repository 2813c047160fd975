package com.us150804.youlife.parkingerror;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.byText;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.reseed;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.row;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Plate correction ("车牌纠错"): a request from the Home quick key, then its history. */
@RunWith(RobolectricTestRunner.class)
public class PlateCorrectionTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        reseed(backend, "spaceCars", "plateCorrections");
    }

    /**
     * The server's home offers this quick key (with the user's power for it); logs in, relaunches and taps the key in
     * the Home grid. Returns the Intent the key started.
     */
    public static Intent tapQuickKey(Backend backend, String key, String title, String featureId) throws Exception {
        JsonObject home = backend.state.table("home");
        JsonArray group = home.getAsJsonArray("quicktabs").get(0).getAsJsonObject().getAsJsonArray("list");
        boolean listed = false;
        for (JsonElement e : group) {
            listed |= key.equals(e.getAsJsonObject().get("key").getAsString());
        }
        if (!listed) {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", title);
            tab.addProperty("key", key);
            tab.addProperty("type", 0);
            tab.addProperty("featureid", featureId);
            tab.addProperty("topsort", 0);
            group.add(tab);
            JsonObject power = new JsonObject();
            power.addProperty("featureCode", featureId);
            power.addProperty("featureStatus", 1);
            power.addProperty("featureUserAuthority", 1);
            home.getAsJsonArray("powers").add(power);
        }
        AppRun.logIn(AppRun.startApp());
        MainActivity main = AppRun.startApp();
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.communityAndUserHasPower(
                JumpRightManager.INSTANCE.verifyUserPower(main, featureId)), 8000));
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        assertTrue(AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8, 8000));
        List<?> keys = ((BaseQuickAdapter) grid.getAdapter()).getData();
        int position = 0;
        while (!key.equals(((IndexQuickTabListEntity.ListBean) keys.get(position)).getKey())) {
            position++;
        }
        row(grid, position).performClick();
        return AppRun.nextStarted(main, 3000);
    }

    /** The choice list the screen's dialog shows once the server's answer is in. */
    private static ListView shownList(int rows) {
        assertTrue(AppRun.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView l = d == null || !d.isShowing() ? null : d.findViewById(R.id.buildings_listview);
            return l != null && l.getAdapter().getCount() == rows;
        }, 8000));
        return ShadowDialog.getLatestDialog().findViewById(R.id.buildings_listview);
    }

    @Test
    public void aCorrectionIsRequestedForMyPlateAtAGateAndShowsInTheHistory() throws Exception {
        Intent next = tapQuickKey(backend, "correctioncar", "车牌纠错", "0100120000");
        assertEquals(ParkRecoveryActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = AppRun.start(next);
        TextView plate = screen.findViewById(R.id.select_carnum);
        TextView gate = screen.findViewById(R.id.select_doorway);
        screen.findViewById(R.id.applyRecover).performClick();
        assertTrue(AppRun.waitFor(() -> "请选择车牌号".equals(toast()), 2000));

        screen.findViewById(R.id.ll_choosenum).performClick();
        ListView list = shownList(2);
        list.performItemClick(null, 0, 0);
        assertTrue(AppRun.waitFor(() -> "鄂A12345".equals(plate.getText().toString()), 8000));

        screen.findViewById(R.id.ll_chosedoor).performClick();
        ListView gateList = shownList(3);
        gateList.performItemClick(null, 1, 1);
        assertEquals("东门出口", gate.getText().toString());
        screen.findViewById(R.id.applyRecover).performClick();
        assertTrue(AppRun.waitFor(() -> backend.state.list("plateCorrections").size() == 2, 8000));
        JsonObject sent = backend.state.list("plateCorrections").get(1).getAsJsonObject();
        assertEquals("鄂A12345", sent.get("card").getAsString());
        assertEquals("东门出口", sent.get("aislename").getAsString());
        assertTrue(AppRun.waitFor(() -> byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null, 8000));
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("", plate.getText().toString());

        ((ViewPager) screen.findViewById(R.id.vp_viewpager)).setCurrentItem(1);
        assertTrue(AppRun.waitFor(() -> byText(screen.getWindow().getDecorView(), "东门出口") != null, 8000));
    }
}
