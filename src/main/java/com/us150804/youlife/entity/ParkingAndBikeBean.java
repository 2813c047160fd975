/*
 * Holds a result made of an error code, a message, an int state and a list of entries. Each entry
 * carries names, a card string, a parking identifier and int flags. Both the outer class and its
 * entry type implement Serializable, so an instance can go through Java object serialization.
 * Accessors only store and return fields.
 */
package com.us150804.youlife.entity;

import java.io.Serializable;
import java.util.List;

public class ParkingAndBikeBean implements Serializable{

    /**
     * With a fixed ID, serialized data stays readable after compatible class edits. Changing the
     * number makes previously written data fail on read with InvalidClassException.
     */
    private static final long serialVersionUID = -2689979321936117293L;
    private int errcode;
    private String errmsg;
    /**
     * state sits alongside errcode as a separate int. Both default to 0 and neither is checked.
     */
    private int state;
    /**
     * For serialization to succeed, the List instance actually stored here, and every element in
     * it, must itself be serializable.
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The entry type must be Serializable because it is reached through list during serialization.
     * It declares no serialVersionUID, so one is computed from the class structure and changes
     * whenever its fields or members change.
     */
    public static class ListBean implements Serializable{

        private String cmmareaname;
        /**
         * islock, isalert and type are unchecked ints that default to 0.
         */
        private int islock;
        private String card;
        private int isalert;
        private String parkingcarid;
        private int type;
        private String communityname;

        public String getCommunityname() {
            return communityname;
        }

        public void setCommunityname(String communityname) {
            this.communityname = communityname;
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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCmmareaname() {
            return cmmareaname;
        }

        public void setCmmareaname(String cmmareaname) {
            this.cmmareaname = cmmareaname;
        }

        public int getIslock() {
            return islock;
        }

        public void setIslock(int islock) {
            this.islock = islock;
        }

        public int getIsalert() {
            return isalert;
        }

        public void setIsalert(int isalert) {
            this.isalert = isalert;
        }
    }
}
