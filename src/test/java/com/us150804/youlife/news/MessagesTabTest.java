/*
 * Tests the messages tab. After the tab is clicked, each test waits until the notice fragment
 * inside the news fragment shows six categories. It then lays the category list out at 480 by 1600
 * so that view holders exist, and clicks the fifth category at position 4. The first test follows
 * that category's notice list to one notice's detail and checks that the backend marks the notice
 * clicked. The second checks that the notice list request appears in the backend's log and not in
 * its cleartext record. noticeTab and row are reused by NoticeEditTest, and notice reads the
 * backend's usernotices list directly.
 */
package com.us150804.youlife.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.index.mvp.view.fragment.NewsFragment;
import com.us150804.youlife.index.mvp.view.fragment.NewsNoticeFragment;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeDetailActivity;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages tab: the notice categories with their unread counts; a category's notices; reading one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    /**
     * Searches the child fragments of each NewsFragment for the NewsNoticeFragment and returns
     * null while none exists. Conditions therefore call it afresh on every check rather than
     * holding an old reference.
     */
    public static NewsNoticeFragment noticeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof NewsNoticeFragment) {
                        return (NewsNoticeFragment) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the position has no bound view holder, for example before the list has had
     * a layout pass or when the row is off screen. Callers wait for a non-null row first.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Scans the backend's usernotices list, matching the id as a string, and returns null when no
     * notice has that id.
     */
    static JsonObject notice(Backend b, String id) {
        for (JsonElement e : b.state.list("usernotices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void readsACategoryAndOpensANotice() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_message).performClick();
        // Checks the fragment, then its view, then the six categories, so each step is reached
        // only once the one before it is non-null.
        assertTrue(pass(() -> noticeTab(main) != null && noticeTab(main).getView() != null
                && ((RecyclerView) noticeTab(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6, 8000));
        RecyclerView categories = noticeTab(main).getView().findViewById(R.id.recyclerView);
        // A RecyclerView binds no view holders until it is measured and laid out, so without this
        // row would stay null. 480 by 1600 leaves room for all six rows.
        categories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 480, 1600);
        // 物业消息 is the fifth category; its unread notice counts on the tab
        assertTrue(pass(() -> row(categories, 4) != null, 3000));
        assertTrue(((TextView) row(categories, 4).findViewById(R.id.tvNoticeItem)).getText().toString().contains("物业消息"));
        assertEquals("1", ((TextView) row(categories, 4).findViewById(R.id.tvNoticeItemUnread)).getText().toString());
        row(categories, 4).performClick();
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(NewsNoticeInfoActivity.class.getName(), next.getComponent().getClassName());
        // The category click passes its type in the sysMsgType extra. The default of -1 makes a
        // missing extra fail the check.
        assertEquals(10, next.getIntExtra("sysMsgType", -1));

        Activity info = AppRun.start(next);
        RecyclerView notices = info.findViewById(R.id.recyclerView);
        assertTrue(pass(() -> notices.getAdapter().getItemCount() > 0 && row(notices, 0) != null, 8000));
        assertEquals("12月16日小区停水，请提前储水。",
                ((TextView) row(notices, 0).findViewById(R.id.tvNoticeInfoContent)).getText().toString());
        row(notices, 0).findViewById(R.id.llNoticeInfoItem).performClick();
        Intent detail = AppRun.nextStarted(info, 3000);
        assertEquals(NewsNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening the notice must set its isclick field to 1 in the backend's state, and the test
        // waits for this instead of expecting it at once.
        assertTrue(pass(() -> notice(backend, "1").get("isclick").getAsInt() == 1, 5000));
    }

    @Test
    public void aCategorysNoticesAreFetchedOverHttps() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_message).performClick();
        assertTrue(pass(() -> noticeTab(main) != null && noticeTab(main).getView() != null
                && ((RecyclerView) noticeTab(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6, 8000));
        RecyclerView categories = noticeTab(main).getView().findViewById(R.id.recyclerView);
        categories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 480, 1600);
        assertTrue(pass(() -> row(categories, 4) != null, 3000));
        row(categories, 4).performClick();
        RecyclerView notices = AppRun.start(AppRun.nextStarted(main, 3000)).findViewById(R.id.recyclerView);
        assertTrue(pass(() -> notices.getAdapter().getItemCount() > 0, 8000));
        // The same host and endpoint must appear in the log and be absent from cleartext.
        assertTrue(backend.log.toString().contains("api.service.example /usernotice/newgetusernotice"));
        assertFalse(backend.cleartext.toString().contains("api.service.example /usernotice/newgetusernotice"));
    }
}
