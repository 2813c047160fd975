// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): what a platform keeps about the authorised user.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    /**
     * Kept only in memory, unlike ShareSDK, which keeps authorisation across app restarts.
     */
    private final Map<String, String> values = new HashMap<>();

    void putAll(Map<String, String> user) {
        values.putAll(user);
    }

    void clear() {
        values.clear();
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }
}
