/*
 * Static helpers that stand alone. None keeps state or calls another in this class. Each one that
 * needs a system service looks it up on every call and most return false when that service is
 * missing. The network check gives the same answer as NetTypeUtils.isNetworkAvailable.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers of the old screens: money text, units, vibration, app/activity state, network, emoji
 * filter.
 */
public class SystemUtil {

    /** The amount rounded half-up to two decimals, e.g. 1.005 -> "1.01" */
    public static String Save2Data(double d) {
        // Going through String.valueOf rounds the decimal text rather than the binary value: new
        // BigDecimal(1.005) is just under 1.005 and would give "1.00", while "1.005" gives "1.01".
        // NaN or infinity make the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The HTML text as styled text */
    @SuppressWarnings("deprecation")
    public static Spanned HtmlColor(String html) {
        // Uses the single-argument fromHtml, which newer platform levels deprecate, hence the
        // suppression.
        return Html.fromHtml(html);
    }

    public static int dp2px(Context context, int dp) {
        // The cast truncates, e.g. 1 dp at density 2.625 is 2.625 px and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Resources res, int dp) {
        // The same conversion, for callers holding Resources instead of a Context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static void Vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Without a vibrator service the call does nothing.
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }

    /** Whether this app's process is in the foreground */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named exactly like the package counts, so a secondary process such
            // as one with a ":" suffix never makes this true.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** Whether a process of the given package is running */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Any importance counts here; only the exact process name is compared.
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the activity of the given class name is the top one of this app */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Activity context, String className) {
        if (context == null || className == null || className.isEmpty()) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just the top task and compares the full class name of its top activity, e.g.
        // "com.example.MainActivity"; an empty list gives false.
        List<ActivityManager.RunningTaskInfo> list = am == null ? null : am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            return cpn != null && className.equals(cpn.getClassName());
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Point getScreenWidthAndHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the whole display in pixels, system bar areas included; x is the
        // width and y the height.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /** An input filter that drops emoji (and other symbol characters outside the basic plane) */
    public static InputFilter[] inputFiltersEmoji() {
        final Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The matcher scans the whole source, not only start..end, and one match drops the
                // entire insertion: pasting "hi😀" inserts nothing. Returning null keeps the text
                // unchanged.
                if (emoji.matcher(source).find()) {
                    return "";
                }
                return null;
            }
        };
        // Passing this array to setFilters replaces any filters already set on the view, such as a
        // length limit.
        return new InputFilter[]{filter};
    }
}
