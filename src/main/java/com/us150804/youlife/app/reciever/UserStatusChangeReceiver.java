/*
 * Process-local event bus for login, logout and token-expiry events, built on
 * LocalBroadcastManager. Static send methods post an intent carrying a status code. A single
 * shared receiver, once registered, reads that code and calls the matching method on every
 * registered observer in registration order. Callers must call registerReceiver before events are
 * sent, because broadcasts delivered while it is unregistered are not replayed. Observers are
 * added and removed separately through registerObserver and unregisterObserver.
 */
package com.us150804.youlife.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户状态改变的广播接收器
 */
public class UserStatusChangeReceiver extends BroadcastReceiver {

    /**
     * 用户状态的标记常量
     * 0x0:无效
     * 0x1:登录
     * 0x2:登出
     * 0x3:过期登出
     */
    private static final int INVALID_STATUS = 0x0;
    /**
     * These codes are sent as the PARAM_NAME extra; INVALID_STATUS is only the fallback when the
     * extra is absent.
     */
    public static final int LOGIN_STATUS = 0x1;
    public static final int LOGOUT_STATUS = 0x2;
    public static final int TOKEN_INVALID_STATUS = 0x3;


    /**
     * 广播发送和接收的action
     */
    private static final String ACTION = "com.us150804.youlife.userstatuschange";

    /**
     * 广播中的参数名
     */
    public static final String PARAM_NAME = "userStatus";



    // 所有观察者
    private List<UserStatusChangeObserver> mObservers;

    /**
     * Holder idiom: the shared instance is created on first use of InstanceHolder, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final UserStatusChangeReceiver INSTANCE = new UserStatusChangeReceiver();
    }

    /**
     * Private, so the holder's instance is the only one; it starts with an empty observer list.
     */
    private UserStatusChangeReceiver() {
        mObservers = new ArrayList<>();
    }

    /**
     * 发送登录通知广播
     */
    public static void sendLoginBroadcast(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(PARAM_NAME, LOGIN_STATUS);

        // Sending through LocalBroadcastManager keeps the event inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * 发送退出登录的广播
     */
    public static void sendLogoutBroadcast(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(PARAM_NAME, LOGOUT_STATUS);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 发送Token过期广播
     */
    public static void sendTokenInvalidBroadcast(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(PARAM_NAME, TOKEN_INVALID_STATUS);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 注册广播
     */
    public static void registerReceiver(@NonNull Context context) {
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Registering the same shared instance each time means one receiver serves all observers,
        // whichever Context is passed.
        LocalBroadcastManager.getInstance(context).registerReceiver(InstanceHolder.INSTANCE, intentFilter);
    }

    /**
     * 解除注册广播
     */
    public static void unregisterReceiver(@NonNull Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(InstanceHolder.INSTANCE);
    }

    /**
     * 注册用户状态变化的观察者
     */
    public static void registerObserver(UserStatusChangeObserver observer) {
        if (observer == null) {
            return;
        }

        // Duplicates, judged by equals, are skipped, so an observer is notified once per event.
        if (!InstanceHolder.INSTANCE.mObservers.contains(observer)) {
            InstanceHolder.INSTANCE.mObservers.add(observer);
        }
    }

    /**
     * 解除用户状态改变观察者的注册
     */
    public static void unregisterObserver(UserStatusChangeObserver observer) {
        if (observer == null) {
            return;
        }

        if (InstanceHolder.INSTANCE.mObservers == null) {
            return;
        }

        InstanceHolder.INSTANCE.mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            // A missing extra yields INVALID_STATUS, which matches no case below, so no observer
            // is notified.
            int userStatus = intent.getIntExtra(PARAM_NAME, INVALID_STATUS);
            // 通知观察者
            notifyObservers(userStatus);
        }
    }

    /**
     * 通知观察者处理当前的用户状态变化
     */
    private void notifyObservers(int userStatus) {
        // Observers run in the order they were registered, synchronously on the thread delivering
        // the broadcast.
        switch (userStatus) {
            case LOGIN_STATUS:
                for (UserStatusChangeObserver observer : mObservers) {
                    observer.onUserLogin();
                }
                break;

            case LOGOUT_STATUS:
                for (UserStatusChangeObserver observer : mObservers) {
                    observer.onUserLogout();
                }
                break;

            case TOKEN_INVALID_STATUS:
                for (UserStatusChangeObserver observer : mObservers) {
                    observer.onUserTokenInvalid();
                }
                break;
        }
    }
}
