/*
 * Shows who is renting a parking space and for what period, using values passed in the launching
 * Intent. It offers two actions: withdrawing the rental through CarSpaceApi, and opening the
 * renewal screen through ARouter. The date range is redrawn from the fields in every onResume. A
 * renewal result with code 101 replaces the end date before the redraw. A successful withdrawal
 * shows a toast and closes the screen; a failure only shows a toast.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.views.FgmtNavTitle_parking;

public class CarSpaceRentDetailActivity extends USBaseActivity implements View.OnClickListener {

    private TextView tvUseDate, tvUserPhone, tvUserName, tvRenew, tvRemove;
    private FgmtNavTitle_parking fgmtNavTitle;
    private String parkingSpaceName,useStartDate, useEndDate, userName, userPhone;
    private int parkingSpaceId;
    private String TAG = CarSpaceRentDetailActivity.class.getSimpleName();

    /**
     * Request code for the renewal screen, checked in onActivityResult so that other results are
     * ignored.
     */
    public static final int RENTINGPARKINGSPACEMANAGER_REQUEST_CODE = 100;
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
        setContentView(R.layout.activity_renting_parking_space_manager);
        // All extras are read once here. Strings are null when absent, and the id defaults to 0,
        // which is then sent as is with both actions.
        parkingSpaceName = getIntent().getStringExtra("name");
        parkingSpaceId = getIntent().getIntExtra("id",0);
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        useStartDate = getIntent().getStringExtra("useStartDate");
        useEndDate = getIntent().getStringExtra("useEndDate");
        LogUtils.i(userName,userPhone,useStartDate,useEndDate);
        fgmtNavTitle =(FgmtNavTitle_parking) getSupportFragmentManager()
                .findFragmentById(R.id.top);
        // Falls back to a fixed title when no name was passed.
        fgmtNavTitle.setTitle(TextUtils.isEmpty(parkingSpaceName) ? "车位详情" : parkingSpaceName, "");
        fgmtNavTitle.setRightBtnContent("", 0);
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
        // Views are bound here, before onResume calls initData, so initData can write to them.
        initView();
    }

    private void initView() {
        tvUseDate = (TextView) findViewById(R.id.tvUseDate);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvRenew = (TextView) findViewById(R.id.tvRenew);
        tvRemove = (TextView) findViewById(R.id.tvRemove);
        tvRenew.setOnClickListener(this);
        tvRemove.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Built as start, separator, end; a missing extra shows up as the text null.
        tvUseDate.setText(useStartDate + "至" + useEndDate);
        tvUserName.setText(userName);
        tvUserPhone.setText(userPhone);
    }

    @Override
    public void setViewShow(Message message) {
        if (message.what == 1) {
            ToastUtils.showShort("撤租失败，请稍后再试！");
        }
    }

    @Override
    public void setViewContent(Message message) {
        if (message.what == 1) {
            ToastUtils.showShort("撤租成功！");
            killMyself();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRemove:
                CarSpaceApi.INSTANCE.getRevocationLease4AppData(this, String.valueOf(parkingSpaceId));
                break;
//            jump postRenewal
            case R.id.tvRenew:
                // The renewal starts from the current end date. Its result returns to
                // onActivityResult under RENTINGPARKINGSPACEMANAGER_REQUEST_CODE.
                ARouter.getInstance().build("/pacarspacemanage/postRenewal")
                        .withString("parkingSpaceId", String.valueOf(parkingSpaceId))
                        .withString("startDate", useEndDate).navigation(this, RENTINGPARKINGSPACEMANAGER_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: 续租成功
        if (requestCode == RENTINGPARKINGSPACEMANAGER_REQUEST_CODE && resultCode == 101) {
            // The new end date is stored in the field, not only in the view, so the next onResume
            // redraw and any later renewal's start date use it.
            useEndDate = data.getStringExtra("useEndDate");
            tvUseDate.setText(useStartDate + "至" + useEndDate);

        }
    }
}
