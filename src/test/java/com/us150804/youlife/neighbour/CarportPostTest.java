/*
 * Tests that a parking-space post shows correctly when opened from the city feed. arrangePost adds
 * a post straight into the in-process Backend's state. openNewest then goes through the UI as a
 * user would: it opens the neighbour tab, waits until that post heads the city feed, taps row 0
 * and returns the intent that tap started. The test starts the detail from that intent and checks
 * the rent, place, mode, community, description and view count once the data loads. OwnPostTest
 * reuses both helpers.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberTabFragment;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A neighbour's parking space for rent, opened from the city feed: rent, place, mode and description show. */
@RunWith(RobolectricTestRunner.class)
public class CarportPostTest {

    /** a post the server holds, added to its state (newest of all) */
    static void arrangePost(Backend backend, String json) {
        // Gson's JsonParser reads the relaxed JSON the tests write, with unquoted keys and single
        // quotes, and the object is appended to the server's "posts" list.
        backend.state.list("posts").add(new JsonParser().parse(json).getAsJsonObject());
    }

    /** opens the neighbour tab and the city feed's newest post as a user does; the intent it starts */
    static Intent openNewest(MainActivity main, String postid) {
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // The wait checks that row 0 is this post id, not just that the list is non-empty, so the
        // tap below opens this post and no other.
        assertTrue(pass(() -> city.allPost.size() > 0 && postid.equals(city.allPost.get(0).get("id")), 8000));
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The adapter builds row 0's view on the spot for the click. The intent that click started
        // is then taken from the activities main started.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return AppRun.nextStarted(main, 3000);
    }

    @Test
    public void readsAParkingSpaceForRent() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        arrangePost(backend, "{id:'p6',userid:'10002',posttype:4,housetype:31,title:'',content:'地下车位出租，靠近2号楼电梯',"
                + "piclist:[],communityid:'1',tagsname:'车位',releasetime:'2026-12-15 08:00:00',state:0,redid:'',pvcount:4,"
                + "price:300.0,money:300.0,fixed:1,underground:1}");
        Intent open = openNewest(main, "p6");
        assertEquals(Neigh_CarportDetail.class.getName(), open.getComponent().getClassName());
        // The "type" extra carries the seeded housetype, 31 here.
        assertEquals(31, open.getIntExtra("type", -1));

        Activity detail = AppRun.start(open);
        TextView rent = detail.findViewById(R.id.txt_money);
        // The price 300.0 is shown with two decimals and a per-month suffix, so 300.0 becomes
        // "300.00元/月". Waiting on this text also waits for the detail's data to arrive before the
        // plain asserts below.
        assertTrue(pass(() -> rent.getText().toString().equals("300.00元/月"), 8000));
        assertEquals("单  价", ((TextView) detail.findViewById(R.id.txt_louceng_miaoshu)).getText().toString());
        // fixed:1 and underground:1 show as the words checked on this line and the next.
        assertEquals("固定", ((TextView) detail.findViewById(R.id.txt_huxing)).getText().toString());
        assertEquals("地下", ((TextView) detail.findViewById(R.id.txt_miaoji)).getText().toString());
        // The seed gives only communityid '1'; this line expects the name the detail shows for it.
        assertEquals("幸福家园", ((TextView) detail.findViewById(R.id.txt_community)).getText().toString());
        assertEquals("地下车位出租，靠近2号楼电梯", ((TextView) detail.findViewById(R.id.txt_xiangximiaoshu)).getText().toString());
        // pvcount was seeded as 4 and the detail shows 5 after this opening.
        assertEquals("5", ((TextView) detail.findViewById(R.id.txt_liulan)).getText().toString());
    }
}
