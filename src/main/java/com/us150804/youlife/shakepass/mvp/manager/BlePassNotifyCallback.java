package com.us150804.youlife.shakepass.mvp.manager;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

/**
 * No-op base. BlePassManager forwards notify events here only while an instance is registered.
 */
public class BlePassNotifyCallback extends BleNotifyCallback {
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
