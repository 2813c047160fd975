/*
 * Single process-wide connectivity receiver that passes each connectivity broadcast on to
 * registered observers. The application registers the one lazily created instance for
 * CONNECTIVITY_ACTION. onReceive maps the current network to a NetworkTypeImpl string, and
 * notifyObservers calls onNetDisconnected or onNetConnected on each observer. Observers add and
 * remove themselves through the static methods, which all work on the same list.
 */
package com.us150804.youlife.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.us150804.youlife.app.annotation.NetworkTypeImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态改变的广播接收器
 * 在 Application 中 registerReceiver, 页面通过 registerObserver / unregisterObserver 接收回调
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    // 所有观察者
    private List<NetStateChangeObserver> mObservers;

    /**
     * The holder class delays creating the instance until first use, and class loading ensures it
     * is created once.
     */
    private static class InstanceHolder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    private NetStateChangeReceiver() {
        mObservers = new ArrayList<>();
    }

    /**
     * 注册广播
     */
    public static void registerReceiver(@NonNull Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, intentFilter);
    }

    /**
     * 解除广播
     */
    public static void unregisterReceiver(@NonNull Context context) {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so call this only after registerReceiver.
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }

    /**
     * 注册网络状态改变观察者
     */
    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        // contains uses equals, so registering the same observer twice leaves a single entry and
        // gives one callback per change.
        if (!InstanceHolder.INSTANCE.mObservers.contains(observer)) {
            InstanceHolder.INSTANCE.mObservers.add(observer);
        }
    }

    /**
     * 解除网络状态改变观察者的注册
     */
    public static void unregisterObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        InstanceHolder.INSTANCE.mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            notifyObservers(getNetworkType());
        }
    }

    /**
     * 当前网络类型, 见 NetworkTypeImpl
     */
    private static String getNetworkType() {
        // Ethernet is reported as wifi; any type not listed here, including unknown, becomes
        // NETWORK_UNKNOWN.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
            case NETWORK_WIFI:
                return NetworkTypeImpl.NETWORK_WIFI;
            case NETWORK_5G:
                return NetworkTypeImpl.NETWORK_5G;
            case NETWORK_4G:
                return NetworkTypeImpl.NETWORK_4G;
            case NETWORK_3G:
                return NetworkTypeImpl.NETWORK_3G;
            case NETWORK_2G:
                return NetworkTypeImpl.NETWORK_2G;
            case NETWORK_NO:
                return NetworkTypeImpl.NETWORK_NO;
            default:
                return NetworkTypeImpl.NETWORK_UNKNOWN;
        }
    }

    /**
     * 通知观察者处理当前的网络状态
     */
    private void notifyObservers(String networkType) {
        // Iterating over a copy lets an observer unregister itself inside its callback without a
        // ConcurrentModificationException on mObservers.
        List<NetStateChangeObserver> observers = new ArrayList<>(mObservers);
        // Only NETWORK_NO counts as disconnected; NETWORK_UNKNOWN is delivered to onNetConnected.
        if (NetworkTypeImpl.NETWORK_NO.equals(networkType)) {
            for (NetStateChangeObserver observer : observers) {
                observer.onNetDisconnected();
            }
        } else {
            for (NetStateChangeObserver observer : observers) {
                observer.onNetConnected(networkType);
            }
        }
    }
}
