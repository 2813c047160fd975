/*
 * Read-only holder for an image upload reply; with no setters, its fields stay 0 or null unless
 * filled from outside.
 */
package com.us150804.youlife.certification.mvp.model.entity;

/**
 * 上传图片的结果：图片 id 与地址
 */
public class UrlEntity {
    /**
     * ARDetectedPresenter treats a code of 0 as success.
     */
    private int code;
    private String msg;
    private String id;
    private String fileurl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getFileurl() {
        return fileurl;
    }
}
