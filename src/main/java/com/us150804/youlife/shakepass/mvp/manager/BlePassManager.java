/*
 * Singleton wrapper around the FastBle BleManager for the door pass: scanning, connecting,
 * characteristic notifications, writes and BLE advertising. connect stores the connected device in
 * curBleDevice, and notifyBle, write, isConnect and disConnect all act on that stored device. For
 * that reason connect must have succeeded before they are used. Connection and notify events are
 * relayed to whatever listeners are set at the moment each event arrives. startAdvertiser and
 * stopAdvertise share the advertiser and callback fields, so a stop can cancel the broadcast
 * started earlier.
 */
package com.us150804.youlife.shakepass.mvp.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelUuid;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public enum BlePassManager {
    /**
     * Being an enum singleton, the stored device, listeners and advertiser are shared by every
     * caller in the process.
     */
    INSTANCE;
    private AdvertiseCallback advertiseCallback;
    private BluetoothLeAdvertiser advertiser;
    /**
     * Service UUID under which startAdvertiser places its payload as service data.
     */
    public final String advertiseUUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    public void scanBluetooth(BleScanCallback callback) {
        // A timeout of 0 keeps scanning until it is stopped; the rule is installed on the shared
        // BleManager before the scan starts.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(0)              // 扫描超时时间，可选，默认0 无限
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(callback);
    }

    /**
     * Connection listener; while it is null, connection events are dropped.
     */
    private BlePassGattCallback blePassGattCallback;

    public void setBlePassGattCallback(BlePassGattCallback blePassGattCallback) {
        this.blePassGattCallback = blePassGattCallback;
    }

    /**
     * Notify listener; while it is null, notify events and incoming data are dropped.
     */
    private BlePassNotifyCallback blePassNotifyCallback;

    public void setBlePassNotifyCallback(BlePassNotifyCallback blePassNotifyCallback) {
        this.blePassNotifyCallback = blePassNotifyCallback;
    }

    /**
     * Device from the last recorded connection. It is never cleared on disconnect, so isConnect
     * also asks BleManager whether the link is still up.
     */
    private BleDevice curBleDevice;

    public void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (blePassGattCallback != null) {
                    blePassGattCallback.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (blePassGattCallback != null) {
                    blePassGattCallback.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // curBleDevice is updated only inside this null check, so a connection made while
                // no gatt listener is set is not recorded.
                if (blePassGattCallback != null) {
                    Timber.i("蓝牙：连接成功");
                    curBleDevice = bleDevice;
                    blePassGattCallback.onConnectSuccess(bleDevice, gatt, status);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (blePassGattCallback != null) {
                    blePassGattCallback.onDisConnected(isActiveDisConnected, device, gatt, status);
                }
            }
        });
    }

    /**
     * Turns on notifications for the characteristic on curBleDevice. Each event goes to the
     * blePassNotifyCallback field as it stands when the event arrives, not when notifyBle was
     * called.
     */
    public void notifyBle(String serviceUUID, String characteristicUUID) {
        BleManager.getInstance().notify(curBleDevice, serviceUUID, characteristicUUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                if (blePassNotifyCallback != null) {
                    blePassNotifyCallback.onNotifySuccess();
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                if (blePassNotifyCallback != null) {
                    blePassNotifyCallback.onNotifyFailure(exception);
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (blePassNotifyCallback != null) {
                    blePassNotifyCallback.onCharacteristicChanged(data);
                }
            }
        });
    }

    /**
     * Does nothing unless the stored device is still connected.
     */
    public void disConnect() {
        if (isConnect()) {
            BleManager.getInstance().disconnect(curBleDevice);
        }
    }

    /**
     * False before any recorded connection; otherwise it reflects BleManager's live connection
     * state.
     */
    public boolean isConnect() {
        return curBleDevice != null && BleManager.getInstance().isConnected(curBleDevice);
    }

    /**
     * URL-decodes the command as UTF-8 and writes the resulting bytes to the characteristic on
     * curBleDevice. For example, "a+b" is decoded to "a b" and sent as three bytes.
     */
    public void write(String write, String serviceUUID, String characteristicUUID, BleWriteCallback bleWriteCallback) {
        Timber.i("蓝牙：发送指令%s", write);
        String s = null;
        try {
            s = java.net.URLDecoder.decode(write, "UTF-8");
            BleManager.getInstance().write(curBleDevice,
                    serviceUUID,
                    characteristicUUID,
                    s.getBytes(),
                    bleWriteCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset is reported as a write failure through the caller's callback
            // instead of being thrown.
            bleWriteCallback.onWriteFailure(new OtherException( "开门指令错误"));
        }
    }

    /**
     * Starts a connectable BLE broadcast with no time limit. The broadcast carries the URL-decoded
     * outTime bytes as service data under advertiseUUID.
     */
    public void startAdvertiser(String outTime, AdvertiseCallback advertiseCallback) {
        // On an unsupported device, a toast is shown and no callback is invoked at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !checkBleBroadcasterSupport()) {
            ToastUtils.showShort("您的设备不支持该操作");
            return;
        }

        //拿到mBluetoothLeAdvertiser
        advertiser = BleManager.getInstance().getBluetoothAdapter().getBluetoothLeAdvertiser();

        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);//设置广播模式
        settingsBuilder.setConnectable(true);//设置是否可被连接
        settingsBuilder.setTimeout(0);//设置广告时长，最大180000毫秒，设置为0则会一直广播
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);//设置广告发射功率级别

        AdvertiseSettings settings = settingsBuilder.build();
        if (settings == null) {
            LogUtils.e("mAdvertiseSettings == null");
        }
        // bytes stays null only if decoding throws; that case is reported to the callback as
        // ADVERTISE_FAILED_INTERNAL_ERROR.
        byte[] bytes = null;
        try {
            String s = java.net.URLDecoder.decode(outTime, "UTF-8");
            bytes = s.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bytes == null) {
            if (advertiseCallback != null) {
                advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR);
            }
            return;
        }

        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();

        Parcel parcel = Parcel.obtain();
        dataBuilder.addServiceData(ParcelUuid.fromString(advertiseUUID), bytes);
        AdvertiseData data = dataBuilder.build();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        parcel.recycle();
        if (data == null) {
            LogUtils.e("mAdvertiseData == null");
        }

        // Without a callback, no broadcast is started, even though the settings and data have been
        // built.
        if (advertiseCallback == null) {
            LogUtils.e("advertiseCallback == null");
            return;
        }
        // The callback is stored only when advertising actually starts; stopAdvertise later passes
        // this same callback to stopAdvertising.
        if (advertiser != null) {
            this.advertiseCallback = advertiseCallback;
            advertiser.startAdvertising(settings, data, this.advertiseCallback);
        }
    }

    /**
     * Cancels the broadcast started by startAdvertiser and forgets the advertiser. When no
     * advertiser is held, it does nothing.
     */
    public void stopAdvertise() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (advertiser != null) {
            if (advertiseCallback != null) {
                advertiser.stopAdvertising(advertiseCallback);
            }
            // Cleared even if no callback was stored, so a second call does nothing.
            advertiser = null;
        }

    }

    /**
     * Below Lollipop this is always false. Otherwise it is true when the adapter reports
     * multiple-advertisement support or returns an advertiser.
     */
    public boolean checkBleBroadcasterSupport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;
        if (!BleManager.getInstance().getBluetoothAdapter().isMultipleAdvertisementSupported() && BleManager.getInstance().getBluetoothAdapter().getBluetoothLeAdvertiser() == null) {
            return false;
        }
        return true;
    }
}
