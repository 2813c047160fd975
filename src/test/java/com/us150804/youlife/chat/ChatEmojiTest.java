/*
 * Opens a private chat as a logged-in user, opens the face panel, and taps the fourth face of the
 * first grid page in the pager. It checks that the face lands in the input as a FaceMap key drawn
 * by one ImageSpan. After sending, it polls sent(backend, 0) for a message whose content is that
 * key, and polls the conversation's last row for the key shown as one picture.
 */
package com.us150804.youlife.chat;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.FaceMap;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.chat.PrivateChatTest.lastRow;
import static com.us150804.youlife.chat.PrivateChatTest.sent;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Private chat: an emoji picked from the face panel goes out as its text key and shows as a picture. */
@RunWith(RobolectricTestRunner.class)
public class ChatEmojiTest {

    /**
     * Counts ImageSpans over the whole text; the cast needs the text to be Spanned.
     */
    private static int pictures(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
    }

    @Test
    public void picksAnEmojiAndSendsIt() throws Exception {
        Backend backend = Backend.start();
        Activity chat = PrivateChatTest.openChat(NeighbourFeedTest.startLoggedIn());
        chat.findViewById(R.id.Chatting_Img_Face).performClick();
        ViewGroup pager = chat.findViewById(R.id.face_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // the panel opens hidden, so the pager makes its pages at the layout after the tap
        assertTrue(pass(() -> pager.getChildCount() > 0, 3000));
        GridView faces = null;
        // Keeps the first pager child that is a GridView and skips the others; the loop stops as
        // soon as one is found.
        for (int i = 0; i < pager.getChildCount() && faces == null; i++) {
            faces = pager.getChildAt(i) instanceof GridView ? (GridView) pager.getChildAt(i) : null;
        }
        assertNotNull(faces);
        // Position 3 with id 3 is the fourth face. The view may be null because performItemClick
        // only hands it to the grid's item-click listener.
        faces.performItemClick(null, 3, 3);
        EditText input = chat.findViewById(R.id.Chatting_Edt_Chatting);
        String face = input.getText().toString();
        assertTrue(FaceMap.INSTANCE.getFaceMap().containsKey(face));
        assertEquals(1, pictures(input.getText()));
        chat.findViewById(R.id.Chatting_Txt_Send).performClick();

        assertTrue(pass(() -> sent(backend, 0) != null, 5000));
        assertEquals(face, sent(backend, 0).get("content").getAsString());
        assertTrue(pass(() -> face.equals(((TextView) lastRow(chat).findViewById(R.id.tex_msgitem_text)).getText().toString().trim()), 3000));
        assertEquals(1, pictures(((TextView) lastRow(chat).findViewById(R.id.tex_msgitem_text)).getText()));
    }
}
