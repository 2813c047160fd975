/*
 * Lists exchange records, fetched with argument 1, under the title 已失效券, and clears the
 * notification with id 100 when opened. setUpContentView sets the layout, then sets up the title
 * bar and finds the list, which also cancels the notification. After that it requests data from
 * GetMyExchangePresenter and attaches MyFailureTicketItemClickListener. Replies arrive in
 * setViewDataChange, where a what of 1 with a non-empty list fills a MyFailureTicketAdapter.
 * Unlike FailureLotteryActivity, there is no empty view and no visit timing.
 */
package com.us150804.youlife.mine_old;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyFailureTicketAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.entity.MyUseExchange;
import com.us150804.youlife.presenters.GetMyExchangePresenter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

public class GetMyFailureTicketActivity extends USBaseActivity implements TViewUpdate {


    private FgmtNavTitle title;
    private FragmentManager fm;
    private ListView lv_list;
    /**
     * Public field, set in initView from USCommUtil.initService.
     */
    public NotificationManager mNotificationManager;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_my_failure_ticket);

        initTitle();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        //点击条目
        lv_list.setOnItemClickListener(new MyFailureTicketItemClickListener(this));
    }

    private void initData() {
        GetMyExchangePresenter presenter = new GetMyExchangePresenter(this, this);
        // Argument 1 here against 0 in FailureLotteryActivity picks the other set of records.
        presenter.getMyUseExchange(1);
    }

    private void initView() {
        lv_list = findViewById(R.id.lv_list);
        //关掉消息
        mNotificationManager = USCommUtil.initService(getApplication());
        // Id 100 has to match the id the notification was posted with; cancelling an id with
        // nothing showing has no effect.
        mNotificationManager.cancel(100);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle)fm.findFragmentById(R.id.toptitle);
        title.setTitle("已失效券");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }


    /**
     * Overwritten by every what-1 reply, even when that reply's list is null.
     */
    List<MyUseExchange.ListBean> list;

    @Override
    public void setViewDataChange(Message message) {
        // obj is cast without a check, so it must be a MyUseExchange whenever what is 1.
        if (message.what == 1) {

            MyUseExchange myUseExchange = (MyUseExchange) message.obj;

            list = myUseExchange.getList();
            // With a null or empty list no adapter is set, and setViewShow ignores all codes, so
            // the list simply stays blank.
            if (list != null && list.size() > 0) {
                MyFailureTicketAdapter adapter = new MyFailureTicketAdapter(this, list);
                lv_list.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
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

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewHide(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }
}
