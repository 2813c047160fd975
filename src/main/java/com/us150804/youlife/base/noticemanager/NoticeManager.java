/*
 * Builds a system notification from a title, content and ticker set through chained setters, then
 * posts it in show(). Vibration and a custom sound are added only when do-not-disturb is off.
 * Do-not-disturb comes from SettingManager's quiet-hours check or the switch_disturb preference.
 * On Android 8.0 and later, a high-importance channel with the builder's id "pasq" is created
 * before posting. Tapping the notification opens the supplied intent.
 */
package com.us150804.youlife.base.noticemanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.settingmanager.SettingManager;

import java.util.UUID;

/**
 * 实现极光的通知消息后,接收到消息，显示...
 */

public class NoticeManager {
    private String title;
    private String content;
    private String ticker;
    /**
     * Passed to notify as the notification id, so a later notification with the same type replaces
     * the earlier one on screen.
     */
    private int type;
    private Intent intent;

    public NoticeManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeManager setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeManager setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NoticeManager setType(int type) {
        this.type = type;
        return this;
    }

    public NoticeManager setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void show(Context ctx) {
        // Missing text is only logged; the notification is still built and shown with whatever
        // values are set.
        if (TextUtils.isEmpty(ticker)) {
            LogUtils.i("极光推送:通知Ticker不能为空");
        }
        if (TextUtils.isEmpty(title)) {
            LogUtils.i("极光推送:通知Title不能为空");
        }
        if (TextUtils.isEmpty(content)) {
            LogUtils.i("极光推送:通知Content不能为空");
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "pasq");
        builder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content);
        // During do-not-disturb the notification is still posted, but vibration and sound are not
        // set on the builder.
        if (!isDisturb(ctx)) {
            // Vibration uses the switch_shake preference, which defaults to on.
            if (isShake()) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            // getSoundUri may return null, either from an error or when no sound can be resolved;
            // then no sound is set on the builder.
            if (getSoundUri(ctx) != null) {
                builder.setSound(getSoundUri(ctx));
            }
        }

        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the intent extras of an earlier, still visible
        // notification.
        PendingIntent pi = PendingIntent.getActivity(ctx, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        // On 8.0 and later a notification needs an existing channel; creating it again with the
        // same id on later calls leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            String id = "pasq";
            String name = "pinganshequ";
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        if (mNotificationManager != null) {
            mNotificationManager.notify(type, builder.build());
        }
    }

    /*
    是否处于免打扰状态
     */
    private boolean isDisturb(Context ctx) {
        //是否开启免打扰
        return SettingManager.INSTANCE.getDisturbTime(ctx) || USSPUtil.getBoolean("switch_disturb", false);
    }

    /*
    获取通知音效
     */
    private Uri getSoundUri(Context ctx) {
        return SettingManager.INSTANCE.getSoundUri(ctx);
    }

    private boolean isShake() {
        return USSPUtil.getBoolean("switch_shake", true);
    }
}
