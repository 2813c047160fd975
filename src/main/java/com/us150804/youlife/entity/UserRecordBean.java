/*
 * Holds a draw-record response: a status code and message plus ListBean rows, each with an id, a
 * prize name and a time string.
 */
package com.us150804.youlife.entity;

import java.io.Serializable;
import java.util.List;

/** Draw (lottery) records of the user. */
public class UserRecordBean {
    private int errcode;
    private String errmsg;
    /**
     * Null until setList runs. getList returns this same list.
     */
    private List<ListBean> list;
    /**
     * Rows are Serializable so that one can be passed as an extra. The outer UserRecordBean is
     * not, so a whole response cannot be passed that way.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String prizename;
        private String systime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrizename() {
            return prizename;
        }

        public void setPrizename(String prizename) {
            this.prizename = prizename;
        }

        public String getSystime() {
            return systime;
        }

        public void setSystime(String systime) {
            this.systime = systime;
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
