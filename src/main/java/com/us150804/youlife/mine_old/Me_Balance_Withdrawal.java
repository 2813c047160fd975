/*
 * Shows the user's balance and a paged list of balance records, and starts a withdrawal once a
 * Wechat login is bound to the account. Two presenters report back through the TViewUpdate
 * callbacks: Me_PresentersLi sends pages of records to setViewContent, and SetPresenter sends
 * binding state and check results to viewGoNext and setViewHide. The shared page counter drives
 * paging: refresh and the event-bus handler reset it to 1, load-more raises it, and a failed later
 * page lowers it again. Binding goes through ShareSDK authorization, whose listener callbacks are
 * relayed by UIHandler to handleMessage, which hands the profile to SetPresenter.addThird. The
 * isBind flag and unionid are refreshed from the binding list on every resume and decide what the
 * withdraw button does.
 */
package com.us150804.youlife.mine_old;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mob.tools.utils.UIHandler;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Balance_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters, the ShareSDK action listener, the UIHandler callback and
 * the swipe-refresh and load-more listener at once.
 */
public class Me_Balance_Withdrawal extends USBaseActivity implements TViewUpdate, PlatformActionListener, Handler.Callback,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener  {
    /**
     * Codes posted through UIHandler and switched on in handleMessage; only MSG_LOGIN leads to any
     * work.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private TextView money;
    private Me_PresentersLi me_presentersLi;
    private RecyclerView rvBalance;
    private Balance_Adapter balance_adapter;
    private Button withcash;
    /**
     * One-based index of the record page last requested; setViewContent reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    public NotificationManager mNotificationManager;

    private SwipeRefreshLayout swipeRefresh;
    SetPresenter setPresenter;
    /**
     * Set from the binding list in viewGoNext, and overwritten from the platform database after a
     * fresh authorization.
     */
    String unionid;
    /**
     * Starts false, so the button shows the bind prompt until the binding list reports a bound
     * Wechat entry.
     */
    boolean isBind = false;
    public static final String shuaixin_balance = "shuaxinbalance";
    private Platform plat = null;
    /**
     * These profile fields are filled in handleMessage and passed to addThird; thirdid is also
     * forwarded as "paynumber" when leaving the screen.
     */
    private String thirdtoken = null;
    private String account = null;
    private String thirdid = null;
    private int thirdLoginUsrGender;
    private int thirdPlatType;

    /**
     * Views and presenters must exist before getData runs, because getData calls me_presentersLi.
     */
    @Override protected  void  setUpContentView(Bundle savedInstanceState){
        setContentView(R.layout.activity_me__balance__withdrawal);
        initTitle();
        initView();
        initListener();
        page = 1;
        getData();
    }

    private void initTitle(){
        fm =  getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("余额", "");
        // The left button leaves through exitAct, the same path the back key takes; the right
        // button does nothing.
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
    }

    private void initView(){
        money = (TextView) findViewById(R.id.money);
        rvBalance = (RecyclerView) findViewById(R.id.rvBalance);
        withcash =  (Button) findViewById(R.id.withcash);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(Me_Balance_Withdrawal.this);

        me_presentersLi = new Me_PresentersLi(this, Me_Balance_Withdrawal.this);
        setPresenter = new SetPresenter(this, Me_Balance_Withdrawal.this);
        balance_adapter = new Balance_Adapter();
        // Ties the adapter's load-more trigger to rvBalance, so scrolling to the end calls
        // onLoadMoreRequested.
        balance_adapter.setOnLoadMoreListener(this,rvBalance);
        ArmsUtils.configRecyclerView(rvBalance, new LinearLayoutManager(this));
        rvBalance.setAdapter(balance_adapter);
    }

    private void initListener() {
        withcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound account goes straight to the server check with the login token and
                // unionid; taps that RepeatClick.isFastClick reports as fast are dropped.
                if (isBind) {
                    if (!RepeatClick.isFastClick()) {
                        setPresenter.getwchatcheck(LoginInfoManager.INSTANCE.getToken(), unionid);
                    }
                } else {
                    isVer();
                }
            }
        });

    }



    private void getData() {
        // The current network type is sent along with the page number on every list request.
        String netType = NetTypeUtils.GetNetworkType(Me_Balance_Withdrawal.this);
        me_presentersLi.getBalancelist(page, netType);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request; if that page fails, setViewContent steps it back,
        // so page 3 failing leaves page 2 and the next load-more asks for 3 again.
        page++;
        getData();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The press (any action other than ACTION_UP) is consumed and exits through exitAct; the
        // ACTION_UP event still reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                exitAct();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String netType = NetTypeUtils.GetNetworkType(Me_Balance_Withdrawal.this);
        // Refetches bindings on every return to the foreground; the answer arrives in viewGoNext
        // case 1 and resets isBind, unionid and thirdid.
        setPresenter.getBindingList(netType);
        // Paired with onStop, which logs the visible span under the stat key "yue".
        beginTime = System.currentTimeMillis();
    }

    public long beginTime;
    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "yue",
                beginTime, endTime, "");
    }

    /***
     * 未绑定微信时提示绑定
     */
    final void isVer() {
        // Offers cancel or bind; only the positive action starts authorization.
        new QMUIDialog.MessageDialogBuilder(Me_Balance_Withdrawal.this)
                .setTitle("提示")
                .setMessage("您还未绑定微信，请先绑定微信后再进行提现")
                .setActionDivider(1,R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "马上绑定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // A still-valid stored Wechat account is removed first, then authorization
                        // is requested again.
                        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                        if (platform.isAuthValid()) {
                            platform.removeAccount(true);
                        }
                        authorize(platform);
                    }
                })
                .create(R.style.DialogTheme2).show();

    }

    /**
     * With valid authorization and a non-empty user id it goes straight to login; otherwise it
     * registers this activity as listener, turns SSO off and asks for user info, whose result
     * comes to onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        String token;
        if (plat.isAuthValid()) {
            token = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(token)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, Me_Balance_Withdrawal.this);
                login(plat, token, null);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * The token and result map are not used; only the platform is posted as MSG_LOGIN, so the
     * profile is read in handleMessage on the UIHandler thread.
     */
    private void login(Platform plat, String token, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, Me_Balance_Withdrawal.this);
    }

    /**
     * Reacts only to the user-info action; login runs only when authorization is valid and the
     * user id is non-empty, while MSG_AUTH_COMPLETE is posted either way.
     */
    public void onComplete(Platform platform, int action, final HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            if (platform != null && platform.isAuthValid()) {
                String token = platform.getDb().getUserId();
                if (!TextUtils.isEmpty(token)) {
                    login(platform, token, null);
                }
            }
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, Me_Balance_Withdrawal.this);
        }
    }

    /**
     * Only user-info failures are posted; the stack trace is printed for every action.
     */
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, Me_Balance_Withdrawal.this);
        }
        t.printStackTrace();
    }

    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, Me_Balance_Withdrawal.this);
        }
    }

    /**
     * Returning false leaves each message unmarked as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND:
                break;
            case MSG_LOGIN:
                plat = (Platform) msg.obj;
                if (plat != null) {
                    thirdtoken = plat.getDb().getToken();//获取令牌
                    thirdid = plat.getDb().getUserId();
                    account = plat.getDb().getUserName();
                    // The unionid stored by the platform replaces any value taken from the binding
                    // list.
                    unionid = (String) plat.getDb().get("unionid");
                    String usrHeader = plat.getDb().getUserIcon();
                    switchUsrGender(plat);
                    switchPlatName(plat);

                    // Sends the profile with the account's phone and an empty last argument;
                    // SetPresenter's reply comes back through the view callbacks.
                    setPresenter.addThird(thirdtoken, thirdid, account, usrHeader, thirdLoginUsrGender, unionid, thirdPlatType, LoginInfoManager.INSTANCE.getUser_phone(), "");

                }
                break;
            case MSG_AUTH_CANCEL: {

            }
            break;
            case MSG_AUTH_ERROR: {

            }
            break;
            case MSG_AUTH_COMPLETE: {

            }
            break;
        }
        return false;
    }

    private void switchUsrGender(Platform usr) {
        // A null gender counts as empty, so "m" gives 1, "f" gives 2, and null or any other value
        // gives 0.
        String gender = (usr.getDb().getUserGender() == null ? "" : usr.getDb().getUserGender());
        switch (gender) {
            case "m":
                thirdLoginUsrGender = 1;//男性
                break;
            case "f":
                thirdLoginUsrGender = 2;//女性
                break;
            default:
                thirdLoginUsrGender = 0;//未知性别
                break;
        }
    }

    private void switchPlatName(Platform usr) {
        // Maps QQ to 1, Wechat to 2 and SinaWeibo to 3; any other name leaves thirdPlatType at its
        // earlier value, 0 on first use.
        String platName = usr.getName();
        switch (platName) {
            case "QQ":
                thirdPlatType = 1;
                break;
            case "Wechat":
                thirdPlatType = 2;
                break;
            case "SinaWeibo":
                thirdPlatType = 3;
                break;
        }
    }
    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0:
                Intent balance = new Intent(Me_Balance_Withdrawal.this, FollowWeiXinActivity.class);
                balance.putExtra("unionid", unionid);
                balance.putExtra("money", money.getText().toString());
                balance.putExtra("paynumber", thirdid);
                startActAnim(balance);
                break;
            default:
                break;
        }
    }
    /**
     * Stops the spinner only while it is showing, so calls for non-refresh loads are harmless.
     */
    public void endRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The three load-more helpers act only while the adapter is loading, so one request settles
     * its footer once.
     */
    public void completeLoadMore(){
        if(null!=balance_adapter&&balance_adapter.isLoading()){
            balance_adapter.loadMoreComplete();
        }
    }

    public void failLoadMore(){
        if(null!=balance_adapter&&balance_adapter.isLoading()){
            balance_adapter.loadMoreFail();
        }
    }


    public void endLoadMore(){
        if(null!=balance_adapter&&balance_adapter.isLoading()){
            // Passing true tells BaseQuickAdapter to hide the end-of-list footer instead of
            // showing it.
            balance_adapter.loadMoreEnd(true);
        }
    }
    @Override
    public void setViewDataChange(Message msg) {

    }


    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                endRefresh();
                // A failed first page shows the error layout; a failed later page rolls page back
                // and marks load-more as failed so the footer can retry.
                if(page==1){
                    showErrorLayout();
                }else {
                    page--;
                    showContentLayout();
                    failLoadMore();
                }
                try {
                    // Falls back to the stored "user_balance", two decimals, so 12.5 shows as
                    // "12.50"; any exception shows "0.00".
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    money.setText("" + df.format(USSPUtil.getDouble("user_balance")));
                } catch (Exception e) {
                    money.setText("0.00");
                }
                break;
            case 1:
                endRefresh();
                List bill_info = (List) msg.obj;
                // A non-empty page replaces the rows when page is 1 and appends otherwise; an
                // empty first page shows the empty layout, and an empty later page ends load-more.
                if(null!=bill_info&&bill_info.size()>0) {
                    showContentLayout();
                    if(page==1){
                        balance_adapter.setNewData((bill_info));
                    }else {
                        balance_adapter.addData(bill_info);
                    }
                    completeLoadMore();
                }else{
                    //空界面
                    if(page==1) {
                        showEmptyLayout();
                        completeLoadMore();
                    }else {
                        endLoadMore();
                    }
                }
                try {
                    // The balance comes from the first row's "balance" field, so "8.3" shows as
                    // "8.30"; an empty list or missing field throws, is caught, and leaves the
                    // text unchanged.
                    String balances = balance_adapter.getData().get(0).get("balance").toString();
                    if (balances != null && !balances.equals("")) {
                        DecimalFormat df = new DecimalFormat("######0.00");
                        money.setText(df.format(Double.parseDouble(balances)));
                    } else {
                        // An empty "balance" field falls back to the stored value, or "0.00" if
                        // reading it fails.
                        try {
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            String aa = "" + df.format(USSPUtil.getDouble("user_balance"));
                            money.setText(aa);
                        } catch (Exception e1) {
                            money.setText("0.00");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                endRefresh();
                // A first page shows the empty layout; a later page ends load-more. The balance
                // then comes from the stored value.
                if(page==1){
                    completeLoadMore();
                    // 空界面
                    showEmptyLayout();
                }else {
                    endLoadMore();
                }
                try {
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    money.setText("" + df.format(USSPUtil.getDouble("user_balance")));
                } catch (Exception e1) {
                    money.setText("0.00");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 1:
                boolean isbinding_WeiXin = false;
                int thirdDatas = 0;
                // Scans every entry; each type-2 entry sets unionid, and the last type-2 entry
                // with isbinding 1 is remembered, so for types [1, 2] with the second bound,
                // thirdDatas becomes 1.
                for (int i = 0; i < setPresenter.bindinglist_data.size(); i++) {
                    Map way = setPresenter.bindinglist_data.get(i);
                    int plat_type = Integer.parseInt(way.get("type").toString());
                    if (plat_type == 2) {
                        unionid = way.get("unionid").toString();
                        if (Integer.parseInt(way.get("isbinding").toString()) == 1) {
                            isbinding_WeiXin = true;
                            thirdDatas = i;
                        }
                    }
                }
                if (isbinding_WeiXin)//已经绑定微信
                {
                    // thirdid comes from the bound entry; without one, isBind is cleared and
                    // thirdid emptied so the button prompts again.
                    Map way = setPresenter.bindinglist_data.get(thirdDatas);
                    thirdid = way.get("thirdid").toString();
                    isBind = true;
                } else {
                    isBind = false;
                    thirdid = "";
                }
                break;
            case 2://绑定微信判断
                // Case 2 marks the account as bound and runs the server check at once, like a
                // button tap.
                isBind = true;
                setPresenter.getwchatcheck(LoginInfoManager.INSTANCE.getToken(), unionid);
                break;
            case 3:
                // Case 3 drops the stored Wechat account from ShareSDK.
                ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
                break;
            case 4:
                // Case 4 reads an int from msg.obj: 0 opens FollowWeiXinActivity with unionid, 1
                // opens Me_Balance; both carry the shown balance and thirdid.
                int type = (int) msg.obj;
                if (type == 0) {
                    Intent balance = new Intent(Me_Balance_Withdrawal.this, FollowWeiXinActivity.class);
                    balance.putExtra("unionid", unionid);
                    balance.putExtra("money", money.getText().toString());
                    balance.putExtra("paynumber", thirdid);
                    startActAnim(balance);
                } else if (type == 1) {
                    Intent intent = new Intent(Me_Balance_Withdrawal.this, Me_Balance.class);
                    intent.putExtra("money", money.getText().toString());
                    intent.putExtra("paynumber", thirdid);
                    startActAnim(intent);
                }
                break;

        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setToastShow(String content){
        ToastUtils.showShort(content);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the Wechat platform object before destruction, so later auth
        // callbacks do not reach it.
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for events tagged "Me_Balance_tixian" and reloads from the first
     * page; the balance text is updated when that page arrives.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Me_Balance_tixian")
    public void setYue(EventTag event) {
        page = 1;
        String netType = NetTypeUtils.GetNetworkType(Me_Balance_Withdrawal.this);
        me_presentersLi.getBalancelist(page, netType);
    }
    /**
     * The framework hooks below stay empty; setup happens in setUpContentView.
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

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showErrorLayout() {
        // mLoadingLayout is looked up on first use and reused; both layout helpers do nothing if
        // it cannot be found.
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null){
            mLoadingLayout
                    .setError(R.layout.listview_item_loadfail)
                    .setErrorImage(R.drawable.loadfail_new)
                    .setErrorText("加载失败 请下拉刷新")
                    .showError();
        }
    }


    @Override
    public void showEmptyLayout() {
        if(mLoadingLayout == null){
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if(mLoadingLayout != null){
            mLoadingLayout
                    .setEmpty(R.layout.message_list_item_nodata)
                    .showEmpty();
            // The empty layout's first line gets the no-records text, while the second line and
            // the action view are hidden.
            TextView tvEmpty_1 = mLoadingLayout.findViewById(R.id.NoData_Txt_1);

            tvEmpty_1.setText("暂无余额明细");
            TextView tvEmpty_2 = mLoadingLayout.findViewById(R.id.NoData_Txt_2);
            tvEmpty_2.setVisibility(View.GONE);
            TextView  btnEmpty = mLoadingLayout.findViewById(R.id.NoData_Txt_Togo);
            btnEmpty.setVisibility(View.GONE);
        }
    }

}
