/*
 * Lets the user write a reply to a comment on a post and sends it through PersonAlertPresenters.
 * The post id, comment id and reply name come from intent extras, each defaulting to an empty
 * string, and the name builds the input hint. Tapping the title's right text sends the trimmed
 * reply with the network type and shows a loading dialog. The presenter answers through
 * setViewHide case 0, which dismisses the dialog, or setViewDataChange case 0, which closes the
 * page.
 */
package com.us150804.youlife.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.PersonAlertPresenters;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

/**
 * @Title: 写评论
 */
public class ReplyCommentActivity extends USBaseActivity implements TViewUpdate {

    /**
     * Sends the reply and calls back into this activity's TViewUpdate methods.
     */
    private PersonAlertPresenters personAlertPresenters;  //用于网络请求与ui更新的处理针对于mvp
    public EditText reply_Edt;//回复内容
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;

    private DialogLoading myDiaLog = null;

    /**
     * Post and comment ids for addComment, and the name shown in the hint. initView sets all
     * three, never to null.
     */
    public String postid;
    public String commentid;
    public String replyName;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reply_comment);
        initFrg();
        initView();
    }

    /**
     * 初始化标题栏
     */
    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // The right-hand "发 送" text acts as the send button.
        fgmtNavTitle.setTitle("回复评论", "发 送");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));
        fgmtNavTitle.setRightTextBlod();
        fgmtNavTitle.setRightTitleSize(13, 20);
        fgmtNavTitle.setRightPadding(25, 10, 25, 10);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {
                // Whitespace-only input trims to empty and gets the toast instead of a request.
                String string_Reply = reply_Edt.getText().toString().trim();
                if (string_Reply.length() > 0) {
                    //判断网络类型
                    String netType = NetTypeUtils.GetNetworkType(ReplyCommentActivity.this);
                    // initView makes both ids non-null, so this passes even when an extra was
                    // absent, and empty ids reach addComment.
                    if (postid != null && commentid != null) {
                        // Cancelable loading dialog, dismissed through dissdialog when the
                        // presenter sends setViewHide case 0.
                        myDiaLog = DialogLoading.show(ReplyCommentActivity.this,"加载中",true,null);
                        personAlertPresenters.addComment(postid, commentid, string_Reply, netType);
                    }
                } else {
                    ToastUtils.showShort("回复内容不能为空");
                }
            }

            @Override
            public void onLeftBtnEvent(View v) {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                USCommUtil.hideSoftInputView(ReplyCommentActivity.this);
                exitAct();
            }
        });

    }

    /**
     * 初始化组件
     */
    public void initView() {
        try {
            // Each extra is read in its own try block, so one failure still lets the others load,
            // and each falls back to "".
            postid = getIntent().getStringExtra("postid");
            if (postid == null) {
                postid = "";
            }
        } catch (Exception e) {
            postid = "";
            e.printStackTrace();
        }
        try {
            commentid = getIntent().getStringExtra("commentid");
            if (commentid == null) {
                commentid = "";
            }
        } catch (Exception e) {
            commentid = "";
            e.printStackTrace();
        }
        try {
            replyName = getIntent().getStringExtra("replyName");
            if (replyName == null) {
                replyName = "";
            }
        } catch (Exception e) {
            replyName = "";
            e.printStackTrace();
        }
        personAlertPresenters = new PersonAlertPresenters(this, this);
        reply_Edt = (EditText) findViewById(R.id.reply_Edt);

        // With no replyName the hint is just "回复".
        SpannableString spannableString = new SpannableString("回复" + replyName);
        reply_Edt.setHint(spannableString);
    }

    //关闭加载中方法
    public void dissdialog() {
        try {
            // Dismissal errors are only printed, so a missing or closed dialog does not crash the
            // callback.
            DialogLoading.dismissDialog(myDiaLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0; the layout is set in setUpContentView instead.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // Only code 0 is handled: it ends the loading dialog, and other codes are ignored.
        switch (msg.what) {
            case 0:
                //关闭加载中方法
                dissdialog();
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // Code 0 marks a successful send and closes the page; other codes are ignored.
        switch (msg.what) {
            case 0:
                exitAct();
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
