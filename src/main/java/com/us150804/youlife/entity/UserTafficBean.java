/*
 * Holds a visitor-pass list response: a status code and message plus ListBean rows. Each row has
 * an id, two int codes (type and isinvalid), the visitor's name, card and date strings, and
 * community and residence names. Rows are plain holders filled through setters, and nothing here
 * checks or converts the codes or the date.
 */
package com.us150804.youlife.entity;

import java.util.List;

/** Visitor passes the user sent or received. */
public class UserTafficBean {
    private int errcode;
    private String errmsg;
    /**
     * Null until setList is called.
     */
    private List<ListBean> list;
    public static class ListBean {
        private String id;
        /**
         * A numeric code held exactly as set. It defaults to 0 when never set, so a caller cannot
         * tell an unset value from a real 0.
         */
        private int type;
        /**
         * Despite the is- name this is an int, not a boolean. Any value can be stored, and readers
         * compare it as a number.
         */
        private int isinvalid;
        private String visitname;
        private String visitcard;
        private String visitdate;
        private String communityname;
        private String residencename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsinvalid() {
            return isinvalid;
        }

        public void setIsinvalid(int isinvalid) {
            this.isinvalid = isinvalid;
        }

        public String getVisitname() {
            return visitname;
        }

        public void setVisitname(String visitname) {
            this.visitname = visitname;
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

        public String getCommunityname() {
            return communityname;
        }

        public void setCommunityname(String communityname) {
            this.communityname = communityname;
        }

        public String getResidencename() {
            return residencename;
        }

        public void setResidencename(String residencename) {
            this.residencename = residencename;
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
