/*
 * Records and sends a voice message in a private chat, with Microphone in place of MediaRecorder's
 * shadow so recording has a loudness and leaves a file. The test switches the chat to voice input
 * and presses the talk button with a synthetic down event. It waits for RecordVoiceView.recodeTime
 * to reach 1.4, advances the main looper 3.1 seconds and releases. The backend must then hold a
 * voice message with content "3" and a file named after RecordVoiceView.recodeStart, and the last
 * row must show a bubble reading 3" with its text view hidden.
 */
package com.us150804.youlife.chat;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.views.RecordVoiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static com.us150804.youlife.chat.PrivateChatTest.lastRow;
import static com.us150804.youlife.chat.PrivateChatTest.sent;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat: holding the talk button records a voice message, which is uploaded, sent and shown as a voice row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatVoiceTest.Microphone.class)
public class ChatVoiceTest {

    /** The microphone: hears a voice while recording and leaves the recording in the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // Reports 6000 while recording and 0 otherwise, so sound is heard only between start
            // and stop.
            return getState() == STATE_RECORDING ? 6000 : 0;
        }

        @Override
        @Implementation
        protected void stop() {
            // The shadow's stop runs first, then a short fixed byte sequence is written to the
            // output path so the upload finds a file. A write failure is rethrown unchecked
            // because stop() declares no checked exception.
            super.stop();
            try (OutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Sends one event at x 10, y 50 with equal down and event times, then recycles it because
     * obtain takes it from a shared pool.
     */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, 50, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void holdsToTalkAndSendsTheVoice() throws Exception {
        Backend backend = Backend.start();
        Activity chat = PrivateChatTest.openChat(NeighbourFeedTest.startLoggedIn());
        USSPUtil.putBoolean("firstly", false);  // not the first recording on this phone (that one only asks for the microphone)
        chat.findViewById(R.id.Chatting_Img_Voice).performClick();
        TextView talk = chat.findViewById(R.id.Chatting_Txt_Touch_Talk_Voice);
        assertEquals(View.VISIBLE, talk.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.Chatting_Edt_Chatting).getVisibility());

        touch(talk, MotionEvent.ACTION_DOWN);
        assertEquals("松开  结束", talk.getText().toString());
        assertTrue(AppRun.waitFor(() -> RecordVoiceView.recodeTime >= 1.4f, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));  // three seconds on the screen's countdown
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("按住  说话", talk.getText().toString());

        assertTrue(pass(() -> sent(backend, 2) != null, 5000));
        // The content carries the length as text, "3", the same figure the row shows as 3".
        assertEquals("3", sent(backend, 2).get("content").getAsString());
        // The uploaded file is named recodeStart plus ".aac", so its address ends with the value
        // RecordVoiceView.recodeStart holds.
        assertTrue(sent(backend, 2).get("fileurl").getAsString().endsWith("/" + RecordVoiceView.recodeStart + ".aac"));
        assertTrue(pass(() -> lastRow(chat).findViewById(R.id.mplaybubble).getVisibility() == View.VISIBLE, 3000));
        View row = lastRow(chat);
        assertNotNull(AppRun.withText(row, "3\""));
        // A voice row hides the text view that text messages use.
        assertEquals(View.GONE, row.findViewById(R.id.tex_msgitem_text).getVisibility());
        // the row as the list lays it out: its bubble shows the length, with a width
        assertTrue(AppRun.withText(chat.findViewById(R.id.msg_listView), "3\"").getWidth() > 0);
    }
}
