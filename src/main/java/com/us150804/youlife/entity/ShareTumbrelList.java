/*
 * Holds a share-list response: a status code and message plus ListBean rows. Each row gives an id,
 * a share name, a mobile phone number and a share time, all as strings. Values are stored exactly
 * as set, and nothing here parses the phone number or the time.
 */
package com.us150804.youlife.entity;

import java.util.List;

/** People a two-wheeler is shared with. */
public class ShareTumbrelList {
    private int errcode;
    private String errmsg;
    /**
     * Null until setList runs, so readers must check for null before iterating. getList returns
     * this same reference.
     */
    private List<ListBean> list;
    public static class ListBean {
        private String id;
        private String sharename;
        private String mobilephone;
        /**
         * Kept as the raw string, with no date parsing.
         */
        private String sharetime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSharename() {
            return sharename;
        }

        public void setSharename(String sharename) {
            this.sharename = sharename;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getSharetime() {
            return sharetime;
        }

        public void setSharetime(String sharetime) {
            this.sharetime = sharetime;
        }
    }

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
