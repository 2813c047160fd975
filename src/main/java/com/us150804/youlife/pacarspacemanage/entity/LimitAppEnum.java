/*
 * Maps whether app reservation of spaces is limited to integers: limited is -1, unlimited 0.
 */
package com.us150804.youlife.pacarspacemanage.entity;

public enum LimitAppEnum {
    LIMIT(-1), //限制APP预约车位
    NOLIMIT(0); //不限制

    LimitAppEnum(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
