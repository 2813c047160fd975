/*
 * Carries a water device's details as returned by the device lookup endpoint. deviceType holds the
 * int that DeviceTypeEnum.getType() returns, and there is no enum field, so callers compare ints.
 * Being Serializable lets an instance travel in an Intent or Bundle extra, but only if the
 * takeWaterAmount list at runtime is itself a serializable implementation. Unset primitives read
 * as 0 and 0.0, which equal no DeviceTypeEnum value.
 */
package com.us150804.youlife.bluetoothwater.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 取水设备信息。deviceType 见 DeviceTypeEnum；waterPrice 为每元出水升数；takeWaterAmount 为可选金额（元）。
 */
public class DeviceInfo implements Serializable {
    private String uuid;
    private String deviceName;
    private String deviceNum;
    private String deviceAddress;
    private int deviceType;
    private double waterPrice;
    /**
     * Amounts are kept as strings, so any arithmetic on them needs a parse first, and a null list
     * means the reply carried none.
     */
    private List<String> takeWaterAmount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public double getWaterPrice() {
        return waterPrice;
    }

    public void setWaterPrice(double waterPrice) {
        this.waterPrice = waterPrice;
    }

    public List<String> getTakeWaterAmount() {
        return takeWaterAmount;
    }

    public void setTakeWaterAmount(List<String> takeWaterAmount) {
        this.takeWaterAmount = takeWaterAmount;
    }
}
