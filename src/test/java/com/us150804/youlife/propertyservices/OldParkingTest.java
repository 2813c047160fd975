/*
 * Exercises the parking screen opened by the Home car key and the screens it leads to. It covers
 * the user's spaces and plates, locking and unlocking the parked car, editing and removing plates,
 * and a space's detail with its timed lock and an added plate. Each test starts a fresh backend
 * and checks the server's oldParkingCars links and oldCars plates against what the screens show.
 * lockState reads the lock flag of the first parking link.
 */
package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.Carname;
import com.us150804.youlife.entity.Carport;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My parking spaces (old screen, Home 'car' key): spaces and plates, lock and unlock the parked car, change and remove plates; a space's detail with its timed lock and a plate added. */
@RunWith(RobolectricTestRunner.class)
public class OldParkingTest {

    /**
     * islock is 1 when locked and 0 when unlocked, matching what the test expects after each tap.
     */
    private static int lockState(Backend backend) {
        return backend.state.list("oldParkingCars").get(0).getAsJsonObject().get("islock").getAsInt();
    }

    @Test
    public void spacesAndPlatesLockUnlockChangeAndRemoveAPlate() throws Exception {
        Backend backend = Backend.start();
        Intent intent = PropertyRun.tapQuickKey("car", "0100020000");
        assertEquals(ParkingActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = AppRun.start(intent);
        RecyclerView spaces = screen.findViewById(R.id.rvCarPort);
        RecyclerView plates = screen.findViewById(R.id.rvCarName);
        // Also waits for plate row 1 to be bound, because the removal below clicks inside it.
        assertTrue(AppRun.waitFor(() -> ((BaseQuickAdapter) spaces.getAdapter()).getData().size() == 2
                && ((BaseQuickAdapter) plates.getAdapter()).getData().size() == 2
                && spaces.findViewHolderForAdapterPosition(0) != null && plates.findViewHolderForAdapterPosition(1) != null, 8000));
        // Kept as the adapter's own item, so the lock change can be watched on it as well as on
        // the server.
        Carport parked = (Carport) ((BaseQuickAdapter) spaces.getAdapter()).getItem(0);
        assertEquals("鄂A12345", parked.getCard());

        View lock = spaces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Parking_GV_Item_Img_IsLock);
        lock.performClick();
        // Waits on the in-memory item first, then checks that the server stored the same flag.
        assertTrue(AppRun.waitFor(() -> parked.getIslock() == 1, 8000));
        assertEquals(1, lockState(backend));
        // The row is looked up again rather than reusing lock, since the adapter may have rebound
        // it.
        spaces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Parking_GV_Item_Img_IsLock).performClick();
        assertTrue(AppRun.waitFor(() -> parked.getIslock() == 0, 8000));
        assertEquals(0, lockState(backend));

        // change the first plate: the dialog comes filled with it; a new number, saved on the server and shown
        plates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Parking_CarName_LL_CarName).performClick();
        // The edit dialog is the latest one shown after the tap.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_showcarnumber)).setText("C5566");
        edit.findViewById(R.id.tvYes_showcarnumber).performClick();
        // Checked with endsWith, so a stored card with any prefix before the typed part passes.
        assertTrue(AppRun.waitFor(() -> backend.state.list("oldCars").get(0).getAsJsonObject().get("card").getAsString().endsWith("C5566"), 8000));
        assertTrue(AppRun.waitFor(() -> ((Carname) ((BaseQuickAdapter) plates.getAdapter()).getItem(0)).getCard().endsWith("C5566"), 8000));

        // remove the second plate, confirming in the dialog
        plates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Parking_CarName_Img_CarDelete).performClick();
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppRun.waitFor(() -> ((BaseQuickAdapter) plates.getAdapter()).getData().size() == 1, 8000));
        // One stored plate is left, and it is car 901, so the second plate was the one removed.
        assertEquals(1, backend.state.list("oldCars").size());
        JsonObject left = backend.state.list("oldCars").get(0).getAsJsonObject();
        assertEquals("901", left.get("carid").getAsString());
    }

    @Test
    public void aSpacesDetailTimedLockAndAPlateAdded() throws Exception {
        Backend backend = Backend.start();
        Activity screen = AppRun.start(PropertyRun.tapQuickKey("car", "0100020000"));
        RecyclerView spaces = screen.findViewById(R.id.rvCarPort);
        assertTrue(AppRun.waitFor(() -> ((BaseQuickAdapter) spaces.getAdapter()).getData().size() == 2
                && spaces.findViewHolderForAdapterPosition(0) != null, 8000));
        // Tapping the first space opens its detail, with the space id 801 as an extra.
        spaces.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppRun.nextStarted(screen, 3000);
        assertEquals(Parking_Detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("801", detail.getStringExtra("id"));
        Activity space = AppRun.start(detail);
        RecyclerView cars = space.findViewById(R.id.rvCarName);
        assertTrue(AppRun.waitFor(() -> cars.getAdapter() != null && ((BaseQuickAdapter) cars.getAdapter()).getData().size() == 1, 8000));
        // the list sits in a scroll view whose layout manager measures nothing here: give it a size to lay its rows out
        cars.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Lays the list out at the size it was just measured to, so its row 0 view holder exists
        // for the click below.
        cars.layout(cars.getLeft(), cars.getTop(), cars.getLeft() + 480, cars.getTop() + 400);

        // timed lock: the saved times show; switching it on saves them as on
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Parking_CarName_LL_Lock).performClick();
        Intent timer = AppRun.nextStarted(space, 3000);
        assertEquals(TimingLock.class.getName(), timer.getComponent().getClassName());
        Activity timing = AppRun.start(timer);
        TextView unlockAt = timing.findViewById(R.id.timing_txt_unlock_time);
        // Shows the saved unlock time, which proves the timer was loaded from the server.
        assertTrue(AppRun.waitFor(() -> "07:30".equals(unlockAt.getText().toString()), 8000));
        // Switches the timed lock on; the save below sends it with the loaded times.
        timing.findViewById(R.id.timing_img_dingshi).performClick();
        AppRun.withText(timing.getWindow().getDecorView(), "保存").performClick();
        assertTrue(AppRun.waitFor(() -> backend.state.list("oldParkingCars").get(0).getAsJsonObject()
                .getAsJsonObject("locktimer").get("state").getAsInt() == 1, 8000));
        // The saved close time is kept, not reset, when the timer is switched on.
        assertEquals("22:00", backend.state.list("oldParkingCars").get(0).getAsJsonObject()
                .getAsJsonObject("locktimer").get("closetime").getAsString());

        // add a new plate to this space (the user's other plate is offered too)
        space.findViewById(R.id.addparking_rel).performClick();
        Intent add = AppRun.nextStarted(space, 8000);
        assertEquals(ParkingAddCarname.class.getName(), add.getComponent().getClassName());
        Activity form = AppRun.start(add);
        ListView offered = form.findViewById(R.id.listview);
        // One offered plate, the user's other plate that is not on this space yet.
        assertTrue(AppRun.waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getCount() == 1, 8000));
        ((EditText) form.findViewById(R.id.et_showcarnumber)).setText("B8866");
        form.findViewById(R.id.addcarname).performClick();
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // A second link row means the new plate was tied to a space.
        assertTrue(AppRun.waitFor(() -> backend.state.list("oldParkingCars").size() == 2, 8000));
        // Index 2: two plates were stored before, and the typed plate is added after them.
        JsonObject car = backend.state.list("oldCars").get(2).getAsJsonObject();
        assertTrue(car.get("card").getAsString(), car.get("card").getAsString().endsWith("B8866"));
        JsonObject link = backend.state.list("oldParkingCars").get(1).getAsJsonObject();
        assertEquals("801", link.get("parkingareaid").getAsString());
        // The new link joins space 801 to the car just created, by its car id.
        assertEquals(car.get("carid").getAsString(), link.get("carid").getAsString());
    }

    @Test
    public void theAddScreenGetsThePlatesAlreadyOnTheSpace() throws Exception {
        // The result is not used; the call only gives this test its own server state.
        Backend.start();
        Activity screen = AppRun.start(PropertyRun.tapQuickKey("car", "0100020000"));
        RecyclerView spaces = screen.findViewById(R.id.rvCarPort);
        assertTrue(AppRun.waitFor(() -> spaces.findViewHolderForAdapterPosition(0) != null, 8000));
        spaces.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity space = AppRun.start(AppRun.nextStarted(screen, 3000));
        RecyclerView cars = space.findViewById(R.id.rvCarName);
        assertTrue(AppRun.waitFor(() -> cars.getAdapter() != null && ((BaseQuickAdapter) cars.getAdapter()).getData().size() == 1, 8000));
        space.findViewById(R.id.addparking_rel).performClick();
        // The add screen gets the space's current plates as a serializable list extra.
        List<Carname> onSpace = (List<Carname>) AppRun.nextStarted(space, 8000).getSerializableExtra("carnameList");
        assertEquals(1, onSpace.size());
        // Compared by card with the one plate the detail list shows.
        assertEquals(((Carname) ((BaseQuickAdapter) cars.getAdapter()).getItem(0)).getCard(), onSpace.get(0).getCard());
    }
}
