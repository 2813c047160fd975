/*
 * Holds two on/off settings as ints with setters. Nothing here limits them to 0 and 1, so any int
 * written is stored and returned unchanged.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class SignSetEntity {


    /**
     * isdailypopups : 0,  是否开启签到日报推送通知,0未开启，1开启
     * issuspendremind :0,   是否开启悬浮窗提醒，0未开启，1开启
     */

    private int isdailypopups;
    private int issuspendremind;

    public int getIsdailypopups() {
        return isdailypopups;
    }

    public void setIsdailypopups(int isdailypopups) {
        this.isdailypopups = isdailypopups;
    }

    public int getIssuspendremind() {
        return issuspendremind;
    }

    public void setIssuspendremind(int issuspendremind) {
        this.issuspendremind = issuspendremind;
    }
}
