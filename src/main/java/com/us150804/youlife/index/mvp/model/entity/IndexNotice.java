/*
 * Read-only home notice with a title and a publish time; both getters may return null, as no
 * default is applied.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页公告
 */
public class IndexNotice implements Serializable {

    /**
     * title : 标题
     * systime : 发布时间
     */

    private String title;
    private String systime;

    public String getTitle() {
        return title;
    }

    public String getSystime() {
        return systime;
    }
}
