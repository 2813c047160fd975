/*
 * Tests the log-in and registration screens against the backend started in setUp, beginning from
 * the main screen of a freshly started app. The helpers chain the usual path. openLogin goes from
 * the Me tab to the phone screen. enterPhone fills that screen and returns whichever screen it
 * opens. typeSentCode waits for the code the backend stored for a phone and types it. Results are
 * checked three ways: the class names of started intents, the log-in state kept by
 * LoginInfoManager, and the backend's tables of codes, accounts, users and third-party bindings.
 */
package com.us150804.youlife.loginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.CodeLoginActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginPasswdActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.PasswdResetActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.ThirdBindingPhoneActivity;
import com.us150804.youlife.loginRegister.mvp.view.util.Md5Passwd;
import com.us150804.youlife.loginRegister.mvp.view.widget.InputCodeLayout;
import com.us150804.youlife.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static com.us150804.youlife.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log-in and registration from the Me tab: phone entry, password, SMS code, third-party binding, password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the app in every test. The main field is the screen each
        // test begins from.
        backend = Backend.start();
        main = AppRun.startApp();
    }

    /** Me tab -> "log in" -> the phone entry screen. */
    private LoginActivity openLogin() throws Exception {
        main.findViewById(R.id.ll_me).performClick();
        // The log-in row exists only once the Me tab has been built, hence the wait before tapping
        // it.
        AppRun.waitFor(() -> main.findViewById(R.id.rvMineLogin) != null, 3000);
        main.findViewById(R.id.rvMineLogin).performClick();
        return (LoginActivity) AppRun.start(AppRun.nextStarted(main, 3000));
    }

    /** Types the phone, agrees to the terms, taps Next and returns the screen it opens. */
    private Activity enterPhone(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.xetLoginNewPhone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.tvLoginNewNext).performClick();
        // 8000 ms covers the request that decides between the password screen and the code screen.
        return AppRun.start(AppRun.nextStarted(login, 8000));
    }

    private String sentCode(String phone) {
        // The code sent to a phone is the entry under that phone in the backend's verificodes
        // table.
        return backend.state.table("verificodes").getAsJsonObject(phone).get("code").getAsString();
    }

    /** Types the code the stand-in sent to the phone into the code screen. */
    private void typeSentCode(Activity codeLogin, String phone) {
        // Types only once the backend has stored a code for this phone. Otherwise sentCode would
        // find no entry.
        assertTrue(AppRun.waitFor(() -> backend.state.table("verificodes").has(phone), 8000));
        InputCodeLayout input = codeLogin.findViewById(R.id.iclLoginNewCode);
        ((EditText) input.getChildAt(0)).setText(sentCode(phone));
    }

    private static String started(Intent intent) {
        // Gives null when nothing was started, so asserts can compare class names directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void phoneEntryNeedsTheTermsAndOpensThePolicyAndTheRightNextScreen() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.xetLoginNewPhone)).setText("13800000001");
        login.findViewById(R.id.tvLoginNewNext).performClick();
        // With the terms box unticked, Next shows this toast, and nothing is started within the
        // next 300 ms.
        assertTrue(AppRun.waitFor(() -> "请先阅读并同意《隐私政策》和《服务条款》".equals(toast()), 3000));
        assertNull(AppRun.nextStarted(login, 300));

        TextView agreement = login.findViewById(R.id.tvLoginNewAgreement);
        // The agreement text holds its clickable spans in order: privacy policy first, terms of
        // service second. Calling onClick on them directly skips locating them on screen.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Intent policy = AppRun.nextStarted(login, 3000);
        assertEquals("http://api.app-service.example/xieyi/yinsi.html", policy.getStringExtra("url"));
        links[1].onClick(agreement);
        assertEquals("服务条款", AppRun.nextStarted(login, 3000).getStringExtra("title"));

        // 13800000001 has an account and goes to the password screen. 13900000009 has none and
        // goes to the code screen with jump type 4.
        assertTrue(enterPhone(login, "13800000001") instanceof LoginPasswdActivity);
        Activity register = enterPhone(login, "13900000009");
        assertTrue(register instanceof CodeLoginActivity);
        assertEquals(4, register.getIntent().getIntExtra("codeLoginjmpType", 0));
    }

    @Test
    public void passwordLogInChecksThePasswordAndEntersTheMainScreen() throws Exception {
        LoginPasswdActivity passwd = (LoginPasswdActivity) enterPhone(openLogin(), "13800000001");
        ((EditText) passwd.findViewById(R.id.xetLoginNewPwd)).setText("654321");
        passwd.findViewById(R.id.tvLoginNewPwdLogin).performClick();
        assertTrue(AppRun.waitFor(() -> "手机号或密码错误".equals(toast()), 8000));
        // A wrong password leaves the app logged out.
        assertTrue(LoginInfoManager.INSTANCE.isFreeLogin());

        ((EditText) passwd.findViewById(R.id.xetLoginNewPwd)).setText("123456");
        passwd.findViewById(R.id.tvLoginNewPwdLogin).performClick();
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(passwd, 8000)));
        assertFalse(LoginInfoManager.INSTANCE.isFreeLogin());
        // The correct password logs in as the account whose token is tk-10001.
        assertEquals("tk-10001", LoginInfoManager.INSTANCE.getToken());
    }

    @Test
    public void aPasswordLogInDoesNotKeepThePasswordInPlainText() throws Exception {
        LoginPasswdActivity passwd = (LoginPasswdActivity) enterPhone(openLogin(), "13800000001");
        ((EditText) passwd.findViewById(R.id.xetLoginNewPwd)).setText("123456");
        passwd.findViewById(R.id.tvLoginNewPwdLogin).performClick();
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(passwd, 8000)));
        // The preference may be kept, but it must be neither empty nor contain the typed password.
        String kept = main.getSharedPreferences("us_sp", Context.MODE_PRIVATE).getString("passWord", "");
        assertFalse(kept.isEmpty() || kept.contains("123456"));
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndChoosesACommunity() throws Exception {
        CodeLoginActivity register = (CodeLoginActivity) enterPhone(openLogin(), "13900000009");
        assertTrue(AppRun.waitFor(() -> backend.state.table("verificodes").has("13900000009"), 8000));
        // the app takes the sent code in (its toast) before a code is typed, or that toast would cover the error's
        assertTrue(AppRun.waitFor(() -> "验证码已经发送至您的手机".equals(toast()), 8000));
        InputCodeLayout input = register.findViewById(R.id.iclLoginNewCode);
        ((EditText) input.getChildAt(0)).setText("000000".equals(sentCode("13900000009")) ? "111111" : "000000");
        assertTrue(AppRun.waitFor(() -> "验证码错误".equals(toast()), 8000));
        // A wrong code clears the input and leaves the app logged out.
        assertEquals("", input.getCode());
        assertTrue(LoginInfoManager.INSTANCE.isFreeLogin());

        typeSentCode(register, "13900000009");
        Intent next = AppRun.nextStarted(register, 8000);
        // The next screen is the community picker, given the default community id.
        assertEquals("10000003886", next.getStringExtra("communityid"));
        assertFalse(LoginInfoManager.INSTANCE.isFreeLogin());
        assertEquals("13900000009", LoginInfoManager.INSTANCE.getUser_phone());
        // The backend's user for the new token has this phone, so the account exists on the
        // backend side and not only in the app.
        assertEquals("13900000009", backend.state.userByToken(LoginInfoManager.INSTANCE.getToken()).get("phone").getAsString());

        // 跳过: the new user is put in the app's default community and goes on to the main screen
        Activity communities = AppRun.start(next);
        // tvRight skips choosing a community.
        communities.findViewById(R.id.tvRight).performClick();
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(communities, 8000)));
        // Skipping stores the default community on the backend user, and its name in the app.
        assertEquals("10000003886", backend.state.userByToken(LoginInfoManager.INSTANCE.getToken()).get("communityid").getAsString());
        assertEquals("体验社区", LoginInfoManager.INSTANCE.getUser_communityname());
    }

    @Test
    public void aRegisteredUserLogsInWithTheSmsCode() throws Exception {
        LoginPasswdActivity passwd = (LoginPasswdActivity) enterPhone(openLogin(), "13800000001");
        passwd.findViewById(R.id.tvLoginNewPwdCodeLogin).performClick();
        CodeLoginActivity codeLogin = (CodeLoginActivity) AppRun.start(AppRun.nextStarted(passwd, 3000));
        typeSentCode(codeLogin, "13800000001");
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(codeLogin, 8000)));
        assertEquals("tk-10001", LoginInfoManager.INSTANCE.getToken());
        // A code that has been used is removed from the backend's verificodes table.
        assertFalse(backend.state.table("verificodes").has("13800000001"));
    }

    @Test
    public void anUnboundWechatAccountIsBoundToAFreePhoneAndThenLogsStraightIn() throws Exception {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("token", "wx-token");
        wechat.put("userID", "wx-openid-2");
        wechat.put("nickname", "微信用户");
        wechat.put("gender", "m");
        // The WeChat account below is handed to ShareSDK before the WeChat button is tapped. This
        // open id has no binding yet, so a phone must be bound first.
        ShareSDK.setAccount(Wechat.NAME, wechat);
        LoginActivity login = openLogin();
        login.findViewById(R.id.ivLoginNewWeixin).performClick();
        Activity binding = AppRun.start(AppRun.nextStarted(login, 8000));
        assertTrue(binding instanceof ThirdBindingPhoneActivity);
        ((EditText) binding.findViewById(R.id.xetLoginNewThirdBiddingPhone)).setText("13800000001");
        binding.findViewById(R.id.tvLoginNewThirdBiddingPhoneSendCode).performClick();
        // 13800000001 already belongs to an account, so sending a code is refused with this toast
        // and nothing opens within 300 ms.
        assertTrue(AppRun.waitFor(() -> "该手机号已绑定其他账号".equals(toast()), 8000));
        assertNull(AppRun.nextStarted(binding, 300));

        ((EditText) binding.findViewById(R.id.xetLoginNewThirdBiddingPhone)).setText("13900000008");
        binding.findViewById(R.id.tvLoginNewThirdBiddingPhoneSendCode).performClick();
        Activity codeLogin = AppRun.start(AppRun.nextStarted(binding, 8000));
        typeSentCode(codeLogin, "13900000008");
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(codeLogin, 8000)));
        String token = LoginInfoManager.INSTANCE.getToken();
        assertEquals("13900000008", backend.state.userByToken(token).get("phone").getAsString());
        JsonArray bindings = backend.state.list("thirdbindings");
        // The last entry of thirdbindings is the binding just made: open id wx-openid-2 with type
        // 2.
        JsonObject bound = bindings.get(bindings.size() - 1).getAsJsonObject();
        assertEquals("wx-openid-2", bound.get("thirdid").getAsString());
        assertEquals("2", bound.get("type").getAsString());

        // After logging out, the same WeChat account logs straight in to the main screen with the
        // same token, without asking for a phone again.
        UserManager.INSTANCE.userLogoutStatus(login);
        login.findViewById(R.id.ivLoginNewWeixin).performClick();
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(login, 8000)));
        assertEquals(token, LoginInfoManager.INSTANCE.getToken());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginPasswdActivity passwd = (LoginPasswdActivity) enterPhone(openLogin(), "13800000001");
        passwd.findViewById(R.id.tvLoginNewPwdReset).performClick();
        Activity codeLogin = AppRun.start(AppRun.nextStarted(passwd, 3000));
        typeSentCode(codeLogin, "13800000001");
        Activity reset = AppRun.start(AppRun.nextStarted(codeLogin, 8000));
        assertTrue(reset instanceof PasswdResetActivity);
        ((EditText) reset.findViewById(R.id.xetLoginNewPwdReset)).setText("abc12345");
        ((EditText) reset.findViewById(R.id.xetLoginNewPwdResetModify)).setText("abc12346");
        reset.findViewById(R.id.tvLoginNewPwdResetVerify).performClick();
        // Mismatched entries are refused with a toast before anything is sent.
        assertTrue(AppRun.waitFor(() -> "两次密码不相同".equals(toast()), 3000));

        ((EditText) reset.findViewById(R.id.xetLoginNewPwdResetModify)).setText("abc12345");
        reset.findViewById(R.id.tvLoginNewPwdResetVerify).performClick();
        // A reset starts the login screen and then the main screen, in that order, and leaves the
        // app logged out.
        assertEquals(LoginActivity.class.getName(), started(AppRun.nextStarted(reset, 8000)));
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(reset, 3000)));
        assertTrue(LoginInfoManager.INSTANCE.isFreeLogin());
        // The first account's stored password equals what Md5Passwd.getMd5Value gives for the new
        // password, not the typed text.
        assertEquals(Md5Passwd.getMd5Value("abc12345"),
                backend.state.list("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }
}
