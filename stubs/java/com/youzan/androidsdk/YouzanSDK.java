// Stand-in for the Youzan SDK (com.youzan.androidsdk.YouzanSDK): keeps the shop login as a cookie of the Youzan pages.
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {

    static final String COOKIE_URL = "https://h5.youzan.com";

    private static YouzanToken token;

    public static void sync(Context context, YouzanToken newToken) {
        token = newToken;
        if (newToken.getCookieKey() != null) {
            CookieManager.getInstance().setCookie(COOKIE_URL, newToken.getCookieKey() + "=" + newToken.getCookieValue());
        }
    }

    public static void userLogout(Context context) {
        if (token != null && token.getCookieKey() != null) {
            CookieManager.getInstance().setCookie(COOKIE_URL, token.getCookieKey() + "=; Max-Age=0");
        }
        token = null;
    }
}
