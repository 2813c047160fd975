/*
 * Lazily opens the single greenDAO session on the app database and reuses it.
 */
package com.us150804.youlife.app.utils;

import android.content.Context;

import com.us150804.youlife.greendao.DaoMaster;
import com.us150804.youlife.greendao.DaoSession;

/**
 * greenDAO 数据库会话（全局一个）
 */
public enum GreenDaoUtil {
    INSTANCE;

    private static final String DB_NAME = "youlife.db";
    private DaoSession mDaoSession;

    public synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            // The application context holds no activity; once the session exists, the contexts
            // passed by later callers are ignored.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
