/*
 * Read-only shop recommendation with picture, link and login flag; the strings may be null and
 * islogin reads 0 when unset.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页商城推荐项
 */
public class IndexShop implements Serializable {

    /**
     * pictureurl : 图片地址
     * linkurl : 商品链接
     * islogin : 1 需要登录
     */

    private String pictureurl;
    private String linkurl;
    private int islogin;

    public String getPictureurl() {
        return pictureurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public int getIslogin() {
        return islogin;
    }
}
