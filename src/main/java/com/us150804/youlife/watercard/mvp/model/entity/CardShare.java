/*
 * Plain holder for one sharing entry: every field is a String with a getter and setter, and each
 * getter returns null until its setter runs.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

/**
 * 水卡共享用户
 */
public class CardShare {
    private String uuid;
    private String subCardOwner;
    private String subCardPhone;
    /**
     * Kept as raw text; nothing in this class parses or checks it.
     */
    private String times;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSubCardOwner() {
        return subCardOwner;
    }

    public void setSubCardOwner(String subCardOwner) {
        this.subCardOwner = subCardOwner;
    }

    public String getSubCardPhone() {
        return subCardPhone;
    }

    public void setSubCardPhone(String subCardPhone) {
        this.subCardPhone = subCardPhone;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
