/*
 * Adapts a geocoding reply to the BaseResponse contract, so callers use getData, getCode and
 * getMsg no matter which field names the reply carries.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.BaseResponse;

import java.io.Serializable;

public class AMapGeoResponse<G> extends BaseResponse<G> implements Serializable {
    protected G geocodes;
    protected int status;
    protected String info;

    @Override
    public G getData() {
        return geocodes;
    }

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public String getMsg() {
        return info == null ? "" : info;
    }
}
