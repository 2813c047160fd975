/*
 * Holds one past payment, the item type of PaymentRecordsBeanList. The times and the fee are kept
 * as the strings received, so any parsing or formatting has to happen in the caller. receiptId and
 * isUnderLine are primitives, so a key missing from the input leaves them at 0 instead of null.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 缴费历史详情
 * </pre>
 */
public class PaymentRecordsEntity implements Serializable {
    
    /**
     * beginTime : 2018-07-15 00:00:00
     * chargeItemName : 物业管理费,
     * createTime : 2018-07-15 15:40:43
     * endTime : 2018-07-16 00:00:00
     * receiptFee : 111.00
     * receiptId : 1855002
     * isUnderLine : 是否为线下缴费，1为线上，2为线下
     */

    private String beginTime;
    private String chargeItemName;
    private String communityName;
    private String createTime;
    private String endTime;
    private String houseRoom;
    /**
     * The fee stays a String such as "111.00", so any arithmetic needs explicit parsing, unlike
     * the double fee fields of the detail entities.
     */
    private String receiptFee;
    /**
     * A missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long receiptId;
    /**
     * Per the sample above, 1 marks an online payment and 2 an offline one. An absent value stays
     * 0, which matches neither.
     */
    private int isUnderLine;

    public int getIsUnderLine() {
        return isUnderLine;
    }

    public void setIsUnderLine(int isUnderLine) {
        this.isUnderLine = isUnderLine;
    }

    public String getChargeItemName() {
        return chargeItemName;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiptFee() {
        return receiptFee;
    }

    public void setReceiptFee(String receiptFee) {
        this.receiptFee = receiptFee;
    }

    public long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }
}
