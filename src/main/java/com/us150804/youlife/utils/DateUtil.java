/*
 * Turns timestamp strings into display text. Most entry points take "yyyy-MM-dd HH:mm:ss" text,
 * parse it through strToDate, and produce either relative labels (seconds or minutes ago, today,
 * yesterday, the day before) or the same moment in another pattern. The day is decided in one of
 * three ways. Some methods compare the first ten characters with today's and earlier days'
 * formatted dates. getChatTime counts local calendar days through localDayIndex. parseDate
 * measures elapsed milliseconds against the time already passed today. Other helpers count days in
 * a month, shift a Calendar by months or a date by days, compare dates, and map a month and day to
 * a star sign.
 */
package com.us150804.youlife.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Full-timestamp pattern used to parse the input of nearly every string-taking method, so
     * callers must include seconds.
     */
    private static final String DATE_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";//日期格式,精确到秒
    /**
     * Date-only pattern. Because parse reads only as far as the pattern's fields, parsing a full
     * timestamp with it keeps the date and ignores the time.
     */
    private static String DATE_FORMAT = "yyyy-MM-dd";// 日期格式
    private static final String DATE_FORMAT_MINUTE = "yyyy-MM-dd HH:mm";// 日期格式
    private static SimpleDateFormat DATE_FORMAT_TILL_SECOND = new SimpleDateFormat(DATE_FORMAT_SECOND, Locale.getDefault());// 日期格式
    /**
     * 距今多久的相对时间，如“3分钟前”
     * <p>
     * 精确到秒
     *
     * @param str_release_date
     * @return
     */
    public static String timeService(String str_release_date) {
        StringBuffer sbf = new StringBuffer();
        Calendar cd = Calendar.getInstance();
        // Input must match DATE_FORMAT_SECOND; strToDate returns null for empty or unparseable
        // text.
        Date date = DateUtil.strToDate(str_release_date, DATE_FORMAT_SECOND);
        cd.setTime(date);
        long calendar = cd.getTimeInMillis();
        long now = System.currentTimeMillis();
        long diff = now - calendar;
        // diff is in milliseconds, and diff / 1000 is already whole-number long division, so
        // second is the number of whole seconds elapsed.
        long second = (long) Math.floor(diff / 1000);
        // minute holds diff / 60 only as an intermediate value: dividing it by 1000 puts whole
        // elapsed minutes in hour, and dividing by 60000 puts whole elapsed hours in hours. For
        // example, diff 150,000 gives minute 2,500, hour 2 and hours 0.
        long minute = diff / 60;
        long hour = (long) Math.floor(minute / 1000f);
        long hours = (long) Math.floor(minute / 60 / 1000f);
        // Uses 24-hour days, 30-day months and 365-day years; the integer divisions run first and
        // only the last step is done in float.
        long day = (long) Math.floor(diff / 24 / 60 / 60 / 1000f);
        long month = (long) Math.floor(diff / 30 / 24 / 60 / 60 / 1000f);
        long year = (long) Math.floor(diff / 365 / 24 / 60 / 60 / 1000f);
        // Units are checked from largest to smallest, and the first one that reaches one wins, so
        // 45 days (month 1, year 0) gives "1月" and 150 seconds gives "2分钟".
        if (day - 1 >= 0){
            if (month - 1 >= 0){
                if (year - 1 >= 0){
                    sbf.append(year+"年");
                }else {
                    sbf.append(month+"月");
                }
            }else {
                sbf.append(day+"天");
            }
        }else {
            if (hours - 1 >= 0){
                if (hours >= 24){
                    sbf.append("1"+"天");
                }else{
                    sbf.append(hours+"小时");
                }
            }else {
                if (hour - 1 >= 0){
                    if (hour == 60){
                        sbf.append("1小时");
                    }else {
                        sbf.append(hour+"分钟");
                    }
                }else {
                    // A difference under one second, or a negative one for a timestamp later than
                    // now, leaves every unit below one and ends as "刚刚" with no suffix.
                    if (second - 1 >= 0){
                        if (second == 60){
                            sbf.append("1分钟");
                        }else {
                            sbf.append(second+"秒");
                        }
                    }else {
                        sbf.append("刚刚");
                    }
                }
            }
        }
        //判断最后的字符串里有没有刚刚，如果没有，就在最后加一个前
        if (!sbf.toString().equals("刚刚")){
            sbf.append("前");
        }
        return sbf.toString();
    }
    /**
     *  今天/昨天/前天或日期，加上时分
     * @param date
     * @return
     *
     * 精确到秒
     */

    public static String timeNeighbor(String date) {
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        long now = cal.getTimeInMillis();
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        cal.setTime(d);
        long past = cal.getTimeInMillis();
        long second = (now - past) / 1000;
        // substring(0, 10) needs at least ten characters; this yyyy-MM-dd prefix is compared as
        // text with today's and the earlier days' formatted dates.
        String str_release_date = date.substring(0, 10);
        Date curDate = new Date(new Date().getTime());
        // Yesterday and the day before are found by subtracting fixed spans from now (86,400,000
        // and 172,800,000 ms, both within int range) and formatting the results in the default
        // time zone.
        SimpleDateFormat Daysdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 获取当前时间
        String strToday = Daysdf.format(curDate);
        // 获取昨日时间
        String str_yesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24));
        // 获取前天时间
        String str_beforeyesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24 * 2));
        StringBuffer sbf = new StringBuffer();
        // 最后的date带着年月日和时分秒
        if (strToday.equals(str_release_date)) {// 当前时间
            sbf.append("今天 ");
            // Each matched day yields its label plus HH:mm, so a timestamp from the day before at
            // 20:08 gives "前天 20:08".
            return sbf.toString() + getHourAndMin(d);
        } else if (str_yesterday.equals(str_release_date)) {   // 昨天
            sbf.append("昨天 ");
            return sbf.toString() + getHourAndMin(d);
        } else if (str_beforeyesterday.equals(str_release_date)) { // 前天
            sbf.append("前天 ");
            return sbf.toString() + getHourAndMin(d);
        } else {
            // Earlier or later days fall through to yyyy-MM-dd from dateToString, then a space and
            // HH:mm.
            return DateUtil.dateToString(date, DATE_FORMAT) + " " + getHourAndMin(d);
        }
    }

    /**
     * 今天显示时分，昨天/前天显示文字，其余显示日期
     * @param date
     * @return
     *
     * 精确到秒
     */
    public static String timeChatList(String date) {
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        long now = cal.getTimeInMillis();
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        cal.setTime(d);
        long past = cal.getTimeInMillis();
        long second = (now - past) / 1000;
        String str_release_date = date.substring(0, 10);
        Date curDate = new Date(new Date().getTime());
        SimpleDateFormat Daysdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 获取当前时间
        String strToday = Daysdf.format(curDate);
        // 获取昨日时间
        String str_yesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24));
        // 获取前天时间
        String str_beforeyesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24 * 2));
        StringBuffer sbf = new StringBuffer();
        // 最后的date带着年月日和时分秒
        if (strToday.equals(str_release_date)) {// 当前时间
            // Today shows only HH:mm. Yesterday and the day before return their label alone,
            // trailing space included.
            return getHourAndMin(d);
        } else if (str_yesterday.equals(str_release_date)) {   // 昨天
            sbf.append("昨天 ");
            return sbf.toString();
        } else if (str_beforeyesterday.equals(str_release_date)) { // 前天
            sbf.append("前天 ");
            return sbf.toString();
        } else {
            // Any other day, future ones included, becomes yyyy-MM-dd with no time.
            return DateUtil.dateToString(date, DATE_FORMAT);
        }
    }
    /**
     *
     * @param date
     * @return yyyy-MM-dd HH:mm
     *
     * * 精确到秒
     */
     public static String timeContent(String date) {
         // Reparses a full timestamp and drops the seconds.
         Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
         SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
         return sdf.format(d);
    }

    /**
     * @param date
     * @return yyyy/MM/dd    HH:mm
     */
    public static String timeContentMore(String date) {
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        // Slashes in the date and four spaces before the time, from the same full-timestamp input.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd    HH:mm", Locale.getDefault());
        return sdf.format(d);
    }

    /**
     *
     * @param date
     * @return xxxx.xx.xx       2014.06.25
     */
    public static String timeContent1(String date) {
        Date d = DateUtil.strToDate(date, "yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // This is the only formatter here that checks for null, so empty or unparseable input
        // returns an empty string.
        if (d != null) {
            return sdf.format(d);
        } else {
            return "";
        }
    }
    /**
     *
     * @param date
     * @return 2014.06.25 20:08
     */
    public static String timeConten2(String date) {
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        // Dot-separated date with the time to the minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        return sdf.format(d);
    }

    /**
     *
     * @param date
     * @return 2014.06.25 20:08:57
     */
    public static String timeConten3(String date) {
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        // Same as timeConten2 but keeps the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        return sdf.format(d);
    }

    /**
     * 今天显示刚刚/秒前/分钟前/时分，昨天/前天及更早加上时分
     * @param date
     * @return
     *
     * 精确到秒
     */

    public static String timeLogic(String date) {
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        long now = cal.getTimeInMillis();
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        cal.setTime(d);
        long past = cal.getTimeInMillis();
        // second is whole seconds elapsed; it drives the wording only when the date prefix matches
        // today.
        long second = (now - past) / 1000;
        String str_release_date = date.substring(0, 10);
        Date curDate = new Date(new Date().getTime());
        SimpleDateFormat Daysdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 获取当前时间
        String strToday = Daysdf.format(curDate);
        // 获取昨日时间
        String str_yesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24));
        // 获取前天时间
        String str_beforeyesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24 * 2));
        StringBuffer sbf = new StringBuffer();
        // 最后的date带着年月日和时分秒
        if (strToday.equals(str_release_date)) {// 当前时间
            // Zero or negative means the timestamp is now or later, and it is shown as "刚刚".
            if (second <= 0) {
                return "刚刚";
            } else if (second > 0 && second < 60) {
                sbf.append(second + "秒前");
                return sbf.toString();
            } else if (second >= 60 && second < 3600) {
                // Whole minutes come from integer division, so 90 seconds gives "1分钟前" and 3599
                // gives "59分钟前".
                sbf.append((second / 60) + "分钟前");
                return sbf.toString();
            } else if (second >= 3600 && second < 24 * 3600) {
                // From one hour up to a full day, the clock time is shown instead of a count.
                return getHourAndMin(d);
            } else {
                return DateUtil.dateToString(date, DATE_FORMAT);
            }
        } else if (str_yesterday.equals(str_release_date)) {   // 昨天
            // Other days get a label or date before HH:mm, the same as in timeNeighbor.
            sbf.append("昨天 ");
            return sbf.toString() + getHourAndMin(d);
        } else if (str_beforeyesterday.equals(str_release_date)) { // 前天
            sbf.append("前天 ");
            return sbf.toString() + getHourAndMin(d);
        } else {
            return DateUtil.dateToString(date, DATE_FORMAT) + " " + getHourAndMin(d);
        }
    }

    /**
     *
     * @param date
     * @return 在日历中的样式
     */
    public static String timeChat(String date) {
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        long now = cal.getTimeInMillis();
        Date d = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        cal.setTime(d);
        long past = cal.getTimeInMillis();
        // Every entry is three characters long, with the shorter names padded by a space. The
        // array is indexed by Date.getMonth(), which runs 0 to 11.
        String months[] = { "一月 ", "二月 ", "三月 ", "四月 ", "五月 ", "六月 ", "七月 ",
                "八月 ", "九月 ", "十月 ", "十一月", "十二月" };
        int mis[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
        long second = (now - past) / 1000;

        String str_release_date = date.substring(0, 10);
        Date curDate = new Date(new Date().getTime());

        SimpleDateFormat Daysdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 获取当前时间
        String strToday = Daysdf.format(curDate);
        // 获取昨日时间
        String str_yesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24));
        // 获取前天时间
        String str_beforeyesterday = Daysdf.format(new Date(new Date().getTime() - 1000 * 60 * 60 * 24 * 2));
         StringBuffer sbf = new StringBuffer();
        // 最后的date带着年月日和时分秒
         if (strToday.equals(str_release_date)) {// 当前时间
             // Today, yesterday and the day before return the label as HTML-tagged text: black,
             // bold, and enlarged by three big tags.
             return "<font color='#000000'><big><big><big><b>" + "今天" + "</b></big></big></big></font>";
        } else if (str_yesterday.equals(str_release_date)) {   // 昨天
            return sbf.append("<font color='#000000'><big><big><big><b>" + "昨天" + "</b></big></big></big></font>").toString();
        } else if (str_beforeyesterday.equals(str_release_date)) { // 前天
            return sbf.append("<font color='#000000'><big><big><big><b>" + "前天" + "</b></big></big></big></font>").toString();
        } else {
            // Reparsing with the date-only pattern keeps the day and drops the time.
            Date t = DateUtil.strToDate(date, DATE_FORMAT);
            // The current year is read in the GMT+8 zone and compared with getYear() + 1900, since
            // Date.getYear counts from 1900.
            Time time = new Time("GMT+8");
            time.setToNow(); // 取得系统时间。
            int year = time.year;
            if (year == t.getYear() + 1900) {// 如果是今年
                // 日期不足10补0
                StringBuffer sbd = new StringBuffer();
                // Pads the day of month to two digits, so 5 becomes "05".
                if (t.getDate() >= 10) {
                    sbd.append("" + t.getDate());
                } else {
                    sbd.append("0" + t.getDate());
                }

                // In the current year the result is the enlarged day number followed by the bold
                // month name; other years show bold yyyy-MM-dd at normal size.
                return "<font color='#000000'><big><big><big><b>" + sbd.toString() + "</b></big></big></big><b>"
                        + months[t.getMonth()] + "</b></font>";
            } else {
                return "<font color='#000000'><b>" + DateUtil.dateToString(date, DATE_FORMAT) + "</b></font>";
            }
        }
    }

    /**
     * 日期转换成字符串
     *
     * @param date
     * @return
     */
    public static String dateToString(String date, String formatStr) {
        // Parses with formatStr but formats with yyyy-MM-dd on both branches, so the result is the
        // date part of whatever was parsed.
        Date d = DateUtil.strToDate(date, formatStr);
        Calendar cd = Calendar.getInstance();
        cd.setTime(d);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (cd.get(Calendar.YEAR) == d.getYear()) {
            return sdf.format(d);
        } else {
            return sdf.format(d);
        }

    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static Date strToDate(String str, String formatStr) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.CHINESE);
        Date date = null;
        // Catches both the checked java.text.ParseException and the runtime
        // android.net.ParseException, logs them, and returns null instead of throwing.
        try {
            try {
                date = format.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    //当前时间往前指定天数，精确到秒
    public static String getDateToString(int sday) {
        SimpleDateFormat format_second = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // Casting sday to long before multiplying keeps large spans from overflowing int: 30 days
        // is 2,592,000,000 ms, above int's maximum of 2,147,483,647. A negative sday gives a time
        // in the future.
        Date date = new Date(System.currentTimeMillis() - (long) sday * 24 * 60 * 60 * 1000);
        String time = format_second.format(date);
        return time;
    }


    public static Date getStringToDate(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // date starts as the current time, so text that fails to parse returns now rather than
        // null.
        Date date = new Date();
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /***
     * 比较两个日期的大小
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return date1大于date2返回1，否则返回-1；解析失败返回0。
     */
    public static int compare_date(String date1, String date2) {
        int a = 0;
        // Only the yyyy-MM-dd part of each string is read.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date;
            date = df.parse(date1);

            Date date22 = df.parse(date2);
            // Equal dates give -1, the same as an earlier date1, so only a strictly later date1
            // returns 1; a parse failure reaches the catch and returns 0.
            if (date.getTime() > date22.getTime()) {
                a = 1;
            } else if (date.getTime() <=date22.getTime()) {
                a = -1;
            }
            return a;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    public static String getChatTime(String date) {
        Date nowTime = new Date(System.currentTimeMillis());
        Date dateOld = DateUtil.strToDate(date, DATE_FORMAT_SECOND);
        String sRes = "";
        // The whole local calendar days between the two dates are compared, so month and year
        // count too.
        switch ((int) (localDayIndex(nowTime) - localDayIndex(dateOld))) {
            case 0:
                sRes = "今天 " + getHourAndMin(dateOld);
                break;
            case 1:
                sRes = "昨天 " + getHourAndMin(dateOld);
                break;
            case 2:
                sRes = "前天 " + getHourAndMin(dateOld);
                break;
            // A negative difference, for a timestamp on a later day than today, also lands here
            // and uses yy-MM-dd HH:mm.
            default:
                sRes = getTime(dateOld);
                break;
        }
        return sRes;
    }

    // 本地时区下自1970-01-01起的天数
    private static long localDayIndex(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adds the zone offset and the daylight-saving offset in force at that instant, turning
        // UTC milliseconds into local wall-clock milliseconds since the epoch.
        long local = date.getTime() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        long dayMs = 24L * 60 * 60 * 1000;
        // Floor division, because plain division rounds negative values toward zero. For example,
        // local -1 gives (-1 - 86,400,000 + 1) / 86,400,000 = -1, the day before day 0.
        return local >= 0 ? local / dayMs : (local - dayMs + 1) / dayMs;
    }

    // 获取HH:mm格式的时间
    public static String getHourAndMin(Date date) {
        // 24-hour clock with zero-padded fields, so 8:05 pm gives 20:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(date);
    }

    // 得到yy-MM-dd HH:mm格式的时间
    public static String getTime(Date date) {
        // Two-digit year, used as the fallback for older dates in getChatTime and parseDate.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());
        return format.format(date);
    }

    // 获取yy-MM-dd HH:mm:ss格式的时间
    public static String getTime_New(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault()); // 24小时制
        return format.format(date);
    }

    // 将时间格式化为 今天：HH:mm 或 昨天: HH:mm
    // 或 前天：HH:mm 或 yy-MM-dd HH:mm
    public static String parseDate(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date d = format.parse(dateStr);
            long dateNum = d.getTime();
            Date date = DateUtil.strToDate(dateStr, DATE_FORMAT_SECOND);
            Calendar cd = Calendar.getInstance();
            // startDateNum is the milliseconds elapsed since local midnight; at 10:00:00 it is
            // 36,000,000.
            long startDateNum = (cd.get(Calendar.HOUR_OF_DAY) * 3600
                    + cd.get(Calendar.MINUTE) * 60 + cd.get(Calendar.SECOND)) * 1000;// 获取今天已经过去的时间，单位为ms
            long lastDateNum = cd.getTimeInMillis() - dateNum; // 返回从当前时间和给定时间相差的时间数，单位为ms
            // At 10:00, a timestamp 11 hours old (lastDateNum 39,600,000) is beyond midnight but
            // within one more day, so it is labelled 昨天. Unlike getChatTime, no space separates
            // the label and the time.
            if (lastDateNum < startDateNum) { // 今天
                return "今天" + getHourAndMin(date);
            } else if (lastDateNum < startDateNum + 1000 * 60 * 60 * 24) {// 昨天
                return "昨天" + getHourAndMin(date);
            } else if (lastDateNum < startDateNum + 1000 * 60 * 60 * 24 * 2) {// 前天
                return "前天" + getHourAndMin(date);
            } else {// 时间小于前天
                return getTime(date);
            }
        } catch (Exception e) {
            // Any exception, parse failure included, is logged and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param sdate
     * @param EDate
     * @param nSpecifiedDate
     * 现在的时间
     * @return 指定的时间是否在开始和结束时间中间 true，在；false在开始时间之前，或结束时间之后。
     */
    public static boolean compareDate(String sdate, String EDate, Date nSpecifiedDate) {
        Date sd = getStringToDate(sdate);
        Date ed = getStringToDate(EDate);
        // Both bounds are inclusive; a bound that fails to parse becomes the current time through
        // getStringToDate.
        return nSpecifiedDate.getTime() >= sd.getTime()
                && nSpecifiedDate.getTime() <= (ed.getTime());
    }

    /**
     * 将指定的日期转换成字符串形式
     *
     * @param nSpecifiedDate 指定的日期
     * @return String
     */
    public static String parseDate(Date nSpecifiedDate) {
        StringBuffer nVal = new StringBuffer();
        // %tY gives the four-digit year and %tm the zero-padded two-digit month, so the text reads
        // like yyyy年/MM月.
        nVal.append(String.format("%tY", nSpecifiedDate));
        nVal.append("年/");
        nVal.append(String.format("%tm", nSpecifiedDate));
        nVal.append("月");
        return nVal.toString();
    }

    /**
     * 将指定的日期转换成字符串形式 2012-01
     *
     * @param nSpecifiedDate 指定的日期
     * @return String
     */
    public static String parseDateCs(Date nSpecifiedDate) {
        StringBuffer nVal = new StringBuffer();
        // Same two fields joined by a hyphen.
        nVal.append(String.format("%tY", nSpecifiedDate));
        nVal.append("-");
        nVal.append(String.format("%tm", nSpecifiedDate));
        return nVal.toString();
    }

    public static int getDays(Calendar nSpecifiedCalendar) {
        String str_year = String.format("%tY", nSpecifiedCalendar.getTime());
        // %tm yields "01" to "12", and parseInt turns it into the 1-based month that getDays(int,
        // int) expects.
        String str_mon = String.format("%tm", nSpecifiedCalendar.getTime());
        return getDays(Integer.parseInt(str_year), Integer.parseInt(str_mon));
    }

    /**
     * 根据年、月获取对应的月份天数
     *
     */
    public static int getDays(int year, int month) {
        // 每月多少天
        int Days_Month[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // 闰年每月多少天
        int Days_Current_Month[] = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Stays 0 for a month outside 1 to 12, and that 0 is returned.
        int days = 0;
        // Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400, is leap, so
        // 2000 has a 29-day February and 1900 does not.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            // 闰年
            if (month > 0 && month <= 12) {
                days = Days_Current_Month[month - 1];
            }
        } else {
            if (month > 0 && month <= 12) {
                days = Days_Month[month - 1];
            }
        }
        return days;
    }

    public static String getDateBeforeMonth(Calendar nSpecifiedCalendar) {
        // Only formats the calendar's current month; any shift must already have been applied, for
        // example with getCurrentCaladd or getCurrentCaldel. getDateAfterMonth does the same.
        return parseDate(nSpecifiedCalendar.getTime());
    }

    public static String getDateAfterMonth(Calendar nSpecifiedCalendar) {
        return parseDate(nSpecifiedCalendar.getTime());
    }

    public static Calendar getCurrentCaladd(Calendar nSpecifiedCalendar,
                                            int nIncrement) {
        // Changes the passed Calendar in place and returns the same object. Calendar.add carries
        // into the year, so adding 1 to December gives January of the next year.
        nSpecifiedCalendar.add(Calendar.MONTH, nIncrement);
        return nSpecifiedCalendar;
    }

    public static Calendar getCurrentCaldel(Calendar nSpecifiedCalendar,
                                            int nIncrement) {
        // Negates nIncrement and reuses Calendar.add, so it also moves the caller's Calendar in
        // place.
        nSpecifiedCalendar.add(Calendar.MONTH, 0 - nIncrement);
        return nSpecifiedCalendar;
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss格式的当前时间
     * @return
     */
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 得到yyyy-MM-dd格式的时间
     */
    public static String getDate(Date date) {
        // No Locale is passed, so the default locale applies.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(date);
    }

    /**
     * 得到yyyy-MM-dd HH:mm格式的时间
     */
    public static String getDateTime(Date date) {
        SimpleDateFormat format_second = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return format_second.format(date);
    }

    /**
     * 日调整
     */
    public static String addDay(String dateStr, int amount) {
        try {
            // Parsing, shifting and formatting all use yyyy-MM-dd. Calendar.add rolls across month
            // and year ends, a negative amount goes backwards, and any parse error returns null.
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
            Calendar cd = Calendar.getInstance();
            cd.setTime(format.parse(dateStr));
            cd.add(Calendar.DATE, amount);
            return format.format(cd.getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取星座
     * @param month
     * @param day
     * @return
     */
    public static String getStarSeat(int month, int day) {
        String starSeat = "";
        // Ranges are checked in order, each covering the end of one month and the start of the
        // next. Anything left unmatched becomes 双鱼座: February 19 to March 20, and also any
        // out-of-range month or day.
        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            starSeat = "白羊座";
        } else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            starSeat = "金牛座";
        } else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            starSeat = "双子座";
        } else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            starSeat = "巨蟹座";
        } else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            starSeat = "狮子座";
        } else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            starSeat = "处女座";
        } else if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            starSeat = "天秤座";
        } else if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            starSeat = "天蝎座";
        } else if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            starSeat = "射手座";
        } else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            starSeat = "摩羯座";
        } else if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            starSeat = "水瓶座";
        } else {
            starSeat = "双鱼座";
        }

        return starSeat;
    }

    public void changeDateFormat(String date_format) {
    }
}
