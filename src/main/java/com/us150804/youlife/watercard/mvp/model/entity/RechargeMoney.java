/*
 * Holder for one selectable recharge option, with a String id and two double amounts.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

/**
 * 可选充值金额：payLimit 支付金额（元），presentedLimit 赠送金额（元）。
 */
public class RechargeMoney {
    private String uuid;
    /**
     * Both amounts default to 0.0 when unset. Being binary doubles, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing a sum.
     */
    private double payLimit;
    private double presentedLimit;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getPayLimit() {
        return payLimit;
    }

    public void setPayLimit(double payLimit) {
        this.payLimit = payLimit;
    }

    public double getPresentedLimit() {
        return presentedLimit;
    }

    public void setPresentedLimit(double presentedLimit) {
        this.presentedLimit = presentedLimit;
    }
}
