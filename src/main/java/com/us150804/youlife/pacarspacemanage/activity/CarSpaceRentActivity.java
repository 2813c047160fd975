/*
 * Screen for renting out a parking space. It shows the space name passed in the launching Intent,
 * lets the user pick start and end dates in a date picker, takes a renter name and phone, and
 * sends them to CarSpaceApi. Setup runs from setUpContentView in the order layout, title, views,
 * data, because the data step writes into views found in the step before it. Request results come
 * back through setViewContent for success, which sets RESULT_OK and closes the screen. Errors come
 * back through setViewShow, which shows the server message when one is attached.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.app.Activity;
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
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.pacarspacemanage.util.ContactUtil;
import com.us150804.youlife.pacarspacemanage.view.CustomDatePickerView;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CarSpaceRentActivity extends USBaseActivity implements View.OnClickListener {

    private FgmtNavTitle title;
    private FragmentManager fm;
    private CustomDatePickerView mCustomDatePickerView;
    private TextView tvAddress, tvEndTime, tvStartTime;
    /**
     * partId and partName come from the Intent extras "id" and "name". partId defaults to 0 when
     * the extra is absent and is sent as a string with the rent request.
     */
    private int partId;
    private String now, partName, phone, name, startTime, endTime;
    /**
     * Date last loaded into the picker, with mMonth kept 1-based. selectData overwrites these
     * before each picker opens, but keeps earlier values for any part it fails to parse.
     */
    private int mYear = 1996, mMonth = 1, mDay = 1;
    private Calendar calendar;


    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle bundle) {
        setContentView(R.layout.activity_carspace_rent);
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        // Captured once, so the picker's year bounds and the default date for an empty field are
        // based on when the screen opened, not when a field is tapped.
        calendar = Calendar.getInstance();
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvEndTime.setOnClickListener(this);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvStartTime.setOnClickListener(this);
        setClick(R.id.ivConnect, this);
        setClick(R.id.tvRent, this);
    }

    private void initData() {
        partId = getIntent().getIntExtra("id", 0);
        partName = getIntent().getStringExtra("name");
        // Only the part before the space is shown, so the start field begins as today in
        // yyyy-MM-dd, the same form isDateOneBigger parses.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        tvStartTime.setText(now.split(" ")[0]);
        tvAddress.setText(partName);
    }


    private void initTitle() {
        this.fm = getSupportFragmentManager();
        this.title = ((FgmtNavTitle) this.fm.findFragmentById(R.id.toptitle));
        this.title.setTitle("共享授权");
        this.title.setBackGround(R.color.white);
        this.title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            public void onLeftBtnEvent(View view) {
                finish();
            }

            public void onRightBtnEvent(View view) {
            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivConnect:
                ContactUtil.openContact(this);
                break;
            case R.id.tvStartTime:
                selectData(true);
                break;
            case R.id.tvEndTime:
                selectData(false);
                break;
            case R.id.tvRent:
//                submit
                name = getEditTextVale(R.id.etName);
                phone = getEditTextVale(R.id.etPhone);
                startTime = getTextVale(R.id.tvStartTime);
                endTime = getTextVale(R.id.tvEndTime);
                if (name.equals("") || phone.equals("") || startTime.equals("") || endTime.equals("")) {
                    ToastUtils.showShort("请先完善信息在提交");
                    return;
                }
                // A true result means the end date is not later than the start, so equal start and
                // end strings are rejected too. Only a strictly later end reaches the API call.
                if (isDateOneBigger(startTime, endTime)) {
                    ToastUtils.showShort("结束日期必须大于开始日期");
                    return;
                } else {
                    CarSpaceApi.INSTANCE.rentParkingSpace(this, name, phone, startTime, endTime, String.valueOf(partId));
                }

        }
    }

    /**
     * Opens a picker preloaded from the tapped field's text, or from today when that field is
     * empty, and writes the chosen date back into the same field.
     */
    private void selectData(boolean isStart) {
        final int currentYear = calendar.get(Calendar.YEAR);
        String dateTime;
        if (isStart) {
            dateTime = tvStartTime.getText().toString().trim();
        } else {
            dateTime = tvEndTime.getText().toString().trim();
        }
        if (dateTime == null || dateTime.equals("")) {
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January's 0 becomes 1 here. The picker call below
            // lowers it by one again.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            try {
                // The negative limit keeps trailing empty parts. Text in yyyy-MM-dd form yields
                // three numeric parts; a shorter or non-numeric text throws, is caught, and leaves
                // the earlier values in place.
                String[] dateArr = dateTime.split("-", -2);
                mYear = Integer.parseInt(dateArr[0]);
                mMonth = Integer.parseInt(dateArr[1]);
                mDay = Integer.parseInt(dateArr[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UIPickerView pick = new UIPickerView(CarSpaceRentActivity.this);
        // The current year and the year 83 later are passed as the year bounds, with the month
        // passed one lower than the stored 1-based value.
        pick.initTimePicker(currentYear, currentYear + 83, mYear, mMonth - 1, mDay, "结束日期", new boolean[]{true, true, true, false, false, false});
        pick.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date is ignored, so the field keeps its current text.
                if (date == null) {
                    return;
                }
                if (isStart) {
                    tvStartTime.setText(DateUtil.getDate(date));
                } else {
                    tvEndTime.setText(DateUtil.getDate(date));
                }
            }
        });
    }

    @Override
    public void setViewContent(Message message) {
        super.setViewContent(message);
        // what == 1 marks a successful rent request; the result code is set before finish so the
        // launching screen receives it.
        if (message.what == 1) {
            ToastUtils.showShort("车位出租成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void setViewShow(Message message) {
        super.setViewShow(message);
        if (message.what == 1) {
            if (message.obj != null) {
                // On failure the payload is read as a map whose "msg" entry holds the text to
                // show. With no payload, a generic retry message is shown instead.
                Map<String, Object> errorMap = (Map<String, Object>) message.obj;
                ToastUtils.showShort(errorMap.get("msg").toString());
            } else {
                ToastUtils.showShort("请求出错请重试");
            }

        }
    }

    //时间的比較：第一个日期不早于第二个时返回 true
    public boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        // Both strings use the yyyy-MM-dd pattern. If either fails to parse, its Date stays null
        // and the method returns false.
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1 != null && dt2 != null) {
            if (dt1.getTime() > dt2.getTime() || dt1.getTime() == dt2.getTime()) {
                isBigger = true;
            } else if (dt1.getTime() < dt2.getTime()) {
            }
        }
        return isBigger;
    }

}
