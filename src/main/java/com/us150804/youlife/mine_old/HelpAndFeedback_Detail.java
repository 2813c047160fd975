/*
 * Displays one help entry: setUpContentView inflates the layout and looks up the title bar and
 * text views in init. It then copies the "title" and "content" Intent extras into their text views
 * and makes the phone row open the dialer. The phone number is never set here, so the dialer gets
 * whatever text Feedback_Detail_Tel holds from the layout. The title bar's left button leaves
 * through exitAct, and of the TViewUpdate methods only setToastShow does anything.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

/**
 * 功能：完成帮助与反馈详情的显示
 */
public class HelpAndFeedback_Detail extends USBaseActivity implements TViewUpdate {
private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private TextView Feedback_Detail_Title;
    private TextView Feedback_Detail_Content;
    /**
     * Package-visible so HelpAndFeedbackDetailTelClickListener can read the number text on click.
     */
    TextView Feedback_Detail_Tel;
    private LinearLayout Feedback_Detail_LL_Tel;
    private Intent intent;
    private String title = "";
    private String content = "";

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_and_feedback__detail);
        // init must run before the extras are applied, because it finds the text views they are
        // written into.
        init();
        intent = getIntent();
        try {
            content = intent.getStringExtra("content");//获得信息
            // A missing extra comes back as null and is normalized to an empty string.
            if(content==null||content.equals("")){
                content = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
        }
        try {
            title = intent.getStringExtra("title");//获得信息
            if(title==null||title.equals("")){
                title = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
        }
        // Empty values skip setText, so the text from the layout stays in place.
        if (content!=null&&!content.equals("")){
            Feedback_Detail_Content.setText(content);
        }
        if (title!=null&&!title.equals("")){
            Feedback_Detail_Title.setText(title);
        }

        // The whole phone row, not just the number view, takes the click.
        Feedback_Detail_LL_Tel.setOnClickListener(new HelpAndFeedbackDetailTelClickListener(this));
    }

    private void init() {
        fm = getSupportFragmentManager();
        // The title fragment is looked up by R.id.top in the support FragmentManager, so the
        // layout set just before init must contain it.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("帮助与反馈", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View mView) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View mView) {

            }
        });
        Feedback_Detail_Title = (TextView)findViewById(R.id.Feedback_Detail_Title);
        Feedback_Detail_Content = (TextView)findViewById(R.id.Feedback_Detail_Content);
        Feedback_Detail_Tel = (TextView)findViewById(R.id.Feedback_Detail_Tel);
        Feedback_Detail_LL_Tel = (LinearLayout)findViewById(R.id.Feedback_Detail_LL_Tel);
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
