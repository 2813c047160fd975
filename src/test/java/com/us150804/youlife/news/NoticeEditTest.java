/*
 * Follows the interaction category, the sixth row at position 5 on the messages tab, to its notice
 * list. It opens the first notice's detail and from there the question the notice refers to,
 * checking that p4 is passed as tieziId. Back on the list, it waits for the first row's unread
 * mark to hide, then switches to edit mode, checks all, clears and confirms in the dialog. ofType
 * counts backend notices by type, so the test can require every type 45 notice to be gone while
 * the single type 10 notice stays.
 */
package com.us150804.youlife.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.chat.PrivateChatTest;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.us150804.youlife.news.MessagesTabTest.noticeTab;
import static com.us150804.youlife.news.MessagesTabTest.row;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Interaction notices: one opens the post it is about; editing the category clears all of its notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeEditTest {

    /**
     * Counts the notices whose numeric type equals the argument, adding 1 or 0 per entry; an empty
     * list gives 0.
     */
    static int ofType(Backend b, int type) {
        int n = 0;
        for (JsonElement e : b.state.list("usernotices")) {
            n += e.getAsJsonObject().get("type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void opensTheSubjectAndClearsTheCategory() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_message).performClick();
        assertTrue(pass(() -> noticeTab(main) != null && noticeTab(main).getView() != null
                && ((RecyclerView) noticeTab(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6, 8000));
        RecyclerView categories = noticeTab(main).getView().findViewById(R.id.recyclerView);
        // The category list must be measured and laid out before row can return a view holder for
        // position 5.
        categories.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 480, 1600);
        assertTrue(pass(() -> row(categories, 5) != null, 3000));
        assertTrue(((TextView) row(categories, 5).findViewById(R.id.tvNoticeItem)).getText().toString().contains("互动消息"));
        row(categories, 5).performClick();
        Activity info = AppRun.start(AppRun.nextStarted(main, 3000));
        RecyclerView notices = info.findViewById(R.id.recyclerView);
        assertTrue(pass(() -> notices.getAdapter().getItemCount() > 0 && row(notices, 0) != null, 8000));
        assertEquals("李四回答了你的问题", ((TextView) row(notices, 0).findViewById(R.id.tvNoticeInfoContent)).getText().toString());

        // the notice's subject: the question it answers
        row(notices, 0).findViewById(R.id.llNoticeInfoItem).performClick();
        // The list row first opens a general notice detail; the subject screen is reached only
        // through that detail's go button.
        Intent open = AppRun.nextStarted(info, 3000);
        assertEquals(NewsNoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = AppRun.start(open);
        detail.findViewById(R.id.tvNewsNoticeDetailGo).performClick();
        Intent subject = AppRun.nextStarted(detail, 3000);
        assertEquals(Neigh_QuestionDetail.class.getName(), subject.getComponent().getClassName());
        assertEquals("p4", subject.getStringExtra("tieziId"));

        // the opened notice is read; the list reloads showing it so
        assertTrue(pass(() -> row(notices, 0) != null
                && row(notices, 0).findViewById(R.id.ivNoticeInfoUnread).getVisibility() != android.view.View.VISIBLE, 5000));
        // edit, check all, clear, confirm
        info.findViewById(R.id.tvRight).performClick();
        // Tapping tvRight switches the list into edit mode, shown by the button's text changing to
        // 完成. The check-all box and the clear action are used in that mode.
        assertEquals("完成", ((TextView) info.findViewById(R.id.tvRight)).getText().toString());
        info.findViewById(R.id.cbNewsNoticeInfoCheckAll).performClick();
        info.findViewById(R.id.tvNewsNoticeInfoClear).performClick();
        // Clearing asks for confirmation in a dialog, and its 确定 button is found by text in the
        // latest dialog's view tree.
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(pass(() -> ofType(backend, 45) == 0, 5000));
        // Clearing must leave other types alone, so the single type 10 notice is still counted
        // once.
        assertEquals(1, ofType(backend, 10));
    }
}
