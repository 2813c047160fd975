/*
 * Lets the user pick a start and end date for a renewal and submits them through
 * MePresenters.renewResidencePower. setUpContentView reads an id, an isnew flag and a time string
 * from the launching Intent, fills in the start as that time plus one day and the end as that time
 * plus one month, and makes both date fields open selectData. selectData opens a UIPickerView
 * seeded from the tapped field's text, and the shared isStartDate flag decides which field gets
 * the picked date. The title bar's right button checks both dates before submitting, and
 * viewGoNext posts a success event and closes the page.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 续期页面
 * </pre>
 */

public class Room_ReletActivity extends USBaseActivity implements TViewUpdate {

    private TextView Car_Relet_Edt_StartTime;

    private TextView Car_Relet_Edt_EndTime;

    private FgmtNavTitle_parking fgmtNavTitle;

    private FragmentManager fm;

    /**
     * Read only in the catch branch below, where today's values replace these defaults.
     */
    private int nowYear = 2016;

    private int nowMonth = 1;

    private int nowDay = 8;


    /**
     * Initial selection for the picker, rewritten by each selectData call; mMonth holds the
     * 1-based month as written in the text.
     */
    private int mDay = 1;

    private int mMonth = 1;

    private int mYear = 1996;

    /**
     * Created once during setup, so it gives the time the page opened, not the time of a later
     * tap.
     */
    private Calendar calendar;

    /**
     * Set by whichever date field was tapped and read later by the picker callback to choose the
     * field that receives the date.
     */
    boolean isStartDate = false;

    private Intent intent;

    private String StartDate = "";

    /**
     * Passed unchanged to renewResidencePower together with isNew, which defaults to 0 when the
     * extra is absent.
     */
    private String id = "";

    private int isNew;

    private MePresenters mePresenters;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room__relet);
        mePresenters = new MePresenters(this, this);
        // 初始化控件
        initDate();

        calendar = Calendar.getInstance();
        try {
            intent = getIntent();
            id = intent.getStringExtra("id");
            isNew = intent.getIntExtra("isnew", 0);
            StartDate = intent.getStringExtra("time");
            // addDay returns null instead of throwing when the string does not parse.
            Car_Relet_Edt_StartTime.setText(addDay(StartDate,1));
        } catch (Exception e) {
            nowYear = calendar.get(Calendar.YEAR);
            nowMonth = calendar.get(Calendar.MONTH);
            nowDay = calendar.get(Calendar.DATE);
            Car_Relet_Edt_StartTime.setText(nowYear + "-" + nowMonth + "1-" + nowDay);
        }

        // Built from the raw Intent time, not from the displayed start: for a time T, the start
        // shows T plus one day and the end shows T plus one month.
        Car_Relet_Edt_EndTime.setText(addmonth(StartDate, 1));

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

    private void initDate() {
        // 初始化标题
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("续期", "完成");

        // 标题动作监听
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {
                // 完成按键响应
                String time1 = Car_Relet_Edt_StartTime.getText().toString();
                String time2 = Car_Relet_Edt_EndTime.getText().toString();
                if (time1 != null && time1.length() > 0) {
                    if (time2 != null && time2.length() > 0) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date dt1 = simpleDateFormat.parse(Car_Relet_Edt_StartTime.getText().toString());
                            Date dt2 = simpleDateFormat.parse(Car_Relet_Edt_EndTime.getText().toString());
                            // Only a strictly positive difference submits, so equal start and end
                            // dates are refused; a parse failure is only logged, with no message
                            // to the user.
                            long l = dt2.getTime() - dt1.getTime();
                            if (l > 0) {
                                mePresenters.renewResidencePower(id, isNew, time1, time2);
                            } else {
                                ToastUtils.showShort("结束日期应大于开始日期");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort("请选择结束日期");
                    }
                } else {
                    ToastUtils.showShort("请选择开始日期");
                }

            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
        });


        // The click handler above reads these views only when tapped, so finding them after the
        // listener is set is enough.
        Car_Relet_Edt_StartTime = (TextView) findViewById(R.id.Car_Relet_Edt_StartTime);
        Car_Relet_Edt_EndTime = (TextView) findViewById(R.id.Car_Relet_Edt_EndTime);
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

    /**
     * 选择时间
     */
    final void selectData() {
        //获取系统时间
        int nowyear = calendar.get(Calendar.YEAR);

        String time;

        if (isStartDate) {
            time = Car_Relet_Edt_StartTime.getText().toString();
        } else {
            time = Car_Relet_Edt_EndTime.getText().toString();
        }

        if (time != null && !time.equals("")) {
            try {
                // The negative limit keeps trailing empty parts; text with fewer than three parts
                // or a non-numeric part throws, which is only logged and leaves the values not yet
                // parsed as they were.
                String[] str = time.split("-", -2);
                mYear = Integer.parseInt(str[0]);
                mMonth = Integer.parseInt(str[1]);
                mDay = Integer.parseInt(str[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added to match the 1-based month parsed from
            // text.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        UIPickerView uiPickerView = new UIPickerView(this);

        String timeType = isStartDate ? "开始日期" : "结束日期";
        // Years offered run from the current year to 83 years later; mMonth - 1 turns the month
        // back to zero-based form, so text month 07 is passed as 6.
        uiPickerView.initTimePicker(nowyear, nowyear + 83, mYear, mMonth - 1, mDay, timeType,
                new boolean[]{true, true, true, false, false, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves both fields untouched.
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

    /**
     * 添加时间
     */
    public static String addDay(String date, int num) {
        SimpleDateFormat format = null;
        Calendar startDT = null;
        String endDate = null;
        // Parses the date as yyyy-MM-dd, moves it by num days with Calendar carrying over months
        // and years, and formats it back; any failure, including a null date, gives null.
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            startDT = Calendar.getInstance();
            startDT.setTime(format.parse(date)); //初始日期
            startDT.add(Calendar.DAY_OF_MONTH, num);
            endDate = format.format(startDT.getTime());
            return endDate;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 添加时间
     */
    public static String addmonth(String date, int num) {
        SimpleDateFormat format = null;
        Calendar startDT = null;
        String endDate = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            startDT = Calendar.getInstance();
            startDT.setTime(format.parse(date)); //初始日期
            // Adding a month clamps the day to the target month's length, so day 31 moved into a
            // 30-day month lands on day 30.
            startDT.add(Calendar.MONTH, num);
            endDate = format.format(startDT.getTime());
            return endDate;
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public void viewGoNext(Message msg) {
        // Only what 0 is handled: it posts an empty-string event tagged xuzusuccess on the default
        // EventBus and closes the page.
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
    public Context getContext() {
        return null;
    }


}
