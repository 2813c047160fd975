/*
 * Screen where the user types an SMS verification code for a phone number passed in by the router,
 * together with a jump type and third-party login details. Each onResume asks the presenter to
 * send a code according to the jump type. The presenter answers through getCodeSuccess or
 * getCodeRepeat, which start a countdown, or through getCodeFailure, which shows the resend state.
 * A completed code is checked by the presenter, and on success the jump type picks password reset,
 * code login, unregister login or third-party binding. Login callbacks then open community
 * selection for a new registration or the main screen otherwise.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.loginRegister.di.component.DaggerCodeLoginComponent;
import com.us150804.youlife.loginRegister.di.module.CodeLoginModule;
import com.us150804.youlife.loginRegister.mvp.contract.CodeLoginContract;
import com.us150804.youlife.loginRegister.mvp.presenter.CodeLoginPresenter;
import com.us150804.youlife.loginRegister.mvp.view.widget.InputCodeLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/loginRegister/codeLogin")
public class CodeLoginActivity extends USBaseActivity<CodeLoginPresenter> implements CodeLoginContract.View {


    @BindView(R.id.ivLoginNewCodeBack)
    ImageView ivLoginNewCodeBack;
    @BindView(R.id.tvLoginNewCodePhone)
    TextView tvLoginNewCodePhone;
    @BindView(R.id.iclLoginNewCode)
    InputCodeLayout iclLoginNewCode;
    @BindView(R.id.tvLoginNewCountdown)
    TextView tvLoginNewCountdown;

    /**
     * One listener serves both the back icon and the countdown text; viewClick tells them apart by
     * view id.
     */
    private View.OnClickListener mOnClickListener = this::viewClick;
    private InputCodeLayout.OnInputCompleteCallback mInputCompleteCallback = this::InputCompleteListener;


    /**
     * 传参数
     */

    /**----------------跳转类型-------------------*/
    @Autowired(name = "codeLoginjmpType")
    int codeLoginjmpType;

    @Autowired(name = "phone")
    String phone;
    /**
     * Length of the next countdown in seconds. getCodeSuccess and getCodeRepeat set it to 60 minus
     * the seconds already elapsed, and countDownComplete puts it back to 60.
     */
    private int count = 60;//倒计时

    /*-----------------第三方登录---------------*/
    @Autowired(name = "thirdLoginToken")
    String thirdLoginToken;

    @Autowired(name = "thirdLoginUsrId")
    String thirdLoginUsrId;

    @Autowired(name = "thirdLoginUsrName")
    String thirdLoginUsrName;

    @Autowired(name = "thirdLoginUnionid")
    String thirdLoginUnionid;

    @Autowired(name = "thirdLoginUsrIcon")
    String thirdLoginUsrIcon;

    @Autowired(name = "thirdLoginUsrGender")
    int thirdLoginUsrGender;

    @Autowired(name = "thirdPlatType")
    int thirdPlatType;

    private DialogLoading mDialogLoading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this view in its module and injects the presenter into
        // mPresenter, which every later step relies on.
        DaggerCodeLoginComponent.builder().appComponent(appComponent).codeLoginModule(new CodeLoginModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle params) {
        // The phone number must already be injected from the extras, or the text shows null after
        // the prefix.
        showPhoneNumber();
        codeFormRequestFocus();
        initListener();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_code_login;
    }

    /**
     * description:获取传过来手机号
     */
    private void showPhoneNumber() {
        //设置验证码发送的手机号码
        tvLoginNewCodePhone.setText(new SpanUtils().append("验证码已发送至").append(phone).create());
    }

    /**
     * description:验证码输入框获取焦点
     */
    private void codeFormRequestFocus() {
        // Focus goes to the code field so typing starts there without a tap.
        iclLoginNewCode.requestFocus();
        iclLoginNewCode.setFocusable(true);
        iclLoginNewCode.setFocusableInTouchMode(true);
    }

    /**
     * description:按跳转类型发送验证码
     */

    private void checkCodeType() {
        // Types 1, 3 and 4 send a plain code, passing 1 for type 1 and 3 for types 3 and 4. Type 2
        // sends a binding code with the network type's enum name, the platform and the user name.
        // Any other value sends nothing, so no countdown starts.
        switch (codeLoginjmpType) {
            case 1:
                mPresenter.sendVerifiCode(phone, 0, 1);//发送验证码
                break;
            case 2:
                mPresenter.thirdBindingSendVerifiCode(phone, 2, NetworkUtils.getNetworkType().name(), thirdPlatType, thirdLoginUsrName);
                break;
            case 3:
            case 4:
                mPresenter.sendVerifiCode(phone,0, 3);//发送验证码
                break;
        }
    }

    /**
     * Called after binding succeeds; it requests login info with the same token, platform, user id
     * and name this screen received.
     */
    @Override
    public void thirdBindingSuccess() {
        //第三方绑定成功后获取第三方登录信息
        mPresenter.getThirdLoignInfo(thirdLoginToken, thirdPlatType, thirdLoginUsrId, thirdLoginUsrName);
    }

    private void initListener() {
        ivLoginNewCodeBack.setOnClickListener(mOnClickListener);
        tvLoginNewCountdown.setOnClickListener(mOnClickListener);
        //iclLoginNewCode是自定义的验证码控件
        iclLoginNewCode.setOnInputCompleteListener(mInputCompleteCallback);
    }

    @SuppressLint("DefaultLocale")
    private void countDown() {
        // intervalRange emits count values, 0 to count-1, the first at once and then one per
        // second. The label counts down to 0 before completion re-enables it, and bindToLifecycle
        // stops the timer when the screen ends.
        ToastUtils.showShort("验证码已经发送至您的手机");
        //注意生命周期
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Disabling the label on every tick keeps the user from asking for another
                    // code while the timer runs.
                    tvLoginNewCountdown.setEnabled(false);
                    tvLoginNewCountdown.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvLoginNewCountdown.setTextColor(Color.parseColor("#9B9B9B"));
                    // Example: count 45 (15 seconds already elapsed) shows 44 on the first tick
                    // and 0 on the last, 44 seconds later.
                    tvLoginNewCountdown.setText(String.format("%d秒后可重新获取", count - 1 - aLong));
                })
                .doOnComplete(this::countDownComplete)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe();
    }

    private void countDownComplete() {
        // Restores the full 60 seconds so a later countdown that is not shortened starts from the
        // top.
        count = 60;
        tvLoginNewCountdown.setEnabled(true);
        tvLoginNewCountdown.setGravity(Gravity.CENTER_HORIZONTAL);
        tvLoginNewCountdown.setTextColor(Color.parseColor("#2D82E3"));
        tvLoginNewCountdown.setText("重新发送验证码");
    }

    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLoginNewCodeBack:
                //返回
                killMyself();
                break;
                //重新获取验证码
            case R.id.tvLoginNewCountdown:
                // Resend uses the same type-based routing as onResume, and the presenter's reply
                // starts a new countdown.
                checkCodeType();
                break;
        }
    }

    private void InputCompleteListener(String code) {
        // Runs once the custom field reports a full code; the next step waits for checkCodeSuccess
        // or checkCodeFailure.
        mPresenter.checkVerifiCode(phone, code);//验证验证码
    }

    @Override
    public void checkCodeSuccess() {
        // Views are set to null on unbind, so a reply arriving after the screen is gone does
        // nothing.
        if (iclLoginNewCode != null) {
            switchJmpActivity();
        }
    }

    @Override
    public void checkCodeFailure() {
        if (iclLoginNewCode != null) {
            iclLoginNewCode.clear();
        }
    }

    private void switchJmpActivity() {
        // Each case reads getCode before the clear below. That order is needed because clearing
        // first would send an empty code.
        switch (codeLoginjmpType) {
            case 1:
                //重置密码
                jmp2PasswdReset();//跳转到重置密码界面
                break;
            case 3:
                //验证码登录
                mPresenter.getLoginInfo(phone, iclLoginNewCode.getCode(), 1);
                break;
            case 4:
                //注销账号的登录
                mPresenter.getUnregisterLoginInfo(phone, iclLoginNewCode.getCode());
                break;
            case 2:
                //第三方绑定手机
                mPresenter.thirdBinding(thirdLoginToken, thirdLoginUsrId, thirdLoginUsrName, thirdLoginUsrIcon, thirdLoginUsrGender, thirdLoginUnionid, thirdPlatType, phone, iclLoginNewCode.getCode());
                break;
        }
        // Runs for every type, including type 1 after the reset screen has been opened and this
        // one finished.
        iclLoginNewCode.clear();
    }

    /**
     * description:验证码验证成功后跳转重置密码
     */

    private void jmp2PasswdReset() {
        // The reset screen gets the phone, the verified code and resetPwdJmp 1.
        ARouter.getInstance()
                .build("/loginRegister/passwdReset")
                .withString("phone", phone)
                .withInt("resetPwdJmp", 1)
                .withString("verifiCode", iclLoginNewCode.getCode())
                .navigation();
        killMyself();
    }

    private void jmp2Main() {
        // Stores the phone number as the user name before the main screen opens.
        LoginInfoManager.INSTANCE.setUserName(phone);
        goMainActivity();
    }

    /**
     * Opens the community picker with a fixed community id; this screen stays open.
     */
    private void jmp2CommunitySelect() {
        //新注册登录。到选择小区界面。
        ARouter.getInstance().build("/index/communitySelect")
                .withString("communityid", "10000003886")
                .navigation();
    }

    private void jmp2ThirdBinding() {
        // Forwards the third-party details under the same keys this screen reads, then closes
        // itself.
        ARouter.getInstance()
                .build("/loginRegister/thirdBinding")
                .withString("thirdLoginToken", thirdLoginToken)
                .withString("thirdLoginUsrId", thirdLoginUsrId)
                .withString("thirdLoginUsrName", thirdLoginUsrName)
                .withString("thirdLoginUnionid", thirdLoginUnionid)
                .withString("thirdLoginUsrIcon", thirdLoginUsrIcon)
                .withInt("thirdLoginUsrGender", thirdLoginUsrGender)
                .withInt("thirdPlatType", thirdPlatType)
                .navigation();
        killMyself();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws for a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the background asks for a new code
        // again.
        checkCodeType();
    }

    @Override
    public void getCodeSuccess(int time) {
        // Example: time 20 gives a count of 40, so the label starts at 39.
        count = 60 - time;
        countDown();//倒计时开始
    }

    @Override
    public void getCodeFailure() {
        // Jumps straight to the enabled resend label so the user can try again.
        countDownComplete();//显示倒计时结束、重发界面
    }

    @Override
    public void getCodeRepeat(int time) {
        //秒数重置倒计时
        count = 60 - time;
        countDown();//倒计时开始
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

    /*----------------------登录返回结果-----------------------*/
    @Override
    public void thirdBindingFailure() {

    }

    /**
     * The newRegister flag is read from shared preferences and is false when it was never stored.
     */
    @Override
    public void loginEndJump() {
        //判断是否新注册
        if (USSPUtil.getBoolean("newRegister", false)) {
            jmp2CommunitySelect();
        } else {
            jmp2Main();
        }
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void thirdLoginSuccess() {
        //判断是否新注册
        if (USSPUtil.getBoolean("newRegister", false)) {
            jmp2CommunitySelect();
        } else {
            jmp2Main();
        }
    }

    @Override
    public void loginFailure() {

    }

    @Override
    public void thirdLoginFailure() {

    }

    @Override
    public void thirdLoginUnbind() {
        // The third-party account has no phone yet, so its details go to the binding screen.
        jmp2ThirdBinding();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the activity without being handled by a view.
        return true;
    }
}
