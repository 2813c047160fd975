/*
 * Adapts screen density by rewriting an Activity's DisplayMetrics. setDensity must run once at
 * startup to store the app's original metrics and the status bar height, and to follow font-size
 * changes. The four public methods then set density so that 360 dp spans the screen width, or with
 * the tag "height" so that 667 dp spans the height minus the status bar. Scaled density keeps the
 * user's font-size ratio. Calling those methods before setDensity leaves appDisplayMetrics null
 * and throws NullPointerException.
 */
package com.us150804.youlife.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.BarUtils;

public class DensityUitls {

    /**
     * Stays 0 until the first setDensity call, and after that holds the original system density
     * used as the base for the font ratio.
     */
    private static float appDensity;
    private static DisplayMetrics appDisplayMetrics;
    private static float appScaledDensity;
    private static int barHeight;

    public static void setDensity(@NonNull Application application) {
        // 获取 DisplayMetrics
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        barHeight = BarUtils.getStatusBarHeight();

        // 如果 appDensity 为 0 说明为第一次赋值 需要注册字体大小变化监听
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;

            // 添加字体变化监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Only records the new scaled density, and an Activity picks it up the
                        // next time setAppOrientation runs for it.
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    /**
     * All four public methods forward to setAppOrientation, and any tag other than "height" gives
     * the width-based result.
     */
    public static void setDefault(Activity activity){
        setAppOrientation(activity,"width");
    }
    public static void setDefault(Activity activity,String state){
        setAppOrientation(activity,state);
    }

    public static void setOrientation(Activity activity){
        setAppOrientation(activity,"width");
    }
    public static void setOrientation(Activity activity,String state){
        setAppOrientation(activity,state);
    }


    /**
     * 为 DisplayMetrics 赋值
     */
    private static void setAppOrientation(@Nullable Activity activity, String tag) {

        float targetDensity;
        /*
         * 此处宽高不包括状态栏高度.顾此处需要用所获取到的屏幕高度
         * 减去状态栏高度.又因为 DisplayMetrics 中并没有关于状态栏高度的字段
         * 所以在 Application 初始化时,手动存下状态栏高度
         * 最后,原高度减去状态栏高度就是正确结果
         */
        if (tag.equals("height")) {
            // A screen 1920 px tall with a 72 px status bar gives (1920 - 72) / 667 ≈ 2.77.
            targetDensity = (appDisplayMetrics.heightPixels - barHeight) / 667f;
        } else {
            // A screen 1080 px wide gives 1080 / 360 = 3.0.
            targetDensity = appDisplayMetrics.widthPixels / 360f;
        }
        //当appScaledDensity有变化的时候按照之前的比例同步改变
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        // 160 × density gives the dpi, so a density of 3.0 becomes 480.
        int widthDpi = (int) (160 * targetDensity);
        // 最后在这里将修改过后的值赋给系统参数
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = widthDpi;
    }

}
