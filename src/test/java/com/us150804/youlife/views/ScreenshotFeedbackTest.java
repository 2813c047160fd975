package com.us150804.youlife.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screenshot is offered for annotating, and the annotated picture goes with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotFeedbackTest {

    @Test
    public void aScreenshotIsAnnotatedAndSentAsFeedback() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        File shot = new File(main.getCacheDir(), "Screenshot_1.png");
        ImageUtils.save(Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888), shot, Bitmap.CompressFormat.PNG);

        // what the screenshot observer reports, then the prompt the app shows three seconds later
        new SnapShotTakeCallBack(main.getApplicationContext()).snapShotTaken(shot.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow prompt = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        prompt.getContentView().findViewById(R.id.shotImg).performClick();

        Intent edit = AppRun.nextStarted(main, 3000);
        assertEquals(ScreenShotEditActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = AppRun.start(edit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user annotates
        editor.findViewById(R.id.toFankui).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent feedback = AppRun.nextStarted(editor, 3000);
        assertEquals(PostFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        String picture = feedback.getStringExtra("filepath");
        assertTrue(new File(Environment.getExternalStorageDirectory(), picture).length() > 0);

        // the form attaches the picture (uploaded), and the feedback goes with it
        JsonObject pictures = Backend.start().state.table("pictures");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = AppRun.start(feedback);
        // uploaded, and the form has the answer once its loading dialog is gone
        assertTrue(AppRun.waitFor(() -> pictures.size() == 1 && !ShadowDialog.getLatestDialog().isShowing(), 8000));
        ((EditText) form.findViewById(R.id.etPostFeedbackContent)).setText("这里显示不全");
        ((EditText) form.findViewById(R.id.etPostFeedbackContect)).setText("13800000001");
        form.findViewById(R.id.tvPostFeedback).performClick();
        assertTrue(AppRun.waitFor(form::isFinishing, 5000));
        JsonObject sent = MeRun.row("feedbacks", "content", "这里显示不全");
        assertEquals(pictures.getAsJsonObject("pic1").get("fileurl").getAsString(), sent.get("picid").getAsString());
    }
}
