/*
 * Holds a response made of an integer error code, a message, two untyped values and a list of user
 * entries. Each entry is a plain holder of profile values. Every member only stores or returns a
 * field, with no checks or conversions, so the code that fills the object decides which values are
 * present. The id and map fields are declared as Object, so a caller must inspect or cast them
 * before use.
 */
package com.us150804.youlife.entity;

import java.util.List;

public class MyAttentionBean {

    /**
     * This is a primitive int, so it reads 0 until a setter assigns something else. A zero here
     * cannot be told apart from a value that was never set.
     */
    private int errcode;
    private String errmsg;
    /**
     * Declared as Object, so any value fits here. A reader has to check the runtime type before
     * casting, or risk a ClassCastException.
     */
    private Object id;
    private Object map;
    /**
     * Stays null until setList is called, so code that loops over it must handle null as well as
     * an empty list.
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

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested type, so entries can be created without an outer MyAttentionBean instance.
     * Each entry carries one user's values, held exactly as they were set.
     */
    public static class ListBean {

        private String userid;
        private String nickname;
        /**
         * The int fields in this entry (sex, age, cityid and the is-prefixed flags) default to 0
         * when never set. Unset flags therefore read as 0 rather than as missing.
         */
        private int sex;
        private String birthday;
        private int age;
        private int cityid;
        private String phone;
        private String userpicurl;
        private int isowner;
        private int isvaverified;
        private int isshowname;
        private int isshowbuilding;
        /**
         * communityid and picid are Strings while cityid is an int, so these identifiers cannot be
         * compared with each other without converting one side.
         */
        private String communityid;
        private String picid;


        /**
         * birthday is kept as a String with no parsing or format check, so any text given to the
         * setter comes back unchanged. It does not feed age, which is set separately and is not
         * derived from it.
         */
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String  birthday) {
            this.birthday = birthday;
        }

        public int getIsshowname() {
            return isshowname;
        }

        public void setIsshowname(int isshowname) {
            this.isshowname = isshowname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getCityid() {
            return cityid;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getIsshowbuilding() {
            return isshowbuilding;
        }

        public void setIsshowbuilding(int isshowbuilding) {
            this.isshowbuilding = isshowbuilding;
        }


        public String getUserpicurl() {
            return userpicurl;
        }

        public void setUserpicurl(String userpicurl) {
            this.userpicurl = userpicurl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsowner() {
            return isowner;
        }

        public void setIsowner(int isowner) {
            this.isowner = isowner;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCommunityid() {
            return communityid;
        }

        public void setCommunityid(String communityid) {
            this.communityid = communityid;
        }

        public int getIsvaverified() {
            return isvaverified;
        }

        public void setIsvaverified(int isvaverified) {
            this.isvaverified = isvaverified;
        }

        public String getPicid() {
            return picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
