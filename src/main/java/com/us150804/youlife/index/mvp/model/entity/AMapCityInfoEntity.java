/*
 * Holds a city code and hands it out as an empty string when it was never set.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

public class AMapCityInfoEntity implements Serializable {
    String citycode;

    public String getCitycode() {
        return citycode == null ? "" : citycode;
    }
}
