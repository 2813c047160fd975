/*
 * Robolectric tests that drive a logged-in user's settings screens by clicking views, then check
 * the intents started, the toasts shown and the Backend's stored records. setUp starts the Backend
 * and the app, logs in, waits for the token tk-10001 and switches to the Me tab, so every test
 * begins there with the same seeded account. The helpers find views by their shown text inside
 * dialogs, read the latest toast and name the target of an intent. The password and profile tests
 * read the first record of the Backend's accounts list back after saving.
 */
package com.us150804.youlife.set;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.CodeLoginActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.PasswdResetActivity;
import com.us150804.youlife.loginRegister.mvp.view.util.Md5Passwd;
import com.us150804.youlife.mine.MeRun;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.set.mvp.view.activity.SetActivity;
import com.us150804.youlife.set.mvp.view.activity.SetNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Me tab's settings of a logged-in user: password, notifications, cache, log-out, cancellation; nickname and signature. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new Backend per test from setUp; its state lists and request log are what the assertions
     * read.
     */
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before the app so its state is in place when the app starts and logs in.
        backend = Backend.start();
        main = AppRun.startApp();
        AppRun.logIn(main);
        // Log-in counts as done only once the manager holds the seeded user's token; the setup
        // itself fails if that does not happen within 8000 ms.
        assertTrue(AppRun.waitFor(() -> "tk-10001".equals(LoginInfoManager.INSTANCE.getToken()), 8000));
        // Switches to the Me tab; the wait below is not asserted, so a missing settings row shows
        // up later, in the test that uses it.
        main.findViewById(R.id.ll_me).performClick();
        AppRun.waitFor(() -> main.findViewById(R.id.tvSet) != null, 3000);
    }

    /**
     * Clicks the main screen's view with this id and starts the activity named by the intent that
     * follows, for entries reached by id rather than by their text.
     */
    private Activity open(int id) throws Exception {
        main.findViewById(id).performClick();
        return AppRun.start(AppRun.nextStarted(main, 3000));
    }

    /** Clicks the view showing this text in the latest dialog. */
    private static void clickInDialog(String text) {
        // The wait covers a dialog that appears after the click; the text doubles as the failure
        // message, so a failure names the label that was never clicked.
        assertTrue(text, AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), 8000));
    }

    /**
     * Depth-first search that returns performClick's result for the first TextView whose whole
     * text equals the argument, or false when no view matches; a label with extra spaces or
     * punctuation is not found.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prefers the message view inside a toast's own view; with no toast, no view or no such child
     * it falls back to the text the shadow recorded for the latest toast.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView message = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Names what an intent starts: the component's class for an explicit intent, the action for an
     * implicit one such as ACTION_DIAL, and null when no intent arrived.
     */
    private static String started(Intent intent) {
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** Each entry is tapped by the word it shows, so a row without its word fails here. */
    @Test
    public void settingsOpenPasswordChangeAndNoticesClearTheCacheAndOfferCancellationByPhone() throws Exception {
        // Reached by its label rather than an id, which is what this test checks.
        MeRun.clickText(main.getWindow().getDecorView(), "设置");
        SetActivity set = (SetActivity) AppRun.start(AppRun.nextStarted(main, 3000));
        View rows = set.getWindow().getDecorView();
        MeRun.clickText(rows, "修改密码");
        Intent password = AppRun.nextStarted(set, 3000);
        // The password row reuses the code log-in screen and passes jump type 1; the 0 default in
        // the next check would mean the extra was missing.
        assertEquals(CodeLoginActivity.class.getName(), started(password));
        assertEquals(1, password.getIntExtra("codeLoginjmpType", 0));
        assertEquals("13800000001", password.getStringExtra("phone"));

        // Rows are clicked in the same decor view each time; every step reads the next intent
        // started from the settings screen.
        MeRun.clickText(rows, "消息通知");
        assertEquals(SetNoticeActivity.class.getName(), started(AppRun.nextStarted(set, 3000)));

        // Seeds a cache entry so the null check below proves the disk cache was really emptied,
        // not only that a toast appeared.
        CacheDiskUtils.getInstance().put("page", "cached");
        MeRun.clickText(rows, "清除缓存");
        assertTrue(AppRun.waitFor(() -> "清理完成".equals(toast()), 3000));
        assertNull(CacheDiskUtils.getInstance().getString("page"));

        // The cancellation dialog's customer-service choice prefills the dialer; ACTION_DIAL does
        // not place the call itself.
        MeRun.clickText(rows, "注销账号");
        clickInDialog("联系客服");
        Intent dial = AppRun.nextStarted(set, 3000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void logOutReturnsToTheGuestAndTheLogInScreen() throws Exception {
        SetActivity set = (SetActivity) open(R.id.tvSet);
        MeRun.clickText(set.getWindow().getDecorView(), "退出登录");
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), started(AppRun.nextStarted(set, 3000)));
        // isFreeLogin is asserted true both after log-out here and after the password reset below.
        assertTrue(LoginInfoManager.INSTANCE.isFreeLogin());
        // The log-out request reaches the Backend asynchronously, so its log is checked with a
        // wait.
        assertTrue(AppRun.waitFor(() -> backend.log.contains("property.partner.example /message/logout"), 8000));
    }

    @Test
    public void logOutWithoutAPasswordAsksForOneFirst() throws Exception {
        // With no password on the first account, the log-out confirmation leads to the reset
        // screen instead of the log-in screen.
        backend.state.list("accounts").get(0).getAsJsonObject().remove("password");
        SetActivity set = (SetActivity) open(R.id.tvSet);
        set.findViewById(R.id.tvSetLogout).performClick();
        clickInDialog("确定");
        Activity reset = AppRun.start(AppRun.nextStarted(set, 3000));
        assertTrue(reset instanceof PasswdResetActivity);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tvLoginNewPwdResetJmp).getVisibility());
        ((EditText) reset.findViewById(R.id.xetLoginNewPwdReset)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.xetLoginNewPwdResetModify)).setText("newpass1");
        // Both fields hold the same value; on success the main screen opens, and the Backend must
        // hold the MD5 that the app's own Md5Passwd gives for it.
        reset.findViewById(R.id.tvLoginNewPwdResetVerify).performClick();
        assertEquals(MainActivity.class.getName(), started(AppRun.nextStarted(reset, 8000)));
        assertTrue(LoginInfoManager.INSTANCE.isFreeLogin());
        assertEquals(Md5Passwd.getMd5Value("newpass1"),
                backend.state.list("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void noticeSwitchesAreKeptAndShownAgain() throws Exception {
        SetActivity set = (SetActivity) open(R.id.tvSet);
        set.findViewById(R.id.tvSetMessage).performClick();
        Intent notice = AppRun.nextStarted(set, 3000);
        Activity first = AppRun.start(notice);
        // Six switches, each clicked once so each flips; the expected values below mean five of
        // them start on and do-not-disturb starts off.
        int[] ids = {R.id.sbSetNoticeNotify, R.id.sbSetNoticeNotifyDetail, R.id.sbSetNoticeSound,
                R.id.sbSetNoticeVibration, R.id.sbSetNoticeDoNotDisturb, R.id.sbSetNoticeAlarm};
        for (int id : ids) {
            first.findViewById(id).performClick();
        }
        // One success toast is awaited, not one per switch.
        assertTrue(AppRun.waitFor(() -> "设置成功".equals(toast()), 3000));
        SettingManager s = SettingManager.INSTANCE;
        assertFalse(s.getSwitchMsg());
        assertFalse(s.getSwitchMsgDetail());
        assertFalse(s.getSwitchVoice());
        assertFalse(s.getSwitchShake());
        assertTrue(s.getSwitchDisturb());
        assertFalse(s.getSwitchPolice());

        // A second activity from the same intent shows whether the stored values, not the first
        // activity's views, set the switches.
        Activity again = AppRun.start(notice);
        assertFalse(((CompoundButton) again.findViewById(R.id.sbSetNoticeSound)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sbSetNoticeDoNotDisturb)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sbSetNoticeAlarm)).isChecked());
    }

    @Test
    public void nicknameAndSignatureAreSavedFromTheProfileEditor() throws Exception {
        // rvMineSet opens the personal info screen, whose header row leads to the profile editor.
        Activity personal = open(R.id.rvMineSet);
        personal.findViewById(R.id.rlMePersonalInfoHeader).performClick();
        Activity editor = AppRun.start(AppRun.nextStarted(personal, 3000));
        editor.findViewById(R.id.rlMeEditInfoNickname).performClick();
        Activity name = AppRun.start(AppRun.nextStarted(editor, 3000));
        // The name editor is prefilled with the seeded nickname.
        assertEquals("张三", ((EditText) name.findViewById(R.id.Set_Name_Edt)).getText().toString());
        ((EditText) name.findViewById(R.id.Set_Name_Edt)).setText("张 小三");
        // The typed nickname has a space and the stored one has none, so spaces are removed before
        // saving.
        assertTrue(clickText(name.getWindow().getDecorView(), "完成"));
        assertTrue(AppRun.waitFor(name::isFinishing, 8000));
        // Checked both in the Backend record found by token and in the local manager, so one save
        // updates both.
        assertEquals("张小三", backend.state.userByToken("tk-10001").get("nickname").getAsString());
        assertEquals("张小三", LoginInfoManager.INSTANCE.getUser_nickname());

        editor.findViewById(R.id.rlMeEditInfoSign).performClick();
        Activity sign = AppRun.start(AppRun.nextStarted(editor, 3000));
        ((EditText) sign.findViewById(R.id.Set_Signature_Edt)).setText("  ");
        clickText(sign.getWindow().getDecorView(), "完成");
        assertTrue(AppRun.waitFor(() -> "输入不能为空！".equals(toast()), 3000));
        ((EditText) sign.findViewById(R.id.Set_Signature_Edt)).setText("早睡早起");
        // The counter shows the typed length over the limit: four characters give 4/30.
        assertEquals("4/30", ((TextView) sign.findViewById(R.id.Set_Signature_Txt_Number)).getText().toString());
        clickText(sign.getWindow().getDecorView(), "完成");
        assertTrue(AppRun.waitFor(sign::isFinishing, 8000));
        assertEquals("早睡早起", backend.state.list("accounts").get(0).getAsJsonObject().get("signature").getAsString());
    }
}
