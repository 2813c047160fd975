/*
 * Drives the water-dispenser flow end to end. The home quick key opens ScanActivity, a code fed
 * through QRCodeView selects a machine, and WaterDetailActivity connects, shows prices and takes
 * payment by water card or online. A BLE dispenser is simulated through BleManager's range: setUp
 * puts WD01 in range with a responder that records every write as uppercase hex in written and
 * answers two command patterns. NB machines and all orders, cards and devices live in the
 * Backend's water table and are read through WaterRun helpers. waitRunning advances the main
 * looper's clock as well as real time, and tearDown stops BleCommandManager's singleton pay and
 * insert-coins timers after each test.
 */
package com.us150804.youlife.bluetoothwater;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.bluetoothwater.mvp.blemanager.BleCommandManager;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.NoDeviceActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.ScanActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;
import com.us150804.youlife.bluetoothwater.mvp.view.widget.DialogNoTakeWater;
import com.us150804.youlife.bluetoothwater.mvp.view.widget.DialogRespondSuccess;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.watercard.WaterRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static com.us150804.youlife.watercard.WaterRun.inRow;
import static com.us150804.youlife.watercard.WaterRun.shown;
import static com.us150804.youlife.watercard.WaterRun.waterItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a dispenser's code, connect over BLE (or reach an NB machine through the server), pay and take water. */
@RunWith(RobolectricTestRunner.class)
public class TakeWaterTest {
    /** what the app wrote to the dispenser, as hex */
    private final List<String> written = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The range is static, so devices put there by an earlier test are cleared first.
        BleManager.clearRange();
        // the phone: Bluetooth on, location on and allowed
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // dispenser WD01: answers the connect command "connected", a pay command "accepted", and records what it got
        BleManager.putInRange(new BleDevice("WD01"), (service, characteristic, data) -> {
            String hex = HexUtil.encodeHexStr(data).toUpperCase();
            written.add(hex);
            // Only this exact write gets the connect reply.
            if (hex.equals("EFEF00006000FEFE")) {
                return HexUtil.hexStringToBytes(BleCommandManager.connectSuccess);
            }
            // Any write with this prefix gets the consume reply, whatever amount and order bytes
            // follow it.
            return hex.startsWith("EFEF000B70") ? HexUtil.hexStringToBytes(BleCommandManager.consumeSuccess) : null;
        });
    }

    @After
    public void tearDown() {
        // Both timers belong to the INSTANCE singleton, which outlives each test.
        BleCommandManager.INSTANCE.stopTimerForPay();
        BleCommandManager.INSTANCE.stopTimerForInsertCoins();
    }

    /** Idles the main looper, letting its clock run (the BLE steps are posted with small delays), until the condition holds
     * (network answers take real time too). */
    private static boolean waitRunning(BooleanSupplier condition, long ms) throws InterruptedException {
        // ms counts looper time in steps of 50. Each step also sleeps 20 ms of real time, so a
        // 5000 ms limit means up to 100 steps and about 2 s of sleep.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Home quick key 智能饮水 -> the scanner, then the code in front of the camera. */
    private static ActivityController<? extends Activity> scan(String code, Runnable arrange) throws Exception {
        MainActivity main = AppRun.startApp();
        // arrange runs after startup and before login, so state it seeds is in place before the
        // user's data and the machine are fetched.
        arrange.run();
        AppRun.logIn(main);
        // back on the home tab, the app checks the (now logged-in) user's functions again
        main.findViewById(R.id.ll_me).performClick();
        // A short pause on the Me tab before returning, so the tab switch registers.
        AppRun.waitFor(() -> false, 200);
        main.findViewById(R.id.ll_Main).performClick();
        // The wait lasts until JumpRightManager judges that the user holds power 0100110000.
        assertTrue(AppRun.waitFor(() -> JumpRightManager.INSTANCE.userHasPower(JumpRightManager.INSTANCE.verifyUserPower(main, "0100110000")), 5000));
        // the home page leaves its quick grid no height here, so the grid is laid out on its own to make its keys
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        // The quick grid is filled asynchronously, and the row sought is only looked up once all 8
        // items are there.
        assertTrue(AppRun.waitFor(() -> grid.getAdapter().getItemCount() == 8, 5000));
        WaterRun.layout(grid);
        WaterRun.rowShowing(grid, "智能饮水").performClick();
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned rather than the activity, so callers keep control of the
        // scanner's lifecycle.
        ActivityController<? extends Activity> scanner = WaterRun.open(next);
        // The code is fed only after the scanner is open, so it counts as a camera read.
        QRCodeView.putCode(code);
        return scanner;
    }

    private static ActivityController<? extends Activity> detailAfter(Activity scanner) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes each intent it returns, so the array keeps the first
        // non-null one for the checks below.
        assertTrue(waitRunning(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null, 5000));
        assertEquals(WaterDetailActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<? extends Activity> detail = WaterRun.open(next[0]);
        // "（¥" appears only once the machine's prices have loaded.
        assertTrue(AppRun.waitFor(() -> shown(detail.get()).contains("（¥"), 5000));
        return detail;
    }

    @Test
    public void scanConnectPayByCardAndTakeWater() throws Exception {
        // The code ends in WD01, the name of the dispenser in range.
        Activity scanner = scan("PASQ00000001WD01", () -> { }).get();
        ActivityController<? extends Activity> detail = detailAfter(scanner);
        assertTrue(written.contains("EFEF00006000FEFE"));
        String text = shown(detail.get());
        assertTrue(text, text.contains("1号水机") && text.contains("编号：WD0001") && text.contains("（¥20.0）"));

        // Choosing the 5元 row sets the water amount shown in tvWater.
        inRow(detail.get().findViewById(R.id.rvMoney), "5元", 0).performClick();
        assertEquals("10.0", AppRun.text(detail.get(), R.id.tvWater));
        detail.get().findViewById(R.id.tvPay).performClick();
        assertTrue(waitRunning(() -> written.stream().anyMatch(h -> h.startsWith("EFEF000B70")), 5000));
        // The loop keeps the last order whose id exceeds 2000 and falls back to the first dev-1
        // order. The id of the order kept is what the pay command below must carry.
        JsonObject order = waterItem("orders", "deviceUuid", "dev-1");
        for (com.google.gson.JsonElement e : WaterRun.water("orders")) {
            if (e.getAsJsonObject().get("id").getAsLong() > 2000) {
                order = e.getAsJsonObject();
            }
        }
        // pay 5 yuan (0A half-yuan units) for the order, its id's last ten digits one byte each
        String id = String.format("%010d", order.get("id").getAsLong());
        StringBuilder digits = new StringBuilder();
        for (char ch : id.toCharArray()) {
            digits.append("0").append(ch);
        }
        assertTrue(written.contains("EFEF000B70000A" + digits + "FEFE"));
        // The card shows ¥20.0 on the page, and 20.0 minus the 5 paid leaves 15.0.
        assertEquals(15.0, waterItem("cards", "uuid", "wc-1").get("residueMoney").getAsDouble(), 0.001);

        // the dispenser has poured: it notifies the app
        ((WaterDetailActivity) detail.get()).new MyBleNotifyCallback().onCharacteristicChanged(HexUtil.hexStringToBytes(BleCommandManager.insertCoinsSuccess));
        // order is reassigned above, so the lambda needs an effectively final copy.
        JsonObject taken = order;
        assertTrue(waitRunning(() -> !taken.get("takeWaterTime").isJsonNull(), 5000));
        // This is the write the app sends after the pour notice.
        assertTrue(written.contains("EFEF00007200FEFE"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRespondSuccess);
    }

    @Test
    public void payOnlineAtAnNbMachineThenStartTakingWater() throws Exception {
        Activity scanner = scan("PASQ00000002NB02", () -> { }).get();
        ActivityController<? extends Activity> detail = detailAfter(scanner);
        // Checking cbZhifubao selects online payment instead of the card.
        detail.get().findViewById(R.id.cbZhifubao).performClick();
        inRow(detail.get().findViewById(R.id.rvMoney), "4元", 0).performClick();
        // Set before tapping pay, so the stubbed pay plugin returns this result to the app.
        UnifyPayPlugin.setNextResult("0000", "paid");
        detail.get().findViewById(R.id.tvPay).performClick();
        assertTrue(AppRun.waitFor(() -> waterItem("orders", "deviceUuid", "dev-2") != null, 5000));
        JsonObject order = waterItem("orders", "deviceUuid", "dev-2");
        assertEquals(1, order.get("payType").getAsInt());
        assertTrue(WaterRun.paymentSent(order.get("merOrderId").getAsString()));
        // the payment network tells the server; the user comes back from the payment app
        order.addProperty("paid", true);
        detail.pause().resume();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog()).contains("您已支付成功，请开始取水！"), 5000));
        WaterRun.clickInDialog("开始取水");
        assertTrue(AppRun.waitFor(() -> !order.get("takeWaterTime").isJsonNull(), 5000));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRespondSuccess);
        // The card's balance is unchanged because this payment was online.
        assertEquals(20.0, waterItem("cards", "uuid", "wc-1").get("residueMoney").getAsDouble(), 0.001);
    }

    @Test
    public void codesOfNoKnownMachineAreTurnedAway() throws Exception {
        // This code does not have the machine-code form, so it is refused with a toast and the
        // scanner stays open.
        Activity scanner = scan("HTTP://EXAMPLE", () -> { }).get();
        assertTrue(AppRun.waitFor(() -> "不支持的设备".equals(WaterRun.lastToast()), 3000));
        // This code has the right form but names a machine the server does not know.
        QRCodeView.putCode("PASQ00000099ZZ99");
        Intent[] next = new Intent[1];
        assertTrue(waitRunning(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null, 5000));
        assertEquals(NoDeviceActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void dispensersOnlyNamedLikeTheCodeOpenTheNoDevicePage() throws Exception {
        Activity scanner = scan("PASQ00000001WD01", () -> {
            // WD01 is replaced by WD012, whose name only starts with the code's device part. No
            // device matches it exactly, so the no-device page opens.
            BleManager.clearRange();
            BleManager.putInRange(new BleDevice("WD012"), (service, characteristic, data) -> null);
        }).get();
        Intent[] next = new Intent[1];
        assertTrue(waitRunning(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null, 5000));
        assertEquals(NoDeviceActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aShortCodeWithTheMachinePrefixIsTurnedAway() throws Exception {
        // Full codes such as PASQ00000001WD01 are 16 characters long; this one is 8.
        Activity scanner = scan("PASQ0001", () -> { }).get();
        assertTrue(AppRun.waitFor(() -> "不支持的设备".equals(WaterRun.lastToast()), 3000));
        // the scanner reads on: a machine's code opens its page
        QRCodeView.putCode("PASQ00000001WD01");
        assertNotNull(detailAfter(scanner));
    }

    @Test
    public void aMachineOfferingNoAmountsTakesNoPayment() throws Exception {
        ActivityController<? extends Activity> detail = detailAfter(scan("PASQ00000002NB02",
                () -> waterItem("devices", "uuid", "dev-2").add("takeWaterAmount", new JsonArray())).get());
        // online, then by card: neither makes an order, and the page stays
        detail.get().findViewById(R.id.cbZhifubao).performClick();
        detail.get().findViewById(R.id.tvPay).performClick();
        detail.get().findViewById(R.id.cbWaterCard).performClick();
        detail.get().findViewById(R.id.tvPay).performClick();
        // 500 ms gives any order request time to reach the backend.
        AppRun.waitFor(() -> false, 500);
        assertEquals(null, waterItem("orders", "deviceUuid", "dev-2"));
        assertFalse(detail.get().isFinishing());
    }

    @Test
    public void cardWithTooLittleMoneyAsksForARechargeAndMakesNoOrder() throws Exception {
        ActivityController<? extends Activity> detail = detailAfter(scan("PASQ00000002NB02",
                () -> waterItem("cards", "uuid", "wc-1").addProperty("residueMoney", 1.0)).get());
        inRow(detail.get().findViewById(R.id.rvMoney), "2元", 0).performClick();
        detail.get().findViewById(R.id.tvPay).performClick();
        // Checked without a wait: the dialog is shown within the click.
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("当前余额不足，请进行充值！"));
        WaterRun.clickInDialog("充值");
        Intent next = AppRun.nextStarted(detail.get(), 3000);
        // The recharge page receives the card's storeCardNbr.
        assertEquals("88000001", next.getStringExtra("storeCardNbr"));
        assertEquals(null, waterItem("orders", "deviceUuid", "dev-2"));
    }

    @Test
    public void anOrderNotYetTakenIsOfferedFirstAndPoursOnOk() throws Exception {
        // The order is paid but has no takeWaterTime. It is added in arrange, before login, so the
        // detail page finds it when it opens.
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
        open.add("takeWaterTime", com.google.gson.JsonNull.INSTANCE);
        ActivityController<? extends Activity> detail = detailAfter(scan("PASQ00000002NB02",
                () -> Backend.start().state.table("water").getAsJsonArray("orders").add(open)).get());
        // The detail page offers this open order before anything else.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogNoTakeWater, 5000));
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("账单号:W1500"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // OK starts pouring for the open order, and the backend records a take time for it.
        assertTrue(AppRun.waitFor(() -> !open.get("takeWaterTime").isJsonNull(), 5000));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRespondSuccess);
        assertNotNull(detail);
    }
}
