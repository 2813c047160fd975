package com.us150804.youlife.utils;

import org.json.JSONObject;

/**
 * 从JSONObject中取值的工具类，使用JSON官方的org.json包实现
 */
public class JsonUtil {


    /**
     * jsonObject中得到string
     *
     * @param jsonObject jsonObject
     * @param key        key
     * @return 得到的数据
     */
    public static String getString(JSONObject jsonObject, String key) {
        String value = "";
        if (!jsonObject.has(key)) {
            return value;
        }
        try {
            value = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * jsonObject中得到long
     *
     * @param jsonObject jsonObject
     * @param key        key
     * @return 得到的数据
     */
    public static long getLong(JSONObject jsonObject, String key) {
        long value = 0;
        if (!jsonObject.has(key)) {
            return value;
        }
        try {
            value = jsonObject.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * jsonObject中得到double
     *
     * @param jsonObject jsonObject
     * @param key        key
     * @return 得到的数据
     */
    public static double getDouble(JSONObject jsonObject, String key) {
        double value = 0;
        if (!jsonObject.has(key)) {
            return value;
        }
        try {
            value = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * jsonObject中得到int
     *
     * @param jsonObject jsonObject
     * @param key        key
     * @return 得到的数据
     */
    public static int getInt(JSONObject jsonObject, String key) {
        int value = 0;
        if (!jsonObject.has(key)) {
            return value;
        }
        try {
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
