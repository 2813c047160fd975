/*
 * Shows a bottom share sheet and sends an image, given by its download URL, to QQ, QQ Zone, WeChat
 * friends or WeChat Moments through ShareSDK. showShareDia builds the dialog and gives each row a
 * listener class that holds the activity, URL and dialog; each listener calls one of the share
 * methods below and closes the dialog. Every share method builds the same ShareParams, sets a
 * callback on the chosen Platform, then calls share. Success shows a toast and posts an EventBus
 * event tagged with shareTxt; failure shows a toast; cancel does nothing.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class ShareUtils {

    /**
     * EventBus tag that is posted after every successful share, so subscribers registered under
     * this tag hear about completed shares.
     */
    public static final String shareTxt="com.us150804.youlife.utils.redpacketshare";//分享监听

    /**
     * 跳出分享对话框，包含qq好友、qq空间、微信好友、微信朋友圈
     *
     * @param activity 当前页面的Activity
     * @param shareImg 需要分享图片的下载链接
     */
    public static void showShareDia(final Activity activity, final String shareImg) {
        // Inflated with a null parent because the view is attached later through the dialog
        // window's setContentView.
        RelativeLayout myLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.share_item_dialog_new, null);//获取自定义布局的视图
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // The dialog is shown before the width and content view are set; AlertDialog installs its
        // own layout when first shown, which would replace content set any earlier.
        dialog.show();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Makes the sheet span the full display, e.g. a 1080 px wide display gives lp.width 1080,
        // so it sits edge to edge at the bottom.
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(myLayout);//设置布局
        Button cancel = (Button) myLayout.findViewById(R.id.share_cancel);
        LinearLayout qqfriend = (LinearLayout) myLayout.findViewById(R.id.Share_LinearLayout_qqfriend);
        LinearLayout wx = (LinearLayout) myLayout.findViewById(R.id.Share_LinearLayout_weixin);
        LinearLayout wxcircle = (LinearLayout) myLayout.findViewById(R.id.Share_LinearLayout_weixincircle);
        LinearLayout qqkongjian = (LinearLayout) myLayout.findViewById(R.id.Share_LinearLayout_qqkongjian);
        // The Qzone row is hidden, though a listener is still attached to it below.
        qqkongjian.setVisibility(View.GONE);//去掉了QQ空间分享
        //利用AspectJ拦截点击事件
        cancel.setOnClickListener(new ShareDismissListener(dialog));
        qqfriend.setOnClickListener(new ShareQqListener(activity, shareImg, dialog));
        qqkongjian.setOnClickListener(new ShareQzoneListener(activity, shareImg, dialog));
        wx.setOnClickListener(new ShareWechatListener(activity, shareImg, dialog));
        wxcircle.setOnClickListener(new ShareWechatMomentsListener(activity, shareImg, dialog));
    }

    /**
     * 微信分享
     *
     * @param context
     * @param shareImg 需要分享图片的下载链接
     * @param way      0为微信好友、1为微信朋友圈
     */
    public static void shareWx(Context context, String shareImg, int way) {
        Platform.ShareParams wxsp;
        Platform wx;
        // Only 0 selects WeChat friends; any other value, such as 1 or 2, goes to WeChat Moments.
        if (way == 0) {
            //微信
            wxsp = new Platform.ShareParams();
            wxsp.setShareType(4);
            wxsp.setImageUrl(shareImg);
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            //微信朋友圈
            wxsp = new Platform.ShareParams();
            wxsp.setShareType(4);
            wxsp.setImageUrl(shareImg);
            wx = ShareSDK.getPlatform(WechatMoments.NAME);

        }
        //监听回调
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
                // An empty string is posted under the shareTxt tag; only the tag matters to
                // subscribers, the payload carries nothing.
                EventBus.getDefault().post("",shareTxt);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wx.share(wxsp); // 执行图文分享
    }

    /**
     * qq分享
     *
     * @param context
     * @param shareImg 需要分享图片的下载链接
     */
    public static void ShareQQ(Context context, String shareImg) {
        // Same parameters as the WeChat path: share type 4 with the image URL.
        Platform.ShareParams qqsp = new Platform.ShareParams();
        qqsp.setShareType(4);
        qqsp.setImageUrl(shareImg);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
                EventBus.getDefault().post("",shareTxt);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // The result arrives later through the listener set above, not from this call.
        qq.share(qqsp); // 执行图文分享
    }

    /**
     * QQ空间分享
     *
     * @param context
     * @param shareImg 需要分享图片的下载链接
     */
    static void share_Qzone(Context context, String shareImg) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setImageUrl(shareImg);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
                EventBus.getDefault().post("",shareTxt);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qzone.share(sp); // 执行图文分享
    }
}
