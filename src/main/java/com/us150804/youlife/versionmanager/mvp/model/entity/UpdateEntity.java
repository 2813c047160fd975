/*
 * Serializable holder for update details: the server version, an IP range given by fromip and
 * toip, and display text and colour. It also holds a download URL, an interval, a forced flag and
 * server time. String getters return "" instead of null, so checkValidIP sees a missing bound as
 * empty; int fields default to 0.
 */
package com.us150804.youlife.versionmanager.mvp.model.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
    private String version; //服务器的最新版本号
    private String validip;
    private String fromip;
    private String toip;
    private int isfore;
    private int timeinterval;
    private String information; //更新说明
    private String themecolor;
    private String packageurl; //升级包下载地址
    private String systime; 


    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getValidip() {
        return validip == null ? "" : validip;
    }

    public String getFromip() {
        return fromip == null ? "" : fromip;
    }

    public String getToip() {
        return toip == null ? "" : toip;
    }

    public int getIsfore() {
        return isfore;
    }

    public int getTimeinterval() {
        return timeinterval;
    }

    public String getInformation() {
        return information == null ? "" : information;
    }

    public String getThemecolor() {
        return themecolor == null ? "" : themecolor;
    }

    public String getPackageurl() {
        return packageurl == null ? "" : packageurl;
    }


    public String getSystime() {
        return systime == null ? "" : systime;
    }
}
