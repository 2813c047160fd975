/*
 * Plain bean of three strings, a row id, a city id and a name, each with a getter and setter. All
 * three are null until set.
 */
package com.us150804.youlife.entity;

/** A city kept in the local "recent cities" table. */
public class CityRecommend {
    private String id;
    private String cityID;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
