/*
 * Follows one complaint end to end under Robolectric. The Home quick key opens the complaint form,
 * a small file picked through the album choice is uploaded to the Backend, and the typed text is
 * submitted. The app then moves to the complaint list and on to the new entry's detail. Assertions
 * check both the screens reached and the Backend state, that is, the uploaded-file list and the
 * last work order. This ties the server record to what the list and detail screens show.
 */
package com.us150804.youlife.suggestion;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints and suggestions: Home 'newcomplaint' key -> write one with a photo -> my complaints -> its detail. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    @Test
    public void fileAComplaintWithAPhotoThenSeeItInMyComplaints() throws Exception {
        Backend backend = Backend.start();
        // The returned Intent is the one the quick key starts, and its target is checked before
        // the form is launched.
        Intent intent = PropertyRun.tapQuickKey("newcomplaint", "0100050000");
        assertEquals(SuggestionMainActivity.class.getName(), intent.getComponent().getClassName());
        Activity form = AppRun.start(intent);

        // a photo from the album: the add cell, then "相册" in the sheet
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only a few bytes are written, because the test needs a real file path for the picker
            // result and later matches the upload by its file name.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The permission grant and the queued picker result are set before the add cell is
        // clicked, so the album choice made afterwards returns this path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePhotoImpl.setNextResult(photo.getPath());
        GridView grid = form.findViewById(R.id.gvSuggestion);
        // The add cell's view is taken from the adapter at position 0 and handed to
        // performItemClick with that same position.
        View add = grid.getAdapter().getView(0, null, grid);
        grid.performItemClick(add, 0, 0);
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        assertTrue("photo uploaded", AppRun.waitFor(() -> backend.state.list("uploadedFiles").size() > 0
                && backend.state.list("uploadedFiles").toString().contains("lamp.jpg"), 8000));

        ((EditText) form.findViewById(R.id.etSuggestionContent)).setText("3栋楼道灯坏了一周");
        // The condition never holds, so this is a plain 300 ms pause that lets queued work run
        // before the submit tap.
        AppRun.waitFor(() -> false, 300);
        form.findViewById(R.id.tvSuggestionSubmit).performClick();
        Intent listIntent = AppRun.nextStarted(form, 8000);
        assertEquals(SuggestionListActivity.class.getName(), listIntent.getComponent().getClassName());
        assertTrue("success toast", AppRun.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppRun.withText(ShadowToast.getLatestToast().getView(), "提交成功") != null, 3000));
        JsonArray orders = backend.state.list("workOrders");
        // The last work order in the Backend list is the newest, so the assertions read the one
        // this submit added.
        JsonObject filed = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3栋楼道灯坏了一周", filed.get("complaintDetails").getAsString());
        assertEquals(1, filed.getAsJsonArray("attachmentIds").size());

        Activity list = AppRun.start(listIntent);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // A size of 2 expects the new complaint beside one the Backend already held, and position
        // 0 must have a bound view holder before it can be clicked.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2
                && rv.findViewHolderForAdapterPosition(0) != null, 8000));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = AppRun.nextStarted(list, 3000);
        assertEquals(SuggestionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen is keyed by the work order code the Backend assigned, which is passed
        // to it as an Intent extra.
        assertEquals(filed.get("workOrderCode").getAsString(), detailIntent.getStringExtra("workOrderCode"));
        Activity detail = AppRun.start(detailIntent);
        assertTrue(AppRun.waitFor(() -> AppRun.withText(detail.getWindow().getDecorView(), "3栋楼道灯坏了一周") != null
                && AppRun.withText(detail.getWindow().getDecorView(), "未处理") != null, 8000));
    }
}
