/*
 * Lets the user renew a parking space rental by choosing a new end date. setUpContentView reads
 * the space id and the previous end date from the intent. initView then shows the start date as
 * the day after that end date. Clicks pass through onClickAdvice's permission check to
 * performOnClick. The end-date label opens a date picker through selectData. The submit label
 * validates the two dates with isDateOneBigger before calling CarSpaceApi. The reply arrives as a
 * Message in setViewContent: on code "0" it returns both dates under RENEWPARKINGSPACE_RESULT_CODE
 * and finishes the activity.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.pacarspacemanage.view.CustomDatePickerView;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 续租日期（车位续租）
 */

public class CarSpaceRenewActivity extends USBaseActivity implements View.OnClickListener {
    private TextView tvRenewStartDate;
    private TextView tvRenewEndDate;
    private TextView tvRerentSubmit;
    private CustomDatePickerView customDatePickerView;
    /**
     * The previous end date, passed in as the "time" extra. It feeds DateUtil.addDay to produce
     * the start date. selectData and isDateOneBigger read the dates as year-month-day joined by
     * "-".
     */
    private String preUseEndDate;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fragmentManager;
    /**
     * Taken from the "id" extra, and 0 when that extra is absent. It is sent to CarSpaceApi as a
     * string.
     */
    private int parkingSpaceId;
    private Calendar calendar;
    /**
     * These are the picker's initial year, month and day. selectData overwrites them on every
     * call, so these defaults only matter before the first call.
     */
    private int mYear = 1996;
    private int mMonth = 1;
    private int mDay = 1;
    private static final String TAG = CarSpaceRenewActivity.class.getSimpleName();// 打印日志的标签
    /**
     * The caller can match this result code to read the "useStartDate" and "useEndDate" extras.
     */
    public static final int RENEWPARKINGSPACE_RESULT_CODE = 101;//renewparkingspace returnCode

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Built once when the class loads and reused for every click's join point.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CarSpaceRenewActivity.java", CarSpaceRenewActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.pacarspacemanage.activity.CarSpaceRenewActivity", "android.view.View", "v", "", "void"), 135);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) (joinPoint));
    }

    // 点击前先校验跳转权限，校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(CarSpaceRenewActivity carSpaceRenewActivity, View v, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        String jumptoAuth = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(jumptoAuth)) {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumptoAuth)) {
                performOnClick(carSpaceRenewActivity, v, proceedingJoinPoint);
            }
        } else {
            performOnClick(carSpaceRenewActivity, v, proceedingJoinPoint);
        }

    }

    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renewparkingspace);
        // getIntExtra returns 0 when "id" is missing. getStringExtra returns null when "time" is
        // missing.
        parkingSpaceId = getIntent().getIntExtra("id", 0);
        preUseEndDate = getIntent().getStringExtra("time");
        fragmentManager = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fragmentManager.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("续租", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });

        // Calls the private no-argument initView, not the overridden initView(Bundle).
        initView();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void initView() {
        calendar = Calendar.getInstance();
        tvRenewStartDate = (TextView) findViewById(R.id.tvRenewStartDate);
        tvRenewEndDate = (TextView) findViewById(R.id.tvRenewEndDate);
        tvRerentSubmit = (TextView) findViewById(R.id.tvRerentSubmit);
        tvRenewEndDate.setOnClickListener(this);
        tvRerentSubmit.setOnClickListener(this);
        // Calls the private no-argument initData, not the overridden initData(Bundle).
        initData();
    }

    private void initData() {
        tvRenewStartDate.setText(DateUtil.addDay(preUseEndDate, 1));// 从上一个页面传过来的 end_date加一天
    }

    @Override
    public void setViewShow(Message msg) {
        // Only what 0 shows the failure toast; other message codes are ignored here.
        if (msg.what == 0) {
            ToastUtils.showShort("续租失败，请稍后再试！");
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        if (msg.what == 0) {
            try {
                // msg.obj is serialized back to JSON so that "code" can be read. A missing "code"
                // throws JSONException, which is caught and only printed, so the page stays open.
                String jsonResult = GsonTools.toJson(msg.obj);
                JSONObject jsonObject = new JSONObject(jsonResult);
                String returnCode = jsonObject.getString("code");// 接口请求数据返回结果 0表示请求没有问题
                // The extras carry the dates exactly as the labels display them, which are the
                // same values that were submitted.
                Intent intent = new Intent();
                intent.putExtra("useStartDate", tvRenewStartDate.getText().toString());
                intent.putExtra("useEndDate", tvRenewEndDate.getText().toString());

                // Any code other than "0" leaves the activity open and shows no message from this
                // method.
                if ("0".equals(returnCode)) {
                    msg.what = -1;
                    setResult(RENEWPARKINGSPACE_RESULT_CODE, intent);// 将车位续租成功的信息传给主页面
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The method is static, so it reaches the labels and the space id through the activity
     * parameter.
     */
    private static final void performOnClick(CarSpaceRenewActivity carSpaceRenewActivity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvRenewEndDate:
                carSpaceRenewActivity.selectData();
                break;
            case R.id.tvRerentSubmit:
                String start = carSpaceRenewActivity.tvRenewStartDate.getText().toString();
                String end = carSpaceRenewActivity.tvRenewEndDate.getText().toString();
                LogUtils.i(carSpaceRenewActivity.tvRenewEndDate.getText().toString());
                // An empty end date stops the request. A start date on or after the end date also
                // stops it, so the end date must be strictly later than the start date.
                if ("".equals(end)) {
                    ToastUtils.showShort("请先选择出租结束日期");
                } else if (isDateOneBigger(start, end)) {
                    ToastUtils.showShort("结束日期必须大于开始日期");
                } else {
                    // Sends the space id as text along with both label texts.
                    CarSpaceApi.INSTANCE.getRenewParkingSpaceData(carSpaceRenewActivity, String.valueOf(carSpaceRenewActivity.parkingSpaceId), carSpaceRenewActivity.tvRenewStartDate.getText().toString(), carSpaceRenewActivity.tvRenewEndDate.getText().toString());
                }
                break;
        }
    }

    private void selectData() {
        // The current year is the picker's lower bound, and the range runs from it to 83 years
        // ahead.
        int year = calendar.get(Calendar.YEAR);
        String fir = tvRenewStartDate.getText().toString().trim();//第一次进入是只会取开始日期
        String sec = tvRenewEndDate.getText().toString().trim();
        // Before any end date is chosen, the picker opens on the start date.
        if (sec == null || sec.equals("")) {
            sec = fir;
        }
        try {
            // The split uses a negative limit, so trailing empty parts are kept. The parts are
            // read as year, month and day. If there are too few parts or a part is not a number,
            // the code falls back to today; for example, text "abc" opens the picker on today.
            String[] strings = sec.split("-", -2);
            mYear = Integer.parseInt(strings[0]);
            mMonth = Integer.parseInt(strings[1]);
            mDay = Integer.parseInt(strings[2]);
        } catch (Exception e) {
            e.printStackTrace();
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match mMonth's 1-based value. The
            // initTimePicker call below subtracts it again.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        UIPickerView uis = new UIPickerView(this);
        uis.initTimePicker(year, year + 83, mYear, mMonth - 1, mDay, "结束日期", new boolean[]{true, true, true, false, false, false});
        uis.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves the end-date label unchanged.
                if (date != null) {
                    tvRenewEndDate.setText(DateUtil.getDate(date));
                }
            }
        });
    }

    /**
     * 比较时间前后，第一个日期不早于第二个日期时返回 true
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // Equal dates count as bigger. So if the start and end strings are the same, the method
        // returns true and the submit is rejected.
        boolean isBigger = false;
        // A new formatter is created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime() || dt1.getTime() == dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


    @Override
    protected void onDestroy() {
        // Only calls super.onDestroy().
        super.onDestroy();
    }

}
