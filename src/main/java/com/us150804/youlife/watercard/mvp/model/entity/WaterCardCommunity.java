/*
 * A Serializable holder for one recharge location returned by the service: a home vendor id and
 * name plus a list of name strings, read and written through plain accessors.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class WaterCardCommunity implements Serializable {

    private String homeVendorId;
    private String homeVendorName;
    /**
     * The setter stores the caller's list and the getter returns that same list, so later changes
     * by any holder show through both.
     */
    private List<String> nameList;

    public String getHomeVendorId() {
        return homeVendorId;
    }

    public void setHomeVendorId(String homeVendorId) {
        this.homeVendorId = homeVendorId;
    }

    public String getHomeVendorName() {
        return homeVendorName;
    }

    public void setHomeVendorName(String homeVendorName) {
        this.homeVendorName = homeVendorName;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }
}
