/*
 * Models a response with an error code, an error message and a list of house records, each a
 * HouseBean of plain fields. Both classes are Serializable with the same explicit
 * serialVersionUID. Both override toString to print every field, and the outer one prints the list
 * through each element's own toString.
 */
package com.us150804.youlife.entity;

import java.io.Serializable;
import java.util.List;

public class HouseInfoBean implements Serializable {

    /**
     * An explicit serialVersionUID keeps serialized copies readable after compatible changes,
     * since the runtime no longer derives the id from the class shape.
     */
    private static final long serialVersionUID = -2689979321936117293L;

    private int errcode;
    private String errmsg;
    /**
     * getList returns and setList stores this same List reference, so changes made through either
     * side show up in the bean.
     */
    private List<HouseBean> list;

    @Override
    public String toString() {
        // A null list prints as 'list=null'; otherwise List.toString calls HouseBean.toString for
        // each element.
        return "HouseInfoBean{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", list=" + list +
                '}';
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

    public List<HouseBean> getList() {
        return list;
    }

    public void setList(List<HouseBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a HouseBean can be created and serialized without an outer
     * HouseInfoBean instance.
     */
    public static class HouseBean implements Serializable {
        /**
         * Same number as the outer class's id. Each class's serialVersionUID is checked on its
         * own, so sharing the value has no effect.
         */
        private static final long serialVersionUID = -2689979321936117293L;

        private String expiretime;
        private String address;
        /**
         * istodateshow is an int and todateshow a String; they are separate fields and neither is
         * derived from the other.
         */
        private int istodateshow;

        private String resiname;
        private String communityname;
        private String remark;
        private int type;
        private int certtype;
        private String phone;
        private int isowner;
        private String todateshow;
        private String id;
        private int state;
        /**
         * Like the other ints here, isNew reads 0 until set.
         */
        private int isNew;//是否是新的

        public String getCommunityid() {
            return communityid;
        }

        public void setCommunityid(String communityid) {
            this.communityid = communityid;
        }

        /**
         * communityid is declared after its accessors, which Java permits, and toString prints it
         * last.
         */
        private String communityid;


        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }


        public String getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIstodateshow() {
            return istodateshow;
        }

        public void setIstodateshow(int istodateshow) {
            this.istodateshow = istodateshow;
        }

        public String getResiname() {
            return resiname;
        }

        public void setResiname(String resiname) {
            this.resiname = resiname;
        }

        public String getCommunityname() {
            return communityname;
        }

        public void setCommunityname(String communityname) {
            this.communityname = communityname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCerttype() {
            return certtype;
        }

        public void setCerttype(int certtype) {
            this.certtype = certtype;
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

        public String getTodateshow() {
            return todateshow;
        }

        public void setTodateshow(String todateshow) {
            this.todateshow = todateshow;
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

        @Override
        public String toString() {
            // Prints all fifteen fields; a field added to the class has to be added here by hand
            // to appear in the output.
            return "HouseBean{" +
                    "expiretime='" + expiretime + '\'' +
                    ", address='" + address + '\'' +
                    ", istodateshow=" + istodateshow +
                    ", resiname='" + resiname + '\'' +
                    ", communityname='" + communityname + '\'' +
                    ", remark='" + remark + '\'' +
                    ", type=" + type +
                    ", certtype=" + certtype +
                    ", phone='" + phone + '\'' +
                    ", isowner=" + isowner +
                    ", todateshow='" + todateshow + '\'' +
                    ", id='" + id + '\'' +
                    ", state=" + state +
                    ", isNew=" + isNew +
                    ", communityid='" + communityid + '\'' +
                    '}';
        }
    }
}
