/*
 * Holds an upload answer: errcode and errmsg give the status, and picture holds the returned
 * string. picture stays null until setPicture is called.
 */
package com.us150804.youlife.entity;

/** Answer of a picture upload: status and the stored picture address. */
public class UpLoadImage {
    private int errcode;
    private String errmsg;
    private String picture;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
