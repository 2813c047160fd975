/*
 * Holds a result made of an error code, a message and a list of exchange entries. Each entry is a
 * flat holder of goods, order, time and state values. Accessors only store and return fields.
 * Times are kept as Strings, and flags are a mix of int and boolean fields, so any interpretation
 * of them happens in the calling code.
 */
package com.us150804.youlife.entity;

import java.util.List;

public class MyExchange {

    private int errcode;
    private String errmsg;
    /**
     * Null until setList is called; a caller should check for null before iterating.
     */
    private List<ListBean> list;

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

    /**
     * A static nested class, so entries exist independently of a MyExchange instance. A new entry
     * has 0 or false for its primitives and null for its Strings.
     */
    public static class ListBean {

        /**
         * ispresent, cancellstate, isexch and istodate are ints with no range check, so any
         * integer is accepted and an unset one reads as 0.
         */
        private int ispresent;
        /**
         * All the time fields here are plain Strings. Comparing two of them orders them by text,
         * not by time, unless the format that was supplied happens to sort the same way.
         */
        private String convertibletime;
        private String goodsid;
        private String convertid;
        private String cancelledtime;
        private String endtime;
        private String ordernum;
        private String goodsname;
        private String starttime;
        private String systime;
        private String picurl;
        /**
         * number is a String, so arithmetic on it needs parsing first. Integer.parseInt throws
         * NumberFormatException on text that is not numeric.
         */
        private String number;
        private int cancellstate;
        private String preusername;
        private int isexch;
        private int istodate;
        private String merchantname;//商家
        private String id;
        /**
         * This is the only boolean flag in the entry, and it defaults to false. The other flags
         * are ints.
         */
        private boolean isused;

        public int getIspresent() {
            return ispresent;
        }

        public void setIspresent(int ispresent) {
            this.ispresent = ispresent;
        }

        public String getConvertibletime() {
            return convertibletime;
        }

        public void setConvertibletime(String convertibletime) {
            this.convertibletime = convertibletime;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getConvertid() {
            return convertid;
        }

        public void setConvertid(String convertid) {
            this.convertid = convertid;
        }

        public String getCancelledtime() {
            return cancelledtime;
        }

        public void setCancelledtime(String cancelledtime) {
            this.cancelledtime = cancelledtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getSystime() {
            return systime;
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getCancellstate() {
            return cancellstate;
        }

        public void setCancellstate(int cancellstate) {
            this.cancellstate = cancellstate;
        }

        public String getPreusername() {
            return preusername;
        }

        public void setPreusername(String preusername) {
            this.preusername = preusername;
        }

        public int getIsexch() {
            return isexch;
        }

        public void setIsexch(int isexch) {
            this.isexch = isexch;
        }

        public int getIstodate() {
            return istodate;
        }

        public void setIstodate(int istodate) {
            this.istodate = istodate;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public void setMerchantname(String merchantname) {
            this.merchantname = merchantname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter is named isIsused because bean-style boolean accessors use the "is" prefix
         * plus the capitalised field name.
         */
        public boolean isIsused() {
            return isused;
        }

        public void setIsused(boolean isused) {
            this.isused = isused;
        }
    }
}
