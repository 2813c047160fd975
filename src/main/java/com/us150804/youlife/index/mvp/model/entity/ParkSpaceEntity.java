/*
 * Models a parking response with two lists, parking spaces and car plates, plus a limitapp flag.
 * The outer list getters return an empty list, and the nested types' string getters return "",
 * when the field is null, so binding code can read any field without null checks; int fields fall
 * back to 0. Both nested types are static, so they can be built without an enclosing
 * ParkSpaceEntity. All three classes are Serializable.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkSpaceEntity implements Serializable {

    /**
     * Raw int flag with no null case; it reads 0 when never set.
     */
    private int limitapp;

    private List<ParkingSpaceList> parkingSpaceList;

    private List<ParkingSpacesCarNoList> parkingSpacesCarNoList;

    /**
     * A null list yields a fresh ArrayList that is not stored. Adding to the returned list only
     * changes the stored data once setParkingSpaceList has installed a real list.
     */
    public List<ParkingSpaceList> getParkingSpaceList() {
        if (parkingSpaceList == null) {
            return new ArrayList<>();
        }

        return parkingSpaceList;
    }

    public void setParkingSpaceList(List<ParkingSpaceList> parkingSpaceList) {
        this.parkingSpaceList = parkingSpaceList;
    }

    /**
     * Same null handling as getParkingSpaceList: while unset, each call returns a different new
     * empty list.
     */
    public List<ParkingSpacesCarNoList> getParkingSpacesCarNoList() {
        if (parkingSpacesCarNoList == null) {
            return new ArrayList<>();
        }

        return parkingSpacesCarNoList;
    }

    public void setParkingSpacesCarNoList(List<ParkingSpacesCarNoList> parkingSpacesCarNoList) {
        this.parkingSpacesCarNoList = parkingSpacesCarNoList;
    }

    public int getLimitapp() {
        return limitapp;
    }

    public void setLimitapp(int limitapp) {
        this.limitapp = limitapp;
    }

    /**
     * One parking space with its state codes, the user holding it and two date ranges. The dates
     * stay as strings and are never parsed or compared here, so start-before-end is not checked.
     */
    public static class ParkingSpaceList implements Serializable {
        private int id;
        private String parkingSpaceName;
        private int parkingSpaceState;
        /**
         * Kept separately from carId; nothing here keeps the plate text and the numeric car id in
         * step.
         */
        private String inLibCarNo;
        private int type;
        /**
         * The two lock codes are independent; neither setter looks at the other or at
         * parkingSpaceState.
         */
        private int tenantLockState;
        private int carLockState;
        private String communityId;
        private String userName;
        private String userPhone;
        /**
         * useStartDate through parkingServiceEndDate are four free-form strings, each read back as
         * "" when unset.
         */
        private String useStartDate;
        private String useEndDate;
        private String parkingServiceStartDate;
        private String parkingServiceEndDate;
        private int carId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getParkingSpaceName() {
            return parkingSpaceName == null ? "" : parkingSpaceName;
        }

        public void setParkingSpaceName(String parkingSpaceName) {
            this.parkingSpaceName = parkingSpaceName;
        }

        public int getParkingSpaceState() {
            return parkingSpaceState;
        }

        public void setParkingSpaceState(int parkingSpaceState) {
            this.parkingSpaceState = parkingSpaceState;
        }

        public String getInLibCarNo() {
            return inLibCarNo == null ? "" : inLibCarNo;
        }

        public void setInLibCarNo(String inLibCarNo) {
            this.inLibCarNo = inLibCarNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTenantLockState() {
            return tenantLockState;
        }

        public void setTenantLockState(int tenantLockState) {
            this.tenantLockState = tenantLockState;
        }

        public int getCarLockState() {
            return carLockState;
        }

        public void setCarLockState(int carLockState) {
            this.carLockState = carLockState;
        }

        public String getCommunityId() {
            return communityId == null ? "" : communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone == null ? "" : userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUseStartDate() {
            return useStartDate == null ? "" : useStartDate;
        }

        public void setUseStartDate(String useStartDate) {
            this.useStartDate = useStartDate;
        }

        public String getUseEndDate() {
            return useEndDate == null ? "" : useEndDate;
        }

        public void setUseEndDate(String useEndDate) {
            this.useEndDate = useEndDate;
        }

        public String getParkingServiceStartDate() {
            return parkingServiceStartDate == null ? "" : parkingServiceStartDate;
        }

        public void setParkingServiceStartDate(String parkingServiceStartDate) {
            this.parkingServiceStartDate = parkingServiceStartDate;
        }

        public String getParkingServiceEndDate() {
            return parkingServiceEndDate == null ? "" : parkingServiceEndDate;
        }

        public void setParkingServiceEndDate(String parkingServiceEndDate) {
            this.parkingServiceEndDate = parkingServiceEndDate;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }
    }

    /**
     * A car plate entry. isInLib is a raw int code, and id is an int separate from
     * ParkingSpaceList.carId, with no link enforced between them.
     */
    public static class ParkingSpacesCarNoList implements Serializable {
        private int id;
        private String carNo;
        private String ownerName;
        private int isInLib;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCarNo() {
            return carNo == null ? "" : carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getOwnerName() {
            return ownerName == null ? "" : ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public int getIsInLib() {
            return isInLib;
        }

        public void setIsInLib(int isInLib) {
            this.isInLib = isInLib;
        }
    }
}
