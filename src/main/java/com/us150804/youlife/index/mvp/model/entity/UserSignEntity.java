/*
 * Holds the user's sign-in state, month counters, lottery fields and timing settings as plain ints
 * and strings. Getters return stored values unchanged, so positions and useropentimes can be null,
 * and every int reads 0 when unset.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * Description: 签到信息
 */

public class UserSignEntity implements Serializable {

    /**
     * issign : 签到状态   0未签到，1已签到
     * isfirst : 签到奖励状态   0未领取，1已领取
     * monthsignnum : 签到天数
     * isactset :  是否设置活动规则   0未设置，1已设置
     * positions : 抽奖位置
     * monthdays : 月签到配置天数
     * remainluckdrawtimes : 可抽奖天数
     * remainingdays : 剩余签到天数
     * readytime : 签到时间点
     */

    private int issign;
    private int isfirst;
    private int monthsignnum;
    private int isactset;
    /**
     * Kept as one unparsed string; splitting it into separate positions is left to callers.
     */
    private String positions;
    /**
     * monthdays, monthsignnum and remainingdays are stored independently. Nothing here enforces
     * that remainingdays equals monthdays minus monthsignnum, so values such as 30, 12 and 20 are
     * kept exactly as given.
     */
    private int monthdays;
    private int remainluckdrawtimes;
    private int remainingdays;
    /**
     * A plain int with no unit or range check.
     */
    private int readytime;
    // 频率设置，几个周期
    private int frequency;
    // 签到时间点设置，2,5,6；表示在每个周期的2,5,6点钟让用户点击开，并弹出对应签到奖励
    private String useropentimes;

    public int getIssign() {
        return issign;
    }

    public void setIssign(int issign) {
        this.issign = issign;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }

    public int getMonthsignnum() {
        return monthsignnum;
    }

    public void setMonthsignnum(int monthsignnum) {
        this.monthsignnum = monthsignnum;
    }

    public int getIsactset() {
        return isactset;
    }

    public void setIsactset(int isactset) {
        this.isactset = isactset;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public int getMonthdays() {
        return monthdays;
    }

    public void setMonthdays(int monthdays) {
        this.monthdays = monthdays;
    }

    public int getRemainluckdrawtimes() {
        return remainluckdrawtimes;
    }

    public void setRemainluckdrawtimes(int remainluckdrawtimes) {
        this.remainluckdrawtimes = remainluckdrawtimes;
    }

    public int getRemainingdays() {
        return remainingdays;
    }

    public void setRemainingdays(int remainingdays) {
        this.remainingdays = remainingdays;
    }

    public int getReadytime() {
        return readytime;
    }

    public void setReadytime(int readytime) {
        this.readytime = readytime;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Returns the hour list as raw text, or null when unset. A caller must split it; for example,
     * "2,5,6" gives hours 2, 5 and 6.
     */
    public String getUseropentimes() {
        return useropentimes;
    }

    public void setUseropentimes(String useropentimes) {
        this.useropentimes = useropentimes;
    }
}
