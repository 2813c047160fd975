/*
 * Holds one static pager listener reference shared across classes.
 */
package com.us150804.youlife.upscroll;

public class ListenerConstans {
    public static SimpleViewPagerIndicator.ViewPagerListener mQunZuPager;
}
