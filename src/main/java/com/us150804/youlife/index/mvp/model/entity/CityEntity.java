/*
 * Read-only city record with id, area code and area name; each getter returns the empty string in
 * place of null.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 城市：id、区号、名称
 */
public class CityEntity implements Serializable {

    private String id;
    private String areaCode;
    private String areaName;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }
}
