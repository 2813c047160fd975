/*
 * Holds a server reply made of a code, a message and a payload. Gson's alternate names let each
 * field accept either of two JSON keys.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponsePro<T> implements Serializable{

    @SerializedName(value ="errcode", alternate = {"code"})
    private String code;
    @SerializedName(value ="errmsg", alternate = {"msg"})
    private String msg;
    @SerializedName(value ="list", alternate = {"data"})
    private T data;

    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        // A missing message becomes an empty string, so callers can display it without a null
        // check.
        return msg==null?"":msg;
    }

    /**
     * Only the exact string "0" counts as success, so a null or absent code fails.
     */
    public boolean isSuccess(){
        return "0".equals(code);
    }


}
