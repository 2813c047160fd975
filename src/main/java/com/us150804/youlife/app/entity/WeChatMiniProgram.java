/*
 * Pair of a mini program's user name and page path, set once in the constructor and read through
 * getters.
 */
package com.us150804.youlife.app.entity;

/**
 * 微信小程序: 原始id 和 页面路径
 */
public class WeChatMiniProgram {
    private String userName;
    private String path;

    public WeChatMiniProgram(String userName, String path) {
        this.userName = userName;
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
