/*
 * Shows the user's current community, its certification state and a list of communities to switch
 * to, and carries a switch through to the main screen. setUpContentView builds two presenters,
 * wires the approve button and list to the listener classes, and loads locally saved community
 * records. onResume asks pressentes for the user's community each time. In the TViewUpdate
 * methods, setViewHide case 1 refreshes the header and list from pressentes' fields. viewGoNext
 * case 1 stores the chosen community in LoginInfoManager, records it locally if new, then opens
 * the main screen and exits.
 */
package com.us150804.youlife.mine_old;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MeCommAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DBManager_CommSelectRecord;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.InforCollect;
import com.us150804.youlife.presenters.CityPresenters;
import com.us150804.youlife.presenters.CommunityPressentes;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:我的-社区认证
 */
public class Me_Community extends USBaseActivity implements TViewUpdate {
    CommunityPressentes pressentes;//社区presenter
    CityPresenters cityPresenters;//切换社区
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private Context context;

    private TextView Me_Comm_Txt_CommName;//社区名称
    private TextView Me_Comm_Txt_CommAddress;//社区地址
    private ImageView Me_Comm_Img_Shield;//认证标志
    private TextView Me_Comm_Txt_Approve;//认证按钮
    private LinearLayout Me_Comm_LL_NoComm;//暂未开通物业服务
    private ListViewForScroll Me_Comm_LV_CommName;//社区列表
    private DBManager_CommSelectRecord dbManager;
    public NotificationManager mNotificationManager;

    private List<InforCollect> inforCollects;
    private ArrayList<HashMap<String, Object>> data_record;

    /**
     * Package-private, with commid, commname and commaddress, so CommunityItemClickListener can
     * read the adapter and write the chosen community. The three strings start empty, and
     * viewGoNext saves whatever they hold at that moment.
     */
    MeCommAdapter dynamicAdapter;
    String commid = "", commname = "", commaddress = "";//切换的社区内容
    private boolean entryFrom = false;//入口

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_comm);
        context = this;
        mNotificationManager = USCommUtil.initService(getApplication());
        mNotificationManager.cancel(100);
        pressentes = new CommunityPressentes(this, this);
        cityPresenters = new CityPresenters(this, this);
        dbManager = new DBManager_CommSelectRecord(this);

        inforCollects = new ArrayList<InforCollect>();
        data_record = new ArrayList<HashMap<String, Object>>();

        fm = getSupportFragmentManager();
        entryFrom = getIntent().getBooleanExtra("entry", false);
        //init titlebar
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("社区认证", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
            }
        });
        //init comu
        Me_Comm_Txt_CommName = findViewById(R.id.Me_Comm_Txt_CommName);
        Me_Comm_Txt_CommAddress = findViewById(R.id.Me_Comm_Txt_CommAddress);
        Me_Comm_Img_Shield = findViewById(R.id.Me_Comm_Img_Shield);
        Me_Comm_Txt_Approve = findViewById(R.id.Me_Comm_Txt_Approve);
        Me_Comm_Txt_Approve.setOnClickListener(new ApproveClickListener(this));//业主认证

        Me_Comm_LL_NoComm = findViewById(R.id.Me_Comm_LL_NoComm);

        Me_Comm_LV_CommName = findViewById(R.id.Me_Comm_LV_CommName);
        dynamicAdapter = new MeCommAdapter(context);
        // The adapter starts on the presenter's list. setViewHide reassigns it from mycommList on
        // each refresh, so a replaced list object is picked up there too.
        dynamicAdapter.data = pressentes.mycommList;
        Me_Comm_LV_CommName.setAdapter(dynamicAdapter);
        Me_Comm_LV_CommName.setOnItemClickListener(new CommunityItemClickListener(this));

        // Must run here, before any viewGoNext, because isExit decides whether to save by
        // comparing against data_record.
        PutData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including a return from Com_OwnerApprove, rather than only
        // once at creation.
        pressentes.getUsercommunity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check means only the first key-down of a held back key triggers
        // exitAct. Later repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            //刷新社区
            case 1:
                Me_Comm_Txt_CommName.setText(pressentes.name);
                Me_Comm_Txt_CommAddress.setText(pressentes.address);
                // An iscert of 0 shows the approve button and 1 shows the shield. Any other value
                // hides both.
                if (pressentes.iscert == 0) {
                    Me_Comm_Img_Shield.setVisibility(View.GONE);
                    Me_Comm_Txt_Approve.setVisibility(View.VISIBLE);
                } else if (pressentes.iscert == 1) {
                    Me_Comm_Img_Shield.setVisibility(View.VISIBLE);
                    Me_Comm_Txt_Approve.setVisibility(View.GONE);
                } else {
                    Me_Comm_Img_Shield.setVisibility(View.GONE);
                    Me_Comm_Txt_Approve.setVisibility(View.GONE);
                }
                // Only an intstate of 2 shows the no-service panel; every other value hides it.
                if (pressentes.intstate == 2) {
                    Me_Comm_LL_NoComm.setVisibility(View.VISIBLE);
                } else {
                    Me_Comm_LL_NoComm.setVisibility(View.GONE);
                }

                dynamicAdapter.data = pressentes.mycommList;
                dynamicAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            //进入app
            case 1:
                // isExit runs first so LoginInfoManager already holds the new community before the
                // main screen opens.
                isExit(commid, commname, commaddress);
                goMainActivity();
                exitAct();
                break;
        }
    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    private void PutData() {
        // Loads the saved records for the current user's phone. Each record becomes a map, and
        // isExit later reads its "CommID" key.
        inforCollects = dbManager.findAll(LoginInfoManager.INSTANCE.getUser_phone());
        data_record.clear();
        for (int i = 0; i < inforCollects.size(); i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("ID", inforCollects.get(i).getId());
            item.put("lng", inforCollects.get(i).getLng());
            item.put("lat", inforCollects.get(i).getLat());
            item.put("Address", inforCollects.get(i).getAddress());
            item.put("Name", inforCollects.get(i).getName());
            item.put("CommID", inforCollects.get(i).getCommID());
            item.put("flag", inforCollects.get(i).getFlag());
            data_record.add(item);
        }
    }

    private void isExit(String comid, String comname, String comaddress) {
        LoginInfoManager.INSTANCE.setUser_communityid(comid);
        LoginInfoManager.INSTANCE.setUser_communityname(comname);
        LoginInfoManager.INSTANCE.setUser_communityaddress(comaddress);

        // flag ends as 1 only if no record's CommID equals comid. With CommIDs "a","b" and comid
        // "b": i=0 sets flag=1, then i=1 matches, sets flag=0 and breaks, so nothing is saved.
        // With comid "c", flag stays 1 and a record is saved. equals compares the String comid
        // with the stored object, so only a String CommID can match.
        int flag = 0;
        if (data_record.size() != 0) {
            for (int i = 0; i < data_record.size(); i++) {
                if (comid.equals(data_record.get(i).get("CommID"))) {
                    flag = 0;
                    break;
                } else {
                    flag = 1;
                }
            }
        }
        // With no saved records the loop never runs and flag stays 0. The empty case is therefore
        // handled separately here so the first community is still saved.
        if (data_record.size() == 0) {
            // The saved record uses zero longitude and latitude and a flag of 1, for the current
            // user's phone.
            dbManager.save(LoginInfoManager.INSTANCE.getUser_phone(), comname, comaddress, 0.0, 0.0, 1, comid);
        } else {
            if (flag != 0) {
                dbManager.save(LoginInfoManager.INSTANCE.getUser_phone(), comname, comaddress, 0.0, 0.0, 1, comid);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
