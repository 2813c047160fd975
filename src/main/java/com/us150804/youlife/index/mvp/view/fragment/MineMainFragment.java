/*
 * Shows the user's profile page: avatar, nickname, masked phone number, wallet balance, points,
 * sign-in state, and entries to other screens. Each time the page becomes visible, refreshMeInfo
 * either shows the not-logged-in panel or asks the presenter for user info. On success,
 * updateMeInfo fills the views and requests balance and points, which return through
 * getBalanceIntegral. Clicks all go through onClick, and most entries there need a login first.
 * Event-bus messages can update the balance or start the sign-in action.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.app.utils.USBaseUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.index.di.component.DaggerMineMainFragmentComponent;
import com.us150804.youlife.index.di.module.MineMainFragmentModule;
import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;
import com.us150804.youlife.index.mvp.model.entity.BalanceIntegralEntity;
import com.us150804.youlife.index.mvp.presenter.MineMainFragmentPresenter;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;
import com.us150804.youlife.mine_old.Me_Car_AuthorizationActivity;
import com.us150804.youlife.set.mvp.view.activity.SetActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineMainFragment extends USBaseFragment<MineMainFragmentPresenter> implements MineMainFragmentContract.View,
        View.OnClickListener {
    @BindView(R.id.ivHead)
    ImageView ivHead;//头像
    @BindView(R.id.tvName)
    TextView tvName;//用户名
    @BindView(R.id.tvMineMainPhone)
    TextView tvMineMainPhone;//电话
    @BindView(R.id.tvBalance)
    TextView tvBalance;//积分
    @BindView(R.id.tvMoney)
    TextView tvMoney;//余额
    @BindView(R.id.tvHouse)
    TextView tvHouse;//房屋
    @BindView(R.id.tvCar)
    TextView tvCar;//车辆
    @BindView(R.id.tvCard)
    TextView tvCard;//门卡
    @BindView(R.id.tvOrder)
    TextView tvOrder;//我的订单
    @BindView(R.id.tvHelp)
    TextView tvHelp;//帮助与反馈
    @BindView(R.id.tvSet)
    TextView tvSet;//设置页面
    @BindView(R.id.tvAbout)
    TextView tvAbout;//关于我们
    @BindView(R.id.tvTest)
    TextView tvTest;//实验室
    @BindView(R.id.notLogin)
    RelativeLayout notLogin;//未登录页面
    @BindView(R.id.rvMineLogin)
    RelativeLayout rvMineLogin;//登录按钮
    @BindView(R.id.loginIn)
    RelativeLayout loginIn;  //已登录页面
    @BindView(R.id.rvMineSet)
    RelativeLayout rvMineSet;//头像设置
    @BindView(R.id.llMineMainSign)
    LinearLayout llMineMainSign;//签到按钮
    @BindView(R.id.ivMineMainSign)
    ImageView ivMineMainSign;
    @BindView(R.id.tvMineMainSign)
    TextView tvMineMainSign;
    @BindView(R.id.llBalance)
    LinearLayout llBalance;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    /**
     * Set in initData and null until then, which is why hideSignDialog checks it.
     */
    private GlobalSignChecker globalSignChecker;

    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects the fragment, which supplies mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineMainFragmentComponent.builder()
                .appComponent(appComponent)
                .mineMainFragmentModule(new MineMainFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.index_fragment_mine, viewGroup, false);
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        // The checker is fetched before the listeners are attached, so it is already set by the
        // time the sign button can be clicked.
        globalSignChecker=USBaseUtils.obtainUSBaseComponent().getGlobalSignChecker();
        initListener();

    }

    private void initListener() {
        llMineMainSign.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        tvHouse.setOnClickListener(this);
        tvCar.setOnClickListener(this);
        tvCard.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvSet.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvTest.setOnClickListener(this);
        rvMineSet.setOnClickListener(this);
        rvMineLogin.setOnClickListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        refreshMeInfo();

    }

    /**
     * Both the first appearance and every later return to visibility refresh the profile, so the
     * page re-reads user data each time it is shown.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
                StatusBarUtils.setStatusBarLightMode(getMainActivity(), false);
            refreshMeInfo();
        }

    }

    /**
     * A getSignin() value of 0 selects the signed look and disables the button so it cannot be
     * tapped again. Any other value restores the tappable unsigned look.
     */
    private void updateSignState() {
        //已签到
        if (LoginInfoManager.INSTANCE.getSignin() == 0) {
            llMineMainSign.setEnabled(false);
            llMineMainSign.setBackgroundResource(R.drawable.bg_mine_main_signed);
            ivMineMainSign.setImageResource(R.mipmap.mine_main_signed);
            tvMineMainSign.setText("已签到");
            tvMineMainSign.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            llMineMainSign.setEnabled(true);
            llMineMainSign.setBackgroundResource(R.drawable.bg_mine_main_unsign);
            ivMineMainSign.setImageResource(R.mipmap.mine_main_unsign);
            tvMineMainSign.setText("签到");
            tvMineMainSign.setTextColor(Color.parseColor("#4AA7FF"));
        }
    }

    @Override
    public void onClick(View view) {

        // One Intent is made per click, and only the branches that start an activity through
        // jmp2Activity use it.
        Intent it = new Intent();
        //帮助与反馈
        if (view.getId() == R.id.tvHelp) {
            ARouter.getInstance().build("/mine/helpAndFeedback").navigation();
        } else if (view.getId() == R.id.tvAbout) {//关于我们
            ARouter.getInstance().build("/mine/aboutUs").navigation();
        } else if (view.getId() == R.id.tvTest) {//实验室
            ARouter.getInstance().build("/laboratory/laboratoryactivity").navigation();
        } else if (view.getId() == R.id.rvMineLogin) {//登录
            jmp2Activity(it, LoginActivity.class);
        } else {
            //需要登录授权
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin())
                return;
            // Every id reaching this switch has passed the free-login check above. Most cases also
            // stop when isNeedShowRealName is true, but house, settings and the avatar row skip
            // that check.
            switch (view.getId()) {
                case R.id.llBalance://我的积分
                    if (UserManager.INSTANCE.isNeedShowRealName()) {
                        return;
                    }
                    ARouter.getInstance().build("/mine/myintegral").navigation();
                    break;
                case R.id.tvOrder://我的订单
                    if(UserManager.INSTANCE.isNeedShowRealName()){
                        return;
                    }
                    ARouter.getInstance().build("/ordermanager/myorder").navigation();
                    break;
                case R.id.tvCar://车位
                    if(UserManager.INSTANCE.isNeedShowRealName()){
                        return;
                    }
                    // The statistics event is recorded before the activity is started, and only
                    // after both gates have passed.
                    EventStatistics.INSTANCE.onEvent(getActivity(), "mine-place");
                    jmp2Activity(it, Me_Car_AuthorizationActivity.class);
                    break;

                    case R.id.llMoney:
                        if(UserManager.INSTANCE.isNeedShowRealName()){
                            return;
                        }
                      jmp2Banlce();
                         break;
                case R.id.tvHouse://房屋
                    EventStatistics.INSTANCE.onEvent(getActivity(), "mine-myhouse");
                    ARouter.getInstance().build("/mine/myhouse").navigation();
                    break;
                case R.id.tvCard://码卡
                    if(UserManager.INSTANCE.isNeedShowRealName()){
                        return;
                    }
                    ARouter.getInstance().build("/mine/mycard").navigation();
                    break;
                case R.id.tvSet:
                    jmp2Activity(it, SetActivity.class);
                    break;
                case R.id.llMineMainSign:
                    if(UserManager.INSTANCE.isNeedShowRealName()){
                        return;
                    }
                    // The callback runs once the checker has handled the sign flow. It reloads
                    // user info, which leads through getMyUserInfoSuccess to updateSignState, and
                    // it reloads balance and points so the new totals show.
                    globalSignChecker.checkSign(() -> {
                        if (mPresenter != null) {
                            mPresenter.getMyUserInfo();
                            mPresenter.getBalanceIntegral();
                        }
                    });
                    break;
                case R.id.rvMineSet:
                    jmp2PersonalInfo();
                    break;
                default:
                    break;
            }
        }
    }

    private void jmp2PersonalInfo() {
        ARouter.getInstance().build("/mine/personalInfo").navigation();
    }

    /**
     * Passes tvMoney's displayed text as the balance extra, not a number. That text has already
     * been formatted by formatYMoney, or is whatever the label last showed.
     */
    private void jmp2Banlce() {
        ARouter.getInstance().build("/mine/meBalance").withString("balance",tvMoney.getText().toString()).navigation();
    }

    /**
     * Points the shared Intent at the host activity and starts it through startActAnim.
     */
    private void jmp2Activity(Intent it, Class aimClass) {
        it.setClass(getMainActivity(), aimClass);
        startActAnim(it);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Zero enter and exit animations suppress the activity transition while pausing. The null
     * check covers a fragment that is no longer attached.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getMainActivity() != null) {
            getMainActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Called from getMyUserInfoSuccess once fresh user info is in LoginInfoManager. Every step
     * reads from there except updateBalanceIntegral, which asks the presenter and is answered
     * through getBalanceIntegral.
     */
    private void updateMeInfo() {
        //头像
        updateHeader(new Intent("shangchuantouxiang"));
        //姓名
        updateNickName();
        //积分和余额
        updateBalanceIntegral();
        //电话号码
        updatePhone();
        //更新年龄
        updateGenderAndAge();
        //签到
        updateSignState();
    }

    //头像
    public void updateHeader(Intent data) {
        // Skipped when the view is not bound or the user is in free-login mode. Otherwise it loads
        // the stored picture URL as a circle and falls back to the default header image on error.
        if (ivHead != null && !LoginInfoManager.INSTANCE.isFreeLogin()) {
            ArmsUtils.obtainAppComponentFromContext(getMainActivity()).imageLoader()
                    .loadImage(getMainActivity(), ImageConfigImpl.builder()
                            .url(LoginInfoManager.INSTANCE.getUser_pic())
                            .errorPic(R.mipmap.default_header)
                            .isCircle(true)
                            .imageView(ivHead)
                            .build());
        }
    }

    /**
     * Casts the host activity, so the fragment expects to live in MainActivity. getActivity gives
     * null when the fragment is not attached.
     */
    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    //用户昵称
    public void updateNickName() {
        if (tvName != null && !LoginInfoManager.INSTANCE.isFreeLogin()) {
            tvName.setText(LoginInfoManager.INSTANCE.getUser_nickname());
        }
    }

    @Override
    public Activity getFragmentActivity() {
        return getMainActivity();
    }

    //用户手机号码
    public void updatePhone() {

        //展示手机号码组装，只展示前三位和后四位
        String phone = LoginInfoManager.INSTANCE.getUser_phone();
        // Keeps the first three characters and everything from index 7 on, so the stored number
        // must be at least seven characters long. For example, 12345678901 becomes 123****8901.
        String user_phone = phone.substring(0, 3) + "****" + phone.substring(7);
        tvMineMainPhone.setText(user_phone);

    }

    //用户性别年龄
    public void updateGenderAndAge() {

    }

    //获取用户积分余额
    public void updateBalanceIntegral() {
        // Only logged-in users request balance and points. The answer arrives later through
        // getBalanceIntegral.
        if (mPresenter != null && !LoginInfoManager.INSTANCE.isFreeLogin())
            mPresenter.getBalanceIntegral();
    }

    //刷新用户信息
    public void refreshMeInfo() {
        // In free-login mode it shows the login panel and resets the wallet and points labels to
        // plain words. Otherwise it asks for user info, which continues in getMyUserInfoSuccess.
        // mPresenter is used here without a null check, so injection must already have run.
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            loginIn.setVisibility(View.GONE);
            notLogin.setVisibility(View.VISIBLE);
            tvMoney.setText("钱包");
            tvBalance.setText("积分");
        } else {
            loginIn.setVisibility(View.VISIBLE);
            notLogin.setVisibility(View.GONE);
            mPresenter.getMyUserInfo();
        }
    }

    //积分任务“去签到”：同签到按钮
    @Subscriber(mode = ThreadMode.MAIN, tag = "popup")
    public void popupSign(String tag) {
        // Routing through onClick keeps the same login and real-name gates as tapping the sign
        // button.
        onClick(llMineMainSign);
    }

    //刷新界面
    @Subscriber(mode = ThreadMode.MAIN, tag = "Me_Balance_tixian")
    public void updateBalance(EventTag eventTag) {
        // In this event str_tag1 carries the balance and str_tag carries the points. For example,
        // points "120" are shown as "120分".
        String balance = eventTag.getStr_tag1();
        String integral = eventTag.getStr_tag();
        tvMoney.setText(USCommUtil.formatYMoney(balance));
        tvBalance.setText(String.format("%s分", integral));
    }

    @Override
    public void getMyUserInfoSuccess() {
        updateMeInfo();
    }

    @Override
    public void getBalanceIntegral(BalanceIntegralEntity balanceIntegralEntity) {
        // The balance is saved under user_balance and the points in LoginInfoManager before being
        // shown. The balance is formatted by formatYMoney and the points get the 分 suffix.
        USSPUtil.putDouble("user_balance", balanceIntegralEntity.getBalance());
        LoginInfoManager.INSTANCE.setUser_integral(balanceIntegralEntity.getIntegral());
        tvMoney.setText(USCommUtil.formatYMoney(Double.valueOf(balanceIntegralEntity.getBalance())));
        tvBalance.setText(String.format("%s分", balanceIntegralEntity.getIntegral()));
    }
    /**
     * Skips the call when initData has not yet set the checker.
     */
    public void hideSignDialog(){
        if (globalSignChecker != null){
            globalSignChecker.safetyHideSignDialog();
        }
    }




}
