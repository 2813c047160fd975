/*
 * Static shortcut that fetches the USBaseComponent from the USBaseApplication singleton, so
 * callers need no reference to the application.
 */
package com.us150804.youlife.app.utils;

import com.us150804.youlife.app.base.USBaseApplication;
import com.us150804.youlife.app.di.component.USBaseComponent;

/**
 * 用户端全局组件的入口
 */
public class USBaseUtils {

    /**
     * Application 中构建的 USBaseComponent (检查更新, 全局签到)
     */
    public static USBaseComponent obtainUSBaseComponent() {
        return USBaseApplication.getInstance().getUSBaseComponent();
    }
}
