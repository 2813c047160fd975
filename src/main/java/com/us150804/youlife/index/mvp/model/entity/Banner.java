/*
 * Mutable holder for one carousel banner: ids, title, picture address, a jump type and its target
 * address. It can be filled through the all-fields constructor or through the empty constructor
 * plus setters. Every field is a boxed type and getters return stored values without defaults, so
 * any of them may be null, including gototype, and unboxing that to int would throw.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * 首页/邻里轮播图
 */
public class Banner {
    private Long id;
    private String advid;
    private String title;
    private String picurl;
    private Integer gototype;
    private String gotourl;

    public Banner(Long id, String advid, String title, String picurl, Integer gototype, String gotourl) {
        this.id = id;
        this.advid = advid;
        this.title = title;
        this.picurl = picurl;
        this.gototype = gototype;
        this.gotourl = gotourl;
    }

    public Banner() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdvid() {
        return advid;
    }

    public void setAdvid(String advid) {
        this.advid = advid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public Integer getGototype() {
        return gototype;
    }

    public void setGototype(Integer gototype) {
        this.gototype = gototype;
    }

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }
}
