/*
 * Read-only reply holder. It has no setters, so code stays 0 and the strings stay null unless
 * deserialization fills them.
 */
package com.us150804.youlife.webview.mvp.model.entity;

/**
 * 团油（加油）平台的应答：code 200 成功，result 为进入加油页面用的密钥
 */
public class TuanyouResponse {
    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
