/*
 * Holds notification and feature settings in a single enum instance. The get/set pairs map
 * one-to-one onto USSPUtil preference keys, several of which NoticeManager reads directly.
 * getSoundUri turns the stored voice position into a ringtone Uri. getDisturbTime decides whether
 * the current time lies in the quiet-hours window. The alarm methods either launch
 * GlobalDialogActivity or send a local broadcast.
 */
package com.us150804.youlife.base.settingmanager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 关于设置的使用
 */

public enum SettingManager {

    INSTANCE;

    /**
     * The bounds are compared as strings, so they must stay in zero-padded 24-hour HH:mm:ss form.
     */
    public String strStart = "22:00:00";
    public String strEnd = "07:00:00";

    public Uri getSoundUri(Context ctx) {
        Uri uri = null;
        // Position 0 selects the system default notification sound. Any other value is shifted
        // down by one to index the ringtone list, so position 3 picks index 2.
        int position = USSPUtil.getInt("voice_pos");
        if (position != 0) {
            try {
                RingtoneManager manager = new RingtoneManager(ctx);
                manager.setType(RingtoneManager.TYPE_NOTIFICATION);//声音类型
                Uri uriDef = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
                // The cursor loads the list that getRingtoneUri indexes, and finally closes it
                // even when the lookup throws.
                Cursor cursor = manager.getCursor();//加载铃声列表
                try {
                    uri = manager.getRingtoneUri(position - 1);//获取设置的铃声
                } finally {
                    cursor.close();
                }
                uri = FileAccessApi24.INSTANCE.fromUri(ctx, uri);
                if (uri == null) {
                    // If the converted Uri is null, the current default notification sound is used
                    // instead.
                    uri = uriDef;
                }
            } catch (Exception e) {
                // Any failure, such as a position beyond the list, gives null, and NoticeManager
                // then sets no sound.
                e.printStackTrace();
                uri = null;
            }
        } else {
            uri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
        }
        return uri;
    }

    /*
    判断时间段
     */
    public boolean getDisturbTime(Context ctx) {
        // Builds "yyyy-MM-dd 22:00:00" for the start day and "yyyy-MM-dd 07:00:00" for the next day,
        // then checks the current time against them. Before the end bound, the start day is yesterday.
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = new GregorianCalendar();
        c.setTime(now);
        // Example at 03:15 on day D: "03:15:00" sorts before "07:00:00", so the window is D-1
        // 22:00:00 to D 07:00:00. At 14:00 there is no shift, and the window is D 22:00:00 to D+1
        // 07:00:00.
        if (new SimpleDateFormat("HH:mm:ss", Locale.US).format(now).compareTo(strEnd) < 0) {
            c.add(Calendar.DATE, -1);
        }
        String startTime = df.format(c.getTime()) + " " + strStart;
        // This adds one day to the start date, whether or not it was shifted back, so the end
        // bound always falls on the day after the start.
        c.add(Calendar.DATE, 1);
        Date tomorrow = c.getTime();
        String endTime = df.format(tomorrow) + " " + strEnd;
        return DateUtil.compareDate(startTime, endTime, new Date());
    }


    /**
     *  对话框
     */
    public void alarmDialog(Context ctx, String content) {
        showADialog(ctx, content);
    }

    /**
     * 一个activity的弹窗
     */
    private void showADialog(Context ctx, String content) {
        // The application context is passed, which relies on GlobalDialogActivity setting
        // NEW_TASK.
        GlobalDialogActivity.start(ctx.getApplicationContext(), content);
    }

    /**
     * 处理报警相关
     *
     * @param ctx
     * @param content
     */
    public void processAlarm(Context ctx, String content) {
        // Nothing is shown here: the content travels as the "alermcontent" extra in a local
        // broadcast, reaching only receivers registered with LocalBroadcastManager in this
        // process.
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.views.ACT_FINISHED_ACTION");
        intent.putExtra("alermcontent", content);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    public void setSwitchMsg(boolean value) {
        USSPUtil.putBoolean("switch_msg", value);
    }

    public Boolean getSwitchMsg() {
        // The message switches default to on when never stored; switch_disturb below defaults to
        // off.
        return USSPUtil.getBoolean("switch_msg", true);
    }

    public void setSwitchMsgDetail(boolean value) {
        USSPUtil.putBoolean("switch_msg_detail", value);
    }

    public Boolean getSwitchMsgDetail() {
        return USSPUtil.getBoolean("switch_msg_detail", true);
    }

    public void setSwitchVoice(boolean value) {
        USSPUtil.putBoolean("switch_voice", value);
    }

    public Boolean getSwitchVoice() {
        return USSPUtil.getBoolean("switch_voice", true);
    }

    public void setSwitchShake(boolean value) {
        USSPUtil.putBoolean("switch_shake", value);
    }

    /**
     * NoticeManager reads the same switch_shake key to decide on vibration.
     */
    public Boolean getSwitchShake() {
        return USSPUtil.getBoolean("switch_shake", true);
    }

    public void setSwitchDisturb(boolean value) {
        USSPUtil.putBoolean("switch_disturb", value);
    }

    /**
     * NoticeManager treats quiet hours as active if this switch is on or the time lies in
     * getDisturbTime's window.
     */
    public Boolean getSwitchDisturb() {
        return USSPUtil.getBoolean("switch_disturb", false);
    }

    public void setSwitchPolice(boolean value) {
        USSPUtil.putBoolean("switch_police", value);
    }

    public Boolean getSwitchPolice() {
        return USSPUtil.getBoolean("switch_police", true);
    }

    public void setVoicePos(int pos) {
        // getSoundUri reads this key, where 0 means the system default sound.
        USSPUtil.putInt("voice_pos", pos);
    }

    public int getVoicePos() {
        return USSPUtil.getInt("voice_pos");
    }


    /*
    社区动态管理,日常发布弹窗,默认0状态,弹窗,1状态,不弹窗,
     */
    public void setIsDailyPopups(int value) {
        USSPUtil.putInt("switch_isdailypopups", value);
    }

    public int getIsDailyPopups() {
        return USSPUtil.getInt("switch_isdailypopups");
    }

    /*
      社区动态管理,闲置管理 默认0状态,弹窗,1状态,不弹窗,直接跳转页面
     */
    public void setIsSuspendRemind(int value) {
        USSPUtil.putInt("switch_issuspendremind", value);
    }

    public int getIsSuspendRemind() {
        return USSPUtil.getInt("switch_issuspendremind");
    }

    /*是否清空设置*/
    public void setIsClear(boolean value) {
        USSPUtil.putBoolean("isClear", value);
    }

    public Boolean getIsClear() {
        return USSPUtil.getBoolean("isClear", false);
    }

    /*
    车位设置,0状态为不能发布车位信息,1状态为业主租借,2状态为业主转让,3状态业主租借和转让
     */
    public void setIsPublishCarport(int value) {
        USSPUtil.putInt("isPublishCarport", value);
    }

    public int getIsPublishCarport() {
        return USSPUtil.getInt("isPublishCarport");
    }

    /*
    房屋设置,0状态为不能发布房屋信息,1状态为业主转租,2状态为业主转让,3状态业主租借和转让
     */
    public void setIsRoomsList(int value) {
        USSPUtil.putInt("isRoomsList", value);
    }

    public int getIsRoomsList() {
        return USSPUtil.getInt("isRoomsList");
    }

    /*
    车辆设置，0状态为不能发布车辆信息，1状态为登记
     */
    public void setIsCarslist(int value) {
        USSPUtil.putInt("isCarsList", value);
    }

    public int getIsCarslist() {
        return USSPUtil.getInt("isCarsList");
    }



    public void setIsVisitor(boolean value){
        USSPUtil.putBoolean("isVisitor",value);
    }

    public boolean getIsVisitor(){
        // The visitor flag defaults to true when it has never been stored.
        return USSPUtil.getBoolean("isVisitor",true);
    }
}
