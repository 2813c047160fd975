/*
 * Produces uppercase-hex MD5 and no-wrap Base64 of a string's UTF-8 bytes. A null input gives an
 * empty string, and so does a failure while hashing.
 */
package com.us150804.youlife.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 (upper-case hex) and Base64 of strings, as the request signatures and links use them.
 */
public class EncodeUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two hex characters, high nibble first. The & 0x0F masks out
                // sign extension: byte 0xFF is -1, -1 >> 4 is still -1, and masking gives 15, so
                // the byte reads "FF".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String Base64EnCode(String data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), android.util.Base64.NO_WRAP);
    }
}
