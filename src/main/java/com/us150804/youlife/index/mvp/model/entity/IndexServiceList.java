/*
 * Read-only home service entry with title, picture, link, jump state and login flag. String
 * getters may return null, and the two ints read 0 when unset.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页服务列表项
 */
public class IndexServiceList implements Serializable {

    /**
     * title : 标题
     * pictureurl : 图片地址
     * linkurl : 链接
     * state : 跳转类型
     * islogin : 1 需要登录
     */

    private String title;
    private String pictureurl;
    private String linkurl;
    private int state;
    private int islogin;

    public String getTitle() {
        return title;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public int getState() {
        return state;
    }

    public int getIslogin() {
        return islogin;
    }
}
