/*
 * Publishes a parking space for rent and withdraws it again, against an in-process backend with a
 * fresh backend per test. The space is reached through CarSpaceManageTest's helpers: a logged-in
 * home screen with the parking-space feature, then the space manager, then the space's detail. The
 * form is first sent without a photo, then filled in with a photo from the album, text fields and
 * three bottom-sheet choices. The stored rent record is checked before the test goes to the Me
 * tab's parking list. From there it opens the rental detail and confirms the withdrawal, which
 * must empty the backend's list.
 */
package com.us150804.youlife.rentcarport;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.UserPowerFeatureCode;
import com.us150804.youlife.mine_old.Me_Car_AuthorizationActivity;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentCarportActivity;
import com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity;
import com.us150804.youlife.server.Backend;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.loggedInMain;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.openManager;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.openSpaceDetail;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.shareMenu;
import static com.us150804.youlife.pacarspacemanage.CarSpaceManageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a parking space for rent (from the space's detail), then its rental detail and withdrawal (from the Me tab's parking list). */
@RunWith(RobolectricTestRunner.class)
public class RentCarportTest {
    /**
     * Replaced before each test by setUp, so backend state never carries over between tests.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /**
     * Picks an option for a form row: tapping the row opens a dialog, and the item with the given
     * text in that dialog's views is clicked.
     */
    private static void pick(Activity form, int row, String item) {
        form.findViewById(row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), item).performClick();
    }

    @Test
    public void aSpaceIsPublishedForRentThenWithdrawnFromItsRentalDetail() throws Exception {
        // Logs in with the parking-space feature code enabled; the empty callback leaves the
        // seeded data as it is.
        MainActivity main = loggedInMain(backend, UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE, () -> { });
        Activity detail = openSpaceDetail(openManager(main));
        shareMenu(detail, "长期共享");
        Intent next = AppRun.nextStarted(detail, 3000);
        assertEquals(RentCarportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppRun.start(next);
        // The form opens prefilled with the space it was started from.
        assertEquals("B1-023", ((ItemTextNext) form.findViewById(R.id.itnPlace)).getTextRight());
        form.findViewById(R.id.tvPublic).performClick();
        // Publishing with no photo is refused with a toast, so nothing is stored yet.
        assertTrue(AppRun.waitFor(() -> "请上传照片".equals(toast()), 2000));

        File photo = File.createTempFile("carport", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The photo library is set to hand back this file as the next picked photo, so choosing
        // the album needs no real picker.
        TakePhotoImpl.setNextResult(photo.getPath());
        // Storage permission is granted first, or picking a photo would stop at a permission
        // request.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.rlUploadPic).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        // The no-photo placeholder is hidden only once the picked photo is on the form.
        assertTrue(AppRun.waitFor(() -> form.findViewById(R.id.llNoPic).getVisibility() == android.view.View.GONE, 8000));
        ((ItemTextNext) form.findViewById(R.id.itnTitle)).setTextRight("地下车位长租");
        ((ItemTextNext) form.findViewById(R.id.itnName)).setTextRight("张三");
        ((ItemTextNext) form.findViewById(R.id.itnPhone)).setTextRight("13800000001");
        pick(form, R.id.itnPlaceStyle, "地下");
        pick(form, R.id.itnPlaceMode, "固定");
        pick(form, R.id.itnRentStyle, "按月计费");
        ((EditText) form.findViewById(R.id.etRentMoney)).setText("400");
        ((EditText) form.findViewById(R.id.etdescribe)).setText("靠近电梯");
        form.findViewById(R.id.tvPublic).performClick();
        // A successful publish closes the form.
        assertTrue(AppRun.waitFor(form::isFinishing, 8000));
        // The single record is checked for the space's area id and for the codes stored for the
        // chosen options.
        JsonObject rent = backend.state.list("carportRents").get(0).getAsJsonObject();
        assertEquals("101", rent.get("parkingareaid").getAsString());
        assertEquals("2", rent.get("company").getAsString());
        assertEquals("1", rent.get("position").getAsString());
        // The stored picture address is an https URL.
        assertTrue(rent.get("picurl").getAsString().startsWith("https://"));

        // Me tab -> 车位 -> the space's "查看出租" -> rental detail -> 撤销
        main.findViewById(R.id.ll_me).performClick();
        // The Me tab's content is added after switching tabs, hence the wait for its parking row
        // to exist.
        AppRun.waitFor(() -> main.findViewById(R.id.tvCar) != null, 3000);
        main.findViewById(R.id.tvCar).performClick();
        next = AppRun.nextStarted(main, 3000);
        assertEquals(Me_Car_AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        Activity spaces = AppRun.start(next);
        ListView list = spaces.findViewById(R.id.Car_Authorization_ListView_Unauthorization);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list loads 500 ms after the screen shows
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() > 0, 8000));
        // Lays out the list so its rows exist as child views for getChildAt.
        AppRun.layOut(list, 2000);
        // A space that is up for rent shows this label on its row.
        assertEquals("查看出租", ((TextView) list.getChildAt(0).findViewById(R.id.Room_Authorization_WeiShouQuan_Txt_CarInfo)).getText().toString());
        list.getChildAt(0).findViewById(R.id.Room_Authorization_WeiShouQuan_Linear).performClick();
        next = AppRun.nextStarted(spaces, 3000);
        assertEquals(RentDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity rentDetail = AppRun.start(next);
        TextView title = rentDetail.findViewById(R.id.tvTitle);
        assertTrue(AppRun.waitFor(() -> "地下车位长租".equals(title.getText().toString()), 8000));
        rentDetail.findViewById(R.id.tvCancle).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming the withdrawal removes the rent record from the backend.
        assertTrue(AppRun.waitFor(() -> backend.state.list("carportRents").size() == 0, 8000));
    }
}
