/*
 * Holds a single visitor-pass response: a status code and message plus one MapBean object, not a
 * list. MapBean carries the type and power codes, a gotourl string, a leavemsg string, and the
 * owner's and visitor's names, phones, card, residence and date. Neither class is marked
 * Serializable, and both are filled and read only through getters and setters.
 */
package com.us150804.youlife.entity;

/** One visitor pass with its owner and visitor. */
public class VisitorDetailsBean {
    private int errcode;
    private String errmsg;
    /**
     * Null until setMap runs. Callers such as getMap().getVisitname() must check for null first,
     * or they throw NullPointerException.
     */
    private MapBean map;
    /**
     * One nested object rather than a list, so each response carries exactly one record.
     */
    public static class MapBean {
        private int type;
        /**
         * type and power are int codes held as set, and both are 0 until set. Nothing here defines
         * which values they take.
         */
        private int power;
        private String gotourl;
        private String leavemsg;
        private String ownername;
        private String ownerphone;
        private String residencename;
        private String visitname;
        private String visitphone;
        private String visitcard;
        /**
         * Kept as a raw string. No date parsing or format check happens here.
         */
        private String visitdate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public String getGotourl() {
            return gotourl;
        }

        public void setGotourl(String gotourl) {
            this.gotourl = gotourl;
        }

        public String getLeavemsg() {
            return leavemsg;
        }

        public void setLeavemsg(String leavemsg) {
            this.leavemsg = leavemsg;
        }

        public String getOwnername() {
            return ownername;
        }

        public void setOwnername(String ownername) {
            this.ownername = ownername;
        }

        public String getOwnerphone() {
            return ownerphone;
        }

        public void setOwnerphone(String ownerphone) {
            this.ownerphone = ownerphone;
        }

        public String getResidencename() {
            return residencename;
        }

        public void setResidencename(String residencename) {
            this.residencename = residencename;
        }

        public String getVisitname() {
            return visitname;
        }

        public void setVisitname(String visitname) {
            this.visitname = visitname;
        }

        public String getVisitphone() {
            return visitphone;
        }

        public void setVisitphone(String visitphone) {
            this.visitphone = visitphone;
        }

        public String getVisitcard() {
            return visitcard;
        }

        public void setVisitcard(String visitcard) {
            this.visitcard = visitcard;
        }

        public String getVisitdate() {
            return visitdate;
        }

        public void setVisitdate(String visitdate) {
            this.visitdate = visitdate;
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

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }
}
