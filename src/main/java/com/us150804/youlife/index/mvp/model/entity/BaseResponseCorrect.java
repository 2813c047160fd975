/*
 * Extends the raw OldBaseResponse with one int, isset, which reads 0 until it is set.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.OldBaseResponse;

/**
 * Using the raw type means the inherited generic data is seen with its type parameter erased.
 */
public class BaseResponseCorrect extends OldBaseResponse {
    private int isset;

    public int getIsset() {
        return isset;
    }

    public void setIsset(int isset) {
        this.isset = isset;
    }
}
