/*
 * Shows the screen for publishing a parking space for shared rental and sends the filled-in form
 * to the presenter. The space's identity comes from the launching intent. The user enters a
 * description, sharer name and phone, picks a date range, a daily time window, either every day or
 * chosen weekdays, and an hourly price. The click handling lives in separate listener classes in
 * this package. Each listener reads and writes this activity's package-private views and fields
 * directly and calls back into its picker, price and weekday helpers. When publishing succeeds,
 * publisShareSuc opens the share-record screen, sets RESULT_OK and finishes.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.DateUtil;
import com.us150804.youlife.app.widget.CustomDialog;
import com.us150804.youlife.shareparking.di.component.DaggerRentParkingComponent;
import com.us150804.youlife.shareparking.di.module.RentParkingModule;
import com.us150804.youlife.shareparking.mvp.contract.RentParkingContract;
import com.us150804.youlife.shareparking.mvp.presenter.RentParkingPresenter;
import com.us150804.youlife.shareparking.mvp.view.activity.adapter.WeekAdapter;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@Route(path = "/shareparking/rentparkingactivity")
public class RentParkingActivity extends USBaseActivity<RentParkingPresenter> implements RentParkingContract.View {

    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvEveryDay)
    TextView tvEveryDay;
    @BindView(R.id.tvEveryWeek)
    TextView tvEveryWeek;
    @BindView(R.id.etStartPeople)
    EditText etStartPeople;
    @BindView(R.id.etSharePhone)
    EditText etSharePhone;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvWeek)
    GridView tvWeek;
    @BindView(R.id.tvRent)
    TextView tvRent;
    @BindView(R.id.tvParkingName)
    TextView tvParkingName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private FgmtNavTitle fgmtNavTitle;

    private Intent intent;
    /**
     * Hourly price chosen in choicePrice; -1 means none has been picked yet, and the submit
     * listener blocks publishing until it changes to 1, 2 or 3.
     */
    int price = -1;
    int sharedatetype = 0;//0 每天 1 每周
    /**
     * Weekday entries shared by the grid adapter, the weekday click listener and the submit
     * listener; each map holds a "name" such as "周一" and a "choice" of "0" or "1".
     */
    List<Map<String, String>> listWeed = new ArrayList<Map<String, String>>();
    WeekAdapter weekAdapter;

    // 共享车位信息相关
    String communityId;//小区id
    String communityName;//小区名称
    String parkinglotid;//车库id
    String parkingspaceid;//车位id
    String name;//车位名称

    // 日历相关
    int year;
    /**
     * Filled from Calendar.MONTH, which is zero-based, so every listener adds 1 before handing it
     * to a date picker.
     */
    int month;
    int day;
    int hour;
    int minute;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter; initViewData calls
        // mPresenter.getWeeks(), so it relies on this injection having happened.
        DaggerRentParkingComponent
                .builder()
                .appComponent(appComponent)
                .rentParkingModule(new RentParkingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rent_parking;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // Fills listWeed and weekAdapter before initListener attaches the listeners that later
        // read them.
        initViewData();
        initListener();
    }

    // 供同包的监听器调用 presenter
    RentParkingPresenter getRentParkingPresenter() {
        return mPresenter;
    }

    /**
     * Sets up the title fragment; only the left button does anything, and it closes the screen
     * without publishing.
     */
    private void initTitle() {
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("发布共享");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    private void initViewData() {
        intent = getIntent();
        communityId = intent.getStringExtra("communityId");
        communityName = intent.getStringExtra("communityName");
        // The space id arrives under the extra "id"; publisShareSuc passes it on under the same
        // key.
        parkingspaceid = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        parkinglotid = intent.getStringExtra("parkinglotid");

        tvParkingName.setText(name);

        // Snapshots the current date and time once; the listeners use these values as picker
        // defaults and as the earliest selectable start date.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        etDescribe.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows 20 minus the length captured in beforeTextChanged.
                tvNumber.setText(20 - (temp.length()) + "");
            }
        });

        // Copies the presenter's weekday list into listWeed, which the adapter then displays;
        // toggles made later change these same maps.
        listWeed.addAll(mPresenter.getWeeks());
        weekAdapter = new WeekAdapter(this);
        tvWeek.setAdapter(weekAdapter);
        weekAdapter.setData(listWeed);

        // Placeholder text shown until choicePrice replaces it with the chosen rate.
        tvPrice.setText(Html.fromHtml("<font color='#9B9B9B'>金额</font><font color='#4A4A4A'> 元/小时</font>"));
    }

    /* ----------------------------------选择器相关开始-------------------------------------------*/


    /**
     * 选择日期格式 年月日，带滚动效果
     */
    final DatePicker initPickerDate(boolean isStart, int selYear, int selMonth, int selDay,
                                    int startYear, int startMonth, int startDay) {
        // Shows the picker, then attaches the callback; the picked day is written as
        // "year-month-day", which the date listeners later split on "-".
        DatePicker picker = new DatePicker(this);
        picker.setOffset(3);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(startYear, startMonth, startDay);//起始日期
        picker.setSelectedItem(selYear, selMonth, selDay);
        picker.show();
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                String startDate = tvStartDate.getText().toString().trim();
                String endDate = tvEndDate.getText().toString().trim();
                if (isStart) {
                    if (TextUtils.isEmpty(endDate)) {
                        tvStartDate.setText(date);
                    } else {
                        // If compareDate returns 1 for the new start against the current end, the
                        // end date is cleared and the start is still set, so the user must pick
                        // the end again.
                        if (DateUtil.INSTANCE.compareDate(date, endDate, "yyyy-MM-dd") == 1) {
                            ToastUtils.showShort("开始日期不能大于结束日期");
                            tvEndDate.setText("");
                        }
                        tvStartDate.setText(date);
                    }
                } else {
                    // No check is needed here because the end-date listener starts the picker's
                    // range at the start date.
                    tvEndDate.setText(date);
                }
            }
        });
        return picker;
    }

    /**
     * 根据给定的 hour 和 minute 弹出时间选择框
     */
    final void initTimPicker(boolean isStart, int selHour, int selMinute,
                             int startHour, int startMinute,
                             int endHour, int endMinute) {
        // The selected item and the range both come from the calling listener; isStart decides
        // which text field the callback writes.
        TimePicker picker = new TimePicker(this);
        picker.setOffset(3);
        picker.setGravity(Gravity.BOTTOM);
        picker.setSelectedItem(selHour, selMinute);
        picker.setRangeStart(startHour, startMinute);
        picker.setRangeEnd(endHour, endMinute);
        picker.show();
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (isStart) {
                    String endTime = tvEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(endTime)) {
                        // Compares hours first: for an end of "10:15", a new start of "10:00"
                        // gives a difference of 0, so the end time is cleared.
                        if (Integer.parseInt(endTime.split(":")[0]) - Integer.parseInt(hour) < 1) {
                            ToastUtils.showShort("最小区间为1小时");
                            tvEndTime.setText("");
                        } else {
                            // With exactly one hour between the hours, the minutes decide: end
                            // "11:20" and new start "10:40" gives 20 < 40, so the end time is
                            // cleared; start "10:00" with end "11:00" keeps it.
                            if ((Integer.parseInt(endTime.split(":")[0]) - Integer.parseInt(hour) == 1 &&
                                    Integer.parseInt(endTime.split(":")[1]) < Integer.parseInt(minute))) {//防止不足1小时的情况
                                ToastUtils.showShort("最小区间为1小时");
                                tvEndTime.setText("");
                            }
                        }
                    }
                    tvStartTime.setText(hour + ":" + minute);
                } else {
                    tvEndTime.setText(hour + ":" + minute);
                }
            }
        });
    }

    /* ----------------------------------选择器相关结束-------------------------------------------*/

    private void initListener() {
        //选择开始日期
        tvStartDate.setOnClickListener(new RentParkingStartDateListener(this));

        //选择结束日期
        tvEndDate.setOnClickListener(new RentParkingEndDateListener(this));

        //选择开始时间
        tvStartTime.setOnClickListener(new RentParkingStartTimeListener(this));

        //选择结束时间
        tvEndTime.setOnClickListener(new RentParkingEndTimeListener(this));

        //每天
        tvEveryDay.setOnClickListener(new RentParkingEveryDayListener(this));

        //每周
        tvEveryWeek.setOnClickListener(new RentParkingEveryWeekListener(this));

        //星期具体值
        tvWeek.setOnItemClickListener(new RentParkingWeekItemListener(this));

        //共享金额
        tvPrice.setOnClickListener(new RentParkingPriceListener(this));

        //立即发布
        tvRent.setOnClickListener(new RentParkingSubmitListener(this));
    }

    /**
     * Bottom dialog offering 1, 2 or 3 yuan per hour; cancel closes it and leaves price and the
     * label unchanged.
     */
    final void choicePrice() {
        CustomDialog dialog = new CustomDialog(this,
                R.layout.share_park_choice_price,
                new int[]{R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvCancle},
                -1,
                false,
                true,
                Gravity.BOTTOM,
                true);

        dialog.setOnDialogItemClickListener(((dlg, view) -> {
            switch (view.getId()) {
                case R.id.tvOne:
                    tvPrice.setText(Html.fromHtml("<font color='#4A4A4A'>1 元/小时</font>"));
                    price = 1;
                    dialog.dismiss();
                    break;
                case R.id.tvTwo:
                    tvPrice.setText(Html.fromHtml("<font color='#4A4A4A'>2 元/小时</font>"));
                    price = 2;
                    dialog.dismiss();
                    break;
                case R.id.tvThree:
                    tvPrice.setText(Html.fromHtml("<font color='#4A4A4A'>3 元/小时</font>"));
                    price = 3;
                    dialog.dismiss();
                    break;
                case R.id.tvCancle:
                    dialog.dismiss();
                    break;
            }
        }));

        dialog.show();
    }

    // 将星期转换成数字
    final String convertWeek(String name) {
        String num = "";
        switch (name) {
            case "周一":
                num = "1";
                break;
            case "周二":
                num = "2";
                break;
            case "周三":
                num = "3";
                break;
            case "周四":
                num = "4";
                break;
            case "周五":
                num = "5";
                break;
            case "周六":
                num = "6";
                break;
            case "周日":
                num = "7";
                break;
        }
        return num;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 发布共享成功 跳转到共享记录界面
     */
    @Override
    public void publisShareSuc() {
        // Opens the share-record screen for this space, then reports success to the caller and
        // closes this screen.
        ARouter.getInstance()
                .build("/shareparking/shareorderactivity")
                .withString("id", parkingspaceid)
                .navigation();
        setResult(RESULT_OK);
        killMyself();
    }
}
