/*
 * Drives a phone-number login screen with an agreement checkbox and three third-party sign-in
 * buttons. initData fills the phone field, builds the clickable agreement text and attaches one
 * shared click listener plus a text watcher. Tapping next sends the number to the presenter only
 * when the agreement is checked and the number passes a simple mobile check. The replies come back
 * through checkPhoneSuccess, checkPhoneFailure or checkPhoneError, which open password login or
 * code login. A third-party tap runs a ShareSDK authorization whose callback copies the account
 * data into the thirdLogin fields; the presenter's reply then leads to the main screen or to the
 * binding screen, which receives those fields.
 */
package com.us150804.youlife.loginRegister.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.TextWatcherImpl;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.XEditText;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.loginRegister.di.component.DaggerLoginComponent;
import com.us150804.youlife.loginRegister.di.module.LoginModule;
import com.us150804.youlife.loginRegister.mvp.contract.LoginContract;
import com.us150804.youlife.loginRegister.mvp.presenter.LoginPresenter;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.HashMap;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/loginRegister/login")
public class LoginActivity extends USBaseActivity<LoginPresenter> implements LoginContract.View {


    /**
     * The view fields below are filled by LoginActivity_ViewBinding from the layout named in
     * initView; they are null before binding and after unbind.
     */
    @BindView(R.id.ivLoginNewClose)
    ImageView ivLoginNewClose;
    @BindView(R.id.xetLoginNewPhone)
    XEditText xetLoginNewPhone;
    @BindView(R.id.tvLoginNewNext)
    TextView tvLoginNewNext;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvLoginNewAgreement)
    TextView tvLoginNewAgreement;
    @BindView(R.id.ivLoginNewWeibo)
    ImageView ivLoginNewWeibo;
    @BindView(R.id.ivLoginNewWeixin)
    ImageView ivLoginNewWeixin;
    @BindView(R.id.ivLoginNewQQ)
    ImageView ivLoginNewQQ;

    /**
     * Cached in initData and read by phoneNumberWatcher, which is safe only because the watcher is
     * attached after this assignment.
     */
    private Resources resources;

    //loading框
    private DialogLoading mDialogLoading;

    //第三平台登录信息
    private String thirdLoginToken;
    /**
     * Together with thirdLoginToken, these fields are written in ThirdLoginComplete and read only
     * by jmp2ThirdBinding, so they keep the values from the last valid authorization.
     */
    private String thirdLoginUsrId;
    private String thirdLoginUsrName;
    private String thirdLoginUnionid;
    private String thirdLoginUsrIcon;
    /**
     * 1 for "m", 2 for "f" and 0 for anything else, including a null gender; set by
     * switchUsrGender.
     */
    private int thirdLoginUsrGender;
    /**
     * 1 for QQ, 2 for Wechat and 3 for SinaWeibo, set by switchPlatName; any other platform name
     * leaves the previous value, which is 0 before any match.
     */
    private int thirdPlatType;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around a LoginModule holding this view and injects this
        // activity, which supplies the mPresenter used by checkPhone and ThirdLoginComplete.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        resources = getContext().getResources();

        //1.用户名初始化
        String usrPhone = LoginInfoManager.INSTANCE.getUser_phone();
        // A number handed over in preferences under "loginUserPhone" takes priority over the
        // stored user phone.
        String sp_phone = USSPUtil.getString("loginUserPhone");

        if (!TextUtils.isEmpty(sp_phone)) {
            //传递过来的手机号
            xetLoginNewPhone.setText(sp_phone);
            // Puts the cursor after the last digit.
            xetLoginNewPhone.setSelection(sp_phone.length());
            // The text watcher is attached later in initListeners, so setting the text here does
            // not update the button, and its enabled look is set by hand.
            tvLoginNewNext.setBackground(resources.getDrawable(R.drawable.login_new_next_clickable));
            // Cleared right after use, so the handed-over number fills the field only once and
            // later openings fall back to the stored phone.
            USSPUtil.putString("loginUserPhone", "");
        }

        //判断用户 是否免注册
        if (TextUtils.isEmpty(sp_phone) && !TextUtils.isEmpty(usrPhone) && !usrPhone.equals("19999999999")) {
            xetLoginNewPhone.setText(usrPhone);
            tvLoginNewNext.setBackground(getContext().getResources().getDrawable(R.drawable.login_new_next_clickable));
            // Matches the enabled state phoneNumberWatcher would give, since that watcher is not
            // attached yet.
            tvLoginNewNext.setClickable(true);
        }

        //2.同意协议
        setAgreement();

        //3.设置监听器
        initListeners();
    }

    /**
     * Builds "阅读并同意《隐私政策》和《服务条款》", where each bracketed title is its own click span that opens a
     * web page titled after it.
     */
    private void setAgreement() {
        // ClickableSpan taps are delivered only with LinkMovementMethod set; without it the text
        // shows but the titles do nothing when tapped.
        tvLoginNewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped title from flashing a background colour.
        tvLoginNewAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvLoginNewAgreement.setText(new SpanUtils()
                .append("阅读并同意")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://api.app-service.example/xieyi/yinsi.html", "隐私政策");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Draws the link blue and without underline, replacing the default link
                        // style.
                        ds.setColor(Color.parseColor("#298CFF"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《服务条款》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://api.app-service.example/xieyi/zhuce.html", "服务条款");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#298CFF"));
                        ds.setUnderlineText(false);
                    }
                })
                .create());
    }

    /**
     * Every click target shares mOnClickListener, so viewClick tells them apart by view id.
     */
    private void initListeners() {
        ivLoginNewClose.setOnClickListener(mOnClickListener);
        xetLoginNewPhone.addTextChangedListener(mTextWatcher);
        tvLoginNewNext.setOnClickListener(mOnClickListener);
        ivLoginNewWeibo.setOnClickListener(mOnClickListener);
        ivLoginNewWeixin.setOnClickListener(mOnClickListener);
        ivLoginNewQQ.setOnClickListener(mOnClickListener);
    }


    /*********************************************************************************
     *                              View.OnClickListener
     *********************************************************************************/
    private View.OnClickListener mOnClickListener = v -> viewClick(v);

    /**
     * Ids not listed in the switch are ignored. For next, an unchecked agreement box shows a toast
     * and returns early, so no request is sent.
     */
    private void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ivLoginNewClose:
                killMyself();
                break;

            case R.id.tvLoginNewNext:
                //查看是否同意协议
                if (!cbAgree.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意《隐私政策》和《服务条款》");
                    return;
                }
                checkPhone();
                break;

            case R.id.ivLoginNewWeixin:
                platAuthorize(Wechat.NAME);
                break;

            case R.id.ivLoginNewQQ:
                platAuthorize(QQ.NAME);
                break;

            case R.id.ivLoginNewWeibo:
                platAuthorize(SinaWeibo.NAME);
                break;
        }
    }

    /*********************************************************************************
     *                              TextWatcher
     *********************************************************************************/
    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        // Only afterTextChanged is overridden here; the full current text is passed on to
        // phoneNumberWatcher.
        @Override
        public void afterTextChanged(Editable s) {
            afterTextChangedWatcher(s);
        }
    };

    private void afterTextChangedWatcher(Editable s) {
        phoneNumberWatcher(s.toString());
    }

    /**
     * Counts characters only: 10 characters such as "1380013800" keep next disabled, and any 11 or
     * more enable it. The content itself is checked later in checkPhone.
     */
    private void phoneNumberWatcher(String strPhone) {
        if (strPhone == null || TextUtils.isEmpty(strPhone) || strPhone.length() < 11) {
            tvLoginNewNext.setBackground(resources.getDrawable(R.drawable.login_new_next));
            tvLoginNewNext.setClickable(false);
        } else {
            tvLoginNewNext.setBackground(resources.getDrawable(R.drawable.login_new_next_clickable));
            tvLoginNewNext.setClickable(true);
        }
    }

    /**
     * 1.请求网络,看这个号码是否登录过
     * 2.登录过,下一步跳转到密码登录界面
     * 3.没有登录过,下一步跳转到验证码登录界面
     */
    private void checkPhone() {
        // The number is checked again on tap because the watcher only counts length; empty input
        // and input failing RegexUtils.isMobileSimple give the same toast.
        String strPhone = xetLoginNewPhone.getText().toString();
        if (!TextUtils.isEmpty(strPhone)) {
            if (RegexUtils.isMobileSimple(strPhone)) {
                //请求网络,看这个号码是否可以正常登录
                mPresenter.isRegisterPhone(strPhone);
            } else {
                ToastUtils.showShort("请输入正确的手机号");
            }
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }


    /**
     * 1.跳转到密码登录界面
     */
    private void jmp2LoginPasswd() {
        // Passes the trimmed phone under "phone" to the password login route.
        ARouter.getInstance()
                .build("/loginRegister/loginPasswd")
                .withString("phone", xetLoginNewPhone.getTrimmedString())
                .navigation();
    }


    /**
     * 1.跳转到验证码登录界面
     * jmpType = 4 时标记为新注册
     */
    private void jmp2CodeLogin(int jmpType) {
        // Only type 4, from checkPhoneFailure, stores "newRegister" true; type 3, from
        // checkPhoneSuccess, stores false, so the flag is rewritten before every code-login jump.
        if (jmpType == 4) {
            USSPUtil.putBoolean("newRegister", true);
        } else {
            USSPUtil.putBoolean("newRegister", false);
        }

        // The code-login screen receives the type as "codeLoginjmpType" along with the trimmed
        // phone.
        ARouter.getInstance().build("/loginRegister/codeLogin")
                .withInt("codeLoginjmpType", jmpType)
                .withString("phone", xetLoginNewPhone.getTrimmedString())
                .navigation();
    }


    /**
     * 未绑定手机号,跳转到绑定手机号界面
     */
    private void jmp2ThirdBinding() {
        // Forwards every stored third-party field, so it depends on ThirdLoginComplete having
        // filled them for the current authorization.
        ARouter.getInstance().build("/loginRegister/thirdBinding")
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
     * 登录成功,跳转到主页面
     */
    private void jmp2Main() {
        //保存用户名
        LoginInfoManager.INSTANCE.setUserName(xetLoginNewPhone.getTrimmedString());

        // This is reached after a third-party login, so the saved user name is whatever the phone
        // field holds at that moment.
        goMainActivity();
    }

    /*********************************************************************************
     *                              第三方登录
     *********************************************************************************/

    /**
     * Mob 第三方登录
     */
    private void platAuthorize(String platName) {
        // Any earlier valid authorization is removed first, so each tap asks the platform again.
        // showUser(null) then requests the profile, and the results arrive through
        // mPlatformActionListener.
        Platform platform = ShareSDK.getPlatform(platName);
        //删除授权
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        //设置监听
        platform.setPlatformActionListener(mPlatformActionListener);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 获取用户资料
        platform.showUser(null);
    }


    /**
     * Each callback forwards to a method that reacts only to Platform.ACTION_USER_INFOR, the
     * action started by showUser in platAuthorize.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            platformActionComplete(platform, i, hashMap);

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            platformActionError(platform, i, throwable);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            platformActionCancel(platform, i);
        }
    };

    private void platformActionComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (i == Platform.ACTION_USER_INFOR) {
            ToastUtils.showShort(R.string.auth_complete);
            //获取授权相关信息
            ThirdLoginComplete(platform, i);
        }
    }

    private void platformActionError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            ToastUtils.showShort(R.string.auth_error);
        }
    }

    private void platformActionCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            ToastUtils.showShort(R.string.auth_cancel);
        }
    }


    /**
     * Returns without sending anything when the platform is null or its authorization is no longer
     * valid. Otherwise it reads the account data from the platform's stored record and derives
     * gender and platform type. It then sends token, type, user id and name to the presenter,
     * whose answer arrives through thirdLoginSuccess or thirdLoginUnbind.
     */
    private void ThirdLoginComplete(Platform platform, int i) {
        if (platform == null) {
            return;
        }

        if (platform.isAuthValid()) {
            thirdLoginToken = platform.getDb().getToken();
            thirdLoginUsrId = platform.getDb().getUserId();

            platform.getId();

            thirdLoginUsrName = platform.getDb().getUserName();
            thirdLoginUnionid = platform.getDb().get("unionid");
            thirdLoginUsrIcon = platform.getDb().getUserIcon();

            switchUsrGender(platform);

            switchPlatName(platform);

            LogUtils.i("第三方信息%s", thirdLoginUsrId, thirdLoginUnionid);

            //请求网络
            mPresenter.getThirdLoignInfo(thirdLoginToken, thirdPlatType, thirdLoginUsrId, thirdLoginUsrName);
        }
    }

    private void switchUsrGender(Platform platform) {
        // A null gender becomes "" because a switch on a null String throws NullPointerException.
        String strGender = (platform.getDb().getUserGender() == null) ? "" : platform.getDb().getUserGender();
        switch (strGender) {
            case "m":
                thirdLoginUsrGender = 1;
                break;

            case "f":
                thirdLoginUsrGender = 2;
                break;

            default:
                thirdLoginUsrGender = 0;
                break;
        }
    }

    /**
     * Maps the platform's name to thirdPlatType.
     */
    private void switchPlatName(Platform platform) {
        String strPlatName = platform.getName();
        switch (strPlatName) {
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

    /*********************************************************************************
     *                              LoginContract.View
     *********************************************************************************/

    @Override
    public void showLoading() {
        super.showLoading();
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    @Override
    public void checkPhoneSuccess(int loginType) {
        // 0 opens code login with type 3, 1 opens password login, and any other value does
        // nothing, leaving the user on this screen.
        switch (loginType) {
            case 0:
                jmp2CodeLogin(3);
                break;

            case 1:
                jmp2LoginPasswd();
                break;

            default:
                break;
        }
    }

    @Override
    public void checkPhoneFailure() {
        // Type 4 marks the jump as a new registration through the "newRegister" flag.
        jmp2CodeLogin(4);
    }

    @Override
    public void checkPhoneError() {
        ToastUtils.showShort("您的网络好像不太给力, 请检查网络!");
    }

    @Override
    public void thirdLoginSuccess() {
        // Runs after the presenter accepts the third-party account; it saves the user name, then
        // opens the main screen.
        jmp2Main();
    }


    /**
     * 去绑定
     */
    @Override
    public void thirdLoginUnbind() {
        // The third-party account has no linked phone, so the binding screen receives the stored
        // thirdLogin fields.
        jmp2ThirdBinding();
    }

    @Override
    public void thirdLoginFailure() {

    }


    /*********************************************************************************
     *                              IView
     *********************************************************************************/
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a short toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Rejects a null intent before handing it to ArmsUtils to start.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Also used by the close button in viewClick.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
