package com.us150804.youlife.app.reciever;

/**
 * 网络状态改变的观察者接口
 */
public interface NetStateChangeObserver {
    /**
     * 当网络状态改变为网络连接的时候回调此方法（包括：wifi、data、etc）
     * networkType 网络类型：wifi、data、etc
     */
    void onNetConnected(String networkType);

    /**
     * 当网络状态改变为断开网络的时候回调此方法
     */
    void onNetDisconnected();
}
