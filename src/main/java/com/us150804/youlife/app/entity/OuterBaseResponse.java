/*
 * Generic reply envelope holding a code, a message and a typed payload.
 */
package com.us150804.youlife.app.entity;

import java.io.Serializable;

/**
 * 外部服务的网络请求 Base数据, code 为字符串 ("1" 为成功)
 */
public class OuterBaseResponse<T> implements Serializable {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        // Null becomes an empty string, so callers can compare the value without a null check.
        return code == null ? "" : code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
