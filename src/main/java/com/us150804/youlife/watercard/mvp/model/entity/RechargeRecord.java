package com.us150804.youlife.watercard.mvp.model.entity;

/**
 * 水卡充值记录
 */
public class RechargeRecord {
    private String payName;
    private double rechargeMoney;
    private double presentedMoney;
    private String createTime;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public double getPresentedMoney() {
        return presentedMoney;
    }

    public void setPresentedMoney(double presentedMoney) {
        this.presentedMoney = presentedMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
