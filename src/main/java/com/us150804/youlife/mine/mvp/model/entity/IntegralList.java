package com.us150804.youlife.mine.mvp.model.entity;

/**
 * Gson entity for one points log row: signed points, remark and system time. Field names are the JSON keys.
 */
public class IntegralList {
    private int integral;
    private String remarks;
    private String systime;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }
}
