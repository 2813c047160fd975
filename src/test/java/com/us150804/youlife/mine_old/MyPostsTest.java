package com.us150804.youlife.mine_old;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.PushMessage;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;
import com.us150804.youlife.server.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My posts (the old screen a push or notice of type 30492 opens): its three pages are child activities of a
 * LocalActivityManager; take a house post off sale, find it among the sold-out ones, delete a question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = MyPostsTest.NoSdkSandbox.class)
public class MyPostsTest {
    /**
     * The test host runs no SDK sandbox, so no intent starts a sandbox activity. (ActivityThread.performLaunchActivity,
     * which LocalActivityManager's child activities go through, asks this with ActivityThread's system context, which
     * Robolectric leaves unset, and the host's package manager cannot name a sandbox package.)
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** The list of one page (a child activity's window, whose views the parent's findViewById does not search). */
    private static View page(Activity posts, int list) {
        ViewGroup pager = posts.findViewById(R.id.mainpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(list) != null) {
                return pager.getChildAt(i).findViewById(list);
            }
        }
        throw new AssertionError("no page with list " + list);
    }

    /** the user's own house post (p6) on sale, and my posts opened from the push of its news */
    private static Activity myPosts() throws Exception {
        MainActivity main = MeRun.meTab();
        JsonObject house = MeRun.row("posts", "id", "p5").deepCopy();
        house.addProperty("id", "p6");
        house.addProperty("userid", "10001");
        house.addProperty("communityid", "1");
        house.addProperty("content", "幸福家园两室出租，拎包入住");
        Backend.start().state.list("posts").add(house);

        // the push a house post's news brings (30492); its notification opens my posts
        new PushMessage().onReceive(main.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE",
                new JSONObject().put("type", "30492").put("title", "帖子通知").put("content", "您的房源帖子有新消息")
                        .put("map", new JSONObject().put("postid", "p6").put("housetype", 11)).toString()));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 6000));
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Me_Publish_New.class.getName(), tap.getComponent().getClassName());
        return AppRun.start(tap);
    }

    @Test
    public void takesAHousePostOffSaleAndDeletesAQuestion() throws Exception {
        Activity posts = myPosts();
        View selling = page(posts, R.id.List_Selling);
        MeRun.assertShows(selling, "幸福家园两室出租，拎包入住");
        MeRun.clickText(selling, "下架");
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("posts", "id", "p6").get("state").getAsInt() == 1, 5000));
        assertTrue(AppRun.waitFor(() -> MeRun.withText(selling, "幸福家园两室出租，拎包入住") == null, 5000));
        MeRun.assertShows(page(posts, R.id.List_SellOut), "幸福家园两室出租，拎包入住");

        posts.findViewById(R.id.t_others).performClick();
        View others = page(posts, R.id.List_Other);
        MeRun.assertShows(others, "附近哪家幼儿园好？");
        assertTrue(!MeRun.texts(others).contains("小区哪里可以修电动车？")); // a neighbour's question
        MeRun.clickText(others, "删除");
        MeRun.clickText(MeRun.dialog(), "确定");
        assertTrue(AppRun.waitFor(() -> MeRun.row("posts", "id", "p4") == null, 5000));
        assertTrue(AppRun.waitFor(() -> MeRun.withText(others, "附近哪家幼儿园好？") == null, 5000));
    }

    @Test
    public void aPostsCommunityOpensItsPageWithItsCounts() throws Exception {
        Activity posts = myPosts();
        View selling = page(posts, R.id.List_Selling);
        MeRun.assertShows(selling, "幸福家园两室出租，拎包入住");
        // the row's community block (its layout holds the community's name beside it, not in it)
        MeRun.rowOf(selling, "幸福家园两室出租，拎包入住", R.id.dingWCom_rel).performClick();
        Activity community = AppRun.start(AppRun.nextStarted(posts, 3000));
        assertTrue(community instanceof CommunitySortsActivity);
        // 幸福家园's posts: p1, p3 (李四), p4 and p6 (张三)
        assertTrue(AppRun.waitFor(() -> "4".equals(AppRun.text(community, R.id.postcount)), 5000));
        assertEquals("2", AppRun.text(community, R.id.postjoincount));
    }

    /** A sold-out post that came with the second page is praised by a tap on its count (not un-praised). */
    @Test
    public void aSoldOutPostOfTheNextPageIsPraised() throws Exception {
        Activity posts = myPosts();
        for (int i = 0; i < 21; i++) { // 21 sold-out house posts of the user: the oldest (s0) is on page 2
            JsonObject house = MeRun.row("posts", "id", "p5").deepCopy();
            house.addProperty("id", "s" + i);
            house.addProperty("userid", "10001");
            house.addProperty("state", 1);
            house.addProperty("releasetime", String.format("2026-11-%02d 10:00:00", i + 1));
            Backend.start().state.list("posts").add(house);
        }
        android.widget.ListView list = (android.widget.ListView) page(posts, R.id.List_SellOut);
        Publish_New_SellOut sellOut = (Publish_New_SellOut) list.getContext();
        sellOut.onRefresh();
        assertTrue(AppRun.waitFor(() -> sellOut.selloutPresent.postsellout_data.size() == 20, 5000));
        sellOut.onLoadingMore();
        assertTrue(AppRun.waitFor(() -> sellOut.selloutPresent.postsellout_data.size() == 21, 5000));
        View last = list.getAdapter().getView(list.getHeaderViewsCount() + 20, null, list);
        last.findViewById(R.id.zanNum).performClick();
        assertTrue(AppRun.waitFor(() -> MeRun.row("postpraises", "postid", "s0") != null, 5000));
    }

    @Test
    public void closingMyPostsDestroysItsPages() throws Exception {
        Activity posts = myPosts();
        Activity selling = ((Me_Publish_New) posts).manager.getActivity("selling");
        posts.finish();
        // as the system does with a finished activity
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(posts);
        system.callActivityOnStop(posts);
        system.callActivityOnDestroy(posts);
        assertTrue(selling.isDestroyed());
    }
}
