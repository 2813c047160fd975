/*
 * Holds only the uploaded image url; it has no setter.
 */
package com.us150804.youlife.webview.mvp.model.entity;

/**
 * 上传图片的结果：图片地址
 */
public class UploadPicEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
