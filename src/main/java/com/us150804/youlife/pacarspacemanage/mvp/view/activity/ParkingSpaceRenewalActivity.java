/*
 * Screen for renewing a parking space lease: it shows a start date one day after the passed-in
 * date, lets the user pick an end date and enter an integer rent, validates them, and hands them
 * to the presenter. The router fills parkingSpaceId and startDate from the intent, so both must be
 * set before initData runs, since initViewData reads startDate. Every click goes through onClick,
 * which sends it past the jump-right check before onClickBody opens the picker or runs validation.
 * On success the screen hands both dates back to its caller with result code 101 and closes.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.pacarspacemanage.di.component.DaggerParkingSpaceRenewalComponent;
import com.us150804.youlife.pacarspacemanage.di.module.ParkingSpaceRenewalModule;
import com.us150804.youlife.pacarspacemanage.mvp.contract.ParkingSpaceRenewalContract;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.ParkingSpaceRenewalPresenter;
import com.us150804.youlife.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

//车位续租视图
@Route(path = "/pacarspacemanage/postRenewal")
public class ParkingSpaceRenewalActivity extends USBaseActivity<ParkingSpaceRenewalPresenter> implements ParkingSpaceRenewalContract.View,View.OnClickListener {
    @BindView(R.id.tvParkSpaceRenewalStartDate)
    TextView tvParkSpaceRenewalStartDate;
    @BindView(R.id.tvParkSpaceRenewalEndDate)
    TextView tvParkSpaceRenewalEndDate;
    @BindView(R.id.etParkSpaceRenewalRent)
    EditText etParkSpaceRenewalRent;
    @BindView(R.id.tvParkSpaceRenewalPost)
    TextView tvParkSpaceRenewalPost;
    //日历
    private Calendar calendar;
    /**
     * Last date parsed by selectData, with a 1-based month. The values persist between picker
     * openings, so a failed parse reuses the previous values.
     */
    private int year = 2019, month = 1, day = 1;
    /**
     * Result code passed to setResult in killMyself; the caller reads useStartDate and useEndDate
     * from the result intent.
     */
    public static final int RENEWPARKINGSPACE_RESULT_CODE = 101;//成功代码

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerParkingSpaceRenewalComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .parkingSpaceRenewalModule(new ParkingSpaceRenewalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        setTitle("续租");
        // initViewData must run first because it creates calendar, which selectData reads when a
        // click opens the picker.
        initViewData();
        initListener();
    }

    private void initViewData() {
        //时间格式化
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        calendar = Calendar.getInstance();
        // Shifts startDate by one day in yyyy-MM-dd form, e.g. "2020-01-31" becomes "2020-02-01",
        // so the renewal starts right after the passed-in date.
        String nextDay = TimeUtils.getString(startDate, simpleDateFormat, 1, TimeConstants.DAY);//取传入日期的后一天作为开始时间
        this.tvParkSpaceRenewalStartDate.setText(nextDay);
    }

    private void initListener() {
        // The start date view gets no listener, so only the end date and submit views reach
        // onClick.
        this.tvParkSpaceRenewalEndDate.setOnClickListener(this);
        this.tvParkSpaceRenewalPost.setOnClickListener(this);
    }

    //车位ID
    @Autowired
    String parkingSpaceId;

    //起始日期
    @Autowired
    String startDate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_parking_space_renewal;
    }

    //日期选择框
    private void selectData(final boolean isStart) {
        // The picker's year range is always the current year through 99 years later, whatever date
        // is preselected.
        int currentYear = calendar.get(Calendar.YEAR);
        String dateString;
        if (isStart) {
            dateString = tvParkSpaceRenewalStartDate.getText().toString();
        } else {
            dateString = tvParkSpaceRenewalEndDate.getText().toString();
        }
        // The end date counts as unset when it is empty or still shows the prompt string; the
        // picker is then seeded from the start date instead.
        if (!TextUtils.isEmpty(dateString) && !dateString.equals("请选择出租结束日期")) {
            try {
                // A negative limit keeps trailing empty pieces, and the parse expects exactly
                // year-month-day. Any other shape throws, is caught, and leaves the old field
                // values.
                String[] splits = dateString.split("-", -2);
                year = Integer.parseInt(splits[0]);
                month = Integer.parseInt(splits[1]);
                day = Integer.parseInt(splits[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String startSpaceDateStr = tvParkSpaceRenewalStartDate.getText().toString();
                String[] splits = startSpaceDateStr.split("-", -2);
                year = Integer.parseInt(splits[0]);
                month = Integer.parseInt(splits[1]);
                // Seeds the picker one day after the start, e.g. "2020-03-05" gives year 2020,
                // month 3, day 6.
                day = Integer.parseInt(splits[2]) + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final UIPickerView uiPickerView = new UIPickerView(this);
        // The picker takes a 0-based month, so month 3 (March) is passed as index 2.
        uiPickerView.initTimePicker(currentYear, currentYear + 99, year, month - 1, day, "结束日期", new boolean[]{true, true, true, false, false, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // Only a non-null selection is written back as text; checkContent and killMyself
                // later read the dates from these views, not from fields.
                if (date != null) {
                    if (isStart) {
                        tvParkSpaceRenewalStartDate.setText(DateUtil.getDate(date));
                    } else {
                        tvParkSpaceRenewalEndDate.setText(DateUtil.getDate(date));
                    }
                }
            }
        });
    }

    //检查数据
    private void checkContent() {
        // Dates are read back as text from the views, so they must stay in yyyy-MM-dd form for
        // isDateOneBigger to parse them.
        String startDate = tvParkSpaceRenewalStartDate.getText().toString();//租用开始时间
        String endDate = tvParkSpaceRenewalEndDate.getText().toString();//租用结束时间
        String commonRentAmount = etParkSpaceRenewalRent.getText().toString();//出租价格
        // The checks run in a fixed order (end date chosen, rent entered, end after start, rent an
        // integer), and only the first failure is shown.
        if (TextUtils.isEmpty(endDate) || endDate.equals("请选择出租结束日期")) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(commonRentAmount)) {
            ToastUtils.showShort("请输入共享租金");
            return;
        }
        // Equal dates are rejected too. If either date fails to parse, the check returns false and
        // submission continues.
        if (isDateOneBigger(startDate, endDate)) {//开始时间不早于结束时间
            ToastUtils.showShort("结束日期必须大于开始日期");
            return;
        }
        int amount;
        try {
            // Only whole numbers pass: "12.5" or a value beyond the int range throws and shows the
            // invalid-rent toast.
            amount = Integer.valueOf(commonRentAmount);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的共享租金");
            return;
        }
        // Sends the parking space id passed in from the intent, along with the start date as it is
        // displayed.
        mPresenter.renewParkingSpace(parkingSpaceId, startDate, endDate, amount);
    }


    /**
     * @Description : 判断时间大小
     * @params : [str1, str2]
     * @return : boolean true: 2 <= 1; false: 2 > 1;
     */
    public boolean isDateOneBigger(String str1, String str2) {
        // Stays false when either string fails to parse, since the comparison then never runs.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1 != null && dt2 != null) {
            // The result is true when the first date is the same as or later than the second, e.g.
            // "2020-03-05" against "2020-03-05" gives true.
            if (dt1.getTime() > dt2.getTime() || dt1.getTime() == dt2.getTime()) {
                isBigger = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                isBigger = false;
            }
        }
        return isBigger;
    }

    //续租成功,退出续租界面
    @Override
    public void renewParkingSpaceSuccess() {
        // Closing through killMyself means the caller receives the renewed dates along with the
        // result code.
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
        // Returns the displayed text even if the end date was never chosen, so the caller may
        // receive the prompt string.
        Intent intent = new Intent();
        intent.putExtra("useStartDate", tvParkSpaceRenewalStartDate.getText().toString());
        intent.putExtra("useEndDate", tvParkSpaceRenewalEndDate.getText().toString());
        setResult(RENEWPARKINGSPACE_RESULT_CODE, intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /***************************************拦截器******************************************/
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingSpaceRenewalActivity.java", ParkingSpaceRenewalActivity.class);
        // Builds once, in the static initializer, the descriptor of the onClick method that every
        // click's join point refers to.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.pacarspacemanage.mvp.view.activity.ParkingSpaceRenewalActivity", "android.view.View", "v", "", "void"), 107);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // Each click wraps the view in a new join point, and the advice reads the clicked view
        // back from the join point's arguments.
        JoinPoint generate = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, generate, AspectT.aspectOf(), (ProceedingJoinPoint) generate);
    }

    //跳转权限校验未拦截时才执行点击
    private static final void onClickAroundAdvice(ParkingSpaceRenewalActivity parkingSpaceRenewalActivity, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint2) {
        Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
        View clickedView = (View) joinPoint2.getArgs()[0];
        // A view with no aspect tag skips the check and its click always runs. A tagged view runs
        // its click only when verifyJumpRight returns false.
        String aspectTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(aspectTag)) {
            onClickBody(parkingSpaceRenewalActivity, v, joinPoint2);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), aspectTag)) {
            onClickBody(parkingSpaceRenewalActivity, v, joinPoint2);
        }
    }

    private static final void onClickBody(ParkingSpaceRenewalActivity parkingSpaceRenewalActivity, View v, JoinPoint joinPoint) {
        // Only the end date and submit views are handled; any other id, including the start date
        // view, does nothing.
        switch (v.getId()) {
            case R.id.tvParkSpaceRenewalEndDate:
                parkingSpaceRenewalActivity.selectData(false);
                break;
            case R.id.tvParkSpaceRenewalPost:
                parkingSpaceRenewalActivity.checkContent();
                break;
            default:
                break;
        }
    }
    /***************************************拦截器******************************************/
}
