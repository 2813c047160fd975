/*
 * Reads the device's network state. GetNetworkType classifies the active connection,
 * isNetworkAvailable only checks that one is connected, and getPsdnIp scans the network interfaces
 * for a local IPv4 address. All three methods are static, keep no state, and query the system
 * afresh on each call.
 */
package com.us150804.youlife.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network kind sent with the old requests as "internettype": WIFI, 2G, 3G, 4G, or "" when offline.
 */
public class NetTypeUtils {

    public static String GetNetworkType(Context context) {
        // Stays "" when there is no connectivity service, no active network, or the active network
        // is not connected.
        String strNetworkType = "";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Only the five listed mobile subtypes count as 2G and only LTE as 4G. Every other
                // subtype falls to the default, so for example NETWORK_TYPE_UMTS and
                // NETWORK_TYPE_UNKNOWN both give "3G".
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    default:
                        strNetworkType = "3G";
                        break;
                }
            } else {
                // A connected network that is neither Wi-Fi nor mobile returns the platform's own
                // type name, so the result is not limited to the four labels.
                strNetworkType = networkInfo.getTypeName();
            }
        }
        return strNetworkType;
    }

    /**
     * Gives the same answer as the connectivity check inside GetNetworkType, and false when the
     * service is missing.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * First IPv4 address of this device that is not the loopback one, or "" when there is none.
     */
    public static String getPsdnIp() {
        try {
            // Interfaces and their addresses are visited in the order the system lists them. IPv6
            // addresses are skipped, and any exception is printed and leads to "".
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> addrs = intf.getInetAddresses(); addrs.hasMoreElements(); ) {
                    InetAddress inetAddress = addrs.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        // The first match wins, so which network's address comes back depends on
                        // the enumeration order.
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
