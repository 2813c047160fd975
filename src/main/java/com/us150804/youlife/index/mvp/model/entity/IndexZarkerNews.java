/*
 * Read-only news item with title, source, date, thumbnail and detail address. Every getter returns
 * the stored string unchanged, so any may be null, and the date stays text with no parsing here.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页资讯
 */
public class IndexZarkerNews implements Serializable {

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
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getThumbnailpic() {
        return thumbnailpic;
    }

    public String getInfourl() {
        return infourl;
    }
}
