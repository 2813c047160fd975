/*
 * Serializable holder whose three String fields are filled through the no-argument constructor and
 * setters.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import java.io.Serializable;

/**
 * 可办水卡的城市（行政区域）；firstLetter 为拼音首字母，供检索。
 */
public class City implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or renaming a field changes the computed one, and
     * copies serialized earlier will not read back.
     */
    private String id;
    private String areaName;
    private String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
