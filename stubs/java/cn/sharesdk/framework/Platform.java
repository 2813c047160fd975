// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): share() reports it complete; showUser() authorises the account a
// test set with ShareSDK.setAccount, else reports it cancelled. Results arrive on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_SENDING_DIRECT_MESSAGE = 5;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_TIMELINE = 7;
    public static final int ACTION_USER_INFOR = 8;

    public static final int SHARE_WEBPAGE = 3;

    private final String name;
    private final int id;
    private final PlatformDb db = new PlatformDb();
    private boolean authValid;
    private boolean sso = true;
    private PlatformActionListener listener;

    Platform(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /**
     * removeCookie is ignored, whereas ShareSDK also clears the web login cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, nothing is sent anywhere: a set listener always gets onComplete with a copy
     * of the share parameters, never onError or onCancel.
     */
    public void share(final ShareParams params) {
        deliver(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> res = new HashMap<>(params.values);
                listener.onComplete(Platform.this, ACTION_SHARE, res);
            }
        });
    }

    /**
     * account is ignored, though ShareSDK uses it to choose whose profile to fetch.
     */
    public void showUser(String account) {
        final Map<String, String> user = ShareSDK.accounts.get(name);
        deliver(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db.putAll(user);
                authValid = true;
                listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>(user));
            }
        });
    }

    private void deliver(final Runnable result) {
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    result.run();
                }
            }
        });
    }

    public static class ShareParams {

        final Map<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }
}
