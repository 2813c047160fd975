/*
 * Details of one house as returned by getMyHouseDetail in MineService, filled by Gson from field
 * names, plus powerlist, its list of share entries. Each PowerlistBean carries the powerid that
 * the delete and modify-date calls take, and the rentbegindate, rentenddate and houseroom values
 * that addMyHouseSharePeople sends. The class is a plain holder: getters return what was stored,
 * and ints missing from the JSON stay 0. Only getReject, here and in PowerlistBean, swaps null for
 * an empty string.
 */
package com.us150804.youlife.mine.mvp.model.entity;

import java.util.List;

/**
 * 室
 */
public class MyHouseDetail {


    /**
     * address :
     * rentenddate :
     * householder :
     * systemtime :
     * houseroom : 0
     * resiname :
     * todateshow :
     * phone :
     * powerid :
     * rentbegindate :
     * expiretime :
     * communityid : 041fecce62d64c88afc75adfcea5bc25
     * id : s1fecce62d64c88afc75adfcea5bc231
     * istenelt : 2
     * communityname :
     * type : 3
     * istodateshow : 1
     * isowner : 1
     */

    private String address;
    /**
     * Date fields such as this one and rentbegindate are raw strings, with no parsing here.
     */
    private String rentenddate;
    private String householder;
    private String systemtime;
    /**
     * houseroom is an int, the same type addMyHouseSharePeople sends as its houseroom query value.
     */
    private int houseroom;
    private String resiname;
    private String todateshow;
    private String phone;
    /**
     * This house-level powerid is separate from the powerid on each PowerlistBean entry.
     */
    private String powerid;
    private String rentbegindate;
    private String expiretime;
    private String communityid;
    private String id;
    private String communityname;
    private int type;
    private int istodateshow;
    private int isowner;

    /**
     * shake and authentication are plain int flags; missing values leave them 0.
     */
    private int shake;
    private int authentication;

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }


    /**
     * Null when the JSON has no powerlist, so callers must check before iterating. The getter
     * returns the stored list itself, so changing that list changes this object.
     */
    private List<PowerlistBean> powerlist;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTodateshow() {
        return todateshow;
    }

    public void setTodateshow(String todateshow) {
        this.todateshow = todateshow;
    }

    public String getRentbegindate() {
        return rentbegindate;
    }

    public void setRentbegindate(String rentbegindate) {
        this.rentbegindate = rentbegindate;
    }


    public String getHouseholder() {
        return householder;
    }

    public void setHouseholder(String householder) {
        this.householder = householder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsowner() {
        return isowner;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getRentenddate() {
        return rentenddate;
    }

    public void setRentenddate(String rentenddate) {
        this.rentenddate = rentenddate;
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

    public int getHouseroom() {
        return houseroom;
    }

    public void setHouseroom(int houseroom) {
        this.houseroom = houseroom;
    }

    public String getPowerid() {
        return powerid;
    }

    public void setPowerid(String powerid) {
        this.powerid = powerid;
    }

    public String getSystemtime() {
        return systemtime;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
    }

    public int getIsCertification() {
        return IsCertification;
    }

    public void setIsCertification(int isCertification) {
        // The parameter differs from the field only in case, so the plain assignment writes the
        // field without this.
        IsCertification = isCertification;
    }

    /**
     * Declared after its accessors, which Java allows. Under Gson's default naming it maps to the
     * JSON key IsCertification with a capital I.
     */
    private int IsCertification;

    /**
     * realState, reject and istenelt are shared with MyHouse; the sample above lists istenelt but
     * not the other two.
     */
    private int realState;
    private String reject;
    private int istenelt;

    public int getRealState() {
        return realState;
    }

    public void setRealState(int realState) {
        this.realState = realState;
    }

    public String getReject() {
        // Null becomes an empty string, so display code never sees null here; the setter still
        // stores null.
        return reject==null?"":reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public int getIstenelt() {
        return istenelt;
    }

    public void setIstenelt(int istenelt) {
        this.istenelt = istenelt;
    }

    public List<PowerlistBean> getPowerlist() {
        return powerlist;
    }

    public void setPowerlist(List<PowerlistBean> powerlist) {
        this.powerlist = powerlist;
    }

    /**
     * Static nested class, so Gson can create each entry without an enclosing MyHouseDetail; each
     * element of powerlist is one of these.
     */
    public static class PowerlistBean {
        private String phone;
        private String rentbegindate;
        private String rentenddate;
        private String powerid;
        /**
         * landlordRelation and remarkname exist only on these entries, not on the house itself.
         */
        private int landlordRelation;
        private String remarkname;
        private int houseroom;
        /**
         * Same capital-I field name as the outer class, so both read the JSON key IsCertification
         * under default naming.
         */
        private int IsCertification;
        private int realState;
        private String reject;
        /**
         * ownerCheckState is kept per entry here and on MyHouse, but not on MyHouseDetail itself.
         */
        private int ownerCheckState;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public void setRemarkname(String remarkname) {
            this.remarkname = remarkname;
        }

        public int getLandlordRelation() {
            return landlordRelation;
        }

        public void setLandlordRelation(int landlordRelation) {
            this.landlordRelation = landlordRelation;
        }

        public String getPowerid() {
            return powerid;
        }

        public void setPowerid(String powerid) {
            this.powerid = powerid;
        }

        public String getRentenddate() {
            return rentenddate;
        }

        public void setRentenddate(String rentenddate) {
            this.rentenddate = rentenddate;
        }

        public String getRentbegindate() {
            return rentbegindate;
        }

        public void setRentbegindate(String rentbegindate) {
            this.rentbegindate = rentbegindate;
        }

        public int getHouseroom() {
            return houseroom;
        }

        public void setHouseroom(int houseroom) {
            this.houseroom = houseroom;
        }

        public int getIsCertification() {
            return IsCertification;
        }

        public void setIsCertification(int isCertification) {
            IsCertification = isCertification;
        }

        public int getRealState() {
            return realState;
        }

        public void setRealState(int realState) {
            this.realState = realState;
        }

        public String getReject() {
            // Same null-to-empty rule as the outer getReject.
            return reject==null?"":reject;
        }

        public void setReject(String reject) {
            this.reject = reject;
        }

        public int getOwnerCheckState() {
            return ownerCheckState;
        }

        public void setOwnerCheckState(int ownerCheckState) {
            this.ownerCheckState = ownerCheckState;
        }
    }
}
