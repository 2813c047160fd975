/*
 * Names the integer codes for a parking space's status: free is 0, occupied 1, parking in progress
 * 2.
 */
package com.us150804.youlife.pacarspacemanage.entity;

public enum CarSpaceStatusEnum {
    FREE(0), //空闲
    OCCUPY(1), //占用
    PARK(2); //正在停车

    CarSpaceStatusEnum(int status) {
        this.status = status;
    }

    private int status;

    public int getStatus() {
        return status;
    }
}
