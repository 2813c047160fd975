/*
 * Screen at /loginRegister/passwdReset where a new password is typed twice; the confirm button
 * stays disabled until both fields hold at least six characters. When the two entries match, modes
 * 0 and 1 call changePasswd with the phone and verification code from the Intent, and mode 3 calls
 * settingPasswd with the stored token. jmpActivity then chooses the next step using the same mode
 * value. It runs after changePasswdSuccess, or when the skip link is tapped, which only mode 3
 * shows. In mode 0 it logs in with the new password, and loginSuccess records the phone and opens
 * the main screen.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.XEditText;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.loginRegister.di.component.DaggerPasswdResetComponent;
import com.us150804.youlife.loginRegister.di.module.PasswdResetModule;
import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;
import com.us150804.youlife.loginRegister.mvp.presenter.PasswdResetPresenter;

@Route(path = "/loginRegister/passwdReset")
public class PasswdResetActivity extends USBaseActivity<PasswdResetPresenter> implements PasswdResetContract.View {

    @BindView(R.id.ivLoginNewPwdResetBack)
    ImageView ivLoginNewPwdResetBack;

    @BindView(R.id.tvLoginNewPwdResetJmp)
    TextView tvLoginNewPwdResetJmp;

    @BindView(R.id.xetLoginNewPwdReset)
    XEditText xetLoginNewPwdReset;

    @BindView(R.id.xetLoginNewPwdResetModify)
    XEditText xetLoginNewPwdResetModify;

    @BindView(R.id.tvLoginNewPwdResetVerify)
    TextView tvLoginNewPwdResetVerify;


    @Autowired(name = "phone")
    String phone;

    @Autowired(name = "verifiCode")
    String verificode;

    /**
     * Mode value for the whole screen. Only 0, 1 and 3 have branches, so any other value makes
     * both confirm and jmpActivity do nothing.
     */
    @Autowired(name = "resetPwdJmp")
    int resetPwdJmp;

    private DialogLoading mDialogLoading;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPasswdResetComponent
                .builder()
                .appComponent(appComponent)
                .passwdResetModule(new PasswdResetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_passwd_reset;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Disabled rather than unclickable. A disabled view ignores taps, and setOnClickListener
        // below does not re-enable it, so the button stays inert until passwdWatcher sees two
        // long-enough entries.
        tvLoginNewPwdResetVerify.setEnabled(false);

        //设置密码
        if (resetPwdJmp == 3) {
            tvLoginNewPwdResetJmp.setVisibility(View.VISIBLE);
            tvLoginNewPwdResetJmp.setOnClickListener(mOnClickListener);
        }

        initListeners();

    }

    private void initListeners() {
        ivLoginNewPwdResetBack.setOnClickListener(mOnClickListener);
        tvLoginNewPwdResetVerify.setOnClickListener(mOnClickListener);
        // Both fields share one listener, so an edit in either field re-checks the lengths of
        // both.
        xetLoginNewPwdReset.setOnXTextChangeListener(xTextChangeListener);
        xetLoginNewPwdResetModify.setOnXTextChangeListener(xTextChangeListener);
    }

    private View.OnClickListener mOnClickListener = (v) -> viewClick(v);

    private void viewClick(View v) {

        int vId = v.getId();
        switch (vId) {
            case R.id.ivLoginNewPwdResetBack:
                killMyself();
                break;

            case R.id.tvLoginNewPwdResetVerify:
                checkPasswd();
                break;

            case R.id.tvLoginNewPwdResetJmp:
                jmpActivity();
                break;

        }

    }

    private void checkPasswd() {
        String newPasswd = xetLoginNewPwdReset.getText().toString();
        String modifyPasswd = xetLoginNewPwdResetModify.getText().toString();

        // The comparison is exact. The six-character minimum is enforced only through the button
        // state, not here.
        if (newPasswd.equals(modifyPasswd)) {

            //修改或设置密码
            switch (resetPwdJmp) {

                case 0:
                case 1:
                    mPresenter.changePasswd(phone, newPasswd, verificode);
                    break;

                case 3:
                    // Mode 3 authenticates with the token held in LoginInfoManager instead of the
                    // phone and verification code.
                    mPresenter.settingPasswd(LoginInfoManager.INSTANCE.getToken(), newPasswd);
                    break;
            }

        } else {
            ToastUtils.showShort("两次密码不相同");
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
     * 密码长度监控，两次输入都至少6位时确认按钮可用
     */
    private void passwdWatcher(String password) {

        String newPasswd = xetLoginNewPwdReset.getText().toString();
        String modifyPasswd = xetLoginNewPwdResetModify.getText().toString();

        Resources resources = getContext().getResources();

        // The argument is only checked for emptiness; the lengths of both fields decide the
        // result. Example: "abcdef" with "abc" keeps the button disabled. "abcdef" with "abcdeg"
        // enables it, and that mismatch is then caught by checkPasswd.
        if (!TextUtils.isEmpty(password) && newPasswd.length() >= 6 && modifyPasswd.length() >= 6) {
            tvLoginNewPwdResetVerify.setBackground(resources.getDrawable(R.drawable.login_new_next_clickable));
            tvLoginNewPwdResetVerify.setEnabled(true);

        } else {
            tvLoginNewPwdResetVerify.setBackground(resources.getDrawable(R.drawable.login_new_next));
            tvLoginNewPwdResetVerify.setEnabled(false);

        }


    }

    private void jmpActivity() {


        switch (resetPwdJmp) {

            case 0:
                //直接登陆
                mPresenter.getLoginInfo(phone, xetLoginNewPwdReset.getText().toString(), 0);
                break;

            case 1:
                //登陆页面
                USSPUtil.putString("loginUserPhone", phone);
                UserManager.INSTANCE.userLogoutStatus(this);
                goMainActivity();

                jmp2LoginActivity();
                break;

            case 3:
                //返回首页页面
                UserManager.INSTANCE.userLogoutStatus(this);
                goMainActivity();
            
                break;
        }


    }

    private void jmp2Main() {
        // Only the phone is stored here; the new password is not passed to LoginInfoManager.
        LoginInfoManager.INSTANCE.setUserName(phone);
        goMainActivity();
    }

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

    @Override
    public void changePasswdSuccess() {

        // Shares the skip link's next-step routine. A successful change in mode 0 logs straight
        // in, and in mode 1 it logs out and goes on to the login screen.
        jmpActivity();

    }

    @Override
    public void changePasswdFailure() {
    }

}
