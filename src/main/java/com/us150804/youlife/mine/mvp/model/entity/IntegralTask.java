/*
 * Plain data holder for one points task, filled by Gson from the field names; numbers missing from
 * the JSON stay 0, and isfinished stays false.
 */
package com.us150804.youlife.mine.mvp.model.entity;

public class IntegralTask {


    /**
     * todayinte : 0
     * isfinished : false
     * type : 1
     * didtimes : 0
     */

    private int todayinte;
    private boolean isfinished;
    private String type;
    private int didtimes;

    public int getTodayinte() {
        return todayinte;
    }

    public void setTodayinte(int todayinte) {
        this.todayinte = todayinte;
    }

    /**
     * The doubled "is" comes from the field being named isfinished; Gson reads the field, not this
     * method.
     */
    public boolean isIsfinished() {
        return isfinished;
    }

    public void setIsfinished(boolean isfinished) {
        this.isfinished = isfinished;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDidtimes() {
        return didtimes;
    }

    public void setDidtimes(int didtimes) {
        this.didtimes = didtimes;
    }
}
