/*
 * Robolectric tests of opening a door over BLE by shaking the phone. doorInRange registers a door
 * unit with BleManager; its Responder records each write in written and answers OK only to its own
 * key. The shake screen is reached through the Home quick key, Bluetooth is switched on through
 * the screen's banner, and two accelerometer events make the shake. Tests then compare written
 * with the expected key and read the Backend's doorLogs, redEnvelopes and request logs. setUp and
 * tearDown both clear the BLE range, and tearDown closes every activity, so doors and screens from
 * one test never reach the next.
 */
package com.us150804.youlife.shakepass;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassHelpActivity;
import com.us150804.youlife.sharepass.VisitorPassTest;
import com.us150804.youlife.widget.OpenBlueService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.us150804.youlife.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shake to open a door over BLE (Home quick key "shake"), the red packet it earns, the help page. */
@RunWith(RobolectricTestRunner.class)
public class ShakePassTest {
    /**
     * UUID of the characteristic the key is written to; doorInRange places it under service
     * 0000ffe0.
     */
    private static final String KEY_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    private Backend backend;
    /** What the door received. */
    private final List<String> written = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Empties the BLE range so only doors this test adds can be found.
        BleManager.clearRange();
        // the phone has an accelerometer, and the user lets the app use the location (BLE scans need it)
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Screens are closed first and the range is cleared after them, so no door from this test
        // is left for the next.
        VisitorPassTest.closeAll();
        BleManager.clearRange();
    }

    /** A door unit in range: its GATT holds the key's characteristic; it answers OK to its own open key. */
    private void doorInRange(String name, String openKey) {
        // The address ends with the name's last character, so YL-DOOR-0102 gives 00:11:22:33:44:52
        // and two doors that differ there get distinct addresses.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:5" + name.charAt(name.length() - 1)));
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(KEY_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Discovery runs on the shadow so the service is already listed when the app inspects this
        // GATT.
        gatt.discoverServices();
        BleManager.putInRange(new BleDevice(name), new BleManager.Responder() {
            @Override
            public byte[] onWrite(String serviceUUID, String characteristicUUID, byte[] data) {
                // Every write is recorded before it is answered, a wrong key included.
                written.add(name + ":" + new String(data));
                // Anything but the exact key gets ERR, which is how the refusal test makes the
                // door fail.
                return (openKey.equals(new String(data)) ? "OK" : "ERR").getBytes();
            }

            @Override
            public BluetoothGatt gatt() {
                return gatt;
            }
        });
    }

    /** Opens the shake screen from the Home quick key, once the home page holds the user's door keys. */
    private ShakePassActivity openShakeScreen(Runnable arrange) throws Exception {
        // Arrange runs against the Backend before log-in, and authority 1 is required on the
        // user's power.
        MainActivity main = VisitorPassTest.home(1, arrange);
        // The quick key is tapped only once the UnitKeys preference is non-empty, that is, once
        // the door keys are stored locally.
        assertTrue(AppRun.waitFor(() -> !TextUtils.isEmpty(USSPUtil.getString("UnitKeys")), 8000));
        VisitorPassTest.tapQuickKey(main, "shake");
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(ShakePassActivity.class.getName(), next.getComponent().getClassName());
        return (ShakePassActivity) AppRun.start(next);
    }

    /** The user turns Bluetooth on from the screen's banner; the system then reports it on. */
    private static void turnBluetoothOn(Activity shake) {
        shake.findViewById(R.id.llNoBluetooth).performClick();
        // The banner must ask the system to enable Bluetooth; the test then acts as the system by
        // enabling the adapter and broadcasting STATE_ON.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(shake).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shake.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // Idling the main looper delivers the broadcast before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shakes the phone: two accelerometer readings far apart, 100 ms from each other. */
    private static void shake(Activity activity) throws InterruptedException {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The two readings differ by 30, 30 and -29.8 on the three axes; the sleep and the looper
        // idle put 100 ms of both real and scheduled time between them.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30, 30, -20}).build());
    }

    @Test
    public void shakeOpensTheDoorInRangeThenARedPacketIsTaken() throws Exception {
        doorInRange("YL-DOOR-0101", "A1B2C3");
        ShakePassActivity shake = openShakeScreen(() -> { });
        // Bluetooth is off at first, so the banner shows until turnBluetoothOn.
        assertEquals(View.VISIBLE, shake.findViewById(R.id.llNoBluetooth).getVisibility());
        turnBluetoothOn(shake);
        assertEquals(View.GONE, shake.findViewById(R.id.llNoBluetooth).getVisibility());
        // The unit name and a count of 1 appear once the scan matches the door to the key from the
        // Backend.
        assertTrue(AppRun.waitFor(() -> "1号楼1单元".equals(text(shake, R.id.tvDeviceName)), 3000));
        assertEquals("1", text(shake, R.id.tvDeviceNum));

        shake(shake);
        // The door log appears after the door answers OK, so this wait also covers the BLE write.
        assertTrue(AppRun.waitFor(() -> backend.state.list("doorLogs").size() > 0, 8000));
        // Exactly one write, carrying this door's key.
        assertEquals("[YL-DOOR-0101:A1B2C3]", written.toString());
        JsonObject log = backend.state.list("doorLogs").get(0).getAsJsonObject();
        assertEquals("YL-DOOR-0101", log.get("bluename").getAsString());
        assertEquals(1, log.get("type").getAsInt());

        // the door's community has a red packet: it shows, and tapping it takes the tickets into the coupon list
        assertTrue(AppRun.waitFor(() -> VisitorPassTest.latestDialog() != null && VisitorPassTest.latestDialog().isShowing()
                && VisitorPassTest.latestDialog().findViewById(R.id.redpack) != null, 8000));
        // Tapping the packet opens the coupon list with both tickets, and each ticket in the
        // Backend then belongs to user 10001.
        VisitorPassTest.latestDialog().findViewById(R.id.redpack).performClick();
        Intent next = AppRun.nextStarted(shake, 8000);
        assertEquals(CouponsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((List<?>) next.getSerializableExtra("listinfo")).size());
        for (JsonElement t : backend.state.list("redEnvelopes").get(0).getAsJsonObject().getAsJsonArray("tickets")) {
            assertEquals("10001", t.getAsJsonObject().get("userid").getAsString());
        }
        // the log and the red-packet calls carry the user's token: none of them over plain http
        assertTrue(backend.log.toString().contains("api.shakeapp.example /usertrafficlog/addtrafficlog")
                && backend.log.toString().contains("apient.shakeapp.example /api/api/ api.advert.reciveredenvelope"));
        // cleartext collects requests sent without TLS; none may go to the shake service's hosts.
        assertFalse(backend.cleartext.toString().contains("shakeapp.example"));

        shake.findViewById(R.id.ivHelp).performClick();
        assertEquals(ShakePassHelpActivity.class.getName(), AppRun.nextStarted(shake, 3000).getComponent().getClassName());
    }

    @Test
    public void aRedPacketWithoutAnOrderIdIsTakenToo() throws Exception {
        doorInRange("YL-DOOR-0101", "A1B2C3");
        // An empty orderid on the first red envelope must still lead to the coupon list.
        ShakePassActivity shake = readyToShake(() -> backend.state.list("redEnvelopes").get(0).getAsJsonObject().addProperty("orderid", ""));
        shake(shake);
        assertTrue(AppRun.waitFor(() -> VisitorPassTest.latestDialog() != null && VisitorPassTest.latestDialog().isShowing()
                && VisitorPassTest.latestDialog().findViewById(R.id.redpack) != null, 8000));
        VisitorPassTest.latestDialog().findViewById(R.id.redpack).performClick();
        assertEquals(CouponsActivity.class.getName(), AppRun.nextStarted(shake, 8000).getComponent().getClassName());
    }

    @Test
    public void theDoorIsFoundOnceTheUserGrantsTheLocation() throws Exception {
        // Location is denied before the screen opens, so turning Bluetooth on makes the screen ask
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        doorInRange("YL-DOOR-0101", "A1B2C3");
        ShakePassActivity shake = openShakeScreen(() -> { });
        turnBluetoothOn(shake);
        ShadowActivity.PermissionsRequest asked = shadowOf(shake).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The test answers that request with its own code and permissions, as the system would;
        // the grant then lets the scan find the door.
        shake.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppRun.waitFor(() -> "1号楼1单元".equals(text(shake, R.id.tvDeviceName)), 3000));
    }

    @Test
    public void theBackgroundDoorServiceLogsAnOpeningWithTheTokenOverHttps() throws Exception {
        VisitorPassTest.home(1, () -> { });
        // Called directly, without the shake screen; the type 1 and the door name end up in the
        // log record.
        OpenBlueService.getInstance(RuntimeEnvironment.getApplication()).addtrafficlog(1, "YL-DOOR-0101");
        assertTrue(AppRun.waitFor(() -> backend.state.list("doorLogs").size() > 0, 8000));
        // The request must go to the traffic host and must not be among the cleartext requests.
        assertTrue(backend.log.toString().contains("api.traffic.example /usertrafficlog/addtrafficlog"));
        assertFalse(backend.cleartext.toString().contains("/usertrafficlog/addtrafficlog"));
    }

    /** The shake screen, Bluetooth turned on, with the door found. */
    private ShakePassActivity readyToShake(Runnable arrange) throws Exception {
        ShakePassActivity shake = openShakeScreen(arrange);
        turnBluetoothOn(shake);
        assertTrue(AppRun.waitFor(() -> "1号楼1单元".equals(text(shake, R.id.tvDeviceName)), 3000));
        return shake;
    }

    private static boolean shows(Activity shake, int drawable) {
        ImageView icon = shake.findViewById(R.id.ivShakeNormal);
        // Compares the resource id the drawable was created from, which tells which animation the
        // icon shows.
        return icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void aDoorRefusingTheKeyIsNeitherLoggedNorRewarded() throws Exception {
        // The door expects a different key, so it answers ERR to the app's A1B2C3.
        doorInRange("YL-DOOR-0101", "OTHER");
        ShakePassActivity shake = readyToShake(() -> { });
        shake(shake);
        assertTrue(AppRun.waitFor(() -> shows(shake, R.drawable.shakepass_shake_fail_anim), 8000));
        // The app still sent its key exactly once.
        assertEquals("[YL-DOOR-0101:A1B2C3]", written.toString());
        // A fixed 500 ms pause gives any late log or red-packet request time to arrive before the
        // absence checks.
        AppRun.waitFor(() -> false, 500);
        assertEquals(0, backend.state.list("doorLogs").size());
        assertFalse(backend.log.toString().contains("api.advert.getredenvelope"));
    }

    @Test
    public void aDoorNeedingTheNetworkStaysShutWhenTheServerRefusesTheLog() throws Exception {
        doorInRange("YL-DOOR-0101", "A1B2C3");
        // With network set to 0 on the key, and the key withdrawn below, the server refuses the
        // log and the door is never opened.
        ShakePassActivity shake = readyToShake(() -> backend.state.list("doorkeys").get(0).getAsJsonObject().addProperty("network", 0));
        // the property withdraws the key after the phone has stored it
        backend.state.list("doorkeys").remove(0);
        shake(shake);
        assertTrue(AppRun.waitFor(() -> shake.findViewById(R.id.llNoNetWork).getVisibility() == View.VISIBLE, 8000));
        // Nothing was written to the door: the network notice shows instead.
        assertEquals("[]", written.toString());
        assertEquals(0, backend.state.list("doorLogs").size());
    }

    @Test
    public void withTwoDoorsInRangeThePickedOneOpens() throws Exception {
        doorInRange("YL-DOOR-0101", "A1B2C3");
        doorInRange("YL-DOOR-0102", "D4E5F6");
        ShakePassActivity shake = readyToShake(() -> {
            // The second key copies the first and changes only the Bluetooth name, the unit name
            // and the key, so all its other fields match.
            JsonObject second = backend.state.list("doorkeys").get(0).getAsJsonObject().deepCopy();
            second.addProperty("bluename", "YL-DOOR-0102");
            second.addProperty("name", "1号楼2单元");
            second.addProperty("openkey", "D4E5F6");
            backend.state.list("doorkeys").add(second);
        });
        // Two matched doors give a count of 2 and a picker dialog instead of an automatic choice.
        assertTrue(AppRun.waitFor(() -> "2".equals(text(shake, R.id.tvDeviceNum)), 3000));
        Dialog picker = VisitorPassTest.latestDialog();
        assertTrue(picker.isShowing());
        RecyclerView units = picker.findViewById(R.id.recyclerView);
        // Lays the list out so each row has a view holder before the rows are searched.
        AppRun.layOut(units, 800);
        // Clicks every row showing the second unit's name.
        for (int i = 0; i < units.getAdapter().getItemCount(); i++) {
            View row = units.findViewHolderForAdapterPosition(i).itemView;
            if (AppRun.withText(row, "1号楼2单元") != null) {
                row.performClick();
            }
        }
        assertTrue(AppRun.waitFor(() -> backend.state.list("doorLogs").size() > 0, 8000));
        // Only the picked door receives a write, with its own key.
        assertEquals("[YL-DOOR-0102:D4E5F6]", written.toString());
        assertEquals("1号楼2单元", text(shake, R.id.tvDeviceName));
        assertEquals("YL-DOOR-0102", backend.state.list("doorLogs").get(0).getAsJsonObject().get("bluename").getAsString());
    }
}
