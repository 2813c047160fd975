/*
 * Carries one parking-space record: ids for the car, parking lot and community, names, location,
 * and rental and expiry dates. The record sits in private fields behind getters and setters that
 * have no logic. The class is Serializable but declares no serialVersionUID, so the runtime
 * derives one from the class shape. Any change to its members alters that id and stops older
 * serialized copies from being read back.
 */
package com.us150804.youlife.entity;

import java.io.Serializable;

/**
 *
 * 描    述：车位bean
 */
public class Carport implements Serializable {
    private String id;
    /**
     * Stored as an int, so an unset value reads as 0; this class does not define what each value
     * means.
     */
    private int isexpire;
    /**
     * Latitude and longitude are kept as Strings, so callers that need numbers must parse them and
     * handle null or non-numeric text.
     */
    private String latitude;
    private String parkingcarid;//关联id
    private String carid;//关联id
    private String name;//车位名称或者车牌号

    private String card;
    /**
     * carindate, expiretime, rentbegindate and rentenddate are plain Strings; no date format is
     * checked or enforced here.
     */
    private String carindate;
    private String parkinglotname;
    private String expiretime;
    private String carremarks;

    /**
     * state, type and islock are ints that start at 0, so a stored 0 cannot be told apart from a
     * value that was never assigned.
     */
    private int state;
    private int type;
    private String rentbegindate;
    private String rentenddate;
    private int islock; //车位锁状态
    private String propertyname;
    private String ingatename;
    private String communityname;

    /**
     * These ids are separate from communityname and parkinglotname; nothing here derives one from
     * the other or keeps them in step.
     */
    private String communityid;
    private String parkinglotid;

    private String longitude;
    private String ownername;

    /**
     * communitylocation is stored apart from latitude and longitude, and nothing here keeps them
     * consistent.
     */
    private String communitylocation;

    /**
     * Each accessor only reads or writes its matching field, with no validation, copying or null
     * check.
     */
    public int getIsexpire() {
        return isexpire;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    public String getCommunitylocation() {
        return communitylocation;
    }

    public void setCommunitylocation(String communitylocation) {
        this.communitylocation = communitylocation;
    }

    public String getParkinglotname() {
        return parkinglotname;
    }

    public void setParkinglotname(String parkinglotname) {
        this.parkinglotname = parkinglotname;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getParkinglotid() {
        return parkinglotid;
    }

    public void setParkinglotid(String parkinglotid) {
        this.parkinglotid = parkinglotid;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getIngatename() {
        return ingatename;
    }

    public void setIngatename(String ingatename) {
        this.ingatename = ingatename;
    }

    public String getCarindate() {
        return carindate;
    }

    public void setCarindate(String carindate) {
        this.carindate = carindate;
    }

    public String getParkingcarid() {
        return parkingcarid;
    }

    public void setParkingcarid(String parkingcarid) {
        this.parkingcarid = parkingcarid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(String propertyname) {
        this.propertyname = propertyname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCarremarks() {
        return carremarks;
    }

    public void setCarremarks(String carremarks) {
        this.carremarks = carremarks;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public String getRentbegindate() {
        return rentbegindate;
    }

    public void setRentbegindate(String rentbegindate) {
        this.rentbegindate = rentbegindate;
    }

    public String getRentenddate() {
        return rentenddate;
    }

    public void setRentenddate(String rentenddate) {
        this.rentenddate = rentenddate;
    }
}
