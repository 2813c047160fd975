/*
 * Holds one line of a charge breakdown, the item type of chargeItemList in PropertyPayDetailEntity
 * and RecordsDetailEntity. The fee is a double here, while PaymentRecordsEntity keeps its fee as a
 * String. The creation time stays a raw string.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;

public class ChargeItemListEntity implements Serializable {

    /**
     * receiptFee : 2.0
     * receiptType : 月季管理费
     */

    private double receiptFee;
    private String receiptType;

    private String creattime;

    public double getReceiptFee() {
        return receiptFee;
    }

    public void setReceiptFee(double receiptFee) {
        this.receiptFee = receiptFee;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }
}
