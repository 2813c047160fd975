/*
 * Adds a long maxid to the generic OldBaseResponse while keeping its type parameter T for the
 * data.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.OldBaseResponse;

import java.io.Serializable;

public class BaseResponseMsg<T> extends OldBaseResponse<T> implements Serializable{
    /**
     * A long rather than an int, so ids above 2147483647 fit without overflow.
     */
    private long maxid;

    public long getMaxid() {
        return maxid;
    }

    public void setMaxid(long maxid) {
        this.maxid = maxid;
    }
}
