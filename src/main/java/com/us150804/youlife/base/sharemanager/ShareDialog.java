/*
 * Shows a bottom-anchored, full-width share sheet over a USBaseActivity, with two panels in one
 * inflated layout: a normal share panel and a post panel. The constructors only store the share
 * content and two flags. onCreate builds the ShareManager, then inflates the layout, fills
 * defaults for an empty title, text and URL, and wires one listener per button. Every listener
 * reads the dialog's package-private fields and shareManager, so these must be set before any tap,
 * and onCreate does this first. isPost picks the panel, and isWeChat trims the normal panel to the
 * WeChat friend entry.
 */
package com.us150804.youlife.base.sharemanager;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

import java.util.HashMap;

public class ShareDialog extends AlertDialog {
    private LinearLayout share_qqFriend, share_qqkongjian, share_wxFriend, share_weixincircle;
    private LinearLayout sharePostWeChat, sharePostCircle;
    private Button share_cancel;
    private Button sharePostCancle;
    /**
     * Hosting activity. Listeners call its shareBack and startActivity, and init reads the display
     * width through its WindowManager.
     */
    USBaseActivity context;

    // 自定义dialog
    private View DialogShare, DialogSharePost;

    /**
     * Created fresh in init and passed unchanged to every ShareManager call; this dialog never
     * puts entries in it.
     */
    HashMap<String, Object> map;

    /**
     * Read by the click listeners. By the time any listener can run, init has already replaced an
     * empty title, text or URL with a fixed default.
     */
    String shareTitle, shareUrl, shareText, shareImage;

    public String shareType;

    public String shareSourceId = "";

    ShareManager shareManager;

    // 灵趣入口
    private LinearLayout shareLingQu;
    /**
     * When true and isPost is false, the normal panel keeps only the WeChat friend entry visible.
     */
    private boolean isWeChat;
    /**
     * Chooses the post panel over the normal panel in init.
     */
    private boolean isPost;

    /**
     * Only stores its arguments. Nothing is inflated, and shareManager stays null until the dialog
     * is shown and onCreate runs.
     */
    public ShareDialog(USBaseActivity context, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType, String shareSourceId, boolean isWeChat, boolean isPost) {
        super(context);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.shareType = shareType;
        this.shareSourceId = shareSourceId;
        this.isWeChat = isWeChat;
        this.isPost = isPost;
    }

    /**
     * Title, image, type and source id are empty and the post panel is off, so init later swaps
     * the empty title for its default.
     */
    public ShareDialog(USBaseActivity context, String shareUrl, String shareText, boolean isWeChat) {
        this(context, "", shareUrl, shareText, "", "", "", isWeChat, false);
    }

    /**
     * Normal panel with every entry visible and an empty source id.
     */
    public ShareDialog(USBaseActivity context, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType) {
        this(context, shareTitle, shareUrl, shareText, shareImage, shareType, "", false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before init wires listeners, because every share listener dereferences
        // shareManager on click.
        shareManager = new ShareManager(context);
        init();
    }

    private void init() {
        // Inflated without a parent, so the root's layout params are not applied; the window width
        // is set directly below instead.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.share_item_dialog, null);
        Window dialogWindow = this.getWindow();
        // A transparent window background leaves only the inflated layout to draw, and BOTTOM
        // gravity pins the sheet to the screen bottom.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the full display width, so on a screen 1080 pixels wide lp.width
        // becomes 1080 and the sheet spans edge to edge.
        lp.width = display.getWidth(); // 设置宽度
        getWindow().setAttributes(lp);

        getWindow().setContentView(view);
        // TextUtils.isEmpty treats null and "" alike, so a null argument also gets the default.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "平安社区";
        }
        if (TextUtils.isEmpty(shareText)) {
            shareText = "我已入驻未来星球，你想来吗？";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "http://static.example/logo/applogo_new.png";
        }
        map = new HashMap<>();
        if (map.size() != 0) {
            map.clear();
        }

        // Both panels live in the same layout; the init method chosen below shows one and sets the
        // other to GONE.
        DialogShare = view.findViewById(R.id.DialogShare);
        DialogSharePost = view.findViewById(R.id.DialogSharePost);

        if (isPost) {
            initSharePostListener(view);
        } else {
            initShareListener(view);
        }
    }

    private void initShareListener(RelativeLayout view) {
        DialogShare.setVisibility(View.VISIBLE);
        DialogSharePost.setVisibility(View.GONE);
        share_cancel = (Button) view.findViewById(R.id.share_cancel);
        share_qqFriend = (LinearLayout) view.findViewById(R.id.Share_LinearLayout_qqfriend);
        share_wxFriend = (LinearLayout) view.findViewById(R.id.Share_LinearLayout_weixin);
        share_weixincircle = (LinearLayout) view.findViewById(R.id.Share_LinearLayout_weixincircle);
        share_qqkongjian = (LinearLayout) view.findViewById(R.id.Share_LinearLayout_qqkongjian);
        // Only visibility changes, and the hidden entries still get listeners below; a GONE view
        // simply receives no taps.
        if (isWeChat) {
            // 仅保留微信好友
            share_qqFriend.setVisibility(View.GONE);
            share_weixincircle.setVisibility(View.GONE);
            share_qqkongjian.setVisibility(View.GONE);
        } else {
            share_qqFriend.setVisibility(View.VISIBLE);
            share_weixincircle.setVisibility(View.VISIBLE);
            share_qqkongjian.setVisibility(View.VISIBLE);
        }
        share_cancel.setOnClickListener(new CancelClickListener(this));
        share_wxFriend.setOnClickListener(new WxFriendClickListener(this));
        share_weixincircle.setOnClickListener(new WxCircleClickListener(this));
        share_qqFriend.setOnClickListener(new QqFriendClickListener(this));
        share_qqkongjian.setOnClickListener(new QzoneClickListener(this));
    }

    private void initSharePostListener(RelativeLayout view) {
        DialogShare.setVisibility(View.GONE);
        DialogSharePost.setVisibility(View.VISIBLE);
        sharePostCancle = (Button) view.findViewById(R.id.sharePostCancle);
        sharePostWeChat = (LinearLayout) view.findViewById(R.id.sharePostWeChat);
        sharePostCircle = (LinearLayout) view.findViewById(R.id.sharePostCircle);
        // The publish entry exists only in the post panel, and it opens ActWebPublish instead of
        // sharing through ShareManager.
        shareLingQu = (LinearLayout) view.findViewById(R.id.Share_LinearLayout_lingqu);

        sharePostCancle.setOnClickListener(new PostCancelClickListener(this));
        sharePostWeChat.setOnClickListener(new PostWeChatClickListener(this));
        sharePostCircle.setOnClickListener(new PostCircleClickListener(this));
        shareLingQu.setOnClickListener(new PublishClickListener(this));
    }
}
