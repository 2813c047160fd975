/*
 * Pairs an int amount with the list of PaymentRecordsEntity receipts that queryChargeReceiptList
 * returns.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 缴费记录列表
 * </pre>
 */
public class PaymentRecordsBeanList implements Serializable {

    private int amount;
    private List<PaymentRecordsEntity> beanList;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Unlike PropertyPayBeanList, returns null when no list was set, so callers must check before
     * iterating.
     */
    public List<PaymentRecordsEntity> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<PaymentRecordsEntity> beanList) {
        this.beanList = beanList;
    }


}
