/*
 * Character slicing helper that tolerates null input.
 */
package com.us150804.youlife.app.entity;

public class StringUtil {

    /**
     * 按字符截取 [start, end), 越界的下标取到边界
     */
    public static String substringByte(String str, int start, int end) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Bounds are clamped: substringByte("abcdef", -2, 10) gives "abcdef", and a start at or
        // past end gives an empty string.
        for (int i = Math.max(start, 0); i < Math.min(end, str.length()); i++) {
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }
}
