/*
 * Holds one row of a message-category list: a display name, a type code and an unread count.
 * getNewsName maps null to "", while the int getters return the stored value, or 0 when unset.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

public class NewsNoticeListEntity implements Serializable {

    /**
     * newsName : 邻圈消息
     * type : 1  消息类型 1邻圈消息 2晒圈消息 3交易消息 4系统消息 5阅读消息
     * noreadcount : 未读消息数
     */

    private String newsName;
    private int type;
    private int noreadcount;

    public String getNewsName() {
        return newsName == null ? "" : newsName;
    }

    public int getType() {
        return type;
    }

    public int getNoreadcount() {
        return noreadcount;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNoreadcount(int noreadcount) {
        this.noreadcount = noreadcount;
    }
}
