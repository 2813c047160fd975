/*
 * Tests the neighbour tab's three feeds, liking a post, a post kind with no row layout, and
 * reloading after the main screen is restored. It also holds helpers the other tests share. pass
 * polls a condition while advancing the main looper, so delayed and queued work runs.
 * startLoggedIn gives a main screen with a session. tabs returns the tab pages only once this
 * screen's neighbour fragment has its adapter. The tests switch tabs through the sticky
 * indicator's children. They read each page's allPost model and also check what the server stored
 * in its Backend state and request log.
 */
package com.us150804.youlife.neighbour;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberTabFragment;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Neighbour tab: the city, community and picture feeds from the server, and liking a post in the feed. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourFeedTest {

    /** lets the screens' delayed steps (postDelayed) run while waiting for the condition */
    public static boolean pass(BooleanSupplier cond, long ms) {
        // Each poll first advances the main looper by 100 ms of virtual time, so postDelayed
        // callbacks and posted results run, then evaluates cond. The outcome is whatever
        // AppRun.waitFor reports for the ms limit.
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        }, ms);
    }

    /** Starts the app and logs the seeded user in. */
    public static MainActivity startLoggedIn() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        return main;
    }

    /** The tab pages once this main screen's neighbour tab has made them (an earlier test's screen still reads the static list). */
    public static NeighberTabFragment[] tabs(MainActivity main) {
        NeighberFragment shown = (NeighberFragment) main.getSupportFragmentManager().findFragmentByTag("tab_neighber");
        // This is null until this screen has added the fragment tagged "tab_neighber" and set its
        // adapter. The static mFragments array is shared across screens, so this screen's fragment
        // is checked first.
        return shown == null || shown.mAdapter == null ? null : NeighberFragment.mFragments;
    }

    static List<String> contents(NeighberTabFragment tab) {
        List<String> out = new ArrayList<>();
        for (HashMap<String, Object> p : tab.allPost) {
            // String.valueOf turns a missing content into the text "null" instead of throwing.
            out.add(String.valueOf(p.get("content")));
        }
        return out;
    }

    @Test
    public void readsTheFeedsAndLikesAPost() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> tabs(main) != null, 3000));
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // The city page must hold the five seeded posts, newest first.
        assertTrue(pass(() -> city.allPost.size() == 5, 8000));
        // 全城: every post of the user's city, newest first
        assertEquals("小区东门的桂花开了，周末一起去看看", city.allPost.get(0).get("content"));
        assertEquals("阳光花园二手自行车出售", city.allPost.get(1).get("content"));
        // Log entries are "host path" strings, and this one shows that the city feed came from
        // getindex.
        assertTrue(backend.log.contains("gamapi.community.example /index/getindex"));

        // 本社区: the other community's post is left out; 图说: only posts with pictures
        ViewGroup indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        // Indicator children 1 and 2 switch to the community and picture pages, mFragments[1] and
        // [2]. Their allPost can still be null just after the switch, which is why the waits check
        // for null first.
        indicator.getChildAt(1).findViewById(R.id.title).performClick();
        NeighberTabFragment community = NeighberFragment.mFragments[1];
        assertTrue(pass(() -> community.allPost != null && community.allPost.size() == 3, 8000));
        // The community page keeps 3 of the 5 posts, still newest first.
        assertEquals("[小区东门的桂花开了，周末一起去看看, 电动车没电了，求推荐维修点, 孩子明年上幼儿园，求推荐]", contents(community).toString());
        indicator.getChildAt(2).findViewById(R.id.title).performClick();
        NeighberTabFragment pictures = NeighberFragment.mFragments[2];
        assertTrue(pass(() -> pictures.allPost != null && pictures.allPost.size() == 1, 8000));
        assertEquals("小区东门的桂花开了，周末一起去看看", pictures.allPost.get(0).get("content"));

        // like the first post of the city feed from its row
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        View row = list.getAdapter().getView(0, null, list);
        TextView likes = row.findViewById(R.id.zanNum);
        // The row is built from the adapter and shows a praise count of 1 before the tap.
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        // The wait is on the model's ispraise becoming "1", and praisecount then goes from 1 to 2.
        // String.valueOf compares the values whether they are stored as numbers or as strings.
        assertTrue(pass(() -> "1".equals(String.valueOf(city.allPost.get(0).get("ispraise"))), 8000));
        assertEquals("2", String.valueOf(city.allPost.get(0).get("praisecount")));
        boolean stored = false;
        // The |= runs over every stored praise, so any entry pairing p1 with user 10001 passes.
        for (JsonElement e : backend.state.list("postpraises")) {
            stored |= e.getAsJsonObject().get("postid").getAsString().equals("p1")
                    && e.getAsJsonObject().get("userid").getAsString().equals("10001");
        }
        assertTrue(stored);

        // the row's author opens the personal page; the next row's community (阳光花园) its page, with its posts only
        row.findViewById(R.id.imghead_ll).performClick();
        assertEquals(PersonalPageActivity.class.getName(), AppRun.nextStarted(main, 3000).getComponent().getClassName());
        // Row 1's community area opens that community's page, which must list exactly its 2 posts,
        // newest first.
        list.getAdapter().getView(1, null, list).findViewById(R.id.dingWCom_rel).performClick();
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(CommunitySortsActivity.class.getName(), next.getComponent().getClassName());
        CommunitySortsActivity page = (CommunitySortsActivity) AppRun.start(next);
        assertTrue(pass(() -> page.post_List.size() == 2, 8000));
        assertEquals("阳光花园二手自行车出售", page.post_List.get(0).get("content"));
        assertEquals("南北通透，拎包入住，月租2500", page.post_List.get(1).get("content"));
    }

    @Test
    public void aPostOfAnUnknownKindDoesNotBreakTheFeed() throws Exception {
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // a newer post of a kind this app has no row for (posttype 7)
        JsonObject post = Backend.start().state.list("posts").get(0).getAsJsonObject().deepCopy();
        post.addProperty("id", "p7");
        post.addProperty("posttype", 7);
        post.addProperty("releasetime", "2026-12-15 09:00:00");
        Backend.start().state.list("posts").add(post);
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> tabs(main) != null, 3000));
        NeighberTabFragment city = NeighberFragment.mFragments[0];
        // The feed now holds six posts, the new kind included.
        assertTrue(pass(() -> city.allPost.size() == 6, 8000));
        ListView list = city.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Building row 0's view for the unknown posttype must not throw.
        assertNotNull(list.getAdapter().getView(0, null, list));
        AppRun.layOut(list, 2000);
        // Row 1 must still show the post that was newest before, so the unknown row neither
        // shifted nor broke the rows below it.
        assertEquals("小区东门的桂花开了，周末一起去看看", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.advContent)).getText().toString());
    }

    @Test
    public void theCityFeedLoadsAfterTheMainScreenIsRestored() throws Exception {
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        HousePostTest.cityFeed(main);
        // the system rebuilds the main screen from its saved state (rotation, or the process restored); the pager restores its tabs
        Bundle saved = new Bundle();
        // The state is saved as the system would before rebuilding the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        // A new MainActivity is built from the same intent and set up with the saved bundle.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        again.findViewById(R.id.ll_neighber).performClick();
        NeighberFragment shown = (NeighberFragment) again.getSupportFragmentManager().findFragmentByTag("tab_neighber");
        // The page is read from this screen's restored adapter and not through tabs(), because the
        // static array may still hold the old screen's pages.
        assertTrue(pass(() -> shown.mAdapter.getCurrentFragment() != null, 3000));
        NeighberTabFragment city = shown.mAdapter.getCurrentFragment();
        assertTrue(pass(() -> city.allPost.size() == 5, 8000));
        assertEquals("小区东门的桂花开了，周末一起去看看", city.allPost.get(0).get("content"));
    }
}
