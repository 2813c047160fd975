package com.us150804.youlife.bulletin.mvp.model.api;

/**
 * <pre>
 *     desc   : 标签
 * </pre>
 */

public interface BulletinTypeTips {
    /**
     * 公告首页未读
     */
    int INT_BULLETIN_MAIN_UNREAD = 0;
    /**
     * 公告首页已读
     */
    int INT_BULLETIN_MAIN_READED = 1;
}
