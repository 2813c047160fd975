/*
 * Standalone Gson envelope, not a BaseResponse subclass, whose single data field accepts the
 * payload under list, data, systime, password, map or version.
 */
package com.us150804.youlife.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 网络请求 Base数据
 */
public class OldBaseResponse<T> implements Serializable {
    //对应后端封装code字段
    @SerializedName(value = "errcode", alternate = "code")
    protected int code;
    //对应后端封装msg字段
    @SerializedName(value = "errmsg", alternate = "msg")
    protected String msg;

    //对应后端封装data字段
    @SerializedName(value = "list", alternate = {"data", "systime", "password", "map", "version"})
    protected T data;

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * As in BaseResponse, a reply without errcode or code leaves code at 0 and reads as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
