/*
 * Shows the signed-in user's personal notifications in a pull-to-refresh list, keeping the page
 * counter, the adapter flags and a loading dialog in step with results from PersonPresenters.
 * Setup runs in order: title bar, then views and presenter, then values, and that last step
 * cancels the status-bar notification with id 100 and asks for page 1. The presenter reports back
 * through the TViewUpdate methods. setViewContent and setViewDataChange copy the presenter's
 * alertList into the adapter and move the page counter, while setViewHide ends spinners and
 * dialogs. When the entry extra was true, leaving calls goMainActivity first, and onDestroy zeroes
 * the stored user count and sends one of two local broadcasts.
 */
package com.us150804.youlife.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PersonAlertAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.presenters.PersonPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: 个人通知
 */
public class PersonAlert extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener {
    /**
     * Next page to ask for when loading more. It is set to 2 after any first-page result and grows
     * by one after each extra page.
     */
    private int page = 1;//页
    /**
     * After any presenter result this is the same list object as the presenter's alertList, not a
     * copy owned here.
     */
    private List<Map<String, String>> alertList;//list
    RefreshListView refreshListView;//加载刷新控件
    private PersonAlertAdapter personAlertAdapter;//适配器
    //用于网络请求与ui更新的处理针对于mvp
    private PersonPresenters personAlertPresenters;
    public NotificationManager mNotificationManager;

    private FgmtNavTitle title;
    private FragmentManager fm;

    /**
     * Loading dialog shown by refresh and by the clear text; setViewHide cases 1 and 3 and
     * setViewDataChange cases 0 and 2 dismiss it.
     */
    private DialogLoading myDiaLog = null;

    /**
     * Read from the "entry" intent extra in initVal. When true, every exit path calls
     * goMainActivity first, and onDestroy sends the red-dot refresh action instead of persontz.
     */
    private boolean entryFrom = false; //标识是否从首页进入本页面

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // initView must run before initVal, because initVal uses the presenter and the
        // notification manager that initView creates.
        setContentView(R.layout.activity_person_alert);
        initNavTitle();
        initView();
        initVal();
    }

    /**
     * 初始化标题栏
     */
    void initNavTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("个人通知");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        int rightTxVFColor = getResources().getColor(R.color.text_brown);
        title.setRightTxVContent("清空", rightTxVFColor);
        title.setRightTxVDisplay(View.VISIBLE);
        // One listener handles both the back arrow and the "清空" text on the right.
        title.setOnClikeEvent(once);
    }

    /*title点击事件*/
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {
        @Override
        public void onLeftBtnEvent(View v) {
            // Back from the title bar: returns to the main screen first only when the page was
            // opened from the home page.
            if (entryFrom) {
                goMainActivity();
            }
            exitAct();
        }

        @Override
        public void onRightBtnEvent(View v) {

        }

        @Override
        public void onRightTxVEvent(View v) {
            // Only opens a cancelable loading dialog here. setViewHide case 3 or setViewDataChange
            // case 2 dismisses it.
            myDiaLog = DialogLoading.show(PersonAlert.this,"加载中",true,null);
        }

    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is consumed, and it behaves like the title
        // back button. Held-key repeats and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (entryFrom) {
                goMainActivity();
            }
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 初始化组件
     */
    public void initView() {
        mNotificationManager = USCommUtil.initService(getApplication());
        // Starts from page 1 on every setup, so stale paging from an earlier state is not reused.
        page = 1;
        personAlertPresenters = new PersonPresenters(this, this);
        refreshListView = findViewById(R.id.msg_alert);
        // This activity gets onRefresh and onLoadingMore from the list.
        refreshListView.setInterface(this);//设置刷新或者加载更多接口
        personAlertAdapter = new PersonAlertAdapter(this);
        refreshListView.setAdapter(personAlertAdapter);
        alertList = new ArrayList<>();
        // 消息点击事件
        refreshListView.setOnItemClickListener(
                new PersonAlertItemClickListener(this));

    }

    /**
     * 初始化业务数据
     */
    public void initVal() {
        // Removes the status-bar notification posted with id 100 once the page is open.
        mNotificationManager.cancel(100);
        Intent intent = getIntent();
        entryFrom = intent.getBooleanExtra("entry", false);
        //进入页面先读取通知
        personAlertPresenters.getAlerts(LoginInfoManager.INSTANCE.getToken(), page, "");

    }


    //刷新
    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 whatever page holds. Its success comes back as
        // setViewDataChange case 0, which resets page to 2.
        myDiaLog = DialogLoading.show(this,"加载中...",false,null);
        personAlertPresenters.getChangeHttpAlerts(LoginInfoManager.INSTANCE.getToken(), 1, "",0);
    }

    //加载更多
    @Override
    public void onLoadingMore() {
        // setViewHide case 0 clears isHaveData when there is no more data, and then the footer
        // closes without a request. After pages 1 and 2 have loaded, page is 3, so this asks for
        // page 3.
        if (personAlertAdapter.isHaveData) {
            personAlertPresenters.getChangeHttpAlerts(LoginInfoManager.INSTANCE.getToken(), page, "",0);
        } else {
            refreshListView.loadCompleted();
        }
    }

    /*更该显示控制*/
    @Override
    public void setViewShow(Message msg) {

    }

    /*控件隐藏*/
    @Override
    public void setViewHide(Message msg) {
        // Case 0 means no more rows or an empty result, cases 1 and 2 end the refresh and
        // load-more spinners, and case 3 ends the clear dialog.
        switch (msg.what) {
            case 0://0消息为有数据请求成功或无数据的显示
                //适配器设置数据
                alertList = personAlertPresenters.alertList;
                //是否显示加载更多
                personAlertAdapter.isHaveData = false;//没有更多了
                // msg.obj must hold a Boolean, or this cast throws.
                personAlertAdapter.isSuccessData = (boolean) msg.obj;
                personAlertAdapter.setData(alertList);
                personAlertAdapter.notifyDataSetChanged();
                break;
            case 1://刷新恢复
                refreshListView.updateCompleted();
                DialogLoading.dismissDialog(myDiaLog);
                break;
            case 2://加载更多恢复
                refreshListView.loadCompleted();
                break;
            case 3://清空所有显示恢复
                DialogLoading.dismissDialog(myDiaLog);
                break;
        }

    }

    @Override
    public void viewGoNext(Message msg) {
        //无法进入更多页面
    }

    @Override
    public void viewToBack(Message msg) {
        //无返回上页操作
    }

    @Override
    public void setViewContent(Message msg) {
        // Result of the first getAlerts call made in initVal. Page 1 is now shown, so the next
        // load-more asks for page 2, and the list scrolls back to the top.
        switch (msg.what) {
            case 0://消息为请求成功的显示
                //适配器设置数据
                alertList = personAlertPresenters.alertList;
                personAlertAdapter.isHaveData = true;//有更多
                page = 2;//成功请求后 page递增
                personAlertAdapter.setData(alertList);
                personAlertAdapter.notifyDataSetChanged();
                refreshListView.setSelection(0);//添加数据后视线回原第一条
                break;
        }

    }

    @Override
    public void setViewDataChange(Message msg) {
        // Case 0 is a refresh result, case 1 a load-more result, and case 2 a successful clear of
        // all notifications.
        switch (msg.what) {
            case 0://消息为刷新请求成功的显示
                //适配器设置数据
                alertList = personAlertPresenters.alertList;
                personAlertAdapter.isHaveData = true;//有更多
                page = 2;//成功请求后 page递增
                personAlertAdapter.setData(alertList);
                personAlertAdapter.notifyDataSetChanged();
                refreshListView.updateCompleted();
                DialogLoading.dismissDialog(myDiaLog);
                break;
            case 1:
                //适配器设置数据
                alertList = personAlertPresenters.alertList;
                personAlertAdapter.isHaveData = true;//有更多
                // For example, page 2 just loaded makes page 3 the next request.
                page++;//成功请求后 page递增
                personAlertAdapter.setData(alertList);
                personAlertAdapter.notifyDataSetChanged();
                refreshListView.loadCompleted();
                break;
            case 2://清空消息

                // Once any result has arrived this empties the presenter's own list too, since
                // both names point at one object.
                alertList.clear();
                personAlertAdapter.setData(alertList);
                personAlertAdapter.isHaveData = false;
                personAlertAdapter.isSuccessData = true;
                personAlertAdapter.notifyDataSetChanged();//适配器刷新
                //清空成功还需要红点显示同步
                USSPUtil.putString("personAlertnum", "");//清空了sp存储的用户通知
                DialogLoading.dismissDialog(myDiaLog);
                if (entryFrom) {
                    goMainActivity();
                }
                // A successful clear also closes the page.
                exitAct();
                break;
        }

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Action broadcast from onDestroy when the page was not opened from the home page.
     */
    public static final String persontz = "com.us150804.youlife.chat.tz.xiugai";

    protected void onDestroy() {
        //编辑sp
        String str = USSPUtil.getString("personAlertnum");
        // The stored value is a JSON object of string pairs; only its "usercount" entry is set to
        // "0", and the other keys are written back unchanged.
        if (!str.equals("")) {
            Map<String, String> stringStringMap = GsonTools.fromJson(str, new TypeToken<Map<String, String>>() {
            });
            stringStringMap.put("usercount", "0");
            USSPUtil.putString("personAlertnum", GsonTools.toJson(stringStringMap));
        }
        if (entryFrom) { //如果是从首页的通知图标进入，则通知主页更新模块红点
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.personalert.torefreshshowpoint");//action与接收器相同
            // Sent through the inherited localBroadcastManager, so only receivers registered with
            // that manager get it.
            localBroadcastManager.sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(persontz);//action与接收器相同
            localBroadcastManager.sendBroadcast(intent);
        }

        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0; the layout is set in setUpContentView instead.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public Context getContext() {
        return this;
    }

}
