/*
 * Holds one initial-letter group of cities, a letter together with the CityEntity items under it.
 * Both getters replace a missing value with an empty one.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityListEntity implements Serializable {
    /**
     * Gson fills alpha from the JSON key pinYin; the empty alternate array means no other key name
     * is accepted.
     */
    @SerializedName(alternate = {}, value = "pinYin")
    private String alpha;
    @SerializedName(alternate = {}, value = "list")
    private List<CityEntity> cityEntityList;

    public List<CityEntity> getCityEntityList() {
        // A null list gives a new empty ArrayList that is not stored, so adding to it does not
        // change this object.
        if (cityEntityList == null) {
            return new ArrayList<>();
        }
        return cityEntityList;
    }

    public String getAlpha() {
        return alpha == null ? "" : alpha;
    }
}
