/*
 * Shows the user's parking spaces in two lists, one for spaces not yet granted and one for granted
 * spaces, both filled from lists held by MePresenters. setUpContentView builds the title bar
 * first, then the presenter and the two adapters. onResume asks the presenter for the spaces half
 * a second later. The presenter reports back through the TViewUpdate methods using Message codes.
 * setViewDataChange swaps fresh data into the adapters, while setViewContent and setViewShow
 * report cancel and renew outcomes and can open the parking rental screen. The time between
 * onResume and onStop is saved through StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Car_Unauthorization_Adapter;
import com.us150804.youlife.adapter.NewAuthorizationAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.ListViewForScroll;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

/**
 * 车位授权
 */

public class Me_Car_AuthorizationActivity extends USBaseActivity implements TViewUpdate {

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * The first list holds spaces not yet granted and the second holds granted ones; each gets its
     * adapter in initData.
     */
    private ListViewForScroll Car_Authorization_ListView_Unauthorization, Car_Authorization_ListView_Granted;
    private Car_Unauthorization_Adapter unauthorization_Adapter;
    private NewAuthorizationAdapter authorizationAdapter;
    private MePresenters authoPresenter;

    /**
     * 初始化页面布局、标题和列表
     */
    @Override
    protected void setUpContentView(Bundle bundle) {
        setContentView(R.layout.activity_me_car_authorization);
        initFrag();
        initData();
    }

    //初始化当前页头部标题
    public void initFrag() {
        fm = getSupportFragmentManager();
        // The title fragment is looked up in the layout, so this must run after setContentView.
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.Car_Authorization_Title);
        fgmtNavTitle.setTitle("我的车位");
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

    //初始化当前页面的界面控件
    private void initData() {
        // The presenter is created before the adapters because the granted-list adapter takes it
        // in its constructor.
        authoPresenter = new MePresenters(this, this);
        Car_Authorization_ListView_Unauthorization = (ListViewForScroll) findViewById(R.id.Car_Authorization_ListView_Unauthorization);
        unauthorization_Adapter = new Car_Unauthorization_Adapter(this, this);
        Car_Authorization_ListView_Unauthorization.setAdapter(unauthorization_Adapter);

        Car_Authorization_ListView_Granted = (ListViewForScroll) findViewById(R.id.Car_Authorization_ListView_Granted);
        authorizationAdapter = new NewAuthorizationAdapter(this, authoPresenter);
        Car_Authorization_ListView_Granted.setAdapter(authorizationAdapter);
    }

    /**
     * 每次回到此页面时延时刷新车位数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs 500 ms later on a Handler bound to the main thread, and it is scheduled
        // again on every return to the page.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (authoPresenter != null)
                    authoPresenter.getOwnerParkingArea();
            }
        }, 500);
        // Reset on each resume, so the span saved in onStop covers only the latest visible period.
        beginTime = System.currentTimeMillis();
    }

    private long beginTime;

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "cheweiguanli", beginTime, endTime, "");
    }

    /**
     * 根据消息显示提示
     */
    @Override
    public void setViewShow(Message msg) {
        // Code 1 reports a failed cancellation. Code 4 shows the text stored under the msg key of
        // the map carried in msg.obj.
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("撤租失败，请稍后再试！");
                break;
            case 4:
                ToastUtils.showShort(((Map) msg.obj).get("msg").toString());
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    /**
     * 撤租、续租等操作完成后的回调
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 1://成功取消车位授权（撤租）
                ToastUtils.showShort("撤租成功！");
                //自动再去刷新数据
                authoPresenter.getOwnerParkingArea();
                break;
            case -1://续租成功后同样跳转到车位出租页面
                ToastUtils.showShort("续租成功");
            case 4://跳转到车位出租页面
                // The five values come from the row the not-granted adapter currently holds.
                // toString is called on each one, so every key must be present.
                final String s = unauthorization_Adapter.getCurrentData().get("communityid").toString();
                final String s1 = unauthorization_Adapter.getCurrentData().get("communityname").toString();
                final String s2 = unauthorization_Adapter.getCurrentData().get("id").toString();
                final String s3 = unauthorization_Adapter.getCurrentData().get("name").toString();
                final String s4 = unauthorization_Adapter.getCurrentData().get("parkinglotid").toString();
                // Opens the parking rental screen by route path, passing the community, space and
                // lot identifiers as string extras.
                ARouter.getInstance().build("/shareparking/rentparkingactivity")
                        .withString("communityId", s)
                        .withString("communityName", s1)
                        .withString("id", s2)
                        .withString("name", s3)
                        .withString("parkinglotid", s4)
                        .navigation();
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 页面更新的方法
     */
    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 1://重新获取数据
                authoPresenter.getOwnerParkingArea();
                break;
            case 0://更新已授权和未授权车位数据
                // Code 0 fills the granted list at once and posts the not-granted list update
                // through runOnUiThread; both read the presenter's latest lists.
                authorizationAdapter.isHaveData = true;
                authorizationAdapter.data = authoPresenter.auth_parking;
                authorizationAdapter.notifyDataSetChanged();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        unauthorization_Adapter.data = authoPresenter.unauth_parking;
                        unauthorization_Adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 3://获取失败，刷新两个列表
                // Codes 3 and 9 differ only in isSuccessData: it is false after a failed fetch and
                // true when the fetch succeeded with no granted spaces.
                authorizationAdapter.isHaveData = false;
                authorizationAdapter.isSuccessData = false;
                unauthorization_Adapter.data = authoPresenter.unauth_parking;
                authorizationAdapter.data = authoPresenter.auth_parking;
                unauthorization_Adapter.notifyDataSetChanged();
                authorizationAdapter.notifyDataSetChanged();
                break;
            case 9://获取成功但无已授权数据，刷新两个列表
                authorizationAdapter.isHaveData = false;
                authorizationAdapter.isSuccessData = true;
                unauthorization_Adapter.data = authoPresenter.unauth_parking;
                authorizationAdapter.data = authoPresenter.auth_parking;
                unauthorization_Adapter.notifyDataSetChanged();
                authorizationAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }
}
