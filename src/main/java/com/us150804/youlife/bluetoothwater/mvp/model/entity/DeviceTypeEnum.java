/*
 * Maps the int stored in DeviceInfo.deviceType to a device kind with a display label; there is no
 * lookup method, so any int other than 1 or 2 matches no constant.
 */
package com.us150804.youlife.bluetoothwater.mvp.model.entity;

/**
 * 取水设备类型（DeviceInfo.deviceType）：蓝牙设备由手机蓝牙下发出水指令，NB 设备由服务端下发。
 */
public enum DeviceTypeEnum {
    BLUETOOTH_DEVICE(1, "蓝牙设备"),
    NB_DEVICE(2, "NB设备");

    private int type;
    private String name;

    DeviceTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the display label, unlike Enum.name(), which returns the constant name, for example
     * BLUETOOTH_DEVICE.
     */
    public String getName() {
        return name;
    }
}
