/*
 * One house entry in the lists of MyHouseData, filled by Gson and read through plain getters and
 * setters. Int fields missing from the JSON stay 0 and String fields stay null; only getReject
 * replaces null, with an empty string. Dates such as rentenddate and systemtime stay strings, so
 * any parsing or comparison happens in the code that reads them.
 */
package com.us150804.youlife.mine.mvp.model.entity;

public class MyHouse {


    private int certtype;//0未认证1认证
    private String communityid;
    private String communityname;
    private String address;
    private String id;
    private String phone;
    private String resiname;
    /**
     * type and isowner are raw ints; their codes are not defined in this class.
     */
    private int type;
    private int isowner;
    /**
     * Kept as raw text; no date format is checked here.
     */
    private String rentenddate;
    private String systemtime;
    private int state;
    /**
     * Under Gson's default naming, this maps to the JSON key isNew with a capital N, not the
     * lowercase isnew used as a query key in MineService.
     */
    private int isNew;
    private int sharenumber;
    private int istenelt;
    /**
     * realState and reject also appear on MyHouseDetail and its PowerlistBean, ownerCheckState
     * only on PowerlistBean, and istenelt only on MyHouseDetail.
     */
    private int realState;
    private String reject;
    private int ownerCheckState;

    public int getCerttype() {
        return certtype;
    }

    public void setCerttype(int certtype) {
        this.certtype = certtype;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResiname() {
        return resiname;
    }

    public void setResiname(String resiname) {
        this.resiname = resiname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsowner() {
        return isowner;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public String getRentenddate() {
        return rentenddate;
    }

    public void setRentenddate(String rentenddate) {
        this.rentenddate = rentenddate;
    }

    public String getSystemtime() {
        return systemtime;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getSharenumber() {
        return sharenumber;
    }

    public void setSharenumber(int sharenumber) {
        this.sharenumber = sharenumber;
    }

    public int getIstenelt() {
        return istenelt;
    }

    public void setIstenelt(int istenelt) {
        this.istenelt = istenelt;
    }

    public int getRealState() {
        return realState;
    }

    public void setRealState(int realState) {
        this.realState = realState;
    }

    public String getReject() {
        // Returns an empty string instead of null, so callers can show or test it without a null
        // check; the setter still stores null.
        return reject==null?"":reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public int getOwnerCheckState() {
        return ownerCheckState;
    }

    public void setOwnerCheckState(int ownerCheckState) {
        this.ownerCheckState = ownerCheckState;
    }
}
