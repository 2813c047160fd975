/*
 * Builds a date-only picker bound to a TextView. The view starts with today's date, the picker
 * ranges from the start of 1980 to the start of 2050, and each chosen value is written back into
 * the view. The static fields hold the formatted bounds and the last picker built, so initDate
 * must run before they are read.
 */
package com.us150804.youlife.pacarspacemanage.util;

import android.content.Context;
import android.widget.TextView;

import com.us150804.youlife.pacarspacemanage.view.CustomDatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePicterUtil {
    private String timeNow = "";
    private static String now;
    private static String now2;

    private static CustomDatePickerView customDatePickerView2;

    public static CustomDatePickerView initDatePicker(Context context, final TextView tv_end_time) {
        initDate();
        // Splitting the "yyyy-MM-dd HH:mm" text at the space keeps only the date part. The same
        // split is applied to values the picker returns.
        tv_end_time.setText(now2.split(" ")[0]);
        customDatePickerView2 = new CustomDatePickerView(context, new CustomDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_end_time.setText(time.split(" ")[0]);
            }
        }, "1980-01-01 00:00", now);

        customDatePickerView2.showSpecificTime(false);
        customDatePickerView2.setIsLoop(true);
        return customDatePickerView2;
    }

    public static void initDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date = sdf.parse("2050-01-01 00:00");

            now = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        now2 = sdf.format(new Date());
    }
}
