/*
 * Static wrappers over one private SharedPreferences file, looked up through the application
 * singleton on every call. Writes use apply(), so the in-memory values change at once and reach
 * disk in the background; a get right after a put sees the new value. A missing key reads as "",
 * 0, 0L, 0.0 or false unless a default is passed. Doubles are stored as their raw long bits, so
 * they must be read back with getDouble, not getLong.
 */
package com.us150804.youlife.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.us150804.youlife.app.base.USBaseApplication;

/**
 * 本地保存 (SharedPreferences), key 见 APPSPKeys
 * 未保存时: String 为 "", int/long/double 为 0, boolean 为 false (或给定的默认值)
 */
public class USSPUtil {
    private static final String SP_NAME = "us_sp";

    private static SharedPreferences getSP() {
        return USBaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSP().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getSP().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSP().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getSP().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSP().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getSP().getLong(key, 0L);
    }

    /**
     * double 按其 long 位保存
     */
    public static void putDouble(String key, double value) {
        // Raw bits keep the exact double, including -0.0 and NaN payloads, which a float would
        // lose.
        getSP().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static double getDouble(String key) {
        // The default is the bit pattern of 0.0, so a missing key reads as 0.0.
        return Double.longBitsToDouble(getSP().getLong(key, Double.doubleToRawLongBits(0)));
    }

    public static void remove(String key) {
        getSP().edit().remove(key).apply();
    }
}
