package com.us150804.youlife.entity;

/**
 * A city of the city list. The list request stores the server's "firstletter" through setCityId,
 * so that value is the letter the list is sorted and grouped by.
 */
public class City {

    private String id;
    private String cityId;
    private String cityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstLetter() {
        return cityId;
    }
}
