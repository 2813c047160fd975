/*
 * Holds the current user's water card for a device's community along with an int recharge state;
 * unlike the other entities here it is not Serializable, so it cannot go into an Intent extra as
 * it stands.
 */
package com.us150804.youlife.bluetoothwater.mvp.model.entity;

import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;

/**
 * 设备所在小区下当前用户的水卡状态。waterCard 为空表示未办卡；rechargeState 为 -1 时不可办卡、充值。
 */
public class WaterCardStatus {
    private WaterCard waterCard;
    /**
     * Defaults to 0 when never set, which differs from the -1 value the class comment treats
     * specially.
     */
    private int rechargeState;

    public WaterCard getWaterCard() {
        return waterCard;
    }

    public void setWaterCard(WaterCard waterCard) {
        this.waterCard = waterCard;
    }

    public int getRechargeState() {
        return rechargeState;
    }

    public void setRechargeState(int rechargeState) {
        this.rechargeState = rechargeState;
    }
}
