/*
 * Carries the reply to a pay-info request: a bill status code and a nested order result whose
 * payment payload stays a raw Gson JsonObject. PropertyPayDetailPresenter.getPayInfo reads
 * getBillingType() from it and passes the entity and that code to the view together.
 */
package com.us150804.youlife.propertypay.mvp.model.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 收费账单支付信息
 * </pre>
 */
public class PayInfoEntity implements Serializable {

    /**
     * An int here, while PropertyPayEntity keeps the same status codes as a long.
     */
    private int billingType;   //账单状态 0正常 1异常 2结清
    private Data data;         //银联下单结果

    public int getBillingType() {
        return billingType;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested holder for the order result; errCode is a plain string, so callers must
     * compare it themselves.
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
