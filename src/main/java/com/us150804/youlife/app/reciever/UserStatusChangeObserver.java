package com.us150804.youlife.app.reciever;

/**
 * 用户状态改变的观察者接口
 */
public interface UserStatusChangeObserver {

    /**
     * 当用户成功登录时 接收通知
     */
    void onUserLogin();

    /**
     * 当用户登出时 接收通知
     */
    void onUserLogout();

    /**
     * tokenInvalidLogout
     */
    void onUserTokenInvalid();

}
