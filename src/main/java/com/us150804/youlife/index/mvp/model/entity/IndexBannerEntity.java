/*
 * Describes one banner ad: its image address, title, target, the way it jumps, and a login flag.
 * getAdvid and getId return an empty string in place of null. The other getters return their
 * fields as stored.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class IndexBannerEntity{

    private String fileurl;//图片地址
    private String title;// 广告标题
    private String id;//广告
    private int gototype;//跳转类型 1：URL跳转 2：富文本编辑跳转 3：帮助跳转
    private String gotourl;//  跳转地址
    private int urltype;// 图片跳入类型 1、链接 2、文章，3、菜单 4内部
    private String picurl;
    private  int islogin;

    // falls back to picurl when fileurl is missing
    public String getFileurl() {
        // When both fileurl and picurl are null, the result is null.
        return fileurl == null ? picurl : fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    /**
     * Returned raw, so the title may be null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGototype() {
        return gototype;
    }

    public void setGototype(int gototype) {
        this.gototype = gototype;
    }

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public int getUrltype() {
        return urltype;
    }

    public void setUrltype(int urltype) {
        this.urltype = urltype;
    }

    /**
     * Reads 0 when never set; no values are defined for it here.
     */
    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    /**
     * An ordinary field even though it is declared below the accessors. It has only a getter.
     * picurl has no accessor at all and is read only through the fallback in getFileurl.
     */
    private String advid;

    public String getAdvid() {
        return advid == null ? "" : advid;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
