/*
 * Holds a balance and an integral count that can only be read, because the class declares no
 * setters.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class BalanceIntegralEntity {

    private int integral;
    private double balance;

    public int getIntegral() {
        return integral;
    }

    /**
     * A double, so sums of balances can show binary rounding, for example 0.1 + 0.2.
     */
    public double getBalance() {
        return balance;
    }
}
