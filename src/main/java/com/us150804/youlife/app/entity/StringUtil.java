package com.us150804.youlife.app.entity;

import java.nio.charset.Charset;

public class StringUtil {

    /**
     * 按字节(GBK, 汉字占2字节)截取 [start, end), 越界的下标取到边界, 不截断汉字
     */
    public static String substringByte(String str, int start, int end) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            int len = String.valueOf(c).getBytes(Charset.forName("GBK")).length;
            if (pos >= start && pos + len <= end) {
                sb.append(c);
            }
            pos += len;
        }
        return sb.toString();
    }
}
