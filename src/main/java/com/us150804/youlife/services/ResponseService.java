/*
 * Periodically triggers a Bluetooth device scan through OpenBlueService while the user's
 * pass-through setting allows it. Each onStartCommand runs SysncThread on a new thread, which
 * calls startScan. startScan checks the login phone and a cached flag, then either schedules
 * MyTask every eight seconds or cancels the timer. MyTask only posts a message, and the static
 * handler performs the scan with the static mContext set in onCreate. The timer, task and handler
 * are static, so stopTimer and startTimer act on the same schedule the service instance uses.
 */
package com.us150804.youlife.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.widget.OpenBlueService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * des:响应通路服务
 */
@Deprecated
public class ResponseService extends Service {



    // 线程启动、关闭动作控制
    static SysncThread sysncThread;
    public static Context mContext;
    static Timer timer;
    static MyTask task;
    /**
     * Period in milliseconds between scans. With a start delay of 0 the first scan fires at once,
     * then at 8 s, 16 s and so on.
     */
    public static final long timeTask = 8000;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 不在UI线程中开启一个线程进行业务处理
        sysncThread = new SysncThread();

    }
    public static void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

    }

    public static void startTimer() {
        timer = new Timer();
        task = new MyTask();
        if (timer != null && task != null) {
            timer.schedule(task, 0, timeTask);
        }
    }

    public void startScan() { // 扫描蓝牙设备信息列表
        //判断Timer是否已经运行，运行则停止,后续重进本页面则关闭
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        String phone = LoginInfoManager.INSTANCE.getUser_phone(); // 获取手机号

        if (phone == null || phone.equals("")) { // 没登录，直接启动timer
            timer = new Timer();
            task = new MyTask();
            if (timer != null && task != null) {
                timer.schedule(task, 0, timeTask);
            }
        } else { // 登录状态则判断每个房间的开关状态
            // The cached key is the phone number followed by allow_through. A missing, empty or
            // open value schedules scanning, and any other value cancels both timer and task.
            String isAllowThrough = ACache.get(this).getAsString(phone + "allow_through");
            // 处于开门状态，就循环此方法，
            if (isAllowThrough == null || isAllowThrough.equals("") || isAllowThrough.equals("open")) {

                timer = new Timer();
                task = new MyTask();
                if (timer != null && task != null) {
                    timer.schedule(task, 0, timeTask);
                }

            } else {
                //判断Timer是否已经运行，运行则停止,后续重进本页面则关闭
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                if (task != null) {
                    task.cancel();
                    task = null;
                }

            }

        }
    }

    public static class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread, so it hands the work to the handler instead of scanning
            // here.
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
    }


    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    OpenBlueService.getInstance(mContext).scanDev(0); // 开始扫描蓝牙设备！
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    public class SysncThread implements Runnable {


        @Override
        public void run() {
            // Locks the single SysncThread created in onCreate, so threads started by repeated
            // onStartCommand calls run startScan one at a time.
            synchronized (this) {
                startScan();  // timer + task  开始扫描
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("执行, onStartCommand");
        // 业务逻辑
        new Thread(sysncThread).start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

        // Removes any foreground notification along with the service.
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
