/*
 * Bound service that, while it is alive, listens for the screen turning off and then opens
 * LockScreenActivity with the page index last passed in through its binder.
 */
package com.us150804.youlife.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.us150804.youlife.LockScreenActivity;

/**
 * 锁车页面绑定的服务: 记录当前显示的车位页, 屏幕关闭时打开锁屏页 (LockScreenActivity) 并显示该页
 */
public class LockService extends Service {
    /**
     * Sent as the "item" extra; stays 0 until a client calls setViewpagerCurrentItem.
     */
    private int viewpagerCurrentItem;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Intent lockIntent = new Intent(context, LockScreenActivity.class);
                // Required because the start comes from a receiver context, not from an Activity.
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockIntent.putExtra("item", viewpagerCurrentItem);
                context.startActivity(lockIntent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off broadcasts reach only receivers registered at runtime, so registration
        // follows the service's life and is undone in onDestroy.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBind();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    public class MyBind extends Binder {
        /**
         * 当前显示的车位页
         */
        public void setViewpagerCurrentItem(int item) {
            viewpagerCurrentItem = item;
        }
    }
}
