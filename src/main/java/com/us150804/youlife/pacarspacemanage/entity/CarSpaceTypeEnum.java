/*
 * Names the integer codes for how a space is used: owner's own use 0, rented out 1, rented 3.
 */
package com.us150804.youlife.pacarspacemanage.entity;

public enum CarSpaceTypeEnum {

    USE_SELF(0), //业主自用
    RENT_OUT(1), //出租
    RENT(3); //租用

    CarSpaceTypeEnum(int type) {
        this.type = type;
    }

    private int type;

    public int getType() {
        return type;
    }
}
