/*
 * Carries a single int flag, which reads 0 through getIsownercert when never set.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * Description:  无限扫码后的返回结果
 */

public class WaitInfoMapBean {
    /**
     * isownercert : 是否房主认证0未认证，1认证
     */

    private int isownercert;

    public int getIsownercert() {
        return isownercert;
    }

    public void setIsownercert(int isownercert) {
        this.isownercert = isownercert;
    }
}
