/*
 * Describes one parking space as the user sees it: its identity, the gate, the community and the
 * property company, its number and expiry, type and state, the hidden plate, the card and its
 * remarks, the id used when paying, a lock value and the rental dates. It is a plain bean in which
 * every getter returns its field exactly as stored. Unlike several entities in this package, it
 * puts no empty string in place of null.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class IndexUserParkArea {
    private String id;// 车位ID
    private String ingatename;// 出入口名称
    private String communityname;// 车位所属小区
    private String propertyname;// 物业公司
    private String name;// 车位号码
    private String expiretime;// 过期时间
    private int type;// 车位类型(1:出租，2:租用)
    private int state;//状态

    private String carid; //隐藏车牌
    private String card; //IC卡
    private String carremarks;//隐藏车牌备注
    private String parkingcarid;// 功能2 停车费缴纳使用 id

    /**
     * Reads 0 until it is set; no values are defined for it here.
     */
    private int islock;

    /**
     * The rental dates are kept as strings exactly as given, and nothing here parses or validates
     * them.
     */
    private String rentbegindate;
    private String rentenddate;

    public String getId() {
        // May return null; callers must check for it before comparing or joining the value.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIngatename() {
        return ingatename;
    }

    public void setIngatename(String ingatename) {
        this.ingatename = ingatename;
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
        // Accepts and returns any int. The values listed in the field comments are not enforced by
        // the setters.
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

    public String getParkingcarid() {
        // Kept separate from id, so callers must pick the right one: the parking space id or this
        // one used for paying.
        return parkingcarid;
    }

    public void setParkingcarid(String parkingcarid) {
        this.parkingcarid = parkingcarid;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public String getRentbegindate() {
        // Returns the stored text unchanged, so any ordering or comparison of dates is left to the
        // caller.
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
