/*
 * Offers the property repair menu: public-area repair, home repair, the repair order list and a
 * call screen, each opened by tapping a layout row. Two boolean extras read from the launching
 * intent are kept in fields and forwarded to the screens it opens. Setup runs title, then view
 * lookup, then listener wiring, and an event-bus subscriber lets other screens close this one.
 */
package com.us150804.youlife.propertyservices;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OnlineRepairActivity extends USBaseActivity {
    private LinearLayout rl_publicRepair;
    private LinearLayout rl_homeRepair;
    private LinearLayout rl_Repair;
    private TextView txt_phone;
    /**
     * Read from the launching intent. It decides whether the order row closes this screen or opens
     * MaintainOrder, and it is passed on to PublishMaintainActivity.
     */
    boolean isMe;
    boolean isMain;
    private FragmentManager fm;
    private FgmtNavTitle title;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_online_repair);
        // Both flags default to false when the extra is absent, so a plain launch opens
        // MaintainOrder from the order row.
        isMe = getIntent().getBooleanExtra("isMe",false);
        isMain = getIntent().getBooleanExtra("isMain",false);
        initTitle();
        // initView must run before initListener, because the listeners are attached to the fields
        // that initView fills.
        initView();
        initListener();
    }

    private void initListener() {
        rl_publicRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineRepairActivity.this, PublishMaintainActivity.class);
                // The two publish rows open the same screen and differ only in this flag: true
                // here, false for home repair.
                intent.putExtra("isCommunity",true);
                intent.putExtra("isMain",isMain);
                intent.putExtra("isMe",isMe);
                startActAnim(intent);
            }
        });
        rl_homeRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineRepairActivity.this, PublishMaintainActivity.class);
                intent.putExtra("isCommunity",false);
                intent.putExtra("isMain",isMain);
                intent.putExtra("isMe",isMe);
                startActAnim(intent);
            }
        });
        rl_Repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMe){              //如果是从个人中心过来 则直接退出该界面
                    exitAct();
                }else{
                    // Only isMain is forwarded here, while isMe is not, since reaching this branch
                    // means isMe is false.
                    Intent intent = new Intent(OnlineRepairActivity.this, MaintainOrder.class);
                    intent.putExtra("isMain",isMain);
                    startActAnim(intent);
                }
            }
        });
        txt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineRepairActivity.this, PropertyCall.class);
                startActAnim(intent);
            }
        });
    }
    private void initView() {
        rl_publicRepair = (LinearLayout) findViewById(R.id.rl_publicRepair);
        rl_homeRepair = (LinearLayout) findViewById(R.id.rl_homeRepair);
        rl_Repair = (LinearLayout) findViewById(R.id.rl_Repair);
        txt_phone = (TextView) findViewById(R.id.txt_phone);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        // This relies on the layout set in setUpContentView containing a FgmtNavTitle fragment
        // with this id, so that call must come first.
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("在线报修");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The back button only finishes this activity, while the event handler below goes
                // through exitAct.
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }
    /**
     * Runs on the main thread when an event tagged endOnlineRepairActivity is posted, and the
     * string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "endOnlineRepairActivity")
    public void exitActivity(String msg){
        exitAct();
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
