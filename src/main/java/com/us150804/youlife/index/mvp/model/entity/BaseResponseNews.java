/*
 * Extends the generic OldBaseResponse with an unread-count integer that keeps the parent's data
 * type T.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.OldBaseResponse;

import java.io.Serializable;

public class BaseResponseNews<T> extends OldBaseResponse<T> implements Serializable {
    /**
     * Reads 0 until it is set, the same value as an explicit count of zero.
     */
    private int noreadcount;

    public int getNoreadcount() {
        return noreadcount;
    }

    public void setNoreadcount(int noreadcount) {
        this.noreadcount = noreadcount;
    }
}
