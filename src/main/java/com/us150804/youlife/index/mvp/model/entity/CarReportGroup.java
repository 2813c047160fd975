/*
 * Groups the details of one house and community with a list of CarReport entries. It also keeps an
 * expand flag, so an expandable group can remember whether it is open. Every String getter returns
 * an empty string in place of null. The int fields read 0 when never set. The list getter never
 * returns null, but its empty fallback is not stored in the object. The setters store their
 * arguments as given, so the null defaulting happens only when a value is read.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarReportGroup implements Serializable {
    /**
     * Starts false for each new instance and changes only through setExpand.
     */
    private boolean expand = false;
    private String reject;
    private int remainingDays;
    private String rentBeginDate;
    private String rentEndDate;

    private String communityId;
    private String communityName;
    private String expireTime;
    private String houseAddress;
    private String houseId;
    private String houseRoom;
    private int isNew;
    private int istenelt;
    private int landlordStatus;
    private int ownerCheckState;
    private String propertyName;
    private int realState;
    private int shareNum;
    private int isExpire;
    private int isLongTerm;
    /**
     * Can be null; getCommunityCarReviewBeanList hides this from callers.
     */
    private List<CarReport> communityCarReviewBeanList;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getCommunityId() {
        // Returns an empty string for a null id, so callers can compare or join the value without
        // a null check; every String getter in this class follows the same rule.
        return communityId == null?"":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName == null?"":communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getExpireTime() {
        return expireTime == null?"":expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getHouseAddress() {
        return houseAddress == null?"":houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseId() {
        return houseId == null?"":houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseRoom() {
        return houseRoom == null?"":houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    /**
     * The int getters have no fallback; a value that was never set reads as 0.
     */
    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIstenelt() {
        return istenelt;
    }

    public void setIstenelt(int istenelt) {
        this.istenelt = istenelt;
    }

    public int getLandlordStatus() {
        return landlordStatus;
    }

    public void setLandlordStatus(int landlordStatus) {
        this.landlordStatus = landlordStatus;
    }

    public int getOwnerCheckState() {
        return ownerCheckState;
    }

    public void setOwnerCheckState(int ownerCheckState) {
        this.ownerCheckState = ownerCheckState;
    }

    public String getPropertyName() {
        return propertyName == null?"":propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getRealState() {
        return realState;
    }

    public void setRealState(int realState) {
        this.realState = realState;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public int getIsLongTerm() {
        return isLongTerm;
    }

    public void setIsLongTerm(int isLongTerm) {
        this.isLongTerm = isLongTerm;
    }

    public String getReject() {
        return reject == null?"":reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getRentBeginDate() {
        return rentBeginDate == null?"":rentBeginDate;
    }

    public void setRentBeginDate(String rentBeginDate) {
        this.rentBeginDate = rentBeginDate;
    }

    public String getRentEndDate() {
        return rentEndDate == null?"":rentEndDate;
    }

    public void setRentEndDate(String rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public List<CarReport> getCommunityCarReviewBeanList() {
        // When the field is null, each call builds a new empty ArrayList and does not store it.
        // For example, with the field null, getCommunityCarReviewBeanList().add(r) changes
        // nothing, and a later call again returns an empty list. Call
        // setCommunityCarReviewBeanList to attach a list that stays.
        if(communityCarReviewBeanList == null){
            return new ArrayList<>();
        }
        return communityCarReviewBeanList;
    }

    public void setCommunityCarReviewBeanList(List<CarReport> communityCarReviewBeanList) {
        // Stores the reference as is, including null, which the getter then turns into an empty
        // list.
        this.communityCarReviewBeanList = communityCarReviewBeanList;
    }
}
