/*
 * Lets the user renew a parking-space lease. The start and end fields are prefilled from the
 * "time" extra, and tapping either field opens a date picker seeded from that field's own text.
 * The title bar's right button checks the two dates and sends id, start, end and rent to
 * MePresenters. The shared isStartDate flag tells the picker callback which field to fill. A reply
 * in viewGoNext with what 0 broadcasts "xuzusuccess" and closes the screen.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 车位续租页面: renews the lease of parking space "id" from the day after "time".
 * </pre>
 */
public class Car_ReletActivity extends USBaseActivity implements TViewUpdate {

    private TextView Car_Relet_Edt_StartTime;

    private TextView Car_Relet_Edt_EndTime;

    private FgmtNavTitle_parking fgmtNavTitle;

    /**
     * Captured once at setup, so the picker's current year and fallback date are those of when the
     * screen opened, not when a field is tapped.
     */
    private Calendar calendar;

    /**
     * Each field's click listener writes this just before selectData, and the picker callback
     * reads it only when a date is chosen, so it decides which field receives the value.
     */
    boolean isStartDate = false;

    private String id = "";

    private String rent;

    private MePresenters mePresenters;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room__relet);
        mePresenters = new MePresenters(this, this);
        calendar = Calendar.getInstance();
        Car_Relet_Edt_StartTime = (TextView) findViewById(R.id.Car_Relet_Edt_StartTime);
        Car_Relet_Edt_EndTime = (TextView) findViewById(R.id.Car_Relet_Edt_EndTime);

        // getStringExtra returns null when the extra is missing, which replaces the empty default
        // of id.
        id = getIntent().getStringExtra("id");
        rent = getIntent().getStringExtra("rent");
        String time = getIntent().getStringExtra("time");
        // Same dates as the room renewal: from the day after the current end, for one month.
        Car_Relet_Edt_StartTime.setText(Room_ReletActivity.addDay(time, 1));
        Car_Relet_Edt_EndTime.setText(Room_ReletActivity.addmonth(time, 1));

        fgmtNavTitle = (FgmtNavTitle_parking) getSupportFragmentManager().findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("续租", "完成");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {
                submit();
            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
        });

        Car_Relet_Edt_StartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDate = true;
                selectData();
            }
        });
        Car_Relet_Edt_EndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDate = false;
                selectData();
            }
        });
    }

    private void submit() {
        String time1 = Car_Relet_Edt_StartTime.getText().toString();
        String time2 = Car_Relet_Edt_EndTime.getText().toString();
        // Empty text blocks submission with a toast, and only the first missing field is reported.
        if (time1.length() == 0) {
            ToastUtils.showShort("请选择开始日期");
            return;
        }
        if (time2.length() == 0) {
            ToastUtils.showShort("请选择结束日期");
            return;
        }
        // compare_date gives -1 for equal dates and 0 when a date does not parse
        int order = DateUtil.compare_date(time2, time1);
        // Only a result of 1 sends the renewal; every other result shows the end-must-be-later
        // toast.
        if (order == 1) {
            mePresenters.renewParkingaAreaPower(id, time1, time2, rent);
        } else {
            ToastUtils.showShort("结束日期应大于开始日期");
        }
    }

    /**
     * 选择时间
     */
    final void selectData() {
        // nowyear stays the calendar year, while year, month and day start as the calendar date
        // and are overwritten by the field's text when it parses. month is 1-based here and goes
        // back to 0-based in the picker call.
        int nowyear = calendar.get(Calendar.YEAR);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String time = isStartDate ? Car_Relet_Edt_StartTime.getText().toString() : Car_Relet_Edt_EndTime.getText().toString();
        if (time.length() > 0) {
            try {
                // A negative limit keeps trailing empty parts. Three dash-separated numbers become
                // year, month and day. A two-part text throws an index error after year and month
                // are set, so it keeps them with the calendar's day, and a non-number stops at the
                // first bad part in the same way.
                String[] str = time.split("-", -2);
                year = Integer.parseInt(str[0]);
                month = Integer.parseInt(str[1]);
                day = Integer.parseInt(str[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new picker is built on every tap. Its listener writes the date formatted by
        // DateUtil.getDate into the field chosen by isStartDate, and a null date changes nothing.
        UIPickerView uiPickerView = new UIPickerView(this);
        uiPickerView.initTimePicker(nowyear, nowyear + 83, year, month - 1, day, isStartDate ? "开始日期" : "结束日期",
                new boolean[]{true, true, true, false, false, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                if (date != null) {
                    if (isStartDate) {
                        Car_Relet_Edt_StartTime.setText(DateUtil.getDate(date));
                    } else {
                        Car_Relet_Edt_EndTime.setText(DateUtil.getDate(date));
                    }
                }
            }
        });
    }

    @Override
    public void viewGoNext(Message msg) {
        // Only what 0 counts as success and other values leave the screen open. The empty-string
        // payload is posted under the tag "xuzusuccess" before the activity finishes.
        if (msg.what == 0) {
            EventBus.getDefault().post("", "xuzusuccess");
            finish();
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
