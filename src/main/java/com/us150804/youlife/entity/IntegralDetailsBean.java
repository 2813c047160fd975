/*
 * Holds a points history response: a status code and message plus a list of ListBean rows, each
 * with an id, a points amount, a remark and a time string. Objects are filled and read only
 * through the setters and getters, and nothing here checks or converts the values.
 */
package com.us150804.youlife.entity;

import java.util.List;

/** One page of integral (points) records. */
public class IntegralDetailsBean {
    private int errcode;
    private String errmsg;
    /**
     * Stays null until setList is called, so readers must check before iterating. getList hands
     * back this same list, not a copy, so a caller's changes show up here.
     */
    private List<ListBean> list;
    public static class ListBean {
        private String id;
        private int integral;
        private String remarks;
        private String systime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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
