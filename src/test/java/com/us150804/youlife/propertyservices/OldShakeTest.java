/*
 * Drives the old shake-to-open screen end to end under Robolectric against an in-process backend,
 * with faked Bluetooth, accelerometer and task state. Each test logs in through the visitor-pass
 * helpers, then selects the old screen with the developer switch and opens it from the Home quick
 * key. It then makes the screen the top task, accepts the Bluetooth enable request and shakes the
 * phone near a faked advertising door. The first test plays the door's side of a GATT key write
 * and checks the logged opening and the red-packet grab. The second checks that a door unit with
 * no key ends in a failure toast.
 */
package com.us150804.youlife.propertyservices;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.doraemonkit.ShakePassSwitchKit;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.sharepass.VisitorPassTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static com.us150804.youlife.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old shake-to-open screen (the developer switch's "old version"): a shake at a first-generation door opens it over GATT, then a red packet is grabbed. */
@RunWith(RobolectricTestRunner.class)
public class OldShakeTest {

    /**
     * Runs after each test so windows and screens left open by one test cannot leak into the next.
     */
    @After
    public void tearDown() {
        VisitorPassTest.closeAll();
    }

    /** Idles the main looper, moving its clock on 10 ms a step (the screen's steps are delayed posts), until the condition holds. */
    private static boolean settle(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 10 ms of looper time give the screen up to 4 simulated seconds;
        // the 20 ms real sleep also gives work on other threads about 8 seconds of wall time.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Only reached when the condition still fails, so a met condition returns without the
            // extra sleep.
            Thread.sleep(20);
        }
        // The caller wraps this in assertTrue, so running out of rounds fails the test rather than
        // hanging it.
        return false;
    }

    @Test
    public void aShakeAtTheDoorOpensItAndARedPacketIsGrabbed() throws Exception {
        Backend backend = Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no accelerometer by default, so one is registered before the shake
        // screen looks it up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the user's door unit is a first-generation one (its key written over GATT)
        MainActivity main = VisitorPassTest.home(1, () -> backend.state.list("doorkeys").get(0).getAsJsonObject().addProperty("version", "1.0"));
        // The unit keys must be fetched and stored before the shake screen opens, or there would
        // be no key to write to the door.
        assertTrue(AppRun.waitFor(() -> !TextUtils.isEmpty(USSPUtil.getString("UnitKeys")), 8000));

        // the developer switch selects the old screen, which the Home "shake" key then opens
        new ShakePassSwitchKit().onClick(main);
        // Confirms the switch's dialog; only after this does the Home "shake" key lead to the old
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VisitorPassTest.tapQuickKey(main, "shake");
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(ShakeRedActivity.class.getName(), next.getComponent().getClassName());
        Activity shake = AppRun.start(next);
        // Reports the shake screen as the only running task, so any code that asks the
        // ActivityManager which screen is in front sees this one.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = shake.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        // the user lets Bluetooth be turned on; the first search finds nothing
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the screen's first act is to ask for it to be enabled; the request
        // must be the standard enable action.
        ShadowActivity.IntentForResult ask = shadowOf(shake).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // The adapter is switched on before the OK result is delivered, so the screen finds
        // Bluetooth on when it reacts to the result.
        shadowOf(adapter).setEnabled(true);
        shadowOf(shake).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // Three seconds of looper time let the first scan run and end with nothing found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("未搜索到可用的连接设备", text(shake, R.id.address));

        // at the door: it advertises its name and takes the key on its characteristic
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(door).setName("YL-DOOR-0101");
        // The service and characteristic are built here and only become visible when the app
        // connects, through the interceptor below.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic key = new BluetoothGattCharacteristic(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(key);
        // A one-slot array lets the interceptor lambda hand back the GATT object the app created,
        // which the test needs to read writes and raise notifications.
        BluetoothGatt[] gatt = new BluetoothGatt[1];
        shadowOf(door).setGattConnectionInterceptor(g -> {
            gatt[0] = g;
            // The service is added before connecting, so the app's service discovery finds the key
            // characteristic.
            shadowOf(g).addDiscoverableService(service);
            // Connecting is posted to the main looper rather than done inline, so it happens after
            // the app's connect call has returned.
            new Handler(Looper.getMainLooper()).post(g::connect);
        });
        byte[] name = "YL-DOOR-0101".getBytes(StandardCharsets.US_ASCII);
        // One advertising structure: a length byte, a type byte, then the name. With the 12-byte
        // name the length byte is 13 (type plus name) and the array is 14 bytes.
        byte[] advert = new byte[name.length + 2];
        advert[0] = (byte) (name.length + 1);
        advert[1] = 0x09;
        System.arraycopy(name, 0, advert, 2, name.length);
        // The scan result only exists from now on, so the earlier scan found nothing and the scan
        // the shake starts finds this door.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(door, ScanRecord.parseFromBytes(advert), -50, 0));

        // a shake: two accelerometer readings far apart, 100 ms from each other
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The first reading is about gravity on z alone; the second, 100 ms later, jumps on all
        // three axes, which is what the screen treats as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        Thread.sleep(100);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{100, 100, -100}).build());

        // the door receives its key and answers OK: the door shows open, the opening is logged
        assertTrue(settle(() -> gatt[0] != null && shadowOf(gatt[0]).getLatestWrittenBytes() != null));
        // The written bytes, read as UTF-8, must be exactly the unit's key string.
        assertEquals("A1B2C3", new String(shadowOf(gatt[0]).getLatestWrittenBytes(), StandardCharsets.UTF_8));
        key.setValue("OK");
        // Sets the value and then calls the app's GATT callback directly, as if the door had sent
        // a notification answering the write.
        shadowOf(gatt[0]).getGattCallback().onCharacteristicChanged(gatt[0], key, key.getValue());
        // The opening is only counted as done once the backend has a door log.
        assertTrue(settle(() -> backend.state.list("doorLogs").size() > 0));
        assertEquals("社区门已打开", text(shake, R.id.openResult));
        JsonObject log = backend.state.list("doorLogs").get(0).getAsJsonObject();
        assertEquals("YL-DOOR-0101", log.get("bluename").getAsString());
        // The log names the advertised door, and its type is asserted as 0 for this shake-opened
        // door.
        assertEquals(0, log.get("type").getAsInt());
        // The traffic-log path must not show up in what the backend recorded as cleartext.
        assertFalse(backend.cleartext.toString().contains("/usertrafficlog/addtrafficlog"));

        // the community's red packet shows; grabbing it lists what was won
        assertTrue(AppRun.waitFor(() -> VisitorPassTest.latestDialog() != null && VisitorPassTest.latestDialog().isShowing()
                && VisitorPassTest.latestDialog().findViewById(R.id.redpack) != null, 8000));
        // The red-packet dialog is the latest one shown once it has the redpack view.
        Dialog packet = VisitorPassTest.latestDialog();
        packet.findViewById(R.id.redpack).performClick();
        Intent won = AppRun.nextStarted(shake, 8000);
        assertEquals(CouponsActivity.class.getName(), won.getComponent().getClassName());
        // Grabbing the packet opens the coupons screen with the two items won in its "listinfo"
        // extra.
        assertEquals(2, ((List<?>) won.getSerializableExtra("listinfo")).size());
        // Every ticket of the first red envelope must be credited to user 10001.
        for (JsonElement t : backend.state.list("redEnvelopes").get(0).getAsJsonObject().getAsJsonArray("tickets")) {
            assertEquals("10001", t.getAsJsonObject().get("userid").getAsString());
        }
    }

    @Test
    public void aShakeAtAThirdGenerationDoorWithoutAKeyTellsTheUserItFailed() throws Exception {
        Backend backend = Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Same setup as the first test: an accelerometer to shake and fine location for scanning.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the user's door unit is a third-generation one (the phone advertises its key), and no key is set for it
        MainActivity main = VisitorPassTest.home(1, () -> {
            JsonObject unit = backend.state.list("doorkeys").get(0).getAsJsonObject();
            unit.addProperty("version", "3.0");
            // With "openkey" removed from the third-generation unit, the phone has no key to
            // advertise.
            unit.remove("openkey");
        });
        assertTrue(AppRun.waitFor(() -> !TextUtils.isEmpty(USSPUtil.getString("UnitKeys")), 8000));
        new ShakePassSwitchKit().onClick(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VisitorPassTest.tapQuickKey(main, "shake");
        Activity shake = AppRun.start(AppRun.nextStarted(main, 3000));
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = shake.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Says the adapter can advertise, so the third-generation path gets as far as trying to
        // open rather than failing for lack of support.
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        shadowOf(adapter).setEnabled(true);
        // The enable request is answered without checking its action, which the first test already
        // does.
        shadowOf(shake).receiveResult(shadowOf(shake).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // at the door, a shake
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(door).setName("YL-DOOR-0101");
        byte[] name = "YL-DOOR-0101".getBytes(StandardCharsets.US_ASCII);
        byte[] advert = new byte[name.length + 2];
        advert[0] = (byte) (name.length + 1);
        advert[1] = 0x09;
        System.arraycopy(name, 0, advert, 2, name.length);
        // The same 14-byte name advert as in the first test, so the door can be found by name.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(door, ScanRecord.parseFromBytes(advert), -50, 0));
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        Thread.sleep(100);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{100, 100, -100}).build());

        // the door cannot be opened: the user is told so and the screen closes
        assertTrue(settle(shake::isFinishing));
        // The failure is reported as a toast, which must be this exact text.
        assertEquals("设备开启失败，请重新操作", AppRun.toast());
    }
}
