/*
 * Exercises help and feedback, reached from the Me tab. In the first test a question opens its
 * answer, and the feedback form refuses to post without a contact, then posts and closes. The
 * second test attaches a picture through the album choice, with TakePhotoImpl primed to return a
 * temp file. It waits for the upload, deletes the picture, and checks that the posted feedback
 * carries no picture id. Posted feedback is read back from the backend's feedbacks list by its
 * content.
 */
package com.us150804.youlife.mine;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.server.Backend;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and feedback: the questions, one answer, and posting feedback. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
    @Test
    public void readsAnAnswerAndPostsFeedback() throws Exception {
        Activity help = MeRun.open(MeRun.meTab(), R.id.tvHelp);
        MeRun.assertShows(MeRun.screen(help), "如何修改密码？");
        Activity detail = MeRun.open(help, MeRun.withText(MeRun.screen(help), "如何修改密码？"));
        MeRun.assertShows(MeRun.screen(detail), "在“设置-修改密码”中通过验证码重置密码。");

        Activity post = MeRun.open(help, R.id.tvHelpAndFeedback);
        ((EditText) post.findViewById(R.id.etPostFeedbackContent)).setText("门禁打不开");
        post.findViewById(R.id.tvPostFeedback).performClick();
        // With content but no contact, the post is stopped with a toast asking for contact
        // details.
        assertEquals("请填写联系方式", AppRun.toast());
        ((EditText) post.findViewById(R.id.etPostFeedbackContect)).setText("13800000001");
        post.findViewById(R.id.tvPostFeedback).performClick();
        // The activity finishing after the click shows that the post went through; the row is read
        // only after that.
        assertTrue(AppRun.waitFor(post::isFinishing, 5000));
        JsonObject sent = MeRun.row("feedbacks", "content", "门禁打不开");
        assertEquals("13800000001", sent.get("linkinfo").getAsString());
    }

    @Test
    public void aDeletedPictureIsNotSentWithTheFeedback() throws Exception {
        Activity post = MeRun.open(MeRun.open(MeRun.meTab(), R.id.tvHelp), R.id.tvHelpAndFeedback);
        File picture = File.createTempFile("feedback", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(post.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // TakePhotoImpl is primed so that the album choice below yields this temp file's path.
        TakePhotoImpl.setNextResult(picture.getPath());
        post.findViewById(R.id.ivPostFeedback).performClick();
        MeRun.clickText(MeRun.dialog(), post.getString(R.string.dialog_album));
        // uploaded once its loading dialog is gone
        JsonObject pictures = Backend.start().state.table("pictures");
        // The upload counts as done only when the pictures table holds one entry and the latest
        // dialog, the loading one, is no longer showing. The test waits up to eight seconds.
        assertTrue(AppRun.waitFor(() -> pictures.size() == 1 && !ShadowDialog.getLatestDialog().isShowing(), 8000));
        // the picture carries the login token: it goes over https
        assertTrue(Backend.start().log.contains("timesres.service.example /resources/uploadpic"));
        // The upload request must appear in the backend's log but not in its cleartext record.
        assertFalse(Backend.start().cleartext.toString().contains("timesres.service.example /resources/uploadpic"));
        post.findViewById(R.id.ivPostFeedbackDelete).performClick();
        ((EditText) post.findViewById(R.id.etPostFeedbackContent)).setText("门禁打不开");
        ((EditText) post.findViewById(R.id.etPostFeedbackContect)).setText("13800000001");
        post.findViewById(R.id.tvPostFeedback).performClick();
        assertTrue(AppRun.waitFor(post::isFinishing, 5000));
        JsonElement pic = MeRun.row("feedbacks", "content", "门禁打不开").get("picid");
        // After the deletion, the picture id may be absent, JSON null or empty, and any of these
        // passes.
        assertTrue(pic == null || pic.isJsonNull() || pic.getAsString().isEmpty());
    }
}
