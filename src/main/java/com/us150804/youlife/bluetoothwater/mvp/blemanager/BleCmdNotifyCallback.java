/*
 * No-op notification listener: BleCommandManager.notifyBle forwards notify success and each
 * incoming value to a registered subclass. Failures are retried there and never reach it.
 */
package com.us150804.youlife.bluetoothwater.mvp.blemanager;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

public class BleCmdNotifyCallback extends BleNotifyCallback {
    @Override
    public void onNotifySuccess() {

    }

    @Override
    public void onNotifyFailure(BleException exception) {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {

    }
}
