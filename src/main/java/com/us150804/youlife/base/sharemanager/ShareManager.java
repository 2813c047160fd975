/*
 * Shares a web link to one of four social platforms through ShareSDK, then reports a successful
 * share to a server so the user can be shown points earned. Each share_ method records the share
 * details in fields, builds webpage share parameters and registers this object as the platform
 * listener. The platform result arrives in onComplete, onError or onCancel, and each of these
 * hands handleMessage a Message whose arg1 codes the outcome. handleMessage shows a toast and, on
 * success only, calls getShare, which posts the stored fields. A share must therefore be started
 * before its callback, and a newer share overwrites the fields an earlier one will report.
 */
package com.us150804.youlife.base.sharemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.mob.tools.utils.UIHandler;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ShareManager implements PlatformActionListener , Handler.Callback {

    /**
     * Written by every share_ call and read only by getShare after a success, so the request
     * always describes the most recent share started.
     */
    public String share_sourceid = "";

    public String share_type;
    /**
     * Target code sent as totype: "1" WeChat friend, "2" WeChat Moments, "3" QQ friend, "4" QZone.
     */
    private String shareto_type;
    private String share_url;

    private Activity context;

    public ShareManager(Activity context)
    {
       this.context = context;
    }

    //微信好友
    public void share_WxFriend(HashMap<String, Object> data, String title, String share_url, String content, String icon, String type, String sourceid)
    {
        this.share_url = share_url;
        share_type = type;
        share_sourceid = sourceid;
        shareto_type = "1";

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Only this method replaces a null or empty title with a fixed default; the other three
        // pass the title through unchanged.
        sp.setTitle((null == title || title.length() <= 0) ? "平安社区" : title);
        sp.setText(content);
        sp.setImageUrl(icon);
        sp.setUrl(share_url);

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        // Registering this object routes the outcome of this share to onComplete, onError or
        // onCancel below.
        plat.setPlatformActionListener(this);
        // 执行图文分享
        plat.share(sp);
    }

    //微信朋友圈
    public void share_CircleFriend(HashMap<String, Object> data, String title, String share_url, String content, String icon, String type, String sourceid)
    {

        this.share_url = share_url;
        share_type = type;
        share_sourceid = sourceid;
        shareto_type = "2";

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(icon);
        sp.setUrl(share_url);

        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(this);
        // 执行图文分享
        plat.share(sp);
    }

    //QQ好友
    public void share_QQFriend(HashMap<String, Object> data, String title, String share_url, String content, String icon, String type, String sourceid)
    {
        this.share_url = share_url;
        share_type = type;
        share_sourceid = sourceid;
        shareto_type = "3";

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        // QQ and QZone take the link through setTitleUrl, whereas the WeChat methods use setUrl.
        sp.setTitleUrl(share_url);
        // Content must be non-null here because length() is called on it; empty content is
        // replaced by two spaces, so "" is sent as "  ".
        if(content.length()<=0) {
            sp.setText("  ");
        }else{
            sp.setText(content);
        }
        sp.setImageUrl(icon);
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(this);
        // 执行图文分享
        qzone.share(sp);
    }

    //QQ空间
    public void share_Qzone(HashMap<String, Object> data, String title, String share_url, String content, String icon, String type, String sourceid)
    {
        this.share_url = share_url;
        share_type = type;
        share_sourceid = sourceid;
        shareto_type = "4";


        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(share_url);
        sp.setText(content);
        sp.setImageUrl(icon);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(this);
        // 执行图文分享
        qzone.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        //分享成功
        Message message = new Message();
        // arg1 codes the outcome (1 success, 2 error, 3 cancel) and arg2 carries the platform
        // action, which is the layout handleMessage expects.
        message.arg1 = 1;
        message.arg2 = action;
        message.obj = platform;
        // UIHandler is given this object as the callback, so the message ends up in handleMessage.
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        //分享失败
        throwable.printStackTrace();
        Message message = new Message();
        // No platform is attached on error, which does not matter because handleMessage never
        // reads obj.
        message.arg1 = 2;
        message.arg2 = action;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        //分享取消
        Message message = new Message();
        message.arg1 = 3;
        message.arg2 = action;
        message.obj = platform;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The action name is the toast text only when arg1 is outside 1 to 3; the three listener
        // callbacks always send 1, 2 or 3, so their messages replace it.
        String message = actionToString(msg.arg2);
        switch (msg.arg1) {
            case 1:
                // 成功
                message = "分享成功";
                // Only a successful share is reported to the server; failure and cancel just show
                // their toast.
                getShare();
                break;
            case 2:
                // 失败
                message = "分享失败";
                break;
            case 3:
                // 取消
                message = "分享已取消";
                break;
        }
        ToastUtils.showShort(message);
        return false;
    }

    //分享成功回调接口
    public void getShare()
    {
        try {

            RequestParams params = new RequestParams();
            // The token comes from the logged-in user, and the remaining values come from the
            // fields set by the last share_ call.
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("type", share_type);
            params.put("totype", shareto_type);
            params.put("gotourl", share_url);
            params.put("sourceid", share_sourceid);
            params.put("softtype", 0);

            // The request runs asynchronously and only onSuccess is overridden, so a failed
            // request shows no message to the user.
            HttpUtil.post("https://api.sharehub.example/forwarding/doforward", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String body) {
                    @SuppressLint("DefaultLocale") String tip = "";
                    try {
                        JSONObject res = new JSONObject(body);
                        // Points are shown only when errcode is 0 and integral is positive; for
                        // example, integral 5 gives the toast "首次分享成功，增加5积分", while integral 0
                        // shows nothing.
                        if (res.getInt("errcode") == 0) {
                            if (res.getInt("integral") > 0) {
                                tip  = String.format("首次分享成功，增加%d积分",res.getInt("integral"));
                                ToastUtils.showShort(tip);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // An error while building the request is printed and swallowed, so the share toast
            // already shown stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * Turns a Platform action constant into its constant name, for use as toast text.
     */
    public static String actionToString(int action) {
        switch (action) {
            case Platform.ACTION_AUTHORIZING: {
                return "ACTION_AUTHORIZING";
            }
            case Platform.ACTION_GETTING_FRIEND_LIST: {
                return "ACTION_GETTING_FRIEND_LIST";
            }
            case Platform.ACTION_FOLLOWING_USER: {
                return "ACTION_FOLLOWING_USER";
            }
            case Platform.ACTION_SENDING_DIRECT_MESSAGE: {
                return "ACTION_SENDING_DIRECT_MESSAGE";
            }
            case Platform.ACTION_TIMELINE: {
                return "ACTION_TIMELINE";
            }
            case Platform.ACTION_USER_INFOR: {
                return "ACTION_USER_INFOR";
            }
            case Platform.ACTION_SHARE: {
                return "ACTION_SHARE";
            }
        }
        // Reached for any action value that matches none of the seven cases.
        return "UNKNOWN";
    }
}
