/*
 * Walks the old online-repair screens from the Home "reserve" quick key against an in-process
 * backend. One test calls the property's phone line, then books a household repair and finds it in
 * My Orders. Another removes a photo while two are uploading and checks that only the remaining
 * photo stays listed. Two more fetch the orders list, rate a finished repair and resubmit a
 * rejected one. Every flow starts at onlineRepair and moves screen to screen with tapToStart. The
 * checks read the backend's stored "repairs" and "uploads", its request log and its cleartext
 * record.
 */
package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Online repair (old screens) from the Home 'reserve' key: book a household repair; remove a photo while it uploads; rate a finished one, resubmit a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * Taps the Home "reserve" quick key through PropertyRun with the code it takes, checks that
     * the online-repair screen is the one started, and starts it.
     */
    private static Activity onlineRepair() throws Exception {
        Intent intent = PropertyRun.tapQuickKey("reserve", "0100040000");
        assertEquals(OnlineRepairActivity.class.getName(), intent.getComponent().getClassName());
        return AppRun.start(intent);
    }

    /**
     * Opens the next screen from a view: it waits out the repeat-click guard, taps, and checks
     * which activity the tap started before starting it.
     */
    private static Activity tapToStart(Activity screen, int id, Class<?> expected) throws Exception {
        // The condition never holds, so this always waits the full 1.1 s and its result is
        // ignored.
        AppRun.waitFor(() -> false, 1100); // the app ignores a second tap within a second (RepeatClick)
        screen.findViewById(id).performClick();
        // Fails the test if no activity is started within 8 seconds of the tap.
        Intent next = AppRun.nextStarted(screen, 8000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    /**
     * Finds a stored repair by its "id" with a linear scan of the backend's "repairs" list. It
     * returns null when none matches, so a caller chaining .get on the result fails with a
     * NullPointerException rather than an assertion.
     */
    private static JsonObject repair(Backend backend, String id) {
        for (int i = 0; i < backend.state.list("repairs").size(); i++) {
            JsonObject r = backend.state.list("repairs").get(i).getAsJsonObject();
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void callStaffThenBookAHouseholdRepairAndSeeItInMyOrders() throws Exception {
        Backend backend = Backend.start();
        Activity repair = onlineRepair();
        // the property's phones: a tap dials one
        Activity call = tapToStart(repair, R.id.txt_phone, PropertyCall.class);
        RecyclerView phones = call.findViewById(R.id.rvProperty);
        // Waits both for the two phone entries and for the first row to be laid out, since
        // clicking needs its view holder.
        assertTrue(AppRun.waitFor(() -> phones.getAdapter() != null && ((BaseQuickAdapter) phones.getAdapter()).getData().size() == 2
                && phones.findViewHolderForAdapterPosition(0) != null, 8000));
        phones.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = AppRun.nextStarted(call, 3000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry the first listed number as a tel: URI.
        assertEquals("tel:027-88880001", dial.getDataString());

        Activity form = tapToStart(repair, R.id.rl_homeRepair, PublishMaintainActivity.class);
        TextView address = form.findViewById(R.id.Maintain_Txt_Address);
        // The address is filled in asynchronously from the user's home, hence the wait.
        assertTrue("the user's home is the address", AppRun.waitFor(() -> address.getText().toString().contains("3栋2单元1502"), 8000));

        form.findViewById(R.id.Maintain_Txt_ChoseType_Family).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ListView list = types.findViewById(R.id.buildings_listview);
        assertEquals(2, list.getAdapter().getCount());   // the household kinds only
        // Clicks the first type in the list, which the next line expects to be the one shown on
        // the form.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("水管维修", ((TextView) form.findViewById(R.id.Maintain_Txt_ChoseType_Family)).getText().toString());
        ((EditText) form.findViewById(R.id.Maintain_Edt_Detail)).setText("卫生间水管接口渗水");
        // Submitting opens My Orders, so the following nextStarted doubles as a check that the
        // booking went through.
        form.findViewById(R.id.Maintain_Txt_Repairs).performClick();

        Intent orders = AppRun.nextStarted(form, 8000);
        assertEquals(MaintainOrder.class.getName(), orders.getComponent().getClassName());
        JsonArray all = backend.state.list("repairs");
        // The new booking is the last entry the backend stored.
        JsonObject booked = all.get(all.size() - 1).getAsJsonObject();
        // The stored record must carry type id 1, residence 501, the user's phone and state 0.
        assertEquals("1", booked.get("typeid").getAsString());
        assertEquals("501", booked.get("residenceid").getAsString());
        assertEquals("13800000001", booked.get("phone").getAsString());
        assertEquals(0, booked.get("state").getAsInt());

        Activity mine = AppRun.start(orders);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);   // the list loads half a second after it shows
        RecyclerView rv = mine.findViewById(R.id.rvMaintainOrder);
        // The backend already holds two orders for this user, as the orders-list test shows, so
        // the new booking brings the list to three.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 3, 8000));
    }

    @Test
    public void removeAPickedPhotoWhileItUploads() throws Exception {
        Backend backend = Backend.start();
        // The cast lets the test call the form's picker callback and read its presenter directly.
        PublishMaintainActivity form = (PublishMaintainActivity) tapToStart(onlineRepair(), R.id.rl_homeRepair, PublishMaintainActivity.class);
        List<USSImage> picked = new ArrayList<>();
        for (String name : new String[]{"tap.jpg", "pipe.jpg"}) {
            // Each photo is a four-byte file in the app's cache dir, which is enough to be picked
            // and uploaded.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            USSImage image = new USSImage();
            image.setCompressPath(photo.getPath());
            picked.add(image);
        }
        form.onSelectImageSuccessMultiple(picked);   // what the picker hands back; both start uploading
        GridView grid = form.findViewById(R.id.dragGridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ImgDel).performClick();   // the first one goes again at once

        // Waits until the backend has taken two uploads and the first slot of the upload-success
        // list is marked "1".
        assertTrue(AppRun.waitFor(() -> backend.state.list("uploads").size() == 2 && "1".equals(Bimp.drr_maintain_success.get(0)), 8000));
        AppRun.waitFor(() -> false, 300);   // both answers are back
        // After removing the first photo while it was uploading, the remaining one, pipe.jpg, has
        // moved into the first slot.
        assertTrue(Bimp.drr_publish.get(0).endsWith("/pipe.jpg"));
        // The presenter's picture list must also hold pipe.jpg first, so the deleted photo cannot
        // be sent with the order.
        assertTrue(form.orderPresenters.dataPicList.get(0).get("fileurl").toString().endsWith("/pipe.jpg"));
        // the photos carry the login token: they go over https
        assertTrue(backend.log.contains("res.repairhub.example /resources/uploadpic"));
        assertFalse(backend.cleartext.toString().contains("res.repairhub.example /resources/uploadpic"));
    }

    @Test
    public void myRepairOrdersAreFetchedOverHttps() throws Exception {
        Backend backend = Backend.start();
        // Goes straight to My Orders from the online-repair screen's orders row.
        Activity mine = tapToStart(onlineRepair(), R.id.rl_Repair, MaintainOrder.class);
        // The list loads after half a second, so 600 ms of looper time is idled before waiting for
        // the data.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView rv = mine.findViewById(R.id.rvMaintainOrder);
        // This user has two orders stored on the backend.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2, 8000));
        // the list request carries the login token: it goes over https
        assertTrue(backend.log.contains("api.repairhub.example /reserve/getuserreserve"));
        assertFalse(backend.cleartext.toString().contains("api.repairhub.example /reserve/getuserreserve"));
    }

    @Test
    public void rateAFinishedRepairAndResubmitARejectedOne() throws Exception {
        Backend backend = Backend.start();
        Activity mine = tapToStart(onlineRepair(), R.id.rl_Repair, MaintainOrder.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView rv = mine.findViewById(R.id.rvMaintainOrder);
        // Also waits for the second row's view holder, since the test clicks it next.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2
                && rv.findViewHolderForAdapterPosition(1) != null, 8000));

        // the finished one (newest first: the rejected one, then the finished one)
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = AppRun.nextStarted(mine, 3000);
        // The detail screen gets the order's state as a string extra; "3" is the finished one that
        // can be rated.
        assertEquals("3", detail.getStringExtra("state"));
        Activity finished = AppRun.start(detail);
        // On a finished order the detail's publish button leads to the rating screen.
        Activity rate = tapToStart(finished, R.id.MaintainDetail_Txt_Publish, MaintainAppraise.class);
        rate.findViewById(R.id.Maintain_Appraise_LL_VeryGood).performClick();
        ((EditText) rate.findViewById(R.id.Maintain_Appraise_Edt_Content)).setText("师傅来得很快");
        rate.findViewById(R.id.Maintain_Appraise_Txt_Publish).performClick();
        // Rating moves the stored repair from state 3 to 4, and the text goes into "evaluate".
        assertTrue(AppRun.waitFor(() -> repair(backend, "1").get("state").getAsInt() == 4, 8000));
        assertEquals("师傅来得很快", repair(backend, "1").get("evaluate").getAsString());

        // the rejected one: change the description and send it again
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent rejected = AppRun.nextStarted(mine, 3000);
        // State "-1" marks the rejected order, whose publish button leads to the resubmit form.
        assertEquals("-1", rejected.getStringExtra("state"));
        Activity fix = tapToStart(AppRun.start(rejected), R.id.MaintainDetail_Txt_Publish, RejectMaintainActivity.class);
        TextView address = fix.findViewById(R.id.Maintain_Txt_Address);
        // The resubmit form is filled from the rejected order, so its address appears once loaded.
        assertTrue(AppRun.waitFor(() -> "3栋2单元楼道".equals(address.getText().toString()), 8000));
        ((EditText) fix.findViewById(R.id.Maintain_Edt_Detail)).setText("3楼楼道灯不亮");
        fix.findViewById(R.id.Maintain_Txt_Repairs).performClick();
        // Resubmitting puts the order back to state 0, and the new description is stored as
        // "feedback".
        assertTrue(AppRun.waitFor(() -> repair(backend, "2").get("state").getAsInt() == 0, 8000));
        assertEquals("3楼楼道灯不亮", repair(backend, "2").get("feedback").getAsString());
    }
}
