package com.us150804.youlife.pacarspacemanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerFeatureCode;
import com.us150804.youlife.pacarspacemanage.activity.CarBindActivity;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceDetailActivity;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceManagerActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Parking spaces and cars (new screens), reached through the server's jump configuration (901000000000). */
@RunWith(RobolectricTestRunner.class)
public class CarSpaceManageTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /** Logs in, relaunches (the home loads the user's powers) and opens the parking manager the way the jump check does. */
    public static Activity openManager(Backend backend) throws Exception {
        JsonObject power = null;
        for (JsonElement e : backend.state.table("home").getAsJsonArray("powers")) {
            power = e.getAsJsonObject().get("featureCode").getAsString().equals(UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE) ? e.getAsJsonObject() : power;
        }
        if (power == null) {
            power = new JsonObject();
            power.addProperty("featureCode", UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE);
            power.addProperty("featureStatus", 1);
            power.addProperty("featureUserAuthority", 1);
            backend.state.table("home").getAsJsonArray("powers").add(power);
        }
        AppRun.logIn(AppRun.startApp());
        MainActivity main = AppRun.startApp();
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.communityAndUserHasPower(
                JumpRightManager.INSTANCE.verifyUserPower(main, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE)), 8000));
        assertTrue(JumpRightManager.INSTANCE.verifyJumpRight(main, "901000000000"));
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(CarSpaceManagerActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    /** The laid-out row of a list at a position. */
    public static View row(RecyclerView list, int position) {
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 8000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root showing exactly this text. */
    public static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Opens the own space's detail from the manager's grid and waits for the detail to load. */
    public static Activity openSpaceDetail(Activity manager) throws Exception {
        row(manager.findViewById(R.id.rvCarSpaceUseSelf), 0).performClick();
        Intent next = AppRun.nextStarted(manager, 3000);
        assertEquals(CarSpaceDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppRun.start(next);
        TextView car = detail.findViewById(R.id.tvInLibCar);
        assertTrue(AppRun.waitFor(() -> car.getText().toString().contains("鄂A12345"), 8000));
        return detail;
    }

    /** The detail's "共享" menu, then one of its items. */
    public static void shareMenu(Activity detail, String item) {
        View share = byText(detail.getWindow().getDecorView(), "共享");
        assertTrue(AppRun.waitFor(() -> share.getVisibility() == View.VISIBLE, 3000));
        share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        byText(sheet.getWindow().getDecorView(), item).performClick();
    }

    private JsonObject space(int id) {
        for (JsonElement e : backend.state.list("parkingSpaces")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void mySpacesShowAndLockFromTheGridAndUnlockInTheDetail() throws Exception {
        Activity manager = openManager(backend);
        RecyclerView own = manager.findViewById(R.id.rvCarSpaceUseSelf);
        RecyclerView rented = manager.findViewById(R.id.rvCarSpaceRent);
        row(own, 0);
        assertEquals(1, own.getAdapter().getItemCount());
        assertEquals(1, rented.getAdapter().getItemCount());
        row(own, 0).findViewById(R.id.btnSwitch).performClick();
        assertTrue(AppRun.waitFor(() -> space(101).get("carLockState").getAsInt() == 1, 8000));

        Activity detail = openSpaceDetail(manager);
        View unlock = detail.findViewById(R.id.tvUnlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertTrue(AppRun.waitFor(() -> space(101).get("carLockState").getAsInt() == 0, 8000));
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.tvLock).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void aNewPlateIsBoundToTheSpace() throws Exception {
        Activity detail = openSpaceDetail(openManager(backend));
        detail.findViewById(R.id.ivAdd).performClick();
        Intent next = AppRun.nextStarted(detail, 3000);
        assertEquals(CarBindActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = AppRun.start(next);
        row(bind.findViewById(R.id.rvCar), 0);
        ((EditText) bind.findViewById(R.id.etProvice)).setText("鄂");
        ((EditText) bind.findViewById(R.id.etCarNumber)).setText("c88888");
        ((EditText) bind.findViewById(R.id.etCarOwner)).setText("李四");
        bind.findViewById(R.id.tvBind).performClick();
        bind.findViewById(R.id.tvRight).performClick();
        assertTrue(AppRun.waitFor(bind::isFinishing, 8000));
        JsonObject added = null;
        for (JsonElement e : backend.state.list("spaceCars")) {
            added = e.getAsJsonObject().get("carNo").getAsString().equals("鄂C88888") ? e.getAsJsonObject() : added;
        }
        assertNotNull(added);
        assertEquals(101, added.get("spaceId").getAsInt());
        assertEquals("李四", added.get("ownerName").getAsString());
    }
}
