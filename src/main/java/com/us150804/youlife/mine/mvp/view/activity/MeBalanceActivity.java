/*
 * Shows the user's balance with a paged list of balance records, and starts the withdrawal flow.
 * Pull-to-refresh, onResume and retry all go through onRefresh to reload page 1, while the
 * adapter's load-more callback asks the presenter for the next page. The answers come back in
 * getBalanceListSuccess or getBalanceListFailure, which read the shared pageNum and isLoadMore to
 * decide between replacing and appending. Tapping withdraw fetches the bound accounts: a WeChat
 * binding opens a sheet leading to the withdrawal screen, and without one a dialog starts ShareSDK
 * authorization, whose result is sent to the presenter as a new binding.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine.di.component.DaggerMeBalanceComponent;
import com.us150804.youlife.mine.di.module.MeBalanceModule;
import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.entity.MeBalanceListEntity;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;
import com.us150804.youlife.mine.mvp.presenter.MeBalancePresenter;
import com.us150804.youlife.mine.mvp.view.adapter.MeBalanceAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**Describe:个人中心-我的余额-MeBalanceActivity*/
@Route(path = "/mine/meBalance")
public class MeBalanceActivity extends USBaseActivity<MeBalancePresenter> implements MeBalanceContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tvMeBalanceNow)
    TextView tvMeBalanceNow;
    @BindView(R.id.tvMeBalanceWithdraw)
    TextView tvMeBalanceWithdraw;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled by the Dagger component in setupActivityComponent; initData uses both, so injection
     * must have happened before it runs.
     */
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    MeBalanceAdapter balanceAdapter;
    /**
     * Text shown as the current balance: the first record's balance on page 1, or the stored
     * "user_balance" formatted when page 1 is empty.
     */
    private String balanceNow;
    /**
     * Account name of the WeChat binding from the last bind list, passed to the withdrawal screen;
     * reset to empty each time a list arrives.
     */
    private String wechatName;

    /**
     * Sends pull-to-refresh to onRefresh, so the gesture, resume and retry share one reset path.
     */
    private OnRefreshListener smartRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            MeBalanceActivity.this.onRefresh();
        }
    };
    /**第三方登录、回调*/
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        // Each callback hands the platform and action code to a matching method, and those methods
        // act only on ACTION_USER_INFOR.
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            platformActionComplete(plat, action, res);
        }

        public void onError(Platform plat, int action, Throwable t) {
            platformActionError(plat, action, t);
        }

        public void onCancel(Platform p0, int p1) {
            platformActionCancel(p0, p1);
        }
    };

    //分页加载-开始
    private int pageNum = 1;
    /**
     * Starts true, so a response counts as a first page only after onRefresh has cleared it;
     * onResume calls onRefresh before any list request is made here.
     */
    private boolean isLoadMore = true;
    //分页加载-结束

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_me_balance;
    }

    @Autowired
    String balance;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component around this view and injects the presenter, layout manager and
        // adapter into the @Inject fields.
        DaggerMeBalanceComponent.builder()
                .appComponent(appComponent)
                .meBalanceModule(new MeBalanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshAndRecycle();
        initListener();
    }

    private void initRefreshAndRecycle() {
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(balanceAdapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(smartRefreshListener);
        // Ties load-more to the recyclerView so the adapter calls onLoadMoreRequested when the
        // list is scrolled to its end.
        balanceAdapter.setOnLoadMoreListener(this, recyclerView);
        tvMeBalanceWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {//点击事件
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        //跳转权限校验：未设置权限标记，或校验未拦截时才处理点击
        String jumpRight = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight) || !JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), jumpRight)) {
            switch (v.getId()) {
                case R.id.tvMeBalanceWithdraw:
                    // The bound accounts arrive in getBindListSuccess, which chooses between the
                    // withdraw sheet and the bind dialog.
                    mPresenter.getBindList();
                    break;
            }
        }
    }

    /**--------------------------------------绑定微信功能-开始------------------------------------------------*/

    /**
     * 提现功能需要绑定微信账户-提示框
     */
    private void showBindDialog() {
        // The negative action only closes the dialog; the positive one closes it and starts WeChat
        // authorization.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("提现功能需要绑定微信账号")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "再想想", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "去绑定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        platAuthorize(Wechat.NAME);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * 第三方登录
     */
    private void platAuthorize(String name) {
        //authorize与showUser单独调用一个即可
        Platform plat = ShareSDK.getPlatform(name);
        // A still-valid authorization is removed first, so the user signs in again and fresh
        // account data comes back.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(mPlatformActionListener);
        plat.SSOSetting(false);//设置false表示使用SSO授权方式
        // Asks for user info, so success and failure arrive with ACTION_USER_INFOR, the only
        // action code the callbacks handle.
        plat.showUser(null);//要数据不要功能
    }

    private void platformActionComplete(Platform p0, int p1, HashMap<String, Object> res) {
        switch (p1) {
            case Platform.ACTION_USER_INFOR:
                ToastUtils.showShort(R.string.auth_complete);
                // Toasts first, then turns the platform's stored account data into a binding
                // request.
                ThirdLoginComplete(p0, p1);
                break;
        }
    }

    private void platformActionError(Platform p0, int p1, Throwable p2) {
        switch (p1) {
            case Platform.ACTION_USER_INFOR:
                ToastUtils.showShort(R.string.auth_error);
                break;
        }
    }

    private void platformActionCancel(Platform p0, int p1) {
        switch (p1) {
            case Platform.ACTION_USER_INFOR:
                ToastUtils.showShort(R.string.auth_cancel);
                break;
        }
    }

    /**
     * 第三方登录完成统一处理
     */
    private void ThirdLoginComplete(Platform platform, int type) {
        // Nothing is sent when the platform is null or its authorization is not valid, so a failed
        // sign-in creates no binding.
        if (platform != null && platform.isAuthValid()) {
            String token = platform.getDb().getToken();
            String openId = platform.getDb().getUserId();
            String usrName = platform.getDb().getUserName();//微博此为昵称
            String unionid = platform.getDb().get("unionid");//微信登录需要的
            String usrIcon = platform.getDb().getUserIcon();
            int usrGender = getUsrGender(platform);//平台返回男m 女f，接口按男1 女2 传递
            int platName = getPlatName(platform);

            // Passes the token, ids, name, icon and the mapped gender and platform codes to the
            // presenter, which stores the binding.
            mPresenter.addThirdBind(token, openId, usrName, usrIcon, usrGender, unionid, platName);
        }
    }

    private int getUsrGender(Platform platform) {//微信QQ微博 都是男m 女f
        // Example: "f" gives 2, "m" gives 1, anything else gives 0. A null gender is turned into
        // "" first because a switch on a null string would throw.
        int resultGender = 0;
        String gender = "";
        if (platform.getDb().getUserGender() == null) {
            gender = "";
        } else {
            gender = platform.getDb().getUserGender();
        }
        switch (gender) {
            case "f":
                resultGender = 2;
                break;
            case "m":
                resultGender = 1;
                break;
            default:
                resultGender = 0;
        }
        return resultGender;
    }

    private int getPlatName(@NonNull Platform platform) {
        // "QQ" maps to 1, "Wechat" to 2 and "SinaWeibo" to 3; any other name gives -1.
        int result = -1;
        switch (platform.getName()) {
            case "QQ":
                result = 1;
                break;
            case "Wechat":
                result = 2;
                break;
            case "SinaWeibo":
                result = 3;
                break;

            default:
                break;

        }
        return result;
    }

    /**--------------------------------------绑定微信功能-结束------------------------------------------------*/

    /*
     * 跳转到余额提现页面
     * */
    private void jmp2WithdrawActivity() {
        // The balance sent is the text currently displayed, so the withdrawal screen shows
        // whatever the list last set.
        ARouter.getInstance().build("/mine/meBalanceWithdraw")
                .withString("wechatName", wechatName)
                .withString("balance", tvMeBalanceNow.getText().toString())
                .navigation();
    }


    /**--------------------------------------获取余额列表-开始------------------------------------------------*/

    @Override
    public void getBalanceListSuccess(List<MeBalanceListEntity> result) {
        // Example: after onRefresh, 20 records replace the list and set the balance. A load-more
        // that returns 5 records appends them and completes, then ends paging because 5 is below
        // 20.
        if (result != null && result.size() > 0) {//有数据
            if (pageNum == 1 && !isLoadMore) {//第一页
                this.showContentLayout();
                balanceNow = result.get(0).getBalanceStr();
                balanceAdapter.setNewData(result);
            } else {
                balanceAdapter.addData(result);
                completeLoadMore();
            }
            // Twenty is taken as the page size. A shorter page ends paging, but endLoadMore acts
            // only while the adapter is loading.
            if (result.size() < 20) {//不足一页，没有更多数据
                endLoadMore();
            }
        } else {//无数据
            if (pageNum == 1 && !isLoadMore) {
                // Two decimals and a dot separator whatever the device locale, e.g. 12.5 becomes
                // "12.50" and 0 becomes "0.00".
                DecimalFormat df1 = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));
                balanceNow = df1.format(USSPUtil.getDouble("user_balance"));
                this.showEmptyLayout();
            } else {
                // An empty later page ends paging and leaves the list as it was.
                endLoadMore();
            }
        }
        // Set on every success; after a later page balanceNow keeps the value taken on page 1.
        tvMeBalanceNow.setText(balanceNow);
    }

    @Override
    public void getBalanceListFailure() {
        if (!isLoadMore && pageNum == 1) {
            // Here the stored balance is shown unformatted through %s, e.g. 12.5 shows as "12.5",
            // not "12.50".
            tvMeBalanceNow.setText(String.format("%s", USSPUtil.getDouble("user_balance")));
            this.showErrorLayout();
            // Clears the list so old records do not remain under the error layout.
            balanceAdapter.setNewData(null);
        } else {
            // The failed page is requested again when the user retries.
            this.pageNum--;
            failLoadMore();
        }
    }

    /**--------------------------------------获取绑定列表-开始------------------------------------------------*/

    @Override
    public void getBindListSuccess(List<ThirdBindListEntity> result) {
        boolean isBind = false;
        wechatName = "";
        // Scans every entry. Type 2 marks WeChat, and if it appears more than once the last entry
        // sets both isBind and wechatName.
        for (ThirdBindListEntity entity : result) {
            if (entity.getType() == 2) {//2是微信
                isBind = entity.getIsbinding() == 1;
                wechatName = entity.getAccount();
            }
        }
        if (isBind) {//已绑定微信，选择提现方式
            showSelectPop();
        } else {//未绑定微信，提示去绑定
            showBindDialog();
        }
    }

    private void showSelectPop(String... names) {
        QMUIBottomSheetDialog.BottomListSheetBuilder builder = new QMUIBottomSheetDialog.BottomListSheetBuilder(this);
        builder.addItem("微信零钱");
        builder.addItem("取消");
        builder.setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {
                // Only the "微信零钱" item opens withdrawal; "取消" just closes the sheet.
                switch (tag) {
                    case "微信零钱":
                        jmp2WithdrawActivity();
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    @Override
    public void getBindListFailure() {

    }


    /**--------------------------------------下拉刷新、分页-开始------------------------------------------------*/

    @Override
    public void onRefresh() {//下拉刷新
        // Clearing isLoadMore and setting pageNum to 1 makes the next response count as a first
        // page.
        isLoadMore = false;
        this.pageNum = 1;
        mPresenter.getBalanceList(false, 1);
    }

    @Override
    public void hideRefresh() {
        // Finishes only while the layout is refreshing; the null check covers calls arriving after
        // the views were unbound.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {//分页加载
        isLoadMore = true;
        // The page number grows before the request is made, so getBalanceListFailure steps it
        // back.
        this.pageNum++;
        mPresenter.getBalanceList(true, pageNum);
    }

    /**
     * After a page loads, clears the adapter's loading state so it can ask for the next page.
     */
    public void completeLoadMore() {
        if (balanceAdapter != null && balanceAdapter.isLoading()) {
            balanceAdapter.loadMoreComplete();
        }
    }

    /**
     * Puts the load-more footer into its failed state; this and the other two helpers act only
     * while the adapter is loading.
     */
    public void failLoadMore() {
        if (balanceAdapter != null && balanceAdapter.isLoading()) {
            balanceAdapter.loadMoreFail();
        }
    }

    /**
     * Passing true hides the load-more footer instead of showing an end-of-list view.
     */
    public void endLoadMore() {
        if (balanceAdapter != null && balanceAdapter.isLoading()) {
            balanceAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showEmptyLayout() {//没有数据
        // The inherited loading layout is looked up by id on first use; if no such view exists,
        // nothing is shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.icon_empty_list)
                    .setEmptyText("暂无余额明细")
                    .showEmpty();
        }
    }

    @Override
    protected void retryLoad() {
        // Retrying from the error or empty layout reloads from page 1.
        super.retryLoad();//重新刷新数据
        onRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No list request is made in initData, so this is the first load, and every return to the
        // screen reloads page 1 and the balance.
        this.onRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void addThirdBindSuccess() {

    }
}
