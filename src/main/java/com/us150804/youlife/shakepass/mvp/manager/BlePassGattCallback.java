/*
 * No-op base for the connection events that BlePassManager forwards. Every method here does
 * nothing, so subclasses override only the events they care about.
 */
package com.us150804.youlife.shakepass.mvp.manager;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public class BlePassGattCallback extends BleGattCallback {
    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

    }

    /**
     * isActiveDisConnected is passed through unchanged from FastBle, which tells a requested
     * disconnect apart from a dropped link.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

    }
}
