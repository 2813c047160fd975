/*
 * Adds three channel lists to the status fields inherited from BaseResponse. Each getter maps an
 * absent value to an empty string, so splitting a result needs no null check.
 */
package com.us150804.youlife.home.mvp.model.entity;

import com.us150804.youlife.app.entity.BaseResponse;

/**
 * 用户资讯频道：频道名以逗号分隔
 */
public class UserNewsChannelResponse extends BaseResponse {

    /**
     * allchannels : 全部频道
     * channels : 用户订阅的频道
     * lockchannels : 不可移除的频道
     */

    private String allchannels;
    private String channels;
    private String lockchannels;

    public String getAllchannels() {
        return allchannels == null ? "" : allchannels;
    }

    public String getChannels() {
        return channels == null ? "" : channels;
    }

    public String getLockchannels() {
        return lockchannels == null ? "" : lockchannels;
    }
}
