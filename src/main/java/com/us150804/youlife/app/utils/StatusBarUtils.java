/*
 * Switches the status bar's icons and text between dark and light by toggling one bit in the
 * activity window's system UI visibility flags, leaving every other flag as it was.
 */
package com.us150804.youlife.app.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 设置状态栏文字图标颜色: dark 为 true 时深色(用于浅色背景), 否则浅色
     */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag does not exist, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
