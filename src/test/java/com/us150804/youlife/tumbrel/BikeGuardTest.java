/*
 * Exercises the bike anti-theft screens under Robolectric, entered through a Home quick key,
 * against a Backend. The Backend's state lists, log and cleartext record are read back after each
 * action. openGuard opens the hub, and follow asserts and starts each next screen, so every test
 * walks from the hub to a list or form and on to its detail. The tests cover adding, locking,
 * sharing, deleting, timed-lock settings, code scanning and alarm records. Each checks both the
 * screen reached and the Backend data.
 */
package com.us150804.youlife.tumbrel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.jumpRight.UserPowerFeatureCode;
import com.us150804.youlife.server.Backend;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.parkingerror.PlateCorrectionTest.tapQuickKey;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.row;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bike anti-theft, from the Home quick key "bicycle". */
@RunWith(RobolectricTestRunner.class)
public class BikeGuardTest {
    /**
     * Tests read this Backend's state lists, log and cleartext record, and may register handlers
     * on it before opening the hub.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    private Activity openGuard() throws Exception {
        // The quick key is tapped with its label and feature code, and the resulting Intent must
        // name TumbrelGuard before it is started.
        Intent next = tapQuickKey(backend, "bicycle", "二轮车防盗", UserPowerFeatureCode.BICYCLE_FEATURE_CODE);
        assertEquals(TumbrelGuard.class.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    private static Activity follow(Activity from, Class<?> expected) throws Exception {
        // Waits up to 3000 ms for the next activity that from starts, asserts its class, then
        // starts it, so a wrong screen fails at this step rather than later.
        Intent next = AppRun.nextStarted(from, 3000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    /** The hub's three rows show their words and a finger on each word opens that row's screen. */
    @Test
    public void theHubsRowsShowTheirWordsAndATapOpensEach() throws Exception {
        Activity guard = openGuard();
        Object[][] rows = {{"添加二轮车", AddTumbrel.class}, {"我的二轮车", BicycleManagerActivity.class}, {"二轮车警报记录", TumbrelAlarmRecord.class}};
        // Each row's started intent is checked right after its own tap, before the next word is
        // tapped on the same hub.
        for (Object[] row : rows) {
            AppRun.tapWord(guard, (String) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), AppRun.nextStarted(guard, 3000).getComponent().getClassName());
        }
    }

    @Test
    public void aBikeIsRegisteredInAChosenCommunityWithACodeTagAndLocked() throws Exception {
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_add).performClick();
        Activity add = follow(guard, AddTumbrel.class);
        add.findViewById(R.id.chosecommunity_txt).performClick();
        Activity select = follow(add, CommunitySelectActivity.class);
        RecyclerView communities = select.findViewById(R.id.recyclerView);
        // More than one item is required because row 1 is the one picked, and the list fills
        // asynchronously.
        assertTrue(AppRun.waitFor(() -> communities.getAdapter() != null && communities.getAdapter().getItemCount() > 1, 8000));
        row(communities, 1).performClick();
        TextView community = add.findViewById(R.id.chosecommunity_txt);
        // The choice is read back on the add form that was started earlier, so the wait polls that
        // form's text, not the selector.
        assertTrue(AppRun.waitFor(() -> !community.getText().toString().isEmpty(), 3000));

        // a photo of the bike: the example pictures first, then the album
        File photo = File.createTempFile("bike", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePhotoImpl.setNextResult(photo.getPath());
        ListView pics = add.findViewById(R.id.pic_list);
        // The last item of the picture list is clicked. The first dialog shows example pictures
        // and is closed by its R.id.Ikonw button, after which the latest dialog is the photo
        // sheet.
        pics.performItemClick(null, pics.getAdapter().getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.Ikonw).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.dialog_album)).performClick();
        // The count reaching 2 shows that the chosen photo joined the picture list.
        assertTrue(AppRun.waitFor(() -> pics.getAdapter().getCount() == 2, 8000));
        ((EditText) add.findViewById(R.id.tumbrelname_edit)).setText("爱玛");
        ((EditText) add.findViewById(R.id.color_edit)).setText("红色");
        add.findViewById(R.id.addtiaoma_txt).performClick();
        ListView codes = add.findViewById(R.id.tiaoma_list);
        // Tapping add-code inserts a row, and the list is laid out so that getChildAt(0) exists
        // before typing into it.
        AppRun.layOut(codes, 3000);
        ((EditText) codes.getChildAt(0).findViewById(R.id.content_edit)).setText("860000000000009");
        AppRun.tapWord(add, "提交");
        // Submitting opens a dialog whose lock button is chosen, which is why islock is expected
        // to be 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_lock).performClick();
        JsonArray bikes = backend.state.list("bikes");
        // The Backend list reaching two bikes puts the new one at index 1.
        assertTrue(AppRun.waitFor(() -> bikes.size() == 2, 8000));
        JsonObject bike = bikes.get(1).getAsJsonObject();
        assertEquals("爱玛", bike.get("brand").getAsString());
        assertEquals(community.getText().toString(), bike.get("communityname").getAsString());
        assertEquals("860000000000009", bike.getAsJsonArray("device").get(0).getAsJsonObject().get("deviceno").getAsString());
        assertEquals(1, bike.get("islock").getAsInt());
        // the photo and the bike carry the login token: they go over https
        assertFalse(backend.cleartext.toString().contains("bikeservice.example"));
    }

    @Test
    public void myBikeIsLockedFromTheListAndSharedFromItsDetail() throws Exception {
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_me).performClick();
        Activity mine = follow(guard, BicycleManagerActivity.class);
        ListView list = mine.findViewById(R.id.bicyList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 8000));
        AppRun.layOut(list, 3000);
        // The lock tap goes to the first row, and the assertion polls the same JsonObject from the
        // Backend list, which is updated in place.
        list.getChildAt(0).findViewById(R.id.lock_state).performClick();
        JsonObject bike = backend.state.list("bikes").get(0).getAsJsonObject();
        assertTrue(AppRun.waitFor(() -> bike.get("islock").getAsInt() == 1, 8000));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = follow(mine, TumbrelDetail.class);
        TextView brand = detail.findViewById(R.id.pinpai_txt);
        assertTrue(AppRun.waitFor(() -> brand.getText().toString().contains("雅迪"), 8000));
        detail.findViewById(R.id.gongxiang_linear).performClick();
        Activity share = follow(detail, ShareTumbrel.class);
        share.findViewById(R.id.rl_addSharePeople).performClick();
        Activity people = follow(share, AddSharePeopleActivity.class);
        ((EditText) people.findViewById(R.id.cet_share_name)).setText("李");
        ((EditText) people.findViewById(R.id.cet_share_phone)).setText("13800000007");
        // The first send uses a one-character name and must produce the length toast, while the
        // second, with two characters, must add one share entry with the phone.
        people.findViewById(R.id.tv_send_power).performClick();
        assertTrue(AppRun.waitFor(() -> "共享人名称应为2-4个字符".equals(toast()), 2000));
        ((EditText) people.findViewById(R.id.cet_share_name)).setText("李四");
        people.findViewById(R.id.tv_send_power).performClick();
        assertTrue(AppRun.waitFor(() -> bike.getAsJsonArray("share").size() == 1, 8000));
        assertEquals("13800000007", bike.getAsJsonArray("share").get(0).getAsJsonObject().get("mobilephone").getAsString());
    }

    /** A timed-lock reply that carries no settings still closes the loading dialog. */
    /** Deleting a bike from my list sends the token over https. */
    @Test
    public void aBikeIsDeletedOverHttps() throws Exception {
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_me).performClick();
        Activity mine = follow(guard, BicycleManagerActivity.class);
        ListView list = mine.findViewById(R.id.bicyList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 8000));
        AppRun.layOut(list, 3000);
        // The long-click listener is called directly with the first row, then the confirm word in
        // the resulting dialog is tapped.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppRun.waitFor(() -> backend.state.list("bikes").size() == 0, 8000));
        // The delete request must not appear in the Backend's cleartext record.
        assertFalse(backend.cleartext.toString().contains("api.appserver.example /bike/deletebike"));
    }

    @Test
    public void aTimedLockReplyWithoutSettingsClosesTheLoadingDialog() throws Exception {
        // This handler answers with an ok reply and a null body, so the timed-lock screen receives
        // a reply that carries no settings.
        backend.on("api.bikeservice.example", "/bike/getbiketimeset", c -> Backend.ok(null));
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_me).performClick();
        Activity mine = follow(guard, BicycleManagerActivity.class);
        ListView list = mine.findViewById(R.id.bicyList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 8000));
        AppRun.layOut(list, 3000);
        list.getChildAt(0).findViewById(R.id.txt_timing).performClick();
        follow(mine, Tumbrel_TimingLock.class);
        // Both conditions must hold: the request reached the Backend, and the latest dialog is no
        // longer showing.
        assertTrue(AppRun.waitFor(() -> backend.log.toString().contains("getbiketimeset") && !ShadowDialog.getLatestDialog().isShowing(), 8000));
    }

    @Test
    public void aScannedCodeKeepsTheCodeTypedIntoAnotherRow() throws Exception {
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_add).performClick();
        Activity add = follow(guard, AddTumbrel.class);
        ListView codes = add.findViewById(R.id.tiaoma_list);
        AppRun.layOut(codes, 3000);
        ((EditText) codes.getChildAt(0).findViewById(R.id.content_edit)).setText("860000000000009");
        add.findViewById(R.id.addtiaoma_txt).performClick();
        AppRun.layOut(codes, 3000);
        ((EditText) codes.getChildAt(1).findViewById(R.id.content_edit)).setText("860000000000010");
        // Row 0's scan button starts an activity for result, and the result is delivered directly
        // with a code extra.
        codes.getChildAt(0).findViewById(R.id.bindmanager_img).performClick();
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "860000000000011"));
        AppRun.layOut(codes, 3000);
        // The scanned code replaces only row 0, and row 1 must keep its typed code after the list
        // is laid out again.
        assertEquals("860000000000011", ((EditText) codes.getChildAt(0).findViewById(R.id.content_edit)).getText().toString());
        assertEquals("860000000000010", ((EditText) codes.getChildAt(1).findViewById(R.id.content_edit)).getText().toString());
    }

    @Test
    public void aRepeatDayCancelledInThePickerIsNotSaved() throws Exception {
        // The timeset is seeded with week days "1,2,3", which the screen must render as the range
        // text asserted below.
        JsonObject timeset = new JsonObject();
        timeset.addProperty("isopen", 1);
        timeset.addProperty("opentype", 1);
        timeset.addProperty("opensettime", "07:30");
        timeset.addProperty("opensetweek", "1,2,3");
        Activity guard = openGuard();
        // The timeset is attached to the Backend's first bike after openGuard, so the list and
        // timing screens fetched later carry it.
        JsonObject bike = backend.state.list("bikes").get(0).getAsJsonObject();
        bike.add("timeset", timeset);
        guard.findViewById(R.id.rel_me).performClick();
        Activity mine = follow(guard, BicycleManagerActivity.class);
        ListView list = mine.findViewById(R.id.bicyList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 8000));
        AppRun.layOut(list, 3000);
        list.getChildAt(0).findViewById(R.id.txt_timing).performClick();
        Activity timing = follow(mine, Tumbrel_TimingLock.class);
        TextView days = timing.findViewById(R.id.timing_txt_unlock_chongfu);
        assertTrue(AppRun.waitFor(() -> "每周一至周三".equals(days.getText().toString()), 8000));
        timing.findViewById(R.id.timing_ll_unlock_chongfu).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AdapterView<?> week = picker.findViewById(R.id.xingqixuanze);
        // Position 5 is ticked and then the picker is cancelled, so saving must still send the
        // original week string.
        week.getOnItemClickListener().onItemClick(week, null, 5, 5); // Saturday ticked
        withText(picker, "取消").performClick();
        AppRun.tapWord(timing, "保存");
        // Saving replaces the timeset object, so a new reference shows the save reached the
        // Backend.
        assertTrue(AppRun.waitFor(() -> bike.getAsJsonObject("timeset") != timeset, 8000));
        assertEquals("1,2,3", bike.getAsJsonObject("timeset").get("opensetweek").getAsString());
    }

    @Test
    public void aBikeWithoutACodeTagIsNotLocked() throws Exception {
        Activity guard = openGuard();
        JsonObject bike = backend.state.list("bikes").get(0).getAsJsonObject();
        // An empty device list with ishavedevice 0 leaves the bike without a code tag, so the lock
        // tap must be refused with a toast and islock must stay 0.
        bike.add("device", new JsonArray());
        bike.addProperty("ishavedevice", 0);
        guard.findViewById(R.id.rel_me).performClick();
        Activity mine = follow(guard, BicycleManagerActivity.class);
        ListView list = mine.findViewById(R.id.bicyList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 8000));
        AppRun.layOut(list, 3000);
        AppRun.waitFor(() -> false, 1100); // the tap guard (real time) may still hold an earlier test's lock tap
        list.getChildAt(0).findViewById(R.id.lock_state).performClick();
        assertTrue(AppRun.waitFor(() -> "您尚未添加感应条码，无法锁定车辆".equals(toast()), 2000));
        assertEquals(0, bike.get("islock").getAsInt());
    }

    @Test
    public void alarmRecordsShowAndOneIsRemoved() throws Exception {
        Activity guard = openGuard();
        guard.findViewById(R.id.rel_alarm).performClick();
        Activity alarms = follow(guard, TumbrelAlarmRecord.class);
        // The alarm text is awaited first because the records load asynchronously and layOut needs
        // rows to exist.
        assertTrue(AppRun.waitFor(() -> withText(alarms.getWindow().getDecorView(), "您的车辆在锁定状态下发生移动") != null, 8000));
        ListView list = alarms.findViewById(R.id.alarmList);
        AppRun.layOut(list, 3000);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0); // a long press on the record
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The Backend's alarm list reaching zero shows that the removal was applied there.
        assertTrue(AppRun.waitFor(() -> backend.state.list("bikeAlarms").size() == 0, 8000));
    }
}
