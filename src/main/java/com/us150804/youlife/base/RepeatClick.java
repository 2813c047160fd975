package com.us150804.youlife.base;

/**
 * Guards against double taps: a click within MIN_CLICK_DELAY_TIME of the last accepted one counts as
 * fast.
 */
public class RepeatClick {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return false;
        }
        return true;
    }
}
