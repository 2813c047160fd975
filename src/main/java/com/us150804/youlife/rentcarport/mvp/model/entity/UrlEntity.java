/*
 * Serializable result of a picture upload carrying one fileurl string, exposed through a getter
 * and setter.
 */
package com.us150804.youlife.rentcarport.mvp.model.entity;

import java.io.Serializable;

/**
 * 图片上传返回: 图片地址
 */
public class UrlEntity implements Serializable {

    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
