/*
 * Read-only record of one synced private message: type, sender id and name, content and send time.
 * All are strings returned as stored, so any may be null.
 */
package com.us150804.youlife.index.mvp.model.entity;

/**
 * 同步下来的一条私信（邻里聊天）
 */
public class UserGamSyncEntity {
    private String type;
    private String senduserid;
    private String sendusername;
    private String content;
    private String sendtime;

    public String getType() {
        return type;
    }

    public String getSenduserid() {
        return senduserid;
    }

    public String getSendusername() {
        return sendusername;
    }

    public String getContent() {
        return content;
    }

    public String getSendtime() {
        return sendtime;
    }
}
