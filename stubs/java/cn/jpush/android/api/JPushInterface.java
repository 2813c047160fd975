// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; it keeps the stopped flag and
// reports tags as set. No registration happens, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final int MAX_TAG_LENGTH = 40;
    private static boolean pushStopped;

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static Set<String> filterValidTags(Set<String> candidates) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : candidates) {
            if (tag != null && !tag.trim().isEmpty() && tag.length() <= MAX_TAG_LENGTH) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setTags(Context context, final Set<String> newTags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, null, newTags);
                }
            }
        });
    }
}
