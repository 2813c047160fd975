/*
 * Checks the old binding screen, Me_Bind: the WeChat account is unbound through a confirm dialog,
 * then another one is bound through a ShareSDK account set by the test. The backend's
 * thirdbindings row with type "2" is the WeChat binding: it must disappear after the unbind and
 * come back after the bind. The screen must follow the backend, hiding the WeChat name and then
 * showing the new nickname in parentheses, while the QQ binding stays as it was.
 */
package com.us150804.youlife.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine_old.Me_Bind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Third-party accounts: unbind the WeChat account and bind another one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdBindTest {
    @Test
    public void unbindsWeChatAndBindsAnother() throws Exception {
        Activity info = MeRun.open(MeRun.meTab(), R.id.rvMineSet);
        Activity bind = MeRun.open(info, R.id.rlMePersonalInfoBind);
        assertTrue(bind instanceof Me_Bind);
        // The bound account's nickname is shown in parentheses once the binding list has loaded.
        assertTrue(AppRun.waitFor(() -> "(张三的微信)".equals(((TextView) bind.findViewById(R.id.Me_Bind_WeiXin_Name)).getText().toString()), 5000));

        bind.findViewById(R.id.Me_Bind_Img_WeiXin).performClick();
        MeRun.clickText(MeRun.dialog(), "确定");
        // The row goes first; the screen is updated only when the answer arrives, hence the
        // separate wait below.
        assertTrue(AppRun.waitFor(() -> MeRun.row("thirdbindings", "type", "2") == null, 5000));
        // the screen takes the unbinding in when the answer arrives; a tap before that asks to unbind again
        assertTrue(AppRun.waitFor(() -> bind.findViewById(R.id.Me_Bind_WeiXin_Name).getVisibility() == View.GONE, 5000));

        // The map's userID becomes the binding's thirdid and its nickname the shown name, both
        // checked below.
        Map<String, String> wechat = new HashMap<>();
        wechat.put("token", "wx-token");
        wechat.put("userID", "wx-openid-7");
        wechat.put("nickname", "张三的新微信");
        wechat.put("gender", "m");
        wechat.put("unionid", "wx-union-7");
        // The next WeChat authorization returns this account; the finally block clears it so later
        // tests do not get it.
        ShareSDK.setAccount(Wechat.NAME, wechat);
        try {
            bind.findViewById(R.id.Me_Bind_Img_WeiXin).performClick();
            assertTrue(AppRun.waitFor(() -> MeRun.row("thirdbindings", "type", "2") != null, 5000));
        } finally {
            ShareSDK.setAccount(Wechat.NAME, null);
        }
        JsonObject bound = MeRun.row("thirdbindings", "type", "2");
        assertEquals("wx-openid-7", bound.get("thirdid").getAsString());
        // The binding belongs to the logged-in user 10001.
        assertEquals("10001", bound.get("userid").getAsString());
        assertTrue(AppRun.waitFor(() -> "(张三的新微信)".equals(((TextView) bind.findViewById(R.id.Me_Bind_WeiXin_Name)).getText().toString()), 5000));
        // The QQ binding is untouched by the WeChat changes.
        assertEquals("(张三的QQ)", ((TextView) bind.findViewById(R.id.Me_Bind_QQ_Name)).getText().toString());
    }
}
