/*
 * Tests the personal pages of the neighbour tab. The first test opens a neighbour from the
 * active-user strip and checks the name, fan count, visit count and post list. It follows the
 * neighbour, sees the fan list and the chat intent, then opens one's own page to check the follows
 * and visitor lists. The second test follows a fan back and unfollows again through the fan list's
 * button. It checks the button label and the server's "userfollows" list. The last two tests check
 * that the blacklist request goes over https, and that an entry without an age stays listed when
 * the next page is refused.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.neighbor.BlacklistActivity;
import com.us150804.youlife.neighbor.MyFansActivity;
import com.us150804.youlife.neighbor.MyFollowerActivity;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.newNeighbor.VisitorRecordActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static com.us150804.youlife.AppRun.text;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static com.us150804.youlife.neighbour.PostDetailTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A neighbour's personal page from the tab's active users: follow, fans, private message; my own page's follows and visitors. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    @Test
    public void followsANeighbourAndReadsTheVisitorRecord() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_neighber).performClick();
        // The wait covers both the tab pages and the first active-user slot showing its name.
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null
                && "李四".equals(((TextView) main.findViewById(R.id.name1)).getText().toString()), 8000));
        main.findViewById(R.id.imgHead1).performClick();
        Intent open = AppRun.nextStarted(main, 3000);
        assertEquals(PersonalPageActivity.class.getName(), open.getComponent().getClassName());
        Activity page = AppRun.start(open);
        assertTrue(pass(() -> "李四".equals(text(page, R.id.personName)), 8000));
        // The neighbour has no fans before the follow below.
        assertEquals("0", text(page, R.id.fans_Num));
        // the look was recorded as a visit
        assertEquals("1", text(page, R.id.Visitor_Num));
        // 李四's own posts are listed
        assertTrue(pass(() -> ((PersonalPageActivity) page).post_List.size() == 2, 8000));

        page.findViewById(R.id.follow_btn).performClick();
        // stored only checks for a "userfollows" entry whose touserid is 10002; it does not look
        // at userid.
        assertTrue(pass(() -> stored(backend, "userfollows", "touserid", "10002"), 5000));
        assertTrue(pass(() -> "已关注".equals(text(page, R.id.follow_btn)), 5000));
        page.findViewById(R.id.fans_lin).performClick();
        Intent fans = AppRun.nextStarted(page, 3000);
        assertEquals(MyFansActivity.class.getName(), fans.getComponent().getClassName());
        Activity fansList = AppRun.start(fans);
        ListView list = fansList.findViewById(R.id.quanzi_list);
        // The adapter count minus header and footer rows gives the data rows; exactly one fan is
        // expected after the follow.
        assertTrue(pass(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1, 5000));

        // Back on the neighbour's page, the chat intent must carry the neighbour's id, 10002.
        page.findViewById(R.id.chat_other).performClick();
        Intent chat = AppRun.nextStarted(page, 3000);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("userid"));

        // my own page ("我的"): its visitor record lists who looked at it
        android.view.ViewGroup indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        // Indicator child 3, unlike children 1 and 2, starts an activity, which is one's own page.
        indicator.getChildAt(3).findViewById(R.id.title).performClick();
        Activity mine = AppRun.start(AppRun.nextStarted(main, 3000));
        assertTrue(pass(() -> "张三".equals(text(mine, R.id.personName)), 8000));
        // my follows: the neighbour just followed
        mine.findViewById(R.id.guanz_lin).performClick();
        Intent follows = AppRun.nextStarted(mine, 3000);
        assertEquals(MyFollowerActivity.class.getName(), follows.getComponent().getClassName());
        ListView followed = AppRun.start(follows).findViewById(R.id.quanzi_list);
        // The follows list holds exactly the one neighbour just followed.
        assertTrue(pass(() -> followed.getAdapter() != null && followed.getAdapter().getCount() - followed.getHeaderViewsCount() - followed.getFooterViewsCount() == 1, 5000));
        mine.findViewById(R.id.vistor_ll).performClick();
        Intent visitors = AppRun.nextStarted(mine, 3000);
        assertEquals(VisitorRecordActivity.class.getName(), visitors.getComponent().getClassName());
        Activity record = AppRun.start(visitors);
        ListView rows = record.findViewById(R.id.loadVisitor);
        // The visitor record must hold exactly one row.
        assertTrue(pass(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1, 5000));
    }

    /** the follow button of the fan list's first row, as the list draws it */
    private static TextView fanButton(ListView list) {
        // The first data row sits at the position equal to the header count.
        int first = list.getHeaderViewsCount();
        return list.getAdapter().getView(first, null, list).findViewById(R.id.txtfans);
    }

    @Test
    public void followsAFanBackAndUnfollowsAgain() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // 李四 follows the user
        JsonObject f = new JsonObject();
        f.addProperty("touserid", "10001");
        f.addProperty("userid", "10002");
        // The follow is added straight to server state before the tab opens, so the fan list loads
        // it.
        backend.state.list("userfollows").add(f);
        main.findViewById(R.id.ll_neighber).performClick();
        // The wait also covers the indicator, since its child 3 is tapped next.
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null && main.findViewById(R.id.id_stickynavlayout_indicator) != null, 8000));
        android.view.ViewGroup indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        indicator.getChildAt(3).findViewById(R.id.title).performClick();
        Activity mine = AppRun.start(AppRun.nextStarted(main, 3000));
        assertTrue(pass(() -> "张三".equals(text(mine, R.id.personName)), 8000));
        mine.findViewById(R.id.fans_lin).performClick();
        ListView fans = AppRun.start(AppRun.nextStarted(mine, 3000)).findViewById(R.id.quanzi_list);
        // The wait is for one fan whose button still offers to follow.
        assertTrue(pass(() -> fans.getAdapter() != null && fans.getAdapter().getCount() - fans.getHeaderViewsCount() - fans.getFooterViewsCount() == 1
                && "+关注".equals(fanButton(fans).getText().toString()), 5000));

        fanButton(fans).performClick();
        // Following back changes the label to the mutual one and stores a follow to 10002.
        assertTrue(pass(() -> "互相关注".equals(fanButton(fans).getText().toString()), 5000));
        assertTrue(stored(backend, "userfollows", "touserid", "10002"));
        fanButton(fans).performClick();
        // A second tap unfollows, the label goes back, and the follow to 10002 is gone from the
        // server.
        assertTrue(pass(() -> "+关注".equals(fanButton(fans).getText().toString()), 5000));
        assertTrue(!stored(backend, "userfollows", "touserid", "10002"));
    }

    /** The blacklist screen asks for its list with the token over https. */
    @Test
    public void theBlacklistIsAskedForOverHttps() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        AppRun.start(new Intent(main, BlacklistActivity.class));
        // The request log must show the blacklist request reaching its host.
        assertTrue(pass(() -> backend.log.toString().contains("api.appserver.example /userblacklist/getuserblacklist"), 5000));
        // The cleartext record must not contain it, so the request did not go over plain http.
        assertFalse(backend.cleartext.toString().contains("api.appserver.example /userblacklist/getuserblacklist"));
    }

    /** A blacklisted neighbour listed without an age stays listed when the next page is refused. */
    @Test
    public void aBlacklistEntryWithoutAnAgeStaysWhenTheNextPageIsRefused() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "10002");
        entry.addProperty("nickname", "李四");
        entry.addProperty("sex", 1);
        entry.addProperty("signature", "");
        entry.addProperty("userpic", "");
        // This handler answers page "1" with the single entry, which has no age field, and fails
        // every other page with code 1.
        backend.on("api.appserver.example", "/userblacklist/getuserblacklist", c -> {
            if (!"1".equals(c.param("page"))) {
                return Backend.fail(1, "没有更多了");
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.put("list", Collections.singletonList(entry));
            return answer;
        });
        BlacklistActivity blacklist = (BlacklistActivity) AppRun.start(new Intent(main, BlacklistActivity.class));
        ListView list = blacklist.findViewById(R.id.quanzi_list);
        // One data row must show, with the entry's name.
        assertTrue(pass(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1
                && "李四".equals(((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.TxtName)).getText().toString()), 5000));
        // The count of blacklist requests so far is the baseline for the load-more request.
        long asked = backend.log.stream().filter(l -> l.endsWith(" /userblacklist/getuserblacklist")).count();
        blacklist.onLoadingMore();
        // The wait passes once at least one more request has been made.
        assertTrue(pass(() -> backend.log.stream().filter(l -> l.endsWith(" /userblacklist/getuserblacklist")).count() > asked, 5000));
        // An extra second lets the refused answer be handled before the check.
        AppRun.waitFor(() -> false, 1000);
        // The entry from page 1 must still be in the list after the refusal.
        assertEquals("李四", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.TxtName)).getText().toString());
    }
}
