/*
 * Password login screen at route /loginRegister/loginPasswd for the phone number passed in by
 * ARouter. It keeps the login button unclickable until at least six characters are typed, and it
 * rejects Chinese characters as they are entered. Tapping login hands the phone and password to
 * the presenter, which answers through loginSuccess or loginFailure. On success, the phone and the
 * field text are stored in LoginInfoManager before the main screen opens. The reset and code-login
 * buttons both route to /loginRegister/codeLogin and differ only in the codeLoginjmpType value.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.XEditText;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.loginRegister.di.component.DaggerLoginPasswdComponent;
import com.us150804.youlife.loginRegister.di.module.LoginPasswdModule;
import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;
import com.us150804.youlife.loginRegister.mvp.presenter.LoginPasswdPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/loginRegister/loginPasswd")
public class LoginPasswdActivity extends USBaseActivity<LoginPasswdPresenter> implements LoginPasswdContract.View {

    @BindView(R.id.ivLoginNewPwdBack)
    ImageView ivLoginNewPwdBack;

    @BindView(R.id.xetLoginNewPwd)
    XEditText xetLoginNewPwd;

    @BindView(R.id.tvLoginNewPwdLogin)
    TextView tvLoginNewPwdLogin;

    @BindView(R.id.tvLoginNewPwdReset)
    TextView tvLoginNewPwdReset;

    @BindView(R.id.tvLoginNewPwdCodeLogin)
    TextView tvLoginNewPwdCodeLogin;

    /**
     * Filled by the ARouter injector from the "phone" extra, so it is null when the route was
     * opened without one.
     */
    @Autowired(name = "phone")
    String phone;

    private DialogLoading mDialogLoading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginPasswdComponent
                .builder()
                .appComponent(appComponent)
                .loginPasswdModule(new LoginPasswdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_passwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListeners();
    }

    private void initListeners() {
        ivLoginNewPwdBack.setOnClickListener(mOnClickListener);
        tvLoginNewPwdLogin.setOnClickListener(mOnClickListener);
        tvLoginNewPwdReset.setOnClickListener(mOnClickListener);
        tvLoginNewPwdCodeLogin.setOnClickListener(mOnClickListener);
        xetLoginNewPwd.setOnXTextChangeListener(xTextChangeListener);
        xetLoginNewPwd.setFilters(new InputFilter[]{noHanziFilter});
        // Must run after the setOnClickListener calls above. Setting a click listener makes a view
        // clickable, so this first check is what returns the login button to unclickable while the
        // field is still short or empty.
        passwdWatcher(xetLoginNewPwd.getText().toString());
    }

    private View.OnClickListener mOnClickListener = (v) -> viewClick(v);

    /**
     * One shared listener dispatches by view id; an id not listed here does nothing.
     */
    private void viewClick(View v) {

        int vId = v.getId();
        switch (vId) {
            case R.id.ivLoginNewPwdBack:
                killMyself();
                break;

            case R.id.tvLoginNewPwdLogin:
                requestPwdLogin();
                break;

            case R.id.tvLoginNewPwdReset:
                // The reset button sends 1 and the code-login button sends 3 as codeLoginjmpType;
                // the receiving screen decides what each value means.
                jmp2CodeLogin(1);
                break;

            case R.id.tvLoginNewPwdCodeLogin:
                jmp2CodeLogin(3);
                break;

        }

    }

    private XEditText.OnXTextChangeListener xTextChangeListener = new XEditText.OnXTextChangeListener() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            afterTextChangedWatcher(s);
        }
    };

    private void afterTextChangedWatcher(Editable s) {
        passwdWatcher(s.toString());
    }

    /**
     * 密码长度监控，至少6位时登录按钮可点击
     */
    private void passwdWatcher(String password) {

        Resources resources = getContext().getResources();

        // Length alone decides, because null and empty strings fail the earlier tests. Example:
        // "12345" gives the grey, unclickable button, while "123456" gives the clickable one.
        if (null != password && !TextUtils.isEmpty(password) && password.length() >= 6) {
            tvLoginNewPwdLogin.setBackground(resources.getDrawable(R.drawable.login_new_next_clickable));
            tvLoginNewPwdLogin.setClickable(true);

        } else {
            tvLoginNewPwdLogin.setBackground(resources.getDrawable(R.drawable.login_new_next));
            tvLoginNewPwdLogin.setClickable(false);

        }


    }

    /**
     * Always sends resetPwdJmp as 0 and forwards the current phone, which may be null.
     */
    private void jmp2CodeLogin(int jmpType) {

        ARouter.getInstance()
                .build("/loginRegister/codeLogin")
                .withInt("codeLoginjmpType", jmpType)
                .withInt("resetPwdJmp", 0)
                .withString("phone", phone)
                .navigation();

    }

    private void jmp2Main() {
        // The phone and the typed password's SHA-256 digest are stored before leaving, so they are
        // in place when the main screen opens.
        LoginInfoManager loginInfo = LoginInfoManager.INSTANCE;
        loginInfo.setUserName(phone);
        // The field is read when loginSuccess arrives, not when login was tapped, so the stored
        // text is whatever the field holds at that moment.
        loginInfo.setPassWord(xetLoginNewPwd.getText().toString());
        goMainActivity();
    }

    private void requestPwdLogin() {

        String password = xetLoginNewPwd.getText().toString();

        // The third argument is fixed at 0. The outcome comes back through loginSuccess or
        // loginFailure.
        mPresenter.getLoginInfo(phone, password, 0);

    }

    /**
     * Checks the whole source text, not just start..end. If any character falls in U+4E00–U+9FA5,
     * it returns "" so that nothing is inserted; null accepts the insertion unchanged. Example:
     * pasting "ab中" inserts nothing, not "ab". The pattern is compiled again on every edit.
     */
    InputFilter noHanziFilter = (s, start, end, dest, dstart, dend) -> {

        //过滤汉字输入
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher matcher = p.matcher(s.toString());
        if (matcher.find()) {
            return "";
        }
        return null;
    };

    @Override
    public void loginSuccess() {
        jmp2Main();
    }

    @Override
    public void loginFailure() {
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
        // A null message throws before any toast is shown.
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

}
