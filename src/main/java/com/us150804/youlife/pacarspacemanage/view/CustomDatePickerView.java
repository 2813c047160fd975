/*
 * Holds the settings for a date-time picker: the context, the result callback, the start and end
 * bounds, and two flags. The constructor stores the four arguments. The two setters only change
 * the flags, which both start as true.
 */
package com.us150804.youlife.pacarspacemanage.view;

import android.content.Context;

/**
 * 日期时间选择器: 在 startDate ~ endDate ("yyyy-MM-dd HH:mm") 之间选择, 选中后把
 * "yyyy-MM-dd HH:mm" 交给 ResultHandler.
 */
public class CustomDatePickerView {

    /**
     * 选中时间的回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private Context context;
    private ResultHandler handler;
    private String startDate;
    private String endDate;
    /**
     * 是否显示时、分
     */
    private boolean showTime = true;
    /**
     * 滚轮是否循环
     */
    private boolean isLoop = true;

    /**
     * Stores the date strings as given; they are neither parsed nor checked here.
     */
    public CustomDatePickerView(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void showSpecificTime(boolean show) {
        this.showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }
}
