/*
 * Read-only unread message count that reads 0 when never set.
 */
package com.us150804.youlife.index.mvp.model.entity;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class UnreadCountEntity implements Serializable {

    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
