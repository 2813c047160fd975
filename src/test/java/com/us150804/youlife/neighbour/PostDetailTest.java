/*
 * Walks a logged-in user from the main screen to the first post in the neighbour feed, then acts
 * on that post's detail screen. Each action is checked in two places: the records in Backend's
 * state, and the matching count in the first post of the feed fragment,
 * NeighberFragment.mFragments[0]. The feed must have loaded before a post can be tapped, and the
 * counts are read back from the same fragment after each action. stored looks up a record by the
 * logged-in user (10001) so each action can be found where it lands.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberTabFragment;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A common post opened from the feed: the author and comments show; comment, like (the feed's counts follow), follow the author, collect. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /** opens the neighbour tab and the feed's first post, as a user does */
    static Activity openFirstPost(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        // The first fragment is the feed tapped here; the test later reads this same fragment's
        // allPost to see the comment and praise counts follow the detail screen.
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        assertTrue(pass(() -> city.allPost.size() > 0, 8000));
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The row view is built from the adapter rather than found on screen, so the tap does not
        // depend on layout; position 0 is the post whose id the later checks expect to be p1.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not launch the next activity by itself: the intent the main screen
        // started is read back, waiting up to 3000 ms, and started through AppRun.
        Intent next = AppRun.nextStarted(main, 3000);
        return AppRun.start(next);
    }

    static boolean stored(Backend b, String kind, String field, String value) {
        // Returns true at the first record of this kind whose field equals value and whose userid
        // is 10001; an empty list gives false.
        for (JsonElement e : b.state.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value) && o.get("userid").getAsString().equals("10001")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void commentsLikesFollowsAndCollects() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity detail = openFirstPost(main);
        assertEquals(Neigh_CommonDetail.class, detail.getClass());
        TextView name = detail.findViewById(R.id.name_txt);
        assertTrue(pass(() -> "李四".equals(name.getText().toString()), 8000));
        assertEquals("小区东门的桂花开了，周末一起去看看", ((TextView) detail.findViewById(R.id.content_txt)).getText().toString());
        ListView comments = detail.findViewById(R.id.listview_pinglun);
        ListAdapter shown = comments.getAdapter();
        // The adapter's count includes header and footer rows, so both are subtracted; exactly one
        // comment is shown before the test adds its own.
        assertTrue(pass(() -> shown.getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount() == 1, 5000));

        // comment with the keyboard's send key: stored, and the list reloads with it
        EditText input = detail.findViewById(R.id.et_pinglun);
        input.setText("一起去！");
        // The comment is sent through the keyboard's send action, not a button, so this path is
        // the one under test.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(pass(() -> shown.getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount() == 2, 5000));
        assertTrue(stored(backend, "postcomments", "content", "一起去！"));
        // Once the comment is sent, the input is emptied.
        assertEquals("", input.getText().toString());
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // String.valueOf lets the check pass whether the map holds the count as a string or a
        // number; one shown comment plus the new one gives 2.
        assertTrue("the feed's comment count follows", pass(() -> "2".equals(String.valueOf(city.allPost.get(0).get("commentcount"))), 5000));

        // like, follow the author, collect
        detail.findViewById(R.id.ll_dianzan).performClick();
        assertTrue(pass(() -> stored(backend, "postpraises", "postid", "p1"), 5000));
        // The praise count in the feed's first post must reach 2 with this like.
        assertTrue(pass(() -> "2".equals(String.valueOf(city.allPost.get(0).get("praisecount"))), 5000));
        TextView follow = detail.findViewById(R.id.guanzhu_txt);
        // The label starts in its not-followed form; tapping it must store a follow from 10001 to
        // 10002.
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        assertTrue(pass(() -> stored(backend, "userfollows", "touserid", "10002"), 5000));
        detail.findViewById(R.id.img_shoucang).performClick();
        assertTrue(pass(() -> stored(backend, "postcollects", "postid", "p1"), 5000));
    }
}
