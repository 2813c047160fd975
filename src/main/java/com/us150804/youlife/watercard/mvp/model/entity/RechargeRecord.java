/*
 * Holder for one recharge history row in which every field, amounts and time included, is a
 * String.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

/**
 * 水卡充值记录
 */
public class RechargeRecord {
    private String payName;
    /**
     * Unlike RechargeMoney, these amounts are text: arithmetic needs parsing first, and null means
     * the setter never ran.
     */
    private String rechargeMoney;
    private String presentedMoney;
    private String createTime;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getPresentedMoney() {
        return presentedMoney;
    }

    public void setPresentedMoney(String presentedMoney) {
        this.presentedMoney = presentedMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
