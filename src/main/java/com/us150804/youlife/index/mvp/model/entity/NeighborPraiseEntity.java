/*
 * Wraps a single praisecount integer, which reads 0 when never set.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

public class NeighborPraiseEntity implements Serializable {

    /**
     * praisecount : 点赞人数
     */
    private int praisecount;

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }
}
