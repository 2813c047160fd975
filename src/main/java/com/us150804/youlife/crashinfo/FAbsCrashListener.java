/*
 * Base for crash reporters: building a subclass registers it with the shared FCrashHandler and
 * makes that handler the process-wide default, so an uncaught throwable reaches the subclass's
 * sendLogs. The other methods turn a throwable, the running package and the device into plain
 * text. That text can be sent, or appended to a timestamped log file whose name is kept in
 * logFileName.
 */
package com.us150804.youlife.crashinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.us150804.youlife.app.utils.CacheDir;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 描    述：获取APP的崩溃信息
 */
public abstract class FAbsCrashListener {
    public Context context;
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public String logFileName;


    /**
     * init replaces any earlier listener, so the handler calls the listener constructed last. If
     * registering fails, the error is printed and the object is still built with its context.
     */
    public FAbsCrashListener(Context context) {
        try {
            FCrashHandler crashHandle = FCrashHandler.getInstance();
            crashHandle.init(this);
            Thread.setDefaultUncaughtExceptionHandler(crashHandle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.context = context;
    }

    /**
     * 发送崩溃日志
     */
    public abstract void sendLogs(Throwable tr);

    /**
     * 创建崩溃信息的Title
     */
    public String buildErrorTitle(Context context) {
        // Returns 'Crash Log: ' followed by the application label from the package manager.
        StringBuilder info = new StringBuilder();
        info.append("Crash Log: ");
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        info.append(pm.getApplicationLabel(ai));
        return info.toString();
    }

    /**
     * 创建崩溃信息的Body（应用信息和设备信息）
     */
    public String buildDevInfoBody(Context context) {
        StringBuilder info = new StringBuilder();
        info.append("APPLICATION INFORMATION");
        info.append('\n');
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        info.append("Application : ");
        info.append(pm.getApplicationLabel(ai));
        info.append('\n');
        // If the package lookup throws NameNotFoundException, the two version lines are left out
        // and the body goes on with the device section.
        try {
            PackageInfo pi = pm.getPackageInfo(ai.packageName, 0);
            info.append("Version Code: ");
            info.append(pi.versionCode);
            info.append('\n');
            info.append("Version Name: ");
            info.append(pi.versionName);
            info.append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This extra newline leaves a blank line between the application and device sections.
        info.append('\n');
        info.append("DEVICE INFORMATION");
        info.append('\n');
        info.append("Board: ");
        info.append(Build.BOARD);
        info.append('\n');
        info.append("BRAND: ");
        info.append(Build.BRAND);
        info.append('\n');
        info.append("CPU_ABI: ");
        info.append(Build.CPU_ABI);
        info.append('\n');
        info.append("CPU_ABI2: ");
        info.append(Build.CPU_ABI2);
        info.append('\n');
        info.append("DEVICE: ");
        info.append(Build.DEVICE);
        info.append('\n');
        info.append("FINGERPRINT: ");
        info.append(Build.FINGERPRINT);
        info.append('\n');
        info.append("MANUFACTURER: ");
        info.append(Build.MANUFACTURER);
        info.append('\n');
        info.append("PRODUCT: ");
        info.append(Build.PRODUCT);
        info.append('\n');
        return info.toString();
    }

    /**
     * 写日志到sdcard
     *
     * @param tag
     * @param ex
     */
    public void writeLog(String tag, Throwable ex) {
        long time = System.currentTimeMillis();
        String date = timeFormat.format(time);
        // Colons become underscores, so a stamp of the form 'yyyy-MM-dd HH:mm:ss' gives
        // 'Log_yyyy-MM-dd HH_mm_ss.log'. Two crashes in the same second therefore share one file,
        // which the append-mode writer below extends.
        logFileName = "Log_" + date.replace(":", "_") + ".log";
        // The directory string is joined to the name with no separator added, so getAppSDFiles
        // must return a path ending in one. Parent directories are made first because
        // createNewFile throws if they are absent.
        File file = new File(CacheDir.INSTANCE.getAppSDFiles() + logFileName);
        file.getParentFile().mkdirs();

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        PrintWriter printWriter = null;
        try {
            fileWriter = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            // The buffered writer and the print writer both feed the same FileWriter, which is
            // opened in append mode.
            printWriter = new PrintWriter(fileWriter);
            // The header 'date E/tag' and the creatLogs text go through the buffer. The buffer is
            // flushed before printStackTrace writes, so the header stays ahead of the printed
            // trace in the file.
            bufferedWriter.append(date).append(" ").append("E").append('/').append(tag).append(" \n").append(creatLogs(ex)).append('\n');

            bufferedWriter.flush();
            // printStackTrace writes the standard Java trace, including any cause chain, so the
            // frames appear twice: once from creatLogs and once here.
            ex.printStackTrace(printWriter);
            printWriter.flush();
            fileWriter.flush();
        } catch (IOException e) {

        } finally {
            // Every close is attempted because closeQuietly swallows IOException. A write error
            // above is also dropped, which can leave a partial or empty file.
            closeQuietly(fileWriter);
            closeQuietly(bufferedWriter);
            closeQuietly(printWriter);
        }
    }

    /**
     * Returns the message, then one line per stack frame of this throwable only, each line ending
     * in ' \n'; a null message appears as 'null'. For message 'boom' and two frames the result is
     * 'boom \n<frame 0> \n<frame 1> \n'.
     */
    public String creatLogs(Throwable ex) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ex.getMessage());
        stringBuffer.append(" \n");
        for (int i = 0; i < ex.getStackTrace().length; i++) {
            stringBuffer.append(ex.getStackTrace()[i].toString());
            stringBuffer.append(" \n");
        }
        return stringBuffer.toString();
    }

    /**
     * Skips null and ignores IOException from close, so callers can pass writers that were never
     * opened.
     */
    public void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
