/*
 * Keeps a foreground service alive with a minimal notification. onCreate promotes it to the
 * foreground, onStartCommand asks to be restarted after being killed, and onDestroy starts it
 * again; it offers no binding and does no other work.
 */
package com.us150804.youlife.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import timber.log.Timber;

public class PopupService  extends Service {

    /**
     * 构造器
     */
    public PopupService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification;
        // From Android O a notification must belong to a registered channel, so the channel is
        // created before the builder names the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("pasq", "pinganshequ", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            notification = new Notification.Builder(getApplicationContext(), "pasq").build();
        } else {
            notification = new Notification();
        }
        // The notification id passed to startForeground must be non-zero.
        startForeground(1,notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("PopupService is Started");

        // 1 is the value of START_STICKY, so the system recreates the service after killing it.
        return 1;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("PopupService is Destroyed");
        Intent intent=new Intent();
        intent.setClass(this, PopupService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
