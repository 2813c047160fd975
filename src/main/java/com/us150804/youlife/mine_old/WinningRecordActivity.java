/*
 * Shows the user's winning records in a pull-to-refresh list, filled from
 * GetMyExchangePresenter.getUserRecord with the login token. The activity owns one list that the
 * adapter also reads, and it changes that list in place. setViewContent refills it from the
 * response, and setViewHide empties it and shows the empty layout. A pull to refresh repeats the
 * same request, while load-more only ends its spinner, since records are not paged.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.WinningRecordAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UserRecordBean;
import com.us150804.youlife.presenters.GetMyExchangePresenter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WinningRecordActivity extends USBaseActivity implements RefreshListView.IRefreshListener {
    private ImageView NoData_Img;
    private TextView NoData_Txt_1;
    private TextView NoData_Txt_2;
    private View empty_view;
    /**
     * Shared with the adapter, so it is cleared and refilled in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<UserRecordBean.ListBean> list;
    private RefreshListView lv_list;
    private FragmentManager fm;
    private FgmtNavTitle title;
    private GetMyExchangePresenter myExchangePresenter;
    private UserRecordBean userRecordBean;
    private WinningRecordAdapter winningRecordAdapter;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_winning_record);
        initTitle();
        initView();
        // initView must run first, because initData attaches the adapter to lv_list.
        initData();
        initListener();
    }

    private void initListener() {
        lv_list.setInterface(this);
    }

    private void initData() {
        list = new ArrayList<>();
        myExchangePresenter = new GetMyExchangePresenter(this,this);
        // The request goes out before the adapter is attached; its result comes back later through
        // setViewContent or setViewHide.
        myExchangePresenter.getUserRecord(LoginInfoManager.INSTANCE.getToken());

        winningRecordAdapter = new WinningRecordAdapter(this,list);
        lv_list.setAdapter(winningRecordAdapter);
    }

    private void initView() {
        //获取列表控件
        lv_list = (RefreshListView) findViewById(R.id.lv_list);
        //获取空布局
        empty_view = findViewById(R.id.empty_view);
        NoData_Txt_1 = (TextView) findViewById(R.id.NoData_Txt_1);
        // The empty layout's texts and image are set once here, and it is attached to the list
        // only when setViewHide runs.
        NoData_Txt_1.setText("您还没有中奖哦~");
        NoData_Txt_2 = (TextView) findViewById(R.id.NoData_Txt_2);
        NoData_Txt_2.setVisibility(View.VISIBLE);
        NoData_Img = (ImageView) findViewById(R.id.NoData_Img);
        NoData_Img.setImageResource(R.drawable.nodata_new);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("中奖记录");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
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

    @Override
    public void onRefresh() {
        // Refresh reloads the whole record list with the same request as the first load.
        myExchangePresenter.getUserRecord(LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    public void onLoadingMore() {
        // There is no next page to fetch, so load-more only ends the loading state.
        lv_list.loadCompleted();
    }

    @Override
    public void setViewHide(Message msg) {
        // Clears any earlier records and attaches the empty view, which is shown while the adapter
        // has no items; updateCompleted ends a running refresh.
        list.clear();
        winningRecordAdapter.notifyDataSetChanged();
        lv_list.setEmptyView(empty_view);
        lv_list.updateCompleted();
    }

    @Override
    public void setViewContent(Message msg) {
        // Only what 0 holds a UserRecordBean. A null bean or null list still clears the old rows,
        // and the refresh state ends either way.
        if(msg.what==0){
            userRecordBean = (UserRecordBean) msg.obj;
            list.clear();
            if(userRecordBean!=null && userRecordBean.getList()!=null){
                list.addAll(userRecordBean.getList());
            }
            winningRecordAdapter.notifyDataSetChanged();
            lv_list.updateCompleted();
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setToastShow(String strshow) {
        ToastUtils.showShort(strshow);
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * These base-class hooks do nothing; setup happens in setUpContentView.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
