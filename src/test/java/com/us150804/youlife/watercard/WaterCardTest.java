/*
 * Robolectric tests of the water card screens reached from the Me tab's card wallet: the card
 * list, applying through city and community pickers, recharging and its record, a failed payment,
 * and sharing. Screens that must later refresh are opened with WaterRun.open as
 * ActivityControllers. The tests pause and resume those screens to act out the user leaving for
 * another screen or the payment app and coming back. Payment goes through UnifyPayPlugin with a
 * staged result, and the test then marks the backend order paid itself so the resumed screen finds
 * it paid. Outcomes are read from on-screen text through shown and from backend rows through
 * waterItem.
 */
package com.us150804.youlife.watercard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareActivity;
import com.us150804.youlife.watercard.mvp.view.activity.CardShareListActivity;
import com.us150804.youlife.watercard.mvp.view.activity.RechargeRecordActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectCommunityActivity;
import com.us150804.youlife.watercard.mvp.view.activity.SelectWaterCardActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardManagerActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardNewActivity;
import com.us150804.youlife.watercard.mvp.view.activity.WaterCardRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.us150804.youlife.watercard.WaterRun.inRow;
import static com.us150804.youlife.watercard.WaterRun.shown;
import static com.us150804.youlife.watercard.WaterRun.waterItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Water cards: the card list, applying for a card and paying, recharging and its history, sharing. */
@RunWith(RobolectricTestRunner.class)
public class WaterCardTest {

    /** Me tab -> 码卡 -> 水卡: the water card manager. */
    private static ActivityController<? extends Activity> openManager() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.ll_me).performClick();
        // The Me tab's content appears only after the click, so tvCard is polled for rather than
        // looked up at once.
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.tvCard) != null, 3000));
        main.findViewById(R.id.tvCard).performClick();
        Activity wallet = AppRun.start(AppRun.nextStarted(main, 3000));
        wallet.findViewById(R.id.tvWaterCard).performClick();
        Intent next = AppRun.nextStarted(wallet, 3000);
        assertEquals(WaterCardManagerActivity.class.getName(), next.getComponent().getClassName());
        // Returned as a controller so tests can pause and resume the manager and read it again
        // after other screens.
        ActivityController<? extends Activity> manager = WaterRun.open(next);
        // Waits for the card list from the backend, recognised by the 幸福家园 card, before handing
        // the manager out.
        assertTrue(AppRun.waitFor(() -> shown(manager.get()).contains("幸福家园"), 5000));
        return manager;
    }

    @Test
    public void cardWalletListsMyWaterCards() throws Exception {
        Activity manager = openManager().get();
        String text = shown(manager);
        // text doubles as the failure message, so a failed check prints everything on screen.
        assertTrue(text, text.contains("水卡管理") && text.contains("主卡") && text.contains("20.0"));
        AppRun.screenshot(manager, "watercard-manager");
    }

    @Test
    public void applyForACardInAnotherCommunityAndPay() throws Exception {
        Activity manager = openManager().get();
        // btn_right in the title bar starts a new card application.
        AppRun.titleButton(manager, R.id.title, "btn_right").performClick();
        Intent next = AppRun.nextStarted(manager, 3000);
        assertEquals(SelectWaterCardActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> select = WaterRun.open(next);
        assertTrue(shown(select.get()).contains("请选择社区"));
        select.get().findViewById(R.id.tvCommunity).performClick();
        next = AppRun.nextStarted(select.get(), 3000);
        assertEquals(SelectCommunityActivity.class.getName(), next.getComponent().getClassName());
        // select is paused while the pickers run, as if it went to the background; after its
        // resume it shows the chosen community's companies.
        select.pause();
        Activity communities = AppRun.start(next);
        View list = communities.findViewById(R.id.recyclerView);
        // the city: picked on the city screen, handed back as its result
        communities.findViewById(R.id.llSelectCity).performClick();
        Intent pick = AppRun.nextStarted(communities, 3000);
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        Activity cities = AppRun.start(pick);
        assertTrue(AppRun.waitFor(() -> shown(cities).contains("唐山市"), 5000));
        // the search keeps the cities whose first letter (or name) starts with what is typed
        ((EditText) cities.findViewById(R.id.etSearch)).setText("T");
        assertTrue(shown(cities).contains("唐山市") && !shown(cities).contains("石家庄市"));
        ((EditText) cities.findViewById(R.id.etSearch)).setText("");
        // With the search cleared the full list is back, so 石家庄市 can be clicked.
        inRow(cities.findViewById(R.id.recyclerView), "石家庄市", 0).performClick();
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver activity results by itself, so the city screen's result
        // code and Intent are passed to the community screen by hand.
        shadowOf(communities).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(AppRun.waitFor(() -> shown(communities).contains("阳光花园"), 5000));
        inRow(list, "阳光花园", 0).performClick();
        assertTrue(communities.isFinishing());

        select.resume();
        assertTrue(AppRun.waitFor(() -> shown(select.get()).contains("阳光水务"), 5000));
        inRow(select.get().findViewById(R.id.recyclerView), "阳光水务", 0).performClick();
        next = AppRun.nextStarted(select.get(), 3000);
        assertEquals(WaterCardNewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> apply = WaterRun.open(next);
        // The application fee, 30.0元, is loaded from the backend for the chosen company.
        assertTrue(AppRun.waitFor(() -> shown(apply.get()).contains("30.0元"), 5000));
        assertTrue(shown(apply.get()).contains("阳光花园"));

        // Stages the plugin's next answer: the next payment call returns code 0000 with the text
        // paid.
        UnifyPayPlugin.setNextResult("0000", "paid");
        apply.get().findViewById(R.id.tvPay).performClick();
        // Clicking pay creates the order on the backend, and it is found by the new card's
        // accountId V2.
        assertTrue(AppRun.waitFor(() -> waterItem("storeOrders", "accountId", "V2") != null, 5000));
        // paymentSent checks that this order's merOrderId went out through the payment plugin.
        assertTrue(WaterRun.paymentSent(waterItem("storeOrders", "accountId", "V2").get("merOrderId").getAsString()));
        assertEquals("02", UnifyPayPlugin.getLastRequest().payChannel);
        // the payment network tells the server, then the user comes back from the payment app
        waterItem("storeOrders", "accountId", "V2").addProperty("paid", true);
        // The pause and resume stand for the return from the payment app; on resume the screen
        // checks the order, finds it paid and finishes with a success toast.
        apply.pause().resume();
        assertTrue(AppRun.waitFor(() -> apply.get().isFinishing(), 5000));
        assertEquals("办理水卡成功", WaterRun.lastToast());
        JsonObject card = waterItem("cards", "accountId", "V2");
        assertEquals("10001", card.get("userid").getAsString());
        // The new card belongs to user 10001 and starts with the 30.0 paid at application.
        assertEquals(30.0, card.get("residueMoney").getAsDouble(), 0.001);
    }

    @Test
    public void rechargeMyCardThenSeeTheRecord() throws Exception {
        ActivityController<? extends Activity> manager = openManager();
        // tvReCharge in the 幸福家园 row opens the recharge screen for that card.
        inRow(manager.get().findViewById(R.id.recyclerView), "幸福家园", R.id.tvReCharge).performClick();
        Intent next = AppRun.nextStarted(manager.get(), 3000);
        assertEquals(WaterCardRechargeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> recharge = WaterRun.open(next);
        assertTrue(AppRun.waitFor(() -> shown(recharge.get()).contains("100.0元"), 5000));
        assertTrue(shown(recharge.get()).contains("编号：88000001"));
        // Selects the 100.0元 option, whose order is then found by cardSaleId rm-2.
        inRow(recharge.get().findViewById(R.id.rvMoney), "100.0元", 0).performClick();

        UnifyPayPlugin.setNextResult("0000", "paid");
        recharge.get().findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> waterItem("storeOrders", "cardSaleId", "rm-2") != null, 5000));
        assertTrue(WaterRun.paymentSent(waterItem("storeOrders", "cardSaleId", "rm-2").get("merOrderId").getAsString()));
        waterItem("storeOrders", "cardSaleId", "rm-2").addProperty("paid", true);
        // As with the application, the resume makes the screen check the order that is now marked
        // paid.
        recharge.pause().resume();
        assertTrue(AppRun.waitFor(() -> recharge.get().isFinishing(), 5000));
        assertEquals("充值水卡成功", WaterRun.lastToast());
        // 20 + 100 paid + 15 given
        assertEquals(135.0, waterItem("cards", "storeCardNbr", "88000001").get("residueMoney").getAsDouble(), 0.001);

        // btn_right2 in the manager's title bar opens the recharge record.
        AppRun.titleButton(manager.get(), R.id.title, "btn_right2").performClick();
        next = AppRun.nextStarted(manager.get(), 3000);
        assertEquals(RechargeRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = AppRun.start(next);
        assertTrue(AppRun.waitFor(() -> shown(records).contains("支付金额：100元"), 5000));
        // The new 100元 payment is listed above the 50元 entry.
        assertTrue(shown(records).indexOf("支付金额：100元") < shown(records).indexOf("支付金额：50元"));
    }

    @Test
    public void rechargeAnAmountWithCents() throws Exception {
        ActivityController<? extends Activity> manager = openManager();
        // Changed on the backend before the recharge screen loads, so option rm-1 now costs 19.9.
        waterItem("rechargeOptions", "uuid", "rm-1").addProperty("payLimit", 19.9);
        inRow(manager.get().findViewById(R.id.recyclerView), "幸福家园", R.id.tvReCharge).performClick();
        ActivityController<? extends Activity> recharge = WaterRun.open(AppRun.nextStarted(manager.get(), 3000));
        assertTrue(AppRun.waitFor(() -> shown(recharge.get()).contains("19.9元"), 5000));
        // Pay is clicked without choosing an option; the order is made for the amount the screen
        // starts with, and its amount stays 19.9, not rounded.
        recharge.get().findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> waterItem("storeOrders", "rechargeMoney", "19.9") != null, 5000));
    }

    @Test
    public void unpaidRechargeLeavesTheBalance() throws Exception {
        ActivityController<? extends Activity> manager = openManager();
        inRow(manager.get().findViewById(R.id.recyclerView), "幸福家园", R.id.tvReCharge).performClick();
        ActivityController<? extends Activity> recharge = WaterRun.open(AppRun.nextStarted(manager.get(), 3000));
        // Seeing 50.0元 means the options have loaded before pay is clicked.
        assertTrue(AppRun.waitFor(() -> shown(recharge.get()).contains("50.0元"), 5000));
        // No result is staged with setNextResult here, and the payment ends in the failure toast
        // checked next.
        recharge.get().findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> "支付失败，请重新支付".equals(WaterRun.lastToast()), 5000));
        // The resume still makes the screen check the order; since it is unpaid, the screen stays
        // open and shows 订单未支付.
        recharge.pause().resume();
        assertTrue(AppRun.waitFor(() -> "订单未支付".equals(WaterRun.lastToast()), 5000));
        assertTrue(!recharge.get().isFinishing());
        // The balance stays at the 20.0 the card had before.
        assertEquals(20.0, waterItem("cards", "storeCardNbr", "88000001").get("residueMoney").getAsDouble(), 0.001);
    }

    @Test
    public void shareMyCardThenCancelTheShare() throws Exception {
        ActivityController<? extends Activity> manager = openManager();
        inRow(manager.get().findViewById(R.id.recyclerView), "幸福家园", R.id.tvShare).performClick();
        Intent next = AppRun.nextStarted(manager.get(), 3000);
        assertEquals(CardShareListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> shares = WaterRun.open(next);
        // The share list starts empty and shows 暂无记录.
        assertTrue(AppRun.waitFor(() -> shown(shares.get()).contains("暂无记录"), 5000));
        shares.get().findViewById(R.id.tvShare).performClick();
        next = AppRun.nextStarted(shares.get(), 3000);
        assertEquals(CardShareActivity.class.getName(), next.getComponent().getClassName());
        // shares is paused while the share form runs, so its resume reloads the list with the new
        // share.
        shares.pause();
        Activity share = AppRun.start(next);
        ((EditText) share.findViewById(R.id.etSharePhone)).setText("13800000002");
        ((EditText) share.findViewById(R.id.etShareName)).setText("李四");
        share.findViewById(R.id.tvShare).performClick();
        // The confirmation dialog's 确定 button sends the share.
        WaterRun.clickInDialog("确定");
        assertTrue(AppRun.waitFor(share::isFinishing, 5000));
        assertEquals("添加共享成功", WaterRun.lastToast());

        shares.resume();
        assertTrue(AppRun.waitFor(() -> shown(shares.get()).contains("共享电话：13800000002"), 5000));
        // tvDelShare in 李四's row cancels that share, again after confirming.
        inRow(shares.get().findViewById(R.id.recyclerView), "李四", R.id.tvDelShare).performClick();
        WaterRun.clickInDialog("确定");
        assertTrue(AppRun.waitFor(() -> shown(shares.get()).contains("暂无记录"), 5000));
        assertEquals("取消共享成功", WaterRun.lastToast());
        // The share row is gone from the backend, not only from the list.
        assertNull(waterItem("shares", "subCardPhone", "13800000002"));
    }
}
