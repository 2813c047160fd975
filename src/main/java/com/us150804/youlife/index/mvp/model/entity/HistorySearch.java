/*
 * Mutable record of one saved search tied to a user id. It is filled either through the all-fields
 * constructor or through the empty constructor plus setters. Getters return fields as stored, so
 * the boxed id may be null.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * 邻里圈搜索历史（按用户）
 */
public class HistorySearch {
    private Long id;
    private String userid;
    private String userkey;

    public HistorySearch(Long id, String userid, String userkey) {
        this.id = id;
        this.userid = userid;
        this.userkey = userkey;
    }

    public HistorySearch() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
