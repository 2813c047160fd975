/*
 * Robolectric tests of sharing a parking space from its detail screen, built on the
 * CarSpaceManageTest helpers that log in and open the space manager and the space detail. One test
 * fills the share form, publishes it, checks the stored share and revokes it from the order
 * screen; the other checks that a space already being published refuses a new share.
 */
package com.us150804.youlife.shareparking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.UserPowerFeatureCode;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.shareparking.mvp.view.activity.RentParkingActivity;
import com.us150804.youlife.shareparking.mvp.view.activity.ShareOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.loggedInMain;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.openManager;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.openSpaceDetail;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.shareMenu;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.toast;
import static com.us150804.youlife.AppRun.tapWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a parking space by time window, seeing the share order and revoking it; from the space's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShareParkingTest {
    /**
     * A new Backend per test; its spaceShares and parkingSpaces lists are what the checks read.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @Test
    public void aSpaceIsSharedByTimeWindowThenTheShareIsRevoked() throws Exception {
        Activity detail = openSpaceDetail(openManager(backend));
        // Picks the share type from the detail's share menu by its label.
        shareMenu(detail, "错峰共享");
        Intent next = AppRun.nextStarted(detail, 5000);
        assertEquals(RentParkingActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppRun.start(next);
        ((EditText) form.findViewById(R.id.etDescribe)).setText("B1层电梯口");
        ((EditText) form.findViewById(R.id.etStartPeople)).setText("张三");
        ((EditText) form.findViewById(R.id.etSharePhone)).setText("13800000001");
        ((TextView) form.findViewById(R.id.tvStartDate)).setText("2099-01-01");
        ((TextView) form.findViewById(R.id.tvEndDate)).setText("2099-01-31");
        ((TextView) form.findViewById(R.id.tvStartTime)).setText("08:00");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("18:00");
        // Dates and times are typed straight into the picker TextViews; the first publish is
        // refused with a toast because no price has been chosen yet.
        tapWord(form, "立即发布");
        assertTrue(AppRun.waitFor(() -> "请选择共享金额".equals(toast()), 2000));
        form.findViewById(R.id.tvPrice).performClick();
        // tvTwo in the price dialog is the choice the Backend later stores as price 2.0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTwo).performClick();
        tapWord(form, "立即发布");
        next = AppRun.nextStarted(form, 8000);
        assertEquals(ShareOrderActivity.class.getName(), next.getComponent().getClassName());
        JsonObject share = backend.state.list("spaceShares").get(0).getAsJsonObject();
        // The share belongs to space 101, the first seeded space.
        assertEquals("101", share.get("spaceid").getAsString());
        // No weekday was picked, yet the stored weeks list all seven days, 1 to 7.
        assertEquals("1,2,3,4,5,6,7", share.get("weeks").getAsString());
        assertEquals(2.0, share.get("prices").getAsDouble(), 0);

        Activity order = AppRun.start(next);
        TextView people = order.findViewById(R.id.tvSharePeople);
        // The order screen loads the share asynchronously; the contact name typed above appears
        // once it has loaded.
        assertTrue(AppRun.waitFor(() -> people.getText().toString().contains("张三"), 8000));
        order.findViewById(R.id.tvCancleShare).performClick();
        // ok confirms the revoke dialog; the share is then removed and the space's reserveState
        // goes back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(AppRun.waitFor(() -> backend.state.list("spaceShares").size() == 0, 8000));
        assertEquals(0, backend.state.list("parkingSpaces").get(0).getAsJsonObject().get("reserveState").getAsInt());
    }

    @Test
    public void aSpaceWhoseShareIsPublishedOffersNoNewShare() throws Exception {
        // publishState 1 is set on the first space before log-in.
        Activity detail = openSpaceDetail(openManager(loggedInMain(backend, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE,
                () -> backend.state.list("parkingSpaces").get(0).getAsJsonObject().addProperty("publishState", 1))));
        View share = withText(detail.getWindow().getDecorView(), "共享");
        // The share view is tapped only once visible; on a space being published it gives a
        // refusal toast and creates no share.
        assertTrue(AppRun.waitFor(() -> share.getVisibility() == View.VISIBLE, 3000));
        share.performClick();
        assertTrue(AppRun.waitFor(() -> "该车位发布中不可进行此操作".equals(toast()), 2000));
        assertEquals(0, backend.state.list("spaceShares").size());
    }
}
