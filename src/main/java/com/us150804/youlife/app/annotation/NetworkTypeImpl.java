/*
 * Display strings for connection kinds: WiFi, the 2G to 5G cellular generations, unknown, and no
 * network.
 */
package com.us150804.youlife.app.annotation;

public interface NetworkTypeImpl {

    String NETWORK_WIFI = "WiFi";
    String NETWORK_4G = "4G";
    String NETWORK_3G = "3G";
    String NETWORK_2G = "2G";
    String NETWORK_5G = "5G";
    String NETWORK_UNKNOWN = "Unknown";
    String NETWORK_NO = "No Network";

}
