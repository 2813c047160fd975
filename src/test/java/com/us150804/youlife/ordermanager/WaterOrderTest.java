/*
 * Checks the water-taking orders reached from the me tab's order hub. openWaterOrders starts the
 * app and runs the caller's arrange step before logging in, so any added backend data is in place
 * for the first load. It then clicks through 我的订单 to the 取水订单 row and starts the orders screen.
 * One test opens an order that has been taken and checks its detail text and its hidden take-water
 * section. The other adds an order not yet taken, checks the list order, and checks that its
 * detail's take-water button opens the scanner.
 */
package com.us150804.youlife.ordermanager;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.MyOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderActivity;
import com.us150804.youlife.ordermanager.mvp.view.activity.TakeWaterOrderDetailActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.watercard.WaterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.watercard.WaterRun.inRow;
import static com.us150804.youlife.watercard.WaterRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders: the hub, the water-taking orders and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class WaterOrderTest {

    /** Me tab -> 我的订单 -> 取水订单. */
    private static Activity openWaterOrders(Runnable arrange) throws Exception {
        MainActivity main = AppRun.startApp();
        // arrange runs between app start and log-in; the tests pass either nothing or a step that
        // adds one order.
        arrange.run();
        AppRun.logIn(main);
        main.findViewById(R.id.ll_me).performClick();
        // tvOrder is looked up again inside the wait, because it may not be found right after the
        // me tab is clicked.
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.tvOrder) != null, 3000));
        main.findViewById(R.id.tvOrder).performClick();
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity hub = AppRun.start(next);
        assertTrue(shown(hub).contains("我的订单"));
        // The hub's RecyclerView is searched for the row holding 取水订单, which is then clicked.
        inRow(hub.findViewById(R.id.recyclerView), "取水订单", 0).performClick();
        next = AppRun.nextStarted(hub, 3000);
        assertEquals(TakeWaterOrderActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.start(next);
    }

    @Test
    public void myWaterOrdersAndTheDetailOfOne() throws Exception {
        Activity orders = openWaterOrders(() -> { });
        // The orders list fills asynchronously, so the machine's label is awaited before the
        // status text is checked.
        assertTrue(AppRun.waitFor(() -> shown(orders).contains("1号水机(2.0升/元)"), 5000));
        assertTrue(shown(orders).contains("已取水"));
        inRow(orders.findViewById(R.id.recyclerView), "1号水机", 0).performClick();
        Intent next = AppRun.nextStarted(orders, 3000);
        assertEquals(TakeWaterOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppRun.start(next);
        assertTrue(AppRun.waitFor(() -> shown(detail).contains("W20261210001"), 5000));
        String text = shown(detail);
        // text is also the failure message, so a failed check prints everything the detail shows.
        assertTrue(text, text.contains("-2.0") && text.contains("水卡支付") && text.contains("2026-12-10 08:30:00") && text.contains("幸福家园"));
        // An order that has been taken hides the take-water section; the second test expects that
        // section shown for an order not yet taken.
        assertFalse(detail.findViewById(R.id.llTakeWater).isShown());
    }

    @Test
    public void anOrderNotYetTakenLeadsBackToTheScanner() throws Exception {
        JsonObject open = new JsonObject();
        open.addProperty("id", 1500);
        open.addProperty("uuid", "wo-1500");
        open.addProperty("merOrderId", "W1500");
        open.addProperty("userid", "10001");
        open.addProperty("deviceUuid", "dev-2");
        open.addProperty("amount", 4.0);
        open.addProperty("waterNum", 10.0);
        open.addProperty("payType", 1);
        open.addProperty("paid", true);
        // takeWaterTime is set to JSON null rather than left out; this is the order the next wait
        // expects to show as 去取水.
        open.add("takeWaterTime", JsonNull.INSTANCE);
        // The order is appended inside arrange, so it is already among the backend's water orders
        // when the list first loads after log-in.
        Activity orders = openWaterOrders(() -> Backend.start().state.table("water").getAsJsonArray("orders").add(open));
        assertTrue(AppRun.waitFor(() -> shown(orders).contains("去取水"), 5000));
        // newest first
        assertTrue(shown(orders).indexOf("2号水机") < shown(orders).indexOf("1号水机"));
        inRow(orders.findViewById(R.id.recyclerView), "2号水机", 0).performClick();
        Activity detail = AppRun.start(AppRun.nextStarted(orders, 3000));
        // the detail arrives from the server: paid by Alipay, not yet taken
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.llTakeWater).isShown() && shown(detail).contains("支付宝支付"), 5000));
        // For an order not yet taken, tvTakeWater must open the scanner activity.
        detail.findViewById(R.id.tvTakeWater).performClick();
        assertEquals(ScanActivity.class.getName(), AppRun.nextStarted(detail, 3000).getComponent().getClassName());
    }
}
