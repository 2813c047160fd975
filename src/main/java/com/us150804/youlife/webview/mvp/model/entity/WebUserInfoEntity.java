/*
 * Mutable records of web pages authorized for account info. Each record holds a domain, a token
 * and a time, inside a list that stays null until setList is called.
 */
package com.us150804.youlife.webview.mvp.model.entity;

import java.util.List;

/**
 * 已授权获取账户信息的网页（按域名与登录 token 记录授权时间）
 */
public class WebUserInfoEntity {
    private List<WebUserInfo> list;

    public List<WebUserInfo> getList() {
        return list;
    }

    public void setList(List<WebUserInfo> list) {
        this.list = list;
    }

    public static class WebUserInfo {
        private String domain;
        private String token;
        /**
         * A primitive long, so an unset time reads as 0.
         */
        private long time;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
