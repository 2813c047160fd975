/*
 * Serializable holder for one card that mixes String identifiers, a double balance, an int status
 * and a list of device names, all set field by field.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 水卡。cardStatus 1 为主卡（可充值、可共享），其余为副卡；residueMoney 为余额（元）。
 */
public class WaterCard implements Serializable {
    private String uuid;
    private String storeCardNbr;
    private String accountId;
    private String accountName;
    private String communityId;
    private String communityName;
    /**
     * Defaults to 0.0 when never set, so an unfilled card reads as a zero balance rather than
     * failing.
     */
    private double residueMoney;
    /**
     * An int defaulting to 0, so a card whose status was never set falls on the non-1 side of the
     * rule above.
     */
    private int cardStatus;
    /**
     * Declared as List, which is not Serializable. Writing the card out works only if the list
     * object stored here is serializable, as ArrayList is.
     */
    private List<String> applyDeviceNames;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStoreCardNbr() {
        return storeCardNbr;
    }

    public void setStoreCardNbr(String storeCardNbr) {
        this.storeCardNbr = storeCardNbr;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public double getResidueMoney() {
        return residueMoney;
    }

    public void setResidueMoney(double residueMoney) {
        this.residueMoney = residueMoney;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * Returns the stored list itself, so edits made by a caller change this card.
     */
    public List<String> getApplyDeviceNames() {
        return applyDeviceNames;
    }

    public void setApplyDeviceNames(List<String> applyDeviceNames) {
        this.applyDeviceNames = applyDeviceNames;
    }
}
