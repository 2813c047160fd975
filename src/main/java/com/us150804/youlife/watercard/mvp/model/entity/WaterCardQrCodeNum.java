/*
 * Plain holder with four String fields and a list of device names; unlike WaterCard, it does not
 * implement Serializable.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import java.util.List;

/**
 * 扫码办卡时设备二维码对应的水卡办理信息
 */
public class WaterCardQrCodeNum {
    private String accountId;
    private String homeVendorName;
    /**
     * communityId and communityName are set independently, and nothing keeps them matched.
     */
    private String communityId;
    private String communityName;
    /**
     * Null until set; no empty-list default is supplied.
     */
    private List<String> deviceNames;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHomeVendorName() {
        return homeVendorName;
    }

    public void setHomeVendorName(String homeVendorName) {
        this.homeVendorName = homeVendorName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Hands back the stored list, not a copy, so changes made through it show up in this object.
     */
    public List<String> getDeviceNames() {
        return deviceNames;
    }

    public void setDeviceNames(List<String> deviceNames) {
        this.deviceNames = deviceNames;
    }
}
