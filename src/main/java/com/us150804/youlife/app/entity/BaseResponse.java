/*
 * Gson envelope for server replies: code comes from errcode or code, msg from errmsg or msg, and
 * data holds the typed payload.
 */
package com.us150804.youlife.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 网络请求 Base数据
 */
public class BaseResponse<T> implements Serializable {
    //对应后端封装code字段
    @SerializedName(value = "errcode", alternate = {"code"})
    protected int code;
    //对应后端封装msg字段
    @SerializedName(value = "errmsg", alternate = {"msg"})
    protected String msg;

    //对应后端封装data字段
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
     * A reply with neither code key leaves code at its default 0, which counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
