/*
 * Robolectric tests of the screenshot flow. A screenshot report or a media store change makes the
 * app show a prompt popup after a delay, and the prompt opens the editor. The editor leads to the
 * feedback form, which uploads the picture and sends feedback carrying its URL to the fake
 * backend. Main-looper time is advanced by hand with idleFor so the delayed steps run. The second
 * test replaces the media store with the nested Gallery provider and edits its static list before
 * each change notification.
 */
package com.us150804.youlife.views;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.mine.mvp.view.activity.PostFeedbackActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.views.screenshot.CallBack.SnapShotTakeCallBack;
import com.us150804.youlife.views.screenshot.ScreenShotEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screenshot is offered for annotating, and the annotated picture goes with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotFeedbackTest {

    @Test
    public void aScreenshotIsAnnotatedAndSentAsFeedback() throws Exception {
        // Mounted external storage is needed because the editor saves the annotated picture there,
        // as the filepath check below shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        File shot = new File(main.getCacheDir(), "Screenshot_1.png");
        // A blank 72x128 bitmap saved as PNG gives the callback a real file to report.
        ImageUtils.save(Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888), shot, Bitmap.CompressFormat.PNG);

        // what the screenshot observer reports, then the prompt the app shows three seconds later
        new SnapShotTakeCallBack(main.getApplicationContext()).snapShotTaken(shot.getAbsolutePath());
        // Advances the main looper's clock by three seconds so the delayed prompt is posted and
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow prompt = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        prompt.getContentView().findViewById(R.id.shotImg).performClick();

        Intent edit = AppRun.nextStarted(main, 3000);
        assertEquals(ScreenShotEditActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = AppRun.start(edit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user annotates
        editor.findViewById(R.id.toFankui).performClick();
        // One more second lets the editor's click finish its work before the next started Intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent feedback = AppRun.nextStarted(editor, 3000);
        assertEquals(PostFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        String picture = feedback.getStringExtra("filepath");
        // filepath is relative to the external storage directory, and a non-empty file there shows
        // the picture was written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), picture).length() > 0);

        // the form attaches the picture (uploaded), and the feedback goes with it
        JsonObject pictures = Backend.start().state.table("pictures");
        // Granted before the form starts, since it reads the picture from external storage as it
        // opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = AppRun.start(feedback);
        // uploaded, and the form has the answer once its loading dialog is gone
        assertTrue(AppRun.waitFor(() -> pictures.size() == 1 && !ShadowDialog.getLatestDialog().isShowing(), 8000));
        ((EditText) form.findViewById(R.id.etPostFeedbackContent)).setText("这里显示不全");
        ((EditText) form.findViewById(R.id.etPostFeedbackContect)).setText("13800000001");
        form.findViewById(R.id.tvPostFeedback).performClick();
        assertTrue(AppRun.waitFor(form::isFinishing, 5000));
        JsonObject sent = MeRun.row("feedbacks", "content", "这里显示不全");
        // The feedback's picid must equal the fileurl the backend gave the uploaded picture, which
        // is stored under pic1.
        assertEquals(pictures.getAsJsonObject("pic1").get("fileurl").getAsString(), sent.get("picid").getAsString());
    }

    /** The screenshot observer offers a screenshot taken after a photo was deleted from the gallery. */
    @Test
    public void aScreenshotTakenAfterAnImageWasDeletedIsOffered() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Gallery under the media authority, so the app's queries on MediaStore image
        // URIs reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        File shot = new File(main.getCacheDir(), "Screenshot_2.png");
        ImageUtils.save(Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888), shot, Bitmap.CompressFormat.PNG);
        // Kept in seconds, the unit of the media store's date columns, so the rows compare with
        // the screenshot's time.
        long now = System.currentTimeMillis() / 1000;
        ContentResolver resolver = main.getApplicationContext().getContentResolver();

        // the gallery holds two photos, the user deletes one, then takes a screenshot
        Gallery.images.add(new Object[]{"a.jpg", now - 60, "/sdcard/DCIM/a.jpg"});
        Gallery.images.add(new Object[]{"b.jpg", now - 90, "/sdcard/DCIM/b.jpg"});
        // Each notifyChange reports a change on the external images URI, as the media store does,
        // so the observer queries again.
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Removing index 0 deletes a.jpg, the newest photo, so the observer sees fewer rows and an
        // older top entry.
        Gallery.images.remove(0);
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // The screenshot goes in at the front with the current time, which keeps the list newest
        // first.
        Gallery.images.add(0, new Object[]{shot.getName(), now, shot.getAbsolutePath()});
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow prompt = shadowOf(main.getApplication()).getLatestPopupWindow();
        // Null is checked first, since no prompt at all is the failure this test looks for.
        assertTrue(prompt != null && prompt.isShowing());
    }

    /** The media store's images, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test and the instance Robolectric creates share the rows; each row holds
         * name, time and path in that order.
         */
        static final List<Object[]> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores selection and sort order and returns every row in list order, which is why the
         * list is kept newest first; each row needs as many values as the projection has columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] image : images) cursor.addRow(image);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
