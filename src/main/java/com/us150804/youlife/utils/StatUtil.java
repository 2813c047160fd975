/*
 * Holds one lazily created, process-wide StatUtil, handed out by getInstance.
 */
package com.us150804.youlife.utils;

import android.content.Context;

public class StatUtil {

    private static StatUtil instance;
    public Context mContext;

    public static StatUtil getInstance() {
        // Checked again inside the lock so two threads racing here still create only one instance.
        if (null == instance) {
            synchronized (StatUtil.class) {
                if (null == instance) {
                    instance = new StatUtil();
                }
            }
        }
        return instance;
    }

    public void SaveInfo(Context context, String taskClassName, long code, long duration, String first){
    }

}
