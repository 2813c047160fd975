/*
 * Holds a sign-in result: the points just gained and the count of consecutive days. Both are int
 * values that default to 0 until set.
 */
package com.us150804.youlife.globalsigndialog.mvp.model.entity;

import java.io.Serializable;

/**
 * 签到结果: 本次获得的积分 和 连续签到天数
 */
public class GlobalSignEntity implements Serializable {
    private int integral;
    private int continuitydays;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getContinuitydays() {
        return continuitydays;
    }

    public void setContinuitydays(int continuitydays) {
        this.continuitydays = continuitydays;
    }
}
