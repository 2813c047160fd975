/*
 * Carries one URL string whose getter returns "" instead of null, so callers always get a non-null
 * string.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 邻圈 意见反馈 中的网址 集合
 */

public class NeighborPostMap implements Serializable {

    private String url_postsearchhouse;

    public String getUrl_postsearchhouse() {
        return url_postsearchhouse == null ? "" : url_postsearchhouse;
    }

}
