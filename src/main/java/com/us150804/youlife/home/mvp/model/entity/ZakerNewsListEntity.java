/*
 * Carries one news item's title, source, date, thumbnail and detail address, all as strings. Each
 * getter turns null into an empty string, so display code can bind any field without a null check.
 * The date stays as text and is not parsed.
 */
package com.us150804.youlife.home.mvp.model.entity;

import java.io.Serializable;

/**
 * 频道资讯
 */
public class ZakerNewsListEntity implements Serializable {

    /**
     * title : 标题
     * author : 来源
     * date : 发布时间
     * thumbnailpic : 缩略图
     * infourl : 详情地址
     */

    private String title;
    private String author;
    private String date;
    private String thumbnailpic;
    private String infourl;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getThumbnailpic() {
        return thumbnailpic == null ? "" : thumbnailpic;
    }

    public String getInfourl() {
        return infourl == null ? "" : infourl;
    }
}
