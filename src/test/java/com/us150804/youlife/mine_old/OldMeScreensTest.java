/*
 * Opens old Me screens directly by class or by intent, as notices, pushes and the old message list
 * do, and checks them against the in-process Backend. Most tests first add or edit rows in the
 * backend's tables, such as goodslogs, usertickets, complaints or residencepowers, then start the
 * screen and read its views or the backend's state after a tap. The complaint tests share
 * addComplaint to build a complaint row. Unread complaints are tracked in shared preferences under
 * a key built from the user's phone, as a comma-terminated list of ids that pushes append to and
 * opening a complaint removes from. The last test reads the request log and cleartext record to
 * check which requests went over https.
 */
package com.us150804.youlife.mine_old;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.PushMessage;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.server.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The old Me screens still opened from notices and pushes (NewsNoticeDetailActivity starts them by class): gift
 * vouchers, the old wallet's withdrawal, complaint records, community certification (pushes 10105/10106); the detail of
 * a coupon or red packet, opened by the old message list (chat.PersonlertInfoActivity) with the ticket's id.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMeScreensTest {
    @Test
    public void giftVouchersValidAndExpired() throws Exception {
        MainActivity main = MeRun.meTab();
        // A copy of voucher g1 under a new name and an earlier endtime, so exactly one voucher
        // falls on each side of the valid or expired split.
        JsonObject old = MeRun.row("goodslogs", "id", "g1").deepCopy();
        old.addProperty("id", "g2");
        old.addProperty("goodsname", "洗车券");
        old.addProperty("endtime", "2026-01-31");
        Backend.start().state.list("goodslogs").add(old);
        Activity tickets = AppRun.start(new Intent(main, GetMyTicketActivity.class));
        MeRun.assertShows(MeRun.screen(tickets), "超市10元代金券");
        assertTrue(!MeRun.texts(MeRun.screen(tickets)).contains("洗车券"));
        // tv_failure_lottery opens the expired vouchers, which must hold only the copy.
        Activity expired = MeRun.open(tickets, R.id.tv_failure_lottery);
        MeRun.assertShows(MeRun.screen(expired), "洗车券");
        assertTrue(!MeRun.texts(MeRun.screen(expired)).contains("超市10元代金券"));
    }

    @Test
    public void oldWalletWithdrawsTheBalanceToTheFollowedWeChat() throws Exception {
        MainActivity main = MeRun.meTab();
        Activity wallet = AppRun.start(new Intent(main, Me_Balance_Withdrawal.class));
        assertTrue(AppRun.waitFor(() -> "12.50".equals(((TextView) wallet.findViewById(R.id.money)).getText().toString()), 5000));
        MeRun.assertShows(MeRun.screen(wallet), "红包奖励");
        // the tap goes on only once the WeChat binding list has answered, and not within a second of a guarded tap
        assertTrue(AppRun.waitFor(() -> ((Me_Balance_Withdrawal) wallet).isBind, 5000));
        // A condition that is never true makes waitFor simply idle for its timeout, here past the
        // one-second tap guard.
        AppRun.waitFor(() -> false, 1100);
        Activity withdraw = MeRun.open(wallet, R.id.withcash);
        assertTrue(withdraw instanceof Me_Balance);
        withdraw.findViewById(R.id.ll_weixin).performClick();
        withdraw.findViewById(R.id.tv_tixian).performClick();
        // The taps on ll_weixin switch the choice: after the first one withdrawing is refused with
        // this toast, after the second it goes through.
        assertEquals("请选择支付方式", AppRun.toast());
        withdraw.findViewById(R.id.ll_weixin).performClick();
        withdraw.findViewById(R.id.tv_tixian).performClick();
        // The whole balance is withdrawn, so the test waits for both a zero balance and the
        // history row.
        assertTrue(AppRun.waitFor(() -> Backend.start().state.table("wallets").getAsJsonObject("10001").get("balance").getAsBigDecimal().signum() == 0
                && MeRun.row("balancelogs", "title", "提现") != null, 5000));
        // 12.50 taken out is logged as -12.5; compareTo ignores the difference in scale.
        assertEquals(0, MeRun.row("balancelogs", "title", "提现").get("money").getAsBigDecimal().compareTo(new BigDecimal("-12.5")));
    }

    @Test
    public void aCouponsAndARedPacketsDetailShowTheUsersTicket() throws Exception {
        MainActivity main = MeRun.meTab();
        // the message list starts these with "ticketid" (its setViewHide 4, which no call of the app sends now)
        Activity coupon = AppRun.start(new Intent(main, TicketDetailActivity.class).putExtra("ticketid", "9003"));
        assertTrue(AppRun.waitFor(() -> "洗衣8折券".equals(AppRun.text(coupon, R.id.howMuch)), 5000));
        assertEquals("立即使用", AppRun.text(coupon, R.id.tv_isuse));
        assertEquals("使用时间：2027-03-01", AppRun.text(coupon, R.id.tv_use_time));

        // Ticket 9001 is marked claimed, with a claim time, so the red packet's claimer list has
        // one entry.
        JsonObject claimed = MeRun.row("usertickets", "userticketid", "9001");
        claimed.addProperty("state", 1);
        claimed.addProperty("gettime", "2026-12-14 09:00:00");
        Activity packet = AppRun.start(new Intent(main, ReadPacketDetailActivity.class).putExtra("ticketid", "9001"));
        assertTrue(AppRun.waitFor(() -> "幸福家园物业".equals(AppRun.text(packet, R.id.txt_title)), 5000));
        // The packet's amount is shown with a yuan sign in front.
        assertEquals("¥1.88", AppRun.text(packet, R.id.txt_money));
        android.widget.ListView got = packet.findViewById(R.id.hongbao_list);
        assertEquals(1, got.getAdapter().getCount());
        assertTrue(AppRun.withText(got.getAdapter().getView(0, null, got), "张三") != null);
        // shared to WeChat: the share is reported (shareTotal, an ASYNC subscriber, sends it)
        AppRun.titleButton(packet, R.id.top, "btn_right").performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.Share_LinearLayout_weixin).performClick();
        assertTrue(AppRun.waitFor(() -> MeRun.row("redshares", "ticketid", "9001") != null, 5000));
    }

    /** a complaint of the user's to the property, with its state and the property's answer */
    private static void addComplaint(String id, String content, int state, String views, String viewsdate) {
        // Every complaint belongs to user 10001 and the same property, with a number derived from
        // its id and no pictures.
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("userid", "10001");
        c.addProperty("complaintno", "TS10000" + id);
        c.addProperty("propertyid", "1");
        c.addProperty("propertyname", "幸福物业");
        c.addProperty("content", content);
        c.addProperty("state", state);
        c.addProperty("views", views);
        c.addProperty("viewsdate", viewsdate);
        c.addProperty("systime", "2026-12-10 09:00:00");
        c.add("piclist", new JsonArray());
        Backend.start().state.list("complaints").add(c);
    }

    @Test
    public void complaintRecordsListTheUsersComplaints() throws Exception {
        MainActivity main = MeRun.meTab();
        // State 0 with empty views: a complaint still without the property's answer.
        addComplaint("1", "楼道灯坏了一周没人修", 0, "", "");
        Activity complaints = AppRun.start(new Intent(main, Me_Complaint.class));
        MeRun.assertShows(MeRun.screen(complaints), "楼道灯坏了一周没人修");
    }

    @Test
    public void aRedPacketWithoutAnAmountShowsItClaimedOut() throws Exception {
        MainActivity main = MeRun.meTab();
        // With no amount on the ticket the detail shows the packet as claimed out.
        MeRun.row("usertickets", "userticketid", "9001").remove("amount");
        Activity packet = AppRun.start(new Intent(main, ReadPacketDetailActivity.class).putExtra("ticketid", "9001"));
        assertTrue(AppRun.waitFor(() -> "幸福家园物业".equals(AppRun.text(packet, R.id.txt_title)), 5000));
        assertEquals("已领完", AppRun.text(packet, R.id.txt_money));
    }

    @Test
    public void openingOneOfTwoUnreadComplaintsKeepsTheOtherUnread() throws Exception {
        MainActivity main = MeRun.meTab();
        // Unread complaint ids are kept per account, under a key ending with the user's phone.
        String key = "complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone();
        String[][] rows = {{"1", "楼道灯坏了一周没人修"}, {"2", "电梯按钮失灵"}};
        for (String[] row : rows) {
            addComplaint(row[0], row[1], 1, "已安排处理", "2026-12-11 09:00:00");
            // the push of the complaint's answer (20201) marks it unread
            new PushMessage().onReceive(main.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE",
                    new JSONObject().put("type", "20201").put("title", "投诉处理").put("content", "您的投诉已处理")
                            .put("map", new JSONObject().put("id", row[0])).toString()));
            // Each push appends its id and a comma; waiting after each one keeps the order 1 then
            // 2.
            assertTrue(AppRun.waitFor(() -> USSPUtil.getString(key).endsWith(row[0] + ","), 5000));
        }
        assertEquals("1,2,", USSPUtil.getString(key));
        Activity complaints = AppRun.start(new Intent(main, Me_Complaint.class));
        MeRun.clickText(MeRun.screen(complaints), "楼道灯坏了一周没人修");
        // Opening complaint 1 removes only its entry, leaving "2,".
        assertEquals("2,", USSPUtil.getString(key));
    }

    @Test
    public void communityCertificationSwitchesToACertifiedCommunity() throws Exception {
        MainActivity main = MeRun.meTab();
        // A second certification, copied from 501, on house 2001, which the list shows under 阳光花园.
        JsonObject p = MeRun.row("residencepowers", "id", "501").deepCopy();
        p.addProperty("id", "701");
        p.addProperty("houseid", "2001");
        Backend.start().state.list("residencepowers").add(p);
        Activity certs = AppRun.start(new Intent(main, Me_Community.class));
        MeRun.assertShows(MeRun.screen(certs), "阳光花园");
        assertEquals("幸福家园", ((TextView) certs.findViewById(R.id.Me_Comm_Txt_CommName)).getText().toString());
        android.widget.ListView list = certs.findViewById(R.id.Me_Comm_LV_CommName);
        int row = list.getPositionForView(MeRun.withText(list, "阳光花园"));
        // performItemClick needs the visible child view, so the adapter position is offset by the
        // first visible position.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        // Choosing 阳光花园 switches the user's community to 2 on the backend.
        assertTrue(AppRun.waitFor(() -> "2".equals(MeRun.row("users", "userid", "10001").get("communityid").getAsString()), 5000));
    }

    /** The certification list and the community switch send the token over https. */
    @Test
    public void communityCertificationTravelsOverHttps() throws Exception {
        MainActivity main = MeRun.meTab();
        Backend backend = Backend.start();
        Activity certs = AppRun.start(new Intent(main, Me_Community.class));
        android.widget.ListView list = certs.findViewById(R.id.Me_Comm_LV_CommName);
        MeRun.assertShows(list, "幸福家园");
        int row = list.getPositionForView(MeRun.withText(list, "幸福家园"));
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        // Waiting for the switch request in the log first means both requests have been made
        // before the cleartext checks run.
        assertTrue(AppRun.waitFor(() -> backend.log.toString().contains("api.service.example /user/newchangecommunity"), 5000));
        assertFalse(backend.cleartext.toString().contains("api.community.example /commcertification/getusercommunity"));
        assertFalse(backend.cleartext.toString().contains("api.service.example /user/newchangecommunity"));
    }
}
