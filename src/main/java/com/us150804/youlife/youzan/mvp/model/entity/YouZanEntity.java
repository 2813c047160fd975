/*
 * Holds the token and one cookie key and value pair returned by both requests; the fields have no
 * setters, so only reflection-based parsing can fill them.
 */
package com.us150804.youlife.youzan.mvp.model.entity;

/**
 * 有赞商城的登录信息
 */
public class YouZanEntity {
    private String access_token;
    private String cookie_key;
    private String cookie_value;

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }
}
