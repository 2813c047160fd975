/*
 * Holds a URL string and a file name string, with plain accessors and no checks.
 */
package com.us150804.youlife.entity;

/**
 * 上传图片
 */

public class UpLoadImageList {

    /**
     * The field names start with a capital letter, but the accessors still follow the getUrl and
     * getFileName pattern.
     */
    private String Url;
    private String FileName;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
