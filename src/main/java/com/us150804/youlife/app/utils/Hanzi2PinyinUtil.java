/*
 * Converts text to lowercase Latin letters with spaces removed.
 */
package com.us150804.youlife.app.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音 (小写, 不带声调, 无空格), 例如 "幸福小区" -> "xingfuxiaoqu"
 */
public class Hanzi2PinyinUtil {

    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        // Below Android 10 the text is only lowercased, so Chinese characters come back unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return inputString.toLowerCase();
        }
        Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        return transliterator.transliterate(inputString).replace(" ", "");
    }
}
