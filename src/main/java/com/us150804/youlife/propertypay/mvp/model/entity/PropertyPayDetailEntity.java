/*
 * Holds the bill detail that queryChargeBillingDetail returns. It carries the bill id and type,
 * the period, the house and community names, the fee amounts as doubles, and a list of charge
 * items with their own total. The item list is read and written through getListBean and
 * setListBean, while the field is named chargeItemList. Any field-based JSON mapping therefore
 * matches on chargeItemList, not on the accessor names. All times are kept as raw strings, with no
 * parsing in this class.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PropertyPayDetailEntity implements Serializable {

    /**
     * balanceFee : 0
     * beginTime : 2018-5-01
     * billingId : 11
     * billingType : 1
     * chargeItemName : 物业费
     * createTime : null
     * discountFee : 0
     * endTime : 2018-6-01
     * paidFee : 0
     * paymentCloseDate : null
     * totalFee : 888
     */

    /**
     * 总金额
     */
    private double chargeItemTotal;
    /**
     * A long code with no values defined in this class. A missing value reads as 0.
     */
    private long billingType;
    /**
     * 金额明细
     */
    private List<ChargeItemListEntity> chargeItemList;

    private String chargeItemName;   //收费项目名称
    private long billingId;          //账单Id
    private String houseRoom;        //用户房间
    private String deptmentName;     //社区名称
    private String beginTime;        //开始时间
    private String endTime;          //结束时间
    /**
     * The sample above shows this can be null, so callers must handle a missing deadline.
     */
    private String paymentCloseDate; //支付截止时间
    private double totalFee;             //账单总金额
    private double discountFee;          //账单减免金额
    /**
     * No relation among totalFee, discountFee, balanceFee and paidFee is enforced. Each setter
     * stores its value as given, and because the fees are doubles, differences computed from them
     * may carry binary rounding.
     */
    private double balanceFee;           //账单欠金额
    private double paidFee;              //账单支付金额
    /**
     * The sample above shows this can also arrive as null.
     */
    private String createTime;       //账单创建时间
    public double getChargeItemTotal() {
        return chargeItemTotal;
    }

    public void setChargeItemTotal(double chargeItemTotal) {
        this.chargeItemTotal = chargeItemTotal;
    }

    public long getBillingType() {
        return billingType;
    }

    public void setBillingType(long billingType) {
        this.billingType = billingType;
    }

    /**
     * The accessor name differs from the field. This returns the stored reference as is, which is
     * null when no items were set.
     */
    public List<ChargeItemListEntity> getListBean() {
        return chargeItemList;
    }

    public void setListBean(List<ChargeItemListEntity> chargeItemList) {
        this.chargeItemList = chargeItemList;
    }

    public String getChargeItemName() {
        return chargeItemName;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public long getBillingId() {
        return billingId;
    }

    public void setBillingId(long billingId) {
        this.billingId = billingId;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getDeptmentName() {
        return deptmentName;
    }

    public void setDeptmentName(String deptmentName) {
        this.deptmentName = deptmentName;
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

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public double getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(double balanceFee) {
        this.balanceFee = balanceFee;
    }

    public double getPaidFee() {
        return paidFee;
    }

    public void setPaidFee(double paidFee) {
        this.paidFee = paidFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
