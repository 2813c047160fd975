/*
 * Holds two event-tag strings, one for network failure and one for network success.
 */
package com.us150804.youlife.newview.pautil;

public class EventBusKey {
    public static final String NetState="网络失败";
    public static final String NetStatesSC="网络成功";
}
