/*
 * Holds a result made of an error code, a message and a list of parking entries. Each entry holds
 * names, dates, identifiers and int states for one parking record. Methods only store and return
 * fields, with no validation, so dates stay as unparsed text and int states stay as whatever
 * numbers were set.
 */
package com.us150804.youlife.entity;

import java.util.List;

public class MyParkingSpace {

    private int errcode;
    private String errmsg;
    /**
     * Null until set; code reading it must handle both null and an empty list.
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
     * A static nested entry type. Its Strings start as null and its ints as 0, so a partly filled
     * entry has gaps rather than defaults with meaning.
     */
    public static class ListBean {

        private String communityname;
        private String ingatename;
        /**
         * rentenddate, expiretime, caroutdate and carindate are all Strings with no parsing, so
         * the class does not check that the dates are valid or in any order.
         */
        private String rentenddate;
        private String expiretime;
        private String parkingcarid;
        /**
         * islock, type and state are ints with no range check. An unset value reads as 0, the same
         * as an explicit 0.
         */
        private int islock;
        private String propertyname;
        private int type;



        /**
         * carid and parkingcarid are separate String fields, and nothing here keeps them
         * consistent with each other.
         */
        private String carid;
        private String caroutdate;

        private String carremarks;

        private String carindate;

        private String id;
        private String name;
        private int state;
        private String card;
        /**
         * It pairs with rentenddate, but both are free text, so nothing enforces that the begin
         * value precedes the end value.
         */
        private String rentbeingdate; //开始时间


        public String getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public int getIslock() {
            return islock;
        }

        public void setIslock(int islock) {
            this.islock = islock;
        }

        public String getPropertyname() {
            return propertyname;
        }

        public void setPropertyname(String propertyname) {
            this.propertyname = propertyname;
        }

        public String getCommunityname() {
            return communityname;
        }

        public void setCommunityname(String communityname) {
            this.communityname = communityname;
        }

        public String getIngatename() {
            return ingatename;
        }

        public void setIngatename(String ingatename) {
            this.ingatename = ingatename;
        }

        public String getRentenddate() {
            return rentenddate;
        }

        public void setRentenddate(String rentenddate) {
            this.rentenddate = rentenddate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getParkingcarid() {
            return parkingcarid;
        }

        public void setParkingcarid(String parkingcarid) {
            this.parkingcarid = parkingcarid;
        }

        public String getCarid() {
            return carid;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public String getCaroutdate() {
            return caroutdate;
        }

        public void setCaroutdate(String caroutdate) {
            this.caroutdate = caroutdate;
        }

        /**
         * The getter name mirrors the field spelling rentbeingdate. Bean-style property lookup
         * derives the name "rentbeingdate" from it, so renaming one side alone changes the
         * property name.
         */
        public String getRentbeingdate() {
            return rentbeingdate;
        }

        public void setRentbeingdate(String rentbeingdate) {
            this.rentbeingdate = rentbeingdate;
        }

        public String getCarremarks() {
            return carremarks;
        }

        public void setCarremarks(String carremarks) {
            this.carremarks = carremarks;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCarindate() {
            return carindate;
        }

        public void setCarindate(String carindate) {
            this.carindate = carindate;
        }
    }
}
