/*
 * Tests the parking-space manager, entered through the same jump check the app uses for entry
 * 901000000000. loggedInMain enables a feature power in the backend's home data before log-in and
 * waits until the new main screen reports that power. openManager runs the jump and starts the
 * manager. openSpaceDetail opens the own space at grid position 0 and waits for its plate, and
 * shareMenu picks an item from the detail's share sheet. The tests then act on these screens and
 * check the backend's parkingSpaces and spaceCars lists, reading toasts through toast and text.
 * setUp starts the Backend before each test and keeps it in backend.
 */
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
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceRentDetailActivity;
import com.us150804.youlife.pacarspacemanage.activity.TimerLockCarActivity;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity;
import com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.us150804.youlife.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Parking spaces and cars (new screens), reached through the server's jump configuration (901000000000). */
@RunWith(RobolectricTestRunner.class)
public class CarSpaceManageTest {
    /**
     * Set by setUp before each test; space reads parkingSpaces from it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /**
     * Starts the app, has the server's community offer the feature with no requirement (so the user holds it), logs in
     * and returns the main screen the log-in reopens (its home loads the user's powers).
     */
    public static MainActivity loggedInMain(Backend backend, String featureCode, Runnable arrange) throws Exception {
        MainActivity guest = AppRun.startApp();
        arrange.run();
        JsonObject power = null;
        // The loop does not stop at a match, so if feature codes repeat, the last matching power
        // is the one changed.
        for (JsonElement e : backend.state.table("home").getAsJsonArray("powers")) {
            power = e.getAsJsonObject().get("featureCode").getAsString().equals(featureCode) ? e.getAsJsonObject() : power;
        }
        // With no matching entry, a new power is appended to home's powers so that the feature
        // exists at all.
        if (power == null) {
            power = new JsonObject();
            power.addProperty("featureCode", featureCode);
            backend.state.table("home").getAsJsonArray("powers").add(power);
        }
        // Both fields are set on the object held inside the array, so the backend's state carries
        // the change when the app reads the powers.
        power.addProperty("featureStatus", 1);
        power.addProperty("featureRequirement", 0);
        AppRun.logIn(guest);
        // goMainActivity starts a new main screen; the intent it starts from the guest instance is
        // used to start that screen, and the helper returns it.
        guest.goMainActivity();
        MainActivity main = (MainActivity) AppRun.start(AppRun.nextStarted(guest, 3000));
        // Waits until verifyUserPower for the feature on the new main screen gives a value that
        // communityAndUserHasPower accepts; callers rely on this before running any jump.
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.communityAndUserHasPower(
                JumpRightManager.INSTANCE.verifyUserPower(main, featureCode)), 8000));
        return main;
    }

    /** Opens the parking manager the way the jump check does for the server's 901000000000 entry. */
    public static Activity openManager(Activity from) throws Exception {
        // verifyJumpRight must return true and start the manager from the given activity. Any
        // activity can be the origin, which the lease test uses to reopen the manager from the
        // detail.
        assertTrue(JumpRightManager.INSTANCE.verifyJumpRight(from, "901000000000"));
        Intent next = AppRun.nextStarted(from, 3000);
        assertEquals(CarSpaceManagerActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    public static Activity openManager(Backend backend) throws Exception {
        return openManager(loggedInMain(backend, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE, () -> { }));
    }

    /** The laid-out row of a list at a position. */
    public static View row(RecyclerView list, int position) {
        // Waits for more than position items, so position 0 needs at least one, then lays the list
        // out. Unlike MessagesTabTest.row, it asserts instead of returning null.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 8000));
        AppRun.layOut(list, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the own space's detail from the manager's grid and waits for the detail to load. */
    public static Activity openSpaceDetail(Activity manager) throws Exception {
        row(manager.findViewById(R.id.rvCarSpaceUseSelf), 0).performClick();
        Intent next = AppRun.nextStarted(manager, 3000);
        assertEquals(CarSpaceDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppRun.start(next);
        TextView car = detail.findViewById(R.id.tvInLibCar);
        // The plate 鄂A12345 in the in-lot car field marks the detail as loaded, so callers can act
        // on it right away.
        assertTrue(AppRun.waitFor(() -> car.getText().toString().contains("鄂A12345"), 8000));
        return detail;
    }

    /** The detail's "共享" menu, then one of its items. */
    public static void shareMenu(Activity detail, String item) {
        View share = withText(detail.getWindow().getDecorView(), "共享");
        // The share entry is found by its text but may stay hidden until the detail has loaded,
        // hence the visibility wait.
        assertTrue(AppRun.waitFor(() -> share.getVisibility() == View.VISIBLE, 3000));
        share.performClick();
        // The sheet is taken to be the latest dialog, so no other dialog may open between the
        // click and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), item).performClick();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast without a custom view falls back to ShadowToast's text; a toast with its own
        // view is searched for text.
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(t.getView());
    }

    /**
     * Searches depth-first in child order and returns the first TextView's text, even if it is
     * empty. A view that is neither a TextView nor a ViewGroup, or a group with no TextView
     * inside, gives null.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /**
     * Scans parkingSpaces by numeric id and returns null when no space has that id.
     */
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
        // This first row call waits for the own grid to load, so the item counts below are read
        // only after the data has arrived.
        row(own, 0);
        assertEquals(1, own.getAdapter().getItemCount());
        assertEquals(1, rented.getAdapter().getItemCount());
        row(own, 0).findViewById(R.id.btnSwitch).performClick();
        assertTrue(AppRun.waitFor(() -> "车辆已进入防盗状态，无法驶出本小区".equals(toast()), 8000));
        // Locking from the grid must set space 101's carLockState to 1, which is read right after
        // the toast appears.
        assertEquals(1, space(101).get("carLockState").getAsInt());

        Activity detail = openSpaceDetail(manager);
        View unlock = detail.findViewById(R.id.tvUnlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        // Unlocking in the detail returns carLockState to 0, and the detail then shows tvLock in
        // place of the unlock control.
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
        // Waits for the car list to load before the form is filled.
        row(bind.findViewById(R.id.rvCar), 0);
        ((EditText) bind.findViewById(R.id.etProvice)).setText("鄂");
        ((EditText) bind.findViewById(R.id.etCarNumber)).setText("c88888");
        ((EditText) bind.findViewById(R.id.etCarOwner)).setText("李四");
        // tvBind is clicked before tvRight, and the test then waits for the bind screen to finish.
        bind.findViewById(R.id.tvBind).performClick();
        bind.findViewById(R.id.tvRight).performClick();
        assertTrue(AppRun.waitFor(bind::isFinishing, 8000));
        JsonObject added = null;
        for (JsonElement e : backend.state.list("spaceCars")) {
            // Keeps the last entry with the full plate. The plate typed as 鄂 plus c88888 must be
            // stored joined and upper-cased as 鄂C88888.
            added = e.getAsJsonObject().get("carNo").getAsString().equals("鄂C88888") ? e.getAsJsonObject() : added;
        }
        assertNotNull(added);
        // The new car must be bound to space 101, the own space opened from the grid.
        assertEquals(101, added.get("spaceId").getAsInt());
        assertEquals("李四", added.get("ownerName").getAsString());
    }

    @Test
    public void timedLockKeepsTheLockTimeAndTurnsAutoUnlockOff() throws Exception {
        Activity detail = openSpaceDetail(openManager(backend));
        row(detail.findViewById(R.id.rvCar), 0).findViewById(R.id.tvTimerLockCar).performClick();
        Intent next = AppRun.nextStarted(detail, 3000);
        assertEquals(TimerLockCarActivity.class.getName(), next.getComponent().getClassName());
        Activity timer = AppRun.start(next);
        TextView lockTime = timer.findViewById(R.id.tvLockTime);
        assertTrue(AppRun.waitFor(() -> "22:30".equals(lockTime.getText().toString()), 8000));
        // One click on the switch turns auto-unlock off, and the lock time 22:30 loaded from the
        // server must be saved unchanged.
        timer.findViewById(R.id.switchUnLockCar).performClick();
        withText(timer.getWindow().getDecorView(), "保存").performClick();
        assertTrue(AppRun.waitFor(timer::isFinishing, 8000));
        // Only the first car in spaceCars is checked, and its switches are stored as the strings 0
        // and 1.
        JsonObject car = backend.state.list("spaceCars").get(0).getAsJsonObject();
        assertEquals("0", car.get("autoUnlockCarSwitch").getAsString());
        assertEquals("1", car.get("autoLockCarSwitch").getAsString());
        assertEquals("22:30", car.get("autoLockCarTime").getAsString());
        // The rule 1,2,3,4,5 is also expected to come through the save unchanged.
        assertEquals("1,2,3,4,5", car.get("autoLockCarRule").getAsString());
    }

    @Test
    public void deletingTheLastPlateShowsTheEmptyList() throws Exception {
        // the plate parked in the lot cannot be deleted: the user keeps only the other one
        Activity manager = openManager(loggedInMain(backend, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE,
                () -> backend.state.list("spaceCars").remove(0)));
        manager.findViewById(R.id.tvCar).performClick();
        RecyclerView cars = manager.findViewById(R.id.rvCar);
        row(cars, 0).findViewById(R.id.tvDelete).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The backend's car list must be empty after the confirmed delete.
        assertTrue(AppRun.waitFor(() -> backend.state.list("spaceCars").size() == 0, 8000));
        assertTrue(AppRun.waitFor(() -> {
            // Layout is redone on each check, because the empty text is looked up in the list's
            // laid-out views after the adapter has changed.
            AppRun.layOut(cars, 2000);
            TextView empty = withText(cars, "暂无数据");
            return empty != null && empty.isShown();
        }, 8000));
    }

    @Test
    public void aRentWithDecimalsIsRefused() throws Exception {
        Activity detail = openSpaceDetail(openManager(backend));
        shareMenu(detail, "共享授权");
        // Uses the same lend screen as the lease test, filled with every field but with a rent of
        // 300.5.
        Activity lend = AppRun.start(AppRun.nextStarted(detail, 3000));
        ((EditText) lend.findViewById(R.id.etLongtermSharingPhone)).setText("13800000005");
        ((EditText) lend.findViewById(R.id.etLongtermSharingName)).setText("赵六");
        ((TextView) lend.findViewById(R.id.tvLongtermSharingEndDate)).setText("2099-01-01");
        ((EditText) lend.findViewById(R.id.etLongtermSharingRent)).setText("300.5");
        lend.findViewById(R.id.tvLongtermSharingPost).performClick();
        // The toast is read at once without a wait, and the lend screen must stay open.
        assertEquals("请输入正确的共享租金", toast());
        assertFalse(lend.isFinishing());
    }

    @Test
    public void aSpaceIsLentLongTermThenTheLeaseIsRenewed() throws Exception {
        Activity manager = openManager(backend);
        Activity detail = openSpaceDetail(manager);
        shareMenu(detail, "共享授权");
        Intent next = AppRun.nextStarted(detail, 3000);
        assertEquals(LongtermSharingActivity.class.getName(), next.getComponent().getClassName());
        Activity lend = AppRun.start(next);
        ((EditText) lend.findViewById(R.id.etLongtermSharingPhone)).setText("13800000005");
        ((EditText) lend.findViewById(R.id.etLongtermSharingName)).setText("赵六");
        ((TextView) lend.findViewById(R.id.tvLongtermSharingEndDate)).setText("2099-01-01");
        lend.findViewById(R.id.tvLongtermSharingPost).performClick();
        // A first post with no rent is refused with a toast; entering 300 then lets the post
        // through and closes the screen.
        assertTrue(AppRun.waitFor(() -> "请输入共享租金".equals(toast()), 2000));
        ((EditText) lend.findViewById(R.id.etLongtermSharingRent)).setText("300");
        lend.findViewById(R.id.tvLongtermSharingPost).performClick();
        assertTrue(AppRun.waitFor(lend::isFinishing, 8000));
        JsonObject sp = space(101);
        // After lending, space 101 must have type 1 and carry the borrower's name and end date.
        assertEquals(1, sp.get("type").getAsInt());
        assertEquals("赵六", sp.get("userName").getAsString());
        assertEquals("2099-01-01", sp.get("useEndDate").getAsString());

        // the lent space now shows among the rented ones; its detail renews the lease
        manager = openManager(detail);
        RecyclerView rented = manager.findViewById(R.id.rvCarSpaceRent);
        // There are now two rented spaces: the one listed before, and space 101 after the loan.
        assertTrue(AppRun.waitFor(() -> rented.getAdapter().getItemCount() == 2, 8000));
        // Position 0 is opened, and the renewal below expects space 101's end date to change, so
        // the lent space must be listed first.
        row(rented, 0).performClick();
        next = AppRun.nextStarted(manager, 3000);
        assertEquals(CarSpaceRentDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity rentDetail = AppRun.start(next);
        rentDetail.findViewById(R.id.tvRenew).performClick();
        next = AppRun.nextStarted(rentDetail, 3000);
        assertEquals(ParkingSpaceRenewalActivity.class.getName(), next.getComponent().getClassName());
        Activity renew = AppRun.start(next);
        ((TextView) renew.findViewById(R.id.tvParkSpaceRenewalEndDate)).setText("2099-06-01");
        ((EditText) renew.findViewById(R.id.etParkSpaceRenewalRent)).setText("150");
        renew.findViewById(R.id.tvParkSpaceRenewalPost).performClick();
        assertTrue(AppRun.waitFor(renew::isFinishing, 8000));
        // The renewal must set the end date to 2099-06-01; the rent typed in is not checked.
        assertEquals("2099-06-01", space(101).get("useEndDate").getAsString());
    }
}
