/*
 * Empty listener for connection events: BleCommandManager.connect forwards FastBle's start,
 * failure, success and disconnect events to a registered subclass, which overrides only what it
 * needs.
 */
package com.us150804.youlife.bluetoothwater.mvp.blemanager;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public class BleCmdGattCallback extends BleGattCallback {

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

    }
}
