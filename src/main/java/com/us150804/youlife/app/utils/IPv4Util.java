/*
 * Parses dotted IPv4 strings and compares their network parts.
 */
package com.us150804.youlife.app.utils;

/**
 * IPv4 网段工具
 */
public class IPv4Util {

    /**
     * 按 A/B/C 类地址给出默认掩码位数 (8/16/24), 其它为 32, 无效地址为 0
     */
    public static int getDefaultMaskValue(String ip) {
        int[] parts = parse(ip);
        if (parts == null) {
            return 0;
        }
        int first = parts[0];
        if (first >= 1 && first <= 126) {
            return 8;
        } else if (first >= 128 && first <= 191) {
            return 16;
        } else if (first >= 192 && first <= 223) {
            return 24;
        }
        return 32;
    }

    /**
     * 两个 IP 在掩码位数 maskValue 下是否同一网段
     */
    public static boolean checkSameSegment(String ip1, String ip2, int maskValue) {
        int[] a = parse(ip1);
        int[] b = parse(ip2);
        if (a == null || b == null || maskValue < 0 || maskValue > 32) {
            return false;
        }
        // Java masks int shift counts to five bits, so -1 << 32 would keep all bits; that is why 0
        // is handled on its own. For 24 the mask is 0xFFFFFF00.
        int mask = maskValue == 0 ? 0 : 0xFFFFFFFF << (32 - maskValue);
        return (toInt(a) & mask) == (toInt(b) & mask);
    }

    private static int toInt(int[] parts) {
        // A first octet of 128 or more makes the int negative. This does no harm because only
        // masked values are compared for equality.
        return (parts[0] << 24) | (parts[1] << 16) | (parts[2] << 8) | parts[3];
    }

    private static int[] parse(String ip) {
        if (ip == null) {
            return null;
        }
        // Returns null for a string without exactly four dot-separated parts, with a non-numeric
        // part, or with a value outside 0 to 255.
        String[] items = ip.trim().split("\\.");
        if (items.length != 4) {
            return null;
        }
        int[] parts = new int[4];
        try {
            for (int i = 0; i < 4; i++) {
                parts[i] = Integer.parseInt(items[i]);
                if (parts[i] < 0 || parts[i] > 255) {
                    return null;
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return parts;
    }
}
