/*
 * Implements the screenshot callback by logging and then posting the screenshot path on the
 * default EventBus.
 */
package com.us150804.youlife.views.screenshot.CallBack;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import org.simple.eventbus.EventBus;

public class SnapShotTakeCallBack implements ISnapShotCallBack {


    private Context context;
    public static final String SHOT_PATH_KEY = "shot_path_key";

    public SnapShotTakeCallBack(Context context) {
        this.context = context;
    }


    @Override
    public void snapShotTaken(String path) {
        //通过EventBus把截屏路径发送给编辑页面
        LogUtils.i("显示pop");
        // Subscribers registered for the "screentshotEdit" tag receive the path string as given.
        EventBus.getDefault().post(path, "screentshotEdit");

    }
}
