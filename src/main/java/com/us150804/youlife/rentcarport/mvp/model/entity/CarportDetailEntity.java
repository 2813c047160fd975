/*
 * Serializable holder for one carport's rent-out details and the payload type of the detail
 * request. Setters store and getters return each field unchanged, with no conversion or
 * validation.
 */
package com.us150804.youlife.rentcarport.mvp.model.entity;

import java.io.Serializable;

/**
 * 出租车位详情
 */
public class CarportDetailEntity implements Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 地址
     */
    private String address;
    /**
     * 车位图片
     */
    private String areaurl;
    /**
     * 车位名称
     */
    private String areaname;
    /**
     * 小区名称
     */
    private String communityname;
    /**
     * 租金
     */
    private String price;
    /**
     * 计费方式:0按天,2按月,3按年
     */
    private int company;
    /**
     * 0地上,1地下
     */
    private int parktype;
    /**
     * 0固定,1非固定
     */
    private int parkmodel;
    /**
     * 出租人
     */
    private String rentman;
    /**
     * 发布日期
     */
    private String releasetime;
    /**
     * 描述
     */
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaurl() {
        return areaurl;
    }

    public void setAreaurl(String areaurl) {
        this.areaurl = areaurl;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    /**
     * Kept as text, while the presenter's release call takes price as an int, so converting
     * between the two is up to callers.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Raw billing code, not turned into a unit here; mapping 0, 2 and 3 to day, month and year is
     * left to whoever reads it.
     */
    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    /**
     * An unset int field reads as 0, which is also the code for above ground, so a missing value
     * cannot be told from a real 0; the same holds for company and parkmodel.
     */
    public int getParktype() {
        return parktype;
    }

    public void setParktype(int parktype) {
        this.parktype = parktype;
    }

    public int getParkmodel() {
        return parkmodel;
    }

    public void setParkmodel(int parkmodel) {
        this.parkmodel = parkmodel;
    }

    public String getRentman() {
        return rentman;
    }

    public void setRentman(String rentman) {
        this.rentman = rentman;
    }

    /**
     * A plain string, not parsed into a date here.
     */
    public String getReleasetime() {
        return releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
