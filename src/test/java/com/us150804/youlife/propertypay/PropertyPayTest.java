/*
 * Tests the property bill flow: the bill list reached from the Home key, a bill's detail, paying
 * through the payment plugin, and the payment records leading to a receipt. billList and tapRow
 * take the shared steps, and bill looks a bill up in the backend's state by its id. The payment
 * tests preset or watch the plugin's last request, then pause and resume the detail screen to act
 * as the return from the payment app. They judge the outcome by the bill's billingType and by the
 * backend's order and receipt lists.
 */
package com.us150804.youlife.propertypay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.propertypay.mvp.view.activity.PaymentRecordsActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.app.widget.ItemTextNext;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Property bills: Home 'pay' key -> bill list -> bill detail -> pay through ChinaUMS; payment records -> receipt. */
@RunWith(RobolectricTestRunner.class)
public class PropertyPayTest {

    /**
     * Waits for at least two bills because the tests use rows 0 and 1, which open bills 30001 and
     * 30002.
     */
    private static Activity billList() throws Exception {
        Intent intent = PropertyRun.tapQuickKey("pay", "0100090000");
        assertEquals(PropertyPayActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = AppRun.start(intent);
        RecyclerView rv = list.findViewById(R.id.rvProperty);
        assertTrue("bills shown", AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2, 8000));
        return list;
    }

    /** Taps row `position` of the list and returns the screen it opens. */
    private static Intent tapRow(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rvProperty);
        // The boolean result is ignored; this only gives the row up to 3000 ms to be bound before
        // the click.
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 3000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRun.nextStarted(screen, 3000);
    }

    /**
     * Linear search over the stored bills; returns null when no bill has that id.
     */
    private static JsonObject bill(Backend backend, long id) {
        for (JsonElement e : backend.state.list("propertyBills")) {
            if (e.getAsJsonObject().get("billingId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void payABillSettlesItAndMakesAReceipt() throws Exception {
        Backend backend = Backend.start();
        Activity list = billList();
        assertNotNull(AppRun.withText(list.getWindow().getDecorView(), "2026年第四季度物业费"));
        assertNotNull("the house ends with the room's last four characters", AppRun.withText(list.getWindow().getDecorView(), "幸福家园|*1502"));
        Intent detail = tapRow(list, 0);
        assertEquals(PropertyPayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 opens bill 30001, the one the payment checks below refer to.
        assertEquals(30001L, detail.getLongExtra("billingId", 0));

        // Built with a controller rather than AppRun.start, so the test can pause and resume the
        // screen later.
        ActivityController<PropertyPayDetailActivity> c = Robolectric.buildActivity(PropertyPayDetailActivity.class, detail).setup();
        PropertyPayDetailActivity screen = c.get();
        TextView community = screen.findViewById(R.id.tvPropertyName);
        assertTrue(AppRun.waitFor(() -> "幸福家园".equals(community.getText().toString()), 8000));
        assertEquals("540.0元", ((ItemTextNext) screen.findViewById(R.id.itnTotalFee)).getTextRight());

        // Presets what the payment plugin reports for the next request.
        UnifyPayPlugin.setNextResult("0000", "paid");
        // Kept by reference, so a new request object shows up as a different reference below.
        Object before = UnifyPayPlugin.getLastRequest();
        screen.findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> UnifyPayPlugin.getLastRequest() != before, 8000));
        assertEquals("02", UnifyPayPlugin.getLastRequest().payChannel);
        JsonObject order = backend.state.list("payOrders").get(0).getAsJsonObject();
        // The plugin's payload must carry the order id the server created, which ties the payment
        // to that order.
        assertTrue(UnifyPayPlugin.getLastRequest().payData.contains(order.get("merOrderId").getAsString()));
        // Read from the server's stored order, not from the fee shown on screen.
        assertEquals(52000, order.get("totalAmount").getAsLong());

        // the bank tells the server the order is paid; the user comes back from the payment app
        order.addProperty("paid", true);
        // Pause then resume acts as the user coming back from the payment app, which makes the
        // screen ask the server for the result.
        c.pause().resume();
        assertTrue("screen closes once the server confirms", AppRun.waitFor(screen::isFinishing, 8000));
        // billingType 2 marks the settled bill. In the other test an open bill stays 0 and a
        // withdrawn one is 1.
        assertEquals(2, bill(backend, 30001).get("billingType").getAsInt());
        // The new receipt is at index 1, so one receipt was already stored.
        assertEquals(30001L, backend.state.list("propertyReceipts").get(1).getAsJsonObject().get("billingId").getAsLong());
    }

    @Test
    public void anUnpaidOrderOrAnAbnormalBillLeavesTheBillOpen() throws Exception {
        Backend backend = Backend.start();
        Activity list = billList();
        // the payment app answers "not paid" (the stand-in's own answer): the app does not ask the server on return
        ActivityController<PropertyPayDetailActivity> c = Robolectric.buildActivity(PropertyPayDetailActivity.class, tapRow(list, 0)).setup();
        // No result is preset here, so the plugin gives its own answer.
        PropertyPayDetailActivity screen = c.get();
        AppRun.waitFor(() -> "幸福家园".equals(((TextView) screen.findViewById(R.id.tvPropertyName)).getText().toString()), 8000);
        Object before = UnifyPayPlugin.getLastRequest();
        // Only log entries after this mark are checked, so earlier calls don't count.
        int mark = backend.log.size();
        screen.findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> UnifyPayPlugin.getLastRequest() != before, 8000));
        // A condition that never holds, used only for the time it waits.
        AppRun.waitFor(() -> false, 300);
        c.pause().resume();
        AppRun.waitFor(() -> false, 500);
        // On return from a "not paid" answer, no result query may reach the server.
        assertFalse(backend.log.subList(mark, backend.log.size()).toString().contains("IPayService.queryPayResult"));
        assertEquals(0, bill(backend, 30001).get("billingType").getAsInt());

        // a bill the property withdrew (abnormal) is shown as such and cannot be paid
        Intent abnormal = tapRow(list, 1);
        // The same list screen is still open, so its row 1 can be tapped for the second bill.
        assertEquals(30002L, abnormal.getLongExtra("billingId", 0));
        Activity second = AppRun.start(abnormal);
        AppRun.waitFor(() -> "幸福家园".equals(((TextView) second.findViewById(R.id.tvPropertyName)).getText().toString()), 8000);
        // The order count before the tap; an equal count after it means no order was created.
        int orders = backend.state.list("payOrders").size();
        second.findViewById(R.id.tvPay).performClick();
        AppRun.waitFor(() -> false, 500);
        assertEquals(orders, backend.state.list("payOrders").size());
        assertEquals(1, bill(backend, 30002).get("billingType").getAsInt());
    }

    @Test
    public void aBillIntoTheNextYearShowsItsEndYearWhole() throws Exception {
        // The key is tapped before the bill is edited. The list screen starts only on the next
        // lines, so its fetch sees the new end date.
        Intent intent = PropertyRun.tapQuickKey("pay", "0100090000");
        bill(Backend.start(), 30001).addProperty("endTime", "2027-01-31");
        Activity list = AppRun.start(intent);
        // The shown range must carry the end year in full, not cut to the start year or to fewer
        // digits.
        assertTrue(AppRun.waitFor(() -> AppRun.withText(list.getWindow().getDecorView(), "2026.10.01～2027.01.31") != null, 8000));
    }

    @Test
    public void paymentRecordsOpenTheReceipt() throws Exception {
        Activity list = billList();
        // Found by its text anywhere in the list screen's window; the next line checks it is
        // visible.
        TextView recordsWord = AppRun.withText(list.getWindow().getDecorView(), "缴费记录");
        assertTrue("the title bar shows 缴费记录", recordsWord.isShown());
        recordsWord.performClick();
        Intent records = AppRun.nextStarted(list, 3000);
        assertEquals(PaymentRecordsActivity.class.getName(), records.getComponent().getClassName());
        Activity recordList = AppRun.start(records);
        RecyclerView rv = recordList.findViewById(R.id.rvProperty);
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1, 8000));
        Intent receipt = tapRow(recordList, 0);
        assertEquals(RecordsDetailActivity.class.getName(), receipt.getComponent().getClassName());
        // The first record leads to receipt 9001, which is passed as an extra.
        assertEquals(9001L, receipt.getLongExtra("receiptId", 0));
        Activity detail = AppRun.start(receipt);
        TextView name = detail.findViewById(R.id.tvPropertyName);
        assertTrue(AppRun.waitFor(() -> "幸福家园".equals(name.getText().toString()), 8000));
        // The receipt's charge item is read from the right-hand text of its row widget.
        assertEquals("2026年第三季度物业费", ((ItemTextNext) detail.findViewById(R.id.itnChargeItemName)).getTextRight());
    }
}
