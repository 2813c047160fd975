/*
 * Envelope whose version, apkurl, appcontent, updstate and isfirst values are filled by Gson from
 * same-named keys and exposed only through getters.
 */
package com.us150804.youlife.app.entity;

public class UpdateBaseResponse<T> extends BaseResponse<T> {

    private String version;
    private String apkurl;
    private String appcontent;
    private int updstate;
    private int isfirst;

    public UpdateBaseResponse() {
    }

    public String getApkurl() {
        return apkurl;
    }

    public String getAppcontent() {
        return appcontent;
    }

    public int getUpdstate() {
        return updstate;
    }

    public String getVersion() {
        return version;
    }

    public int getIsfirst() {
        return isfirst;
    }
}
