/*
 * A singleton that reports one occurrence of an event id, such as an AppEvent constant, through
 * MobclickAgent.
 */
package com.us150804.youlife.base.eventstatistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 事件统计
 */
public enum  EventStatistics {

    INSTANCE;

    /**
     * 上报一次统计事件
     */
    public void onEvent(Context context, String eventId){

        MobclickAgent.onEvent(context, eventId);

    }


}
