// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): one Platform object per name. There is no social app or account
// here; a test lets a platform log a user in with setAccount (test hook).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    static final Map<String, Map<String, String>> accounts = new HashMap<>();

    /**
     * Test hook: the user the named platform authorises on showUser; keys token, userID, nickname, icon, gender and
     * any other (e.g. unionid). null removes it.
     */
    public static void setAccount(String platformName, Map<String, String> user) {
        if (user == null) {
            accounts.remove(platformName);
        } else {
            accounts.put(platformName, new HashMap<>(user));
        }
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name, platforms.size() + 1);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void logDemoEvent(int event, Platform platform) {
        // statistics of the vendor's demo UI: nothing to record here
    }
}
