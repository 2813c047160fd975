/*
 * Screen where a user who signed in through a third-party platform enters a phone number to link
 * to that account. The injected extras hold the third-party identity. Typing in the phone field
 * toggles the send-code button, and tapping it validates the number and asks the presenter whether
 * it is already bound for thirdPlatType. The presenter answers through the contract View
 * callbacks, and only phoneUnbindThird acts on the answer, forwarding the phone and every
 * third-party extra to the code-login route. Dagger supplies mPresenter in setupActivityComponent,
 * which has to happen before any click reaches checkPhone.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.TextWatcherImpl;
import com.us150804.youlife.app.widget.XEditText;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.loginRegister.di.component.DaggerThirdBindingPhoneComponent;
import com.us150804.youlife.loginRegister.di.module.ThirdBindingPhoneModule;
import com.us150804.youlife.loginRegister.mvp.contract.ThirdBindingPhoneContract;
import com.us150804.youlife.loginRegister.mvp.presenter.ThirdBindingPhonePresenter;

/**
 * Other screens reach this activity by building this path and supplying the thirdLogin* and
 * thirdPlatType extras.
 */
@Route(path = "/loginRegister/thirdBinding")
public class ThirdBindingPhoneActivity extends USBaseActivity<ThirdBindingPhonePresenter> implements ThirdBindingPhoneContract.View {
    @BindView(R.id.ivLoginNewThirdBiddingPhoneClose)
    ImageView ivLoginNewThirdBiddingPhoneClose;
    @BindView(R.id.xetLoginNewThirdBiddingPhone)
    XEditText xetLoginNewThirdBiddingPhone;
    @BindView(R.id.tvLoginNewThirdBiddingPhoneSendCode)
    TextView tvLoginNewThirdBiddingPhoneSendCode;

    // third-party login data, passed on to CodeLogin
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

    /**
     * One listener serves both the close icon and the send-code button, and viewClick tells them
     * apart by view id.
     */
    private View.OnClickListener mOnClickListener = v -> viewClick(v);

    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable editable) {
            afterTextChangedWatcher(editable);
        }
    };

    private DialogLoading mDialogLoading;
    /**
     * Holds the raw text last checked by checkPhone; jmp2CodeLogin reads the field again in
     * trimmed form rather than using this value.
     */
    private String phone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this View and injects this instance's
        // fields, mPresenter included.
        DaggerThirdBindingPhoneComponent
                .builder()
                .appComponent(appComponent)
                .thirdBindingPhoneModule(new ThirdBindingPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_third_binding_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListeners();
    }

    /**
     * Setting the click listener also makes the send-code view clickable, so before the first text
     * change a tap still reaches checkPhone, whose own check rejects bad input.
     */
    private void initListeners() {
        ivLoginNewThirdBiddingPhoneClose.setOnClickListener(mOnClickListener);
        xetLoginNewThirdBiddingPhone.addTextChangedListener(mTextWatcher);
        tvLoginNewThirdBiddingPhoneSendCode.setOnClickListener(mOnClickListener);
    }

    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLoginNewThirdBiddingPhoneClose:
                killMyself();
                break;
            case R.id.tvLoginNewThirdBiddingPhoneSendCode:
                checkPhone();
                break;
            default:
                break;
        }
    }

    private void afterTextChangedWatcher(Editable editable) {
        phoneNumberWatcher(editable.toString());
    }

    /**
     * Only length is checked here, with 11 or more characters enabling the button. Ten digits keep
     * it greyed and unclickable, while an 11-character entry that is not a mobile number still
     * enables it and is rejected later in checkPhone.
     */
    private void phoneNumberWatcher(String editable) {
        Resources mResources = getContext().getResources();
        if (editable == null || TextUtils.isEmpty(editable) || editable.length() < 11) {
            tvLoginNewThirdBiddingPhoneSendCode.setBackground(mResources.getDrawable(R.drawable.login_new_next));
            tvLoginNewThirdBiddingPhoneSendCode.setClickable(false);
        } else {
            tvLoginNewThirdBiddingPhoneSendCode.setBackground(mResources.getDrawable(R.drawable.login_new_next_clickable));
            tvLoginNewThirdBiddingPhoneSendCode.setClickable(true);
        }
    }

    private void checkPhone() {
        phone = xetLoginNewThirdBiddingPhone.getText().toString();
        // Empty text, or text that fails RegexUtils.isMobileSimple, shows a toast and stops before
        // any presenter call is made.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        /* 检查手机号是否绑定第三方账号 */
        mPresenter.checkPhoneBinding(phone, thirdPlatType);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * A null message fails fast through Preconditions before any toast is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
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

    /**
     * CodeLogin
     * 跳转验证码登录界面
     */
    private void jmp2CodeLogin() {
        // The phone is re-read from the field, trimmed, when navigation happens, so edits made
        // after checkPhone are what gets sent along with codeLoginjmpType 2 and all third-party
        // extras.
        ARouter
                .getInstance()
                .build("/loginRegister/codeLogin")
                .withInt("codeLoginjmpType", 2)
                .withString("phone", xetLoginNewThirdBiddingPhone.getTrimmedString())
                .withString("thirdLoginToken", thirdLoginToken)
                .withString("thirdLoginUsrId", thirdLoginUsrId)
                .withString("thirdLoginUsrName", thirdLoginUsrName)
                .withString("thirdLoginUnionid", thirdLoginUnionid)
                .withString("thirdLoginUsrIcon", thirdLoginUsrIcon)
                .withInt("thirdLoginUsrGender", thirdLoginUsrGender)
                .withInt("thirdPlatType", thirdPlatType)
                .navigation();
    }

    /**
     * CodeLogin
     * 手机号未绑定第三方账号
     * -->跳转验证码登录界面登录
     */
    @Override
    public void phoneUnbindThird() {
        // This is the only outcome that moves on: when the number has no third-party account
        // bound, the user continues to code login with the same data.
        jmp2CodeLogin();
    }

    /**
     * CodeLogin
     * 检查手机号是否绑定第三方账号失败
     */
    @Override
    public void checkPhoenFailure() {
    }

    /**
     * CodeLogin
     * 检查手机号是否绑定第三方账号成功
     */
    @Override
    public void checkPhoneSuccess() {
    }
}
