/*
 * Status bean with an error code and a message, read and written only through its getters and
 * setters.
 */
package com.us150804.youlife.entity;

/** Answer of a bike-share request: only its status. */
public class DeleteBikeShare {
    private int errcode;
    private String errmsg;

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
}
