package com.us150804.youlife.pacarspacemanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerFeatureCode;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceManagerActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarSpaceManageTest {

    @Test
    public void spike() throws Exception {
        Backend backend = Backend.start();
        JsonObject p = new JsonObject();
        p.addProperty("featureCode", UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE);
        p.addProperty("featureStatus", 1);
        p.addProperty("featureUserAuthority", 1);
        backend.state.table("home").getAsJsonArray("powers").add(p);
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        MainActivity m2 = AppRun.startApp();
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.communityAndUserHasPower(
                JumpRightManager.INSTANCE.verifyUserPower(m2, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE)), 8000));
        assertTrue(JumpRightManager.INSTANCE.verifyJumpRight(m2, "901000000000"));
        Intent next = AppRun.nextStarted(m2, 3000);
        assertEquals(CarSpaceManagerActivity.class.getName(), next.getComponent().getClassName());
        Activity a = AppRun.start(next);
        RecyclerView grid = a.findViewById(R.id.rvCarSpaceUseSelf);
        assertTrue(AppRun.waitFor(() -> grid.getAdapter().getItemCount() > 0, 8000));
        AppRun.screenshot(a, "carspace");
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSwitch).performClick();
        JsonObject sp = backend.state.list("parkingSpaces").get(0).getAsJsonObject();
        assertTrue(AppRun.waitFor(() -> sp.get("carLockState").getAsInt() == 1, 8000));
    }
}
