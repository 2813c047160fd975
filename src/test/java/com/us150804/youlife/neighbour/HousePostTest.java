/*
 * Tests a house-for-rent post, p5, opened from the city feed. cityFeed waits for the five seeded
 * posts and returns the feed page. The first test taps p5's row, checks that the house detail
 * opens and shows the rent, then reports the post through the title menu and a reason dialog. It
 * finds the report in the server's "postreports" list. The second test removes the post from the
 * server after the feed has listed it, then checks that the chat button on the half-loaded detail
 * starts nothing.
 */
package com.us150804.youlife.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberTabFragment;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A house-for-rent post opened from the city feed shows its rent; a neighbour reports it from the title's menu. */
@RunWith(RobolectricTestRunner.class)
public class HousePostTest {

    /** the neighbour tab's city feed, once it lists the five seeded posts */
    static NeighberTabFragment cityFeed(MainActivity main) {
        // The neighbour tab is opened by tapping its bottom entry, as a user would.
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null, 3000));
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // The wait needs exactly five posts, so a state where posts were added first, as
        // arrangePost does, makes this time out.
        assertTrue(pass(() -> city.allPost.size() == 5, 8000));
        return city;
    }

    @Test
    public void readsAHousePostAndReportsIt() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        NeighberTabFragment city = cityFeed(main);
        // In a newest-first feed of five, p5 is the last row, index 4.
        assertEquals("p5", city.allPost.get(4).get("id"));
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 0);
        Intent open = AppRun.nextStarted(main, 3000);
        assertEquals(Neigh_RoomDetail.class.getName(), open.getComponent().getClassName());
        // This detail gets type 11, where the parking post gets 31.
        assertEquals(11, open.getIntExtra("type", -1));
        Activity house = AppRun.start(open);
        TextView rent = house.findViewById(R.id.txt_money);
        // Only the prefix "2500" is checked, so any unit text after it passes.
        assertTrue(pass(() -> rent.getText().toString().startsWith("2500"), 8000));

        // A report takes two dialogs: btn_jb in the title's menu, then btn_srxx in the dialog it
        // opens. Each getLatestDialog call reads the dialog just shown. On this post btn_jb
        // reports it; on one's own post in OwnPostTest the same button deletes.
        AppRun.titleButton(house, R.id.title, "btn_right").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jb).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_srxx).performClick();
        assertTrue(pass(() -> {
            // The report must pair post p5 with user 10001, the logged-in user.
            for (JsonElement e : backend.state.list("postreports")) {
                if (e.getAsJsonObject().get("postid").getAsString().equals("p5")
                        && e.getAsJsonObject().get("userid").getAsString().equals("10001")) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }

    @Test
    public void chatOnAHousePostThatFailedToLoadDoesNothing() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        NeighberTabFragment city = cityFeed(main);
        // the owner deletes the post after the feed listed it, so its details do not load
        backend.state.list("posts").remove(4);
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 0);
        Activity house = AppRun.start(AppRun.nextStarted(main, 3000));
        // A condition that never holds makes pass only poll, so the failed load's main-thread work
        // gets to run before the tap.
        pass(() -> false, 1000);
        house.findViewById(R.id.txt_liaotian).performClick();
        pass(() -> false, 500);
        // The chat tap must start no activity at all.
        assertNull(shadowOf(house).getNextStartedActivity());
    }
}
