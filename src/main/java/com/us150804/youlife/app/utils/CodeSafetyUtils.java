/*
 * encodeHtml returns the given string unchanged, and null stays null.
 */
package com.us150804.youlife.app.utils;

public class CodeSafetyUtils {

    public static String encodeHtml(String source) {
        return source;
    }

}
