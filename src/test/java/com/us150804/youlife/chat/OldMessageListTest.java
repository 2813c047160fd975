/*
 * Reaches the old notice screens two ways and checks row taps against the backend's seeded state.
 * openMyNotices taps the neighbour tab and opens the banner's web page. It then calls showpersonal
 * with the user's id on the page's "ustimes" JavaScript interface, which starts
 * PersonlertInfoActivity. tapNotice builds on that and taps the first row once it shows given
 * content. The tests add notices to "usernotices" as needed, then check deleting, claiming a red
 * packet, a reward notice opening the balance screen, and a push notification opening PersonAlert.
 * They also check that both notice fetches stay out of the cleartext log.
 */
package com.us150804.youlife.chat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.PushMessage;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.Me_Balance_Withdrawal;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.views.ActWebView;
import com.us150804.youlife.views.RedPackDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old message list, reached the one way the code still has: a web page (the neighbour tab's banner) asking the
 * app through its JS bridge to show the user's own notices; a long press deletes one, a red-packet notice's packet is
 * claimed. The older personal notices (PersonAlert) open only from a push's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMessageListTest {

    /**
     * Searches "usernotices" for an entry whose id string matches. Each entry needs an id, or
     * get("id") returns null and the call throws.
     */
    static boolean hasNotice(Backend b, String id) {
        for (JsonElement e : b.state.list("usernotices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** the neighbour tab's banner page asks the app (ustimes.showpersonal(<my id>)) to show the user's own notices */
    static Activity openMyNotices(MainActivity main) throws Exception {
        // Waits up to 8 seconds for the tab to load and for the banner image to have a click
        // listener before tapping it.
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null
                && main.findViewById(R.id.Main_No_Kanner_Image).hasOnClickListeners(), 8000));
        main.findViewById(R.id.Main_No_Kanner_Image).performClick();
        Intent page = AppRun.nextStarted(main, 3000);
        assertEquals(ActWebView.class.getName(), page.getComponent().getClassName());
        Activity web = AppRun.start(page);

        // the page's script: ustimes.showpersonal(<my id>)
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.Detail_wv);
        // The interface registered as "ustimes" is taken from the shadow of the wrapped web view's
        // inner WebView. Its showpersonal(String) is then called by reflection, as the page's
        // script would call it. setAccessible lets the call through even when the bridge's class
        // is not public.
        Object bridge = shadowOf((WebView) x5.getView()).getJavascriptInterface("ustimes");
        Method show = bridge.getClass().getMethod("showpersonal", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "10001");
        Intent open = AppRun.nextStarted(web, 3000);
        assertEquals(PersonlertInfoActivity.class.getName(), open.getComponent().getClassName());
        return AppRun.start(open);
    }

    /** opens the user's notices and taps the first one, once it shows the given content */
    static Activity tapNotice(MainActivity main, String content) throws Exception {
        // Returns the list, not what the tap opens, because the tap may show a dialog or start a
        // screen from it, and callers check either.
        Activity list = openMyNotices(main);
        RecyclerView rows = list.findViewById(R.id.personaView);
        // Waiting for row 0 to show the given content, not just for any row, makes sure the notice
        // tapped is the one the test means.
        assertTrue(pass(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null
                && AppRun.withText(rows.findViewHolderForAdapterPosition(0).itemView, content) != null, 8000));
        AppRun.waitFor(() -> false, 1100); // the app ignores a tap within a second of the last one (RepeatClick)
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    @Test
    public void showsMyNoticesFromAPageAndDeletesOne() throws Exception {
        Backend backend = Backend.start();
        Activity list = openMyNotices(NeighbourFeedTest.startLoggedIn());
        RecyclerView rows = list.findViewById(R.id.personaView);
        assertTrue(pass(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && rows.findViewHolderForAdapterPosition(0) != null, 8000));
        assertTrue(AppRun.withText(rows.findViewHolderForAdapterPosition(0).itemView, "您的房屋认证已通过。") != null);
        // The long press opens a dialog whose 确定 button deletes the notice; success is id "3"
        // disappearing from the backend's list.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(pass(() -> !hasNotice(backend, "3"), 5000));
    }

    @Test
    public void claimsTheRedPacketOfANotice() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // a red-packet notice (push 50002) for the seeded unclaimed cash packet 9001 of order o9001
        backend.state.list("usernotices").add(new JsonParser().parse("{id:'6',userid:'10001',type:2,title:'红包消息',"
                + "content:'物业送您一个红包，快来领取吧',systime:'2026-12-15 09:00:00',isclick:0,jsondata:{msgtype:50002,type:0,"
                + "list:[{userticketid:'9001'}],orderid:'o9001',logo:'https://images.example/red/logo.png',state:0}}"));
        Activity list = tapNotice(main, "物业送您一个红包，快来领取吧");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedPackDialog && ShadowDialog.getLatestDialog().isShowing());
        // Tapping the packet claims it: the ticket's state must become 1, and the next screen must
        // get a mapinfo extra with amount 1.88.
        ShadowDialog.getLatestDialog().findViewById(R.id.redpack).performClick();

        Intent got = AppRun.nextStarted(list, 5000);
        assertEquals(MyRedevnInfoActivity.class.getName(), got.getComponent().getClassName());
        assertEquals(1, ticket(backend, "9001").get("state").getAsInt());
        // assertEquals(Object, Object) compares against a boxed Double, so the map must hold the
        // amount as a Double, not as a string.
        assertEquals(1.88, ((SerializableMap) got.getSerializableExtra("mapinfo")).getMap().get("amount"));
    }

    @Test
    public void aRewardNoticeWithoutAPostTypeOpensTheBalance() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // 悬赏到账 (30092) for the question p4: its jsondata names the post but not the post's type
        backend.state.list("usernotices").add(new JsonParser().parse("{id:'7',userid:'10001',type:2,title:'悬赏消息',"
                + "content:'您的回答被采纳，悬赏金已到账',systime:'2026-12-15 10:00:00',isclick:0,jsondata:{msgtype:30092,"
                + "postid:'p4',rewardtype:1,postcontent:'孩子明年上幼儿园，求推荐'}}"));
        Activity list = tapNotice(main, "您的回答被采纳，悬赏金已到账");
        Intent got = AppRun.nextStarted(list, 3000);
        // A missing start is turned into null so it fails as an unequal class name rather than as
        // a NullPointerException.
        assertEquals(Me_Balance_Withdrawal.class.getName(), got == null ? null : got.getComponent().getClassName());
    }

    @Test
    public void aPushOpensTheOldPersonalNotices() throws Exception {
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // what the push SDK hands the app's receiver: 注册成功 (60001)
        new PushMessage().onReceive(main.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE",
                new JSONObject().put("type", "60001").put("title", "注册成功").put("content", "欢迎加入幸福家园").put("sendtime", System.currentTimeMillis()).toString()));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(pass(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 6000));
        // The notification's content intent is a PendingIntent; its shadow gives back the saved
        // intent, which is started by hand because nothing taps the notification.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PersonAlert.class.getName(), tap.getComponent().getClassName());
        Activity alerts = AppRun.start(tap);
        ListView list = alerts.findViewById(R.id.msg_alert);
        // ListView wraps its adapter in a HeaderViewListAdapter when it has headers or footers, so
        // the count and rows come from the wrapped adapter; getView with no convertView builds row
        // 0 fresh.
        assertTrue(pass(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0, 8000));
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(AppRun.withText(rows.getView(0, null, list), "12月16日小区停水，请提前储水。") != null);
    }

    @Test
    public void myNoticesAreFetchedOverHttps() throws Exception {
        Backend backend = Backend.start();
        Activity list = openMyNotices(NeighbourFeedTest.startLoggedIn());
        RecyclerView rows = list.findViewById(R.id.personaView);
        assertTrue(pass(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 8000));
        // The log lists each request as host then path; the same entry must not appear in the
        // string form of the cleartext log.
        assertTrue(backend.log.toString().contains("api.service.example /usernotice/newgetusernotice"));
        assertFalse(backend.cleartext.toString().contains("api.service.example /usernotice/newgetusernotice"));
    }

    @Test
    public void theOldPersonalNoticesAreFetchedOverHttps() throws Exception {
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        new PushMessage().onReceive(main.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE",
                new JSONObject().put("type", "60001").put("title", "注册成功").put("content", "欢迎加入幸福家园").put("sendtime", System.currentTimeMillis()).toString()));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(pass(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 6000));
        ListView list = AppRun.start(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent()).findViewById(R.id.msg_alert);
        assertTrue(pass(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0, 8000));
        assertTrue(backend.log.toString().contains("api.notice-service.example /usernotice/getusernotice"));
        assertFalse(backend.cleartext.toString().contains("api.notice-service.example /usernotice/getusernotice"));
    }

    /**
     * Searches "usertickets" by userticketid the same way hasNotice searches notices, and returns
     * null when nothing matches.
     */
    static JsonObject ticket(Backend b, String id) {
        for (JsonElement e : b.state.list("usertickets")) {
            if (e.getAsJsonObject().get("userticketid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
