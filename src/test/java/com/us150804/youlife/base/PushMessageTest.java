/*
 * Feeds push payloads straight into the app's PushMessage receiver, using the intent action and
 * extra the push SDK uses, and inspects what Robolectric's NotificationManager shadow recorded.
 * tapTarget builds a message of a given type with an optional extra and waits for the first
 * notification. It checks that notification's title and returns the intent saved in its content
 * PendingIntent, which the tests compare with the activity and extras they expect. Other tests
 * cover tag filtering, the red-packet dialog raised while MainActivity is the top task, and a
 * power-change push that makes JumpRightManager refetch the user's powers. Every test logs in
 * before pushing.
 */
package com.us150804.youlife.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.R;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinDetailActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.views.RedPackDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification whose tap opens the message's target; a power change refreshes the home page's powers. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** what the push SDK delivers to the app's receiver for a custom message */
    private static void push(JSONObject message) {
        // A new receiver instance is called directly. Any notification may come later, so callers
        // poll for it.
        new PushMessage().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", message.toString()));
    }

    /** the notification a push message leads to, and what tapping it opens */
    private static Intent tapTarget(String type, JSONObject extra) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // putOpt skips a null extra, so a call without one sends no extra key at all.
        push(new JSONObject().put("type", type).put("title", "物业通知").put("content", "明日停水").put("sendtime", System.currentTimeMillis())
                .putOpt("extra", extra));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda keep the list it last read. Creating a generic array
        // is unchecked but harmless here.
        List<Notification>[] shown = new List[1];
        // The assignment inside the condition stores each poll's list, so the list that ends the
        // wait is the one used below.
        assertTrue(AppRun.waitFor(() -> !(shown[0] = shadowOf(nm).getAllNotifications()).isEmpty(), 6000));
        assertEquals("物业通知", shadowOf(shown[0].get(0)).getContentTitle().toString());
        // This is the intent a tap on the notification would start.
        return shadowOf(shown[0].get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aSystemNoticeOpensTheNoticeList() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        Intent target = tapTarget("10001", null);
        assertEquals(NewsNoticeInfoActivity.class.getName(), target.getComponent().getClassName());
        // With no extra, type 10001 opens the notice list with sysMsgType 2. The default of 0
        // makes a missing extra fail the test.
        assertEquals(2, target.getIntExtra("sysMsgType", 0));
    }

    @Test
    public void aCommunityNoticeOpensItsPageToShare() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // The extra's id has to come back as the page URL's noticeCode.
        Intent target = tapTarget("200401", new JSONObject().put("id", "N2026121401").put("communityid", "1"));
        assertEquals(BulletinDetailActivity.class.getName(), target.getComponent().getClassName());
        // The tap intent is started for real, to check the page it opens.
        Activity page = AppRun.start(target);
        assertEquals("分享", AppRun.text(page, R.id.tvRight));
        assertTrue(((WebView) page.findViewById(R.id.webView)).getUrl().contains("noticeCode=N2026121401"));
    }

    @Test
    public void aBillPushWithoutItsIdStillNotifies() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        Intent target = tapTarget("200501", new JSONObject());
        // The notification is still posted, since tapTarget asserted its title, but its tap intent
        // names no component.
        assertNull(target.getComponent());
    }

    @Test
    public void aChatPushWithoutItsSenderStillNotifies() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // No extra at all is sent here.
        push(new JSONObject().put("type", "30101").put("title", "新消息").put("content", "您有一条新消息").put("sendtime", System.currentTimeMillis()));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 6000));
        assertEquals("新消息", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    /** A broadcast to a tag the user does not hold is not shown; one to the user's own tag (t1) is. */
    @Test
    public void aBroadcastToAnotherTagIsNotShown() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        // The message to tag t9 is pushed first, so that a wrongly shown broadcast would be the
        // first notification.
        push(new JSONObject().put("type", "10002").put("title", "别处通知").put("content", "明日停电").put("sendtime", System.currentTimeMillis())
                .put("lsttag", new JSONArray().put("t9")));
        push(new JSONObject().put("type", "10001").put("title", "物业通知").put("content", "明日停水").put("sendtime", System.currentTimeMillis())
                .put("lsttag", new JSONArray().put("t1")));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is required, and it must be the t1 message.
        assertTrue(AppRun.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1
                && "物业通知".equals(shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString()), 6000));
        // The extra 500 ms gives a late t9 notification time to appear before the count is checked
        // again.
        AppRun.waitFor(() -> false, 500);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void aCarEntryWithRedPacketsPopsThemOverTheScreenInFront() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(main, MainActivity.class);
        // MainActivity is reported as the top activity of the only running task, the screen the
        // red packets are expected to pop over.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(front));

        push(new JSONObject().put("type", "50002").put("title", "车辆进场").put("content", "您的车辆已进场")
                .put("sendtime", System.currentTimeMillis()).put("map", new JSONObject().put("userticketids", "t1,t2")
                        .put("orderid", "o1").put("logourl", "https://images.example/logo.png").put("type", 1)));
        assertTrue(AppRun.waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof RedPackDialog && d.isShowing()) {
                    return true;
                }
            }
            return false;
        }, 6000));
    }

    @Test
    public void aPowerChangeRefreshesTheHomePagesPowers() throws Exception {
        MainActivity main = AppRun.startApp();
        // 访客通行: the user has no power yet, their house certification is in review
        JsonObject house = Backend.start().state.list("residencepowers").get(0).getAsJsonObject();
        house.addProperty("realState", 1);
        AppRun.logIn(main);
        // The wait needs both a visitor power entry and the isRequestUserPower flag cleared, so
        // the assertion below reads the result of a finished fetch.
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.verifyUserPower(main, "0100030000") != null
                && !USSPUtil.getBoolean("isRequestUserPower", false), 6000));
        assertEquals(0, JumpRightManager.INSTANCE.verifyUserPower(main, "0100030000").getFeatureUserAuthority());
        // Only the server side changes here. Authority 1 can reach the app only through a fresh
        // fetch after the push.
        house.addProperty("realState", 2);
        // The push carries no extra, only the type.
        push(new JSONObject().put("type", "10108").put("title", "认证通过").put("content", "您的房屋认证已通过").put("sendtime", System.currentTimeMillis()));
        assertTrue(AppRun.waitFor(() -> {
            UserPowerEntity visitor = JumpRightManager.INSTANCE.verifyUserPower(main, "0100030000");
            return visitor != null && visitor.getFeatureUserAuthority() == 1;
        }, 6000));
    }
}
