// Stand-in for FastBle (com.clj.fastble.BleManager): no radio here. Scans report the devices a test put in range
// (putInRange, test hook); connect/notify/write talk to the Responder the test gave each device. Events arrive on the
// main looper, as GATT callbacks would.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final Map<BleDevice, Responder> inRange = new LinkedHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BleDevice, Connection> connections = new LinkedHashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Scan scan;

    /** Test hook: the device's side of a connection. */
    public interface Responder {

        /** Answers a write on (service, characteristic) with the bytes the device notifies back there, or null. */
        byte[] onWrite(String serviceUUID, String characteristicUUID, byte[] data);

        /** The GATT handed to onConnectSuccess (a test may build one holding the device's services), or null. */
        default BluetoothGatt gatt() {
            return null;
        }
    }

    /** Test hook: puts a device in range. */
    public static void putInRange(BleDevice device, Responder responder) {
        inRange.put(device, responder);
    }

    /** Test hook: takes every device out of range. */
    public static void clearRange() {
        inRange.clear();
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Unlike the library, which checks the Android version and the bluetooth_le system feature,
     * this stub only checks that a default adapter exists.
     */
    public boolean isSupportBle() {
        return getBluetoothAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /**
     * Unlike the library, this stub scans and reports in-range devices even when Bluetooth is off;
     * the library answers onScanStarted(false) in that case.
     */
    public void scan(final BleScanCallback callback) {
        if (scan != null) {
            callback.onScanStarted(false);
            return;
        }
        final Scan current = new Scan(callback);
        final BleScanRuleConfig rule = scanRule;
        scan = current;
        callback.onScanStarted(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleDevice device : new ArrayList<>(inRange.keySet())) {
                    if (scan != current) {
                        return;
                    }
                    if (rule.matches(device)) {
                        current.found.add(device);
                        callback.onScanning(device);
                    }
                }
            }
        });
        if (rule.getScanTimeOut() > 0) {
            handler.postDelayed(current, rule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        if (scan != null) {
            scan.run();
        }
    }

    /**
     * There is no Bluetooth-enabled check here, unlike the library's connect, and the GATT passed
     * to onConnectSuccess is whatever the Responder gives, null by default, not a live connection.
     */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Responder responder = inRange.get(device);
                if (responder == null) {
                    callback.onConnectFail(device, new OtherException("device not in range"));
                    return;
                }
                Connection connection = new Connection(callback, responder.gatt());
                connections.put(device, connection);
                callback.onConnectSuccess(device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(device);
    }

    public void disconnect(final BleDevice device) {
        final Connection connection = connections.remove(device);
        if (connection != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connection.callback.onDisConnected(true, device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
                }
            });
        }
    }

    public void disconnectAllDevice() {
        for (BleDevice device : new ArrayList<>(connections.keySet())) {
            disconnect(device);
        }
    }

    public void destroy() {
        if (scan != null) {
            handler.removeCallbacks(scan);
            scan = null;
        }
        connections.clear();
    }

    public void notify(final BleDevice device, final String serviceUUID, final String characteristicUUID,
                       final BleNotifyCallback callback) {
        final Connection connection = connections.get(device);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connection == null || connections.get(device) != connection) {
                    callback.onNotifyFailure(new OtherException("device not connected"));
                    return;
                }
                connection.notifications.put(key(serviceUUID, characteristicUUID), callback);
                callback.onNotifySuccess();
            }
        });
    }

    public void write(final BleDevice device, final String serviceUUID, final String characteristicUUID,
                      final byte[] data, final BleWriteCallback callback) {
        final Connection connection = connections.get(device);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connection == null || connections.get(device) != connection) {
                    callback.onWriteFailure(new OtherException("device not connected"));
                    return;
                }
                if (data == null) {
                    callback.onWriteFailure(new OtherException("data is null"));
                    return;
                }
                // By default the library splits data longer than 20 bytes into packets and reports
                // each one with its index and count; this stub reports the whole array once, as 1
                // of 1.
                callback.onWriteSuccess(1, 1, data);
                byte[] reply = inRange.containsKey(device) ? inRange.get(device).onWrite(serviceUUID, characteristicUUID, data) : null;
                BleNotifyCallback notification = connection.notifications.get(key(serviceUUID, characteristicUUID));
                if (reply != null && notification != null) {
                    notification.onCharacteristicChanged(reply);
                }
            }
        });
    }

    private static String key(String serviceUUID, String characteristicUUID) {
        return (serviceUUID + "/" + characteristicUUID).toLowerCase();
    }

    private static class Connection {

        final BleGattCallback callback;
        final BluetoothGatt gatt;
        final Map<String, BleNotifyCallback> notifications = new HashMap<>();

        Connection(BleGattCallback callback, BluetoothGatt gatt) {
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    /** A running scan; running it finishes the scan. */
    private class Scan implements Runnable {

        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (scan != this) {
                return;
            }
            scan = null;
            handler.removeCallbacks(this);
            callback.onScanFinished(found);
        }
    }
}
