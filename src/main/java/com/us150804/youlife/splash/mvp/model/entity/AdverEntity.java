/*
 * Stores one splash advert row through greenDAO: a Long key plus image data, a click-through link
 * and a title, each reached through a plain getter and setter.
 */
package com.us150804.youlife.splash.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 启动页广告（自有广告），缓存在数据库中，下次启动时展示
 */
@Entity
public class AdverEntity {
    /**
     * The id is a boxed Long, so it can be null on an object that has not been stored yet.
     */
    @Id
    private Long id;
    //广告图片（base64）
    private String urlbase64;
    //点击广告跳转的外部链接
    private String outurl;
    private String title;

    /**
     * Sets all four fields exactly as given, with no checks, so any of them may be null.
     */
    public AdverEntity(Long id, String urlbase64, String outurl, String title) {
        this.id = id;
        this.urlbase64 = urlbase64;
        this.outurl = outurl;
        this.title = title;
    }

    public AdverEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrlbase64() {
        return urlbase64;
    }

    public void setUrlbase64(String urlbase64) {
        this.urlbase64 = urlbase64;
    }

    public String getOuturl() {
        return outurl;
    }

    public void setOuturl(String outurl) {
        this.outurl = outurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
