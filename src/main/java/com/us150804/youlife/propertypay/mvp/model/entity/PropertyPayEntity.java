/*
 * A plain serializable record for one unpaid bill, made only of getter and setter pairs with no
 * logic; every field is 0 or null until it is set.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 未缴费账单
 * </pre>
 */
public class PropertyPayEntity implements Serializable {

    /**
     * A long, the same type as the billingId parameter the detail presenter's three requests take.
     */
    private long billingId;          //账单Id
    /**
     * Stored as a long, while PayInfoEntity holds the same status codes as an int, so comparing
     * the two widens the int.
     */
    private long billingType;        //账单状态 0正常 1异常 2结清
    private String chargeItemName;   //收费项目名称
    private String communityName;    //社区名称
    private String houseRoom;        //用户房间
    /**
     * Both times and the close date are kept as unparsed strings, so their format is whatever the
     * data source sends, and any date arithmetic must parse them first.
     */
    private String beginTime;        //开始时间
    private String endTime;          //结束时间
    private String paymentCloseDate; //支付截止时间
    /**
     * The amount is also a string, so summing or comparing totals needs an explicit conversion,
     * for example new BigDecimal(totalFee).
     */
    private String totalFee;         //账单总金额

    public long getBillingId() {
        return billingId;
    }

    public void setBillingId(long billingId) {
        this.billingId = billingId;
    }

    public long getBillingType() {
        return billingType;
    }

    public void setBillingType(long billingType) {
        this.billingType = billingType;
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

    public String getPaymentCloseDate() {
        return paymentCloseDate;
    }

    public void setPaymentCloseDate(String paymentCloseDate) {
        this.paymentCloseDate = paymentCloseDate;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
