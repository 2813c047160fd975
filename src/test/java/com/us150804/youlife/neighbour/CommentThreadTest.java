/*
 * Tests a comment thread opened from the first post's detail. commentWith reads the server's
 * "postcomments" list directly. The test uses it first to confirm that a reply typed in the thread
 * is stored, with its parent comment and addressee. It then confirms that deleting that reply from
 * the list, through a confirm dialog, removes it from the server and from the list.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.chat.PrivateChatTest;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.CommentDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.SearchPostsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A comment's thread opened from a post: reply to it, then delete one's own reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadTest {

    /**
     * Returns the first stored comment whose content equals the text exactly, or null when none
     * does; the delete step waits for that null.
     */
    static JsonObject commentWith(Backend b, String content) {
        for (JsonElement e : b.state.list("postcomments")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void repliesAndDeletesTheReply() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity detail = PostDetailTest.openFirstPost(main);
        ListView comments = detail.findViewById(R.id.listview_pinglun);
        // The post detail must show its one comment before the tap.
        assertTrue(pass(() -> rows(comments) == 1, 8000));
        // The tap uses adapter position 1, where the single comment sits in this list, and the
        // intent must carry comment id c1.
        comments.performItemClick(comments.getAdapter().getView(1, null, comments), 1, 0);
        Intent open = AppRun.nextStarted(detail, 3000);
        assertEquals(CommentDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("c1", open.getStringExtra("commentid"));
        Activity thread = AppRun.start(open);
        ListView replies = thread.findViewById(R.id.listview_pinglun);
        assertTrue(pass(() -> rows(replies) == 1, 5000));   // the comment itself

        EditText input = thread.findViewById(R.id.edit_pinglun);
        input.setText("确实好看");
        // The reply is sent by the input's IME send action; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(pass(() -> commentWith(backend, "确实好看") != null, 5000));
        // The stored reply points at parent comment c1 and is addressed to user 10003.
        assertEquals("c1", commentWith(backend, "确实好看").get("commentid").getAsString());
        assertEquals("10003", commentWith(backend, "确实好看").get("touserid").getAsString());
        assertTrue(pass(() -> rows(replies) == 2, 5000));

        // one's own reply: tap, confirm the delete
        replies.performItemClick(replies.getAdapter().getView(2, null, replies), 2, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        // AppRun.withText finds the confirm button by its label inside the dialog's decor view.
        AppRun.withText(ask.getWindow().getDecorView(), "确定").performClick();
        assertTrue(pass(() -> commentWith(backend, "确实好看") == null, 5000));
        // After the delete, the list goes back to the thread's comment alone.
        assertTrue(pass(() -> rows(replies) == 1, 3000));
        assertNull(commentWith(backend, "确实好看"));
    }
}
