/*
 * Shows a community screen whose rows open house, parking, visitor, maintenance and complaint
 * screens, with a count label and two marker images. Setup binds the views, then builds two
 * presenters. One requests a count that comes back through setViewDataChange. The other is asked
 * for push state, and the first entry of that state decides which maintenance and complaint rows
 * and markers show. The same visibility pass reruns when a broadcast with the shuaixin_community
 * action arrives, and the count is requested again when the "delidenfail" event fires.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpNode;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import com.us150804.youlife.presenters.ChipPresenters;
import com.us150804.youlife.presenters.HouseAuthenticationPersenter;
import com.us150804.youlife.propertyservices.MaintainOrder;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionListActivity;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCommunityActivity extends USBaseActivity implements TViewUpdate {


    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;

    private LinearLayout LL_FangChan, LL_Visitor, LL_Matiain, LL_Complaint, LL_CheWei;
    private TextView tv_fcnumber;
    private ImageView img_maintain_circle, img_complaint_circle;

    /**
     * Broadcast action registered in setUpContentView and matched in onBaseReceive to run
     * meActRef_community.
     */
    public static final String shuaixin_community = "listviewshuaxin_community";

    private HouseAuthenticationPersenter persenter;

    /**
     * Holds the last count delivered as message code 0; it is only used to fill tv_fcnumber.
     */
    private int waitcertcount;
    private ChipPresenters chipPresenters;

    /**
     * Push ids read from USSPUtil under keys that end in the user's phone, so each account keeps
     * its own pair; both stay empty strings until initData reads them.
     */
    private String complaintPushid = "", maintainPushid = "";

    /**
     * Local copy of chipPresenters.data_mycommunity, refilled on each pass; only the first map's
     * "push" list is read, and from it only the first row at indices 2 and 3.
     */
    private List<HashMap<String, ArrayList<ArrayList<Object>>>> data_pubsh = new ArrayList<HashMap<String, ArrayList<ArrayList<Object>>>>();

    /***
     *方法说明：删除资格发生变化时通知页面刷新
     *参数说明：String string
     **/
    @Subscriber(mode = ThreadMode.MAIN, tag = "delidenfail")
    public void delSuccess(String string) {
        // Runs on the main thread per the annotation; the new count arrives later through
        // setViewDataChange, not as a return value here.
        persenter.getMyAuthenticationNumber(LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_community);
        // A failure to register is swallowed so the screen still opens, but refresh broadcasts
        // would then not reach onBaseReceive.
        try {
            registerReceiver(new String[]{MyCommunityActivity.shuaixin_community});
        } catch (Exception e) {
        }
        // Order matters: initData writes to LL_Matiain, LL_Complaint and the marker images, so
        // initView must bind them first, and listeners are attached last to views already bound.
        initTitle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        LL_FangChan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActAnim(new Intent(MyCommunityActivity.this, MyHouseActivity.class));
            }
        });

        LL_CheWei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this one uses plain startActivity instead of
                // startActAnim.
                Intent intent = new Intent(MyCommunityActivity.this, Me_Car_AuthorizationActivity.class);
                startActivity(intent);
            }
        });

        LL_Visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCommunityActivity.this, MyVisitorActivity.class);
                startActAnim(intent);
            }
        });

        LL_Matiain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCommunityActivity.this, MaintainOrder.class);
                // The "isMe" extra set to true is passed to MaintainOrder with the intent.
                intent.putExtra("isMe", true);
                startActAnim(intent);
            }
        });

        LL_Complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the target screen from the login power config: if any node's next source
                // id equals the literal below, SuggestionListActivity opens; otherwise, including
                // a null or empty list, Me_Complaint opens. The break keeps status true once a
                // match is found.
                List<JumpNode> listData = LoginInfoManager.INSTANCE.getLoginEntity().getPowerConfig();

                boolean status = false;
                if (listData != null && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        if ("905000000001".equals(listData.get(i).getNextSourceId())) {
                            status = true;
                            break;
                        } else {
                            status = false;
                        }
                    }
                    if (status) {
                        Intent intent = new Intent(MyCommunityActivity.this, SuggestionListActivity.class);
                        startActAnim(intent);
                    } else {
                        Intent intent = new Intent(MyCommunityActivity.this, Me_Complaint.class);
                        startActAnim(intent);
                    }

                } else {
                    Intent intent = new Intent(MyCommunityActivity.this, Me_Complaint.class);
                    startActAnim(intent);
                }
            }
        });

    }

    private void initData() {
        // This activity is passed as both the context and the TViewUpdate callback, so results
        // come back through setViewDataChange and setToastShow.
        persenter = new HouseAuthenticationPersenter(this, this);
        persenter.getMyAuthenticationNumber(LoginInfoManager.INSTANCE.getToken());


        chipPresenters = new ChipPresenters(this, this);
        complaintPushid = USSPUtil.getString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone());
        maintainPushid = USSPUtil.getString("maintainPushid" + LoginInfoManager.INSTANCE.getUser_phone());
        // The fields read next (data_mycommunity, isMaintain, isComplaint) are used right after
        // this call, so this code relies on them being filled by the time it returns.
        chipPresenters.getCommunityList(maintainPushid, complaintPushid);

        data_pubsh.clear();
        data_pubsh.addAll(chipPresenters.data_mycommunity);

        ArrayList<ArrayList<Object>> pushdata = new ArrayList<>();

        // From the first map's "push" list, only the first row is used: index 2 carries the
        // maintenance flag and index 3 the complaint flag. Each is turned into text and parsed as
        // an int.
        pushdata = data_pubsh.get(0).get("push");

        ArrayList<Object> bdata = new ArrayList<>();
        bdata = pushdata.get(0);

        // The row follows the presenter flag, and the marker shows only when the parsed value is
        // 1; for example "1" shows it and "0" hides it. INVISIBLE keeps the marker's space inside
        // a visible row, while GONE drops the whole row from the layout.
        if (chipPresenters.isMaintain == true) {
            LL_Matiain.setVisibility(View.VISIBLE);
            if (Integer.parseInt(bdata.get(2).toString()) == 1) {

                img_maintain_circle.setVisibility(View.VISIBLE);

            } else {

                img_maintain_circle.setVisibility(View.INVISIBLE);

            }
        } else {
            LL_Matiain.setVisibility(View.GONE);
        }


        if (chipPresenters.isComplaint == true) {
            LL_Complaint.setVisibility(View.VISIBLE);
            if (Integer.parseInt(bdata.get(3).toString()) == 1) {

                img_complaint_circle.setVisibility(View.VISIBLE);
            } else {

                img_complaint_circle.setVisibility(View.INVISIBLE);
            }
        } else {
            LL_Complaint.setVisibility(View.GONE);
        }


    }

    private void initView() {
        LL_FangChan = findViewById(R.id.LL_FangChan);

        tv_fcnumber = findViewById(R.id.tv_fcnumber);

        LL_Visitor = findViewById(R.id.LL_Visitor);

        LL_Matiain = findViewById(R.id.LL_Matiain);
        LL_Complaint = findViewById(R.id.LL_Complaint);

        img_maintain_circle = findViewById(R.id.img_maintain_circle);
        img_complaint_circle = findViewById(R.id.img_complaint_circle);

        LL_CheWei = findViewById(R.id.LL_CheWei);

    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // The right-hand text is empty and its button handler below does nothing; only the left
        // button acts.
        fgmtNavTitle.setTitle("我的社区", "");
        //设置Title事件
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {

            @Override
            public void onRightBtnEvent(View right_btn) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
    }


    /**
     * Repeats initData's push-state pass without creating presenters again, so it needs
     * chipPresenters from initData; reading the two ids in the opposite order gives the same
     * result.
     */
    public void meActRef_community() {

        maintainPushid = USSPUtil.getString("maintainPushid" + LoginInfoManager.INSTANCE.getUser_phone());
        complaintPushid = USSPUtil.getString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone());
        chipPresenters.getCommunityList(maintainPushid, complaintPushid);

        data_pubsh.clear();
        data_pubsh.addAll(chipPresenters.data_mycommunity);

        ArrayList<ArrayList<Object>> pushdata = new ArrayList<>();

        pushdata = data_pubsh.get(0).get("push");

        ArrayList<Object> bdata = new ArrayList<>();
        bdata = pushdata.get(0);

        if (chipPresenters.isMaintain == true) {
            LL_Matiain.setVisibility(View.VISIBLE);
            if (Integer.parseInt(bdata.get(2).toString()) == 1) {

                img_maintain_circle.setVisibility(View.VISIBLE);

            } else {

                img_maintain_circle.setVisibility(View.INVISIBLE);

            }
        } else {
            LL_Matiain.setVisibility(View.GONE);
        }


        if (chipPresenters.isComplaint == true) {
            LL_Complaint.setVisibility(View.VISIBLE);
            if (Integer.parseInt(bdata.get(3).toString()) == 1) {

                img_complaint_circle.setVisibility(View.VISIBLE);
            } else {

                img_complaint_circle.setVisibility(View.INVISIBLE);
            }
        } else {
            LL_Complaint.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        // Only this action triggers the refresh; any other action is handled by the base class
        // alone.
        if (intent.getAction().equals(MyCommunityActivity.shuaixin_community)) {
            meActRef_community();
        }
    }


    @Override
    public Context getContext() {
        return null;
    }

    /**
     * This overload and the Bundle-taking initView belong to the base contract and are left empty;
     * the screen is built in setUpContentView instead.
     */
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

    /**
     * Of the TViewUpdate callbacks, only setViewDataChange and setToastShow act; the others ignore
     * their message.
     */
    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }


    @Override
    public void setViewDataChange(Message msg) {
        // Code 0 must carry an Integer, shown as text, so a count of 3 reads "3"; code 99999
        // resets the label to "0"; any other code leaves it unchanged.
        switch (msg.what) {
            case 0:
                waitcertcount = (Integer) msg.obj;
                tv_fcnumber.setText(waitcertcount + "");
                break;
            case 99999:
                tv_fcnumber.setText(0 + "");
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        // Shows presenter messages as a short toast.
        ToastUtils.showShort(msg);
    }


}
