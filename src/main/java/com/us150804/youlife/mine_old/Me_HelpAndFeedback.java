/*
 * Shows the help-and-feedback screen: a list of help topics loaded through a presenter, a no-data
 * placeholder, a tappable support phone number and a link to the feedback form. init binds the
 * views and requests the help data, passing the current network type. The presenter answers
 * through setViewContent, which switches between the list and the placeholder. The three click
 * listeners live in separate classes and reach back into this activity's package-private adapter
 * and phone-number field.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.HelpAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

public class Me_HelpAndFeedback extends USBaseActivity implements TViewUpdate {
    private TextView Me_GoSubmit;
    private ListView Help_List;
    private TextView Helo_Tel;
    private LinearLayout Helo_Nodata;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private Me_PresentersLi me_presentersLi;
    /**
     * Package-private so HelpItemClickListener can read the row maps from its data list.
     */
    HelpAdapter helpAdapter;
    /**
     * Package-private so DialClickListener can read the number that is displayed.
     */
    TextView Help_TelNum;


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__help_and_feedback);
        // This must run before the listeners below are attached, because it assigns the views they
        // are set on.
        init();
        Helo_Tel.setOnClickListener(new DialClickListener(this));
        //显示问题详细
        Help_List.setOnItemClickListener(new HelpItemClickListener(this));
        //跳转我要反馈
        Me_GoSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    private void init() {
        fm = getSupportFragmentManager();
        // The title bar is a fragment found by id in the layout that setContentView just inflated.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("帮助与反馈", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {//返回上一页
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
        Me_GoSubmit = (TextView) findViewById(R.id.Me_GoSubmit);
        Help_List = (ListView) findViewById(R.id.Help_List);
        Helo_Tel = (TextView) findViewById(R.id.Helo_Tel);
        // The adapter is created empty and attached to the list; its data is filled later in
        // setViewContent.
        helpAdapter = new HelpAdapter(this);
        Helo_Nodata = (LinearLayout) findViewById(R.id.Helo_Nodata);
        Help_TelNum = (TextView) findViewById(R.id.Help_TelNum);
        Help_List.setAdapter(helpAdapter);
        me_presentersLi = new Me_PresentersLi(this, this);
        String netType = NetTypeUtils.GetNetworkType(this);
        me_presentersLi.gethelptype(netType);
    }

    @Override
    public void setViewContent(Message msg) {
        // A what of 1 means data arrived, so the adapter takes the presenter's help_data list as
        // its own and redraws. A what of 2 shows the placeholder instead, and any other value
        // leaves the views unchanged.
        if (msg.what == 1) {
            Helo_Nodata.setVisibility(View.GONE);
            Help_List.setVisibility(View.VISIBLE);
            helpAdapter.data = me_presentersLi.help_data;
            helpAdapter.notifyDataSetChanged();
        } else if (msg.what == 2) {
            Helo_Nodata.setVisibility(View.VISIBLE);
            Help_List.setVisibility(View.GONE);

        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
