/*
 * Holds a coupon list response: a status code and message plus ListBean rows. Each row describes
 * one coupon: its ids, name, rule text, state code, and start, end and record times. Only ListBean
 * implements Serializable, so a single row can be put into an Intent or Bundle extra but the outer
 * holder cannot.
 */
package com.us150804.youlife.entity;

import java.io.Serializable;
import java.util.List;

/** Coupons the user won; a list entry is passed between screens as an extra. */
public class UserCouponBean {
    private int errcode;
    private String errmsg;
    private List<ListBean> list;
    /**
     * Every field is a String or an int, and default Java serialization handles both, so a row
     * serializes with no extra code.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String couponid;
        private String couponname;
        private String couponrule;
        /**
         * An int code read back exactly as set. It is 0 until setCouponstate is called, so a row
         * that was never filled also reports 0.
         */
        private int couponstate;
        private String starttime;
        private String endtime;
        private String systime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getCouponrule() {
            return couponrule;
        }

        public void setCouponrule(String couponrule) {
            this.couponrule = couponrule;
        }

        public int getCouponstate() {
            return couponstate;
        }

        public void setCouponstate(int couponstate) {
            this.couponstate = couponstate;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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
