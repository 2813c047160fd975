/*
 * Holds the result of creating a payment order: the merchant order id plus a nested result whose
 * payment request stays a raw Gson JsonObject, so its fields are never mapped to Java types here.
 */
package com.us150804.youlife.bluetoothwater.mvp.model.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 银联下单结果：merOrderId 为商户订单号，查询订单状态时使用；data 为下单返回，原样交给支付插件。
 */
public class PayInfo implements Serializable {

    private String merOrderId;  //商户订单号
    private Data data;          //银联下单结果

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built on its own by a deserializer without an enclosing
     * PayInfo.
     */
    public static class Data implements Serializable {
        private String errCode;            //SUCCESS 为下单成功
        private JsonObject appPayRequest;  //原样交给支付插件的支付数据

        public String getErrCode() {
            return errCode;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public JsonObject getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(JsonObject appPayRequest) {
            this.appPayRequest = appPayRequest;
        }
    }
}
