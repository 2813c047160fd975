/*
 * Holds the detail of one paid receipt, returned by queryChargeReceiptDetail. It carries the
 * bill's names, house, period and fee totals, the receipt amount, an order number and the itemized
 * charge list. As in PropertyPayDetailEntity, chargeItemList is reached through getListBean and
 * setListBean, and orderNum through getOderNum and setOderNum. So field-based JSON mapping goes by
 * the field names, while callers go by the accessor names. Fees are doubles and times are raw
 * strings, all stored exactly as set.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 缴费详情
 * </pre>
 */
public class RecordsDetailEntity implements Serializable {
    /**
     * beginTime : 2018-07-04 00:00:00
     * chargeItemName : 物业管理费
     * createTime : 2018-07-04 14:25:08
     * discountFee : 11.0
     * endTime : 2018-07-05 00:00:00
     * receiptFee : 1.0
     */

    private String beginTime;   //开始时间
    private String chargeItemName;  //账单名称
    private String deptmentName;    //小区
    private String houseRoom;  //房间号
    private double totalFee;  //账单总额
    private double paidFee;  //已经交了的钱
    private double discountFee;  //享受到的优惠

    //缴费明细
    private double chargeItemTotal;
    /**
     * Reached only through getOderNum and setOderNum. Renaming this field would change the JSON
     * key it maps to under field-based mapping.
     */
    private String orderNum;
    private List<ChargeItemListEntity> chargeItemList;

    private String endTime;
    /**
     * A double here, although PaymentRecordsEntity holds its receiptFee as a String. A missing
     * value reads as 0.0.
     */
    private double receiptFee;
    private String createTime;

    /**
     * A missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long billingId;         //账单Id
    private String paymentCloseDate; //支付截止时间
    /**
     * Both kept as raw strings, with no parsing or validation in this class.
     */
    private String categoryName;          //账单类型
    private String chargeItemTime;       //收费日期
    /**
     * Returns the stored reference as is, which is null when no items were set, so callers that
     * iterate must check first.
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

    public double getChargeItemTotal() {
        return chargeItemTotal;
    }

    public void setChargeItemTotal(double chargeItemTotal) {
        this.chargeItemTotal = chargeItemTotal;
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

    public double getReceiptFee() {
        return receiptFee;
    }

    public void setReceiptFee(double receiptFee) {
        this.receiptFee = receiptFee;
    }

    /**
     * The accessor spelling differs from the field it returns, so search for getOderNum when
     * tracing uses of orderNum.
     */
    public String getOderNum() {
        return orderNum;
    }

    public void setOderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChargeItemTime() {
        return chargeItemTime;
    }

    public void setChargeItemTime(String chargeItemTime) {
        this.chargeItemTime = chargeItemTime;
    }
}
