/*
 * Lets the user renew a shared person's access to a house by choosing a new end date. ARouter
 * injection fills the extras houseId, isNew, powerId and endData, the Dagger component in
 * setupActivityComponent supplies the presenter, and view binding fills the view fields; initData
 * then shows a start date one day after endData. Tapping the end-date row opens a date picker that
 * writes into tvEndDate. Tapping tvOK validates both dates and passes them, with the extras, to
 * the presenter, whose success callback shows a toast and closes the screen.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.mine.di.component.DaggerSharePeopleModifyDateComponent;
import com.us150804.youlife.mine.di.module.SharePeopleModifyDateModule;
import com.us150804.youlife.mine.mvp.contract.SharePeopleModifyDateContract;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleModifyDatePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述     续期
 */
@Route(path = "/mine/sharepeoplemodifydate")
public class SharePeopleModifyDateActivity extends USBaseActivity<SharePeopleModifyDatePresenter> implements SharePeopleModifyDateContract.View, View.OnClickListener {

    @Autowired
    String houseId;
    @Autowired
    int isNew;
    @Autowired
    String powerId;
    @Autowired
    String endData;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * One pattern parses endData, formats every displayed date and parses the text back in submit,
     * so shown and parsed dates stay in the same dotted year.month.day form; selectDate also
     * relies on that form when it splits on dots.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_share_people_modify_date;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter;
        // submit drops the request while mPresenter is null.
        DaggerSharePeopleModifyDateComponent//如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .sharePeopleModifyDateModule(new SharePeopleModifyDateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("续期");
        // Only the end-date row and the confirm button get listeners here; the start date comes
        // from endData below.
        llEndDate.setOnClickListener(this);
        tvOK.setOnClickListener(this);

        // Start date is endData plus one day, with Calendar rolling month and year over, so the
        // last day of a month becomes the first day of the next.
        try {
            Date mDate = sdf.parse(endData);
            Calendar cal = Calendar.getInstance();
            cal.setTime(mDate);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            tvStartDate.setText(TimeUtils.date2String(cal.getTime(), sdf));

        } catch (ParseException e) {
            // If endData does not match the pattern, no start date can be shown and the screen
            // closes.
            e.printStackTrace();
            finish();
        }


    }

    @Override
    public void myHouseSharePeopleModifyDateSuccess() {
        ToastUtils.showShort("续期成功");
        killMyself();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llStartDate:
                selectDate(true);
                break;
            case R.id.llEndDate:
                selectDate(false);
                break;
            case R.id.tvOK:
                submit();
                break;
            default:
                break;

        }
    }

    /**
     * Both dates are read back from the displayed text; the text views hold the only copy of the
     * chosen dates.
     */
    private void submit() {
        String startDate = tvStartDate.getText().toString();
        String endDate = tvEndDate.getText().toString();

        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        // An end date that was never picked stops here with a prompt.
        if (TextUtils.isEmpty(endDate)) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }

        // The same sdf wrote this text, so both strings parse back to the start of the day that is
        // shown.
        Date mStartDate = TimeUtils.string2Date(startDate, sdf);
        Date mEndDate = TimeUtils.string2Date(endDate, sdf);
        // Equal dates pass, so an end date equal to the start date is accepted; only an end before
        // the start is rejected.
        if (mStartDate.after(mEndDate)) {
            ToastUtils.showShort("结束时间不可小于开始时间");
            return;
        }


        if (mPresenter != null) {
            // The formatted strings are sent rather than Date objects.
            mPresenter.myHouseSharePeopleModifyDate(houseId, isNew, powerId, startDate, endDate);
        }
    }

    /**
     * Opens a date picker preset to the date already shown in the chosen field, or to today if
     * that field is empty or cannot be parsed.
     */
    private void selectDate(final boolean isStart) {
        Calendar c = Calendar.getInstance();
        // The picker range runs from the current year to 80 years later, so earlier years cannot
        // be chosen.
        int starYear = c.get(Calendar.YEAR);
        int dateYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based; adding 1 matches the 1-based month in the text, and the
        // picker call below subtracts it again.
        int dateMonth = c.get(Calendar.MONTH) + 1;
        int dateDay = c.get(Calendar.DAY_OF_MONTH);
        String tempString = (isStart ? tvStartDate : tvEndDate).getText().toString().trim();
        if (!TextUtils.isEmpty(tempString)) {
            try {
                // split takes a regex, so the dot is escaped; text that has fewer than three parts
                // or a non-numeric part throws and falls back to today.
                String[] tempArray = tempString.split("\\.");
                dateYear = Integer.parseInt(tempArray[0]);
                dateMonth = Integer.parseInt(tempArray[1]);
                dateDay = Integer.parseInt(tempArray[2]);

            } catch (Exception x) {
                x.printStackTrace();
                dateYear = c.get(Calendar.YEAR);
                dateMonth = c.get(Calendar.MONTH) + 1;
                dateDay = c.get(Calendar.DAY_OF_MONTH);
            }
        }
        UIPickerView pickerView = new UIPickerView(this);
        pickerView.initTimePicker(
                starYear, starYear + 80,
                dateYear, dateMonth - 1, dateDay,
                isStart ? "开始时间" : "结束时间"
                , new boolean[]{true, true, true, false, false, false});
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null result leaves the field unchanged; otherwise the choice is formatted with
                // sdf into the field that opened the picker.
                if (date != null) {
                    if (isStart) {
                        tvStartDate.setText(TimeUtils.date2String(date, sdf));
                    } else {
                        tvEndDate.setText(TimeUtils.date2String(date, sdf));
                    }
                }
            }
        });
    }


}
