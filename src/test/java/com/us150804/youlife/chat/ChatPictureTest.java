/*
 * Sends a photo in a private chat with the test acting as the camera. It reads the file name the
 * capture intent names, writes a few bytes under that name in the app's photo directory, and
 * answers RESULT_OK to the chat. It then waits for sent(backend, 1) to hold a picture message to
 * user 10002 whose file URL ends with the same name. It also checks that the image row shows, that
 * the more panel closed, and that the upload is in the backend's log but not in its cleartext log.
 */
package com.us150804.youlife.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.us150804.youlife.chat.PrivateChatTest.lastRow;
import static com.us150804.youlife.chat.PrivateChatTest.sent;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat: a photo taken with the camera is uploaded and sent, and shows in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureTest {

    @Test
    public void sendsAPhotoFromTheCamera() throws Exception {
        Backend backend = Backend.start();
        Activity chat = PrivateChatTest.openChat(NeighbourFeedTest.startLoggedIn());
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat.findViewById(R.id.Chatting_Img_Pic).performClick();
        chat.findViewById(R.id.Chatting_Txt_Camera).performClick();
        Intent capture = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera writes its photo to the file it was handed and answers OK
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last path segment is used: the file is written to CacheDir's photo path plus
        // chat_temp.jpg, and the later fileurl check expects that same name.
        assertEquals("chat_temp.jpg", output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(CacheDir.INSTANCE.getAppFilesPhoto() + output.getLastPathSegment())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // No data intent is needed, since the photo is taken from the output file and not from the
        // result.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);

        // sent(backend, 1) stays null until such a message reaches the backend, so it is polled
        // for up to 5 seconds.
        assertTrue(pass(() -> sent(backend, 1) != null, 5000));
        assertEquals("10002", sent(backend, 1).get("touserid").getAsString());
        assertTrue(sent(backend, 1).get("fileurl").getAsString().endsWith("/chat_temp.jpg"));
        assertTrue(pass(() -> lastRow(chat).findViewById(R.id.img_msgitem_image).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, chat.findViewById(R.id.layout_more).getVisibility());
        // the photo carries the login token: it goes over https
        assertTrue(backend.log.contains("upload.example /resources/uploadpic"));
        assertFalse(backend.cleartext.toString().contains("upload.example /resources/uploadpic"));
    }
}
