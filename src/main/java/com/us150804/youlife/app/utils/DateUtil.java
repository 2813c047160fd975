/*
 * Date helpers for display. compareDate parses two strings with one pattern and returns 1, -1 or
 * 0. timeBeforeInfoIndexNotice turns a "yyyy-MM-dd HH:mm:ss" string into "HH:mm" for today, a
 * weekday name plus "HH:mm" for this week, or "MM-dd HH:mm" for anything else. isToday and
 * isThisWeek test a millisecond time against local-time windows for the current day and the
 * current Monday-to-Sunday week.
 */
package com.us150804.youlife.app.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public enum DateUtil {
    INSTANCE;

    /**
     * 按给定格式比较两个日期
     */
    public int compareDate(String date1, String date2, String pat) {
        // A new formatter is built per call, because SimpleDateFormat keeps state while parsing.
        DateFormat df = new SimpleDateFormat(pat);
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A parse failure returns 0, the same result as two equal dates.
        return 0;
    }


    /**
     * 通知使用(通知消息使用24小时制)
     *
     * @param time yyyy-MM-dd HH:mm:ss格式
     */
    public String timeBeforeInfoIndexNotice(String time) {
        try {
            long rightTime = TimeUtils.string2Millis(time);
            // Takes the text from the first space up to the last colon, so "… 09:05:30" gives
            // "09:05".
            String hhmmsss = time.substring(time.indexOf(" ") + 1, time.lastIndexOf(":"));
            // Today is tested first because today also falls inside this week.
            if (isToday(rightTime)) {
                return hhmmsss;// 今天
            } else if (isThisWeek(rightTime)) {// 本周内
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(rightTime);

                // Calendar numbers days from 1 for Sunday to 7 for Saturday, whatever the first
                // day of the week is set to.
                int mWay = calendar.get(Calendar.DAY_OF_WEEK);
                String mTime = "";
                switch (mWay) {
                    case 1:
                        mTime = "星期日";
                        break;
                    case 2:
                        mTime = "星期一";
                        break;
                    case 3:
                        mTime = "星期二";
                        break;
                    case 4:
                        mTime = "星期三";
                        break;
                    case 5:
                        mTime = "星期四";
                        break;
                    case 6:
                        mTime = "星期五";
                        break;
                    case 7:
                        mTime = "星期六";
                        break;
                    default:
                        break;
                }
                return String.format("%s %s", mTime, hhmmsss);
            } else {
                // Takes the text from after the first '-' up to the space, which is the "MM-dd"
                // part of the date.
                String mmDD = time.substring(time.indexOf("-") + 1, time.indexOf(" "));
                return String.format("%s %s", mmDD, hhmmsss);
            }
        } catch (Exception e) {
            // Any failure, such as an input with no space that makes substring throw, returns the
            // input unchanged.
            return time;
        }
    }

    /**
     * 是否是今天
     *
     * @param addTime
     */
    public boolean isToday(long addTime) {
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.set(calendarToday.get(Calendar.YEAR),
                calendarToday.get(Calendar.MONTH),
                calendarToday.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // Both bounds are strict, so the window is after today's midnight and before the next
        // midnight.
        if (addTime > calendarToday.getTimeInMillis()) {
            calendarToday.add(Calendar.DATE, 1);
            if (addTime < calendarToday.getTimeInMillis()) {// 今天
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是本周内
     *
     * @param addTime
     */
    public boolean isThisWeek(long addTime) {
        Calendar calendarThisWeek = Calendar.getInstance();
        // With Monday as the first day, setting DAY_OF_WEEK to 2 moves to this week's Monday. On a
        // Sunday that is six days back.
        calendarThisWeek.setFirstDayOfWeek(Calendar.MONDAY);
        calendarThisWeek.set(calendarThisWeek.get(Calendar.YEAR),
                calendarThisWeek.get(Calendar.MONTH),
                calendarThisWeek.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendarThisWeek.set(Calendar.DAY_OF_WEEK, 2);
        if (addTime > calendarThisWeek.getTimeInMillis()) {
            // Seven days later is next Monday at midnight, so the window runs from this Monday to
            // next Monday, both bounds excluded.
            calendarThisWeek.add(Calendar.DAY_OF_WEEK, 7);
            if (addTime < calendarThisWeek.getTimeInMillis()) {// 本周
                return true;
            }
        }
        return false;
    }


}
