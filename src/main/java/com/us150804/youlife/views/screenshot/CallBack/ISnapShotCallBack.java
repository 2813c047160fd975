/*
 * Callback contract reporting a finished screenshot by its file path.
 */
package com.us150804.youlife.views.screenshot.CallBack;

/**
 * 截屏接口回调
 */
public interface ISnapShotCallBack {
    void snapShotTaken(String path);
}
