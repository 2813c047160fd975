package com.us150804.youlife.utils.strongkill;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 应用状态：进程被系统回收后重建时为 -1（未经过启动页），经过启动页后为 2（正常）
 */
public class AppStatusManager {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 2;

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * 结束所有页面
     */
    public void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }
}
