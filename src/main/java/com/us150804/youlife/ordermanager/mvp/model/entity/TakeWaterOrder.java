/*
 * Plain data holder for one TakeWaterOrder as carried by OrderManagerService responses; the
 * getters and setters read and write the fields directly, with no checks or derived values.
 */
package com.us150804.youlife.ordermanager.mvp.model.entity;

/**
 * 取水订单。takeWaterTime 为空表示尚未取水；payType 见 PayTypeEnum。
 */
public class TakeWaterOrder {
    /**
     * Primitive fields read as 0 when never set; strings read as null.
     */
    private long id;
    private String uuid;
    private String merOrderId;
    private String deviceName;
    private String deviceNum;
    private String deviceAddress;
    private String communityName;
    /**
     * Money and volume are doubles, so values like 0.1 + 0.2 are not exact; amount is stored as
     * given and is never computed from waterPrice times waterNum here.
     */
    private double waterPrice;
    private double amount;
    private double waterNum;
    private String waterAccount;
    /**
     * Kept as a string and never parsed here, so any format the sender uses passes through
     * unchanged.
     */
    private String takeWaterTime;
    /**
     * A raw code, not a PayTypeEnum; an unset value of 0 maps to an empty name through
     * PayTypeEnum.getName.
     */
    private int payType;
    private String discountUuid;
    private String discountName;
    /**
     * A string, not a number, so any arithmetic on it needs parsing first.
     */
    private String activityDiscount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public double getWaterPrice() {
        return waterPrice;
    }

    public void setWaterPrice(double waterPrice) {
        this.waterPrice = waterPrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(double waterNum) {
        this.waterNum = waterNum;
    }

    public String getWaterAccount() {
        return waterAccount;
    }

    public void setWaterAccount(String waterAccount) {
        this.waterAccount = waterAccount;
    }

    public String getTakeWaterTime() {
        return takeWaterTime;
    }

    /**
     * An empty string and null are both stored as is; no normalisation happens here.
     */
    public void setTakeWaterTime(String takeWaterTime) {
        this.takeWaterTime = takeWaterTime;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Accepts any int, including codes PayTypeEnum does not list, such as 3.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getDiscountUuid() {
        return discountUuid;
    }

    public void setDiscountUuid(String discountUuid) {
        this.discountUuid = discountUuid;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(String activityDiscount) {
        this.activityDiscount = activityDiscount;
    }
}
