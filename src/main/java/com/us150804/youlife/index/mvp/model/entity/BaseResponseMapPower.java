/*
 * Gson maps the JSON keys errcode and errmsg onto code and msg.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no accessors, so only reflection can read these fields.
 */
public class BaseResponseMapPower {

    @SerializedName("errcode")
    private int code;
    @SerializedName("errmsg")
    private String msg;
}
