package com.us150804.youlife.utils;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

/**
 * Access to the phone's Bluetooth adapter for the shake-to-open door screens.
 */
public class BlueUtils {

    /** The default adapter, or null when the phone has no Bluetooth */
    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether the phone can send BLE advertisements (Android 5 and up, when the chip supports it) */
    public static boolean checkBleBroadcasterSupport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isMultipleAdvertisementSupported();
    }

    public static void closeBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            adapter.disable();
        }
    }
}
