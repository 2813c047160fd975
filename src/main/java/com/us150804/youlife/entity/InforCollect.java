/*
 * Plain bean that holds a record id, name, community id and address as strings, a longitude and
 * latitude as doubles, and an int flag. Each has a getter and a setter. Nothing is checked, and
 * unset coordinates stay 0.0.
 */
package com.us150804.youlife.entity;

/** A community the user selected before, kept in the local record table. */
public class InforCollect {
    private String id;
    private String name;
    private String commID;
    private String address;
    private double lng;
    private double lat;
    /**
     * Stored as a raw int; this class does not define what its values mean.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommID() {
        return commID;
    }

    public void setCommID(String commID) {
        this.commID = commID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
