/*
 * Drives vehicle declaration through the app's screens while reading and changing the backend's
 * stored state. The first test opens the car list through the all-services page, fills and submits
 * a declaration with two licence photos, then deletes the car that was already there. The second
 * test opens the list by router path. It checks that a plate already stored is refused, and that
 * the same plate passes the duplicate check once its record is marked rejected. Helpers wait for
 * dialogs and toasts, find a car by plate in the backend's housecars list, and count uploaded
 * pictures. Every wait has a limit in milliseconds.
 */
package com.us150804.youlife.index;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.app.widget.carnumberinput.CarNumberInputLayout;
import com.us150804.youlife.index.mvp.model.entity.CarReport;
import com.us150804.youlife.index.mvp.view.activity.AllServiceActivity;
import com.us150804.youlife.index.mvp.view.activity.CarReportListActivity;
import com.us150804.youlife.index.mvp.view.activity.CarReportingActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

import org.devio.takephoto.app.TakePhotoImpl;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.us150804.youlife.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 车辆通行申报 from "更多功能": the houses with their cars, declaring a car with its licence photos, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDeclarationTest {
    @Test
    public void listsDeclaresAndDeletesCars() throws Exception {
        // Granted before any screen opens, so the photo steps below run with write access to
        // external storage.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend backend = Backend.start();
        MainActivity main = HomeTabRun.loggedIn();
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        AllServiceActivity all = (AllServiceActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView more = ((RecyclerView) all.findViewById(R.id.rvQuickTabAll)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rvQuickTabItem);
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Built with buildActivity instead of AppRun.start so the controller is kept. Later,
        // pause().resume() on it replays the list's lifecycle to reload it.
        ActivityController<CarReportListActivity> listRun = Robolectric.buildActivity(CarReportListActivity.class, AppRun.nextStarted(all, 3000)).setup();
        CarReportListActivity list = listRun.get();
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        // One group, the user's single house, with 1 car before anything is declared.
        AppRun.waitFor(() -> groups.getAdapter().getItemCount() == 1, 8000);
        View group = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("幸福家园", text(group, R.id.tvCommunity));
        assertEquals("共（1）辆车", text(group, R.id.tvCarNum));

        // declare 冀A88888 on this house
        group.findViewById(R.id.tvAddCarReport).performClick();
        CarReportingActivity form = (CarReportingActivity) AppRun.start(AppRun.nextStarted(list, 3000));
        assertEquals("【幸福家园1号楼1单元101】车辆通行申请", AppRun.text(form, R.id.tvCommunity));
        ViewGroup plate = form.findViewById(R.id.carNumberInput);
        String number = "冀A88888";
        // The plate input has one EditText per character. Each of the 7 characters of 冀A88888 goes
        // into the child at its own index.
        for (int i = 0; i < number.length(); i++) {
            ((EditText) plate.getChildAt(i)).setText(String.valueOf(number.charAt(i)));
        }
        // Four bytes in a temp file named .jpg. TakePhotoImpl.setNextResult hands its path to the
        // next photo pick, so the album choice needs no real gallery.
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        for (int id : new int[]{R.id.ivXingshizhengLeft, R.id.ivXingshizhengRight}) {
            TakePhotoImpl.setNextResult(photo.getPath());
            form.findViewById(id).performClick();
            pick(form.getString(R.string.dialog_album), 0);
            // Read after the album option is tapped, and the upload is expected to land after this
            // read. With 0 stored pictures, the first photo waits for 1 and the second for 2, so
            // the two uploads are finished one after the other.
            int uploads = uploads(backend) + 1;
            AppRun.waitFor(() -> uploads(backend) == uploads, 8000);
        }
        // the pickers' first options: 本田, 白色
        form.findViewById(R.id.llCarBrand).performClick();
        // pick finds the dialog that holds the title text and taps its tvSure. This takes the
        // picker's first option unchanged.
        pick("车辆品牌", R.id.tvSure);
        form.findViewById(R.id.llCarColor).performClick();
        pick("车身颜色", R.id.tvSure);
        assertEquals("本田", text(form.getWindow().getDecorView(), R.id.tvCarBrand));
        ((EditText) form.findViewById(R.id.etCarOwnerName)).setText("张三");
        ((EditText) form.findViewById(R.id.etCarOwnerID)).setText("130102199005011234");
        form.findViewById(R.id.tvOK).performClick();
        // The form finishing marks that the declaration went through. Only after that is the car
        // looked up in the backend.
        AppRun.waitFor(form::isFinishing, 8000);
        JsonObject car = car(backend, number);
        assertNotNull(car);
        // A fresh declaration is stored with checkState 0. The second test sets 2 to mark a
        // rejection.
        assertEquals(0, car.get("checkState").getAsInt());
        assertEquals("白色", car.get("color").getAsString());
        // drivingPic holds the address the upload returned, not the local temp path.
        assertTrue(car.get("drivingPic").getAsString().startsWith("https://images.example/upload/"));
        // the licence photos carry the login token: they go over https
        assertTrue(backend.log.contains("res.example /resources/uploadpic"));
        assertFalse(backend.cleartext.toString().contains("res.example /resources/uploadpic"));

        // back on the list: two cars; delete the passed one
        listRun.pause().resume();
        AppRun.waitFor(() -> "共（2）辆车".equals(text(groups.findViewHolderForAdapterPosition(0).itemView, R.id.tvCarNum)), 8000);
        // Tapping the group expands it. The holder is looked up again afterwards because expanding
        // can rebind the row.
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null, 3000);
        RecyclerView cars = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvCarReport);
        // The nested car list is visible only once expanded. Its first row is the car that was
        // there before, 冀A12345.
        AppRun.waitFor(() -> cars.getVisibility() == View.VISIBLE && cars.findViewHolderForAdapterPosition(0) != null, 3000);
        assertEquals("冀A12345", text(cars.findViewHolderForAdapterPosition(0).itemView, R.id.tvCarPlate));
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // Id 0 taps the 确定 text itself in the confirm dialog.
        pick("确定", 0);
        // The deletion is checked in the backend's housecars list, not on screen.
        AppRun.waitFor(() -> car(backend, "冀A12345") == null, 8000);
        assertNull(car(backend, "冀A12345"));
    }

    @Test
    public void aPlateStillDeclaredCannotBeDeclaredAgainARejectedOneCan() throws Exception {
        MainActivity main = HomeTabRun.loggedIn();
        // Opens the car list straight by its router path, skipping the quick grid.
        ARouter.getInstance().build("/index/carreportlist").navigation(main);
        CarReportListActivity list = (CarReportListActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> groups.getAdapter().getItemCount() == 1, 8000);
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddCarReport).performClick();
        CarReportingActivity form = (CarReportingActivity) AppRun.start(AppRun.nextStarted(list, 3000));
        assertEquals("【幸福家园1号楼1单元101】车辆通行申请", AppRun.text(form, R.id.tvCommunity));
        ViewGroup plate = form.findViewById(R.id.carNumberInput);
        String number = "冀A12345";
        for (int i = 0; i < number.length(); i++) {
            ((EditText) plate.getChildAt(i)).setText(String.valueOf(number.charAt(i)));
        }
        // 冀A12345 is already stored for this house, so submitting with only the plate is refused
        // with this toast. No photo was chosen, so the duplicate check must come before the photo
        // check.
        form.findViewById(R.id.tvOK).performClick();
        assertEquals("该车牌已经提交过了", toast());

        // the property rejected it: "重新申报" opens the form with the plate, which may go again (on to the photos)
        car(Backend.start(), number).addProperty("checkState", 2);
        list.onRefresh();
        // Polls the adapter's CarReport item rather than the row's views, until the reloaded data
        // carries checkState 2.
        AppRun.waitFor(() -> {
            RecyclerView.ViewHolder g = groups.findViewHolderForAdapterPosition(0);
            RecyclerView cars = g == null ? null : g.itemView.findViewById(R.id.rvCarReport);
            return cars != null && ((CarReport) ((BaseQuickAdapter) cars.getAdapter()).getItem(0)).getCheckState() == 2;
        }, 8000);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        View[] rejected = new View[1];
        // Rows can be rebound while the group expands, so each pass looks up the group, its nested
        // list and its first row afresh. The row is kept only once its status reads 已驳回, and the
        // one-element array carries it out of the lambda.
        AppRun.waitFor(() -> {
            RecyclerView.ViewHolder g = groups.findViewHolderForAdapterPosition(0);
            RecyclerView cars = g == null ? null : g.itemView.findViewById(R.id.rvCarReport);
            RecyclerView.ViewHolder c = cars == null ? null : cars.findViewHolderForAdapterPosition(0);
            rejected[0] = c != null && "已驳回".equals(text(c.itemView, R.id.tvStatus)) ? c.itemView : null;
            return rejected[0] != null;
        }, 8000);
        rejected[0].findViewById(R.id.tvReportAgain).performClick();
        form = (CarReportingActivity) AppRun.start(AppRun.nextStarted(list, 3000));
        // Re-declaring fills the form with the rejected record's plate.
        assertEquals(number, ((CarNumberInputLayout) form.findViewById(R.id.carNumberInput)).getCode());
        // The toast count is taken before the tap, so the wait below sees a new toast. Otherwise
        // getLatestToast would still return the earlier duplicate-plate toast.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.tvOK).performClick();
        AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts, 2000);
        // This time the plate gets past the duplicate check, and the form stops at the missing
        // licence photo.
        assertEquals("请上传行驶本信息页", toast());
    }

    /** the text of the last toast (the app's toasts show their text in a view of their own) */
    private static String toast() {
        // Returns whatever toast is latest. A caller that needs a fresh one counts toasts first,
        // as the second test does.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 2000);
        return textIn(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first search that returns the first TextView with non-empty text, or null when none
     * has any. The toast's own view is searched child by child.
     */
    private static String textIn(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** in the showing dialog that holds this text, taps the view with this id (0: the text itself) */
    private static void pick(String text, int id) {
        // getShownDialogs can list dialogs that were later dismissed, so only those still showing
        // are searched. The array lets the lambda hand out the view it found.
        View[] target = new View[1];
        AppRun.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View found = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
                if (found != null) {
                    target[0] = id == 0 ? found : d.getWindow().getDecorView().findViewById(id);
                    return true;
                }
            }
            return false;
        }, 8000);
        // The click happens once, outside the polling lambda, after the dialog has been found.
        target[0].performClick();
    }

    private static int uploads(Backend backend) {
        // Each upload adds one row to the backend's pictures table.
        return backend.state.table("pictures").size();
    }

    private static JsonObject car(Backend backend, String number) {
        // Linear search by plate that returns null when no car has it. The deletion wait polls for
        // that null.
        for (JsonElement e : backend.state.list("housecars")) {
            if (number.equals(e.getAsJsonObject().get("number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The id must name a TextView under the given view.
     */
    private static String text(View from, int id) {
        return ((TextView) from.findViewById(id)).getText().toString();
    }
}
