/*
 * Opens my own question, p4, from my page and then works on its single answer. openMyQuestion goes
 * from the neighbour tab, through the fourth indicator entry, to my posts list, and starts the
 * detail of the one post listed there. One test adopts the answer and checks that the question
 * records the chosen comment and that the answer's author is paid. The other opens the answer's
 * thread, posts a follow-up, and deletes it again. The checks read Backend's posts, wallets and
 * comments, through helpers shared with other tests.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Question_CommentDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.us150804.youlife.neighbour.CommentThreadTest.commentWith;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.SearchPostsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My question, opened from my page: adopting a neighbour's answer as the best one pays the reward to its author. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    /** Opens my question (p4) from my page, as the neighbour tab's "我 的" does. */
    static Activity openMyQuestion(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        ViewGroup indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        // Child 3 of the tab indicator is the entry that opens my page; its title view takes the
        // click.
        indicator.getChildAt(3).findViewById(R.id.title).performClick();
        Activity mine = AppRun.start(AppRun.nextStarted(main, 3000));
        ListView posts = mine.findViewById(R.id.loadmoreLV);
        // My page must list exactly one post; the wait allows up to 8000 ms for it to load.
        assertTrue(pass(() -> rows(posts) == 1, 8000));
        // The first data row sits after the header rows, so its adapter position is the header
        // count.
        int at = posts.getHeaderViewsCount();
        // The row's item is a map, and its content identifies the question being opened.
        assertEquals("孩子明年上幼儿园，求推荐", ((Map<?, ?>) posts.getAdapter().getItem(at)).get("content"));
        posts.performItemClick(posts.getAdapter().getView(at, null, posts), at, 0);
        Intent open = AppRun.nextStarted(mine, 3000);
        assertEquals(Neigh_QuestionDetail.class.getName(), open.getComponent().getClassName());
        return AppRun.start(open);
    }

    @Test
    public void adoptsTheBestAnswer() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity question = openMyQuestion(main);

        ListView answers = question.findViewById(R.id.listview_pinglun);
        // The question has exactly one answer.
        assertTrue(pass(() -> rows(answers) == 1, 8000));
        int first = answers.getHeaderViewsCount();
        View row = answers.getAdapter().getView(first, null, answers);
        assertEquals("阳光幼儿园不错，老师很耐心", ((TextView) row.findViewById(R.id.txt_content)).getText().toString());
        TextView adopt = row.findViewById(R.id.txt_caina);
        // The adopt button shows on this answer because the question is the user's own.
        assertEquals(View.VISIBLE, adopt.getVisibility());
        // A user with no wallet record counts as a balance of 0, so the later sum still holds.
        double before = backend.state.table("wallets").has("10002")
                ? backend.state.table("wallets").getAsJsonObject("10002").get("balance").getAsDouble() : 0;
        adopt.performClick();
        JsonObject post = null;
        // The scan keeps the last post with id p4.
        for (com.google.gson.JsonElement e : backend.state.list("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("p4")) {
                post = e.getAsJsonObject();
            }
        }
        // post is reassigned in the loop, so it is not effectively final; this copy is what the
        // lambda below can read.
        JsonObject asked = post;
        assertTrue(pass(() -> asked.has("agreeid"), 5000));
        // The answer adopted is stored as comment c2.
        assertEquals("c2", asked.get("agreeid").getAsString());
        // The answer's author, 10002, is paid the reward of 5.0 on top of their earlier balance.
        assertEquals(before + 5.0, backend.state.table("wallets").getAsJsonObject("10002").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void deletesOwnFollowUpOnAnAnswer() throws Exception {
        Backend backend = Backend.start();
        Activity question = openMyQuestion(NeighbourFeedTest.startLoggedIn());
        ListView answers = question.findViewById(R.id.listview_pinglun);
        assertTrue(pass(() -> rows(answers) == 1, 8000));
        // The answer row's comment area opens that answer's own thread.
        answers.getAdapter().getView(answers.getHeaderViewsCount(), null, answers).findViewById(R.id.ll_pinglun).performClick();
        Intent open = AppRun.nextStarted(question, 3000);
        assertEquals(Question_CommentDetail.class.getName(), open.getComponent().getClassName());
        Activity thread = AppRun.start(open);
        EditText input = thread.findViewById(R.id.edit_pinglun);
        input.setText("谢谢推荐");
        // The follow-up is sent through the keyboard's send action, as on the post detail screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(pass(() -> commentWith(backend, "谢谢推荐") != null, 5000));
        ListView replies = thread.findViewById(R.id.listview_pinglun);
        // The thread shows two rows once the follow-up is added.
        assertTrue(pass(() -> rows(replies) == 2, 5000));

        // one's own follow-up: tap, confirm the delete
        replies.performItemClick(replies.getAdapter().getView(2, null, replies), 2, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Pressing the confirm button in the latest dialog is what deletes it.
        AppRun.withText(ask.getWindow().getDecorView(), "确定").performClick();
        // The wait passes once Backend no longer holds the follow-up; the following assert checks
        // that it stays gone.
        assertTrue(pass(() -> commentWith(backend, "谢谢推荐") == null, 5000));
        assertNull(commentWith(backend, "谢谢推荐"));
    }
}
