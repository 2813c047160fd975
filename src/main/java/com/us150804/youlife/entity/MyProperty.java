/*
 * Holds a result made of an error code, a message and a list of property entries. Each entry holds
 * names, an identifier, an expiry string, an install flag and two integer areas. Accessors store
 * and return values without any checks.
 */
package com.us150804.youlife.entity;

import java.util.List;

public class MyProperty {

    private int errcode;
    private String errmsg;
    /**
     * Null until setList is called.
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

    public static class ListBean {

        private String communityname;
        private String name;
        /**
         * builtuparea and usearea are ints, so fractional areas cannot be held. Nothing checks
         * that usearea stays at or below builtuparea.
         */
        private int builtuparea;
        /**
         * expiretime is a String with no date parsing, so any text is accepted and returned
         * unchanged.
         */
        private String expiretime;
        /**
         * isinstall is an int flag that defaults to 0 when never set.
         */
        private int isinstall;
        private String id;
        private String propertyname;
        private int usearea;

        public String getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public String getPropertyname() {
            return propertyname;
        }

        public void setPropertyname(String propertyname) {
            this.propertyname = propertyname;
        }

        public int getUsearea() {
            return usearea;
        }

        public void setUsearea(int usearea) {
            this.usearea = usearea;
        }

        public int getIsinstall() {
            return isinstall;
        }

        public void setIsinstall(int isinstall) {
            this.isinstall = isinstall;
        }

        public String getCommunityname() {
            return communityname;
        }

        public void setCommunityname(String communityname) {
            this.communityname = communityname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBuiltuparea() {
            return builtuparea;
        }

        public void setBuiltuparea(int builtuparea) {
            this.builtuparea = builtuparea;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
